package P3;

/**
 * Play services' internal WakeLock, as the copied TaskRunnable force-releases it: lock a, tag j, count c.
 */
public class a_2 {
    public final Object a = new Object();
    public String j;
    public int c;

    /**
     * Always false, so any check of whether the lock is held fails.
     */
    public boolean b() {
        return false;
    }

    public void d() {
    }

    public void e() {
    }
}
