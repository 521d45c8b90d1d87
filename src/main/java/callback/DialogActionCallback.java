/*
 * A single-method callback, so a dialog can take a lambda for its cancel path.
 */
package callback;

/**
 * Told when the user cancels a dialog (back press or a touch outside it).
 */
public interface DialogActionCallback {
    void onCancel();
}
