/*
 * Emits a single fixed value to one subscriber, either on the first valid request or through one
 * poll in synchronous fusion. The integer state is 0 before emission, 1 once the value is taken or
 * cleared, and 2 after cancel; request and poll share it, so whichever moves it off 0 first gets
 * the value and the other gets nothing.
 */
package reactive.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.fuseable.QueueSubscription;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
    public final Subscriber downstream;
    public final Object     value;

    public ScalarSubscription(Subscriber downstream, Object value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionUtil.validate(n)) {
            return;
        }
        // The compare-and-set from 0 lets only one of several concurrent requests emit; onComplete
        // is skipped if cancel moved the state to 2 during onNext.
        if (compareAndSet(0, 1)) {
            Subscriber s = downstream;
            s.onNext(value);
            if (get() != 2) {
                s.onComplete();
            }
        }
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Grants only sync fusion (mode 1), and poll then yields the value only once; a consumer
        // that does not ask for it gets none (0).
        if ((requestedMode & 1) == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public final Object poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
