package app.adminlogin;

import com.cytaza.rtknet2.domain.models.Settings;

import java.util.List;

import continuation.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.M;
import coroutines.SuspendLambda;
import runtime.CoroutineUtils;
import unit.UnitObject;

/**
 * Empties the stored admin login history, saves the settings and publishes the list.
 */
public final class ClearSearchHistoryCoroutine extends SuspendLambda implements Function2 {
    public final AdminLoginViewModel viewModel;

    public ClearSearchHistoryCoroutine(AdminLoginViewModel adminLoginViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adminLoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSearchHistoryCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and always returns Unit. Nothing suspends.
        ClearSearchHistoryCoroutine coroutine = (ClearSearchHistoryCoroutine) create((M) obj, (Continuation) obj2);
        UnitObject unit = UnitObject.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        CoroutineUtils.throwOnFailure(obj);
        AdminLoginViewModel viewModel = this.viewModel;
        Settings settings = viewModel.getSettingsUseCase.execute();
        List<String> adminSearchedLogins = settings.getAdminSearchedLogins();
        // A null history is left null. Settings are still saved, and null is published.
        if (adminSearchedLogins != null) {
            adminSearchedLogins.clear();
        }

        viewModel.saveSettingsUseCase.execute(settings);

        // Published only after saving, so observers see what was persisted.
        viewModel.mutableSearchedLogins.update(settings.getAdminSearchedLogins());
        return UnitObject.INSTANCE;
    }
}
