package H5;

/**
 * A gRPC internal holder of a target c, as the copied TaskRunnable reads it.
 */
public class j1_2 {
    /**
     * An untyped target, null until assigned, so callers must cast before use.
     */
    public Object c;
}
