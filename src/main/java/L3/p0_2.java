package L3;

/**
 * The measurement library's internal worker, as the copied TaskRunnable hands it a task.
 */
public class p0_2 {
    /**
     * Drops the task without running it, so nothing is ever queued.
     */
    public void V0(Runnable task) {
    }
}
