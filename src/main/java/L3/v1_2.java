package L3;

import com.google.android.gms.internal.measurement.c_2;

/**
 * A measurement library internal background task, as the copied TaskRunnable reads it: holder s, times r
 * and e.
 */
public class v1_2 {
    /**
     * Both times start at zero, and the holder starts null.
     */
    public c_2 s;
    public long r;
    public long e;
}
