package hosts;

/**
 * Marks the host whose lifecycle the copied OwnerObserver watches; the observer only keeps it.
 */
public interface ObserverHost {
}
