package H5;

/**
 * gRPC's internal rescheduler, as the copied TaskRunnable runs it: pending future k, enabled check h.
 */
public class l1_2 {
    public Object k;
    public l1_2 h;

    /**
     * Always false, so any rescheduling gated on it never fires.
     */
    public boolean b() {
        return false;
    }

    public void e() {
    }
}
