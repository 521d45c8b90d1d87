/*
 * Default ResultListener whose false isEnabled leaves denials to PermissionRequester's settings
 * dialog.
 */
package app.callback2

abstract class PermissionCallbackAdapter : ResultListener {
    override fun onResult(permissions: MutableList<String>, all: Boolean) {
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
