package app.map.overlay

import com.cytaza.rtknet2.presentation.ui.MainActivity

internal class RulerMarkerListener(
    private val activity: MainActivity,
    private val kind: Int,
) : P8.g {
    /**
     * Kind 0 pairs the marker with rulerPoint2 and any other kind with rulerPoint1. The map is
     * redrawn after every d.
     */
    override fun d(marker: P8.h_2) {
        when (kind) {
            0 -> {
                activity.drawRuler(activity.rulerPoint2, marker)
                activity.redrawMap()
            }
            else -> {
                activity.drawRuler(activity.rulerPoint1, marker)
                activity.redrawMap()
            }
        }
    }

    /**
     * Measures from the opposite ruler point to this marker's j, with the same kind mapping as d.
     */
    override fun f(marker: P8.h_2) {
        when (kind) {
            0 ->
                activity.viewModel.measureDistance(
                    activity.rulerPoint2.j,
                    marker.j,
                )
            else ->
                activity.viewModel.measureDistance(
                    activity.rulerPoint1.j,
                    marker.j,
                )
        }
    }

    /**
     * The marker argument is not used here.
     */
    override fun o(marker: P8.h_2) {
        H8.a_2.n(
            activity.window,
            activity.applicationContext,
        )
    }
}
