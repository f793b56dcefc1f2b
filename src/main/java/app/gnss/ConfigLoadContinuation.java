/*
 * Carries the suspended state of WeatherRepositoryImpl.getCurrentWeather. Resuming keeps the
 * outcome in result and calls getCurrentWeather again with this object as its continuation.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation
    extends ContinuationImpl
{
    public final WeatherRepositoryImpl
    owner;

    public Object result;

    public int label;

    public WeatherRepositoryImpl
    caller;

    public ConfigLoadContinuation(final
                           WeatherRepositoryImpl owner,
                           final Continuation
                                       completion) {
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
        // The null argument goes in because the set sign bit of label marks this as a resumption
        // of the earlier call, not a new request.
        return owner
            .getCurrentWeather(null, this);
    }
}
