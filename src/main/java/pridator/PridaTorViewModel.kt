package pridator

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.usecases.ConvertLocUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase

/**
 * State of the LOC/COT converter: the picked file, its text, and the conversion both ways.
 */
class PridaTorViewModel(
    private val getLocalizationPointsUseCase: GetLocalizationPointsUseCase,
    private val convertLocUseCase: ConvertLocUseCase,
) : ViewModel() {

    /** One file the fragment has read: its uri, its field count and its records. */
    class LoadedFile(val uri: Uri, val fieldsNumber: Int, val data: List<Any?>)

    /**
     * Null clears the picked file.
     */
    val fileUri = MutableLiveData<Uri?>()
    /**
     * This is another name for fileUri, so both read and write the same LiveData.
     */
    val selectedUri: MutableLiveData<Uri?> get() = fileUri

    /** The text of the picked file. */
    val uriUpdates = MutableLiveData<String?>()

    val loadedFile: LiveData<LoadedFile?> = MutableLiveData()

    /** Non-null when the saved file may be opened from its notification. */
    val isPremium: LiveData<Any?> = MutableLiveData<Any?>(true)

    fun fileContent(text: String) {
        // Setting value must happen on the main thread, so callers on a background thread must
        // switch first.
        uriUpdates.value = text
    }

    /** The file converted to the other format: LOC (Carlson XML) to COT (CSV) and back. */
    fun execute(text: String): String = convertLocUseCase.execute(text)

    /** The points of a LOC or COT text. */
    fun points(text: String) = getLocalizationPointsUseCase.execute(text)

    /**
     * Only the uri is recorded. The text arrives separately through fileContent.
     */
    fun processFile(uri: Uri, context: Context) {
        fileUri.value = uri
    }
}
