/*
 * Listener for height device events. Every method is an empty default, so subclasses override only
 * the events they handle.
 */
package device.listener

import com.torrelia.framwork.bean.WelnoToDeviceDateTime

open class HeightCallback {
    open fun onStatusChanged(status: Int) {}

    open fun onDateTimeChanged(value: WelnoToDeviceDateTime) {}

    open fun onNameChanged(value: String) {}

    open fun onProgressChanged(title: Int) {}
    open fun onHeightChanged(height: Int) {}

    open fun onComplete() {}
}
