package loading

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue
import model.SourceFile
import reports.ErrorReport
import visitors.AnnotationVisitor

/**
 * The reflection library's internal annotation loader, as the copied AnnotationCollector asks it:
 * no class is excluded, no nested collector is made, and values become constants through the
 * library's ConstantValueFactory.
 */
open class AnnotationLoader {
    open fun isExcluded(classId: ClassId): Boolean = false

    /**
     * Returning null means no nested visitor, so callers have nothing to feed nested arguments to.
     */
    open fun collectAnnotation(
        classId: ClassId,
        source: SourceFile,
        result: MutableList<ErrorReport>,
    ): AnnotationVisitor? = null

    companion object {
        /**
         * A value the factory cannot convert becomes NullValue, so the result is never null. The
         * loader and name arguments are ignored.
         */
        @JvmStatic
        fun createConstant(loader: AnnotationLoader, name: Name, value: Any?): ConstantValue<*> =
            ConstantValueFactory.INSTANCE.createConstantValue(value, null) ?: NullValue()
    }
}
