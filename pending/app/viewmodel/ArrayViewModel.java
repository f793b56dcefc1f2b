package app.viewmodel;

import androidx.lifecycle.N_2;

import collection.OpenHelperDatabase;
import app.support.ModeDispatcher;

public class ArrayViewModel extends N_2 {
    public static final ModeDispatcher sharedFactory = new ModeDispatcher(22);
    public final OpenHelperDatabase store = new OpenHelperDatabase();

    /**
     * When the store is non-empty, this throws before anything is cleared.
     */
    @Override
    public final void d() {
        OpenHelperDatabase store = this.store;
        int size = store.size;
        if (size > 0) {
            Object first = store.values[0];
            // getClass() throws NullPointerException if the first slot is null.
            first.getClass();
            throw new ClassCastException();
        }
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
