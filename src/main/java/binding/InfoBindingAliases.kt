package binding

/** The binding under the name its callers import. */
typealias IncludeBinding = com.cytaza.rtknet2.databinding.TitleBarBinding
