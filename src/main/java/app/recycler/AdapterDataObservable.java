/*
 * Keeps RecyclerView data observers in the platform Observable's list and broadcasts data changes
 * to each of them.
 */
package app.recycler;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

public final class AdapterDataObservable extends Observable {

    public final boolean hasObservers() {

        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {

        // Walks from the last registered observer to the first, so an observer that unregisters
        // itself during its callback does not shift the entries still to be visited.
        for (int size = this.mObservers.size() - 1; size >= 0; --size) {
            ((AdapterDataObserver) this.mObservers.get(size)).onChanged();
        }
    }

    public final void notifyItemChanged(final int position) {

        // Reports a one-item range at position with a null payload, in the same reverse order.
        for (int size = this.mObservers.size() - 1; size >= 0; --size) {
            ((AdapterDataObserver) this.mObservers.get(size)).onItemRangeChanged(position, 1, null);
        }
    }
}
