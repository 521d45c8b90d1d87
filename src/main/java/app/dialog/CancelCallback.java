/*
 * One method with no arguments, so a lambda can serve as it.
 */
package app.dialog;

/**
 * Told when the cancel button of a popup is pressed.
 */
public interface CancelCallback {
    void onCancel();
}
