package L3;

/**
 * A measurement library internal upload helper, as the copied TaskRunnable builds it.
 */
public class b0_2 {
    /**
     * Ignores the controller and the kind, and N0() likewise does nothing.
     */
    public b0_2(O1_2 controller, int kind) {
    }

    public void N0() {
    }
}
