/*
 * View model for the point list: it holds the use cases for reading, saving and removing user
 * points, plus one LiveData holder for the current list. Writers such as LoadPointsCoroutine and
 * setMutablePoints replace the list, and readers observe it through points.
 */
package app.ui.point;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase;
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase;
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase;
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase;
import com.cytaza.rtknet2.domain.models.UserPoint;
import java.util.List;

public final class PointListViewModel extends ViewModel {
    public final RemoveUserPointUseCase removeUserPoint;
    public final GetUserPointsUseCase getUserPoints;
    public final GetLocalizationPointsUseCase getLocalizationPoints;
    public final SaveUserPointUseCase saveUserPoint;
    /**
     * mutablePoints and points are the same object, so a value set through either is seen by
     * observers of both.
     */
    public final MutableLiveData<List<UserPoint>> mutablePoints;
    public final MutableLiveData<List<UserPoint>> points;

    public PointListViewModel(RemoveUserPointUseCase removeUserPointUseCase, GetUserPointsUseCase getUserPointsUseCase, GetLocalizationPointsUseCase getLocalizationPointsUseCase, SaveUserPointUseCase saveUserPointUseCase) {
        this.removeUserPoint = removeUserPointUseCase;
        this.getUserPoints = getUserPointsUseCase;
        this.getLocalizationPoints = getLocalizationPointsUseCase;
        this.saveUserPoint = saveUserPointUseCase;
        // The holder is created empty, so observers get nothing until the first list is set.
        MutableLiveData<List<UserPoint>> pointsData = new MutableLiveData<>();
        this.mutablePoints = pointsData;
        this.points = pointsData;
    }

    /** Publishes a freshly read list of points to the observers of points. */
    public void setMutablePoints(List<UserPoint> list) {
        mutablePoints.setValue(list);
    }
}
