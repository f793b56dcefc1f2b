package L3;

/**
 * A measurement library internal settings store, as the copied TaskRunnable builds it: timestamp y.
 */
public class s1_2 {
    /**
     * Created eagerly, so y is never null unless it is reassigned.
     */
    public e0_2 y = new e0_2();

    public s1_2(O1_2 controller) {
    }

    public void N0() {
    }
}
