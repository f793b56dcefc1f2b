package geomagneticbinding

/** The binding under the name its callers import. */
typealias DialogGeomagneticBinding = com.cytaza.rtknet2.databinding.DialogGeomagneticBinding
