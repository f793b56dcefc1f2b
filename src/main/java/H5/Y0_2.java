package H5;

import G5.n0_2;

/**
 * gRPC's internal client transport, as the copied TaskRunnable shuts it down with a status.
 */
public class Y0_2 {
    /**
     * Ignores the status, so shutting down with any status does nothing.
     */
    public void b(n0_2 status) {
    }
}
