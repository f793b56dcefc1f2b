package databinding

/** The DAM converter binding under the name its fragment imports. */
typealias DialogDamConverterBinding = com.cytaza.rtknet2.converters.databinding.DialogDamConverterBinding
