package L3;

/**
 * A measurement library internal pending task, as the copied TaskRunnable cancels it.
 */
public class o_2 {
    /**
     * The body is empty, so cancelling twice, or cancelling a task never scheduled, has no effect.
     */
    public void a() {
    }
}
