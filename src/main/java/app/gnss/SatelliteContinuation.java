/*
 * Carries the suspended state of SatelliteRepository.loadSatellites. Resuming stores the outcome
 * in result and re-enters loadSatellites with this object.
 */
package app.gnss;

import com.cytaza.rtknet2.domain.models.SatelliteCategory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SatelliteContinuation
    extends ContinuationImpl
{
    public final SatelliteRepository owner;
    public Object result;
    public int label;
    public SatelliteRepository caller;
    public SatelliteCategory category;

    public SatelliteContinuation(
            SatelliteRepository owner, ContinuationImpl completion) {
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
        // Both arguments are null because the flagged label marks this as a resumption of the
        // earlier call, not a new request.
        return owner
            .loadSatellites(null, null, this);
    }
}
