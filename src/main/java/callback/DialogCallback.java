/*
 * Both methods are empty defaults, so an implementer overrides only the button it cares about and
 * neither one is required.
 */
package callback;

/**
 * Hears the two buttons of a prompt dialog: the right (confirm) button calls onConfirm, the left
 * (cancel) button onCancel. A dialog that has only one of them leaves the other unheard.
 */
public interface DialogCallback {
    default void onConfirm() {
    }

    default void onCancel() {
    }
}
