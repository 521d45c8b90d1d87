/*
 * Base callback with empty tag-keyed hooks; onValidate returns false unless overridden.
 */
package app.dialog;

public class EmptyCallback {

    public void onStart(String tag) {
    }

    public boolean onValidate(String tag, int startId) {
        return false;
    }

    public void onSuccess(String tag) {

    }

    public void onFailure(String tag) {

    }
}
