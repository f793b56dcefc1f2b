package bindings

/** The CRS zone dialog binding under the name its fragment imports. */
typealias CrsDialogBinding = com.cytaza.rtknet2.databinding.DialogCrsBinding
