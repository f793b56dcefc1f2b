package H5;

/**
 * A gRPC internal runnable target, as the copied TaskRunnable calls e.f() on it.
 */
public class S_2 {
    /**
     * Self-typed link: e.f() runs on the linked instance, which stays null until set.
     */
    public S_2 e;

    public void f() {
    }
}
