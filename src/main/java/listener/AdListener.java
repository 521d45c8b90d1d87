/*
 * onSuccess and onError have no default and must be implemented; the other five do nothing by
 * default.
 */
package listener;

/**
 * Follows a full-screen ad: loaded, shown, clicked, skipped, closed, or failed to show.
 */
public interface AdListener {
    void onSuccess();

    void onError();

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkip() {
    }

    default void onClose() {
    }
}
