package L3;

/**
 * The measurement library's internal engagement tracker, as the copied TaskRunnable flushes it; c is the
 * tracker itself.
 */
public class x1_2 {
    public x1_2 c;

    /**
     * Ignores all three arguments, so flushing has no effect.
     */
    public void a(boolean force, boolean skip, long time) {
    }

    public void a() {
    }
}
