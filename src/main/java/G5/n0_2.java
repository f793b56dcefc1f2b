package G5;

/**
 * gRPC's Status, as the copied TaskRunnable takes its UNAVAILABLE value m and adds a description.
 */
public class n0_2 {
    public static n0_2 m = new n0_2();

    public String description;

    /**
     * Returns a new status and leaves this one, including the shared m, unchanged.
     */
    public n0_2 h(String description) {
        n0_2 status = new n0_2();
        status.description = description;
        return status;
    }
}
