/*
 * PermissionRequester may call both methods for one request, onGranted first, when only some
 * permissions were granted; onDenied is empty unless overridden.
 */
package permissions;

import java.util.List;

/**
 * The answer to a runtime permission request: the permissions granted (allGranted when every one
 * asked for was), and those denied (doNotAskAgain when the user chose not to be asked again).
 */
public interface PermissionRequestListener {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
