/*
 * Carries the suspended state of WeatherRepositoryImpl.getDailyWeather. invokeSuspend stores the
 * delivered value or failure in result and calls getDailyWeather again with this object.
 */
package app.gnss;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSaveContinuation
    extends ContinuationImpl
{
    public final WeatherRepositoryImpl
    owner;

    public Object result;

    public int label;

    public WeatherRepositoryImpl
    caller;

    public ConfigSaveContinuation(final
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
        // The sign bit is set with OR so that the low bits, the state index, survive: 3 becomes
        // 0x80000003.
        label |=
            0x80000000;
        return owner
            .getDailyWeather(null, this);
    }
}
