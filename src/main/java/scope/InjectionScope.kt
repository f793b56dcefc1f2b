package scope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's scope as the copied view-model initializer uses it: looked up with the qualifier first.
 */
class InjectionScope(val scope: Scope) {
    /**
     * The qualifier is first here but second in Koin's get, so the arguments are reordered.
     */
    fun get(qualifier: Qualifier?, type: KClass<*>, parameters: (() -> ParametersHolder)?): Any =
        scope.get(type, qualifier, parameters)
}
