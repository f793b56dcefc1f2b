package L3;

import android.content.Context;

/**
 * The measurement library's internal component, as the copied TaskRunnable reads its parts; the checks
 * c, d, e and f pass; the uploader N is typed as the component itself.
 */
public class r0_2 {
    public Context e;
    public p0_2 z;
    public X_2 y;
    public g0_2 x;
    public g w;
    public U1_2 B;
    public W0_2 F;
    public r0_2 N;
    public Object D;
    public q1_2 client;

    /**
     * The checks c, d, e and f are all empty, so any part, null included, passes.
     */
    public static void c(Object part) {
    }

    public static void d(Object part) {
    }

    public static void e(Object part) {
    }

    public static void f(Object part) {
    }

    /**
     * Returns client, which is null until assigned.
     */
    public q1_2 m() {
        return client;
    }

    public void Q0(long delayMillis) {
    }
}
