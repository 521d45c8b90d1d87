/*
 * Collects static helpers in the companion for runtime permission requests, the fine-location
 * check, GPS status and opening location settings, plus one instance method that probes the
 * camera. Every permission request goes through ActivityCompat with request code 1. The callback's
 * onGranted runs only when nothing needs requesting, so the answer to an actual request reaches
 * the activity's result handling instead. The GPS helpers need only a Context, while the
 * permission helpers need an Activity.
 */
package permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {

        fun requestPermission(activity: Activity, permission: String, resultCallBack: PermissionCallback) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer is delivered to the activity's onRequestPermissionsResult with
                // code 1, not to resultCallBack.
                ActivityCompat.requestPermissions(activity, arrayOf(permission), 1)
            } else {
                resultCallBack.onGranted()
            }
        }

        /**
         * Mutates the caller's list: with [CAMERA, RECORD_AUDIO] and CAMERA granted, the list
         * becomes [RECORD_AUDIO] and only that is requested; an empty list calls onGranted at
         * once.
         */
        fun requestPermissions(activity: Activity, permission: ArrayList<String>, resultCallBack: PermissionCallback) {

            // Only the first entry is checked and dropped when already granted
            val iterator = permission.iterator()
            if (iterator.hasNext()) {
                val first = iterator.next()
                if (ContextCompat.checkSelfPermission(activity, first) == PackageManager.PERMISSION_GRANTED) permission.remove(first)
            }
            if (permission.isEmpty()) {
                resultCallBack.onGranted()
            } else {
                ActivityCompat.requestPermissions(activity, permission.toTypedArray(), 1)
            }
        }

        /** Whether fine location, which reading the Wi-Fi names needs, is granted. */
        fun hasLocationPermission(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        fun requestLocationPermission(activity: Activity) {
            // Uses the same code 1 as the other requests, so a result handler cannot tell them
            // apart by code.
            ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }

        //检查GPS 是否打开
        fun isGpsEnabled(context: Context): Boolean {
            val locationManager = context
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked; network-based location being on does not count.
            return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        }

        /***
         * 打开GPS 设置
         * @param context
         */
        fun openLocationSettings(context: Context) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            // NEW_TASK lets this start from a non-Activity context such as the application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Falls back to the general settings screen when no activity handles the location
                // screen; a failure of the fallback is swallowed.
                intent.action = Settings.ACTION_SETTINGS
                try {
                    context.startActivity(intent)
                } catch (e1: Exception) {
                }
            }
        }

    }

    /**
     * Not in the companion, so it needs an instance; availability means the camera opens and
     * accepts its own parameters back.
     */
    fun isCameraAvailable(): Boolean {
        var camera: Camera? = null
        return try {
            camera = Camera.open()
            val mParameters = camera.getParameters()
            camera.setParameters(mParameters)
            true
        } catch (e: Exception) {
            false
        } finally {
            // Release runs on success and failure alike, so the probe does not keep the camera
            // open.
            if (camera != null) {
                camera.release()
            }
        }
    }
}
