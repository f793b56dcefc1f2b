/*
 * Coroutine body that passes one station and a boolean to the view model's favouriteUseCase and
 * completes with Unit. invoke builds a fresh instance through create for the given completion and
 * runs it straight away, without suspending.
 */
package app.stations;

import kotlin.ResultKt;

import com.cytaza.rtknet2.domain.models.BaseStations;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StationExecuteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseStationsViewModel owner;
    public final BaseStations stations;
    public final boolean flag;

    public StationExecuteContinuation(BaseStationsViewModel owner, BaseStations stations, boolean flag, Continuation completion) {
        super(2, completion);

        this.owner = owner;
        this.stations = stations;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The captured station and flag carry over into the new instance; the incoming value is
        // ignored.
        BaseStations copiedStations = this.stations;
        boolean copiedFlag = this.flag;
        return new StationExecuteContinuation(this.owner, copiedStations, copiedFlag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StationExecuteContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown here, so execute is never called in that case.
        ResultKt.throwOnFailure(value);

        // Runs within this body with its result ignored; any exception from execute propagates out
        // of invokeSuspend.
        this.owner.favouriteUseCase.execute(this.stations, this.flag);

        return Unit.INSTANCE;
    }
}
