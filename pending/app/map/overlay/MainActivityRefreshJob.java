package app.map.overlay;

import com.cytaza.rtknet2.presentation.ui.MainActivity;

import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import lambdas.SuspendLambda;
import support.CoroutineUtils;
import units.UnitObject;

/**
 * Coroutine body that refreshes the main activity UI once, with no suspension point.
 */
public final class MainActivityRefreshJob extends SuspendLambda implements Function2 {
    public final MainActivity activity;

    public MainActivityRefreshJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityRefreshJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver must be a CoroutineScope and the second argument a Continuation, or the
        // casts throw.
        MainActivityRefreshJob job = (MainActivityRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        UnitObject unit = UnitObject.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This value is unused; the body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so the UI is not refreshed after an
        // error.
        CoroutineUtils.checkResult(obj);
        this.activity.refreshUi();
        return UnitObject.INSTANCE;
    }
}
