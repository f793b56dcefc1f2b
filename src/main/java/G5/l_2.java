package G5;

/**
 * gRPC's ConnectivityState, as the copied TaskRunnable names IDLE.
 */
public enum l_2 {
    /**
     * IDLE is the only constant, so no other connectivity state can be represented.
     */
    IDLE
}
