/*
 * Coroutine body whose only work is to call refreshMap on the captured main activity. create
 * builds a fresh instance for each launch with the same activity, and invoke runs it immediately
 * with Unit as the resumed value. The refresh therefore completes inside the invoke call itself.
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

public final class MainActivityRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
        MainActivityRefreshJob job = (MainActivityRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown here, before the map is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.refreshMap();
        return Unit.INSTANCE;
    }
}
