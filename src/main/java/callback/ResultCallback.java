/*
 * Both methods are abstract and take no arguments, so a failure carries no reason.
 */
package callback;

/**
 * Told whether a device setting was saved.
 */
public interface ResultCallback {
    void onSuccess();

    void onFail();
}
