package listener;

/**
 * Follows a full-screen ad: shown, clicked, closed, or failed to show.
 */
public interface AdListener {
    void onAdClosed();

    void onAdClicked();

    void onError();

    void onSuccess();
}
