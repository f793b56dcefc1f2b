package L3;

/**
 * The measurement library's internal activity tracker, as the copied TaskRunnable reads it.
 */
public class y1_2 {
    public Object r;
    public boolean u;
    /**
     * Null until assigned, so calls through w need a tracker set first.
     */
    public x1_2 w;

    public void L0() {
    }
}
