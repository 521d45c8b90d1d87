/*
 * Builds one device tab for a magicindicator pager title bar. During construction it reads the
 * device's info from the viewer SDK, then inflates the tab layout and adds it as its child. It
 * sets margins, wires clicks to report this tab's index and device to the listener, and picks the
 * name text and cloud icon. The indicator then calls onSelected and onDeselected to switch between
 * highlighted and plain styles, while the scroll-progress callbacks do nothing.
 */
package com.torrelia.care.viewer.main.playBack.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.TitleItemPlaybackBinding
import app.device.DeviceEventListener
import app.display.DisplayUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PlayBackPagerTitleView(
    context: Context,
    val index: Int,
    val device: Device,
    private val clickListener: DeviceEventListener
) :
    FrameLayout(context), IPagerTitleView {

    /**
     * 回放列表批头ViewBinding对象
     */
    val mBinding: TitleItemPlaybackBinding = TitleItemPlaybackBinding.inflate(LayoutInflater.from(context))

    /**
     * Read once during construction; the name shown in init is not updated again by this class.
     */
    val deviceInfo: DeviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).deviceInfo

    init {
        addView(mBinding.root)
        // The cast holds because addView just gave the parentless root FrameLayout.LayoutParams, a
        // MarginLayoutParams subclass.
        val layoutParams: ViewGroup.MarginLayoutParams = mBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Index 0 gets a 15dp left margin and every other tab 8dp, e.g. the first tab is 15dp
        // left, 8dp right, the second 8dp on both sides.
        layoutParams.leftMargin = if(index == 0) DisplayUtils.dpToPx(BaseApplication.getInstance(), 15f) else DisplayUtils.dpToPx(BaseApplication.getInstance(), 8f)
        layoutParams.rightMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 8f)
        mBinding.root.layoutParams = layoutParams
        // Reports this tab's fixed index and device, captured at construction, not the indicator's
        // current position.
        mBinding.root.setOnClickListener {
            clickListener.onDeviceEvent(index, device)
        }
        // 设备名称
        mBinding.deviceNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) {
            context.getString(R.string.default_new_device_name)
        } else {
            deviceInfo.deviceName
        }
        // 设备是否开通云存储
        mBinding.cloudIv.setImageResource(
            when (CloudChargePackageManager.getInstance()
                .getCloudPackageStatus(device.getDeviceId())) {
                1,
                2 -> {
                    R.mipmap.playback_open_cloud
                }
                else -> {
                    R.mipmap.playback_no_cloud
                }
            }
        )
    }

    /**
     * 当标题状态发生变化时回复默认状态
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        // Resource id 0 removes the background drawable, undoing the selected background set in
        // onSelected.
        mBinding.root.setBackgroundResource(0)
        mBinding.deviceNameTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
    }

    /**
     * 标题获取到时改成选中的样式
     */
    override fun onSelected(index: Int, totalCount: Int) {
        mBinding.root.setBackgroundResource(R.drawable.playback_title_item_selected)
        mBinding.deviceNameTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_333333))
    }

    /**
     * Swipe progress is ignored; the style changes only through onSelected and onDeselected.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
