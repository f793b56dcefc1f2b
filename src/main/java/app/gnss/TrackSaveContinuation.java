package app.gnss;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackSaveContinuation
    extends ContinuationImpl
{
    public final GeodetikaRepository owner;
    public Object result;
    public int label;
    public GeodetikaRepository caller;

    public TrackSaveContinuation(
            GeodetikaRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes getHiveBases with this object. Setting the top bit of label marks a resumption, not
     * a fresh call.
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
            .getHiveBases(this);
    }
}
