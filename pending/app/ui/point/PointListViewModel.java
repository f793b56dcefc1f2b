package app.ui.point;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase;
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase;
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase;
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase;

public final class PointListViewModel extends ViewModel {
    public final RemoveUserPointUseCase removeUserPoint;
    public final GetUserPointsUseCase getUserPoints;
    public final GetLocalizationPointsUseCase getLocalizationPoints;
    public final SaveUserPointUseCase saveUserPoint;
    public final z_2 mutablePoints;
    public final z_2 points;

    /**
     * Keeps the four use cases for removing, listing, localizing and saving points; only
     * getUserPoints is used by the shown loading coroutine.
     */
    public PointListViewModel(RemoveUserPointUseCase removeUserPointUseCase, GetUserPointsUseCase getUserPointsUseCase, GetLocalizationPointsUseCase getLocalizationPointsUseCase, SaveUserPointUseCase saveUserPointUseCase) {
        this.removeUserPoint = removeUserPointUseCase;
        this.getUserPoints = getUserPointsUseCase;
        this.getLocalizationPoints = getLocalizationPointsUseCase;
        this.saveUserPoint = saveUserPointUseCase;
        // points and mutablePoints share one holder, so the list that LoadPointsCoroutine sets is
        // what observers of points receive.
        z_2 pointsData = new z_2();
        this.mutablePoints = pointsData;
        this.points = pointsData;
    }
}
