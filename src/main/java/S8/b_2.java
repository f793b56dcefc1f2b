package S8;

/**
 * A library-internal holder whose field s the copied TaskRunnable reads.
 */
public class b_2 {
    /**
     * Null until something assigns it; readers cast it to what they expect.
     */
    public Object s;
}
