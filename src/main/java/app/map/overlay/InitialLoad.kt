package app.map.overlay

import android.util.Log
import kml.KmlDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import androidx.lifecycle.viewModelScope

/**
 * The map screen's start-up load, launched from MainViewModel's init: the stations (download,
 * then Room), the coordinate-system zones, the news and the saved GGS points.
 *
 * init runs before the properties declared below it are set, so the first step yields: the
 * rest resumes from the main queue once the view model is fully constructed.
 */
internal suspend fun initialLoad(viewModel: MainViewModel) {
    yield()
    // A station's favourite flag changed (list star or details): the map reloads the stations.
    viewModel.viewModelScope.launch { FavouriteRefreshCollector(viewModel).run() }
    // Each load runs in its own coroutine, so one failure does not stop the others.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        try {
            // Download and show: the repository's refresh stores the download in Room and returns
            // what Room holds (missing distances stay unknown); the stored list when offline.
            loadBaseStations(true, viewModel)
        } catch (e: Exception) {
            Log.e("MainViewModel", "stations not loaded", e)
            viewModel.messageLive.postValue(app.map.LoadState.StationsNotLoaded)
        }
    }
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        try {
            val document = KmlDocument()
            // use closes the asset stream even when parsing throws.
            viewModel.application.assets.open("coord-sys-msk-c.kml").use { document.parse(it) }
            viewModel.coordSystem.postValue(document)
        } catch (e: Exception) {
            // A missing or unparsable asset leaves coordSystem without a value.
            Log.e("MainViewModel", "zones not loaded", e)
        }
    }
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        try {
            refreshNews(viewModel)
        } catch (e: Exception) {
            Log.e("MainViewModel", "news not loaded", e)
        }
    }
    // Unlike the launches above, this suspends initialLoad until the saved points are read.
    withContext(Dispatchers.IO) {
        try {
            viewModel.ggsList.postValue(viewModel.ggsFromRepoUseCase.execute())
        } catch (e: Exception) {
            Log.e("MainViewModel", "saved GGS not loaded", e)
        }
    }
}

/**
 * MapClickHandler 0: remembers the point as the one to add; the point editor (which saves it)
 * opens on it.
 */
internal suspend fun addUserPoint(viewModel: MainViewModel, point: org.osmdroid.util.GeoPoint) {
    // postValue works from any thread; after quick taps the observer may see only the latest
    // point.
    viewModel.tapPointLive.postValue(point)
}
