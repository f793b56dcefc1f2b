package L3;

/**
 * A measurement library internal task on a service client (it runs nothing here), as the copied
 * TaskRunnable builds it.
 */
public class i1_2 implements Runnable {
    /**
     * Ignores the client and the kind; run() does nothing when scheduled.
     */
    public i1_2(q1_2 client, int kind) {
    }

    @Override
    public void run() {
    }
}
