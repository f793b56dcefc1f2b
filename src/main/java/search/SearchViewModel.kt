package search

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Place search of the map through the platform Geocoder. SearchTextWatcher cancels searchJob and
 * starts searchPlaces on IO for every edit, so only the newest query posts its result.
 */
class SearchViewModel : ViewModel(), KoinComponent {

    // The Geocoder needs a context; the definition takes no arguments, so the app's comes from Koin.
    private val context: Context by inject()

    var searchJob: Job? = null

    /** The places found for the last query; empty when nothing matched. */
    val searchDeferred = MutableLiveData<List<Address>>()

    @Suppress("DEPRECATION")
    suspend fun searchPlaces(query: String) {
        val text = query.trim()
        if (text.length < 2) {
            searchDeferred.postValue(emptyList())
            return
        }
        val places = try {
            if (Geocoder.isPresent()) Geocoder(context, Locale.getDefault()).getFromLocationName(text, MAX_RESULTS).orEmpty()
            else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        searchDeferred.postValue(places)
    }

    companion object {
        const val MAX_RESULTS = 10
    }
}
