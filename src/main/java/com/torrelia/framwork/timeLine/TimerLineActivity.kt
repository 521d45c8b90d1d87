/*
 * Shows a device's recorded video on one of two timeline tabs, cloud storage or SD card, each
 * hosted in its own CloudVideoFragment inside content_view. onCreate reads the launch extras into
 * fields, initView decides which tabs are visible from the device's abilities and the asset
 * config, and initBackSeeVideo then picks the first tab. switchFragment creates each fragment the
 * first time it is needed and swaps them afterwards, with currentTimeLinePage recording which one
 * is showing. A bus Payload of type 1053 destroys both fragments and closes the screen, and both
 * back paths destroy the fragments before leaving.
 */
package com.torrelia.framwork.timeLine

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.timeline.CloudVideoFragment
import app.track.Payload
import app.model.defaults.SdkLogger
import app.config2.AssetJsonLoader
import callback.OnClickCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.WindowUtils

class TimerLineActivity : BasicActivity() {

    private var cloudVideo: TextView? = null
    private var cardVideo: TextView? = null
    private var contentView: FrameLayout? = null
    private var titleLayoutGroup: View? = null
    private var isDeviceOffline = false
    private var isLiveVideo = false
    private var isApMode = false
    private var isFisheye = false
    /**
     * Replaced by a fresh transaction on every switchFragment call; hideFragment works on
     * whichever transaction was stored last.
     */
    private var beginTransaction: FragmentTransaction? = null
    private var cardFragment: CloudVideoFragment? = null
    private var cloudFragment: CloudVideoFragment? = null
    private var deviceId: String? = null
    /**
     * isCloud and isCard are not read from the intent; initBackSeeVideo computes them and
     * getBundle passes them to the fragments.
     */
    private var isCloud = false
    private var isCard = false
    private var isNvrDevice = false

