/*
 * Drives a splash screen: it moves a progress bar while an ad loads, shows a two-page privacy
 * consent panel, and asks for the notification permission. Subclasses call initSplashBg once their
 * layout is set, which binds the nullable view fields. startLoadAdTimeOut then advances the bar on
 * each timer tick until stopLoadAdTimeOut, hideSplashBg or whenAdShowSplashUI cancels the job.
 * permissionNoticeDialog stores a DialogCallback that the request dialog,
 * onRequestPermissionsResult (code 1020), the settings dialog and onActivityResult (code 10) all
 * report back to. Page analytics are sent in onPause with the time captured in onResume.
 */
package com.torrelia.care.viewer.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.torrelia.care.ext.startTimer
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.login.UserAgreenmentActivity
import span.DialogActionCallback
import app.util3.PrefsHelper
import app.url.UrlHelper
import callback.DialogCallback
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Declared open so concrete splash screens can inherit the progress, privacy and permission
 * helpers and override showPrivacy.
 */
open class SplashBaseActivity : AppCompatActivity() {

    /**
     * All view references stay null until initSplashBg binds them, so the progress and visibility
     * helpers do nothing before that call.
     */
    private var splashBgLayout: ConstraintLayout? = null
    private var splashSeekBar: SeekBar? = null
    private var splashProgressTv: TextView? = null
    private var splashProgressIv: ImageView? = null
    private var splashLogo: ImageView? = null
    private var splashLogoName: TextView? = null
    private var splashExplainTv: TextView? = null
    private var bottomSplashLogo: ImageView? = null
    /**
     * Timer ticks left before the ad load counts as timed out. Each tick lowers it by one and
     * nothing resets it, so starting from 8 the timeout fires on the eighth tick.
     */
    private var adTimeOutCount = 8
    /**
     * Handle of the running timer, cleared by stopLoadAdTimeOut; null means no timer is active.
     */
    private var adTimeOutJob: Job? = null
    /**
     * Pixel widths used until onCreate replaces them from dimension resources; marginLeftMaxDis
     * caps how far the percentage label may slide.
     */
    private var seekBarWidth = 245f
    private var marginLeftMaxDis = 219f
    /**
     * Set on the first permissionNoticeDialog call on API 33 and above, so the prompt is shown at
     * most once per activity instance.
     */
    private var isShowNoticeDialog = false

    /**
     * Saved by permissionNoticeDialog and invoked later from the permission result, the settings
     * dialog's cancel button and onActivityResult.
     */
    private var noticePermissioncallbak: DialogCallback? = null

    /**
     * Timestamp taken in onResume and sent as EventTime in onPause.
     */
    private var eventTime = ""

