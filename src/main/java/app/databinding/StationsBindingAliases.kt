package app.databinding

/** The station details bindings under the names the hubs (DispatchFunction 7/8) import. */
typealias DetailsBinding = com.cytaza.rtknet2.databinding.DialogDetailsBinding
/**
 * Aliases add no type, so either name can stand where the other is expected.
 */
typealias DetailsHeaderBinding = com.cytaza.rtknet2.databinding.DetailsContentBinding

/** The station list binding under the name StateCollector 4 imports. */
typealias ListDialogBinding = com.cytaza.rtknet2.databinding.ListDialogBinding
