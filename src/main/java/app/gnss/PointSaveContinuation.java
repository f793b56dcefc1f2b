/*
 * Carries the suspended state of GeodetikaRepository.getOffices. invokeSuspend saves the outcome
 * in result and calls getOffices again with this object.
 */
package app.gnss;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class PointSaveContinuation
    extends ContinuationImpl
{
    public Object result;
    public int label;
    public final GeodetikaRepository call;
    public List companion;
    public GeodetikaRepository caller;

    public PointSaveContinuation(
        GeodetikaRepository owner, ContinuationImpl completion) {
        super(completion);
        call = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        result =
            $result;
        // OR leaves the state index in the low bits and adds the resumption flag: 2 becomes
        // 0x80000002.
        label |=
            0x80000000;
        return call
            .getOffices(this);
    }
}
