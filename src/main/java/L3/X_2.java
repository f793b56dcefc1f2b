package L3;

/**
 * The measurement library's internal logger, as the copied TaskRunnable writes to it; its level channels
 * D, C, E, w and z are typed as the logger itself.
 */
public class X_2 {
    /**
     * The level channels are self-typed links, each null until assigned to a logger.
     */
    public X_2 D;
    public X_2 C;
    public X_2 E;
    public X_2 w;
    public X_2 z;

    public void a(String message) {
    }

    public void b(long value, String message) {
    }

    public void c(String message, Object first, Object second) {
    }
}
