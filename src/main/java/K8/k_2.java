package K8;

import java.util.concurrent.atomic.AtomicReference;

/**
 * osmdroid's internal tile downloader, as the copied TaskRunnable reads its tile source.
 */
public abstract class k_2 extends p_2 {
    /**
     * Final reference that starts null; swap the tile source atomically across threads.
     */
    public final AtomicReference<Object> f = new AtomicReference<>();
}
