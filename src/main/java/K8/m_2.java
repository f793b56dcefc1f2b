package K8;

/**
 * A library-internal holder whose field b the copied TaskRunnable reads (the measurement component of kind
 * 25).
 */
public class m_2 {
    /**
     * Untyped and null until assigned, so callers must cast it on read.
     */
    public Object b;
}
