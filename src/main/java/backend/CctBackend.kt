package backend

/** The data-transport CCT backend, as the copied upload reads its timeout and encoder. */
class CctBackend(val readTimeout: Int, val encoderHolder: Lazy<Any?>)
