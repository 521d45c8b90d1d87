package permissions

/**
 * The answer to a runtime permission request: the permissions granted (allGranted when every one
 * asked for was), and those denied (doNotAskAgain when the user chose not to be asked again).
 */
interface PermissionRequestListener {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}
