/*
 * Coroutine body that publishes a captured list to a MutableLiveData; create makes a fresh copy
 * bound to a new completion, and invoke runs it at once without suspending.
 */
package app.stations;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableLiveData owner;
    public final List items;

    public ListUpdateContinuation(MutableLiveData owner, List items, Continuation completion) {
        // Arity 2 matches the scope-and-completion pair that invoke receives.
        super(2, completion);

        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new ListUpdateContinuation(owner, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value carries a failure, before any update happens.
        ResultKt.throwOnFailure(value);

        MutableLiveData update = this.owner;
        List newlist = this.items;
        // LiveData.setValue must run on the main thread, so this coroutine needs a main
        // dispatcher.
        update.setValue(newlist);

        return Unit.INSTANCE;
    }
}
