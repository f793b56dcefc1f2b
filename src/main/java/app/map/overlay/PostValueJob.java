/*
 * Coroutine body that publishes a geographic point on the view model's tap-point value. create
 * copies the view model and the point into a fresh instance for each launch. invoke runs it
 * immediately with Unit as the resumed value.
 */
package app.map.overlay;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.osmdroid.util.GeoPoint;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostValueJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoPoint coordinates;
    public final MainViewModel viewModel;

    public PostValueJob(MainViewModel mainViewModel, GeoPoint coordinates, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.coordinates = coordinates;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostValueJob(this.viewModel, this.coordinates, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostValueJob job = (PostValueJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The point is passed to postValue as it was given, with no null check or conversion.
        this.viewModel.getTapPointLive().postValue(this.coordinates);
        return Unit.INSTANCE;
    }
}
