package ui.dam

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.cytaza.rtknet2.domain.models.SurvX
import com.cytaza.rtknet2.domain.usecases.ConvertDamToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvXStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase
import utils.SettableLiveData

/**
 * State of the DAM converter: the picked file (DamResultHandler reads it) and the SurvX parsed
 * from it, with the use cases that turn it into .SP, SurvStar .xml and text.
 */
class DamConverterViewModel(
    val parseDamUseCase: ConvertDamToSurvXUseCase,
    val convertToSpUseCase: GetSurvXStringUseCase,
    val convertToXmlUseCase: ConvertToSurvStarUseCase,
) : ViewModel() {

    /** The picked file; EventDispatcher sets it from a picker result with set(). */
    val fileUri = SettableLiveData<Uri?>()

    /**
     * Null means no file has been converted yet, which makes result false.
     */
    val mutableSurvX = MutableLiveData<SurvX?>()
    /**
     * A read-only view of the same object, so observers of either one see the same values.
     */
    val survX: LiveData<SurvX?> get() = mutableSurvX

    /** True once a file was converted; the fragment then shows the open icon. */
    val result: LiveData<Boolean> = survX.map { it != null }

    val message: LiveData<String> = MutableLiveData()

    /** The text form of the current SurvX under the base name, or null without one. */
    fun convertToTxt(name: String): String? =
        survX.value?.let { GetTextStringUseCase().execute(it, name) }

    /** Publishes the picked file; the observer of fileUri reads and converts it. */
    fun processFile(uri: Uri, context: Context) {
        // Uses setValue through fileUri, so main thread only. Observers of fileUri do the
        // conversion.
        fileUri.value = uri
    }
}
