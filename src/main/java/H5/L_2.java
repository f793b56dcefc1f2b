package H5;

/**
 * A gRPC internal runnable target, as the copied TaskRunnable calls a.j() on it.
 */
public class L_2 {
    /**
     * Self-typed link: a.j() runs on the linked instance, which stays null until set.
     */
    public L_2 a;

    public void j() {
    }
}
