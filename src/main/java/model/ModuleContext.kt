package model

/** The reflection library's internal annotation class context, as the copied AnnotationCollector reads its module. */
class ModuleContext(val module: Any?)
