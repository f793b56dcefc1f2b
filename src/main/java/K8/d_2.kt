package K8

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/** Koin's Android view-model helpers, under the names the compiled `by viewModel()` initializers call. */
object d_2 {
    /** The Koin scope of a fragment or activity. */
    @OptIn(KoinInternalApi::class)
    fun j(owner: ComponentCallbacks): Scope = owner.getKoinScope()

    /** Koin's resolveViewModel, without key and qualifier. */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> t(
        clazz: KClass<T>,
        store: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: Any?,
    ): T {
        // Key and qualifier are passed as null. The parameters must be null or a zero-argument
        // function yielding a ParametersHolder; this cast does not check that return type.
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(clazz, store, null, extras, null, scope, parameters as (() -> ParametersHolder)?)
    }
}
