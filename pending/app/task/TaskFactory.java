package app.task;

import pool.ObjectPool;
import app.support.ModuleProvider;

public abstract class TaskFactory {
    /**
     * A single executor shared by every create() call.
     */
    public static final ModuleProvider ioExecutor = new ModuleProvider(23);

    /**
     * The pool is sized by channels. The 6 is passed to c_2 unchanged.
     */
    public static com.google.android.gms.internal.measurement.c_2 create(int channels, ItemFactory factory) {
        ObjectPool loader = new ObjectPool(channels);
        ModuleProvider executor = ioExecutor;
        return new com.google.android.gms.internal.measurement.c_2(loader, factory, executor, 6);
    }
}
