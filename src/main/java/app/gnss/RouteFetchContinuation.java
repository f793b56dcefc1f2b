/*
 * Carries the suspended state of GeodetikaRepository.getAdmins. Resuming keeps the outcome in
 * result and re-enters getAdmins with this object.
 */
package app.gnss;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteFetchContinuation
    extends ContinuationImpl
{
    public final GeodetikaRepository owner;
    public Object result;
    public int label;
    public GeodetikaRepository caller;

    public RouteFetchContinuation(
            GeodetikaRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        // The sign bit marks a resumption while the low bits keep the state, so 1 becomes
        // 0x80000001.
        label |=
            0x80000000;
        return owner
            .getAdmins(this);
    }
}
