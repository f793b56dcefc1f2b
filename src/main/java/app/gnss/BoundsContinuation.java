/*
 * Carries the suspended state of GgsStationRepository.getStationsInArea. Resuming stores the
 * outcome in result and calls that method again with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundsContinuation
    extends ContinuationImpl
{
    public Object result;
    public int label;
    public final GgsStationRepository owner;
    public GgsStationRepository caller;

    public BoundsContinuation(
            GgsStationRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        result =
            $result;
        label |=
            0x80000000;
        // Zero coordinates go in because the flagged label marks this as a resumption, not a fresh
        // area query.
        return owner
            .getStationsInArea(0.0d, 0.0d, 0.0d, 0.0d, this);
    }
}
