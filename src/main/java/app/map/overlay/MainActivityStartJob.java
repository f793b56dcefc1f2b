/*
 * Coroutine body that refreshes the map of the main activity captured at construction. create
 * makes a new instance for each launch that holds the same activity and the given completion.
 * invoke runs it on the spot with Unit, so the refresh happens synchronously within invoke.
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

public final class MainActivityStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainActivityStartJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is dropped; the new job keeps the activity and uses completion as its
        // continuation.
        return new MainActivityStartJob(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        MainActivityStartJob job = (MainActivityStartJob) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, so refreshMap is reached only on success.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        mainActivity.refreshMap();
        return Unit.INSTANCE;
    }
}
