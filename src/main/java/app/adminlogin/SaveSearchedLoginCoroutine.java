/*
 * Records a login at the front of the admin search history kept in Settings, saves the settings
 * and posts the updated list through the view model's LiveData. invoke builds a fresh instance
 * through create and runs invokeSuspend, which finishes in one pass without suspending.
 */
package app.adminlogin;

import com.cytaza.rtknet2.domain.models.Settings;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SaveSearchedLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdminLoginViewModel viewModel;
    public final String login;

    public SaveSearchedLoginCoroutine(AdminLoginViewModel adminLoginViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adminLoginViewModel;
        this.login = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSearchedLoginCoroutine(this.viewModel, this.login, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSearchedLoginCoroutine coroutine = (SaveSearchedLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(obj);
        AdminLoginViewModel viewModel = this.viewModel;
        Settings settings = viewModel.getSettingsUseCase.execute();
        List<String> adminSearchedLogins = settings.getAdminSearchedLogins();
        String str = this.login;
        // Move the login to the front of the history
        if (adminSearchedLogins != null && adminSearchedLogins.contains(str)) {
            // Removing an existing copy first stops duplicates: history [b, a, c] with login a
            // becomes [b, c], then [a, b, c].
            List<String> adminSearchedLogins2 = settings.getAdminSearchedLogins();
            if (adminSearchedLogins2 != null) {
                adminSearchedLogins2.remove(str);
            }
        }
        // With no list in the settings nothing is recorded, yet the settings are still saved and
        // the getter's value is posted.
        List<String> adminSearchedLogins3 = settings.getAdminSearchedLogins();
        if (adminSearchedLogins3 != null) {
            adminSearchedLogins3.add(0, str);
        }

        viewModel.saveSettingsUseCase.execute(settings);

        // postValue delivers the list to observers on the main thread, so this may run on a
        // background thread.
        viewModel.mutableSearchedLogins.postValue(settings.getAdminSearchedLogins());
        return Unit.INSTANCE;
    }
}
