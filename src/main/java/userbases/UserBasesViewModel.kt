package userbases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.UserBases
import com.cytaza.rtknet2.domain.usecases.GetUserBasesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * "Your port": the mount points of the caster's source table, nearest to the user first (by name
 * when the location is unknown).
 */
class UserBasesViewModel(private val getUserBasesUseCase: GetUserBasesUseCase) : ViewModel() {

    /**
     * Only this class writes the list, and it writes only through postValue.
     */
    private val _pointDetails = MutableLiveData<List<UserBases>>()
    /** The last loaded list; null until the first load has finished. */
    val pointDetails: LiveData<List<UserBases>> = _pointDetails

    /** Reads the source table on IO (a socket to the caster) and posts the sorted list. */
    fun fetchUserPort(position: GeoPoint?) {
        // Tied to viewModelScope, so a read still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val list = try {
                getUserBasesUseCase.execute(position)
            } catch (e: Exception) {
                // A failure posts an empty list instead of leaving the previous one in place.
                e.printStackTrace()
                emptyList()
            }
            // Uses postValue because this runs on IO. Posts in quick succession may merge so that
            // only the last one arrives.
            _pointDetails.postValue(list)
        }
    }
}
