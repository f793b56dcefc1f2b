/*
 * Carries the suspended state of BaseStationRepository.loadFallbackStations. invokeSuspend keeps
 * the outcome in result and calls that method again with this object.
 */
package app.gnss;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStartContinuation
    extends ContinuationImpl
{
    public final BaseStationRepository owner;
    public Object result;
    public int label;
    public BaseStationRepository caller;

    public SessionStartContinuation(
            BaseStationRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        label |=
            0x80000000;
        // The null argument goes in because the flagged label marks this as a resumption, not a
        // fresh load.
        return owner
            .loadFallbackStations(null, this);
    }
}
