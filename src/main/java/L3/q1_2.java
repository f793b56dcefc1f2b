package L3;

import android.content.ComponentName;

/**
 * The measurement library's internal service client, as the copied TaskRunnable drives it: owner r.
 */
public class q1_2 {
    public Object r;

    public static void e1(q1_2 client, ComponentName name) {
    }

    public void L0() {
    }

    public void M0() {
    }

    public boolean Y0() {
        return false;
    }

    /**
     * Returns null for either flag value, so callers must handle missing metadata.
     */
    public V1_2 Z0(boolean withTimestamp) {
        return null;
    }

    public void c1(Runnable task) {
    }
}
