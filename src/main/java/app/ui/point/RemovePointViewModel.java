package app.ui.point;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase;
import androidx.lifecycle.LiveData;
import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.domain.models.PointIcon;
import com.cytaza.rtknet2.domain.models.UserPoint;

public final class RemovePointViewModel extends ViewModel {
    /** Events of result: remove the shown point, or close the details. */
    public static final int REMOVE_EVENT = 1;
    public static final int CLOSE_EVENT = 2;

    /** The point the details dialog shows; set once when its view is created. */
    private UserPoint details;

    public final RemoveUserPointUseCase removeUserPoint;
    public final MutableLiveData<Integer> mutableResult;
    public final MutableLiveData<Integer> result;

    public RemovePointViewModel(RemoveUserPointUseCase removeUserPointUseCase) {
        this.removeUserPoint = removeUserPointUseCase;
        // Result writes through mutableResult are seen through result because both name the same
        // holder.
        MutableLiveData<Integer> resultData = new MutableLiveData<>();
        this.mutableResult = resultData;
        this.result = resultData;
    }

    public void setArgDetails(UserPoint point) {
        this.details = point;
    }

    /** The event stream the details dialog observes (the same holder as result). */
    public LiveData<Integer> getResultLiveData() {
        return result;
    }

    /** Removes the point the dialog was opened with, then asks the dialog to close. */
    public void removePoint() {
        if (details != null) {
            removePoint(details.getName());
        }
    }

    /** Removes the stored point of this name (names are the points' keys) and closes the dialog. */
    public void removePoint(String name) {
        removeUserPoint.execute(name);
        mutableResult.setValue(CLOSE_EVENT);
    }

    /** The drawable of a point icon, as the list and the map show it. */
    public int getRes(PointIcon icon) {
        switch (icon) {
            case Bookmark:
                return R.drawable.ic_bookmark;
            case Star:
                return R.drawable.ic_star;
            case Heart:
                return R.drawable.ic_favorite;
            case Flag:
                return R.drawable.ic_flag;
            default:
                return R.drawable.ic_pin;
        }
    }
}
