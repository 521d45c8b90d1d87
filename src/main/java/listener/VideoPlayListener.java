/*
 * renameConfirm carries the new name, while videoPlayCompleted carries no data.
 */
package listener;

/**
 * Told when a prompt tone finished playing, and when a new name for a tone was confirmed.
 */
public interface VideoPlayListener {
    void videoPlayCompleted();

    void renameConfirm(String name);
}
