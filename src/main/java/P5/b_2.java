package P5;

/**
 * gRPC's internal tracer (PerfMark), as the copied TaskRunnable calls it.
 */
public class b_2 {
    /**
     * Static and shared by all callers, and null until assigned.
     */
    public static a_2 a;

    public static void c() {
    }
}
