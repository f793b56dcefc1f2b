package H5;

import com.google.android.gms.internal.measurement.c_2;

/**
 * A gRPC internal retry task, as the copied TaskRunnable reads it: substream r, holder s.
 */
public class K1_2 {
    /**
     * Both fields start null and are only ever set from outside.
     */
    public M1_2 r;
    public c_2 s;
}
