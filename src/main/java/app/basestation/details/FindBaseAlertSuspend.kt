/*
 * Sets expandedState to the first alert whose uppercased baseName equals nameBS as stored, or to
 * null if none matches.
 */
package app.basestation.details

import com.cytaza.rtknet2.domain.models.BaseStations

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun findBaseAlert(viewModel: BaseDetailsViewModel, stations: BaseStations) {
    viewModel.expandedState.value = viewModel.baseAlerts.execute().find {
        it.baseName.uppercase() == stations.nameBS
    }
}
