/*
 * Shows a device's recorded or cloud video timeline in a fragment. When the chosen mode has no
 * storage behind it, it shows prompt panels instead, offering a cloud purchase or a memory-card
 * hint. onCreate reads the mode and flags from the arguments. onCreateView inflates the layout,
 * and initView then either starts the timeline (sometimes after an asynchronous card query) or
 * calls checkCloudOrCard to reveal prompts. startTimeLine builds a fresh HMTimeLineView, wakes the
 * device before streaming in record mode, and sends download and purchase requests to activities
 * looked up by class name. Purchases use request code 8010, and onActivityResult checks that code
 * to restart the cloud timeline once the service is paid.
 */
package app.timeline

import advert.AdBanner
import app.config2.AssetJsonLoader
import app.util3.DateUtil2
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.banner.MyBannerView
import callback.ActionCallback
import app.ad.callback.AdSlideshowListener
import callback.OnClickCallback
import java.util.ArrayList

class CloudVideoFragment : Fragment(), View.OnClickListener {
    /**
     * Set by setLoadinCallback; it receives false every time startTimeLine begins.
     */
    private var callback: OnClickCallback<Boolean>? = null
    /**
     * Replaced on each initHMTimeLine call, which stops the previous instance's stream first; it
     * stays null until a timeline is started.
     */
    private var hmTimeLineView: HMTimeLineView? = null
    private var timelineContentView: RelativeLayout? = null
    private var timeLineOfflineDeviceLayout: View? = null
    private var deviceId: String? = null
    private var weakDeviceId: String? = null
    private var playTime: String? = null
    private var isCloud = false
    private var isCard = false
    private var isApMode = false
    /**
     * Defaults to true when the argument is absent, so checkCloudOrCard shows the offline layout
     * in record mode unless the host passes false.
     */
    private var isDeviceOffline = true
    /**
     * Defaults to true, which hides downloads and the event list on the timeline unless the host
     * passes false.
     */
    private var isNvrSubDevice = true
    private var isFishEyecam = false
    private var isLiveVideo = false
    /**
     * Compared against the HMTimeLineView mode constants and also against the raw values 1002 and
     * 1003, which gate the memory-card and paid-cloud checks respectively.
     */
    private var timeLineMode = 0
    private var cameraIndex = 0
    private var cloudServiceTips: TextView? = null
    private var notCloudLayout: View? = null
    private var notTfcardLayoutGroup: View? = null
    private var notCloudLayoutGroup: View? = null
    private var cloudVideoIndicator: View? = null
    private var policePushIndicator: View? = null
    private var videoView: View? = null
    private var cloudSpaceIndicator: View? = null
    private var safeIconIndicator: View? = null
    private var gotoOpenCloud: View? = null
    private var notOpenCloudServicePrompt: TextView? = null
    private var cloudSignIn: MyBannerView? = null
    private var cloudSignInLayout: RelativeLayout? = null
    private var notInserTfCard: View? = null
    private var cardOpenCloudGroup: Group? = null
    private var recordAllDay3: ImageView? = null
    private var policePushIcon: ImageView? = null
    private var cloudSpace: ImageView? = null
    private var safeIcon: ImageView? = null
    /**
     * Portrait height of videoView, captured on the first configuration change and restored on
     * return to portrait; 0 means it has not been captured yet.
     */
    private var defaultHeidht = 0

