package L3;

/**
 * The measurement library's internal frontend, as the copied TaskRunnable reads it: owner r, pending task C.
 */
public class W0_2 {
    public Object r;
    /**
     * The pending task is null when there is none, so check before cancelling it.
     */
    public o_2 C;

    public void L0() {
    }

    public void M0() {
    }
}
