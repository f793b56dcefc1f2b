package officedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.intents.IntentLauncher
import com.cytaza.rtknet2.domain.models.GeodetikaOffices

/** The office or dealer shown by the office details sheet, and its browser link. */
class DataViewModel(private val intentLauncher: IntentLauncher) : ViewModel() {
    val officesLiveData = MutableLiveData<GeodetikaOffices>()

    fun openUrlInBrowser(url: String) {
        // Sites are stored without a scheme ("company.example") as often as with one.
        intentLauncher.openUrl(if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url")
    }
}
