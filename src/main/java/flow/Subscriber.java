package flow;

/**
 * A Reactive Streams subscriber, as RxJava's subscriptions hand values to it.
 */
public interface Subscriber<T> extends org.reactivestreams.Subscriber<T> {
}
