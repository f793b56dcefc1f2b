package app.gnss;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackLoadContinuation
    extends ContinuationImpl
{
    public final GeodetikaRepository owner;
    public Object result;
    public int label;
    public GeodetikaRepository caller;

    public TrackLoadContinuation(
            GeodetikaRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes getCoordinateSystems with this object. The top bit of label marks a resumption
     * rather than a fresh call.
     */
    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        label |=
            0x80000000;
        return owner
            .getCoordinateSystems(this);
    }
}
