package app.ggs.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase

/**
 * One GGS point shown in the details dialog (the point comes as the Koin parameter "ggs_arg"):
 * the names of its coordinate systems, and saving it to the favourites.
 */
class GgsNameViewModel(
    private val getNameByEPSGUseCase: GetNameByEPSGUseCase,
    private val saveGgsToRepoUseCase: SaveGgsToRepoUseCase,
    ggs: GGS,
) : ViewModel() {

    /**
     * Seeded with the constructor's point and private, so saveGgs always has that point and
     * nothing outside replaces it.
     */
    private val mutableGgsInfo = MutableLiveData(ggs)
    val ggsInfo: LiveData<GGS> get() = mutableGgsInfo

    /**
     * One line "EPSG:code name" per coordinate system of the point (epsgsRef) whose name is
     * known; may call the EPSG service, so it runs off the main thread.
     */
    suspend fun resolveNames(ggs: GGS): String =
        ggs.properties.epsgsRef.orEmpty()
            .mapNotNull { code -> getNameByEPSGUseCase.execute(code)?.let { "EPSG:$code $it" } }
            .joinToString("\n")

    /** Saves the shown point to the favourites (the saved GGS list). */
    fun saveGgs() {
        // Saves the value the dialog observes, so the stored point is exactly the one shown.
        mutableGgsInfo.value?.let { saveGgsToRepoUseCase.execute(it) }
    }
}
