package Q3;

/**
 * Play services' internal cancellation listener, as the copied TaskRunnable notifies it.
 */
public interface c_2 {
    /**
     * Takes no arguments, so listeners cannot tell which task was cancelled.
     */
    void b();
}
