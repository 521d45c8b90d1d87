/*
 * The base callback's onPermissionGranted is routed to onGranted, so an implementer writes only
 * onGranted; onDenied is an empty default that nothing here calls.
 */
package permission;

import com.hm.base.callback.RequstPermissionCallback;

/**
 * Told whether the runtime permission asked for was granted or denied. It is also what the base
 * activity's requestPermission takes: a grant there is reported as onGranted.
 */
public interface PermissionCallback extends RequstPermissionCallback {
    void onGranted();

    default void onDenied() {
    }

    @Override
    default void onPermissionGranted() {
        onGranted();
    }
}
