package app.stations;

import K6.F_2;

import com.cytaza.rtknet2.domain.models.BaseStations;

import kotlinx.coroutines.M;

import r6.r_2;

/**
 * Coroutine body that passes stations and flag to the owner's favouriteUseCase; it has no
 * suspension point, so it finishes in one call.
 */
public final class StationExecuteContinuation extends x6.i_2 implements F6.c_2 {

    public final BaseStationsViewModel owner;
    public final BaseStations stations;
    public final boolean flag;

    public StationExecuteContinuation(BaseStationsViewModel owner, BaseStations stations, boolean flag, v6.d_2 completion) {
        super(2, completion);

        this.owner = owner;
        this.stations = stations;
        this.flag = flag;
    }

    @Override
    public final v6.d_2 create(Object value, v6.d_2 completion) {
        BaseStations copiedStations = this.stations;
        boolean copiedFlag = this.flag;
        return new StationExecuteContinuation(this.owner, copiedStations, copiedFlag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StationExecuteContinuation) create((M) scope, (v6.d_2) completion)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        w6.a_2 state = w6.a_2.COROUTINE_SUSPENDED;

        F_2.v(value);

        this.owner.favouriteUseCase.execute(this.stations, this.flag);

        return r_2.a;
    }
}
