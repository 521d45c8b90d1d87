package app.callback;

/**
 * Told that the user confirmed an alert (its one button was pressed).
 */
public interface RecordCallback {
    void onConfirm();
}
