/*
 * Shows the details of one camera event taken from the launching intent, and lets the user play
 * back the recording, share the event images and correct a bird identification. onCreate calls
 * initData first, then sets the title and wires the views in initView. The title lookup and
 * initView both read mEvent and mDeviceId, so initData has to run before them. Outside AP mode the
 * view model loads the event, and observers react to its state. imageList fills a banner for bird
 * events or an avatar slideshow run by handler1, birdList fills a thumbnail row, and a checked
 * thumbnail sets faceInfo, which rebuilds the details list.
 */
package com.torrelia.hubiotmodule.camera_device.message

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AiIdentifyBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.CloudEventManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.adapter.BirdDetailsAdapter
import com.torrelia.hubiotmodule.camera_device.message.adapter.BirdRecognitionImageAdapter
import com.torrelia.hubiotmodule.camera_device.message.adapter.FaceInfoAdapter
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdDetailsModel
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel
import binding.EventMessageDetailsBinding
import com.torrelia.hubiotmodule.view.banner.TKBanner
import com.makeramen.roundedimageview.RoundedImageView
import app.url.UrlHelper
import app.util3.DateUtil2
import callback.CheckChangeCallback
import hc.ObservableListCallback
import callback.OnClickCallback
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale

/**
 * Event-wide state lives in fields filled during onCreate, and the observers, handler and click
 * code below read those fields instead of taking arguments.
 */
class EventMessageDetailsActivity : BasicActivity() {
    /**
     * Null until onCreate inflates the layout. Views are reached through safe calls, except in
     * setContentView, which asserts the binding with !!.
     */
    private var dataBinding: EventMessageDetailsBinding? = null

    private var viewModel: EventmessageDetailsViewModel? = null

    /**
     * Comes from the ap_mode extra. It makes initData load the image through Glide and makes
     * playback open the timeline in record mode instead of cloud mode.
     */
    private var apMode = false
    /**
     * In AP mode this comes from the intent's deviceId extra, otherwise from the event's own
     * deviceId.
     */
    private var mDeviceId: String? = null
    /**
     * Never null after initData, because a missing extra falls back to an empty EventBean.
     */
    private var mEvent: EventBean? = null

    /**
     * Adapter of the horizontal thumbnail row (secondList). Its check callback pushes the chosen
     * item's faceInfo into the view model.
     */
    private var dirdImageAdapter: BirdRecognitionImageAdapter? = null

