/*
 * Takes no arguments; the implementer decides how the prompt looks.
 */
package listener;

/**
 * Told that the prompt tone in use is no longer in the device's list, so a "not set" prompt shows.
 */
public interface EmptyListListener {
    void showNoSettingDialog();
}
