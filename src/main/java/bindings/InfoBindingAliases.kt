package bindings

/** The binding under the name its callers import. */
typealias DialogDealerListBinding = com.cytaza.rtknet2.databinding.DialogDealerListBinding
