package app.ui.point;

import K6.F_2;

import com.cytaza.rtknet2.domain.models.UserPoint;

import F6.c_2;
import kotlinx.coroutines.M;
import r6.r_2;
import v6.d_2;
import w6.a_2;
import x6.i_2;

import java.util.List;

public final class LoadPointsCoroutine extends i_2 implements c_2 {

    public final PointListViewModel viewModel;

    @Override
    public d_2 create(Object value, d_2 continuation) {
        return new LoadPointsCoroutine(viewModel, continuation);
    }

    public LoadPointsCoroutine(PointListViewModel viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance bound to the given continuation and starts it
        // with the unit value.
        return ((LoadPointsCoroutine) create((M) scope, (d_2) continuation)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<UserPoint> list;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Checks the incoming result before continuing, as the coroutine resume contract requires.
        F_2.v(result);
        PointListViewModel viewModel = this.viewModel;
        // Loads the points synchronously inside the coroutine, then publishes the list to every
        // observer of points.
        list = viewModel.getUserPoints.execute();
        viewModel.mutablePoints.g(list);
        return r_2.a;
    }
}
