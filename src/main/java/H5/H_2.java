package H5;

/**
 * gRPC's internal kind-switched runnable, as the copied TaskRunnable builds and reads it: kind q, targets
 * r and s.
 */
public class H_2 implements Runnable {
    public final int q;
    public Object r;
    public Object s;

    public H_2(int q, Object r, Object s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }

    /**
     * Does nothing for any kind q, and the targets r and s go unused.
     */
    @Override
    public void run() {
    }
}
