/*
 * Lazily supplies one of three dependencies, chosen by kind, as an untyped value the caller must
 * cast.
 */
package app.map.overlay

import app.map.MarkerFactory
import app.ui.animation.PolygonAnimations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ServiceProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any =
        when (kind) {
            // 0 resolves a MarkerFactory from Koin and 1 returns the PolygonAnimations object. Any
            // other value resolves MainViewModel against the activity's ViewModelStore, creation
            // extras and Koin scope.
            0 ->
                activity.get<MarkerFactory>()
            1 ->
                PolygonAnimations
            else ->
                resolveViewModel(
                    MainViewModel::class,
                    activity.viewModelStore,
                    extras = activity.defaultViewModelCreationExtras,
                    scope = activity.getKoinScope(),
                )
        }
}
