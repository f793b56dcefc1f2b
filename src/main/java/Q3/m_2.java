package Q3;

/**
 * Play services' internal task listener holder, as the copied TaskRunnable reads it: lock r, listener t.
 */
public class m_2 {
    /**
     * A final lock object, so all code synchronizing on r shares one monitor.
     */
    public final Object r = new Object();
    public Object t;
}
