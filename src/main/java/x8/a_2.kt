package x8

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/**
 * Koin's internal scope-registry constants, as the copied MeasurementModuleDefinition reads the root
 * scope qualifier (Koin's own is internal; this holds the same `_root_` name).
 */
object a_2 {
    @JvmField
    val c: Qualifier = StringQualifier("_root_")
}
