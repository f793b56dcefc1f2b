package app.ui.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase
import org.osmdroid.util.GeoPoint as Coordinates

class PointEditViewModel(
    getUserPointsUseCase: GetUserPointsUseCase,
    removeUserPointUseCase: RemoveUserPointUseCase,
    saveUserPointUseCase: SaveUserPointUseCase
) : ViewModel() {

    val getPointsUseCase = getUserPointsUseCase
    val removePointUseCase = removeUserPointUseCase
    val savePointUseCase = saveUserPointUseCase

    private val mSavedPoint = MutableLiveData<UserPoint?>()
    val savedPoint: LiveData<UserPoint?>
        get() = mSavedPoint

    private val mCoordinates = MutableLiveData<Coordinates?>()
    val coordinates: LiveData<Coordinates?>
        get() = mCoordinates

    private val mIcon = MutableLiveData<PointIcon?>()
    val icon: LiveData<PointIcon?>
        get() = mIcon

    private val mIsNewPoint = MutableLiveData<Boolean>()
    val isNewPoint: LiveData<Boolean>
        get() = mIsNewPoint

    private val mName = MutableLiveData<String?>()
    val name: LiveData<String?>
        get() = mName

    /** The name field as EditTextWatcher (Java) writes it. */
    @JvmField
    val mutableName: MutableLiveData<String?> = mName

    /**
     * Exposed as mutable, unlike the other fields, so the view can write it directly.
     */
    @JvmField val description = MutableLiveData<String?>()

    private val mSelectedName = MutableLiveData<String?>()
    val selectedName: LiveData<String?>
        get() = mSelectedName

    /** The description under the name the editor fills it through. */
    val propDescription: MutableLiveData<String?> get() = description

    /** Where the point is (a map tap, or the edited point's place). */
    fun setArgCoordinates(coordinates: Coordinates) {
        mCoordinates.value = coordinates
    }

    /** true when an existing point is edited (saving then replaces the entry under its old name). */
    fun setArgNameChanged(isEdit: Boolean) {
        mIsNewPoint.value = isEdit
    }

    /** The name the edited point is stored under. */
    fun setArgName(name: String) {
        mSelectedName.value = name
    }

    fun setName(name: String) {
        mName.value = name
    }

    fun selectIcon(pointIcon: PointIcon) = setIcon(pointIcon)

    fun setIcon(pointIcon: PointIcon) {
        mIcon.value = pointIcon
    }

    /**
     * Coordinates must be set before saving or this throws; a missing name or description is
     * stored as an empty string and a missing icon as a star.
     */
    fun savePoint() {
        val coordinates = mCoordinates.value!!
        val point = UserPoint(
            mName.value ?: "",
            description.value ?: "",
            coordinates,
            mIcon.value ?: PointIcon.Star
        )
        // The saved point is published before it is persisted, so observers see it even if the use
        // case then fails.
        mSavedPoint.value = point
        savePointUseCase.execute(mName.value ?: "", point)
    }
}
