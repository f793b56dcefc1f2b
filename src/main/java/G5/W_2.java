package G5;

/**
 * gRPC's internal metadata key, as the copied TaskRunnable names it.
 */
public class W_2 {
}
