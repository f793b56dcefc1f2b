/*
 * Runs one of several no-argument actions on the activity, picked by mode, as a Function0 that
 * returns Unit in every mode except 4, which returns Koin injection parameters.
 */
package app.map.overlay

import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.koin.core.parameter.parametersOf
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider

class MainActivityAction(private val activity: MainActivity, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0, 1, 2, 3 -> activity.showProgress(true)
            // Injection parameters carrying the activity's fragment manager
            4 -> return parametersOf(activity.supportFragmentManager)
            5 -> activity.locationOverlay.enableMyLocation(GpsMyLocationProvider(activity.applicationContext))
            else -> {
                activity.radiusOverlay.markers.clear()
                activity.clearSelection()
                activity.viewModel.mapStateLive.value = null
            }
        }
        return Unit
    }
}
