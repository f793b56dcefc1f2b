/*
 * Coroutine body that parses a KML asset into a document and publishes it on the view model's
 * coordinate-system value. create copies the captured view model into a new instance for each
 * launch, and invoke runs it at once with Unit. The parse finishes before postValue is called, so
 * observers only ever receive a fully parsed document.
 */
package app.map.overlay;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kml.KmlDocument;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CoordSystemLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public CoordSystemLoadJob(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoordSystemLoadJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoordSystemLoadJob job = (CoordSystemLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            KmlDocument document = new KmlDocument();
            MainViewModel mainViewModel = this.viewModel;
            // The asset name is fixed. If the asset cannot be opened, open throws and the failure
            // leaves through the catch below without posting anything.
            InputStream open = mainViewModel.getApplication().getAssets().open("coord-sys-msk-c.kml");
            document.parse(open);
            mainViewModel.getCoordSystem().postValue(document);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including checked I/O errors, is rethrown unchanged rather than
            // wrapped, so callers see its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
