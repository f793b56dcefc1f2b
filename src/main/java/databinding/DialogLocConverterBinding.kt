package databinding

/** The LOC/COT converter binding (layout dialog_loc_converter) under the name its fragment imports. */
typealias DialogLocConverterBinding = com.cytaza.rtknet2.converters.databinding.DialogPridaTorBinding
