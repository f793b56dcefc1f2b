package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation
    extends ContinuationImpl
{
    public final LoginRepository owner;
    public Object result;
    public int label;
    public LoginRepository caller;

    public LogoutContinuation(
            LoginRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes refreshNews with this object. Setting the top bit of label marks a resumption,
     * not a fresh call.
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
            .refreshNews(this);
    }
}