    /**
     * Handles the dialog shown after the notification permission is denied without a rationale:
     * confirm opens system settings, and cancel lets the caller's flow continue.
     */
    private class PermissionSettingsCallback(
        private val dialogManager: DialogManager,
        private val activity: SplashBaseActivity
    ) : DialogCallback {

        override fun onConfirm() {
            dialogManager.dismissDialogs()
            // On Android O and above, the app's notification settings page is opened and
            // identified by the package extra. Older versions open the app details page,
            // identified by a package URI instead.
            val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
            }
            // Request code 10 is matched in onActivityResult, which resumes the flow when the user
            // comes back from settings.
            activity.startActivityForResult(intent, 10)
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
            // Cancelling still calls onConfirm on the stored callback, so declining to visit
            // settings does not stop the caller's flow.
            activity.noticePermissioncallbak?.onConfirm()
        }
    }

    /**
     * Handles the first notification prompt; isGoto decides whether a refusal is reported to the
     * caller.
     */
    private class PermissionRequestCallback(
        private val dialogManager: DialogManager,
        private val isGoto: Boolean,
        private val callback: DialogCallback?,
        private val activity: SplashBaseActivity
    ) : DialogCallback {

        override fun onConfirm() {
            dialogManager.dismissDialogs()
            // Request code 1020 routes the system's answer to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1020)
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
            // When isGoto is false, a refusal reports nothing to the callback.
            if (isGoto) callback?.onCancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts the dimension resources to pixels. For example, if dp_245 were 245 px and dp_26
        // were 26 px, the label could move at most 219 px.
        seekBarWidth = resources.getDimension(R.dimen.dp_245)
        marginLeftMaxDis = seekBarWidth - resources.getDimension(R.dimen.dp_26)
    }

    override fun onResume() {
        super.onResume()
        // Captured here so the page event sent in onPause carries the time this page became
        // visible.
        eventTime = AdAnalysisManager.getFormattedTime()
    }

    override fun onPause() {
        super.onPause()
        // Reported only when ad analysis is enabled. The map marks the start of page P1 with the
        // resume time, then reportPageOpt records its end.
        if (ViewerSdkHelper.isAdAnalysisEnabled) {
            val map = mutableMapOf<String, String>().apply {
                put("EventTime", eventTime)
                put("OptID", "Pstart")
                put("PageName", "P1")
            }
            AdAnalysisManager.sendPageEvent(map)
            AdAnalysisManager.reportPageOpt("Pend", "P1")
        }
    }

    /**
     * Must run after the subclass has set a layout containing these IDs; until then every progress
     * helper is a no-op.
     */
    fun initSplashBg() {
        splashBgLayout = findViewById(R.id.splashBgLayout)
        splashSeekBar = findViewById(R.id.splashSeekBar)
        splashProgressTv = findViewById(R.id.splashProgressTv)
        splashProgressIv = findViewById(R.id.splashProgressIv)
        bottomSplashLogo = findViewById(R.id.bottomSplashLogo)

        splashLogo = findViewById(R.id.splashLogo)
        splashLogoName = findViewById(R.id.splashLogoName)
        splashExplainTv = findViewById(R.id.splashExplainTv)

        // Progress values are percentages, matching the 0 to 100 range that setSeekProgress and
        // the timer produce.
        splashSeekBar?.max = 100

        splashBgLayout?.setOnClickListener {
            //拦截背景点击
        }

        // Returning true consumes every touch, so the user cannot drag the bar; only code sets its
        // progress.
        splashSeekBar?.setOnTouchListener { _, _ -> true }
    }

    /**
     * Only the first call on API 33 and above can show the prompt. Later calls, older versions and
     * an already granted permission skip it and call onConfirm only when isGoto is true.
     */
    fun permissionNoticeDialog(isGoto: Boolean, noticePermissioncallbak: DialogCallback?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isShowNoticeDialog) {
            // Stored before the dialog opens because the permission result and settings handlers
            // read this field later, not the parameter.
            this.noticePermissioncallbak = noticePermissioncallbak
            isShowNoticeDialog = true
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                val dialogManager = DialogManager.getInstance()
                dialogManager.showUtilDialog(
                    this,
                    PermissionRequestCallback(dialogManager, isGoto, noticePermissioncallbak, this)
                )
                dialogManager.setTitle(getString(R.string.prompt))
                dialogManager.setContentText(String.format(getString(R.string.wrap_title_allow_notifications), getString(R.string.app_name_pro)))
                dialogManager.setLeftButtonText(getString(R.string.btn_not_allowed))
                dialogManager.setRightButtonText(getString(R.string.btn_allow))
                dialogManager.setLeftButtonTextColor(R.color.color_222222)
                dialogManager.setRightButtonTextColor(R.color.color_222222)
            } else {
                if (isGoto) noticePermissioncallbak?.onConfirm()
            }
        } else {
            if (isGoto) noticePermissioncallbak?.onConfirm()
        }
    }

    fun hideSplashBg() {
        // Forces the bar to 100 before hiding it, unlike whenAdShowSplashUI, which stops without
        // resetting.
        stopLoadAdTimeOut()
        splashSeekBar?.visibility = View.GONE
        splashProgressTv?.visibility = View.GONE
        splashProgressIv?.visibility = View.GONE
    }

    /**
     * Moves the percentage label along with the bar: its left margin is the bar width times the
     * fraction, capped at marginLeftMaxDis. With the 245 and 219 defaults, 50 gives 122, and 100
     * gives 245 capped to 219. The label's layout params must be MarginLayoutParams or the cast
     * throws.
     */
    fun setSeekProgress(setProgress: Int) {
        splashSeekBar?.progress = setProgress
        splashProgressTv?.text = "$setProgress%"

        splashProgressTv?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams

            val progress = setProgress / 100f
            layoutParams.leftMargin = (seekBarWidth * progress).coerceAtMost(marginLeftMaxDis).toInt()
            // Assigning the layout params back makes the view lay out again, so the new margin
            // shows.
            splashProgressTv?.layoutParams = layoutParams
        }
    }

    /**
     * Shows the privacy panel in the current layout and wires its buttons. Agreeing calls
     * onConfirm; disagreeing first switches to a second explanation page, and only a second tap
     * calls onCancel.
     */
    open fun showPrivacy(callback: DialogCallback) {

        /**
         * 是否开启过退出按钮, 切换隐私政策和退出APP的按钮效果
         */
        var isOpen = false
        // The current layout must contain privacy_layout with all six child IDs looked up below.
        val privacyLayout = findViewById<ConstraintLayout>(R.id.privacy_layout)
        val privacyTitleTv = privacyLayout.findViewById<TextView>(R.id.privacy_title_tv)
        val privacyBodyTv = privacyLayout.findViewById<TextView>(R.id.privacy_body_tv)
        val userAgreementTv = privacyLayout.findViewById<TextView>(R.id.user_agreement_tv)
        val privacyTv = privacyLayout.findViewById<TextView>(R.id.privacy_tv)
        val disagreeBtn = privacyLayout.findViewById<TextView>(R.id.disagree_btn)
        val agreeBtn = privacyLayout.findViewById<Button>(R.id.agree_btn)
        val tips = String.format(resources.getString(R.string.welcome_tips), resources.getString(R.string.app_name_pro))
        // The welcome text is built by addClickablePartOfZh, so bracketed agreement and policy
        // titles become bold spans that open their pages.
        privacyBodyTv.setText(addClickablePartOfZh(tips), TextView.BufferType.SPANNABLE)
        privacyBodyTv.movementMethod = LinkMovementMethod.getInstance()
        privacyBodyTv.highlightColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)
        privacyTitleTv.text = String.format(getString(R.string.welcome_title), getString(R.string.app_name_pro))

        privacyLayout.visibility = View.VISIBLE
        // The callback runs before the flag is saved, and the agree_privacy flag in file_common is
        // written only on this path.
        agreeBtn.setOnClickListener {
            callback.onConfirm()
            privacyLayout.visibility = View.GONE
            PrefsHelper.getInstanceForName(this@SplashBaseActivity, "file_common")
                .putBoolean("agree_privacy", true)
        }

        disagreeBtn.setOnClickListener {
            // isOpen is local to this call, so calling showPrivacy again starts back at the first
            // page.
            if (isOpen) {
                callback.onCancel()
            } else {
                // The second page reveals the two link rows and relabels the button, so the next
                // tap exits.
                userAgreementTv.visibility = View.VISIBLE
                privacyTv.visibility = View.VISIBLE
                privacyTitleTv.text = this@SplashBaseActivity.getString(R.string.privacy_tips)
                privacyBodyTv.text = String.format(getString(R.string.privacy_tips1), getString(R.string.app_name_pro))
                disagreeBtn.text = this@SplashBaseActivity.getString(R.string.disagree_and_exit)
                isOpen = true
            }
        }

        //点击跳转到用户协议
        userAgreementTv.setOnClickListener {
            // Both rows open the same web activity; only the URL and, for the policy, the title
            // extra differ.
            val intent = Intent(this@SplashBaseActivity, UserAgreenmentActivity::class.java)
            intent.putExtra("web_url", UrlHelper.userAgreementUrl())
            startActivity(intent)
        }

        //点击跳转到隐私政策
        privacyTv.setOnClickListener {
            val intent = Intent(this@SplashBaseActivity, UserAgreenmentActivity::class.java)
            intent.putExtra("web_url", UrlHelper.privacyPolicyUrl())
            intent.putExtra("title", getString(R.string.privacy_label))
            startActivity(intent)
        }


        //设置用户协议
        userAgreementTv.movementMethod = LinkMovementMethod.getInstance()
        // The whole row is clickable through its listener; addClickablePart only colors and bolds
        // the linked part.
        val clickString = resources.getString(R.string.click_view_agreement)

        userAgreementTv.setText(addClickablePart(clickString), TextView.BufferType.SPANNABLE)
        userAgreementTv.movementMethod = LinkMovementMethod.getInstance()
        userAgreementTv.highlightColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)

        //设置隐私政策
        privacyTv.movementMethod = LinkMovementMethod.getInstance()
        val clickString1 = resources.getString(R.string.click_view_privacy)
        privacyTv.setText(addClickablePart(clickString1), TextView.BufferType.SPANNABLE)
        privacyTv.movementMethod = LinkMovementMethod.getInstance()
        privacyTv.highlightColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)
    }

    /**
     * Colors and bolds the linked title inside text. In a zh locale, or when text already contains
     * the agreement title, the span runs from the first opening bracket through the closing one.
     * Otherwise the text marks the title with |1 and |2, which are removed from what is shown.
     */
    private fun addClickablePart(text: String): SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        // Only setSpan can fail here, for example when a missing marker gives an index of -1. The
        // exception is caught and the builder comes back holding the shown text without any
        // styling.
        try {
            val locale = Locale.getDefault()
            val language = locale.language
            val shownText: String
            val startIndex: Int
            val endIndex: Int
            if (language.contains("zh")) {
                shownText = text
                startIndex = shownText.indexOf("《")
                endIndex = shownText.indexOf("》") + 1
            } else {
                if (text.contains("用户协议")) {
                    shownText = text
                    startIndex = shownText.indexOf("《")
                    endIndex = shownText.indexOf("》") + 1
                } else {
                    startIndex = text.indexOf("|1")
                    // Each marker is two characters, so after |1 is removed the end shifts left by
                    // two. For "See |1Terms|2 now", |1 is at 4 and |2 at 11, giving span 4 to 9
                    // over Terms in "See Terms now".
                    endIndex = text.indexOf("|2") - 2
                    shownText = text.replace("|1", "").replace("|2", "")
                }
            }

            ss.append(shownText)
            val colorSpanOne = ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(), R.color.theme_color))
            ss.setSpan(colorSpanOne, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e:Exception){
            " e = $e"
        }

        return ss
    }

    /**
     * Splits text at 《 and 》 into plain runs and bracketed titles. Plain characters gather in ss
     * and are flushed to htmlSs at each opening bracket and at the end. A bracketed run is kept
     * only if it matches one of the two title lists, and then gets bold and clickable spans; a run
     * matching neither is dropped. Brackets are kept only in a zh locale.
     */
    private fun addClickablePartOfZh(text: String):SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        val htmlSs = SpannableStringBuilder()
        val htmlSs1 = SpannableStringBuilder()
        val htmlSs2 = SpannableStringBuilder()
        for (i in text.indices) {
            when (text[i]) {
                '《' ->{
                    // Flushes the plain text gathered so far and restarts both title builders.
                    // Earlier titles were copied into htmlSs by append, so clearing the builders
                    // leaves that output intact.
                    htmlSs.append(ss)
                    ss.clear()
                    htmlSs1.clear()
                    htmlSs2.clear()
                    val language = Locale.getDefault().language
                    if (language.contains("zh")) {
                        // In zh the opening bracket starts both candidate titles, so it ends up
                        // inside the span.
                        htmlSs1.append(text[i])
                        htmlSs2.append(text[i])
                    } else {
                        htmlSs1.append("")
                        htmlSs2.append("")
                    }
                }
                '》' -> {
                    val language = Locale.getDefault().language
                    if (language.contains("zh")) { //中文

                        ss.append(text[i])
                    } else {
                        ss.append("")
                    }

                    // The lists hold the agreement title in each supported language. Matching on
                    // ss, the text between the brackets, picks which page the span opens.
                    if (ss.contains("用户协议") || ss.contains("User Agreement")
                        || ss.contains("Perjanjian Pengguna")
                        || ss.contains("Nutzungsvereinbarung")
                        || ss.contains("Acuerdo de usuario")
                        || ss.contains("Accordo per gli utenti")
                        || ss.contains("利用規約")
                        || ss.contains("Acordo do Usuário")
                        || ss.contains("Пользовательском соглашении")
                        || ss.contains("ข้อตกลงผู้ใช้")
                        || ss.contains("Kullanıcı Sözleşmesi")
                        || ss.contains("Thỏa thuận Người dùng")
                        || ss.contains("用戶協議")
                    ) {
                        val language = Locale.getDefault().language
                        // In a zh locale the spans end at fixed index 6 of the piece, counted from
                        // the opening bracket; in other locales they end at the title's length.
                        val endIndex = if (language.contains("zh")) 6 else ss.length
                        htmlSs1.append(ss.toString())
                        htmlSs1.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The span's onClick opens the user agreement page, the same target as the
                        // user agreement row.
                        htmlSs1.setSpan(object : DialogActionCallback(this@SplashBaseActivity) {
                            override fun onClick(widget: View) {
                                val intent = Intent(this@SplashBaseActivity, UserAgreenmentActivity::class.java)
                                intent.putExtra("web_url", UrlHelper.userAgreementUrl())
                                startActivity(intent)
                            }
                        }, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        htmlSs.append(htmlSs1)

                    } else if (ss.contains("隐私政策") || ss.contains("Privacy Policy")
                        || ss.contains("Kebijakan Privasi")
                        || ss.contains("der Datenschutzerklärung")
                        || ss.contains("Política de privacidad")
                        || ss.contains("la Politica sulla privac")
                        || ss.contains("プライバシーポリシー")
                        || ss.contains("Política de Privacidade")
                        || ss.contains("Политике конфиденциальности")
                        || ss.contains("นโยบายความเป็นส่วนตัว")
                        || ss.contains("Gizlilik Politikası")
                        || ss.contains("Chính sách Bảo mật")
                        || ss.contains("隱私政策")) {

                        val language = Locale.getDefault().language
                        val endIndex = if (language.contains("zh")) 6 else ss.length
                        // Same span rules as the agreement branch, but the click opens the privacy
                        // policy with its title extra.
                        htmlSs2.append(ss.toString())
                        htmlSs2.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        htmlSs2.setSpan(object : DialogActionCallback(this@SplashBaseActivity) {
                            override fun onClick(widget: View) {
                                val intent = Intent(this@SplashBaseActivity, UserAgreenmentActivity::class.java)
                                intent.putExtra("web_url", UrlHelper.privacyPolicyUrl())
                                intent.putExtra("title", getString(R.string.privacy_label))
                                startActivity(intent)
                            }
                        }, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        htmlSs.append(htmlSs2)
                    }

                    // Cleared whether or not a title matched, so unmatched bracketed text never
                    // reaches the output.
                    ss.clear()
                }

                else -> {
                    ss.append(text[i])
                }
            }
        }
        // Appends the text after the last closing bracket; an unclosed title is appended here as
        // plain text.
        htmlSs.append(ss)
        return htmlSs
    }

    /**
     * Passes reset = false so the bar is not pushed to 100 before the ad takes over. It hides the
     * progress views and the main logo, name and explanation, leaving only the bottom logo.
     */
    fun whenAdShowSplashUI() {
        stopLoadAdTimeOut(false)
        splashSeekBar?.visibility = View.GONE
        splashProgressTv?.visibility = View.GONE
        splashProgressIv?.visibility = View.GONE

        splashLogo?.visibility = View.GONE
        splashLogoName?.visibility = View.GONE
        splashExplainTv?.visibility = View.GONE

        bottomSplashLogo?.visibility = View.VISIBLE
    }

    /**
     * Shows the progress views at 20 and starts a timer whose block lowers adTimeOutCount and sets
     * progress to (10 - count) * 10, capped at 100. Starting from 8, the ticks give 30, 40 and so
     * on up to 100; when the count reaches 0, the timer stops and onTimeOut runs.
     */
    fun startLoadAdTimeOut(onTimeOut: () -> Unit) {
        splashSeekBar?.visibility = View.VISIBLE
        splashProgressTv?.visibility = View.VISIBLE
        splashProgressIv?.visibility = View.VISIBLE

        setSeekProgress(20)

        // The timer is started on lifecycleScope, so it keeps ticking until stopLoadAdTimeOut
        // cancels adTimeOutJob or the activity is destroyed.
        adTimeOutJob = lifecycleScope.startTimer(1000) {
            adTimeOutCount--
            lifecycleScope.launch {
                setSeekProgress(((10 - adTimeOutCount) * 10).coerceAtMost(100))
                if (adTimeOutCount <= 0) {
                    stopLoadAdTimeOut()
                    onTimeOut()
                }
            }
        }
    }

    /**
     * Cancels and forgets the timer job; with no job running it only updates the bar.
     * adTimeOutCount is left as it is.
     */
    fun stopLoadAdTimeOut(reset: Boolean = true) {
        if (reset) setSeekProgress(100)
        adTimeOutJob?.cancel()
        adTimeOutJob = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1020 -> {
                // A granted entry calls onConfirm here, and the grantResults[0] check below only
                // calls it when the loop has not already done so.
                var confirmed = false
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        // grantResults is read at each permission's position, so the two arrays
                        // must have matching lengths.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //开启通知
                            if (noticePermissioncallbak != null) {
                                noticePermissioncallbak?.onConfirm()
                                confirmed = true
                                break
                            }
                        } else {
                            val showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[i]
                            )
                            // The dialog reports back through PermissionSettingsCallback: its
                            // confirm sends the user to settings with request code 10, and its
                            // cancel confirms.
                            if (!showRequestPermission) {
                                //否
                                val dialogManager = DialogManager.getInstance()
                                dialogManager.showUtilDialog(this, PermissionSettingsCallback(dialogManager, this))
                                dialogManager.setTitle(getString(R.string.prompt))
                                dialogManager.setContentText(getString(R.string.text_allowed_notifications))
                                dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
                                dialogManager.setRightButtonText(getString(R.string.goto_setting))
                                dialogManager.setLeftButtonTextColor(R.color.color_222222)
                                dialogManager.setRightButtonTextColor(R.color.color_222222)
                            } else {
                                noticePermissioncallbak?.onConfirm()
                            }
                        }

                    }
                }

                // This check covers the granted case only when the loop above did not already
                // report it, so a grant reaches onConfirm once.
                if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                    if (!confirmed && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        noticePermissioncallbak?.onConfirm()
                    }
                }

            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        noticePermissioncallbak?.onConfirm()
                    } else {
                        noticePermissioncallbak?.onConfirm()
                    }
                }
            }
        }
    }
}
