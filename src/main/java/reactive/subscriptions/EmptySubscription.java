/*
 * Stateless singleton subscription for sources that have no items: the queue is always empty, poll
 * yields null, and cancel and clear do nothing. The static helpers end a subscriber at once,
 * calling onSubscribe before the terminal signal because Reactive Streams requires the
 * subscription to arrive first.
 */
package reactive.subscriptions;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.fuseable.QueueSubscription;

public enum EmptySubscription implements QueueSubscription {
    INSTANCE;

    @Override
    public final void request(long n) {
        // With no items to send, checking n is the only work a request does.
        SubscriptionUtil.validate(n);
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Only async fusion (mode 2) is granted, and only when asked for.
        if ((requestedMode & 2) == 0) {
            return 0;
        }
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void clear() {

    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }

    public static void error(Throwable e, Subscriber s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    public static void complete(Subscriber s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }
}
