package M4

/** A Firebase component type the copied dependency container asks for by class. */
open class c_2
