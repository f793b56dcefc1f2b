package di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Resolves dependencies of an Android component (activity, fragment) from its Koin scope, the way
 * the components' inject lambdas do: getScope(component).get(qualifier, type, parameters).
 */
object DependencyResolver {

    // getKoinScope is the component's own scope if it has one, else the root scope.
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getScope(component: ComponentCallbacks): ScopeLookup = ScopeLookup(component.getKoinScope())

    /** A Koin scope looked up with the qualifier first. */
    class ScopeLookup(private val scope: Scope) {
        // The qualifier comes first here, as the inject lambdas pass it, while Scope.get takes the
        // type first. Null parameters means none.
        fun <T : Any> get(qualifier: Qualifier?, type: KClass<T>, parameters: (() -> ParametersHolder)?): T =
            scope.get(type, qualifier, parameters)
    }
}
