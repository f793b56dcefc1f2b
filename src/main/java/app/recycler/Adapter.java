package app.recycler;

import android.view.ViewGroup;

import app.recycler.U_2;

public abstract class Adapter {

    public final AdapterDataObservable observers = new AdapterDataObservable();
    public boolean hasStableIds = false;

    /**
     * Returns -1 for every position unless a subclass overrides it.
     */
    public long getItemId(int position) {
        return -1;
    }

    public abstract U_2 createHolder(ViewGroup parent);

    public abstract int getItemCount();

    public abstract void bind(U_2 holder, int position);

    public final void notifyChanged() {

        observers.notifyChanged();
    }
}
