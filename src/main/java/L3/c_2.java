package L3;

/**
 * A measurement library internal upload component, as the copied TaskRunnable builds it.
 */
public class c_2 {
    /**
     * Ignores the controller, so neither construction nor N0() has any effect.
     */
    public c_2(O1_2 controller) {
    }

    public void N0() {
    }
}
