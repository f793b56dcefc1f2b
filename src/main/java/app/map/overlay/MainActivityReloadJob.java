/*
 * Coroutine body that refreshes the map of the main activity captured at construction. Each launch
 * goes through create, which copies the activity into a new instance. invoke then runs that
 * instance directly with Unit, so nothing suspends between the call and the refresh.
 */
package app.map.overlay;

import com.cytaza.rtknet2.presentation.ui.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MainActivityReloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainActivityReloadJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the activity and the new continuation carry over to
        // the fresh instance.
        return new MainActivityReloadJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainActivityReloadJob job = (MainActivityReloadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so refreshMap is reached only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.activity.refreshMap();
        return Unit.INSTANCE;
    }
}
