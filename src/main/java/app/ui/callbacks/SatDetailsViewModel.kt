package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.models.Satellite

/** The satellite shown by the details sheet (UiCallback 0 binds it). */
class SatDetailsViewModel(satellite: Satellite) : ViewModel() {
    /**
     * The LiveData starts out holding the satellite, so an observer gets it as soon as it starts
     * observing.
     */
    val details = MutableLiveData(satellite)
}
