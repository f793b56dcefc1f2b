/*
 * Coroutine body that runs the view model's user-points use case and posts the result to its
 * load-result value. Each launch gets a fresh instance from create that holds the same view model,
 * and invoke runs it immediately with Unit.
 */
package app.map.overlay;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlin.ResultKt;

public final class ExecuteTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ExecuteTaskJob(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecuteTaskJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExecuteTaskJob job = (ExecuteTaskJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // execute runs synchronously on the coroutine's thread, and its return value is posted
        // without any check. If execute throws, nothing is posted.
        mainViewModel.getLoadResult().postValue(mainViewModel.getUserPointsUseCase().execute());
        return Unit.INSTANCE;
    }
}
