package app.converters

/** The DD/DMS converter binding under the name ActionClickListener imports. */
typealias DialogDdDmsBinding = com.cytaza.rtknet2.converters.databinding.DialogDdDmsBinding
