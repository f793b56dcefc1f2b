package H5;

/**
 * A gRPC internal target the copied TaskRunnable calls k() on.
 */
public class R1_2 {
    /**
     * The body is empty, so calls have no effect and cannot throw.
     */
    public void k() {
    }
}
