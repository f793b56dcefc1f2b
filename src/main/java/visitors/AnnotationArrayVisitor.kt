package visitors

/** The reflection library's internal array-argument visitor, as the copied AnnotationCollector returns it. */
interface AnnotationArrayVisitor