    /**
     * Adapter of the vertical details list (firstList). CloudEventCallback refreshes it after a
     * correction upload succeeds.
     */
    private var birdDetailsAdapter: BirdDetailsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_message_details, null, false)
        viewModel = ViewModelProvider(
            this,
        )[EventmessageDetailsViewModel::class.java]
        dataBinding?.setViewModel(viewModel)
        setContentView(false, dataBinding!!.root)
        initData()
        // getEventTypeTitle also switches on the bird-recognition views as a side effect, before
        // initView registers its observers.
        setTitleContent(getEventTypeTitle(mEvent))
        initView()
    }

    private fun initView() {
        // Face events get a horizontal strip of face entries, but only when the event carries
        // faces and a device id is known, since the adapter needs that id.
        if (mEvent != null && mEvent!!.eventId == EventTypeID.FACE) {
            val faceInfos = mEvent?.faceInfoList
            if (!faceInfos.isNullOrEmpty() && !TextUtils.isEmpty(mDeviceId)) {
                dataBinding?.messageList?.let {
                    it.visibility = View.VISIBLE
                    val faceInfoAdapter = FaceInfoAdapter(this@EventMessageDetailsActivity, mDeviceId!!)
                    it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    it.adapter = faceInfoAdapter
                    // The face data is posted to the view's message queue, so it is applied after
                    // the adapter and layout manager set just above are in place.
                    it.post {
                        faceInfoAdapter.setData(faceInfos)
                    }
                }
            }
        }
        dataBinding?.secondList?.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            this.dirdImageAdapter = BirdRecognitionImageAdapter()
            it.adapter = this.dirdImageAdapter
            // Checking a thumbnail sets faceInfo. The property callback registered below turns
            // that change into the details list.
            this.dirdImageAdapter?.setCheckChangeCallback(object :
                CheckChangeCallback<BirdRecognitionModel> {
                override fun onCheckChanged(item: BirdRecognitionModel) {
                    viewModel?.faceInfo?.set(item.faceInfo)
                }
            })
        }
        dataBinding?.firstList?.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            birdDetailsAdapter = BirdDetailsAdapter()
            birdDetailsAdapter?.setOnItemClickListener(object : OnClickCallback<BirdDetailsModel> {
                override fun onClick(item: BirdDetailsModel) {
                    // An identified row opens the correction dialog only while it is not yet
                    // corrected, and a corrected row ignores the click. An unidentified row opens
                    // a web page built from its birdId.
                    if (item.isIdentified) {
                        if (!item.isCorrected) {
                            errorCorrection(item)
                        }
                    } else {
                        // The target activity is found by name at run time, so Class.forName
                        // throws if no such class is in the app.
                        val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                        val intent = Intent(this@EventMessageDetailsActivity, clazz)
                        val url: String = UrlHelper.birdDetailUrl(item.birdId)
                        intent.putExtra("web_url", url)
                        intent.putExtra("deviceId", "")
                        startActivity(intent)
                    }
                }
            })
            it.adapter = birdDetailsAdapter
        }
        // Runs on every faceInfo change. It builds one row per identification plus a trailing add
        // row, while a null faceInfo clears the list.
        viewModel?.faceInfo?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val faceInfo: EventBean.FaceInfo? = viewModel?.faceInfo?.get()
                val identifyList: List<AiIdentifyBean>? = viewModel?.faceInfo?.get()?.identifyList
                val list = java.util.ArrayList<BirdDetailsModel>()
                if (faceInfo != null) {
                    if (identifyList != null) {
                        for (identify in identifyList) {
                            val item = BirdDetailsModel()
                            // Confidence is a fraction shown as a truncated percent: 0.873 becomes
                            // 87.3, then 87, then the text "87".
                            val value = (identify.confidence * 100).toInt()
                            item.confidence = value.toString()
                            val nameList = identify.nameList
                            if (nameList != null) {
                                for (nameBean in nameList) {
                                    val curLanguage: Int = ZJUtil.getCurLanguage()
                                    // flag is true only when the default locale's tag is exactly
                                    // zh-Hant-CN.
                                    val flag = (Locale.getDefault().toLanguageTag() == "zh-Hant-CN")
                                    ZJLog.d("sjdklfjskld", "locale = " + Locale.getDefault())
                                    if (nameBean != null) {
                                        // With flag false, a name in the current language is added
                                        // here. Otherwise a name is added when curLanguage is
                                        // above 1 or flag is true. So with curLanguage 0 or 1 and
                                        // no flag only names in that language appear, while with
                                        // curLanguage 2 or with flag every non-null name appears.
                                        if (curLanguage == nameBean.languageid && !flag) {
                                            item.addName(nameBean.aiName)
                                            continue
                                        }
                                        if (curLanguage > 1 || flag) {
                                            item.addName(nameBean.aiName)
                                        }
                                    }
                                }
                            }
                            list.add(item)
                        }
                    }
                    // The add row carries isAddItem and reports whether this faceInfo was already
                    // corrected (correctFlag equal to 1).
                    val addItem = BirdDetailsModel()
                    addItem.isAddItem = true
                    addItem.isCorrected = faceInfo.correctFlag == 1
                    list.add(addItem)
                    birdDetailsAdapter?.setData(list)
                } else {
                    birdDetailsAdapter?.setData(list)
                }
            }
        })
        val banner = dataBinding?.banner
        if (banner != null) {
            // The indicator follows the banner's page changes.
            dataBinding?.banner?.setOnPageChangeListener(dataBinding!!.indicator)
            // The first banner pages come from the event's face list. For bird events the
            // imageList observer later replaces them with the loaded images.
            if (mEvent?.faceInfoList != null) {
                dataBinding?.banner?.let {
                    it.setData(R.layout.event_message_item, mEvent!!.faceInfoList)
                }
            }
        }
        // A null element in birdList marks "no identification result". It is removed, the empty
        // layout is shown and the thumbnail row is cleared. Otherwise the whole list is shown.
        viewModel?.birdList?.addOnListChangedCallback(object : ObservableListCallback<BirdRecognitionModel?>() {
            override fun onItemRangeChanged(
                sender: ObservableList<BirdRecognitionModel?>?,
                positionStart: Int,
                itemCount: Int
            ) {
                if (sender!!.contains(null)) {
                    sender.remove(null)
                    refrenshNoIdentificationResultUI(0)
                    dirdImageAdapter?.setData(java.util.ArrayList())
                } else {
                    refrenshNoIdentificationResultUI(1)
                    dirdImageAdapter?.setData(sender)
                }
            }
        })
        // For bird events every image goes into the banner with a matching indicator. For other
        // events the avatar slideshow in handler1 starts once the list holds any image.
        viewModel?.imageList?.addOnListChangedCallback(object : ObservableListCallback<ImageModel>() {
            override fun onItemRangeChanged(
                sender: ObservableList<ImageModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                if (mEvent != null && mEvent!!.eventId == EventTypeID.BIRD_RECOGNITION) {
                    dataBinding?.banner?.setData(R.layout.event_message_item, sender!!.toList())
                    dataBinding?.indicator?.setUp(sender!!.size)
                    // BannerImageBinder draws each page from its ImageModel's bitmap.
                    dataBinding?.banner?.setAdapter(BannerImageBinder())
                    // Page selection drives which image's birds are loaded (see
                    // setViewpagerChanged).
                    setViewpagerChanged()
                } else {
                    if (sender!!.size > 0) {
                        // What 1000 means is decided by handler1: it shows one image and, when
                        // there are several, schedules the next.
                        handler1.sendEmptyMessage(1000)
                    }
                }
            }
        })
        // The header shows the device id, a time line and the device's display name.
        dataBinding?.titleText?.text =
            String.format(getString(R.string.setting_device_id_label), mDeviceId)
        dataBinding?.moreText?.text =
            buildString {
                // Video-call answers label the time with the duration text, and every other event
                // uses the alarm-time label.
                append(if (mEvent?.eventId == EventTypeID.VIDEO_CALL_ANSWER) {
                    getString(R.string.text_duration)
                }
                else {
                    getString(
                        R.string.message_details_alarm_time_label
                    )
                }
                )
                append(' ')
                val createTime = mEvent?.createTime
                val pattern = DateUtil2.dateTimePattern
                // createTime is parsed and printed with the same pattern, and DateUtil2 localizes
                // the output.
                append(DateUtil2.convertDateFormatLocalized(createTime, pattern, pattern))
            }
        dataBinding?.nameText?.setOnClickListener(this)
        dataBinding?.timeText?.setOnClickListener(this)
        dataBinding?.subtitleText?.text = (DeviceManager.getInstance().getDeviceDisplayName(mDeviceId))
    }

    /**
     * Only bird events are affected. A size of 0 hides both lists and shows the empty layout, and
     * any other value does the reverse. Callers pass 0 or 1, or birdList's size.
     */
    private fun refrenshNoIdentificationResultUI(size: Int) {
        if (mEvent != null && mEvent!!.eventId == EventTypeID.BIRD_RECOGNITION) {
            if (size == 0) {
                dataBinding?.secondList?.visibility = View.GONE
                dataBinding?.firstList?.visibility = View.GONE
                dataBinding?.emptyLayout?.visibility = View.VISIBLE
            } else {
                if (mEvent != null && mEvent!!.eventId == EventTypeID.BIRD_RECOGNITION) {
                    dataBinding?.secondList?.visibility = View.VISIBLE
                    dataBinding?.firstList?.visibility = View.VISIBLE
                }
                dataBinding?.emptyLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Each selected banner page asks the view model to select that image for this event. It then
     * reapplies the empty-or-lists state from birdList's current size, treating a missing list as
     * empty.
     */
    private fun setViewpagerChanged() {
        val viewPager = dataBinding?.banner?.viewPager
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val imageModel = viewModel?.imageList?.get(position)
                if (imageModel != null) {
                    viewModel?.selectImage(imageModel, mEvent)
                }
                refrenshNoIdentificationResultUI(viewModel?.birdList?.size ?: 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 错误纠正弹窗
     */
    fun errorCorrection(item: BirdDetailsModel) {
        // The dialog has a cancel button and a confirm button. Confirm marks the current faceInfo
        // and the row as corrected, then uploads the event.
        val dialogManager = DialogManager.getInstance()
        val view = layoutInflater.inflate(R.layout.error_correction_layout, null)
        dialogManager.showDialogWithMargin(this, view, resources.getDimension(R.dimen.dp_15))
        // The confirm action is bound to the view with id none_of_this_is_true.
        val thisIsCorrectBtn: View = view.findViewById(R.id.none_of_this_is_true)
        val cancelBtn: View = view.findViewById(R.id.cancel_btn)
        cancelBtn.setOnClickListener { dialogManager.dismissDialogs() }
        thisIsCorrectBtn.setOnClickListener {
            dialogManager.dismissDialogs()
            // The progress dialog stays up until CloudEventCallback dismisses it on success or
            // error.
            progressDialogs()
            val faceInfo = viewModel?.faceInfo?.get()
            // Both flags are set before the upload. The row shows isCorrected, and the add row is
            // rebuilt from correctFlag on the next faceInfo change.
            faceInfo?.correctFlag = 1
            item.isCorrected = true
            // mEvent is what gets sent, through the SDK's message instance for this device.
            ZJViewerSdk.getInstance().newMessageInstance(mDeviceId).setCloudEventInfo(mEvent, CloudEventCallback(this))
        }
    }

    /**
     * Maps the event id to a title string resource. A null event or an unlisted id gets the
     * motion-detection title.
     */
    private fun getEventTypeTitle(event: EventBean?): Int {
        event?.let {
            return when (event.eventId) {
                EventTypeID.DOOR_MAGNETIC_OPEN_433, EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> R.string.setting_gate_sensor_label
                EventTypeID.SMOKE_ALARM_433 -> R.string.setting_smoke_sensor_label
                EventTypeID.GAS_ALARM_433 -> R.string.setting_gas_sensor_label
                EventTypeID.HUMAN_IR_ALARM_433 -> R.string.setting_body_sensor_label
                EventTypeID.DOORBELL, EventTypeID.INNER_DOORBELL -> R.string.rings_alarm
                EventTypeID.MOTION -> R.string.alarm_motion_detect_label
                EventTypeID.HUMAN_DETECT -> R.string.push_body_detected_alert_title
                EventTypeID.FACE -> R.string.alarm_face_detect_label
                EventTypeID.MOTION_EVENT_FENCE_IN -> R.string.alarm_motion_fence_in_detect_label
                EventTypeID.VOICE_ALARM_DETECT -> R.string.voice_detection
                EventTypeID.PET_IDENTIFICATION -> R.string.pet_identification
                EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL -> R.string.voice_calls
                EventTypeID.VIDEO_CALL_ANSWER -> R.string.video_call_pop_title
                EventTypeID.TYPE_CEHCK_CAR -> R.string.vehicle_detection
                // Besides choosing the title, bird events show the image container and both lists
                // and hide the single avatar image.
                EventTypeID.BIRD_RECOGNITION -> {
                    dataBinding?.container?.visibility = View.VISIBLE
                    dataBinding?.avatarImage?.visibility = View.GONE
                    dataBinding?.secondList?.visibility = View.VISIBLE
                    dataBinding?.firstList?.visibility = View.VISIBLE
                    R.string.bird_recognition
                }
                EventTypeID.SQUIRREL_DETECTION -> R.string.squirrel_detection
                else -> R.string.alarm_motion_detect_label
            }
        }
        return R.string.alarm_motion_detect_label
    }

    /**
     * Message 1000 runs a slideshow in avatarImage. Each pass shows imageList[i], resizes the view
     * to the bitmap's aspect ratio and, when there are several images, reposts itself after 500
     * ms.
     */
    @SuppressLint("HandlerLeak")
    var handler1: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1000) {
                try {
                    dismissDialog()
                    val imageList = viewModel?.imageList
                    // An empty list ends the loop. i wraps to 0 once it reaches the end, which
                    // also covers a list that has shrunk.
                    if (imageList.isNullOrEmpty()) {
                        return
                    }
                    if (i >= imageList.size) {
                        i = 0
                    }
                    // An image without a bitmap ends this pass without rescheduling, so the
                    // slideshow stops there.
                    val processBitmap = imageList[i].bitmap
                        ?: return
                    val width = processBitmap.getWidth()
                    val height = processBitmap.getHeight()
                    Log.e("====", "${width} ${height} ${dataBinding?.avatarImage?.width ?: 0}")
                    //修改图片View大小
                    val newUIHeight = ((dataBinding?.avatarImage?.width ?: 0) * height / width)
                    val layoutParams: ViewGroup.LayoutParams? = dataBinding?.avatarImage?.layoutParams
                    layoutParams?.height = newUIHeight
                    dataBinding?.avatarImage?.layoutParams = layoutParams

                    //加载图片
                    dataBinding?.avatarImage?.setImageBitmap(processBitmap)
                    // A single image is shown once. With more images the next pass is scheduled
                    // and i moves on by one.
                    if (imageList.size > 1) {
                        sendEmptyMessageDelayed(1000, 500)
                    }
                    i += 1
                } catch (e: Exception) {
                    // Any exception is only logged, and no further pass is scheduled from this
                    // one.
                    ZJLog.e("EventmessageDetailsActivity", "get event list filed e:" + e.message)
                }
            }
        }
    }

    /**
     * Index of the next image for handler1, kept between passes and wrapped there.
     */
    var i = 0

    fun initData() {
        mEvent = intent.getParcelableExtra("intent_event_bean") ?: EventBean()
        apMode = intent.getBooleanExtra("ap_mode", false)
        val messageDeviceId = intent.getStringExtra("deviceId")
        mDeviceId = if (apMode) messageDeviceId else mEvent?.deviceId
        if (apMode) {
            // AP mode loads the event image directly. The file name is looked up from the device
            // id and event time, and Glide puts the image into avatarImage with a default icon
            // resource.
            val imageName = CloudEventManager.getInstance(this).getImageName(mDeviceId, mEvent?.createTime)
            GlideImageManager.getInstance()
                    .requestRecordEventImage(
                        this, mDeviceId, imageName, dataBinding?.avatarImage,
                        R.mipmap.message_default_icon
                    )
        } else {
            // Otherwise the view model loads the event, and its imageList and birdList changes
            // then reach the observers registered in initView.
            viewModel?.loadEvent(mDeviceId, mEvent)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val id = view.id
        // Opens the timeline at the event's time. AP mode uses record mode, and the cloud path
        // also passes the camera group id.
        if (id == R.id.view_video_btn) {
            val intent = Intent(this, TimerLineActivity::class.java)
            intent.putExtra("deviceId", mDeviceId)
            intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(mDeviceId))
            // mEvent!! holds here because initData always assigns it.
            intent.putExtra("given_time", mEvent!!.createTime)
            intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId))
            if (apMode) {
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
                intent.putExtra("ap_mode", apMode)
            } else {
                intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(mDeviceId))
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
            }
            startActivity(intent)
        } else if (id == R.id.shared_btn) {
            try {
                // Sharing needs at least one image model, otherwise a no-photo toast is shown.
                val isEmpty = viewModel?.imageList.isNullOrEmpty()
                if (isEmpty) {
                    KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
                    return
                }
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                var uris: java.util.ArrayList<Uri>? = null
                // From Android 10 images are written through MediaStore without a storage
                // permission, so the URIs are built right away. Older versions first request write
                // permission and share from its callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uris = getBitmapUri()
                } else {
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.write_permissions_text)
                    ) {
                        try {
                            startShareChooser(intent, getBitmapUri())
                        } catch (e: Exception) {
                            KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
                        }
                    }
                    // On older versions the share continues inside the permission callback, so
                    // this branch ends here.
                    return
                }
                // An empty list is rejected here.
                if (uris != null && uris!!.isEmpty()) {
                    KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
                    return
                }
                // This replaces the ACTION_SEND set above, and all images go out as one multi-item
                // share.
                intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                intent.setType("image/*")
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                startActivity(Intent.createChooser(intent, getString(R.string.app_name_pro)))
            } catch (e: Exception) {
                // Any failure while saving images or starting the chooser is reported with the
                // same no-photo toast.
                KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
            }
        }
    }

    /**
     * Repeats the share steps of the Android 10 path for the permission callback, including the
     * empty check.
     */
    private fun startShareChooser(intent: Intent, uris: java.util.ArrayList<Uri>) {
        if (uris.isEmpty()) {
            KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
            return
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE)
        intent.setType("image/*")
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        startActivity(Intent.createChooser(intent, getString(R.string.app_name_pro)))
    }

    /**
     * Saves every loaded bitmap to the media store and collects the resulting URIs. Models without
     * a bitmap are skipped, so the list may be shorter than imageList or empty.
     */
    private fun getBitmapUri(): ArrayList<Uri> {
        var uri: Uri
        val uris: ArrayList<Uri> = ArrayList()
        val imageList = viewModel?.imageList
        imageList?.forEach {
            val bitmap = it.bitmap
            if (bitmap != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = saveImageInQ(bitmap)
                } else {
                    // Before Android 10 the platform insertImage call stores the bitmap and
                    // returns its URI as a string. The title is IMG plus the current date's text.
                    uri = Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            this.contentResolver, bitmap,
                            "IMG" + Calendar.getInstance().time,
                            ""
                        )
                    )
                }
                uris.add(uri)
            }
        }
        return uris
    }

    /**
     * Finishes a correction upload. Both outcomes dismiss the progress dialog opened in
     * errorCorrection.
     */
    class CloudEventCallback(private val activity: EventMessageDetailsActivity) : IResultCallback {
        override fun onSuccess() {
            // The refresh lets the rows show the isCorrected flag that was set before the upload.
            activity.birdDetailsAdapter?.notifyDataSetChanged()
            KdToast.showSuccessToast(R.string.success)
            activity.dismissDialog()
        }

        override fun onError(errorcode: Int) {
            KdToast.showFaildToast(activity.getString(R.string.scene_abnormal_state))
            activity.dismissDialog()
        }
    }


    /**
     * Fills one banner page's RoundedImageView with the model's bitmap.
     */
    class BannerImageBinder : TKBanner.ItemBinder<ImageModel> {
        override fun bindItem(banner: TKBanner, itemView: View, model: ImageModel, position: Int) {
            itemView.findViewById<RoundedImageView>(R.id.event_img_iv).setImageBitmap(model.bitmap)
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into Pictures. The row is inserted as pending,
     * filled through an output stream, then updated with the pending flag cleared so it becomes
     * visible.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun saveImageInQ(bitmap: Bitmap): Uri {
        val resolver = application.contentResolver
        val stringBuilder = "IMG_" + System.currentTimeMillis() + ".jpg"
        val contentValues = ContentValues().apply {
            //设置图片文件保存的文件名
            put(MediaStore.Images.Media.DISPLAY_NAME, stringBuilder)
            //设置图片文件保存的的文件类型
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            //设置图片文件的保存目录
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            //设置IS_PENDING标志为1，表示pending状态，只有自己能看到，直到数据写入完成后，再修改为0，其它App和文件管理器才能看到
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        var uri: Uri? = null
        var outputStream: OutputStream? = null

        //创建图片的uri
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        //获取图片的文件流
        if (uri != null) {
            // The stream is only opened when insert returned a row URI. With no URI, nothing is
            // written and no update is made.
            outputStream = resolver.openOutputStream(uri)
        }
        //将bitmap转换成jpg格式后写入文件流
        outputStream?.use {
            //提供一个70%质量的jpeg 作为输出流
            bitmap.compress(
                Bitmap.CompressFormat.JPEG, 70, it
            )
        }
        //写入完成，将IS_PENDING恢复为0，讲标记取消，其它App和文件管理器才看去看到
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        if (uri != null) {
            resolver.update(uri, contentValues, null, null)
        }
        return uri ?: Uri.parse("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued 1000 messages, so the slideshow stops touching views after the activity
        // is destroyed.
        handler1.removeCallbacksAndMessages(null)
    }

    companion object {

    }
}
