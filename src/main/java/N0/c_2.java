package N0;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A library-internal weak reference, as the copied TaskRunnable takes it from a ReferenceQueue.
 */
public class c_2 extends WeakReference<Object> {
    /**
     * Once the referent is cleared, this reference is enqueued on the given queue.
     */
    public c_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
