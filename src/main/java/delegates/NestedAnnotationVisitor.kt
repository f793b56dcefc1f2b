/*
 * Hands each visit of a nested annotation straight on to delegate, including the nested and array
 * visitors, which come from delegate itself. It adds no handling of its own, so what gets recorded
 * depends only on the visitor placed in delegate.
 */
package delegates

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import reports.ErrorReport
import visitors.AnnotationArrayVisitor
import visitors.AnnotationVisitor

/**
 * The reflection library's internal visitor of a nested annotation, as the copied
 * AnnotationCollector fills its fields; every visit is handed on to delegate.
 */
class NestedAnnotationVisitor(marker: Int) : AnnotationVisitor {
    @JvmField
    var visitor: AnnotationVisitor? = null

    @JvmField
    var parent: AnnotationVisitor? = null

    @JvmField
    var name: Name? = null

    @JvmField
    var errors: MutableList<ErrorReport>? = null

    /**
     * Must be set before the first visit: every override dereferences it with !!, so a null here
     * throws NullPointerException on that call.
     */
    @JvmField
    var delegate: AnnotationVisitor? = null

    override fun visit(name: Name, value: Any?) {
        delegate!!.visit(name, value)
    }

    override fun visitClass(name: Name, classValue: ClassLiteralValue) {
        delegate!!.visitClass(name, classValue)
    }

    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
        delegate!!.visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * The delegate's own visitor is returned, so deeper nested annotations bypass this wrapper
     * entirely.
     */
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationVisitor =
        delegate!!.visitAnnotation(classId, name)

    override fun visitArray(name: Name): AnnotationArrayVisitor = delegate!!.visitArray(name)

    override fun visitEnd() {
        delegate!!.visitEnd()
    }
}
