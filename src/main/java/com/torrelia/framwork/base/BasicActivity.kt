/*
 * Provides a base screen that wraps a subclass's content in a shared frame with an optional title
 * bar, shows timed in-app alert popups driven by bus events, and handles permission requests,
 * loading dialogs and a session-expired prompt. A subclass must call one setContentView(isTitle,
 * ...) overload first, because it sets rootView and looks up the title views; the title setters
 * and the popups depend on those references. Lifecycle methods drive the rest: onStart subscribes
 * to the bus and replays a deferred re-login, and onStop removes any popup and unsubscribes.
 * onResume and onPause start and stop DeviceSettingsFacade and report page events with pParams.
 * Permission requests use request code 1 and store their text and callback for
 * onRequestPermissionsResult.
 */
package com.torrelia.framwork.base

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.device3.AppCacheDir
import app.device3.DensityUtils
import app.model.defaults.SdkLogger
import app.track.Payload
import app.ui.binding.RootDialogBinding
import app.util3.ActivityLifecycleHelper
import app.util3.TipPlayer
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.hm.HmSdk
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.hm.base.callback.RequstPermissionCallback
import com.hm.base.utils.KdToast
import com.torrelia.framwork.R
import app.widget.CardItem
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.DeviceSettingsFacade
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.utiles.WindowUtils
import data.model.NoticeEvent
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Implements View.OnClickListener so the title bar's back button and back image can use this
 * activity as their listener; onClick routes them to goBack and backImgClick.
 */
