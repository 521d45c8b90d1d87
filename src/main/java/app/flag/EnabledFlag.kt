/*
 * Holds one mutable on/off value, false unless the constructor is given true.
 */
package app.flag

class EnabledFlag(private var isEnabled: Boolean = false) {

    fun isEnabled(): Boolean {
        return this.isEnabled
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
