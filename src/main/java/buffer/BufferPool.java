package buffer;

import pool.BasePool;

public final class BufferPool extends BasePool {
    /**
     * Process-wide pool created with a size of 8.
     */
    public static final BufferPool DEFAULT = new BufferPool(8);

    public BufferPool(int size) {
        super(size);
    }
}
