/*
 * Answers on-the-spot checks for location services and for the location and Bluetooth runtime
 * permissions, reading system state on each call with nothing cached.
 */
package app.device3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {

    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {//判断位置信息是否开启
        // A missing location service yields false, as does a disabled GPS provider.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }


    fun hasBluetoothScanPermission(context: Context): Boolean {//判断是否获取蓝牙扫描权限
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (API
        // 31) on, so older versions count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasBluetoothConnectPermission(context: Context): Boolean {//判断是否获取蓝牙连接权限
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasFineLocationPermission(context: Context): Boolean {//判断是否获取app位置信息权限
        // Unlike the Bluetooth checks, this one applies on every API level.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
