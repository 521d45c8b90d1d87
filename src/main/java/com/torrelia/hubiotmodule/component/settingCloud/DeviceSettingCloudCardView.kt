/*
 * A FrameLayout card that shows a device's cloud-recording plan status and turns button clicks
 * into URLs for a listener. initViewData stores the channel, checks cloud support, loads the
 * device info and calls initCloudPackageView. That method queries the charge cards for event
 * recording, and also for all-day recording unless the card is in event-only mode. It builds
 * coloured status text through getChargeSpanned and switches between the plan layout and the
 * purchase buttons. onClick reads the deviceId, channelNum and deviceInfo stored by initViewData,
 * so it gives complete URLs only after that call.
 */
package com.torrelia.hubiotmodule.component.settingCloud

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.device3.AppCacheDir
import app.url.UrlHelper
import androidx.core.content.ContextCompat
import binding.DeviceCloudCardViewBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.manager.EventReporter
import com.torrelia.hubiotmodule.R
import hd.CloudChargeCards

/*
 * 设备设置页中的云录制套餐卡片
 */
class DeviceSettingCloudCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in init and never cleared, so the later safe calls always find it set.
     */
    private var dataBinding: DeviceCloudCardViewBinding? = null
    /**
     * Replaced only when the device supports cloud; otherwise it keeps its previous value, which
     * starts as "".
     */
    private var deviceId: String? = ""
    /**
     * Overwritten on every initViewData call, even for devices without cloud support.
     */
    private var channelNum: String? = ""

    /**
     * Receives the URL strings built in onClick; while it is null, clicks do nothing.
     */
    var cardViewClickListener: OnCloudCardViewClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching to this view, so the addView below adds the root exactly
        // once.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.device_cloud_card_view_layout, this, false)
        dataBinding?.setView(this)
        addView(dataBinding!!.root)
    }

    /**
     * Maps a charge status code to a bracketed label with its own colour resource: 0 not opened, 1
     * in use, 2 about to expire, 3 expired, 4 waiting to take effect, -1 not supported. Any other
     * code gives an empty string with colour 0, so the span covers zero characters and nothing is
     * shown.
     */
    private fun getChargeSpanned(status: Int): SpannableString {
        var result: String
        var color = 0
        when (status) {
            0 -> {
                result = "（" + context.getString(R.string.have_not_opened) + "）";
                color = ContextCompat.getColor(context, R.color.color_888888)
            }
            3 -> {
                result = "（" + context.getString(R.string.expired) + "）"
                color = ContextCompat.getColor(context, R.color.color_F60C0C)
            }
            1 -> {
                result = "（" + context.getString(R.string.in_use) + "）"
                color = ContextCompat.getColor(context, R.color.color_00BC09)
            }
            2 -> {
                result = "（" + context.getString(R.string.about_to_expire) + "）"
                color = ContextCompat.getColor(context, R.color.color_F09E1D)
            }
            -1 -> {
                result = "（" + context.getString(R.string.charge_no_support) + "）"
                color = ContextCompat.getColor(context, R.color.color_888888)
            }
            4 -> {
                result = "（" + context.getString(R.string.wait_effect) + "）"
                color = ContextCompat.getColor(context, R.color.color_84735F)
            }
            else -> {
                result = ""
            }
        }
        val tileSpan = SpannableString(result)
        val contentSpan = ForegroundColorSpan(color)
        tileSpan.setSpan(
            contentSpan,
            0,
            tileSpan.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return tileSpan
    }

    /**
     * Loaded in initViewData; onClick uses its sdkVersion to build the purchase URL.
     */
    private var deviceInfo: DeviceBean? = null

    //加载云套餐信息
    private fun initCloudPackageView(isEventRecording: Boolean) {
        // Supplies the event and all-day expire flags that are passed to the two card queries
        // below.
        val deviceChargeInfo =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo
        // The event-recording card, queried with the cloud type.
        val deviceCloudCardInfo = CloudChargeCards.queryChargeCard(
            deviceId,
            CloudChargeCards.getCloudType(),
            deviceChargeInfo.eventExpireFlag
        )
        val tileSpan1 = SpannableString(resources.getString(R.string.event_recording))
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_665646))
        tileSpan1.setSpan(colorSpan, 0, tileSpan1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The description line is the event-recording label followed by its coloured status, for
        // example "label（expired）".
        val ssb = SpannableStringBuilder()
        ssb.append(tileSpan1)
        val tileSpan2 = getChargeSpanned(deviceCloudCardInfo.status)
        ssb.append(tileSpan2)
        dataBinding?.tvDesc?.text = ssb
        // In event-only mode the title is hidden, and only the event card decides whether the plan
        // layout or the buttons are shown.
        if (isEventRecording) {
            dataBinding?.tvTitle?.visibility = View.GONE
            if (deviceCloudCardInfo.isEmpty) {
                dataBinding?.layoutRoot?.visibility = GONE
                dataBinding?.layoutButtons?.visibility = View.VISIBLE
            } else {
                dataBinding?.layoutRoot?.visibility = View.VISIBLE
                dataBinding?.layoutButtons?.visibility = View.GONE
            }
        } else {
            // The all-day card, queried with the device type and the day expire flag.
            val deviceCloudCardInfo1 = CloudChargeCards.queryChargeCard(
                deviceId,
                CloudChargeCards.getDeviceType(),
                deviceChargeInfo.dayExpireFlag
            )
            val tileSpan3 = SpannableString(resources.getString(R.string.all_day_recording))
            tileSpan3.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_665646)), 0, tileSpan3.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val ssb2 = SpannableStringBuilder()
            ssb2.append(tileSpan3)
            val tileSpan4 = getChargeSpanned(deviceCloudCardInfo1.status)
            ssb2.append(tileSpan4)
            dataBinding?.tvTitle?.text = ssb2
            // The purchase buttons appear only when both cards are empty; if either card has data,
            // the plan layout is shown.
            if (deviceCloudCardInfo.isEmpty && deviceCloudCardInfo1.isEmpty) {
                //既没有事件录制也没有全天录制
                dataBinding?.layoutRoot?.visibility = GONE
                dataBinding?.layoutButtons?.visibility = View.VISIBLE
            } else {
                dataBinding?.layoutRoot?.visibility = View.VISIBLE
                dataBinding?.layoutButtons?.visibility = View.GONE
            }
        }
    }

    /**
     * Shortcut for the full view: not event-only, with an empty channel.
     */
    fun initViewData(deviceId: String?) {
        this.initViewData(deviceId, false, "")
    }

    fun onClick(v: View) {
        val id = v.id
        // Both buttons open the same cloud-record URL; only the open-immediately button also
        // reports a tracking event.
        if (id == R.id.immediate_renewal_btn || id == R.id.open_immediately_btn) {
            if (id == R.id.open_immediately_btn) {
                EventReporter.obtain(context).trackEventWithExtra(
                    context,
                    "csp_entry_path",
                    "csp_enter_source",
                    "设备设置-立即开通"
                )
            }
            val sdkVersion: String
            // A loaded device with sdkVersion 0 sends an empty string. Any other value is sent as
            // hex, so 26 becomes "1a". When deviceInfo is null, the fallback 0 gives "0".
            if (deviceInfo != null && deviceInfo?.sdkVersion == 0) {
                sdkVersion = ""
            } else {
                sdkVersion = Integer.toHexString(deviceInfo?.sdkVersion ?: 0)
            }
            cardViewClickListener?.onActionSelected(
                UrlHelper.cloudRecordUrlWithParams(
                    ZJViewerSdk.getInstance().userInstance.userId,
                    AppCacheDir.getVerName(context),
                    deviceId,
                    sdkVersion,
                    channelNum
                )
            )

        } else if (id == R.id.package_management) {
            // Package management needs only the device and the channel, not the user or app
            // version.
            cardViewClickListener?.onActionSelected(UrlHelper.cloudManagerUrlWithParams(deviceId, channelNum))
        }
    }

    //加载云卡信息  isEvt:只显示事件录制
    fun initViewData(deviceId: String?, isEvt: Boolean, channelNum: String?) {
        // Stored before the support check, so onClick URLs use it even when the card is hidden.
        this.channelNum = channelNum
        if (DeviceAbilityTools.isSupportCloud(deviceId)) {
            this.deviceId = deviceId
            deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
            initCloudPackageView(isEvt)
        } else {
            // Hides the whole card without touching the binding contents.
            visibility = GONE
        }
    }

    /**
     * Implemented by the host to open the URL built for each button.
     */
    interface OnCloudCardViewClickListener {
        fun onActionSelected(url: String)
    }
}
