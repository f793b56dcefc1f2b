package app.databinding

/** The binding under the name its callers import. */
typealias FabHolder = com.cytaza.rtknet2.databinding.ItemSatelliteBinding
