/*
 * A Koin definition that ignores its scope and parameters and returns the captured context cast to
 * Application. A context that is not an Application throws when the definition is resolved.
 */
package measurement

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationContextProvider(val context: Context) : Lambda<Application>(2), (Scope, ParametersHolder) -> Application {
    override fun invoke(single: Scope, parameters: ParametersHolder): Application {
        return context as Application
    }
}
