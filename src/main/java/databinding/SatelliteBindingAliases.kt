package databinding

/** The binding under the name its callers import. */
typealias SatelliteMapBinding = com.cytaza.rtknet2.satellite_map.databinding.FragmentSatelliteMapBinding
