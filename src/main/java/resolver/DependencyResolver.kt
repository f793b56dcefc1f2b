package resolver

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.viewmodel.resolveViewModel
import scope.InjectionScope
import kotlin.reflect.KClass

/**
 * Koin's Android lookups as the copied view-model initializer calls them: a component's scope,
 * and a view model resolved in a store with no key and no qualifier.
 */
object DependencyResolver {
    /**
     * getKoinScope is Koin internal API, hence the opt-in. The returned scope is wrapped by
     * reference.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getScope(component: ComponentCallbacks): InjectionScope = InjectionScope(component.getKoinScope())

    /**
     * The two nulls passed on are the key and the qualifier, so Koin uses its default key and no
     * qualifier.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        type: KClass<T>,
        store: ViewModelStore,
        extras: CreationExtras,
        scope: InjectionScope,
        parameters: (() -> ParametersHolder)?,
    ): T = resolveViewModel(type, store, null, extras, null, scope.scope, parameters)
}