    /**
     * Binds views and then decides what to show. Mode 1003 without a paid cloud plan, or mode 1002
     * without a memory card, leads to prompts. Every other case starts the timeline at once.
     */
    private fun initView(view: View) {
        timelineContentView = view.findViewById(R.id.time_line_contant)
        timeLineOfflineDeviceLayout = view.findViewById(R.id.time_line_offline_device_layout_group)
        videoView = view.findViewById(R.id.video_view)
        // Width is only known after layout, so the resize is posted; a measured width of 1080
        // gives a height of 1080 * 9 / 16 = 607 in integer math.
        videoView?.post {
            videoView?.let {
                val layoutParams = it.layoutParams
                val width = it.width
                layoutParams?.height = width * 9 / 16
                it.layoutParams = layoutParams
            }
        }
        // Record mode binds the card prompt views. Other modes bind the cloud prompt and build the
        // sign-in banner inside it.
        if (HMTimeLineView.TIME_LINE_MODE_RECORD == timeLineMode) {
            val notTfCardLayout = view.findViewById<View>(R.id.not_tfcard_layout)
            notInserTfCard = notTfCardLayout.findViewById(R.id.not_inser_tf_card)
            cardOpenCloudGroup = notTfCardLayout.findViewById(R.id.card_open_cloud_group)
            gotoOpenCloud = notTfCardLayout.findViewById(R.id.cloud_opening)
            notOpenCloudServicePrompt =
                notTfCardLayout.findViewById(R.id.not_open_cloud_ixvito_prompt)
        } else {
            val notCloudLayout = view.findViewById<View>(R.id.not_cloud_layout)
            signInUIRefrensh(notCloudLayout)
            gotoOpenCloud = notCloudLayout.findViewById(R.id.cloud_opening)
            notOpenCloudServicePrompt =
                notCloudLayout.findViewById(R.id.not_open_cloud_ixvito_prompt)
            cloudSignIn?.setOnClickListener(this)
        }
        gotoOpenCloud?.setOnClickListener(this)
        notCloudLayout = view.findViewById(R.id.not_cloud_layout)
        notCloudLayout = view.findViewById(R.id.not_cloud_layout)
        notTfcardLayoutGroup = view.findViewById(R.id.not_tfcard_layout_group)
        notCloudLayoutGroup = view.findViewById(R.id.not_cloud_layout_group)
        val isPaidCloudService =
            CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)
        //没有SD卡或者没有开通云存储计划
        if (1003 == timeLineMode && !isPaidCloudService) {
            checkCloudOrCard()
        } else if (1002 == timeLineMode && !DeviceManager.getInstance().hasSdCard(deviceId)) {
            // Ids that are null or contain no underscore go through the card checks; ids with an
            // underscore skip them and start the timeline directly.
            if (deviceId == null || !deviceId!!.contains("_")) {
                // For devices the SDK reports as old, card info is fetched asynchronously behind a
                // loading dialog, and the callback decides between the timeline and the prompts.
                if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                    val dialogManager = DialogManager.getInstance()
                    activity?.let {
                        dialogManager.showLoading(it)
                    }
                    DeviceManager.getInstance()
                        .cacheTfCardInfoWithCallback(deviceId, object : IGetTFCardInfoCallback {
                            override fun onError(errCode: Int) {
                                checkCloudOrCard()
                                dialogManager.dismissDialogs()
                            }

                            override fun onSuccess(used: Int, free: Int, totalSize: Int) {
                                // The callback can arrive after the fragment is detached; the
                                // isAdded check keeps startTimeLine from running then, since it
                                // needs the activity.
                                if (isAdded && DeviceManager.getInstance().hasSdCard(deviceId)) {
                                    startTimeLine()
                                } else {
                                    checkCloudOrCard()
                                }
                                dialogManager.dismissDialogs()
                            }
                        })
                } else {
                    checkCloudOrCard()
                }
            } else {
                startTimeLine()
            }
        } else {
            startTimeLine()
        }
    }

    /**
     * Only acts in record mode while attached, and then toggles card, cloud and offline panels.
     * Any other mode just reveals the no-cloud group.
     */
    private fun checkCloudOrCard() {
        if (HMTimeLineView.TIME_LINE_MODE_RECORD == timeLineMode && isAdded) {
            val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
            val json = AssetJsonLoader.loadPageFunctionModel(context)
            // Cloud storage counts only when the device ability and the page model's cloud flag
            // are both true.
            val cloudSotage =
                DeviceAbilityTools.isSupportCloud(deviceId) && json.me.isCloudStorage
            // A device with no 4G support, no SIM number and not in AP mode swaps the card hint
            // for the open-cloud group, but only if cloud storage is supported; otherwise neither
            // view is touched in this branch.
            if (!deviceInfo.isSupport4G && TextUtils.isEmpty(
                    DeviceManager.getInstance().getSimCardNumber(deviceId)
                ) && !isApMode
            ) {
                if (cloudSotage) {
                    notInserTfCard?.visibility = View.GONE
                    cardOpenCloudGroup?.visibility = View.VISIBLE
                }
            } else {
                notInserTfCard?.visibility = View.VISIBLE
                cardOpenCloudGroup?.visibility = View.GONE
            }

            //付费的云套餐开通不要显示
            if (CloudChargePackageManager.getInstance()
                    .isPaidCloudService(deviceId) || !cloudSotage
            ) {
                gotoOpenCloud?.visibility = View.GONE
                notOpenCloudServicePrompt?.visibility = View.GONE
            }
            // When offline, the offline layout takes precedence and the method returns before the
            // card group can be shown.
            if (isDeviceOffline || (deviceId?.contains("_") != true && DeviceManager.getInstance()
                    .getDeviceState(deviceId) == DeviceStatusEnum.OFFLINE.intValue())
            ) {
                timeLineOfflineDeviceLayout?.visibility = View.VISIBLE
                return
            }
            if (!DeviceManager.getInstance()
                    .hasSdCard(deviceId) && deviceId?.contains("_") != true
            ) {
                notTfcardLayoutGroup?.visibility = View.VISIBLE
            }
        } else {
            notCloudLayoutGroup?.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the stream before tearing the view down, then clears pending main-handler messages
     * through onDestroy.
     */
    fun destroy() {
        hmTimeLineView?.stopStream()

        if (!isLiveVideo) {
            hmTimeLineView?.destroy()
        } else {
            //针对鱼眼摄像头不调用destory方法
            if (isFishEyecam) {
                hmTimeLineView?.clearDataAndCallback()
            } else {
                hmTimeLineView?.destroy()
            }
        }
        onDestroy()
    }

    /**
     * Enables event filtering from the first MOTION entry in the device's IoT list. Motion and
     * human filters depend on whether those props are present, and the face filter on AI face
     * support. A missing MOTION entry leaves filtering untouched.
     */
    private fun enableFilterEvent() {
        val innerIoTList: MutableList<InnerIoTBean> =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList
        for (innerIoTBean in innerIoTList) {
            if (innerIoTBean.ioTType != AIIoTTypeEnum.MOTION) {
                continue
            }
            val motionProp = JsonSerializer.fromJson(
                innerIoTBean.prop,
                MotionProp::class.java
            )
            // An unparsable prop ends the search entirely rather than trying later entries.
            if (motionProp == null) {
                return
            }
            val h = motionProp.human != null
            val m = motionProp.motion != null
            val aiInfo: AIInfoBean? = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
            val a = aiInfo?.isSupportAIFace ?: false
            // Only called from initHMTimeLine after hmTimeLineView is assigned, so the non-null
            // assertion holds there.
            hmTimeLineView!!.enableFilterEvent(true, m, h, a)
            break
        }
    }

    /**
     * Order matters: the old stream stops, a new view is created and configured, filters are
     * applied, and the view is added to the container before callbacks are attached.
     */
    private fun initHMTimeLine() {
        hmTimeLineView?.stopStream()
        hmTimeLineView = HMTimeLineView(activity, deviceId)
        hmTimeLineView!!.setFragmentManager(parentFragmentManager)
        hmTimeLineView!!.showNavigationBar(false)
        hmTimeLineView!!.showFaceImage(true)
        hmTimeLineView!!.setNotEventList(isNvrSubDevice)
        hmTimeLineView!!.setDownloadVisible(!isNvrSubDevice)
        enableFilterEvent()
        timelineContentView?.addView(hmTimeLineView)
        if (DeviceManager.getInstance().hasBirdOrSquirrelEvent(deviceId)) {
            hmTimeLineView!!.setSpeedPlayVisible(false)
        }
        hmTimeLineView!!.setDownloadVideoCallback(object :
            HMTimeLineView.DownloadVideoCallback {
            // Passes the timeline's range straight to the download screen, along with the camera
            // index and whether the mode is cloud.
            override fun onDownloadByRange(startTime: String, endTime: String) {
                if (isAdded) {
                    val intent = Intent(
                        requireActivity(),
                        Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                    )
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("startTime", startTime)
                    intent.putExtra("endTime", endTime)
                    intent.putExtra("cameraId", cameraIndex)
                    intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                    startActivity(intent)
                }
            }

            override fun onDownloadByTime(date: String?) {
                if (isAdded) {
                    val intent = Intent(
                        requireActivity(),
                        Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                    )
                    intent.putExtra("deviceId", deviceId)
                    // A null date becomes an empty start string, while the end time below is still
                    // computed from the same date.
                    intent.putExtra("startTime", date ?: "")
                    //下载从该时间开始的30秒
                    val endTime = DateUtil2.stampToDate(
                        DateUtil2.parseDateTimeMillis(date) + 30 * 1000
                    )
                    intent.putExtra("endTime", endTime)
                    intent.putExtra("cameraId", cameraIndex)
                    intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                    startActivity(intent)
                }
            }

            // Sends the selected events as an array extra; a null list puts a null extra, and no
            // start or end time is sent.
            override fun onDownloadByTime(eventList: List<EventBean>?) {
                if (isAdded) {
                    val intent = Intent(
                        requireActivity(),
                        Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                    )
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("cameraId", cameraIndex)
                    intent.putExtra(
                        "intent_event_list",
                        eventList?.toTypedArray()
                    )
                    intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                    startActivity(intent)
                }
            }

            // Uses the fragment's own deviceId rather than the parameter, and request code 8010 so
            // onActivityResult can react to the purchase.
            override fun onPurchaseCloud(deviceId: String) {
                context?.let {
                    val activity = it
                    val intent = Intent().setClass(
                        activity,
                        Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                    )
                    intent.putExtra("deviceId", this@CloudVideoFragment.deviceId)
                    startActivityForResult(intent, 8010)
                }
            }
        })
    }

    /**
     * Repeats initView's gating without the old-device card query. When storage exists, it wakes
     * the device and resumes the current stream instead of creating a new timeline.
     */
    fun setCurrentVideoType(timeLineModeRecord: Int) {
        val paidCloudService =
            CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)
        //没有SD卡或者没有开通云存储计划
        if (1003 == timeLineModeRecord && !paidCloudService) {
            checkCloudOrCard()
        } else if (1002 == timeLineModeRecord && !DeviceManager.getInstance().hasSdCard(deviceId)) {
            checkCloudOrCard()
        } else {
            DeviceManager.getInstance().wakeDeviceForMode(deviceId, true, object : ActionCallback() {
                override fun onReady() {
                    // Below Android N, stopVideo detaches the timeline view, so it is re-added
                    // here only if the container is empty.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        if (timelineContentView?.childCount == 0) {
                            timelineContentView?.addView(hmTimeLineView)
                        }
                    }
                    hmTimeLineView?.continueStream()
                }
            })
        }
    }

    fun setLoadinCallback(callback: OnClickCallback<Boolean>) {
        this.callback = callback
    }

    /**
     * Fills the sign-in banner from locally cached ads, using a key that depends on the store
     * version. A null or empty list hides the banner layout.
     */
    private fun signInUIRefrensh(notCloudLayout: View) {
        cloudSignInLayout = notCloudLayout.findViewById(R.id.cloud_sign_in_layout)
        cloudSignIn = notCloudLayout.findViewById(R.id.cloud_sign_in)

        val slideshowList: ArrayList<ImageTitleBean>? =
            AdvertisingManager.getInstance().getLocalMarketAds(if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_qiandao" else "pro_Android_cn_qiandao")
        if (slideshowList != null && slideshowList.isNotEmpty()) {
            cloudSignInLayout?.visibility = View.VISIBLE
            val cBanner = AdBanner()
            val bannerView = cBanner.createBannerView(
                requireActivity(), slideshowList, object : AdSlideshowListener {
                    override fun onItemClick(position: Int, imageTitleBean: ImageTitleBean?) {
                        // Items with a click value of 0 ignore taps.
                        if (imageTitleBean!!.getClick() == 0) {
                            return
                        }
                        try {
                            // Jump type "1" opens the URL with ACTION_VIEW. Any other type with a
                            // non-empty URL opens the in-app web activity, with the language and
                            // user id appended as query parameters.
                            if ("1" == imageTitleBean.getJumpType()) {
                                val intent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(imageTitleBean.getClickUrl())
                                    )
                                startActivity(intent)
                            } else if (!TextUtils.isEmpty(imageTitleBean.getClickUrl())) {
                                val intent = Intent(
                                    context,
                                    Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                                )
                                intent.putExtra("title", "广告跳转")
                                val clickUrl = imageTitleBean.getClickUrl()
                                // The separator depends on the URL: one without "?" gets
                                // "?language=N&uid=U", one that already has a query gets
                                // "&language=N&uid=U".
                                intent.putExtra(
                                    "web_url", clickUrl + String.format(
                                        (if (clickUrl.contains("?")) "&" else "?") + "language=%d&uid=%s",
                                        ZJUtil.getCurLanguage(),
                                        HmSdk.getInstance().getUserInstance().userId
                                    )
                                )
                                startActivity(intent)
                            }
                        } catch (error: Exception) {
                            ZJLog.d("imageSlideshow", "image to actvitiy failed  e = $error")
                        }
                    }

                    override fun onShow() {
                    }

                    override fun onError(errCode: Int) {
                    }

                    // Closing the banner hides its whole container.
                    override fun onClose() {
                        cloudSignInLayout?.visibility = View.GONE
                    }

                })
            if (bannerView != null) {
                cloudSignInLayout?.addView(bannerView)
            }
        } else {
            cloudSignInLayout?.visibility = View.GONE
        }
    }

    /**
     * Starts playback only when the cloud plan is paid; otherwise it does nothing, and the caller
     * shows prompts.
     */
    private fun startCloudTimeLine() {
        if (CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)) {
            hmTimeLineView?.startTimeLine(deviceId, playTime, timeLineMode)
        }
    }

    /**
     * Always rebuilds the timeline view and notifies the callback. Playback starts only when the
     * cloud or card flag was passed in the arguments.
     */
    fun startTimeLine() {
        initHMTimeLine()
        callback?.onClick(false)
        if (isCloud || isCard) {
            val paidCloudService =
                CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                val dialogManager = DialogManager.getInstance()
                activity?.let { dialogManager.showLoading(it) }
                // Record mode wakes the device first; prompts are refreshed and the timeline
                // starts only once the device reports ready, and the loading dialog is dismissed
                // there.
                DeviceManager.getInstance().wakeDeviceForMode(
                    deviceId, true,
                    object : ActionCallback() {
                        override fun onReady() {
                            checkCloudOrCard()
                            dialogManager.dismissDialogs()
                            hmTimeLineView?.startTimeLine(deviceId, playTime, timeLineMode)
                        }
                    }
                )
            } else {
                startCloudTimeLine()
                if (!paidCloudService) {
                    checkCloudOrCard()
                }
            }
        }
    }

    /**
     * Below Android N the timeline view is removed from its container; setCurrentVideoType adds it
     * back before resuming.
     */
    fun stopVideo(timeLineModeCloud: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            hmTimeLineView?.let {
                timelineContentView?.removeView(it)
            }
        }
        hmTimeLineView?.stopStream()
        hmTimeLineView?.glSurfaceViewHide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the purchase request code in mode 1003. A paid result builds the timeline
        // if needed and hides the prompt; an unpaid one keeps the prompt visible.
        if (requestCode == 8010 && timeLineMode == 1003) {
            if (CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)) {
                if (hmTimeLineView == null) {
                    initHMTimeLine()
                }
                startCloudTimeLine()
                notCloudLayoutGroup?.visibility = View.GONE
            } else {
                notCloudLayoutGroup?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets all four tab icons and indicators first, so exactly one tab ends up highlighted after
     * a tab click. The open-cloud button launches the purchase screen with request code 8010
     * instead.
     */
    override fun onClick(v: View?) {
        recordAllDay3?.setImageResource(R.mipmap.record_all_day3_nomal)
        policePushIcon?.setImageResource(R.mipmap.police_push_icon_namal)
        cloudSpace?.setImageResource(R.mipmap.cloud_space_nomal)
        safeIcon?.setImageResource(R.mipmap.safe_icon_nomal)
        cloudVideoIndicator?.visibility = View.INVISIBLE
        policePushIndicator?.visibility = View.INVISIBLE
        cloudSpaceIndicator?.visibility = View.INVISIBLE
        safeIconIndicator?.visibility = View.INVISIBLE
        when (v?.id) {
            R.id.record_all_day3 -> {
                cloudVideoIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(R.string.view_at_any_time)
                recordAllDay3?.setImageResource(R.mipmap.record_all_day3_select)
            }
            R.id.police_push_icon -> {
                policePushIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(R.string.event_detected_up_phone)
                policePushIcon?.setImageResource(R.mipmap.police_push_icon_select)
            }
            R.id.cloud_space -> {
                cloudSpaceIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(R.string.unlimited_storage_space)
                cloudSpace?.setImageResource(R.mipmap.cloud_space_select)
            }
            R.id.safe_icon -> {
                safeIconIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(R.string.encrypted_information_upload)
                safeIcon?.setImageResource(R.mipmap.safe_icon_select)
            }
            R.id.cloud_opening -> {
                val intent = Intent(
                    context,
                    Class.forName ("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                )
                intent.putExtra("deviceId", deviceId)
                startActivityForResult(intent, 8010)
            }
            else -> {}
        }
    }

    /**
     * Only resizes when cloud or card playback was requested. Landscape fills the parent and shows
     * the navigation bar; portrait restores the captured height and hides the bar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isCloud || isCard) {
            // Captured once, before any landscape resize changes the height, so later portrait
            // returns use the same value.
            if (defaultHeidht == 0) {
                videoView?.let {
                    defaultHeidht = it.height
                }
            }
            videoView?.let {
                val layoutParams = it.layoutParams
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoView?.layoutParams = layoutParams
                    hmTimeLineView?.showNavigationBar(true)
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams?.height = defaultHeidht
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoView?.layoutParams = layoutParams
                    hmTimeLineView?.showNavigationBar(false)
                }
            }

        }
    }

    /**
     * Reads the mode and flags from the arguments. Record mode is the default mode, the offline
     * and sub-device flags default to true, and the rest default to false; with no arguments,
     * every field keeps its initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getString("deviceId")
            timeLineMode = it.getInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
            playTime = it.getString("given_time")
            isCloud = it.getBoolean("intent_device_cloud", false)
            isCard = it.getBoolean("intent_device_tfcard", false)
            isApMode = it.getBoolean("ap_mode", false)
            isDeviceOffline = it.getBoolean("intent_device_status", true)
            isNvrSubDevice = it.getBoolean("intent_sub_device", true)
            isFishEyecam = it.getBoolean("isfisheyecamera", false)
            isLiveVideo = it.getBoolean("from_live_video", false)
        }
    }

    /**
     * Inflates through the context's inflater rather than the supplied one. initView runs before
     * the view is returned, so its decisions use the fields set in onCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cloud_video_fragment, container, false)
        initView(view)
        return view
    }

    /**
     * Passing null removes every pending callback and message on the shared main handler, not only
     * ones posted for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().mainHandler.removeCallbacksAndMessages(null)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

    }

}
