package callback;

/**
 * Follows recording and playing a prompt tone.
 */
public interface PromptToneListener {
    default void onRecordProgress(long seconds) {
    }

    default void onProgress(long currentPosition, long duration) {
    }

    default void videoPlayCompleted() {
    }
}
