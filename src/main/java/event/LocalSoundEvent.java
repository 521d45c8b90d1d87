/*
 * A callback interface, not a posted event; the mode arrives as an int.
 */
package event;

/**
 * Told which mode the user picked in a mode selector.
 */
public interface LocalSoundEvent {
    void onModeSelected(int mode);
}
