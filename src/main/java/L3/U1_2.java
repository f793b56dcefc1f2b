package L3;

/**
 * The measurement library's internal utils, as the copied TaskRunnable queries them.
 */
public class U1_2 {
    public int T1() {
        return 0;
    }

    /**
     * Always false, whatever package name and key are passed.
     */
    public boolean B1(String packageName, Object key) {
        return false;
    }

    public void L0() {
    }

    public int U1() {
        return 0;
    }
}
