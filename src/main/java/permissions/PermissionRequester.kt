/*
 * Collects permission names, then request checks them and either answers at once or adds a
 * RequestFragment that asks the system. The fragment registers its result launcher while it is
 * being constructed and launches on its first onStart. It reports through the listener and then
 * removes itself. A copy that the system re-creates has no listener, so it removes itself without
 * asking.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions from an activity: with(activity).permission(p...).request(listener).
 * The request runs through a headless fragment added to the activity, which hands the answer to
 * the listener and removes itself.
 */
class PermissionRequester private constructor(private val activity: Activity) {
    /**
     * Kept in the order added; a name given twice is asked and reported twice.
     */
    private val permissions = ArrayList<String>()

    fun permission(vararg permission: String): PermissionRequester {
        permissions.addAll(permission)
        return this
    }

    fun request(listener: PermissionRequestListener) {
        // Only the permissions not yet granted decide whether to ask. If none are missing,
        // including when none were added, the listener gets the full list with allGranted true and
        // no dialog is shown.
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            listener.onGranted(permissions, true)
            return
        }
        val host = activity as? FragmentActivity
        // Without a FragmentActivity, or once its state is saved, no fragment can be added, so the
        // missing permissions are reported denied with doNotAskAgain false and nothing is asked.
        if (host == null || host.supportFragmentManager.isStateSaved) {
            listener.onDenied(missing, false)
            return
        }
        // The fragment gets every permission added, not only the missing ones, so its answer
        // covers the whole request; commitNowAllowingStateLoss attaches it before request returns.
        host.supportFragmentManager.beginTransaction()
            .add(RequestFragment(permissions.toTypedArray(), listener), TAG)
            .commitNowAllowingStateLoss()
    }

    /** Headless fragment that makes one request and reports it. */
    class RequestFragment() : Fragment() {
        /**
         * Empty until the two-argument constructor sets them; the no-argument constructor is the
         * one the system uses to re-create the fragment, and it leaves listener null.
         */
        private var asked: Array<String> = emptyArray()
        private var listener: PermissionRequestListener? = null

        constructor(asked: Array<String>, listener: PermissionRequestListener) : this() {
            this.asked = asked
            this.listener = listener
        }

        /**
         * Registered while the fragment is constructed, because registerForActivityResult must be
         * called before the fragment is created. A permission counts as granted when the result
         * says so or the system check does. For example, asking CAMERA and RECORD_AUDIO with the
         * result CAMERA true and RECORD_AUDIO false gives onGranted([CAMERA], false), then
         * onDenied([RECORD_AUDIO], …).
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = asked.filter { result[it] == true || isGranted(requireContext(), it) }
            val denied = asked.filter { it !in granted }
            // Copied to a local because listener is a mutable property, which Kotlin will not
            // smart-cast to non-null.
            val l = listener
            if (l != null) {
                if (granted.isNotEmpty()) l.onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) {
                    // No rationale to show after a denial means the user chose not to be asked
                    // again; one such permission makes never true for the whole denied list.
                    val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
                    l.onDenied(denied, never)
                }
            }
            // Allowing state loss lets the removal go through even if the activity has saved its
            // state by the time the answer arrives.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        /**
         * Stops each later onStart, such as the one after the system dialog closes, from asking
         * again.
         */
        private var launched = false

        override fun onStart() {
            super.onStart()
            if (listener == null) {
                // Re-created by the system without its request: nothing to report.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (!launched) {
                launched = true
                launcher.launch(asked)
            }
        }
    }

    companion object {
        private const val TAG = "permission_request"

        @JvmStatic
        fun with(activity: Activity): PermissionRequester = PermissionRequester(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Whether every one of the permissions is granted. */
        @JvmStatic
        fun isGranted(context: Context, permissions: Array<String>): Boolean =
            permissions.all { isGranted(context, it) }

        /** Opens this app's page in the system settings, where denied permissions can be granted. */
        @JvmStatic
        fun openSettings(activity: Activity, permissions: List<String>) {
            // The package URI names this app, so the settings screen opens on its own page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
    }
}
