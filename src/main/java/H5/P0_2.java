package H5;

/**
 * A gRPC internal holder of a subchannel i, as the copied TaskRunnable reads it.
 */
public class P0_2 {
    /**
     * Untyped and null until assigned, so callers must cast it on read.
     */
    public Object i;
}
