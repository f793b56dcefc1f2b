package crs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.usecases.GetCrsTextUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the selected coordinate system: the system and its description text from the server.
 */
class CrsSelectedViewModel(private val getCrsTextUseCase: GetCrsTextUseCase) : ViewModel() {

    val system = MutableLiveData<CoordinateSystem>()
    val message: LiveData<String> = MutableLiveData()

    /** The description text; null when it could not be loaded. */
    val text = MutableLiveData<String?>()

    fun initialize(selectedSystem: CoordinateSystem?) {
        selectedSystem?.let { system.value = it }
    }

    fun loadFile(fileUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            text.postValue(runCatching { getCrsTextUseCase.execute(fileUrl) }.getOrNull()?.takeIf { it.isNotEmpty() })
        }
    }
}

/** The name the Koin definitions give this view model. */
typealias CrsTextViewModel = CrsSelectedViewModel
