/*
 * Base for list adapters that create and bind RecyclerView holders; notifyChanged forwards a
 * whole-data change to every observer registered on the shared observable.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class Adapter {

    public final AdapterDataObservable observers = new AdapterDataObservable();
    public boolean hasStableIds = false;

    /**
     * Returns -1 unless overridden, so positions carry no stable identity by default.
     */
    public long getItemId(int position) {
        return -1;
    }

    public abstract ViewHolder createHolder(ViewGroup parent);

    public abstract int getItemCount();

    public abstract void bind(ViewHolder holder, int position);

    public final void notifyChanged() {

        observers.notifyChanged();
    }
}
