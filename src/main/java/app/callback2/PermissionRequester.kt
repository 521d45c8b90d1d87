/*
 * Runs a permission request through a fixed flow. If every requested permission is already
 * granted, the callback's onComplete runs at once. Otherwise an explanation dialog is shown, and
 * confirming it starts the system request. The single-permission, list and Fragment entry points
 * all pass into the array variants. On denial, a callback whose isEnabled returns true receives
 * the denied list; in every other case a dialog offers the app settings screen.
 */
package app.callback2

import android.app.Activity
import androidx.fragment.app.Fragment
import callback.DialogCallback
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DialogManager
import permissions.PermissionRequestListener
import permissions.PermissionRequester as Permissions

object PermissionRequester {

    /**
     * Skips the granted check and the explanation dialog; the confirm dialogs call it directly.
     */
    fun requestPermissions(
        activity: Activity,
        deniedContent: String,
        permissions: Array<String>,
        callback: PermissionCallbackAdapter?
    ) {
        Permissions.with(activity)
            .permission(*permissions)
            .request(object : PermissionRequestListener {
                override fun onDenied(deniedPermissions: MutableList<String>, never: Boolean) {
                    super.onDenied(deniedPermissions, never)
                    // A callback that opts in handles the denial itself
                    if (null != callback && callback.isEnabled()) {
                        // The flag is true only when every requested permission was denied; for
                        // example, 2 requested and 1 denied gives false.
                        callback.onResult(deniedPermissions, permissions.size == deniedPermissions.size)
                        return
                    }
                    showSettingsDialog(activity, deniedPermissions, deniedContent)
                }

                override fun onGranted(grantedPermissions: MutableList<String>, all: Boolean) {
                    // A partial grant gives no callback here; the denied part arrives through
                    // onDenied.
                    if (!all) {
                        return
                    }
                    callback?.onComplete()
                }
            })
    }


    fun requestPermission(
        activity: Activity,
        content: String,
        deniedContent: String,
        permission: String,
        callback: PermissionCallbackAdapter?
    ) {
        requestPermissionArray(activity, content, deniedContent, arrayOf(permission), callback)
    }

    /**
     * Same as requestPermission, except that retry is passed to the confirm dialog in place of
     * false.
     */
    fun requestPermissionWithRetry(
        activity: Activity,
        content: String,
        deniedContent: String,
        permission: String,
        retry: Boolean,
        callback: PermissionCallbackAdapter?
    ) {
        requestPermissionArrayWithRetry(activity, content, deniedContent, arrayOf(permission), retry, callback)
    }

    fun requestPermissionList(
        activity: Activity,
        content: String,
        deniedContent: String,
        permissions: MutableList<String>,
        callback: PermissionCallbackAdapter?
    ) {
        requestPermissionArray(activity, content, deniedContent, permissions.toTypedArray(), callback)
    }

    fun requestPermissionArray(
        activity: Activity,
        content: String,
        deniedContent: String,
        permissions: Array<String>,
        callback: PermissionCallbackAdapter?
    ) {
        // Checks the whole array, so one missing permission sends the request through the dialog
        // for all of them.
        if (Permissions.isGranted(activity, permissions)) {
            callback?.onComplete()
        } else {
            // Passes false where requestPermissionArrayWithRetry passes its retry flag; the two
            // methods are otherwise identical.
            DialogManager.getInstance().showConfirmDialog(activity, content, false) {
                requestPermissions(activity, deniedContent, permissions, callback)
            }
        }
    }

    fun requestPermissionArrayWithRetry(
        activity: Activity,
        content: String,
        deniedContent: String,
        permissions: Array<String>,
        retry: Boolean,
        callback: PermissionCallbackAdapter?
    ) {
        if (Permissions.isGranted(activity, permissions)) {
            callback?.onComplete()
        } else {
            DialogManager.getInstance().showConfirmDialog(activity, content, retry) {
                requestPermissions(activity, deniedContent, permissions, callback)
            }
        }
    }
    fun requestPermissionFromFragment(
        fragment: Fragment,
        content: String,
        deniedContent: String,
        permission: String,
        callback: PermissionCallbackAdapter?
    ) {
        requestPermissionArrayFromFragment(fragment, content, deniedContent, arrayOf(permission), callback)
    }

    fun requestPermissionListFromFragment(
        fragment: Fragment,
        content: String,
        deniedContent: String,
        permissions: MutableList<String>,
        callback: PermissionCallbackAdapter?
    ) {
        requestPermissionArrayFromFragment(fragment, content, deniedContent, permissions.toTypedArray(), callback)
    }

    fun requestPermissionArrayFromFragment(
        fragment: Fragment,
        content: String,
        deniedContent: String,
        permissions: Array<String>,
        callback: PermissionCallbackAdapter?
    ) {
        // A Fragment with no Activity causes no dialog and no callback, so the caller hears
        // nothing.
        val activity = fragment.activity
        if (null != activity) {
            requestPermissionArray(activity,content, deniedContent,permissions, callback)
        }
    }


    fun showSettingsDialog(activity: Activity, deniedPermissions: MutableList<String>, content: String) {
        // No dialog is shown for an Activity that is already finishing.
        if (!activity.isFinishing) {
            DialogManager.get().showUtilDialog(activity, object
                : DialogCallback {
                // Both buttons dismiss the DialogManager dialogs; only confirm goes on to open
                // settings for the denied permissions.
                override fun onConfirm() {
                    DialogManager.get().dismissDialogs()
                    Permissions.openSettings(activity, deniedPermissions)
                }

                override fun onCancel() {
                    DialogManager.get().dismissDialogs()
                }
            })
            // Button colors, button texts, title and content are set after showUtilDialog, each
            // through DialogManager.get().
            val color = R.color.theme_color
            DialogManager.get().setRightButtonTextColor(color)
            DialogManager.get().setLeftButtonTextColor(color)
            val leftText = BaseApplication.getInstance().getString(R.string.cancel_btn)
            DialogManager.get().setLeftButtonText(leftText)
            val rightText = BaseApplication.getInstance().getString(R.string.goto_setting)
            DialogManager.get().setRightButtonText(rightText)

            val text = BaseApplication.getInstance().getString(R.string.alert_title)
            DialogManager.get().setTitle(text)
            DialogManager.get().setContentText(content)
        }
    }


}
