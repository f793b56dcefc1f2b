package crs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.usecases.GetCoordinateSystemsUseCase
import coordinatesystems.CoordinateSystemsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * State of the CRS browser's first page: one entry per region and zone, filtered by the search.
 */
class CrsListViewModel(getCoordinateSystemsUseCase: GetCoordinateSystemsUseCase) : ViewModel() {
    val getCoordinateSystems = getCoordinateSystemsUseCase


    val coordinateSystemsData = MutableLiveData<List<CoordinateSystem>>()
    val systems: MutableLiveData<List<CoordinateSystem>> get() = coordinateSystemsData

    /** The whole deduplicated list that the search filters. */
    var coordinateSystems: List<CoordinateSystem> = emptyList()

    /** The running search of SearchTextWatcher 2, cancelled when the next one starts. */
    var searchJob: Job? = null

    fun load() {
        viewModelScope.launch(Dispatchers.IO) { CoordinateSystemsLoader(this@CrsListViewModel).load() }
    }

    /** Keeps the entries whose name, MSK or zone contains the query (any case). */
    fun searchCrs(query: String) {
        val q = query.trim().lowercase(Locale.ROOT)
        coordinateSystemsData.postValue(coordinateSystems.filter {
            q.isEmpty() || it.name.lowercase(Locale.ROOT).contains(q) || it.msk.lowercase(Locale.ROOT).contains(q) || it.zone.contains(q)
        })
    }

    fun search(query: String) = searchCrs(query)
}

/** The name the Koin definitions give this view model. */
typealias CoordinateSystemsListViewModel = CrsListViewModel
