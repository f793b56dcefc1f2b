package officebinding

/** The binding under the name its callers import. */
typealias DialogDetailsOfficeBinding = com.cytaza.rtknet2.databinding.DialogDetailsOfficeBinding
