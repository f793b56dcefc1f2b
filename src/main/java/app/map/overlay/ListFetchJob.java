/*
 * Coroutine body that fetches the GGS list through the view model's use case and publishes it on
 * the view model's GGS list value. create gives each launch a fresh instance that holds the same
 * view model, and invoke runs it straight away with Unit as the resumed value.
 */
package app.map.overlay;

import com.cytaza.rtknet2.domain.models.GGS;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ListFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ListFetchJob(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListFetchJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListFetchJob job = (ListFetchJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // The fetch is synchronous inside this body, so the post below happens only after execute
        // returns. If execute throws, nothing is posted.
        List<GGS> list = mainViewModel.getGgsFromRepoUseCase().execute();
        mainViewModel.getGgsList().postValue(list);
        return Unit.INSTANCE;
    }
}
