package L3;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The measurement library's internal upload controller, as the copied TaskRunnable initializes it: the
 * components it stores, the two counts H and I, the initialized flag C; j0() gives the controller itself.
 */
public class O1_2 {
    public Object A;
    public n_2 s;
    public s1_2 y;
    public Object v;
    public Object x;
    public Object u;
    public c0_2 t;
    public int H;
    public int I;
    /**
     * Final atomic flag, false at start; compareAndSet lets only one caller flip it.
     */
    public final AtomicBoolean C = new AtomicBoolean();
    public l0_2 e;
    public X_2 logger;
    public g config;

    public static void H(n_2 store) {
    }

    /**
     * Returns this same instance, not a copy, so changes made through it affect this controller.
     */
    public O1_2 j0() {
        return this;
    }

    public void L0() {
    }

    public X_2 Q() {
        return logger;
    }

    public g f0() {
        return config;
    }

    public Object x0() {
        return null;
    }

    public void B() {
    }
}
