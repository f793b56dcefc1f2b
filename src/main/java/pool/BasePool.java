package pool;

import androidx.core.util.Pools;

/**
 * A thread-safe pool of at most the given number of objects.
 */
public class BasePool extends Pools.SynchronizedPool<Object> {
    public BasePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
