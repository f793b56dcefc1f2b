package g0

/** The lifecycle library's view-model creation extras, under the name the compiled Koin initializers use. */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
