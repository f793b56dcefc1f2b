package L3;

/**
 * A measurement library internal upload scheduler, as the copied TaskRunnable builds it.
 */
public class D1_2 {
    /**
     * Ignores the controller, so construction has no side effects.
     */
    public D1_2(O1_2 controller) {
    }

    public void N0() {
    }
}
