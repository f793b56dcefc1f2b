package app.ui.point;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase;

public final class RemovePointViewModel extends ViewModel {
    public final RemoveUserPointUseCase removeUserPoint;
    public final z_2 mutableResult;
    public final z_2 result;

    public RemovePointViewModel(RemoveUserPointUseCase removeUserPointUseCase) {
        this.removeUserPoint = removeUserPointUseCase;
        // Result writes through mutableResult are seen through result because both name the same
        // holder.
        z_2 resultData = new z_2();
        this.mutableResult = resultData;
        this.result = resultData;
    }
}
