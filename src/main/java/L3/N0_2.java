package L3;

/**
 * A measurement library internal task on the frontend (it runs nothing here), as the copied TaskRunnable
 * starts it on a thread.
 */
public class N0_2 implements Runnable {
    /**
     * Ignores the frontend and the kind, and run() does nothing.
     */
    public N0_2(W0_2 frontend, int kind) {
    }

    @Override
    public void run() {
    }
}
