package A3;

/**
 * A Play services internal token the copied TaskRunnable's constructor takes and drops.
 */
public class c_2 {
}
