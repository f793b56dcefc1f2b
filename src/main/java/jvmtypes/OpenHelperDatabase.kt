package jvmtypes


/** The reflection library's internal primitive JVM type, as the copied ValueFormatter reads its wrapper class name. */
class OpenHelperDatabase(val primitiveType: PrimitiveKind?) : LoginViewModel()
