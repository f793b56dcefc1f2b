package H5;

/**
 * gRPC's internal delayed transport, as the copied TaskRunnable resets it.
 */
public class O_2 {
    /**
     * Accepts any picker, null included, and does nothing with it.
     */
    public void g(Object picker) {
    }
}
