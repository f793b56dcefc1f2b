package L3;

/**
 * The measurement library's internal preferences, as the copied TaskRunnable sets the flag K.
 */
public class g0_2 {
    public g0_2 K;
    public boolean value;

    /**
     * Only value changes; the self link K is left as it was.
     */
    public void a(boolean value) {
        this.value = value;
    }
}
