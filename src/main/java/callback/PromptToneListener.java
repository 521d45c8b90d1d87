/*
 * Every method is an empty default. Recording reports elapsed seconds, while playback progress
 * comes as a pair of long values, the position and the duration.
 */
package callback;

/**
 * Follows recording and playing a prompt tone, and gets the new name confirmed in the rename
 * dialog.
 */
public interface PromptToneListener {
    default void onRecordProgress(long seconds) {
    }

    default void onProgress(long currentPosition, long duration) {
    }

    default void videoPlayCompleted() {
    }

    default void renameConfirm(String name) {
    }
}
