package app.core;

import android.os.Bundle;

/**
 * The saved-state library's state registry, as the copied LifecycleHandler takes the state saved
 * under a key from it (null when nothing was saved).
 */
public interface Binding {
    Bundle consumeRestoredState(String key);
}
