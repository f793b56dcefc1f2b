package crs

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.usecases.GetCrsTextUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the selected coordinate system: the system and its description text from the server.
 */
class CrsSelectedViewModel(private val getCrsTextUseCase: GetCrsTextUseCase) : ViewModel() {

    val system = MutableLiveData<CoordinateSystem>()
    val message = MutableLiveData<String>()

    /** The description text; null when it could not be loaded. */
    val text = MutableLiveData<String?>()

    fun initialize(selectedSystem: CoordinateSystem?) {
        // A null argument leaves system as it was; nothing here ever clears it.
        selectedSystem?.let { system.value = it }
    }

    /**
     * Saves the portal's file at [path] (the system's SurvX or SurvStar form) to Downloads under its
     * own name; the message says "[saved]: name", or [failed] when the portal does not give it.
     */
    fun saveFile(path: String, saved: String, failed: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the use case counts as no content and gives the failed message.
            val content = runCatching { getCrsTextUseCase.execute(path) }.getOrNull()
            // Only the last path segment names the file: "a/b/x.txt" saves as Downloads/x.txt. An
            // existing file of that name is overwritten.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), path.substringAfterLast('/'))
            message.postValue(
                if (content == null) failed else {
                    // Downloads may not exist yet. mkdirs does nothing when it already does.
                    file.parentFile?.mkdirs()
                    file.writeText(content)
                    "$saved: ${file.name}"
                }
            )
        }
    }

    fun loadFile(fileUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty body is treated like a failure, so observers see null for both.
            text.postValue(runCatching { getCrsTextUseCase.execute(fileUrl) }.getOrNull()?.takeIf { it.isNotEmpty() })
        }
    }
}

/** The name the Koin definitions give this view model. */
typealias CrsTextViewModel = CrsSelectedViewModel
