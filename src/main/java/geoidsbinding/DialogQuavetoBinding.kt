package geoidsbinding

/** The geoid list binding under the name its fragment imports. */
typealias DialogQuavetoBinding = com.cytaza.rtknet2.quaveto.databinding.DialogQuavetoBinding
