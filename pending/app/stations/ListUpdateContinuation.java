package app.stations;

import androidx.lifecycle.z_2;

import java.util.List;

import K6.F_2;

import kotlinx.coroutines.M;

import r6.r_2;

/**
 * Coroutine body that hands items to owner.g in a single step, with no suspension point.
 */
public final class ListUpdateContinuation extends x6.i_2 implements F6.c_2 {

    public final z_2 owner;
    public final List items;

    public ListUpdateContinuation(z_2 owner, List items, v6.d_2 completion) {
        super(2, completion);

        this.owner = owner;
        this.items = items;
    }

    @Override
    public final v6.d_2 create(Object value, v6.d_2 completion) {

        return new ListUpdateContinuation(owner, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListUpdateContinuation) create((M) scope, (v6.d_2) completion)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        w6.a_2 state = w6.a_2.COROUTINE_SUSPENDED;

        F_2.v(value);

        z_2 update = this.owner;
        List newlist = this.items;
        update.g(newlist);

        return r_2.a;
    }
}
