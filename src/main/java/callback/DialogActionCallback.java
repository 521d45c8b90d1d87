package callback;

/**
 * Told when the user cancels a dialog (back press or a touch outside it); a dismiss from code is
 * not reported.
 */
public interface DialogActionCallback {
    void onCancel();
}
