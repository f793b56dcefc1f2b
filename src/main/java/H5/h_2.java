package H5;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * gRPC's internal AtomicBackoff, as the copied TaskRunnable raises it: name a, value b, logger c.
 */
public class h_2 {
    public static final Logger c = Logger.getLogger(h_2.class.getName());

    public Object a;
    /**
     * Final per instance; it starts at zero and updates atomically across threads.
     */
    public final AtomicLong b = new AtomicLong();
}
