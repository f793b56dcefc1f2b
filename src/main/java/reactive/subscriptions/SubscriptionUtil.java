package reactive.subscriptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Request-amount checks of RxJava's SubscriptionHelper.
 */
public final class SubscriptionUtil {
    /**
     * Static checks only, so no instances.
     */
    private SubscriptionUtil() {
    }

    /**
     * True for a positive amount; otherwise reports the bad request to RxJava's error handler.
     */
    public static boolean validate(long n) {
        // Zero is rejected just like a negative amount.
        return SubscriptionHelper.validate(n);
    }
}
