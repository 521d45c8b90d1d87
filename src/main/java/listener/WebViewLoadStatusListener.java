/*
 * Three calls without arguments, so a failure comes with no error code or reason.
 */
package listener;

/**
 * Told how a web page's loading goes: started, finished without error, or failed.
 */
public interface WebViewLoadStatusListener {
    void onStartLoading();

    void onLoadingSuccess();

    void onLoadingFailed();
}
