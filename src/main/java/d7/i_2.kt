package d7

/** The owner producer of a compiled `by viewModel()` initializer: the fragment it holds (r). */
class i_2(@JvmField val r: Any?)
