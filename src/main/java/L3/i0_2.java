package L3;

/**
 * A measurement library internal upload component, as the copied TaskRunnable builds it.
 */
public class i0_2 {
    /**
     * Ignores the controller, so building it has no side effects.
     */
    public i0_2(O1_2 controller) {
    }
}
