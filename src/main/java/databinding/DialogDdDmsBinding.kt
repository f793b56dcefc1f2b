package databinding

/** The DD/DMS converter binding under the name its fragment imports. */
typealias DialogDdDmsBinding = com.cytaza.rtknet2.converters.databinding.DialogDdDmsBinding
