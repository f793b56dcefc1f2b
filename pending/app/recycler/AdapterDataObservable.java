package app.recycler;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.recycler.N_2;

public final class AdapterDataObservable extends Observable {

    public final boolean hasObservers() {

        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {

        // Observers are notified from the last registered to the first.
        for (int size = this.mObservers.size() - 1; size >= 0; --size) {
            N_2 observer = (N_2) this.mObservers.get(size);
            RecyclerView recyclerView = observer.a;
            recyclerView.i(null);
            recyclerView.u0.f = true;
            recyclerView.U(true);
            if (!recyclerView.t.j()) {
                recyclerView.requestLayout();
            }
        }
    }

    public final void notifyItemChanged(final int position) {

        for (int size = this.mObservers.size() - 1; size >= 0; --size) {
            final N_2 observer = (N_2) this.mObservers.get(size);
            final RecyclerView recyclerView = observer.a;
            recyclerView.i(null);
            final p.o_2 helper = recyclerView.t;
            ((ArrayList) helper.c).add(helper.l(4, position, 1, null));
            helper.a |= 4;
            // Only the first queued operation posts x or requests a layout; later ones are handled
            // by that same pass.
            if (((ArrayList) helper.c).size() == 1) {
                // With M0, H and G all true, x is posted on the next animation frame; otherwise O
                // is set and a layout is requested.
                if (RecyclerView.M0 && recyclerView.H && recyclerView.G) {
                    final WeakHashMap viewAnimators = R.N_2.a;
                    recyclerView.postOnAnimation(recyclerView.x);
                } else {
                    recyclerView.O = true;
                    recyclerView.requestLayout();
                }
            }
        }
    }
}
