package jvmtypes

/** The reflection library's internal JVM object type, as the copied ValueFormatter's TypeFactory creates it: its internal name. */
class ObjectType(val internalName: String) : LoginViewModel()
