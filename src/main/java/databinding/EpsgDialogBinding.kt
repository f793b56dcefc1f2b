package databinding

/** The EPSG lookup binding under the name its fragment imports. */
typealias EpsgDialogBinding = com.cytaza.rtknet2.databinding.DialogEpsgBinding
