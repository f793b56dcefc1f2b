package app.concurrent;

import android.os.PowerManager;

/**
 * AppCompat's internal power-save check (AppCompatDelegateImpl.Api21Impl), as the copied
 * NightModeReceiver calls it.
 */
final class PowerSaveHelper {
    private PowerSaveHelper() {
    }

    /**
     * PowerManager.isPowerSaveMode exists from API 21 on.
     */
    static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
