package app.map.overlay;

import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import lambdas.SuspendLambda;
import units.UnitObject;

import support.CoroutineUtils;

/**
 * Coroutine body that runs the load use case and posts its result.
 */
public final class ExecuteTaskJob extends SuspendLambda implements Function2 {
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
        UnitObject unit = UnitObject.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(obj);
        MainViewModel mainViewModel = this.viewModel;
        // The use case runs on whatever dispatcher launched this job, and its result is posted,
        // not set, so observers get it asynchronously.
        mainViewModel.loadResult.post(mainViewModel.loadUseCase.execute());
        return UnitObject.INSTANCE;
    }
}
