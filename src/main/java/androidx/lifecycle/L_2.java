package androidx.lifecycle;

/**
 * The lifecycle library's internal saved-state-handles provider, as the copied LifecycleHandler
 * asks it to restore its state once the owner is created.
 */
public interface L_2 {
    /**
     * No arguments or result; implementations must reach their own state.
     */
    void b();
}
