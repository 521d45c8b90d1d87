/*
 * The confirmed selection arrives as one String, and onCancel defaults to a no-op.
 */
package callback;

/**
 * Hears the light time dialog: the chosen time span and weekdays, or cancel.
 */
public interface MultiLightTimeSettingCallback {
    void onConfirm(String time);

    default void onCancel() {
    }
}
