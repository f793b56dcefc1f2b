package proj4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.usecases.GetSurvStarStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvXStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase
import com.cytaza.rtknet2.domain.usecases.Proj4ToSurvXUseCase

/**
 * State of the Proj4 converter: the readable text, the SurvX (.SP) and the SurvStar (.xml) forms
 * of the last converted PROJ.4 string.
 */
class Proj4ViewModel(
    private val proj4ToSurvX: Proj4ToSurvXUseCase,
    private val getSurvStar: GetSurvStarStringUseCase,
    private val getText: GetTextStringUseCase,
    private val getSurvX: GetSurvXStringUseCase,
) : ViewModel() {

    /** Base name of the saved files. */
    var fileName: String = "proj4"

    val projectionText = MutableLiveData<String?>()
    /**
     * This is another name for projectionText, so both read and write the same LiveData.
     */
    val outputProj4Content: MutableLiveData<String?> get() = projectionText
    val survXText = MutableLiveData<String?>()
    val survStarText = MutableLiveData<String?>()
    /**
     * Takes fileName's value at construction, so a later change to fileName does not update it.
     */
    val proj4FileName = MutableLiveData<String?>(fileName)
    val proj4FileType = MutableLiveData<String?>("txt")

    /** Converts on the calling thread (the caller is on IO) and posts the three forms. */
    fun convert(proj: String) {
        // If the string does not convert, survX is null and null is posted to all three forms,
        // which clears them.
        val survX = proj4ToSurvX.execute(proj)
        // postValue is used because convert runs off the main thread. fileName is read on each
        // call, so a rename applies to the next conversion.
        projectionText.postValue(survX?.let { getText.execute(it, fileName) })
        survXText.postValue(survX?.let { getSurvX.execute(it) })
        survStarText.postValue(survX?.let { getSurvStar.execute(it, fileName) })
    }
}

/** The name the Koin definitions give this view model. */
typealias Proj4DialogViewModel = Proj4ViewModel