abstract class BasicActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Screen width in pixels, filled in onCreate from the default display; it stays 0 if the
     * window manager or display is missing. showPromtDialog sizes its dialogs from it.
     */
    var mDisplayWidth = 0

    var mDisplayHeight = 0

    /**
     * Returned by getPId and set by setPId; no other code in this class reads it.
     */
    private var mPID = ""

    /**
     * Read by the shared BusObserver: a type-1053 payload calls appBackgroudFinish on this
     * activity only while this is true.
     */
    var isBackgroundCall = false

    /**
     * When true, showPopWindow moves the popup below the status bar by setting its top margin to
     * the status bar height; otherwise the margin is forced to 0.
     */
    var isAlarmMarginTop = false

    /**
     * Holds the most recent dialog from showPromtDialog; dismissDialog and the permission dialog's
     * buttons dismiss it.
     */
    private var mBuilder: AlertDialog? = null

    private var back_tv: TextView? = null
    private var title_content: TextView? = null

    private var back_img: ImageView? = null
    private var right_img: ImageView? = null

    private var right_text: TextView? = null

    /**
     * The RelativeLayout inflated by setContentView(isTitle, ...). Alert popups are added to it as
     * its last child, so it must be set before any popup can appear.
     */
    var rootView: RelativeLayout? = null

    /**
     * Loading dialog reference; progressDialogs assigns it and dismissDialog nulls it after
     * dismissing, so the next progressDialogs call fetches it again.
     */
    private var loadingDialogUtil: DialogManager? = null

    /**
     * Permission last passed to the single-permission requestPermission; the permission dialog's
     * cancel button finishes the activity only when it equals WRITE_EXTERNAL_STORAGE.
     */
    private var permission: String? = null

    /**
     * Text shown by startPermissionDialog when a request is denied and the system will no longer
     * show a rationale; while it is null, no dialog appears.
     */
    private var content: String? = null

    /**
     * Set by setRightText and setRightImg; setRightBtnVisible checks the image flag first, so once
     * setRightImg has run the text view is no longer toggled.
     */
    private var isSetRightText = false

    private var isSetRightImg = false

    /**
     * The popup currently or last attached to rootView; a non-null parent means it is on screen.
     */
    private var showSinglePopupWindow: View? = null

    /**
     * Gate for bus popups. It is true from onStart to onStop, and a bus event also forces it true
     * when the app is not in the foreground or the event is an inner doorbell.
     */
    private var isStart = false

    private var title_layout_include: View? = null
    private var right_btn: View? = null
    private var back_btn: View? = null

    private val tootVeiw: View? = null

    /**
     * Created by registerNetworkReceiver; unRegisterNetworkReceiver does nothing while it is null.
     */
    private var networkReceiver: NetworkConnectChangedReceiver? = null

    /**
     * Stored by either requestPermission overload and invoked from onRequestPermissionsResult when
     * a result is granted.
     */
    private var callback: RequstPermissionCallback? = null

    /**
     * Set by ReLogin when the app is in the background, which defers the prompt; onStart clears it
     * and calls ReLogin again.
     */
    private var isReLogin = false

    /**
     * Report parameters sent with the Pstart and Pend page events; LinkedHashMap keeps them in the
     * order setReportParams supplied them.
     */
    private val pParams: MutableMap<String, String> = LinkedHashMap()

    /**
     * Bound to the main looper, so posted dialog work and the popup dismissal runnable run on the
     * UI thread, whichever thread posts them.
     */
    var handler = Handler(Looper.getMainLooper())

    /**
     * Loaded in registerBus, so a popup gets its in and out animations only after onStart has run.
     */
    private var alarm_prompt_in: Animation? = null

    private var alarm_prompt_out: Animation? = null

    // 延时移除弹窗提示
    @JvmField
    val runnable = object : Runnable {
        override fun run() {
            // Passing true also calls WindowUtils.hide, so the timed dismissal does the same
            // teardown as an explicit removal.
            removeAlartPrompt(true)
        }
    }

    /**
     * Default result of isSettingStatusBar. onCreate reads it through that method before
     * super.onCreate, so it must be set before onCreate runs, or the method overridden.
     */
    var isStatusBarIconColor = true

    companion object {
        /**
         * Delay in milliseconds that showPopWindow uses for the dismissal runnable, so each popup
         * stays for 6000 ms, about six seconds, unless it is replaced sooner.
         */
        private const val CHARGE_DIALOG_TIME = 6000L

        /**
         * One observer shared by all instances. Each register call replaces it, and onDestroy
         * clears it only when it belongs to the activity being destroyed.
         */
        private var observer: BusObserver? = null

        /**
         * Subscribes a new BusObserver to Payload events and ties the subscription to the given
         * activity, so Bus.unregister(activity) in that activity's onDestroy removes it.
         */
        fun register(activity: BasicActivity) {
            observer = BusObserver(activity)
            Bus.observe<Payload<*>>()
                .subscribe(observer)
                .registerInBus(activity)
        }

        /**
         * Reacts only to payloads of type 1053, and only when the held activity has
         * isBackgroundCall set to true.
         */
        class BusObserver(activity: BasicActivity) : Consumer<Payload<*>> {

            /**
             * onDestroy sets this to null, after which accept ignores every payload.
             */
            var activity: BasicActivity? = WeakReference(activity).get()

            override fun accept(payload: Payload<*>?) {
                if (payload?.type == 1053) {
                    if (activity != null && activity!!.isBackgroundCall) {
                        activity?.appBackgroudFinish()
                    }
                }
            }
        }
    }

    /**
     * Looks up the title bar views inside title_layout. With the layout that has no title bar,
     * title_layout_include is null and every title view stays null, so the title setters do
     * nothing.
     */
    private fun initTitleLayout() {
        title_layout_include = findViewById(R.id.title_layout)
        back_btn = title_layout_include?.findViewById(R.id.back_btn)
        back_img = title_layout_include?.findViewById(R.id.back_img)
        back_tv = title_layout_include?.findViewById(R.id.back_tv)

        right_btn = title_layout_include?.findViewById(R.id.right_btn)
        right_img = title_layout_include?.findViewById(R.id.right_img)
        right_text = title_layout_include?.findViewById(R.id.right_text)
        title_content = title_layout_include?.findViewById(R.id.title_content)
    }

    /**
     * Returns true as soon as any network reports CONNECTED; with no networks the loop never runs
     * and the result is false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val generalNetwork = connectivityManager.allNetworkInfo
        for (temp in generalNetwork) {
            if (temp.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    /**
     * 解析收到的faceinfo
     */
    private fun parseFaceInfo(event: EventBean?, deviceName: String?): Spanned {
        var faceInfoList: List<EventBean.FaceInfo>? = null
        if (event != null) {
            faceInfoList = event.faceInfoList
        }
        // Labels are used only when the device has a face package. Without one, or with no faces,
        // the generic tips1 text is returned with just the device name.
        val isFaceCharge = CloudChargePackageManager.getInstance().isFaceCharge(event?.deviceId)
        if (faceInfoList == null || faceInfoList.size == 0 || !isFaceCharge) {
            return Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips1), deviceName))
        }
        if (faceInfoList.size == 1) {
            val faceInfo = faceInfoList[0]
            // An empty label marks a face with no name, which gets the tips3 text.
            return if (faceInfo.labelName.length == 0) {
                // 1张图片，路人
                Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips3), deviceName))
            } else {
                // 1张图片，非路人
                Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips2), faceInfo.labelName, deviceName))
            }
        } else {
            // With several faces, the first labelled one names the alert and the others are
            // counted. For example, three faces where the second has label L give tips4 with L, 2
            // and the device name, while three unlabelled faces give tips5 with 3.
            var faceInfo5: EventBean.FaceInfo? = null
            for (faceInfo4 in faceInfoList) {
                if (faceInfo4.labelName.length != 0) {
                    faceInfo5 = faceInfo4
                    break
                }
            }
            return if (faceInfo5 == null) {
                // 多张图片，全部是路人
                Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips5), faceInfoList.size, deviceName))
            } else {
                // 多张图片，路人和非路人
                Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips4), faceInfo5.labelName, faceInfoList.size - 1, deviceName))
            }
        }
    }

    /**
     * Called on every onStart. Bus.unregister(this) in onStop drops both subscriptions, so they do
     * not pile up across start and stop cycles.
     */
    private fun registerBus() {
        alarm_prompt_in = AnimationUtils.loadAnimation(this, R.anim.alarm_prompt_in)
        alarm_prompt_out = AnimationUtils.loadAnimation(this, R.anim.alarm_prompt_out)
        Bus.observe<BusNotifyEvent>()
            .subscribe { event ->
                if (!BaseApplication.isForeground) {
                    // While the app is in the background the gate is forced open, so the event is
                    // still handled.
                    isStart = true
                }
                val alarmMessageTemp = event.event
                if (alarmMessageTemp != null) {
                    // An inner doorbell event always opens the gate, even after onStop has closed
                    // it.
                    if (alarmMessageTemp.eventType == EventTypeID.INNER_DOORBELL) {
                        isStart = true
                    }
                }
                if (event.eventType == "doorbell_event" && isStart) {
                    // A visible popup blocks new doorbell popups unless the new event is an inner
                    // doorbell, which replaces the popup through showPopWindow.
                    if (showSinglePopupWindow?.parent != null && (alarmMessageTemp == null || alarmMessageTemp.eventType != EventTypeID.INNER_DOORBELL)) {
                        return@subscribe
                    }
                    // WindowUtils builds the popup view; a null result means nothing is shown and
                    // no timer is started.
                    val doorbell = WindowUtils.showWithCallback(this, event, PromptDismissCallback(this))
                    if (doorbell != null) {
                        showPopWindow(CHARGE_DIALOG_TIME, doorbell)
                    }
                }
            }
            .registerInBus(this)

        // Like the doorbell one above, this subscription is registered with registerInBus(this),
        // so Bus.unregister(this) in onStop covers it.
        Bus.observe<NoticeEvent>()
            .subscribe { noticeEvent ->
                if (noticeEvent != null && noticeEvent.content != null) {
                    if (!BaseApplication.isForeground) {
                        isStart = true
                    }
                    // Only system deduction notices become popups, and they never replace a popup
                    // that is already on screen.
                    if (noticeEvent.type == "systemNoticeDeduction" && isStart) {
                        if (showSinglePopupWindow?.parent != null) {
                            return@subscribe
                        }
                        val doorbell = WindowUtils.showSystemNotice(this, noticeEvent.content, NoticeClickCallback(noticeEvent, this))
                        if (doorbell != null) {
                            showPopWindow(CHARGE_DIALOG_TIME, doorbell)
                        }
                    }
                }
            }
            .registerInBus(this)
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    /**
     * Detaches the current popup by removing rootView's last child, which relies on showPopWindow
     * having added the popup last. It always sets isShowNotice back to true, even when no popup
     * was attached.
     */
    fun removeAlartPrompt(isStopPlay: Boolean) {
        if (showSinglePopupWindow?.parent != null) {
            showSinglePopupWindow?.visibility = View.GONE
            showSinglePopupWindow?.startAnimation(alarm_prompt_out)
            val parent = showSinglePopupWindow?.parent as RelativeLayout
            parent.removeViewAt(parent.childCount - 1)
            if (isStopPlay) WindowUtils.hide()
        }
        BaseApplication.isShowNotice = true
    }

    /**
     * Replaces any current popup with view. It removes the old popup, restarts the dismissal timer
     * with dismissSeconds as milliseconds, then adds view to rootView with the in animation.
     * Because removeCallbacks cancels any earlier pending dismissal, a CHARGE_DIALOG_TIME of 6000
     * removes the popup six seconds after the latest call.
     */
    private fun showPopWindow(dismissSeconds: Long, view: View) {
        BaseApplication.isShowNotice = false
        removeAlartPrompt(true)
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, dismissSeconds)
        BaseApplication.isShowNotice = false
        showSinglePopupWindow = view
        showSinglePopupWindow?.visibility = View.GONE
        // A view that already has a parent is not added again, so it stays GONE from the line
        // above.
        if (showSinglePopupWindow?.parent == null) {
            rootView?.addView(showSinglePopupWindow)
            showSinglePopupWindow?.visibility = View.VISIBLE
            showSinglePopupWindow?.startAnimation(alarm_prompt_in)
            // The margin is set in a posted block, after addView has given the popup its
            // RelativeLayout params.
            showSinglePopupWindow?.post {
                if (isAlarmMarginTop && showSinglePopupWindow?.layoutParams != null) {
                    val lp = showSinglePopupWindow?.layoutParams as RelativeLayout.LayoutParams
                    lp.topMargin = ActivityLifecycleHelper.getStatusBarHeight(this)
                    showSinglePopupWindow?.layoutParams = lp
                } else if (showSinglePopupWindow?.layoutParams != null) {
                    val lp = showSinglePopupWindow?.layoutParams as RelativeLayout.LayoutParams
                    lp.topMargin = 0
                    showSinglePopupWindow?.layoutParams = lp
                }
            }
        }
    }

    /**
     * Builds the dialog model for the settings prompt and shows it through showPromtDialog. The ok
     * button opens this app's system details page with request code 10, where the user can grant
     * the permission.
     */
    private fun startPermissionDialog(permissionString: String) {
        val helper = CardItem()
        helper.setVisible(true)
        helper.setEnabled(true)
        helper.setSelected(true)
        helper.setIconUrl(getString(R.string.cancel_btn))
        helper.setTag(getString(R.string.goto_setting))
        helper.setIndex(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_007aff))
        helper.setPriority(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_007aff))
        helper.setName(getString(R.string.alert_title))
        helper.setClickListener { view ->
            if (view.id == R.id.cancel_btn) {
                mBuilder?.dismiss()
                // Cancel closes the whole screen only for the storage permission; for other
                // permissions it just dismisses the dialog.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                    finish()
                }
            } else if (view.id == R.id.ok_btn) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 10)
                mBuilder?.dismiss()
            }
        }
        helper.setSummary(permissionString)
        showPromtDialog(this, helper)
    }

    /**
     * Shows a non-cancellable session-expired dialog with only the right button. It does nothing
     * if the activity is finishing or destroyed, and in the background it records isReLogin so
     * onStart shows the dialog later.
     */
    fun ReLogin() {
        if (isDestroyed || isFinishing)
            return
        if (!AppCacheDir.isAppOnForeground(this)) {
            isReLogin = true
            return
        }
        val loginDialog = DialogManager.getInstance()
        loginDialog.setDialogsCancelable(false)
        loginDialog.showUtilDialog(this, LogoutCallback(loginDialog, this))
        loginDialog.setTitleVisible(false)

        loginDialog.setLeftButtonVisible(false)
        // The warning template takes the product name as its only format argument.
        val warningTip = getString(R.string.warnning_member_sessionid_invalid_pro)
        val product = getString(R.string.app_name_pro)
        val warning = String.format(warningTip, product)
        loginDialog.setContentText(warning)
        loginDialog.setRightButtonText(getString(R.string.ok_btn))
        loginDialog.setRightButtonTextColor(R.color.theme_color)
        WindowUtils.hide()
    }

    /**
     * @Title: backImgClick
     * @Description: (后退按钮单击逻辑)
     */
    open fun backImgClick() {
        goBack()
    }

    /**
     * Does nothing when no user is logged in. The main screen is looked up by class name at run
     * time, so Class.forName throws ClassNotFoundException if that class is not present.
     */
    fun backToMainActivity() {
        if (HmSdk.getInstance().getUserInstance().isLogin()) {
            val intent = Intent()
            val cls = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
            intent.setClass(applicationContext, cls)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * Posted to the main handler, so any thread can call it. The loading dialog is dismissed only
     * while the activity is not finishing, but the reference is cleared either way, and a showing
     * prompt dialog is dismissed too.
     */
    open fun dismissDialog() {
        handler.post {
            if (loadingDialogUtil != null && !isFinishing) {
                loadingDialogUtil?.dismissDialogs()
            }

            loadingDialogUtil = null

            if (mBuilder != null && mBuilder?.isShowing == true) {
                mBuilder?.dismiss()
            }
        }
    }

    /**
     * Pins the font scale to 1.0, so sp text sizes ignore the system font size setting. With a
     * system scale of 1.3, the scale is reset to 1.0 and resources come from a configuration
     * context built from it; with a scale of exactly 1.0, the original resources are returned
     * unchanged.
     */
    override fun getResources(): Resources {
        var resources = super.getResources()
        if (resources != null) {
            val configuration = resources.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
                val configurationContext = createConfigurationContext(configuration)
                resources = configurationContext.resources
            }
        }
        return resources
    }

    open fun goBack() {
        finish()
    }

    /**
     * Returns true only if every listed permission is granted. With no arguments it returns true,
     * and a null entry throws from the !! operator.
     */
    fun hasPermission(vararg permissions: String?): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    open fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back_btn) {
            goBack()
        } else if (v.id == R.id.back_img) {
            backImgClick()
        }
    }

    /**
     * The restart below starts a new cleared task, but the rest of this onCreate still runs. The
     * status bar is styled before super.onCreate when isSettingStatusBar allows it, and the screen
     * joins the application's activity list, from which onDestroy removes it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // 被系统回收后重建时，重新从广告页启动
        if (savedInstanceState != null) {
            val intent = Intent()
            intent.component = ComponentName(packageName, "com.torrelia.care.viewer.ad.AdvertisingActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        if (isSettingStatusBar())
            ActivityLifecycleHelper.setStatusBar(this, true, R.color.navigation_color)
        super.onCreate(savedInstanceState)

        BaseApplication.getInstance().addActivity(this)
        if (windowManager != null && windowManager.defaultDisplay != null) {
            val localDisplayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(localDisplayMetrics)
            mDisplayWidth = localDisplayMetrics.widthPixels
            mDisplayHeight = localDisplayMetrics.heightPixels
        }
    }

    /**
     * A destroyed activity unregisters and clears the shared observer only if the observer belongs
     * to it. Bus.unregister(this) also drops the doorbell subscription made in onStart.
     */
    public override fun onDestroy() {
        BaseApplication.getInstance().removeActivity(this)
        super.onDestroy()
        Bus.unregister(this)
        observer?.let {
            if (it.activity === this) {
                Bus.unregister(it)
                it.activity = null
                observer = null
            }
        }
    }

    /**
     * Every back key press goes to goBack and is consumed, so subclasses change back handling by
     * overriding goBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        SdkLogger.infoWithTag("TimeLineActivity", "onKeyDown BasicActivity className:" + javaClass.name)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles request code 1 from both requestPermission overloads. It walks the results in order:
     * the first granted entry calls the callback and returns, and a denied entry with no further
     * rationale opens the settings dialog with the stored content. For example, a denied entry
     * marked "don't ask again" followed by a granted entry shows the dialog and then reports
     * granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (callback != null) {
                            callback?.onPermissionGranted()
                            return
                        }
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]!!)) {
                            if (content != null) {
                                startPermissionDialog(content!!)
                            }
                        }
                    }
                }
            }
        }
        if (requestCode == 1) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback?.onPermissionGranted()
            }
        }
    }

    /**
     * The tracker is resumed while this screen is visible and paused in onPause. Page start and
     * end are tracked with pParams.
     */
    public override fun onResume() {
        super.onResume()
        DeviceSettingsFacade.startService(this)
        AdAnalysisManager.trackPageEvent(this, "Pstart", pParams)
    }

    /**
     * Opens the popup gate, subscribes to bus events and replays a re-login that was deferred
     * while the app was in the background.
     */
    public override fun onStart() {
        super.onStart()
        isStart = true
        registerBus()
        if (isReLogin) {
            isReLogin = false
            ReLogin()
        }
    }

    public override fun onPause() {
        super.onPause()
        DeviceSettingsFacade.stopService(this)
        AdAnalysisManager.trackPageEvent(this, "Pend", pParams)
    }

    /**
     * Closes the popup gate, removes any visible popup through removeAlartPrompt(true), and drops
     * the bus subscriptions made in onStart.
     */
    public override fun onStop() {
        super.onStop()
        isStart = false
        this.removeAlartPrompt(true)
        Bus.unregister(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Posted to the UI thread. It is skipped while finishing or while the loading dialog is
     * already showing, so repeated calls still show one dialog.
     */
    open fun progressDialogs() {
        handler.post {
            if (!isFinishing && loadingDialogUtil?.isDialogShowing() != true) {
                if (loadingDialogUtil == null) {
                    loadingDialogUtil = DialogManager.getInstance()
                }
                loadingDialogUtil?.showLoading(this)
            }
        }
    }

    /**
     * Listens for Wi-Fi and connectivity broadcasts. From Android 13 (TIRAMISU) a receiver must be
     * registered with an export flag, so that branch passes RECEIVER_EXPORTED. Each call should be
     * paired with unRegisterNetworkReceiver before the activity is destroyed.
     */
    fun registerNetworkReceiver() {
        val mFilter = IntentFilter()
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        mFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        networkReceiver = NetworkConnectChangedReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver!!, mFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(networkReceiver!!, mFilter)
        }
    }

    /**
     * Stores the permission, content and callback for onRequestPermissionsResult. It then asks the
     * system with request code 1, or, if the permission is already granted, calls the callback at
     * once without showing anything.
     */
    open fun requestPermission(permission: String, content: String, callback: RequstPermissionCallback) {
        this.permission = permission
        this.content = content
        this.callback = callback
        val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(permission)
            ActivityCompat.requestPermissions(this, permissions, 1)
        } else {
            callback.onPermissionGranted()
        }
    }

    /**
     * Also makes this activity the image's click listener, so clicks go to backImgClick.
     */
    fun setBackBtnImg(resImgId: Int) {
        back_img?.setOnClickListener(this)
        back_img?.setImageResource(resImgId)
    }

    /**
     * Switches the back control from image to text; it does nothing when the layout has no
     * back_tv.
     */
    fun setBackBtnText(resTextId: Int) {
        if (back_tv != null) {
            back_tv?.setText(resTextId)
            back_img?.visibility = View.GONE
            back_tv?.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding also removes back_btn's click listener, and showing again only makes the image
     * visible.
     */
    fun setBackBtnVisible(isShow: Boolean) {
        if (back_img != null && back_btn != null) {
            if (isShow) {
                back_img?.visibility = View.VISIBLE
            } else {
                back_img?.visibility = View.GONE
                back_btn?.setOnClickListener(null)
            }
        }
    }

    /**
     * Assumes back_img sits in a ConstraintLayout, because the cast throws otherwise. It sets a
     * start margin of 10 dp converted to pixels.
     */
    fun setBackMargin() {
        if (back_img != null) {
            val layoutParams = back_img?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMarginStart(DensityUtils.dip2px(this, 10f))
            back_img?.layoutParams = layoutParams
        }
    }

    /**
     * Wraps the content in basic_custom_title_activity (with a title bar) or basic_activity
     * (without one), inside the content_layout1 frame. Both layouts are inflated with the
     * application context, so they use its theme rather than this activity's.
     */
    fun setContentView(isTitle: Boolean, contentVeiwRes: Int) {
        val resId = if (isTitle) R.layout.basic_custom_title_activity else R.layout.basic_activity
        val layout = LayoutInflater.from(applicationContext).inflate(resId, null, false) as RelativeLayout
        rootView = layout
        val view = LayoutInflater.from(applicationContext).inflate(contentVeiwRes, null, false)
        val contentLayout = layout.findViewById<FrameLayout>(R.id.content_layout1)
        contentLayout?.addView(view)
        setContentView(layout)
        initTitleLayout()
        back_btn?.setOnClickListener(this)
        back_img?.setOnClickListener(this)
    }

    /**
     * Does the same wrapping as the resource overload, for an already built view; the view must
     * not already have a parent, or addView throws.
     */
    fun setContentView(isTitle: Boolean, contentVeiwRes: View) {
        val resId = if (isTitle) R.layout.basic_custom_title_activity else R.layout.basic_activity
        val layout = LayoutInflater.from(applicationContext).inflate(resId, null, false) as RelativeLayout
        rootView = layout
        val contentLayout = layout.findViewById<FrameLayout>(R.id.content_layout1)
        contentLayout?.addView(contentVeiwRes)
        setContentView(layout)
        initTitleLayout()
        back_btn?.setOnClickListener(this)
        back_img?.setOnClickListener(this)
    }

    /**
     * Replaces the report parameters used by later Pstart and Pend events instead of merging them.
     */
    fun setReportParams(params: Map<String, String>) {
        pParams.clear()
        pParams.putAll(params)
    }

    /**
     * Enables or disables the right button and its text together, and needs both views to exist.
     */
    fun setRightBtnEnable(enable: Boolean) {
        if (right_text != null && right_btn != null) {
            right_btn?.isEnabled = enable
            right_text?.isEnabled = enable
        }
    }

    /**
     * Hidden buttons become INVISIBLE, not GONE, so the title bar keeps its layout. Nothing
     * happens until setRightImg or setRightText has run.
     */
    fun setRightBtnVisible(isShow: Boolean) {
        if (isSetRightImg && right_btn != null && right_img != null) {
            if (isShow) {
                right_img?.visibility = View.VISIBLE
                right_btn?.visibility = View.VISIBLE
            } else {
                right_img?.visibility = View.GONE
                right_btn?.visibility = View.INVISIBLE
            }
        } else if (isSetRightText && right_btn != null && right_text != null) {
            if (isShow) {
                right_text?.visibility = View.VISIBLE
                right_btn?.visibility = View.VISIBLE
            } else {
                right_text?.visibility = View.GONE
                right_btn?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Needs right_text as well because it hides it. Both the button and the image send clicks to
     * rightClick with the image view.
     */
    fun setRightImg(resImgId: Int) {
        if (right_btn != null && right_img != null && right_text != null) {
            right_img?.setImageResource(resImgId)
            right_img?.visibility = View.VISIBLE
            right_btn?.setOnClickListener { rightClick(right_img) }
            right_img?.setOnClickListener { rightClick(right_img) }
            right_btn?.visibility = View.VISIBLE
            right_text?.visibility = View.GONE
            isSetRightImg = true
        }
    }

    /**
     * The text starts in theme_color, which setRightTextColor can change later. Clicks on the
     * button pass the text view to rightClick.
     */
    fun setRightText(resTextId: Int) {
        if (right_btn != null && right_text != null) {
            right_text?.setText(resTextId)
            right_text?.setTextColor(resources.getColor(R.color.theme_color))
            right_text?.visibility = View.VISIBLE
            right_btn?.setOnClickListener { rightClick(right_text) }
            right_btn?.visibility = View.VISIBLE
            isSetRightText = true
        }
    }

    fun setRightTextColor(resColorId: Int) {
        right_text?.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), resColorId))
    }

    fun setTitleContent(resTextId: Int) {
        title_content?.setText(resTextId)
    }

    fun setTitleContentColor(resColorId: Int) {
        title_content?.setTextColor(ContextCompat.getColor(this, resColorId))
    }

    /**
     * Null or empty titles are ignored, so the previous title stays in place.
     */
    fun setTitleContent(titleContent: String?) {
        if (TextUtils.isEmpty(titleContent)) {
            return
        }
        title_content?.text = titleContent
    }

    fun settingGotoPageable(deviceId: String?) {
        WindowUtils.setMutedDeviceId(deviceId)
    }

    fun showFaildToast(resid: Int) {
        KdToast.showFaildToast(resid)
    }

    fun showFaildToast(text: String) {
        KdToast.showFaildToast(text)
    }

    open fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    /**
     * Inflates root_dialog_layout, binds helper as its presenter, and shows it as a
     * non-cancellable dialog stored in mBuilder. The content view and width are set after show(),
     * once the window exists. The width is the screen width minus 30 dp; for example, 1080 px
     * minus 90 px at density 3 gives 990 px.
     */
    open fun showPromtDialog(context: Context?, helper: CardItem?): AlertDialog? {
        val temp = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null)
        mBuilder = AlertDialog.Builder(this, R.style.dialogNoBg).create()
        val binding = DataBindingUtil.bind<RootDialogBinding>(temp)
        binding?.setPresenter(helper)
        mBuilder?.setCancelable(false)
        mBuilder?.show()
        val window = mBuilder?.window
        window?.setContentView(temp)
        val p = window?.attributes
        if (p != null) {
            p.width = mDisplayWidth - DensityUtils.dip2px(this, 30f)
        }
        window?.setAttributes(p)
        return mBuilder
    }

    fun showSuccessToast(resid: Int) {
        KdToast.showSuccessToast(resid)
    }

    /**
     * Fills the three views according to eventId: an icon, a label, and an HTML message. The
     * message names the camera or, for hub sensors and doorbells, the sensor name from
     * DeviceManager, using 0 for missing ids. Doorbell events play the doorbell sound and return;
     * every other path, including an unmatched eventId, ends by looping the other-device sound.
     */
    open fun showWeakAlarm(
        event: EventBean?,
        deviceId: String?,
        deviceName: String?,
        message_type_iv: ImageView?,
        message_type_tv: TextView?,
        message_info_tv: TextView?
    ) {
        val eventId = event?.eventId
        if (eventId == EventTypeID.MOTION) {
            message_type_iv?.setImageResource(R.mipmap.message_motion)
            message_type_tv?.text = resources.getString(R.string.alarm_motion_detect_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_motion_detect_tips), deviceName))
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
            // 动态防区入侵
            message_type_iv?.setImageResource(R.mipmap.message_break_in)
            message_type_tv?.text = resources.getString(R.string.alarm_motion_fence_in_detect_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_motion_fence_detect_tips), deviceName))
        } else if (eventId == EventTypeID.HUMAN_DETECT) {
            message_type_iv?.setImageResource(R.mipmap.person_alert)
            message_type_tv?.text = resources.getString(R.string.push_body_detected_alert_title)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_person_detect_tips), deviceName))
        } else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
            message_type_iv?.setImageResource(R.mipmap.message_non_motor_vehicle)
            message_type_tv?.text = resources.getString(R.string.non_motor_vehicle_detection)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_person_detect_tips), deviceName))
        } else if (eventId == EventTypeID.HUMAN_IR_ALARM_433) {
            message_type_iv?.setImageResource(R.mipmap.message_body)
            message_type_tv?.text = resources.getString(R.string.setting_body_sensor_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_body_sensor_triggered_tips), DeviceManager.getInstance().getHubIoTName(deviceId, event?.ioTId ?: 0L, event?.ioTType ?: 0)))
        } else if (eventId == EventTypeID.DOOR_MAGNETIC_OPEN_433) {
            message_type_iv?.setImageResource(R.mipmap.message_gate)
            message_type_tv?.text = resources.getString(R.string.setting_gate_sensor_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_magnetometer_sensor_triggered_tips), DeviceManager.getInstance().getHubIoTName(deviceId, event?.ioTId ?: 0L, event?.ioTType ?: 0)))
        } else if (eventId == EventTypeID.SMOKE_ALARM_433) {
            message_type_iv?.setImageResource(R.mipmap.message_smoke)
            message_type_tv?.text = resources.getString(R.string.setting_smoke_sensor_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_smoke_sensor_triggered_tips), DeviceManager.getInstance().getHubIoTName(deviceId, event?.ioTId ?: 0L, event?.ioTType ?: 0)))
        } else if (eventId == EventTypeID.GAS_ALARM_433) {
            message_type_iv?.setImageResource(R.mipmap.gas_sensor)
            message_type_tv?.text = resources.getString(R.string.setting_gas_sensor_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.message_gas_sensor_triggered_tips), DeviceManager.getInstance().getHubIoTName(deviceId, event?.ioTId ?: 0L, event?.ioTType ?: 0)))
        } else if (eventId == EventTypeID.FACE) {
            message_type_iv?.setImageResource(R.mipmap.face_message_icon)
            message_type_tv?.text = resources.getString(R.string.face_alert)
            // Face events choose their message from the face list through parseFaceInfo.
            message_info_tv?.text = parseFaceInfo(event, deviceName)
        } else if (eventId == EventTypeID.DOORBELL || eventId == EventTypeID.INNER_DOORBELL) {
            TipPlayer.getInstance().play(R.raw.doorbell)
            message_type_iv?.setImageResource(R.mipmap.doorbell_small)
            message_type_tv?.setText(R.string.doorbell_label)
            message_info_tv?.text = Html.fromHtml(String.format(resources.getString(R.string.doorbell_someone_tap_tips), DeviceManager.getInstance().getHubIoTName(deviceId, event?.ioTId ?: 0L, event?.ioTType ?: 0)))
            return
        }
        TipPlayer.getInstance().playLoop(true, R.raw.otherdevice)
    }

    /**
     * Each assignment replaces all flags. true leaves only LAYOUT_STABLE, which gives light status
     * bar icons; false sets LIGHT_STATUS_BAR, which gives dark icons over a light bar.
     */
    fun toggleStatusBarTextColor(light: Boolean) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        if (light) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Does nothing if registerNetworkReceiver was never called.
     */
    fun unRegisterNetworkReceiver() {
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver!!)
    }

    /**
     * Unlike the no-argument form, it fetches the dialog manager again and shows loading even when
     * a loading dialog is already showing.
     */
    open fun progressDialogs(flag: Boolean) {
        handler.post {
            if (!isFinishing) {
                loadingDialogUtil = DialogManager.getInstance()
                loadingDialogUtil?.showLoading(this)
            }
        }
    }

    /**
     * Shows loading like the flag overload, then turns on the title and sets it from titleRes.
     */
    open fun progressDialogs(titleRes: Int) {
        handler.post {
            if (!isFinishing) {
                loadingDialogUtil = DialogManager.getInstance()
                loadingDialogUtil?.showLoading(this)
                loadingDialogUtil?.setTitleVisible(true)
                loadingDialogUtil?.setTitle(titleRes)
            }
        }
    }

    /**
     * 检查权限
     */
    open fun requestPermission(permission: Array<String>, content: String?, callback: RequstPermissionCallback?) {
        // For a non-empty array it always asks the system, even for permissions already granted,
        // and the answer arrives through onRequestPermissionsResult. An empty array reports
        // granted at once. The single-permission field keeps its earlier value.
        this.callback = callback
        this.content = content
        if (permission.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permission, 1)
        } else {
            callback?.onPermissionGranted()
        }
    }

    /**
     * Hook for the shared BusObserver; it does nothing unless a subclass overrides it.
     */
    open fun appBackgroudFinish() {
    }

    /**
     * Called by NetworkConnectChangedReceiver whenever a connectivity change leaves any network
     * connected.
     */
    open fun checkWifiName() {
    }

    fun getPId(): String {
        return mPID
    }

    /**
     * @Title: getRightImageView
     * @Description: (获取右按钮的Imageview)
     */
    fun getRightImageView(): ImageView? {
        return right_img
    }

    /**
     * @Title: getRightTextView
     * @Description: (获取右按钮的TextView)
     */
    fun getRightTextView(): TextView? {
        return right_text
    }

    /**
     * @Title: getTitleContentView
     * @Description: (获取中间部分的内容)
     */
    fun getTitleContentView(): TextView? {
        return title_content
    }

    /**
     * @Title: isSettingStatusBar
     * @Description: (是否在onCreate中设置状态栏颜色)
     */
    open fun isSettingStatusBar(): Boolean {
        return isStatusBarIconColor
    }

    open fun reLoginToActivity() {
    }

    /**
     * @Title: rightClick
     * @Description: (右按钮的点击事件)
     */
    open fun rightClick(v: View?) {
    }

    /**
     * An inner class, so it can call the activity's isNetworkAvailable and checkWifiName. Wi-Fi
     * state broadcasts also arrive, but only connectivity changes lead to any action.
     */
    inner class NetworkConnectChangedReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action == null) {
                ZJLog.i("NetworkConnectChangedReceiver", "onReceive intent 为空")
                return
            }
            val action = intent.action
            // contains matches the action as a substring, so an action equal to it also matches.
            if (action.contains(ConnectivityManager.CONNECTIVITY_ACTION)) {

                if (isNetworkAvailable()) {
                    checkWifiName()
                }
            }
        }
    }

    /**
     * Controls whether a type-1053 bus payload calls appBackgroudFinish for this activity.
     */
    fun setIsBackgroundCall(isBackgroundCall: Boolean) {
        this.isBackgroundCall = isBackgroundCall
    }

    fun setPId(id: String) {
        mPID = id
    }
}
