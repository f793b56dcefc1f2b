/*
 * Runs one of many unrelated actions on the object in target, chosen by kind. run() casts target
 * to the type that kind expects, so a kind paired with a target of another type fails with
 * ClassCastException. Most kinds hand off to a single method of the target. The longer branches
 * cover a tile prefetch loop, a tile-database cleanup, a sink and socket shutdown, a
 * compare-and-set doubling, background and upload bookkeeping, a reference-queue drain and a
 * self-reposting scroll step. Both fields are final, so all changing state lives in the targets.
 */
package runnable.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import H5.G0_2;
import H5.H_2;
import H5.J0_2;
import H5.K1_2;
import H5.L_2;
import H5.M1_2;
import H5.N0_2;
import H5.O_2;
import H5.P0_2;
import H5.Q0_2;
import H5.R1_2;
import H5.S_2;
import H5.Y0_2;
import H5.b1;
import H5.h_2;
import H5.j1_2;
import H5.l1_2;
import H5.u0_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;

import com.google.android.gms.common.internal.Preconditions;

import okio.Buffer;
import okio.Sink;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(); values 0 to 28 have their own case and every other value runs
     * the scroll step in the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its expected type differs per kind.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 19; the boolean is ignored.
     */
    public TaskRunnable(L3.c0_2 scheduler, boolean unused) {
        this.kind = 19;
        this.target = scheduler;
    }

    /**
     * Fixes kind 23 and stores only the controller; the token argument is not kept.
     */
    public TaskRunnable(L3.O1_2 controller, A3.c_2 token) {
        this.kind = 23;
        this.target = controller;
    }

    /**
     * Carries kind 17: repeatedly claims an index from the shared iterator and offers it to the
     * providers in list order until the iterator is exhausted. The lock on r is held only while
     * the iterator advances, so the loads themselves run unlocked.
     */
    private final void loadTiles() {
        long tileIndex;
        ArrayList<K8.p_2> providers;
        for (;;) {
            B2.g container = (B2.g) target;
            // Take the next pending tile index that is not cached yet; -1 when none is left.
            for (;;) {
                tileIndex = -1;
                synchronized ((N8.j) container.r) {
                    if (!((N8.i_2) container.s).hasNext()) break;
                    tileIndex = (Long) ((N8.i_2) container.s).next();
                }
                // A non-null result from b means the tile is already stored, so that index is
                // skipped and the next one claimed.
                if (((J8.b_2) container.t).b(tileIndex) == null) break;
            }
            if (tileIndex == -1) {
                return;
            }
            providers = (ArrayList<K8.p_2>) container.e;
            // The first provider that yields a drawable wins; later providers are not asked for
            // that index.
            for (K8.p_2 provider : providers) {
                try {
                    if (provider instanceof K8.k_2) {
                        ITileSource tileSource = (ITileSource) ((K8.k_2) provider).f.get();
                        // Online sources whose policy refuses preventive fetching are passed over
                        // for every index.
                        if (tileSource instanceof OnlineTileSourceBase && !((OnlineTileSourceBase) tileSource).getTileSourcePolicy().acceptsPreventive()) {
                            continue;
                        }
                    }
                    Drawable lTile = provider.g().c(tileIndex);
                    if (lTile != null) {
                        ((J8.b_2) container.t).d(tileIndex, lTile);
                        break;
                    }
                } catch (K8.b_2 ignored) {
                }
            }
        }
    }
    /**
     * Carries kind 27; the check, the log line and the release all run under the lock on a.
     */
    private final void forceReleaseWakeLock() {
        P3.a_2 wakeLock = ((P3.a_2) target);
        synchronized (wakeLock.a) {
            if (((P3.a_2) target).b()) {
                Log.e("WakeLock", String.valueOf(((P3.a_2) target).j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                ((P3.a_2) target).d();
                // The condition is tested again after d(); only if it still holds is c set to 1
                // and e() called.
                if (((P3.a_2) target).b()) {
                    ((P3.a_2) target).c = 1;
                    ((P3.a_2) target).e();
                }
            }
        }
    }

    /**
     * Carries kind 28: under the lock on r, calls b() on the object in t when one is present; with
     * nothing in t the call does nothing.
     */
    private final void cancelPending() {
        synchronized (((Q3.m_2) target).r) {
            Q3.c_2 listener = (Q3.c_2) ((Q3.m_2) target).t;
            if (listener != null) {
                listener.b();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every failure in this block, including one from P5.b_2.c(), is passed to stream.n,
            // so no throwable escapes run().
            case 0: {
                I5.j stream = (I5.j) target;
                try {
                    P5.b_2.c();
                    P5.a_2 tracer;
                    try {
                        tracer = P5.b_2.a;
                        tracer.getClass();
                        b1 state = stream.a;
                        // The adjustment and d0() run only when e0() is false.
                        if (!state.e0()) {
                            state.C += 2L;
                            state.d0();
                        }
                    } catch (Throwable error) {
                        try {
                            P5.b_2.a.getClass();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                    tracer.getClass();
                } catch (Throwable failure) {
                    stream.n(failure);
                }
                return;
            }
            case 1:
                ((L_2) target).a.j();
                return;
            case 2:
                ((S_2) target).e.f();
                return;
            case 3: {
                // Both subchannel fields are cleared before the old transport is closed, so the
                // subchannel no longer refers to it during shutdown.
                u0_2 subchannel = ((u0_2) ((H_2) target).r);
                G5.n0_2 status;
                Y0_2 transport = subchannel.r;
                status = G5.n0_2.m;
                subchannel.q = null;
                subchannel.r = null;
                transport.b(status.h("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 4:
                ((Q0_2) ((r3.j) target).e).h();
                return;
            case 5: {
                Q0_2 channel = (Q0_2) target;
                // When x_3 is null the branch does nothing.
                if (channel.x_3 != null) {
                    channel.k(true);
                    O_2 delayedTransport = channel.E;
                    delayedTransport.g(null);
                    channel.N.i(2, "Entering IDLE state");
                    channel.r.d(G5.l_2.IDLE);
                    Object[] inUseObjects = {channel.C, delayedTransport};
                    B4.b_2 inUseState = channel.Y;
                    inUseState.getClass();
                    // h() is called at most once: the loop returns on the first of the two objects
                    // still found in the in-use set, and when neither is there the branch ends
                    // without it.
                    for (Object item : inUseObjects) {
                        if (((Set) inUseState.r).contains(item)) {
                            channel.h();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 6: {
                J0_2 owner;
                Q0_2 channel;
                owner = (J0_2) target;
                channel = owner.b;
                // d() on m always runs; k() on v runs only when w is set.
                channel.m.d();
                if (!channel.w) {
                    return;
                }
                channel.v.k();
                return;
            }
            case 7:
                ((N0_2) target).d.h();
                return;
            case 8:
                ((u0_2) ((P0_2) target).i).k.execute(new H_2(15, (u0_2) ((P0_2) target).i, Q0_2.f0));
                return;
            case 9: {
                l1_2 scheduler = (l1_2) target;
                // k is cleared before b() is checked, so it ends up null even when e() is not
                // called.
                scheduler.k = null;
                if (scheduler.h.b()) {
                    scheduler.e();
                    return;
                }
                return;
            }
            case 10:
                ((G5.e_2) ((j1_2) target).c).m();
                return;
            case 11: {
                G0_2 stream = (G0_2) target;
                // Returns without calling f() once P is set.
                if (stream.P) {
                    return;
                }
                stream.K.f();
                return;
            }
            case 12: {
                K1_2 task = (K1_2) target;
                G0_2 stream = (G0_2) task.s.s;
                G5.W_2 unusedKey;
                M1_2 substream = task.r;
                unusedKey = G0_2.U;
                stream.m(substream);
                return;
            }
            case 13:
                ((R1_2) target).k();
                return;
            case 14: {
                // Shuts down in three independent steps: write out buffered bytes, close the sink,
                // close the socket. Each IOException goes to t.o and the following steps still
                // run, so the socket close is attempted even when the flush or sink close fails.
                I5.c_2 asyncSink = (I5.c_2) target;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Sink sink = asyncSink.y;
                    // A null sink skips both the flush and the sink close.
                    if (sink != null) {
                        long size = asyncSink.r.size();
                        // An empty buffer writes nothing; otherwise its whole current size is
                        // written in one call.
                        if (size > 0) {
                            sink.write(asyncSink.r, size);
                        }
                    }
                } catch (IOException e) {
                    asyncSink.t.o(e);
                }
                Buffer buffer = asyncSink.r;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Sink sink = asyncSink.y;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    asyncSink.t.o(e);
                }
                try {
                    Socket socket = asyncSink.z;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    asyncSink.t.o(e);
                    return;
                }
                return;
            }
            case 15: {
                // Doubles the value read from the SparseBitSet's bits. Math.max keeps the old
                // value when doubling overflows: 3 becomes 6, but 2^62 doubles to Long.MIN_VALUE,
                // so max stays 2^62.
                long current = ((SparseBitSet) target).bits;
                long max = Math.max(2 * current, current);
                h_2 backoff = (h_2) ((SparseBitSet) target).next;
                // The compare-and-set fails if b no longer equals the value read from bits, and
                // then nothing is logged.
                boolean updated = backoff.b.compareAndSet(current, max);
                if (updated) {
                    h_2.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.a, max});
                    return;
                }
                return;
            }
            case 16:
                ((I5.n_2) target).getClass();
                ((I5.n_2) target).o.execute(((I5.n_2) target).t);
                // The task t is submitted to executor o before the lock on k is taken; C is then
                // set to Integer.MAX_VALUE and u() called inside the lock.
                synchronized (((I5.n_2) target).k) {
                    ((I5.n_2) target).C = Integer.MAX_VALUE;
                    ((I5.n_2) target).u();
                }
                ((I5.n_2) target).getClass();
                return;
            case 17:
                loadTiles();
                return;
            case 18: {
                ((K8.r_2) target).getClass();
                SQLiteDatabase database;
                database = K8.r_2.b();
                // A missing or closed database ends the task; the debug line is written only when
                // the configuration's b flag is on.
                if (database == null || !database.isOpen()) {
                    if (H8.a_2.l().b) {
                        Log.d("OsmDroid", "Finished init thread, aborted due to null database reference");
                    }
                    return;
                } else {
                    // The index on expires backs the ORDER BY expires query below.
                    database.execSQL("CREATE INDEX IF NOT EXISTS expires_index ON tiles (expires);");
                    long length = K8.r_2.d.length();
                    if (length > H8.a_2.l().n) {
                        long n2 = H8.a_2.l().o;
                        // Once length passes n, the local target, which shadows the field, holds
                        // what remains to free: length 600 with o 500 gives 100.
                        long target = length - n2;
                        int batchSize = H8.a_2.l().z;
                        long pauseMillis = H8.a_2.l().A;
                        StringBuilder stringBuilder = new StringBuilder();
                        database = K8.r_2.b();
                        // Sleeps pauseMillis between batches but not before the first one; an
                        // interrupt during the sleep is swallowed and the loop carries on.
                        for (boolean first = true; target > 0; ) {
                            if (first) {
                                first = false;
                            } else if (pauseMillis > 0) {
                                try {
                                    Thread.sleep(pauseMillis);
                                } catch (InterruptedException e) {
                                    // Ignored.
                                }
                            }
                            System.currentTimeMillis();
                            Cursor c = null;
                            try {
                                // LENGTH(HEX(tile))/2 yields the blob's size in bytes, since hex
                                // writes two characters per byte; only rows with an expiry are
                                // fetched, earliest expiry first, up to batchSize rows.
                                c = database.rawQuery(new StringBuilder()
                                        .append("SELECT key,LENGTH(HEX(tile))/2 FROM tiles WHERE expires IS NOT NULL ")
                                        .append("")
                                        .append("ORDER BY ")
                                        .append("expires")
                                        .append(" ASC LIMIT ")
                                        .append(batchSize)
                                        .toString(), null);
                            } catch (Exception e) {
                                K8.r_2.a(e);
                                return;
                            }
                            c.moveToFirst();
                            stringBuilder.setLength(0);
                            stringBuilder.append("key in (");
                            String concat = "";
                            // The row that brings target to zero or below is still included in the
                            // key list: with target 100 and row sizes 30, 30, 30, 30, all four
                            // keys are taken and target ends at -20.
                            while (!c.isAfterLast()) {
                                long tileKey = c.getLong(0);
                                long tileLen = c.getLong(1);
                                c.moveToNext();
                                stringBuilder.append(concat);
                                stringBuilder.append(tileKey);
                                target -= tileLen;
                                concat = ",";
                                if (target <= 0) {
                                    break;
                                }
                            }
                            c.close();
                            // An empty batch means no rows with an expiry are left, which ends the
                            // cleanup even if target is still positive.
                            if ("".equals(concat)) {
                                return;
                            }
                            stringBuilder.append(')');
                            try {
                                database.delete("tiles", stringBuilder.toString(), null);
                            } catch (SQLiteFullException e) {
                                Log.e("OsmDroid", "SQLiteFullException while cleanup.", e);
                                K8.r_2.a(e);
                            } catch (Exception e) {
                                K8.r_2.a(e);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            }
            case 19:
                ((L3.c0_2) target).a.B();
                return;
            case 20: {
                L3.q1_2 serviceClient = ((L3.p1_2) target).s;
                Context context = ((L3.r0_2) serviceClient.r).e;
                // Passes e1 a component name for the AppMeasurementService class in this app's
                // context.
                L3.q1_2.e1(serviceClient, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 21: {
                L3.q1_2 serviceClient = ((L3.p1_2) ((S8.b_2) target).s).s;
                L3.p0_2 scheduler = ((L3.r0_2) serviceClient.r).z;
                // The scheduler goes through r0_2.f before a new kind-2 i1_2 is queued on it with
                // V0.
                L3.r0_2.f(scheduler);
                scheduler.V0(new L3.i1_2(serviceClient, 2));
                return;
            }
            case 22: {
                // Handles the move to the background: logs it, sets K in prefs, sets u on the
                // tracker, runs the engagement calls unless Z0() holds, logs timestamp e, sends
                // app metadata and may schedule a batch upload.
                L3.v1_2 task = (L3.v1_2) target;
                L3.y1_2 tracker = (L3.y1_2) task.s.s;
                tracker.L0();
                L3.r0_2 component = (L3.r0_2) tracker.r;
                L3.X_2 logger = component.y;
                L3.r0_2.f(logger);
                logger.D.a("Application going to the background");
                L3.g0_2 prefs = component.x;
                L3.r0_2.d(prefs);
                prefs.K.a(true);
                tracker.L0();
                tracker.u = true;
                L3.g config = component.w;
                if (!config.Z0()) {
                    L3.x1_2 engagement = tracker.w;
                    engagement.a(false, false, task.r);
                    engagement.c.a();
                }
                L3.X_2 eventLogger = component.y;
                L3.r0_2.f(eventLogger);
                eventLogger.C.b(task.e, "Application backgrounded at: timestamp_millis");
                L3.W0_2 frontend = component.F;
                L3.r0_2.e(frontend);
                frontend.L0();
                frontend.M0();
                L3.r0_2 owner = (L3.r0_2) frontend.r;
                L3.q1_2 serviceClient = owner.m();
                serviceClient.L0();
                serviceClient.M0();
                // Metadata is skipped only when Y0() is true and T1() is below 242600; otherwise
                // the result of client.Z0(true) is queued through c1.
                sendAppMetadata: {
                    if (serviceClient.Y0()) {
                        L3.U1_2 utils = ((L3.r0_2) serviceClient.r).B;
                        L3.r0_2.d(utils);
                        if (utils.T1() < 242600) {
                            break sendAppMetadata;
                        }
                    }
                    L3.q1_2 client = owner.m();
                    client.L0();
                    client.M0();
                    L3.V1_2 appMetadata = client.Z0(true);
                    client.c1(new L3.m1_2(client, appMetadata, 2));
                }
                if (config.Y0(null, L3.G_2.T0)) {
                    L3.U1_2 utils = component.B;
                    L3.r0_2.d(utils);
                    Context context = component.e;
                    long minLatencyMs;
                    // The minimum latency is a fixed 1000 ms when B1 accepts the package name with
                    // config.t, otherwise the configured E value for the package.
                    if (utils.B1(context.getPackageName(), config.t)) {
                        minLatencyMs = 1000L;
                    } else {
                        minLatencyMs = config.T0(context.getPackageName(), L3.G_2.E);
                    }
                    L3.r0_2.f(eventLogger);
                    eventLogger.E.b(minLatencyMs, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    L3.r0_2.c(component.N);
                    component.N.Q0(minLatencyMs);
                }
                return;
            }
            case 23: {
                // Builds the controller's components in a fixed order, calling N0() on each before
                // storing it, then marks the controller initialized, prunes old trigger URIs,
                // fills in a zero timestamp and calls B().
                L3.O1_2 controller = ((L3.O1_2) target);
                controller.j0().L0();
                controller.A = new L3.i0_2(controller);
                L3.n_2 obtain = new L3.n_2(controller);
                obtain.N0();
                controller.s = obtain;
                L3.g config = controller.f0();
                L3.l0_2 environment = controller.e;
                Preconditions.checkNotNull(environment);
                config.u = environment;
                L3.s1_2 settingsStore = new L3.s1_2(controller);
                settingsStore.N0();
                controller.y = settingsStore;
                L3.c_2 obtain2 = new L3.c_2(controller);
                obtain2.N0();
                controller.v = obtain2;
                L3.b0_2 uploadHelper = new L3.b0_2(controller, 1);
                uploadHelper.N0();
                controller.x = uploadHelper;
                L3.D1_2 scheduler = new L3.D1_2(controller);
                scheduler.N0();
                controller.u = scheduler;
                controller.t = new L3.c0_2(controller);
                if (controller.H != controller.I) {
                    L3.X_2 logger;
                    Integer num;
                    Integer num2;
                    logger = controller.Q();
                    num = controller.H;
                    num2 = controller.I;
                    logger.w.c("Not all upload components initialized", num, num2);
                }
                // C becomes true only after every component has been assigned.
                controller.C.set(true);
                controller.Q().E.a("UploadController is now fully initialized");
                controller.j0().L0();
                L3.n_2 store = controller.s;
                L3.O1_2.H(store);
                store.d1();
                L3.n_2 store2 = controller.s;
                L3.O1_2.H(store2);
                store2.L0();
                store2.M0();
                if (store2.w1()) {
                    L3.F_2 maxAge = L3.G_2.v0;
                    // A maximum age of 0 turns the pruning off.
                    if (((Long) maxAge.a(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = store2.H1();
                        L3.r0_2 component = (L3.r0_2) store2.r;
                        component.D.getClass();
                        // The age test is absolute, so rows too far away in either direction go:
                        // with now 1000000 and max age 100, rows at 999850 and 1000150 are both
                        // deleted.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (delete > 0) {
                            L3.X_2 logger = component.y;
                            L3.r0_2.f(logger);
                            logger.E.b(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // When the stored value is 0 the current time is written in its place; any nonzero
                // value is kept.
                if (controller.y.y.a() == 0) {
                    L3.e0_2 timestamp = controller.y.y;
                    controller.x0().getClass();
                    timestamp.b(System.currentTimeMillis());
                }
                controller.B();
                return;
            }
            case 24: {
                L3.r0_2 component = (L3.r0_2) target;
                L3.U1_2 utils = component.B;
                L3.r0_2.d(utils);
                utils.L0();
                // Only when U1() returns 1 is a() called on the pending task C and a fresh kind-3
                // N0_2 started on a new thread; any other value just logs the ineligible call.
                if (utils.U1() == 1) {
                    L3.W0_2 frontend = component.F;
                    L3.r0_2.e(frontend);
                    frontend.L0();
                    L3.o_2 pendingTask = frontend.C;
                    if (pendingTask != null) {
                        pendingTask.a();
                    }
                    L3.r0_2.e(frontend);
                    new Thread(new L3.N0_2(frontend, 3)).start();
                } else {
                    L3.X_2 logger = component.y;
                    L3.r0_2.f(logger);
                    logger.z.a("registerTrigger called but app not eligible");
                }
                return;
            }
            case 25: {
                L3.r0_2 component = (L3.r0_2) ((K8.m_2) target).b;
                L3.r0_2.c(component.N);
                component.N.Q0(((Long) L3.G_2.D.a(null)).longValue());
                return;
            }
            case 26: {
                h5.f_2 cleaner = (h5.f_2) target;
                cleaner.getClass();
                // The loop holds its thread until the thread is interrupted.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so each enqueued
                        // reference reaches q one at a time on this thread.
                        cleaner.q((N0.c_2) ((ReferenceQueue) cleaner.s).remove());
                    } catch (InterruptedException unused) {
                        // The interrupt flag is restored and the cleaner stops.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 27:
                forceReleaseWakeLock();
                return;
            case 28:
                cancelPending();
                return;
            default: {
                // One frame of auto-scrolling that re-posts itself each animation frame until E is
                // cleared or a stop condition is hit; any kind without its own case lands here.
                U.d_2 helper = (U.d_2) target;
                if (!helper.E) {
                    return;
                }
                U.a_2 scroller = helper.e;
                // On the first frame after C is set, the scroller's start and last-frame times are
                // reset to now, g to -1 and h to 0.5.
                if (helper.C) {
                    helper.C = false;
                    long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1L;
                    scroller.f = startTime;
                    scroller.h = 0.5f;
                }
                // Stops once g is positive and now is past g plus i, or when e() returns false;
                // with E cleared, a run that is still posted returns at once.
                if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                    helper.E = false;
                    return;
                }
                View view = helper.s;
                // When D is set, the view first receives an ACTION_CANCEL event (action 3) so its
                // own touch handling ends before scrolling starts.
                if (helper.D) {
                    helper.D = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
                // A zero f means the start times were never set, so no delta can be computed.
                if (scroller.f == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.a(currentAnimationTimeMillis);
                long elapsed = currentAnimationTimeMillis - scroller.f;
                scroller.f = currentAnimationTimeMillis;
                // 4v - 4v² peaks at 1 for v = 0.5 and falls to 0 at v = 0 and 1; for v = 0.5, 16
                // ms elapsed and d = 2, delta is (int)(16 × 1 × 2) = 32 pixels, and the cast
                // truncates toward zero.
                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                helper.G.scrollListBy(delta);
                WeakHashMap weakHashMap = R.N_2.a;
                // Re-posting this same runnable keeps the scrolling going; without it only one
                // frame would run.
                view.postOnAnimation(this);
                return;
            }
        }
    }
}
