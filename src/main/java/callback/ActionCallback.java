/*
 * Subclasses must implement onReady. onError has an empty default, so a subclass that ignores
 * failures needs no override.
 */
package callback;

/**
 * Told when a device is awake and ready for the action that waited on it, or why waking it failed.
 */
public abstract class ActionCallback {
    public abstract void onReady();

    public void onError(int errorCode) {
    }
}
