package app.infoview

/** The binding under the name its callers import. */
typealias InfoBinding = com.cytaza.rtknet2.databinding.GenericInfoBinding
