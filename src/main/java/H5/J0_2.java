package H5;

/**
 * A gRPC internal holder of a channel b, as the copied TaskRunnable reads it.
 */
public class J0_2 {
    /**
     * Null until assigned, so readers must check before calling through it.
     */
    public Q0_2 b;
}
