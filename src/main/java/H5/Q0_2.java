package H5;

import B4.b_2;
import G5.l_2;

/**
 * gRPC's internal ManagedChannelImpl, as the copied TaskRunnable reads and calls it; the helpers N, r, m
 * and v are typed as the channel itself, with the members called on them.
 */
public class Q0_2 {
    public static Object f0;

    public Object x_3;
    public O_2 E;
    /**
     * N, r, m and v are channel-typed self links, each null until set, so calls through them need
     * an assignment first.
     */
    public Q0_2 N;
    public Q0_2 r;
    public Object C;
    public b_2 Y;
    public Q0_2 m;
    public boolean w;
    public Q0_2 v;

    public void h() {
    }

    public void k(boolean shutdown) {
    }

    public void k() {
    }

    public void i(int level, String message) {
    }

    public void d(l_2 state) {
    }

    public void d() {
    }
}
