package L3;

/**
 * The measurement library's internal environment, as the copied TaskRunnable hands it to the config.
 */
public class l0_2 {
}
