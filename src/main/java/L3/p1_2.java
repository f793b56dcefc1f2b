package L3;

/**
 * A measurement library internal holder of a service client s, as the copied TaskRunnable reads it.
 */
public class p1_2 {
    /**
     * Null until assigned, so reading s before then yields no client.
     */
    public q1_2 s;
}
