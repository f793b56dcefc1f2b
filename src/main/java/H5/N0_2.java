package H5;

/**
 * A gRPC internal holder of a channel d, as the copied TaskRunnable reads it.
 */
public class N0_2 {
    /**
     * Starts null, so calling through d before assignment throws a NullPointerException.
     */
    public Q0_2 d;
}
