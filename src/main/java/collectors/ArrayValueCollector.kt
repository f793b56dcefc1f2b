package collectors

import app.annotation.AnnotationCollector
import kotlin.reflect.jvm.internal.impl.name.Name
import loading.AnnotationLoader
import visitors.AnnotationArrayVisitor

/**
 * The reflection library's internal collector of an array argument's values, as the copied
 * AnnotationCollector creates it: it keeps the loader, the argument name and the owner.
 */
class ArrayValueCollector(
    val loader: AnnotationLoader,
    val name: Name,
    val owner: AnnotationCollector,
) : AnnotationArrayVisitor
