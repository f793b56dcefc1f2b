/*
 * Holds the EPSG lookup's results as LiveData. result and status are second names that return the
 * same objects, so posting through either name reaches the same observers.
 */
package epsg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.models.CoordOperationParamValue
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetParametersByEPSGUseCase

/**
 * State of the EPSG lookup: the name of the system and its projection parameters.
 */
class EpsgViewModel(
    val getCoordOperationParamsUseCase: GetParametersByEPSGUseCase,
    val getEpsgInfoUseCase: GetNameByEPSGUseCase,
) : ViewModel() {

    val epsgInfo = MutableLiveData<String?>()
    val result: MutableLiveData<String?> get() = epsgInfo

    /**
     * The list type is nullable, so observers receive either null or a list.
     */
    val coordOperationParams = MutableLiveData<List<CoordOperationParamValue>?>()
    val status: MutableLiveData<List<CoordOperationParamValue>?> get() = coordOperationParams
}
