package twilight;

/**
 * AppCompat's internal TwilightManager.TwilightState, as the copied NightModeReceiver caches its
 * last day/night result in it.
 */
public class TwilightState {
    /**
     * Both fields start at false and 0 until a result is cached.
     */
    public boolean isNight;
    public long nextUpdate;
}
