package L3;

/**
 * A measurement library internal task sending app metadata (it runs nothing here), as the copied
 * TaskRunnable builds it.
 */
public class m1_2 implements Runnable {
    /**
     * Z0 returns null, so the metadata may be null; it is ignored anyway.
     */
    public m1_2(q1_2 client, V1_2 metadata, int kind) {
    }

    @Override
    public void run() {
    }
}
