/*
 * A custom LinearLayoutCompat that lists a device's purchased intelligent services as pages of
 * tappable event types. initData asks getEventServiceTypeBeans for the filtered list, splits it
 * into TelteVikFragment pages of up to four, and hands them to a ViewPager2 with an indicator.
 * Item taps return through onClick(EventServiceTypeBean), which forwards them to the listener from
 * setClickItemListener or opens a settings activity. A tap on the content area opens a purchase
 * page. deviceId is stored by initData and used by both click paths, so initData must run before
 * clicks carry a real id.
 */
package com.torrelia.hubiotmodule.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import binding.SettingTelteVikBinding

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.ServiceTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventIotSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity

import callback.OnClickCallback

import app.url.UrlHelper

import util.DeviceFeatureUtil

import teltevik.EventPagerAdapter
import teltevik.EventServiceTypeBean
import teltevik.TelteVikFragment

import java.util.Collections

/**
 * Acts as the click listener for its own content area and as the item callback of every page
 * fragment it creates.
 */
class TelteVikView : LinearLayoutCompat, View.OnClickListener,
    OnClickCallback<EventServiceTypeBean> {
    private var deviceId = ""
    /**
     * Updated by the page-change callback and reapplied at the end of initData, so rebuilding the
     * pages returns to the page last shown.
     */
    private var currentPage = 0
    private var deviceDetectEntity: DeviceDetectEntity? = null
    private var dataBinding: SettingTelteVikBinding? = null
    private var eventTypeViewpagerAdapter: EventPagerAdapter? = null
    /**
     * When null, item taps launch settings activities directly instead of being forwarded.
     */
    private var callback: OnClickCallback<EventServiceTypeBean>? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Nothing is inflated in the layout editor, so dataBinding stays null there and every
        // later dataBinding?. call does nothing.
        if (!isInEditMode) {
            initView()
        }
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.setting_intelligent_service_layout,
            this,
            true
        )
        dataBinding?.contentLayout?.setOnClickListener(this)
        dataBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        // The same isSupported() flag is also passed into the purchase URL built in onClick(View).
        dataBinding?.hintText?.visibility =
            if (DeviceFeatureUtil.isSupported()) VISIBLE else GONE
    }

    fun getEventServiceTypeBeans(deviceId: String): MutableList<EventServiceTypeBean> {
        val eventTypeBeanList: MutableList<EventServiceTypeBean> = ArrayList()
        val bps = CloudChargePackageManager.getInstance().getChargePackages(deviceId, true)
        for (bp in bps) {
            // Because && binds tighter than ||, EVENT_CLOUD, DAY_CLOUD, ALEXA and GOOLE_HOME
            // packages are always skipped, while AI_ALARM is skipped only for old devices.
            if (bp.packageType == ChargePackageTypeEnum.EVENT_CLOUD
                || bp.packageType == ChargePackageTypeEnum.DAY_CLOUD
                || bp.packageType == ChargePackageTypeEnum.ALEXA
                || bp.packageType == ChargePackageTypeEnum.GOOLE_HOME
                || bp.packageType == ChargePackageTypeEnum.AI_ALARM && ZJViewerSdk.getInstance()
                    .oldInstance.isOldDevice(deviceId)
            ) {
                continue
            }
            // A package with a null or empty module list adds nothing.
            if (bp.moduleServiceBeanList != null && !bp.moduleServiceBeanList.isEmpty()) {
                for (moduleServiceBean in bp.moduleServiceBeanList) {
                    // Only service ids listed in telteVikSupport are shown; other
                    // services in a package are ignored.
                    if (!ServiceTypeID.INSTANCE.telteVikSupport
                            .contains(moduleServiceBean.serviceId)
                    ) {
                        continue
                    }
                    val eventTypeBean = EventServiceTypeBean()
                    eventTypeBean.serviceId = moduleServiceBean.serviceId
                    eventTypeBean.buyTime = bp.buyTime
                    eventTypeBean.aiIotType = moduleServiceBean.aiIotType
                    // Only AI_ALBUM beans get enabled set from the package status; other beans
                    // keep the bean's default.
                    if (moduleServiceBean.serviceId == ServiceTypeID.AI_ALBUM) {
                        eventTypeBean.enabled = bp.status != ChargeStatusEnum.EXPIRED
                    }
                    // Whether two beans count as duplicates depends on EventServiceTypeBean's
                    // equality, and the first one found is kept.
                    if (!eventTypeBeanList.contains(eventTypeBean)) {
                        eventTypeBeanList.add(eventTypeBean)
                    }
                }
            }
        }
        // Sorts by buyTime in descending order; Collections.sort is stable, so beans with equal
        // buyTime keep their package order.
        if (eventTypeBeanList.size > 1) {
            // newest purchase first
            Collections.sort(eventTypeBeanList) { o1: EventServiceTypeBean, o2: EventServiceTypeBean ->
                compareValues(
                    o2.buyTime,
                    o1.buyTime
                )
            }
        }
        return eventTypeBeanList
    }


    /**
     * Can be called again to rebuild the pages; each call replaces the adapter.
     */
    fun initData(deviceId: String, fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        deviceDetectEntity = DeviceDetectEntity.getInstance(deviceId)
        this.deviceId = deviceId
        var fragment: TelteVikFragment? = null
        val fragments = ArrayList<TelteVikFragment>()
        val telteVikBeans = ArrayList<EventServiceTypeBean>()
        val eventTypeBeanList = getEventServiceTypeBeans(deviceId)
        if (eventTypeBeanList.size > 0) {
            dataBinding?.summaryText?.text = context.getString(R.string.intelligent_service) +
                    " (" + eventTypeBeanList.size + ")"
            dataBinding?.viewPager?.visibility = VISIBLE
            for ((index, eventServiceTypeBean) in eventTypeBeanList.withIndex()) {
                // four event types per page
                if (index % 4 == 0) {
                    fragment?.setData(telteVikBeans)
                    telteVikBeans.clear()
                    fragment = TelteVikFragment()
                    fragment.setOnItemClickListener(this)
                    fragments.add(fragment)
                }
                telteVikBeans.add(eventServiceTypeBean)
            }
            fragment?.setData(telteVikBeans)
            eventTypeViewpagerAdapter = EventPagerAdapter(fragmentManager, lifecycle, fragments)
            dataBinding?.viewPager?.adapter = eventTypeViewpagerAdapter
            // Keeps every page alive. The value is at least 1 here because this branch only runs
            // with a non-empty list, and ViewPager2 rejects values below 1.
            dataBinding?.viewPager?.offscreenPageLimit = fragments.size
            // Forces left-to-right paging so the page order does not mirror in right-to-left
            // locales.
            dataBinding?.viewPager?.layoutDirection = LAYOUT_DIRECTION_LTR
            dataBinding?.indicatorView?.attachToViewPager2(dataBinding?.viewPager)
            dataBinding?.viewPager?.setCurrentItem(currentPage, false)
        } else {
            // With no services, the title shows no count and the pager is hidden.
            // eventTypeViewpagerAdapter keeps any adapter from an earlier call.
            dataBinding?.summaryText?.text = context.getString(R.string.intelligent_service)
            dataBinding?.viewPager?.visibility = GONE
        }
    }


    override fun onClick(eventTypeBean: EventServiceTypeBean) {
        if (null != callback) {
            callback?.onClick(eventTypeBean);
        } else {
            val intent = Intent()
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("eventID", eventTypeBean.serviceId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // DEVICE_STATUS_ALARM opens EventIotSettingActivity, and every other service id opens
            // EventTypeSettingActivity. FLAG_ACTIVITY_NEW_TASK is set because the start goes
            // through the application context.
            if (eventTypeBean.serviceId == ServiceTypeID.DEVICE_STATUS_ALARM) {
                intent.setClass(context, EventIotSettingActivity::class.java)
            } else {
                intent.setClass(context, EventTypeSettingActivity::class.java)
            }
            BaseApplication.getInstance().startActivity(intent)
        }
    }

    /**
     * Tells each page that holds an event with this service id to refresh, once per matching
     * event. Before initData, the adapter is null and nothing happens.
     */
    fun refreshEventData(eventId: Int) {
        val fragments = eventTypeViewpagerAdapter?.fragments
        if (null != fragments) {
            fragments.forEach { fragment ->
                fragment.eventList.forEach {
                    if (it.serviceId == eventId) {
                        fragment.notifyRefresh()
                    }
                }

            }
        }
    }

    fun setClickItemListener(callback: OnClickCallback<EventServiceTypeBean>) {
        this.callback = callback;
    }

    /**
     * Only registered on contentLayout. The purchase activity is looked up by name at runtime, and
     * Class.forName throws ClassNotFoundException if that class is not on the classpath.
     */
    override fun onClick(v: View?) {
        val aClass = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        val intent =
            Intent(
                context,
                aClass
            )
        // The page URL is built from the signed-in user's id, this view's deviceId and the feature
        // flag.
        intent.putExtra(
            "web_url", UrlHelper.algorithmSettingUrl(
                HmSdk.getInstance().userInstance.userId, deviceId,
                DeviceFeatureUtil.isSupported()
            )
        )
        intent.putExtra("deviceId", deviceId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApplication.getInstance().startActivity(intent)
    }

}
