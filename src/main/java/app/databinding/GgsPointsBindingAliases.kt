package app.databinding

/** The GGS and user-point bindings under the names the hubs (GgsFunction, DispatchFunction) import. */
typealias GgsBinding = com.cytaza.rtknet2.databinding.DialogGgsDetailsBinding
/**
 * Same class as the generated binding; no conversion happens.
 */
typealias PointListBinding = com.cytaza.rtknet2.databinding.DialogPointListBinding
