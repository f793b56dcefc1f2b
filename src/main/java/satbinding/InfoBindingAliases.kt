package satbinding

/** The binding under the name its callers import. */
typealias SatDetailsBinding = com.cytaza.rtknet2.databinding.SatDetailsBinding
