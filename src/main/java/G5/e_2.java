package G5;

/**
 * A gRPC internal target the copied TaskRunnable calls m() on.
 */
public class e_2 {
    /**
     * The body is empty, so calling it has no effect at all.
     */
    public void m() {
    }
}
