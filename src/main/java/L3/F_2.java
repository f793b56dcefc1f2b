package L3;

/**
 * The measurement library's internal flag, as the copied TaskRunnable reads it: the value b, or the given
 * default while unset.
 */
public class F_2 {
    public Object b;

    /**
     * Returns b when it is set, else the fallback; for example, an unset flag with fallback 5
     * gives 5.
     */
    public Object a(Object fallback) {
        return b != null ? b : fallback;
    }
}
