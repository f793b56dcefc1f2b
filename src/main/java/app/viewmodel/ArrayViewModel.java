/*
 * A ViewModel that keeps objects in an int-keyed SparseArrayCompat, with one static ModeDispatcher
 * shared by all instances.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;
import app.support.ModeDispatcher;

public class ArrayViewModel extends ViewModel {
    /**
     * Created once when the class loads and shared by every instance and subclass.
     */
    public static final ModeDispatcher sharedFactory = new ModeDispatcher(22);
    public final SparseArrayCompat<Object> store = new SparseArrayCompat<>();

    @Override
    public final void onCleared() {
        SparseArrayCompat<Object> store = this.store;
        int size = store.size();
        if (size > 0) {
            Object first = store.valueAt(0);
            first.getClass();
            throw new ClassCastException();
        }
        store.clear();
    }
}
