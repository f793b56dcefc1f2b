package app.concurrent;

/**
 * AppCompat's internal TwilightCalculator, as the copied NightModeReceiver reads it: one shared
 * instance, a day/night state and sunrise/sunset times, -1 while unknown. It computes nothing.
 */
final class SunCalculator {
    static SunCalculator instance;

    int state;
    long sunrise = -1;
    long sunset = -1;

    /**
     * Does nothing, so state stays 0 and both times stay -1.
     */
    void calculate(long time, double latitude, double longitude) {
    }
}
