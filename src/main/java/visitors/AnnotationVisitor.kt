package visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/**
 * The reflection library's internal annotation-argument visitor, with the member names and
 * argument order the copied AnnotationCollector overrides.
 */
interface AnnotationVisitor {
    fun visit(name: Name, value: Any?)

    fun visitClass(name: Name, classValue: ClassLiteralValue)

    fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name)

    /**
     * Unlike the other calls, the class id comes before the argument name. The returned visitor
     * takes the nested annotation's own arguments.
     */
    fun visitAnnotation(classId: ClassId, name: Name): AnnotationVisitor

    fun visitArray(name: Name): AnnotationArrayVisitor

    fun visitEnd()
}
