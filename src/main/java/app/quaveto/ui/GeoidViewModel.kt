package app.quaveto.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.models.GeoidFile
import com.cytaza.rtknet2.domain.usecases.GetQuavetoUseCase

/**
 * State of the geoid file list: the full list from the asset and the list filtered by the search.
 */
class GeoidViewModel(val quavetoUseCase: GetQuavetoUseCase) : ViewModel() {

    val geoidFiles = MutableLiveData<List<GeoidFile>>()
    /**
     * Aliases: sortedQuaveto is geoidFiles, and searchQuaveto and quavetoLiveData are
     * filteredQuaveto, so every name sees the same values.
     */
    val sortedQuaveto: MutableLiveData<List<GeoidFile>> get() = geoidFiles

    val filteredQuaveto = MutableLiveData<List<GeoidFile>>()
    val searchQuaveto: MutableLiveData<List<GeoidFile>> get() = filteredQuaveto
    val quavetoLiveData: MutableLiveData<List<GeoidFile>> get() = filteredQuaveto
}
