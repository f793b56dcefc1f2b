package reports

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import model.SourceFile

/** The reflection library's internal loaded-annotation record, as the copied AnnotationCollector adds it to its list. */
class ErrorReport(
    val module: Any?,
    val arguments: Map<Name, ConstantValue<*>>,
    val source: SourceFile?,
)
