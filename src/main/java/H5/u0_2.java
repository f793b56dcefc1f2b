package H5;

import java.util.concurrent.Executor;

/**
 * gRPC's internal subchannel, as the copied TaskRunnable reads it: transports q and r, executor k.
 */
public class u0_2 {
    public Object q;
    public Y0_2 r;
    /**
     * Null until assigned, so submitting work to it before then throws.
     */
    public Executor k;
}
