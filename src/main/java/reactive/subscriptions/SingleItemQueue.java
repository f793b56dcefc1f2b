/*
 * Sends at most one value, supplied through deliver and matched with demand from request in either
 * order. The value sits in a plain field while the atomic state records which side arrived first;
 * whichever side arrives second performs onNext and onComplete. In async fusion the consumer
 * instead drains the value with poll after deliver signals it.
 */
package reactive.subscriptions;

import org.reactivestreams.Subscriber;

/**
 * Delivers at most one value to a subscriber. States: 0 nothing yet, 1 value without
 * request, 2 request without value, 3 done, 4 cancelled, 8 fused and empty,
 * 16 fused with a value ready, 32 fused value taken.
 */
public abstract class SingleItemQueue extends AbstractAtomicIntegerSubscription {
    public final Subscriber subscriber;
    public Object           value;

    public SingleItemQueue(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void emit(Object value) {
        deliver(value);
    }

    @Override
    public final void request(long n) {
        if (SubscriptionUtil.validate(n)) {
            for (;;) {
                int state = get();
                // Only states 0 and 1 need action; a pending request, completion, cancellation or
                // fused state ends the call.
                if ((state & ~1) != 0) {
                    return;
                }
                if (state == 1) {
                    if (compareAndSet(1, 3)) {
                        Object v = value;
                        if (v != null) {
                            value = null;
                            Subscriber s = subscriber;
                            s.onNext(v);
                            if (get() != 4) {
                                s.onComplete();
                            }
                        }
                    }
                    return;
                }
                // No value yet, so demand is recorded as state 2; if deliver changed the state
                // meanwhile, the loop reads it again.
                if (compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Accepts only async fusion (mode 2); a consumer that does not ask for it gets none (0).
        if ((requestedMode & 2) == 0) {
            return 0;
        }
        // State 8 routes the next deliver call into its fused branch.
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() == 16) {
            lazySet(32);
            Object v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    public final void deliver(Object value) {
        int state = get();

        do {
            Subscriber s = subscriber;

            if (state == 8) {
                this.value = value;
                lazySet(16);
                s.onNext(value);
                if (get() != 4) {
                    s.onComplete();
                }
                return;
            }

            // Past this point only 0 and 2 remain; any other state means a value is already held,
            // emitted, cancelled or fused past empty.
            if ((state & ~2) != 0) {
                return;
            }

            if (state == 2) {
                lazySet(3);
                s.onNext(value);
                if (get() != 4) {
                    s.onComplete();
                }
                return;
            }

            this.value = value;
            // If a request moved the state from 0 to 2 between the read and this exchange, the
            // loop rereads and emits through the state 2 branch.
            if (compareAndSet(0, 1)) {
                return;
            }

            state = get();
        } while (state != 4);

        this.value = null;
    }
}
