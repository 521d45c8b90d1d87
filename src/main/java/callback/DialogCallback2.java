/*
 * Every method is an empty default, so implementers override only the events they need; with no
 * abstract method, the interface cannot be a lambda.
 */
package callback;

/**
 * Hears a prompt dialog: confirm, with the text typed in when it has an input, or cancel.
 */
public interface DialogCallback2 {
    default void onConfirm(String content) {
    }

    default void onConfirm() {
    }

    default void onInput(String content) {
    }

    default void onCancel() {
    }
}
