/*
 * Carries the suspended state of GeodetikaRepository.refreshDealersAndOffices. invokeSuspend saves
 * the outcome in result and re-enters that method with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation
    extends ContinuationImpl
{
    public final GeodetikaRepository owner;
    public Object result;
    public int label;
    public GeodetikaRepository caller;

    public SettingsContinuation(
            GeodetikaRepository owner, Continuation completion) {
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
        // Handing over this flagged object makes the call continue from its saved state instead of
        // starting again.
        return owner
            .refreshDealersAndOffices(this);
    }
}
