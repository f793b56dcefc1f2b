/*
 * Thread-synchronized object pool with one shared default instance that holds at most eight
 * entries.
 */
package buffer;

import androidx.core.util.Pools;

public final class BufferPool extends Pools.SynchronizedPool<Object> {
    public static final BufferPool DEFAULT = new BufferPool(8);

    public BufferPool(int size) {
        super(size);
    }
}
