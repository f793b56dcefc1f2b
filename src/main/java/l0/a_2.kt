package l0

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Koin's internal single-definition helper, as the copied MeasurementModuleDefinition uses it: makes the
 * definition's factory and indexes it under its primary type in the module.
 */
@OptIn(KoinInternalApi::class)
object a_2 {
    @JvmStatic
    fun <T> i(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        // The factory must be indexed under the primary type, or Koin cannot resolve the
        // definition by that type.
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
