package L3;

/**
 * The measurement library's internal app metadata, as the copied TaskRunnable passes it on.
 */
public class V1_2 {
}
