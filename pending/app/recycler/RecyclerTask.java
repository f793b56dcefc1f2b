package app.recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.recycler.B_2;
import app.recycler.U_2;
import app.recycler.b_2;
import app.recycler.c_2;
import app.recycler.f_2;
import app.recycler.g;
import app.recycler.h_2;

/**
 * Runnable whose action is chosen by kind: 0 re-checks the view's layout state, and any other
 * value starts the item animator's pending animations.
 */
public final class RecyclerTask implements Runnable {

    public final int kind;
    public final RecyclerView recyclerView;

    public RecyclerTask(RecyclerView rv, int kind) {

        this.kind = kind;
        this.recyclerView = rv;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (kind) {

            case 0:
                if (recyclerView.I && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.G) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.L) {
                        recyclerView.K_3 = true;
                    } else {
                        recyclerView.m();
                    }
                }
                return;

            default:

        /*
        Lässt den Item-Animator die ausstehenden Animationen starten,
         entweder sofort oder verzögert.
         */
                B_2 itemAnimator = recyclerView.c0;
                if (itemAnimator != null) {
                    h_2 defaultItemAnimator = (h_2) itemAnimator;
                    ArrayList removals = defaultItemAnimator.h;
                    boolean noRemovals = removals.isEmpty();
                    ArrayList moves = defaultItemAnimator.j;
                    boolean noMoves = moves.isEmpty();
                    ArrayList changes = defaultItemAnimator.k;
                    boolean noChanges = changes.isEmpty();
                    ArrayList additions = defaultItemAnimator.i;
                    boolean noAdditions = additions.isEmpty();
                    // Nothing is scheduled when all four pending lists are empty, but A0 is still
                    // cleared below.
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        long removeDuration = defaultItemAnimator.d;
                        Iterator iterator = removals.iterator();
                        while (iterator.hasNext()) {
                            U_2 holder = (U_2) iterator.next();
                            View itemView = holder.a;
                            final ViewPropertyAnimator animate = itemView.animate();
                            defaultItemAnimator.q.add(holder);
                            animate.setDuration(removeDuration).alpha(0.0f)
                                    .setListener(new c_2(defaultItemAnimator, holder, animate, itemView)).start();
                        }
                        // Cleared after the loop, so the same holders are not faded out again on a
                        // later run.
                        removals.clear();
                        if (!noMoves) {
                            // Moves are copied into a fresh batch and the pending list is cleared,
                            // so moves queued while this batch waits go into a later batch.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            defaultItemAnimator.m.add(moveBatch);
                            moves.clear();
                            b_2 moveStarter = new b_2(defaultItemAnimator, moveBatch, 0);
                            // Moves start at once when there are no removals; otherwise they wait
                            // removeDuration, so they begin after the fade-outs end.
                            if (noRemovals) {
                                moveStarter.run();
                            } else {
                                // The delayed start is posted on the first view of the batch; the
                                // batch is never empty here because noMoves is false.
                                View view = ((g) moveBatch.get(0)).a.a;
                                WeakHashMap viewAnimators = R.N_2.a;
                                view.postOnAnimationDelayed(moveStarter, removeDuration);
                            }
                        }
                        if (!noChanges) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            defaultItemAnimator.n.add(changeBatch);
                            changes.clear();
                            b_2 changeStarter = new b_2(defaultItemAnimator, changeBatch, 1);
                            // Changes wait only for removals, not for moves, so moves and changes
                            // run side by side.
                            if (noRemovals) {
                                changeStarter.run();
                            } else {
                                View view = ((f_2) changeBatch.get(0)).a.a;
                                WeakHashMap viewAnimators = R.N_2.a;
                                view.postOnAnimationDelayed(changeStarter, removeDuration);
                            }
                        }
                        if (!noAdditions) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            defaultItemAnimator.l.add(additionBatch);
                            additions.clear();
                            b_2 additionStarter = new b_2(defaultItemAnimator, additionBatch, 2);
                            // Additions wait for everything else: removal time plus the longer of
                            // move and change time, e.g. removals 120 ms, moves 250 ms, changes
                            // 200 ms gives 370 ms.
                            if (noRemovals && noMoves && noChanges) {
                                additionStarter.run();
                            } else {
                                long removeDelay = noRemovals ? 0 : removeDuration;
                                long moveDelay = noMoves ? 0 : defaultItemAnimator.e;
                                long changeDelay = noChanges ? 0 : defaultItemAnimator.f;
                                long maxDelay = moveDelay > changeDelay ? moveDelay : changeDelay;
                                View firstView = ((U_2) additionBatch.get(0)).a;
                                WeakHashMap viewAnimators = R.N_2.a;
                                firstView.postOnAnimationDelayed(additionStarter, removeDelay + maxDelay);
                            }
                        }
                    }
                }
                // Reset on every non-zero run, including when no animator is set or nothing was
                // pending.
                recyclerView.A0 = false;
        }
    }
}
