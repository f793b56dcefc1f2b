package databinding

/** The SP converter binding under the name its fragment and helpers import. */
typealias SpConverterDialogBinding = com.cytaza.rtknet2.converters.databinding.SpConverterDialogBinding
