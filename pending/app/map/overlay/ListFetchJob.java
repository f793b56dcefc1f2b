package app.map.overlay;

import com.cytaza.rtknet2.domain.models.GGS;

import java.util.List;

import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import lambdas.SuspendLambda;
import support.CoroutineUtils;
import units.UnitObject;

/**
 * Coroutine body that fetches the GGS list and publishes it to observers.
 */
public final class ListFetchJob extends SuspendLambda implements Function2 {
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
        UnitObject unit = UnitObject.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Runs synchronously inside the coroutine; an exception here propagates and nothing is
        // posted.
        List<GGS> list = mainViewModel.ggsUseCase.execute();
        // Posting delivers the list to observers asynchronously, so this job can run off the main
        // thread.
        mainViewModel.ggsList.post(list);
        return UnitObject.INSTANCE;
    }
}
