package h5;

/**
 * A holder of one shared value (here the AtomicLong a failed task's bits are written back to).
 */
public class f_2 {
    public Object t;

    public f_2(Object t) {
        this.t = t;
    }
}
