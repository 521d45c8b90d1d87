package listener;

/**
 * Follows a reward ad from a loaded list: ready to show, rewarded, closed, dismissed, skipped, or failed. A listener
 * overrides the steps it needs.
 */
public interface AdListCallback {
    default void onReady() {
    }

    default void onSuccess() {
    }

    default void onClose() {
    }

    default void onError() {
    }

    default void onDismiss() {
    }

    default void onSkip() {
    }
}
