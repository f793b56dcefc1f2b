/*
 * Base for subscriptions whose state is an AtomicLong; like the AtomicInteger base, they only
 * consume a fused queue, so both offer methods throw UnsupportedOperationException.
 */
package reactive.subscriptions;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.internal.fuseable.QueueSubscription;

public abstract class AbstractAtomicLongSubscription extends AtomicLong implements QueueSubscription {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
