package R;

import java.util.WeakHashMap;

/**
 * AndroidX core's internal ViewCompat map, as the copied TaskRunnable reads it.
 */
public class N_2 {
    /**
     * Weak keys, so an entry vanishes once its key is otherwise unreachable.
     */
    public static WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
