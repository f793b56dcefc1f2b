package I5;

import java.util.concurrent.Executor;

/**
 * gRPC okhttp's internal transport, as the copied TaskRunnable starts it: executor o, task t, lock k.
 */
public class n_2 {
    public Executor o;
    public Runnable t;
    /**
     * A final lock object, so every synchronized block on k shares one monitor.
     */
    public final Object k = new Object();
    public int C;

    public void u() {
    }
}
