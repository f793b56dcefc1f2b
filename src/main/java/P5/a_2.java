package P5;

/**
 * gRPC's internal tracing task, as the copied TaskRunnable holds it.
 */
public class a_2 {
}
