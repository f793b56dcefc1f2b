/*
 * Carries the suspended state of GeodetikaRepository.getCrsText. invokeSuspend records the outcome
 * in result and re-enters getCrsText with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWriteContinuation
    extends ContinuationImpl {
    public Object result;
    public int label;
    public final GeodetikaRepository owner;

    public CacheWriteContinuation(GeodetikaRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        // OR with the sign bit keeps the state index in the low 31 bits, so 2 becomes 0x80000002.
        label |=
            0x80000000;
        return owner
            .getCrsText(null, this);
    }
}
