/*
 * Carries the suspended state of LoginRepository.login. When the call resumes, invokeSuspend keeps
 * the delivered outcome in result and calls login again with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation
    extends ContinuationImpl
{
    public final LoginRepository owner;
    public Object result;
    public int label;
    public LoginRepository caller;

    public AuthContinuation(
            LoginRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    invokeSuspend(Object
                          $result) {
        this.result =
            $result;
        // OR keeps the low state bits and sets the sign bit, so 1 becomes 0x80000001 and marks a
        // resumption.
        label |=
            0x80000000;
        return owner
            .login(null, null, this);
    }
}
