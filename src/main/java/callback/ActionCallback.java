package callback;

/**
 * Told when a device is awake and ready for the action that waited on it, or why waking it failed.
 */
public interface ActionCallback {
    void onReady();

    default void onError(int errorCode) {
    }
}
