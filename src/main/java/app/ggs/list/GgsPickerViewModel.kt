package app.ggs.list

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveGgsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * The saved GGS points (the list dialog): loaded from the repository when created and again
 * after a removal; also writes the list's text exports to Downloads.
 */
class GgsPickerViewModel(
    private val getGgsFromRepoUseCase: GetGgsFromRepoUseCase,
    private val removeGgsUseCase: RemoveGgsUseCase,
) : ViewModel() {

    private val mutableGgsResult = MutableLiveData<List<GGS>>()
    val ggsResultView: LiveData<List<GGS>> get() = mutableGgsResult

    /**
     * Loads once at construction, so the dialog's first observer gets the list as soon as the post
     * lands.
     */
    init {
        load()
    }

    /** Reads the saved points off the main thread. */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue because this runs on an IO thread; several quick posts may collapse into
            // the last one.
            mutableGgsResult.postValue(getGgsFromRepoUseCase.execute())
        }
    }

    /** Removes one saved point, then publishes the list without it. */
    fun removeItem(ggs: GGS) {
        viewModelScope.launch(Dispatchers.IO) {
            removeGgsUseCase.execute(ggs)
            // Re-reads the whole list rather than dropping the item locally, so the shown list
            // matches the repository.
            mutableGgsResult.postValue(getGgsFromRepoUseCase.execute())
        }
    }

    /** The class label of a GGS point, the same table as the details dialog; null if unknown. */
    fun classLabel(classRef: Int?): String? = when (classRef) {
        1 -> "ФАГС"
        2 -> "ВГС"
        3 -> "СГС-1"
        4 -> "ГГС 1 класса"
        5 -> "ГГС 2 класса"
        6 -> "ГГС 3 класса"
        7 -> "ГГС 4 класса"
        // Class refs 18 to 21 share one label; 8 to 17 and null fall to null.
        18, 19, 20, 21 -> "ГНС 4 класса"
        else -> null
    }

    /**
     * Writes data to Downloads/name.extension (replacing a file of that name) before returning,
     * so the caller can open the file right away; false (and the failure logged) when not written.
     */
    fun save(data: String, name: String, extension: String): Boolean {
        return try {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // mkdirs returns false when the folder already exists; writeText reports real
            // failures.
            folder.mkdirs()
            File(folder, "$name.$extension").writeText(data)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