    /**
     * 1003是云相册
     * 1002是sd卡
     */
    private var timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD
    private var createTime: String? = null
    /**
     * Empty until the first switchFragment call, so that first call never returns early.
     */
    private var currentTimeLinePage: String = ""
    /**
     * Filled from the "from_where" extra; only the value 1 makes goLastP open the live video
     * screen.
     */
    private var mFromPageType = -1
    private var mIsDefaultCard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.timer_line_activity)
        // initData must run before initView, because initView reads deviceId, isNvrDevice and
        // isApMode.
        initData()
        initView()
        WindowUtils.setSoundEnabled(false)
        // registerInBus ties the subscription to this activity, and Bus.unregister in onDestroy
        // removes it.
        Bus.observe(Payload::class.java).subscribe {
            if (it.type == 1053) {
                cloudFragment?.onDestroy()
                cardFragment?.onDestroy()
                finish()
            }
        }.registerInBus(this)
    }

    /**
     * A "cloud" argument gets cloud mode and isCloud; any other string gets record mode and
     * isCard. For example, getBundle("card") puts TIME_LINE_MODE_RECORD and intent_device_tfcard =
     * isCard, plus the shared device and state flags.
     */
    private fun getBundle(fragment: String): Bundle {
        val bundle = Bundle()
        bundle.putString("deviceId", deviceId)
        bundle.putBoolean("ap_mode", isApMode)
        bundle.putBoolean("intent_sub_device", isNvrDevice)
        if (fragment == "cloud") {
            bundle.putInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
            bundle.putBoolean("intent_device_cloud", isCloud)
        } else {
            bundle.putInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
            bundle.putBoolean("intent_device_tfcard", isCard)
        }
        bundle.putBoolean("from_live_video", isLiveVideo)
        bundle.putBoolean("isfisheyecamera", isFisheye)
        bundle.putBoolean("intent_device_status", isDeviceOffline)
        bundle.putString("given_time", createTime)
        return bundle
    }

    /**
     * 销毁当前的时间轴界面
     */
    private fun goLastP() {
        // Both fragments are destroyed here, on every back path, before any navigation happens.
        cloudFragment?.destroy()
        cardFragment?.destroy()
        SdkLogger.infoWithTag("TimeLineActivity", "goLastP() mFromPageType:$mFromPageType")
        if (mFromPageType == 1) {
            SdkLogger.infoWithTag("TimeLineActivity", "///goBack() mFromPageType:$mFromPageType")
            val clazz = Class.forName("com.torrelia.care.viewer.main.LiveVideoActivity")
            // Reuses this activity's own intent, so every launch extra travels on to the live
            // video screen along with groupId and deviceId.
            intent.setClass(this, clazz)
            intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(deviceId))
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
    }

    private fun initBackSeeVideo() {
        // Must run after initView, which may have hidden the cloud tab and rewritten timeLineMode.
        isCloud = CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)
        // An NVR sub-device is always treated as having a card.
        isCard = if (isNvrDevice) true else DeviceManager.getInstance().hasSdCard(deviceId)
        // && binds tighter than ||, so the card tab opens if the default-card extra is set, or if
        // record mode was requested and a card exists. For example, with default-card false, mode
        // RECORD, isCard false, isCloud true and the cloud tab visible, every card branch fails
        // and the cloud tab opens.
        if (mIsDefaultCard || timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && isCard) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            switchFragment("card")
        } else if (!isCloud && isCard) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            switchFragment("card")
        } else if (cloudVideo?.visibility == View.GONE) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            switchFragment("card")
        } else {
            ZJLog.d("TimerLineActivity", "goto cloud back to see")
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            switchFragment("cloud")
        }
    }

    private fun initData() {
        deviceId = intent.getStringExtra("deviceId")
        mIsDefaultCard = intent.getBooleanExtra("time_line_default_card", false)
        // Any deviceId containing an underscore counts as an NVR sub-device; a null id gives
        // false.
        isNvrDevice = deviceId?.contains("_") == true // 是不是NVR子设备
        // Defaults to cloud mode when the extra is absent; initView may override it.
        timeLineMode = intent.getIntExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
        createTime = intent.getStringExtra("given_time")
        isFisheye = intent.getBooleanExtra("isfisheyecamera", false)
        isApMode = intent.getBooleanExtra("ap_mode", false)
        isDeviceOffline = intent.getBooleanExtra("intent_device_status", false)
        isLiveVideo = intent.getBooleanExtra("from_live_video", false)
        mFromPageType = intent.getIntExtra("from_where", -1)
    }

    private fun initView() {
        val pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this)
        beginTransaction = supportFragmentManager.beginTransaction()
        findViewById<View>(R.id.back_layout).setOnClickListener { goBack() }
        cloudVideo = findViewById(R.id.cloud_video)
        cardVideo = findViewById(R.id.card_video)
        contentView = findViewById(R.id.content_view)
        titleLayoutGroup = findViewById(R.id.title_layout_group)
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        var cloudServiceAbility = DeviceAbilityTools.isSupportCloud(deviceId)
        // When card playback is possible, the cloud tab is hidden if the device is in AP mode,
        // lacks cloud ability, or the config returns false for cloud storage; a null from
        // isCloudStorage keeps the tab. Without card support, the card tab is hidden instead.
        if (isNvrDevice || DeviceAbilityTools.isSupportTFCard(deviceId)) {
            if (isApMode || !cloudServiceAbility || pageFunctionModel.me.isCloudStorage() == false) {
                cloudVideo?.visibility = View.GONE
                // Forcing record mode makes initBackSeeVideo open the card tab.
                timeLineMode = HMTimeLineView.TIME_LINE_MODE_RECORD
                cardVideo?.gravity = Gravity.CENTER
                cardVideo?.setText(R.string.sd_recording)
            } else {
                // Click listeners are attached only when both tabs stay visible, so a single
                // remaining tab cannot be switched.
                cloudVideo?.setOnClickListener(this)
                cardVideo?.setOnClickListener(this)
            }
        } else {
            cardVideo?.visibility = View.GONE
            timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD
            cloudVideo?.gravity = Gravity.CENTER
            cloudVideo?.setText(R.string.cloud_recording)
        }
        initBackSeeVideo()
    }

    private fun switchFragment(fragment: String) {
        // The early return below leaves this new transaction uncommitted. Any argument other than
        // "cloud" is handled as the card page.
        beginTransaction = supportFragmentManager.beginTransaction()
        if (fragment == currentTimeLinePage) return
        if ("cloud" == fragment) {
            currentTimeLinePage = "cloud"
            // Stops the other page's playback before showing this one.
            cardFragment?.stopVideo(HMTimeLineView.TIME_LINE_MODE_RECORD)
            if (cloudFragment == null) {
                val bundle = getBundle("cloud")
                cloudFragment = CloudVideoFragment()
                // The loading status is ignored; every callback only resets the status bar text
                // color.
                cloudFragment?.setLoadinCallback(object : OnClickCallback<Boolean> {
                    override fun onClick(status: Boolean) {
                        onStatusChanged(status)
                    }

                    fun onStatusChanged(status: Boolean) {
                        toggleStatusBarTextColor(false)
                    }
                })
                cloudFragment?.arguments = bundle
                beginTransaction?.add(R.id.content_view, cloudFragment as CloudVideoFragment)
            } else beginTransaction?.replace(R.id.content_view, cloudFragment as CloudVideoFragment)
            cloudFragment?.setCurrentVideoType(HMTimeLineView.TIME_LINE_MODE_CLOUD)
        } else {
            currentTimeLinePage = "card"
            cloudFragment?.stopVideo(HMTimeLineView.TIME_LINE_MODE_CLOUD)
            if (cardFragment == null) {
                val bundle = getBundle("card")
                cardFragment = CloudVideoFragment()
                cardFragment?.setLoadinCallback(object : OnClickCallback<Boolean> {
                    override fun onClick(status: Boolean) {
                        onStatusChanged(status)
                    }

                    fun onStatusChanged(status: Boolean) {
                        toggleStatusBarTextColor(false)
                    }
                })
                cardFragment?.arguments = bundle
                beginTransaction?.add(R.id.content_view, cardFragment as CloudVideoFragment)
            } else {
                beginTransaction?.replace(R.id.content_view, cardFragment as CloudVideoFragment)
            }
            cardFragment?.setCurrentVideoType(HMTimeLineView.TIME_LINE_MODE_RECORD)
        }
        beginTransaction?.commit()
    }

    public override fun backImgClick() {
        SdkLogger.infoWithTag("TimeLineActivity", "backImgClick() mFromPageType:$mFromPageType")
        // goLastP runs before the base class handles back, so the fragments are destroyed and the
        // live screen may start before this screen closes.
        goLastP()
        super.backImgClick()
    }

    override fun goBack() {
        SdkLogger.infoWithTag("TimeLineActivity", "goBack() mFromPageType:$mFromPageType")
        // Same order as backImgClick: fragments are destroyed and navigation happens before
        // super.goBack.
        goLastP()
        super.goBack()
    }


    /**
     * Hides the fragment that is not of the given type.
     *
     * @param fragmentType the current fragment type; the other fragment is hidden
     */
    fun hideFragment(fragmentType: String) {
        // This only queues a hide on the stored transaction and never commits it. An argument
        // other than "card" or "cloud" hides nothing.
        if (cloudFragment != null && fragmentType == "card") {
            beginTransaction?.hide(cloudFragment as CloudVideoFragment)
        }
        if (cardFragment != null && fragmentType == "cloud") {
            beginTransaction?.hide(cardFragment as CloudVideoFragment)
        }
    }

    override fun onClick(v: View) {
        // Uses the same colors as initBackSeeVideo: the chosen tab gets color_222222 and the other
        // gets color_9a9a9a.
        if (v.id == R.id.cloud_video) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            switchFragment("cloud")
        } else if (v.id == R.id.card_video) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this@TimerLineActivity, R.color.color_222222))
            switchFragment("card")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the orientation from resources rather than newConfig; the title bar shows in
        // portrait and hides in landscape, and any other orientation leaves it unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleLayoutGroup?.visibility = View.VISIBLE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleLayoutGroup?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-enables the sound that onCreate turned off.
        WindowUtils.setSoundEnabled(true)
        Bus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Resets the status bar text color every time the screen becomes visible, matching what
        // the fragments' loading callbacks set.
        toggleStatusBarTextColor(false)
    }

}
