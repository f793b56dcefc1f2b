package h5;

/**
 * A holder of one shared value (here the AtomicLong a failed task's bits are written back to).
 */
public class f_2 {
    public Object t;
    public Object s;

    /**
     * Only t is set here, so s starts null.
     */
    public f_2(Object t) {
        this.t = t;
    }

    /** Takes one reference the cleaner removed from its queue (s); nothing is done with it here. */
    public void q(N0.c_2 reference) {
    }
}
