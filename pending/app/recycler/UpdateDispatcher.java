package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import L8.f_2;

import app.recycler.B_2;
import app.recycler.G_2;
import app.recycler.L_2;
import app.recycler.U_2;
import app.recycler.a_2;
import app.recycler.h_2;

/**
 * Applies adapter update operations and position shifts to the attached children and to the
 * holders kept in the recycler's list c.
 */
public final class UpdateDispatcher {
    public final RecyclerView recyclerView;

    public UpdateDispatcher(RecyclerView rv) {

        recyclerView = rv;
    }

    /**
     * Leitet eine Update-Operation je nach ihrem Typ weiter.
     */
    public void dispatchUpdate(a_2 updateOp) {
        final RecyclerView rv = recyclerView;
        // Each type passes start b and count d to a different method of C; types other than 1, 2,
        // 4 and 8 are ignored.
        switch (updateOp.a) {

            case 1:
                rv.C.W(updateOp.b, updateOp.d);
                break;

            case 2:
                rv.C.Z(updateOp.b, updateOp.d);
                break;

            case 4:
                rv.C.a0(updateOp.b, updateOp.d);
                break;

            case 8:
                rv.C.Y(updateOp.b, updateOp.d);
        }
    }

    public U_2 findViewHolderForPosition(int position) {

        final RecyclerView rv = recyclerView;
        final int childCount = rv.u.t();

        U_2 hidden = null;

        // A matching holder whose view is not in u.t is returned at once; one whose view is in
        // that list is only kept as a fallback.
        for (int i = 0; i < childCount; i++) {

            final U_2 holder = RecyclerView.I(rv.u.s(i));

            // Holders for which i() is true never match.
            if (holder != null
                    && !holder.i()
                    && holder.c == position) {

                final Boolean contains = ((ArrayList) rv.u.t).contains(holder.a);

                if (!contains) {
                    return holder;
                } else hidden = holder;
            }
        }

        if (hidden == null) return null;

        //hidden holder
        final Boolean contains = ((ArrayList) rv.u.t).contains(hidden.a);

        if (contains) {
            return null;
        }

        return hidden;
    }

    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        final RecyclerView rv = recyclerView;
        final int childCount = rv.u.t();
        // The end is exclusive: start 5 with count 3 touches positions 5, 6 and 7.
        final int positionEnd = positionStart + itemCount;

        for (int i = 0; i < childCount; i++) {

            final View child = rv.u.s(i);
            final U_2 holder = RecyclerView.I(child);

            if (holder != null && !holder.p()) {

                if (holder.c >= positionStart && holder.c < positionEnd) {
                    holder.a(2);
                    // A null payload sets flag 1024; a non-null payload is stored in k only while
                    // 1024 is unset, so after a null payload later payloads are not kept.
                    if (payload == null) {
                        holder.a(1024);
                    } else if ((holder.j & 1024) == 0) {
                        // k is created lazily, and l is a read-only view of that same list.
                        if (holder.k == null) {
                            holder.l = Collections.unmodifiableList(holder.k = new ArrayList<>());
                        }
                        holder.k.add(payload);
                    }
                    final G_2 lp = (G_2) child.getLayoutParams();
                    lp.c = true;
                }
            }
        }

        L_2 recycler = rv.r;

        final ArrayList<U_2> scrapHeap = recycler.c;

        // Runs from the end so that entries at lower indices keep their index if e(i) takes entry
        // i out of c.
        for (int i = scrapHeap.size() - 1; i >= 0; i--) {

            final U_2 holder = scrapHeap.get(i);

            if (holder == null) {
                continue;
            }

            final int pos = holder.c;

            if (pos >= positionStart && pos < positionEnd) {

                holder.a(2);
                recycler.e(i);
            }
        }

