package r3;

/**
 * A library-internal holder whose field e the copied TaskRunnable reads (a gRPC channel).
 */
public class j {
    /**
     * Untyped: the reader casts it to the type it expects. It is null until something assigns it.
     */
    public Object e;
}
