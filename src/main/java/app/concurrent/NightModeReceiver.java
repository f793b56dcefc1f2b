/*
 * Supplies a day/night mode to the owner in one of two variants chosen by the constructor. Variant
 * 0 follows the system power-save mode. Variant 1 estimates night from sunrise and sunset at the
 * device's last known location and caches the answer in a TwilightState. getIntentFilter lists
 * each variant's broadcasts, computeNightMode returns 2 for night and 1 for day, and refresh asks
 * the owner to reapply day/night.
 */
package app.concurrent;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

import nightmode.NightModeTracker;
import androidx.core.content.PermissionChecker;
import twilight.TwilightState;

public final class NightModeReceiver extends NightModeTracker {
    /**
     * 0 or 1, set by whichever constructor ran; every switch below treats anything other than 0 as
     * the twilight variant.
     */
    public final int variant;
    public final DelegateOwner owner;
    /**
     * PowerManager for variant 0 and the twilight source for variant 1; the switches cast it back
     * according to the variant.
     */
    public final Object payload;

    public NightModeReceiver(DelegateOwner delegateOwner, Context context) {
        super(delegateOwner);
        this.variant = 0;
        this.owner = delegateOwner;
        this.payload = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public NightModeReceiver(DelegateOwner delegateOwner, com.google.android.gms.internal.measurement.c_2 source) {
        super(delegateOwner);
        this.variant = 1;
        this.owner = delegateOwner;
        this.payload = source;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        switch (this.variant) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                // TIME_TICK is sent every minute, alongside clock and time-zone changes.
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public final int computeNightMode() {
        switch (this.variant) {
            case 0:
                // Power-save mode being on counts as night.
                return PowerSaveHelper.isPowerSaveMode((PowerManager) this.payload) ? 2 : 1;
            default:
                com.google.android.gms.internal.measurement.c_2 source = (com.google.android.gms.internal.measurement.c_2) this.payload;
                TwilightState state = (TwilightState) source.t;
                // A cached result is reused until its nextUpdate time, and no location lookup
                // happens before then.
                if (state.nextUpdate > System.currentTimeMillis()) {
                    return state.isNight ? 2 : 1;
                }
                Context context = (Context) source.r;
                boolean isNight = false;
                int coarsePermission = PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                LocationManager locationManager = (LocationManager) source.s;
                Location networkLocation;
                // A PermissionChecker result of 0 means granted; without coarse permission the
                // network fix stays null.
                if (coarsePermission == 0) {
                    try {
                        networkLocation = locationManager.isProviderEnabled("network") ? locationManager.getLastKnownLocation("network") : null;
                    } catch (Exception e) {
                        Log.d("TwilightManager", "Failed to get last known location", e);
                        networkLocation = null;
                    }
                } else {
                    networkLocation = null;
                }
                Location gpsLocation = null;
                if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    try {
                        if (locationManager.isProviderEnabled("gps")) {
                            gpsLocation = locationManager.getLastKnownLocation("gps");
                        }
                    } catch (Exception e) {
                        Log.d("TwilightManager", "Failed to get last known location", e);
                    }
                }
                // Prefer the newer of the two fixes
                Location location;
                if (gpsLocation == null || networkLocation == null) {
                    location = gpsLocation != null ? gpsLocation : networkLocation;
                } else {
                    location = gpsLocation.getTime() > networkLocation.getTime() ? gpsLocation : networkLocation;
                }
                if (location != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (SunCalculator.instance == null) {
                        SunCalculator.instance = new SunCalculator();
                    }
                    SunCalculator calculator = SunCalculator.instance;
                    // 86400000 ms is one day. The calculator keeps only the results of its last
                    // call, so the sunrise, sunset and state read below come from today's call,
                    // and a state of 1 marks night.
                    calculator.calculate(currentTimeMillis - 86400000, location.getLatitude(), location.getLongitude());
                    calculator.calculate(currentTimeMillis, location.getLatitude(), location.getLongitude());
                    if (calculator.state == 1) {
                        isNight = true;
                    }
                    long sunrise = calculator.sunrise;
                    long sunset = calculator.sunset;
                    // Only tomorrow's sunrise is taken from this call.
                    calculator.calculate(currentTimeMillis + 86400000, location.getLatitude(), location.getLongitude());
                    long tomorrowSunrise = calculator.sunrise;
                    if (sunrise == -1 || sunset == -1) {
                        // If either time is -1, the next check is simply 12 hours (43200000 ms)
                        // ahead.
                        currentTimeMillis += 43200000;
                    } else {
                        // Re-check one minute after the next sunrise or sunset
                        if (currentTimeMillis > sunset) {
                            sunrise = tomorrowSunrise;
                        } else if (currentTimeMillis > sunrise) {
                            sunrise = sunset;
                        }
                        // Example: with sunrise 06:00, sunset 19:00 and now 14:00, the sunset is
                        // picked, so the next check is at 19:01. After 19:00 it is tomorrow's
                        // sunrise plus one minute, and before 06:00 it is today's sunrise plus one
                        // minute.
                        currentTimeMillis = 60000 + sunrise;
                    }
                    state.isNight = isNight;
                    // The cache is written only here. The fallback path leaves it untouched, so
                    // every call made without a location looks the location up again.
                    state.nextUpdate = currentTimeMillis;
                } else {
                    Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                    // Field 11 is Calendar.HOUR_OF_DAY, from 0 to 23.
                    int hour = Calendar.getInstance().get(11);
                    // Without a location, night is taken as 22:00 to 06:00
                    if (hour < 6 || hour >= 22) {
                        isNight = true;
                    }
                }
                if (!isNight) {
                    return 1;
                }
                return 2;
        }
    }

    @Override
    public final void refresh() {
        switch (this.variant) {
            case 0:
                // Both variants respond the same way, asking the owner to reapply day/night.
                this.owner.applyDayNight(true, true);
                return;
            default:
                this.owner.applyDayNight(true, true);
                return;
        }
    }
}