        // Set even when no holder was in the range.
        rv.y0 = true;
    }

    public void offsetForInsert(int positionStart, int itemCount) {

        final RecyclerView rv = recyclerView;
        final int childCount = rv.u.t();

        for (int i = 0; i < childCount; i++) {

            final U_2 holder = RecyclerView.I(rv.u.s(i));

            // Holders at or after positionStart shift by itemCount: start 4 with count 2 moves a
            // holder at 4 to 6, and leaves one at 3 in place. Children pass false, cached holders
            // pass true.
            if (holder != null && !holder.p() && holder.c >= positionStart) {
                holder.m(itemCount, false);
                rv.u0.f = true;
            }
        }

        L_2 recycler = rv.r;

        final ArrayList<U_2> cachedHolders = recycler.c;
        final int cachedCount = cachedHolders.size();

        for (int i = 0; i < cachedCount; i++) {

            final U_2 holder = cachedHolders.get(i);

            if (holder != null && holder.c >= positionStart) {
                holder.m(itemCount, true);
            }
        }

        rv.requestLayout();
        rv.x0 = true;
    }

    /*
     * Shifts the positions of the child and cached holders
     * for an item moved from one position to another.
     */
    public void offsetForMove(int from, int to) {

        final RecyclerView rv = recyclerView;
        final int childCount = rv.u.t();

        int start;
        int end;
        int inBetweenOffset;

        // The range is inclusive at both ends. The moved item jumps by to - from, and the others
        // shift one step toward the slot it left: moving 2 to 5 gives the holder at 2 +3, and
        // holders at 3 to 5 become 2 to 4.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }

        for (int i = 0; i < childCount; i++) {

            final U_2 holder = RecyclerView.I(rv.u.s(i));

            if (holder == null) {
                continue;

            } else if (holder.c < start || holder.c > end) {
                continue;

            } else if (holder.c == from) {
                holder.m(to - from, false);
            } else {
                holder.m(inBetweenOffset, false);
            }
            rv.u0.f = true;
        }

        L_2 recycler = rv.r;

        int toOffset = to - from;

        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;

        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }

        final ArrayList<U_2> scrapHeap = recycler.c;
        final int scrapCount = scrapHeap.size();

        for (int i = 0; i < scrapCount; i++) {

            final U_2 holder = scrapHeap.get(i);

            if (holder == null) {
                continue;

            } else if (holder.c < start || holder.c > end) {
                continue;

            } else if (holder.c == from) {
                holder.m(toOffset, false);

            } else {
                holder.m(inBetweenOffset, false);
            }
        }

        rv.requestLayout();
        rv.x0 = true;
    }

    //Verschiebung animieren oder den Holder unsichtbar zum Einblenden vormerken
    public void animateDisappearance(U_2 holder, f_2 preInfo, f_2 postInfo) {

        final RecyclerView rv = recyclerView;

        holder.o(false);

        final B_2 itemAnimator = rv.c0;
        // Assumes c0 is a non-null h_2.
        h_2 defaultItemAnimator = (h_2) itemAnimator;
        boolean changing = false;

        if (preInfo != null) {

            final int oldLeft = preInfo.a;
            final int oldTop = preInfo.b;
            final int newLeft = postInfo.a;
            final int newTop = postInfo.b;

            // An unchanged position is treated like a missing preInfo: the view is made
            // transparent and queued in i, the list RecyclerTask starts as additions.
            if (oldLeft == newLeft && oldTop == newTop) {

                defaultItemAnimator.l(holder);
                holder.a.setAlpha(0f);

                final ArrayList<U_2> removeMore = defaultItemAnimator.i;
                removeMore.add(holder);
                changing = true;

            } else {
                //start animation
                changing = defaultItemAnimator.g(holder, oldLeft, oldTop, newLeft, newTop);
            }

        } else {
            defaultItemAnimator.l(holder);
            holder.a.setAlpha(0f);

            final ArrayList<U_2> removeMore = defaultItemAnimator.i;
            removeMore.add(holder);
            changing = true;
        }

        // S() runs only when something was queued or g reported an animation.
        if (changing) {
            rv.S();
        }
    }

    //Verschiebung animieren oder den Holder zum Ausblenden vormerken
    public void animatePersistence(U_2 holder, f_2 preInfo, f_2 postInfo) {

        final RecyclerView rv = recyclerView;

        rv.r.j(holder);
        rv.f(holder);

        holder.o(false);

        final B_2 itemAnimator = rv.c0;
        h_2 defaultItemAnimator = (h_2) itemAnimator;

        final int oldLeft = preInfo.a;
        final int oldTop = preInfo.b;

        final View view = holder.a;
        final int newLeft = postInfo == null ? view.getLeft() : postInfo.a;
        final int newTop = postInfo == null ? view.getTop() : postInfo.b;

        boolean changing = false;

        // Holders for which i() is true, or which did not move, are queued in h, the list
        // RecyclerTask fades to alpha 0.
        if (holder.i() || (oldLeft == newLeft && oldTop == newTop)) {

            defaultItemAnimator.l(holder);
            final ArrayList<U_2> pending = defaultItemAnimator.h;
            pending.add(holder);

            changing = true;

        } else {
            // The view is laid out at its final bounds, keeping its width and height, before g
            // gets the old and new coordinates.
            view.layout( //move view
                    newLeft, newTop,
                    newLeft + view.getWidth(), newTop + view.getHeight());

            changing = defaultItemAnimator.g(holder, oldLeft, oldTop, newLeft, newTop);
        }

        if (changing) {
            rv.S();
        }
    }

    public void removeAnimatedView(int index) {

        final ViewGroup viewGroup = recyclerView;
        final View view = viewGroup.getChildAt(index);

        // When no child exists at index, clearing is skipped but removeViewAt is still called.
        if (view != null) {
            RecyclerView.I(view);
            view.clearAnimation();
        }

        viewGroup.removeViewAt(index);
    }
}
