package H5;

/**
 * gRPC's internal stream state, as the copied TaskRunnable reads it: counter C.
 */
public class b1 {
    public long C;

    /**
     * Always false, so callers waiting for it never see true.
     */
    public boolean e0() {
        return false;
    }

    public void d0() {
    }
}
