package L3;

/**
 * The measurement library's internal config, as the copied TaskRunnable reads it: package key t,
 * environment u.
 */
public class g {
    public Object t;
    public Object u;

    public boolean Z0() {
        return false;
    }

    public boolean Y0(Object packageName, F_2 flag) {
        return false;
    }

    /**
     * Always returns zero, whatever package name and flag are given.
     */
    public long T0(String packageName, F_2 flag) {
        return 0L;
    }
}
