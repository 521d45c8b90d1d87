package app.common

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import permission.PermissionCallback
import callback.PermissionResultListener
import androidx.core.content.ContextCompat
import permissions.PermissionRequestListener
import permissions.PermissionRequester

object PermissionUtils {

    private class PermissionRequestCallback constructor(private val resultCallBack: PermissionResultListener) :
        PermissionRequestListener {

        /**
         * Any denial, even partial, reports denied regardless of doNotAskAgain.
         */
        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            resultCallBack.onDenied()
        }

        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            // A partial grant with allGranted false reports neither granted nor denied.
            if (allGranted) {
                resultCallBack.onGranted()
            }
        }

    }

    /**
     * 申请权限
     */
    fun requestPermission(
        activity: Activity,
        permission: String,
        resultCallBack: PermissionResultListener,
    ) {
        if (!PermissionRequester.isGranted(activity, permission)) {
            //请求动态权限
            PermissionRequester.with(activity)
                .permission(permission)
                .request(PermissionRequestCallback(resultCallBack))

        } else {
            resultCallBack.onGranted()
        }
    }

    /**
     * 判断是否已有权限
     */
    fun hasPermission(activity: Activity, permission: String): Boolean {
        return PermissionRequester.isGranted(activity, permission)
    }

    /**
     * 原生申请权限
     */
    fun requestPermissionDirect(
        activity: Activity,
        permission: String,
        resultCallBack: PermissionCallback,
    ) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The result only arrives in the activity's onRequestPermissionsResult with request
            // code 1; resultCallBack is never called on this path.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 1)

        } else {
            resultCallBack.onGranted()
        }
    }

    /**
     * 原生申请多个权限
     */
    fun requestPermissions(
        activity: Activity,
        permission: ArrayList<String>,
        resultCallBack: PermissionCallback,
    ) {
        // 去掉已授予的权限
        val iterator = permission.iterator()
        while (iterator.hasNext()) {
            val permi = iterator.next()
            if (ContextCompat.checkSelfPermission(activity, permi) == PackageManager.PERMISSION_GRANTED) {
                iterator.remove()
            }
        }
        // An empty input list reports granted at once.
        if (permission.isEmpty()) {
            resultCallBack.onGranted()
        } else {
            // As with the single request, denial or grant is delivered only to the activity under
            // request code 1.
            ActivityCompat.requestPermissions(activity, permission.toTypedArray(), 1)

        }
    }
}
