package queue;

/**
 * RxJava's fusable subscription: a Subscription that can also be polled as a queue.
 */
public interface QueueSubscription<T> extends io.reactivex.internal.fuseable.QueueSubscription<T> {
    /**
     * Subscriptions take no values through the queue side, two at a time no more than one.
     */
    @Override
    default boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
