/*
 * Builds Koin definitions for the measurement module. With kind 0 it receives a Module and
 * registers a root-scope singleton for Application. That singleton is built by
 * ApplicationContextProvider from the captured context. The same factory is also indexed under
 * Context, so a request for either type gives one instance. With any other kind the argument must
 * be a Context. A MeasurementManager is then obtained from the captured context, not from the
 * argument, and passed on to n0.b_2, whose result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package measurement

import android.adservices.measurement.MeasurementManager
import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class MeasurementModuleDefinition(val context: Context, val kind: Int) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Registers the application context as a singleton, also bound to Context
            0 -> {
                val module = arg as Module
                val definition = ApplicationContextProvider(context)
                val singleton = Kind.Singleton
                val primaryType = Application::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, definition, singleton)
                // Every later registration step, both the eager one and the Context mapping, uses
                // this same factory object.
                val factory = l0.a_2.i(beanDefinition, module)
                // The factory is only queued for eager creation when the module was declared with
                // createdAtStart set.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                val secondaryType = Context::class
                // Adding the secondary type does two things: it records the type on the definition
                // and maps its index key to the factory. Without that mapping, a lookup by Context
                // would not find this singleton.
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + secondaryType
                val mapping = indexKey(secondaryType, null, scopeQualifier)
                module.mappings.put(mapping, factory)
                Unit
            }
            else -> {
                // This cast only checks the argument's type; its value is never used after this
                // line.
                arg as Context
                val manager = MeasurementManager.get(context)
                n0.b_2(manager)
            }
        }
    }
}
