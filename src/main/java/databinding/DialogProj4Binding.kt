package databinding

/** The Proj4 converter binding under the name its fragment and ClickDispatcher import. */
typealias DialogProj4Binding = com.cytaza.rtknet2.converters.databinding.DialogProj4Binding
