/*
 * Coroutine body that calls refreshMap on the captured main activity and returns Unit. create
 * copies the activity into a new instance bound to the supplied continuation. invoke builds that
 * instance and runs its body at once, so the map is refreshed before invoke returns.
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

public final class MainActivityResumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainActivityResumeJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is copied; the scope object passed in is not stored anywhere.
        return new MainActivityResumeJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainActivityResumeJob job = (MainActivityResumeJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown from here, so the refresh below runs only on success.
        ResultKt.throwOnFailure(obj);
        this.activity.refreshMap();
        return Unit.INSTANCE;
    }
}
