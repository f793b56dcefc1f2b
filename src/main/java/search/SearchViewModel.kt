package search

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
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

    /**
     * Kept so the next edit can cancel the running search. It is null until set.
     */
    var searchJob: Job? = null

    /** One geocoder for the screen's searches. */
    val geocoder by lazy { Geocoder(context, Locale.getDefault()) }

    /** The places found for the last query; empty when nothing matched. */
    val searchDeferred = MutableLiveData<List<Address>>()

    /**
     * The blocking getFromLocationName is deprecated from API 33 and is only reached below it.
     */
    @Suppress("DEPRECATION")
    suspend fun searchPlaces(query: String) {
        val text = query.trim()
        // Queries under two characters after trimming post an empty list without geocoding. For
        // example, " a " is one character.
        if (text.length < 2) {
            searchDeferred.postValue(emptyList())
            return
        }
        // Any exception posts an empty list, the same as no match.
        val places = try {
            // Without a geocoding backend the result is empty rather than an exception.
            if (!Geocoder.isPresent()) emptyList()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) geocode(text)
            else geocoder.getFromLocationName(text, MAX_RESULTS).orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // Uses postValue because this runs on IO, off the main thread.
        searchDeferred.postValue(places)
    }

    /**
     * The listener form of the lookup (API 33+): the blocking form waits on the geocoding service
     * and is deprecated there.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun geocode(text: String): List<Address> = suspendCancellableCoroutine { result ->
        geocoder.getFromLocationName(text, MAX_RESULTS, object : Geocoder.GeocodeListener {
            // isActive is false once the continuation is resumed or cancelled, so a late or
            // repeated callback is skipped.
            override fun onGeocode(addresses: MutableList<Address>) {
                if (result.isActive) result.resume(addresses.toList())
            }

            // A service error reads as no match, like an exception on the blocking path.
            override fun onError(errorMessage: String?) {
                if (result.isActive) result.resume(emptyList())
            }
        })
    }

    companion object {
        /**
         * The upper bound of addresses per query, on both lookup paths.
         */
        const val MAX_RESULTS = 10
    }
}
