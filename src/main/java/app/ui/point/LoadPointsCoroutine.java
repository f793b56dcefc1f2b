/*
 * Coroutine body that reads the user's points and publishes them to a PointListViewModel. create
 * builds a fresh instance for each launch, invoke runs it once with Unit, and invokeSuspend does
 * the work without ever suspending.
 */
package app.ui.point;

import kotlin.ResultKt;

import com.cytaza.rtknet2.domain.models.UserPoint;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class LoadPointsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PointListViewModel viewModel;

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LoadPointsCoroutine(viewModel, continuation);
    }

    public LoadPointsCoroutine(PointListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPointsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<UserPoint> list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any point is read.
        ResultKt.throwOnFailure(result);
        PointListViewModel viewModel = this.viewModel;
        list = viewModel.getUserPoints.execute();
        // setValue works only on the main thread, so this coroutine must be started on the main
        // dispatcher.
        viewModel.mutablePoints.setValue(list);
        return Unit.INSTANCE;
    }
}
