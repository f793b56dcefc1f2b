package A3

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's internal index-key helper, as the copied MeasurementModuleDefinition keys a secondary type. */
object b_2 {
    @JvmStatic
    fun v(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)
}
