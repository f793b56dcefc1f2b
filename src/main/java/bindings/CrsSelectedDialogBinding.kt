package bindings

/** The selected-CRS dialog binding under the name its fragment imports. */
typealias CrsSelectedDialogBinding = com.cytaza.rtknet2.databinding.DialogCrsSelectedBinding
