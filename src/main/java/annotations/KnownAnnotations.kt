package annotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** The reflection library's internal list of special annotation classes, as the copied AnnotationCollector compares against it. */
object KnownAnnotations {
    /**
     * Built once when the object initialises, from the target annotation's name.
     */
    val target: ClassId = ClassId.topLevel(JvmAnnotationNames.TARGET_ANNOTATION)
}
