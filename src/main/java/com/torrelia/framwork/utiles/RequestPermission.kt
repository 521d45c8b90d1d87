/*
 * request() and the result handler share one pending callback and one tip. A second request() made
 * before the first result arrives replaces both, so only the newest caller is told the outcome.
 */
package com.torrelia.framwork.utiles

import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import permission.PermissionCallback

/**
 * Asks for runtime permissions on behalf of an activity. Added as an observer of the activity's
 * lifecycle in onCreate, it registers its result launcher there; request() then tells the callback
 * onGranted when every permission is held (at once when they already are), else onDenied, and a
 * non-empty tip is shown on a denial.
 */
class RequestPermission(private val activity: ComponentActivity) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var pendingCallback: PermissionCallback? = null
    private var pendingTip: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with a LifecycleOwner must happen before it reaches STARTED, which onCreate
        // satisfies. The key includes this object's identity hash, so two instances on one
        // activity register separate entries.
        launcher = activity.activityResultRegistry.register(
            "RequestPermission#" + System.identityHashCode(this),
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val callback = pendingCallback
            // Cleared before calling out, so a callback that calls request() again sets a new
            // pending callback that is not wiped afterwards.
            pendingCallback = null
            if (callback == null) {
                return@register
            }
            // An empty result map counts as denied. A map with any false value, such as
            // CAMERA=true and RECORD_AUDIO=false, is denied as well.
            if (result.isNotEmpty() && result.values.all { it }) {
                callback.onGranted()
            } else {
                if (!TextUtils.isEmpty(pendingTip)) {
                    Toast.makeText(activity, pendingTip, Toast.LENGTH_SHORT).show()
                }
                callback.onDenied()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this no result can reach the handler, and any waiting callback is dropped without
        // being told.
        launcher?.unregister()
        launcher = null
        pendingCallback = null
    }

    fun request(permissions: Array<String>, tip: String, callback: PermissionCallback) {
        // Asks only for the permissions not yet granted. For example, with CAMERA already held, a
        // request for CAMERA and RECORD_AUDIO asks only for RECORD_AUDIO.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted()
            return
        }
        val current = launcher
        // Before onCreate has run, or after onDestroy, there is no launcher, so the call reports
        // denied at once and shows no tip.
        if (current == null) {
            callback.onDenied()
            return
        }
        pendingCallback = callback
        pendingTip = tip
        current.launch(missing.toTypedArray())
    }
}
