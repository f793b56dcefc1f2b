package crs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.items.AreaOverlay
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.usecases.GetCoordinateSystemsUseCase

/**
 * State of the CRS zone dialog: the region or zone it was opened for (a tapped list row or a map
 * area) and the coordinate systems of it.
 */
class CrsViewModel(getCoordinateSystemsUseCase: GetCoordinateSystemsUseCase) : ViewModel() {
    private val getCoordinateSystems = getCoordinateSystemsUseCase


    /** The key "msk|zone" of the region; empty when none was given. */
    var zoneCode: String = ""

    val overlay = MutableLiveData<AreaOverlay?>()
    val crsName = MutableLiveData<String?>()
    val systems = MutableLiveData<List<CoordinateSystem>>()
    val selectedCrs = SelectedCrs()

    /** Any value closes the dialog. */
    val result: LiveData<Any?> = MutableLiveData()

    fun initialize(description: String?, overlay: AreaOverlay?) {
        // A null description gives an empty key, which can match only a system whose msk or name
        // is empty.
        zoneCode = description ?: ""
        this.overlay.value = overlay
        crsName.value = description
    }

    /**
     * Lists the systems of the region and zone that zoneCode names: a key "msk|zone", an MSK, or
     * the name of one of its systems (the row tapped in the CRS list).
     */
    suspend fun load() {
        val all = getCoordinateSystems.execute()
        // Collects the msk|zone keys of every system matched by key, MSK or name. Naming one
        // system therefore lists every system of its zone.
        val keys = all.filter { "${it.msk}|${it.zone}" == zoneCode || it.msk == zoneCode || it.name == zoneCode }
            .map { "${it.msk}|${it.zone}" }
        // For example, zoneCode "77" with systems under 77|1 and 77|2 lists both zones.
        val matches = all.filter { "${it.msk}|${it.zone}" in keys }
        systems.postValue(matches)
        // With no match, the list is empty and the selection becomes null.
        selectedCrs.postValue(matches.firstOrNull())
    }
}

/** The name the Koin definitions give this view model. */
typealias CoordinateSystemsViewModel = CrsViewModel

/** The system chosen in the CRS dialog; code() is what its web page is looked up by. */
class SelectedCrs : MutableLiveData<CoordinateSystem?>() {
    /**
     * Empty when nothing is selected or the system has no msk.
     */
    fun code(): String = value?.msk.orEmpty()
}

