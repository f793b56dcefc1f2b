package ggs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the GGS class picker: the codes the user ticked (106 to 112, 666 for "all") and the
 * selection handed in by the map. Both survive a re-creation of the dialog.
 */
class GgsSelectionViewModel : ViewModel() {
    /**
     * Writers use this mutable holder, and observers use the read-only view below.
     */
    val selectedGgs = MutableLiveData<List<Any>>()
    val selectedGgsData: LiveData<List<Any>> get() = selectedGgs

    /**
     * This is kept apart from selectedGgs, so the map's selection never overwrites the user's own
     * ticks.
     */
    val ggsUserPick = MutableLiveData<List<Int>>()
    val ggsUserPickData: LiveData<List<Int>> get() = ggsUserPick
}

/** The same view model under the names the DI definitions use. */
typealias GgsListViewModel = GgsSelectionViewModel
/**
 * Both aliases name one class, so either DI name resolves to the same type.
 */
typealias GGSPickerViewModel = GgsSelectionViewModel
