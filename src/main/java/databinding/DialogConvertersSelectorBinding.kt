package databinding

/** The converter picker binding under the name its fragment imports. */
typealias DialogConvertersSelectorBinding = com.cytaza.rtknet2.converters.databinding.DialogConvertersSelectorBinding
