/*
 * Shows a bottom dialog listing devices and reports the one tapped. Each show call inflates a
 * fresh layout and dialog. It wires the close button and row clicks to dismiss the dialog, and
 * sizes the list before attaching the adapter. The click handler reads deviceList by adapter
 * position, so that list must keep matching the adapter's contents while the dialog is open.
 */
package device.tabs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChooseDeviceBinding
import com.evlevio.smarthome.viewer.bean.Device
import com.hm.base.BaseApplication
import com.hm.base.R
import com.torrelia.framwork.utiles.DialogManager
import msg.adapter.DeviceSelectAdapter

class DeviceTabPicker(
    private val activity: Activity,
    private val deviceList: MutableList<Device>,
    private val visibleCount: Int = 4,
    private val itemLayout: Int,
    private val multiSelect: Boolean = false,
    private val onTabSelected: (Int, Device) -> Unit
) {

    fun show() {
        val inflater = LayoutInflater.from(activity)
        val binding = ChooseDeviceBinding.inflate(inflater)
        val dialog = DialogManager.getInstance().showBottomDialog(activity, binding.root)
        val dialogClose = binding.closeBtn

        dialogClose.setOnClickListener { dialog.dismissDialogs() }

        val adapter = DeviceSelectAdapter(deviceList, itemLayout, multiSelect)
        // The caller's callback runs before the dialog is dismissed.
        adapter.setOnItemClickListener { _, _, position ->
            onTabSelected(position, deviceList[position])
            dialog.dismissDialogs()
        }
        val params = binding.deviceRv.layoutParams
        // Cap the list height at visibleCount rows when there are more devices than that.
        params.height = if (deviceList.size > visibleCount) {
            // Example: visibleCount 4 with 5 devices gives 4 × dp_70 + dp_10 pixels, each
            // dimension truncated to int on its own. With 4 or fewer devices the list wraps its
            // content.
            BaseApplication.getInstance().resources.getDimension(R.dimen.dp_70).toInt() * visibleCount +
                    BaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.deviceRv.layoutParams = params
        binding.deviceRv.layoutManager = LinearLayoutManager(activity)
        binding.deviceRv.adapter = adapter
    }
}
