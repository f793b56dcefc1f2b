/*
 * Carries the suspended state of BaseStationRepository.refreshStations. Resuming stores the
 * delivered value or failure in result and calls refreshStations again with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStopContinuation
    extends ContinuationImpl
{
    public final BaseStationRepository owner;
    public Object result;
    public int label;
    public BaseStationRepository caller;

    public SessionStopContinuation(
            BaseStationRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        // OR keeps the state index and sets the sign bit, so 2 becomes 0x80000002 and the call
        // reads as resumed.
        label |=
            0x80000000;
        return owner
            .refreshStations(this);
    }
}
