package app.map.overlay;

import continuations.Continuation;
import functions.Function2;
import geo.Coordinates;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import lambdas.SuspendLambda;
import support.CoroutineUtils;
import units.UnitObject;

/**
 * Publishes a fixed set of coordinates as the selected location.
 */
public final class PostValueJob extends SuspendLambda implements Function2 {
    public final Coordinates coordinates;
    public final MainViewModel viewModel;

    public PostValueJob(MainViewModel mainViewModel, Coordinates coordinates, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.coordinates = coordinates;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coordinates are passed through to each new instance, so every run posts the same
        // value.
        return new PostValueJob(this.viewModel, this.coordinates, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostValueJob job = (PostValueJob) create((CoroutineScope) obj, (Continuation) obj2);
        UnitObject unit = UnitObject.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(obj);
        // Posted rather than set, so it is safe to call off the main thread.
        this.viewModel.selectedCoordinates.post(this.coordinates);
        return UnitObject.INSTANCE;
    }
}
