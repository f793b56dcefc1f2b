package jvmtypes

/** The reflection library's internal JVM type, as the copied ValueFormatter casts to it. */
open class LoginViewModel
