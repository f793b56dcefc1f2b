package bindings

/** The CRS list dialog binding under the name its fragment imports. */
typealias CrsListDialogBinding = com.cytaza.rtknet2.databinding.DialogCrsListBinding
