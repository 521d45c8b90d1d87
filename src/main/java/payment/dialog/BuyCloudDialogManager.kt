/*
 * Drives the cloud-storage purchase dialogs for one device: it inflates several dialog layouts,
 * picks a payment channel for a package and submits orders through a PaymentManager created in the
 * constructor. Every purchase path ends in submitPayment, which stores the chosen channel in
 * payType before calling createOrder, and the package-list and interception dialogs later reuse
 * that stored payType instead of choosing again. On a successful order each path stores the
 * package in selectedPackage and forwards the result to the caller's callback. Which channels are
 * possible depends on BaseApplication.isGooglePlayVersion(): pay codes "1" and "2" map to alipay
 * and weixin outside that build, and "3" and "4" map to paypal and google inside it. All dialogs
 * are shown and dismissed through the DialogManager singleton, and the interception dialog also
 * runs a CountDownTimer kept in countDownTimer.
 */
package payment.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.hm.base.BaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.DividerItemDecoration
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.pay.PaymentManager

import app.device3.DensityUtils
import app.common.buildHighlightedText
import app.url.UrlHelper
import app.util.DeviceUtils

import java.util.ArrayList
import java.util.Locale

import ui.adapter.CloudPackageAdapter

import payment.callback.AlarmPayCallback
import payment.callback.PackageSelectCallback
import payment.callback.PaymentFailureCallback
import payment.callback.PayResultCallback
import payment.callback.SuborderCallback

/**
 * 购买云服务管理器
 * 提供各种云服务相关的弹窗显示功能，包括首次购买云服务、相册、支付失败提示等
 */
class BuyCloudDialogManager(activity: Activity, deviceId: String?) {

    //选中的套餐数据
    var selectedPackage: PayInfoBean? = null

    //支付方式使用标记
    private var paypalUsed: Boolean = false
    /**
     * These flags are set by choosePayType, choosePayTypeWithFallback and markPayTypeUsed when a
     * channel is seen or chosen.
     */
    private var alipayUsed: Boolean = false
    private var weixinPayUsed: Boolean = false
    private var googlePayUsed: Boolean = false

    /**
     * Holds the last channel passed to submitPayment and is empty until the first order.
     * showExclusiveDialog and showInterceptionDialog use it as is whenever it is non-empty, so a
     * channel chosen once sticks for later dialogs, even if that order failed.
     */
    var payType: String = ""

    //当前Google商品ID
    private var currentProductId: String? = null

    /**
     * Holds the interception dialog's timer. startCountdown assigns it and dismissDialog cancels
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    //套餐列表数据
    private val packageList: MutableList<PayInfoBean> = ArrayList()

    //设备ID
    private var deviceId: String? = null

    //支付管理器
    private var paymentManager: PaymentManager? = null

    //价格显示相关
    private var priceText: SpannableStringBuilder? = SpannableStringBuilder()
    /**
     * Both spans are created once in init and shared by every bindPriceText call. They mark only
     * the price digits inside priceText.
     */
    private var sizeSpan: AbsoluteSizeSpan? = null
    private var boldSpan: StyleSpan? = null

    /**
     * AbsoluteSizeSpan(int) takes pixels, so 32sp is converted with the application's display
     * metrics. For example, a scaled density of 3.0 gives a 96 px span.
     */
    init {
        this.deviceId = deviceId
        paymentManager = PaymentManager(activity)
        sizeSpan = AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                32f,
                BaseApplication.getInstance().resources.displayMetrics
            )
                .toInt()
        )
        boldSpan = StyleSpan(Typeface.BOLD)
    }

    /**
     * 显示支付失败对话框
     *
     * @param activity Activity实例
     * @param payInfoBean1 套餐数据
     * @param callback 支付失败回调
     */
    fun showPaymentFailureDialog(
        activity: Activity, payInfoBean1: PayInfoBean, callback: PaymentFailureCallback
    ) {
        // The layout is inflated without a parent and handed to DialogManager.showDialogNoDismiss.
        // The listeners are attached after the dialog is shown.
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_payment_failure_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val continuePayButton = inflate.findViewById<AppCompatButton>(R.id.continue_pay_button)
        val seeOtherOffersButton = inflate.findViewById<AppCompatButton>(R.id.see_other_offers_button)
        val dialogManager = DialogManager.getInstance()
        dialogManager.showDialogNoDismiss(activity, inflate)
        // Close dismisses first and then reports the package through onClose. The two action
        // buttons call the callback before dismissing, so their callback runs while the dialog is
        // still showing.
        closeDialogIv.setOnClickListener { view ->
            dialogManager.dismissDialogs()
            callback.onClose(payInfoBean1)
        }
        continuePayButton.setOnClickListener { view ->
            callback.onContinuePay()
            dialogManager.dismissDialogs()
        }
        seeOtherOffersButton.setOnClickListener { view ->
            callback.onSeeOtherOffers()
            dialogManager.dismissDialogs()
        }
    }

    /**
     * 提交支付订单
     * 
     * @param deviceId 设备ID
     * @param payType 支付类型
     * @param cloudPackage 云服务套餐
     * @param callback 支付回调
     */
    fun submitPayment(
        deviceId: String, payType: String, cloudPackage: PayInfoBean,
        callback: SuborderCallback<in SuborderRespData>
    ) {
        // 保存选中的支付类型供后续使用
        this.payType = payType
        // The order result arrives only through callback. The payType stored above stays set even
        // if this order fails.
        paymentManager?.createOrder(deviceId, payType, cloudPackage, callback)
    }

    /**
     * 获取套餐的Google商品ID
     *
     * @param payInfoBean 套餐数据
     * @return Google商品ID（套餐的google_key）
     */
    fun getGoogleProductId(payInfoBean: PayInfoBean?): String? {
        return payInfoBean?.google_key
    }

    /**
     * 记录当前购买的Google商品ID
     *
     * @param productId Google商品ID
     */
    fun setCurrentProductId(productId: String?) {
        currentProductId = productId
    }

    /**
     * Google Play支付：以google支付类型提交订单
     *
     * @param deviceId 设备ID
     * @param productId Google商品ID
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     */
    fun googlePay(
        deviceId: String, productId: String?, payInfoBean: PayInfoBean,
        callback: SuborderCallback<in SuborderRespData>
    ) {
        // The product id is recorded before the order is submitted. submitPayment also sets
        // payType to "google", which later dialogs then reuse.
        currentProductId = productId
        submitPayment(deviceId, "google", payInfoBean, callback)
    }

    /**
     * 关闭支付对话框并清理资源
     * 
     * @param dialogManager 对话框管理器
     */
    private fun dismissDialog(dialogManager: DialogManager?) {
        // Cancelling the timer first stops onTick from writing into the countdown view of a dialog
        // that is being closed. With no timer, only the dialogs are dismissed.
        countDownTimer?.cancel()
        dialogManager?.dismissDialogs()
    }

    /**
     * 格式化时分秒
     * 
     * @param timeInMillis 时间（毫秒）
     * @return 格式化后的时间字符串
     */
    private fun formatHoursMinutesSeconds(timeInMillis: Long): String {
        // Hours are not capped at 24, and seconds keeps the remainder within the hour. Example:
        // 3,725,000 ms gives totalSeconds 3725, hours 1 and remainder 125, which is 2 minutes and
        // 5 seconds, shown as "01:02:05".
        val totalSeconds = timeInMillis / 1000
        val seconds = totalSeconds % 3600
        return String.format(
            "%02d:%02d:%02d", totalSeconds / 3600, seconds / 60, seconds % 60
        )
    }

    /**
     * 格式化分秒
     * 
     * @param millis 时间（毫秒）
     * @return 格式化后的时间字符串
     */
    private fun formatMinutesSeconds(millis: Long): String {
        // Minutes are not folded into hours. Example: 125,000 ms gives "02:05", and 3,725,000 ms
        // gives "62:05".
        val totalSeconds = millis / 1000
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
    
    /**
     * 通过支付管理器加载套餐列表
     * 
     * @param beans 基础套餐列表
     * @param callback 套餐列表回调
     */
    fun fetchPackageList(
        beans: List<PayInfoBean>?,
        callback: IResultValueCallback<List<PayInfoBean>>
    ) {
        // The list is forwarded as given, and the resulting packages arrive only through callback
        // from PaymentManager.loadingGooglePlayPrice.
        paymentManager?.loadingGooglePlayPrice(beans, callback = callback)
    }

    /**
     * 获取支付类型
     * 
     * @param payInfoBean 套餐数据
     * @return 支付类型
     */
    fun choosePayType(payInfoBean: PayInfoBean?): String? {
        // Walks the pay codes in list order and returns at the first one usable in this build, so
        // list order sets the priority.
        val payTypes = payInfoBean?.pay
        if (!payTypes.isNullOrEmpty()) {
            for (type in payTypes) {
                when (type) {
                    "1" -> {
                        // Outside the Google Play build, code "1" wins at once; inside that build
                        // it is skipped and the loop continues.
                        if (!BaseApplication.isGooglePlayVersion()) {
                            alipayUsed = true
                            return "alipay"
                        }
                    }

                    "2" -> {
                        if (!BaseApplication.isGooglePlayVersion()) {
                            weixinPayUsed = true
                            return "weixin"
                        }
                    }

                    "3" -> {
                        // paypalUsed is set before the build check, so it is marked even when the
                        // non-Play build skips this code and moves on.
                        paypalUsed = true
                        if (BaseApplication.isGooglePlayVersion()) {
                            return "paypal"
                        }
                    }

                    "4" -> {
                        // As with "3", googlePayUsed is set in both builds, but "google" is
                        // returned only in the Google Play build.
                        googlePayUsed = true
                        if (BaseApplication.isGooglePlayVersion()) {
                            return "google"
                        }
                    }
                }
            }
        }
        // Reached when the list is null, empty or holds no code usable here, so the Google Play
        // build can also end with "alipay". Example: ["3","1"] outside Google Play marks
        // paypalUsed, skips "3" and returns "alipay" at "1"; the same list in the Google Play
        // build returns "paypal".
        return "alipay"
    }

    /**
     * 获取支付类型并跟踪使用情况
     * 根据支付方式优先级选择支付类型，并记录当前使用的支付方式
     * 
     * @param payInfoBean 套餐数据
     * @return 选中的支付类型
     */
    fun choosePayTypeWithFallback(payInfoBean: PayInfoBean?): String {
        // Unlike choosePayType, only "1" returns early. Codes "2", "3" and "4" overwrite payType,
        // so the last usable code in the list wins. Example: in the Google Play build ["4","3"]
        // yields "paypal"; outside it ["2","1"] returns "alipay" at "1", and ["2"] yields
        // "weixin".
        val payTypes = payInfoBean?.pay ?: mutableListOf()
        var payType = ""

        if (payTypes.isNotEmpty()) {
            for (type in payTypes) {
                when (type) {
                    "1" -> {
                        if (!BaseApplication.isGooglePlayVersion()) {
                            alipayUsed = true
                            return "alipay"
                        }
                    }

                    "2" -> {
                        if (!BaseApplication.isGooglePlayVersion()) {
                            payType = "weixin"
                            weixinPayUsed = true
                        }
                    }

                    "3" -> {
                        paypalUsed = true
                        if (BaseApplication.isGooglePlayVersion()) {
                            payType = "paypal"
                        }
                    }

                    "4" -> {
                        googlePayUsed = true
                        if (BaseApplication.isGooglePlayVersion()) {
                            payType = "google"
                        }
                    }
                }
            }
        }

        // 没有可用的支付方式时使用默认值
        if (TextUtils.isEmpty(payType)) {
            // This fallback differs from choosePayType: the Google Play build gets "google" here
            // instead of "alipay".
            if (BaseApplication.isGooglePlayVersion()) {
                payType = "google"
                googlePayUsed = true
            } else {
                payType = "alipay"
                alipayUsed = true
            }
        }

        return payType
    }

    /**
     * 格式化周期文本
     * 
     * @param payInfoBean 套餐数据
     * @return 格式化后的周期文本
     */
    fun formatPeriodSuffix(payInfoBean: PayInfoBean): String {
        // Only number 12 with unit "MONTH", in any letter case, counts as a year. Every other
        // pair, such as 3 months or number 1 with unit "YEAR", gets the month suffix. Example: 12
        // and "month" give "/" plus the calender_y string.
        val number = payInfoBean.number
        val unit = payInfoBean.unit
        if (number == 12 && unit.uppercase(Locale.ROOT) == "MONTH") {
            return "/" + BaseApplication.getInstance().getString(R.string.calender_y)
        }
        return "/" + BaseApplication.getInstance().getString(R.string.calender_m)
    }

    /**
     * 显示独占套餐选择对话框
     * 
     * @param activity Activity实例
     * @param packageList 套餐列表
     * @param callback 套餐选择回调
     */
    fun showExclusiveDialog(
        activity: Activity, packageList: List<PayInfoBean>?, callback: PackageSelectCallback
    ) {
        // Returns without showing anything or calling the callback when the list is null or empty.
        if (packageList.isNullOrEmpty()) {
            return
        }
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_new_device_exclusive_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val cloudPackageListRv = inflate.findViewById<RecyclerView>(R.id.cloud_package_list_rv)
        val firmPaymentButton = inflate.findViewById<AppCompatButton>(R.id.firm_payment_button)
        val rootLayout = inflate.findViewById<ConstraintLayout>(R.id.root_layout)
        // Caps the dialog height at the screen height minus 56dp in pixels.
        rootLayout.maxHeight = (DeviceUtils.getInstance()
            .getScreenHeightPx(activity) - DensityUtils.dpToPx(activity, 56f))
        cloudPackageListRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The list is copied into the field and its first entry is dropped, so the adapter shows
        // every package except the first one. The field is cleared first, so each call replaces
        // the previous contents. A one-element list leaves the adapter empty.
        packageList.let {
            this.packageList.clear()
            this.packageList.addAll(it)
            this.packageList.removeAt(0)
        }
        val adapter = CloudPackageAdapter(this.packageList)
        // With more than three remaining packages, the list gets a fixed height from dp_290 so it
        // scrolls inside the dialog; otherwise the layout's own height is kept.
        if (this.packageList.size > 3) {
            val layoutParams = cloudPackageListRv.layoutParams
            layoutParams.height =
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_290).toInt()
            cloudPackageListRv.layoutParams = layoutParams
        }
        cloudPackageListRv.adapter = adapter
        cloudPackageListRv.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt(),
                ContextCompat.getColor(activity, R.color.color_FFFFFF)
            )
        )
        val dialogManager = DialogManager.getInstance()
        // Close reports whatever the adapter has selected, which may be null, and then dismisses.
        closeDialogIv.setOnClickListener { view ->
            callback.onClose(adapter.selectedPackage)
            dialogManager.dismissDialogs()
        }
        dialogManager.showBottomDialog(activity, inflate)
        firmPaymentButton.setOnClickListener { view ->
            val selectedPackage = adapter.selectedPackage
            if (selectedPackage != null) {
                // 选择支付方式
                val payType = if (TextUtils.isEmpty(this.payType)) {
                    if (BaseApplication.isGooglePlayVersion()) {
                        if (selectedPackage.pay
                                ?.contains("4") == true
                        ) "google" else choosePayType(selectedPackage)
                    } else {
                        choosePayType(selectedPackage)
                    }
                } else this.payType

                // deviceId must have been non-null in the constructor, because the !! throws
                // otherwise. On success, selectedPackage is read again from the adapter rather
                // than taken from the local captured at click time.
                submitPayment(
                    deviceId!!, payType ?: "", selectedPackage,
                    callback = object : SuborderCallback<SuborderRespData> {
                        override fun onSuccess(data: SuborderRespData) {
                            this@BuyCloudDialogManager.selectedPackage = adapter.selectedPackage
                            callback.onOrderCreated(data)
                        }

                        override fun onError(errorCode: Int) {
                            callback.onOrderFailed(errorCode, selectedPackage)
                        }
                    })
            }

            // The dialog is dismissed right after the click, whether or not a package was selected
            // and before any order result arrives.
            dialogManager.dismissDialogs()
        }
    }

    /**
     * 显示新设备拦截对话框
     * 
     * @param activity Activity实例
     * @param payInfoBean 首选套餐数据
     * @param callback 套餐选择回调
     */
    fun showInterceptionDialog(
        activity: Activity,
        payInfoBean: PayInfoBean,
        callback: PackageSelectCallback
    ) {
        // Shows one fixed package with a countdown and no package list. Its close paths go through
        // dismissDialog, so the timer is cancelled along with the dialog.
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_new_device_interception_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val firmPaymentButton = inflate.findViewById<AppCompatButton>(R.id.firm_payment_button)
        val notSupportAgreement = inflate.findViewById<TextView>(R.id.not_support_motion_service_agreement_tv)
        val tvCountTime = inflate.findViewById<AppCompatTextView>(R.id.tvCountTime)
        val ivCloudStorage = inflate.findViewById<ImageView>(R.id.ivCloudStorage)

        // 加载云存储图标
        Glide.with(BaseApplication.getInstance()).asBitmap(
        ).load("https://static.example/file/cluster_grouping/1739440183528257901/Group_timer.png").into(
            ivCloudStorage
        )
        setupAgreementText(activity, notSupportAgreement)
        val dialogManager = DialogManager.getInstance()
        // The close icon goes through dismissDialog rather than DialogManager directly, so the
        // countdown timer is cancelled too.
        closeDialogIv.setOnClickListener { view -> dismissDialog(dialogManager) }
        dialogManager.showBottomDialog(activity, inflate)
        firmPaymentButton.setOnClickListener { view ->
            val payType = if (TextUtils.isEmpty(this.payType)) {
                if (BaseApplication.isGooglePlayVersion()) {
                    if (payInfoBean.pay
                            ?.contains("4") == true
                    ) "google" else choosePayType(payInfoBean)
                } else {
                    choosePayType(payInfoBean)
                }
            } else this.payType

            // On success, the package given to this method, not a list selection, becomes
            // selectedPackage.
            submitPayment(
                deviceId!!, payType ?: "", payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        this@BuyCloudDialogManager.selectedPackage = payInfoBean
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onOrderFailed(errorCode, payInfoBean)
                    }
                })
            // Closes the dialog and stops the timer immediately after submitting, without waiting
            // for the order result.
            dismissDialog(dialogManager)
        }
        // The countdown starts only after the dialog is shown. When it reaches zero, it dismisses
        // the dialogs on its own.
        startCountdown(dialogManager, tvCountTime)
    }

    /**
     * 暂停支付
     */
    fun pausePayment() {
        paymentManager?.resetPayResult()
    }

    /**
     * 恢复支付
     */
    fun resumePayment() {
        paymentManager?.cancelPaypalPayment()
    }

    /**
     * 显示告警支付失败对话框
     * 
     * @param activity Activity实例
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     */
    fun showAlarmPaymentFailureDialog(
        activity: Activity, payInfoBean: PayInfoBean?, callback: AlarmPayCallback
    ) {
        // Offers two payment buttons whose channels depend on the build: in the Google Play build
        // the first is google (code "4") and the second paypal (code "3"); elsewhere they are
        // alipay ("1") and weixin ("2"). A button whose code is missing from pay, or whose package
        // is null, is hidden.
        val inflate = activity.layoutInflater.inflate(R.layout.alarmt_payment_failure_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val payButton = inflate.findViewById<View>(R.id.pay_button)
        val payTypeIconIv = inflate.findViewById<AppCompatImageView>(R.id.pay_type_icon_iv)
        val paymentMethodTv = inflate.findViewById<AppCompatTextView>(R.id.payment_method_tv)
        val pay2Button = inflate.findViewById<View>(R.id.pay2_button)
        val pay2TypeIconIv = inflate.findViewById<AppCompatImageView>(R.id.pay2_type_icon_iv)
        val paymentMethod2Tv = inflate.findViewById<AppCompatTextView>(R.id.payment2_method_tv)

        if (BaseApplication.isGooglePlayVersion()) {
            if (payInfoBean?.pay?.contains("4") == true) {
                payTypeIconIv.setImageResource(R.drawable.google_pay_icon)
                paymentMethodTv.setText(R.string.google_pay)
                payButton.setBackgroundResource(R.drawable.round_radius_2485fc_button_bg)
                // The channel name is kept in the button tag and read back on click, so the click
                // handler needs no other state.
                payButton.tag = "google"
            } else {
                payButton.visibility = View.GONE
            }

            if (payInfoBean?.pay?.contains("3") == true) {
                pay2TypeIconIv.setImageResource(R.drawable.paypal_pay_icon)
                paymentMethod2Tv.setText(R.string.paypal_pay)
                pay2Button.setBackgroundResource(R.drawable.round_radius_003087_button_bg)
                pay2Button.tag = "paypal"
            } else {
                pay2Button.visibility = View.GONE
            }
        } else {
            if (payInfoBean?.pay?.contains("1") == true) {
                payTypeIconIv.setImageResource(R.drawable.alipay_icon)
                paymentMethodTv.setText(R.string.alipay_payment)
                payButton.setBackgroundResource(R.drawable.round_radius_2485fc_button_bg)
                payButton.tag = "alipay"
            } else {
                payButton.visibility = View.GONE
            }

            if (payInfoBean?.pay?.contains("2") == true) {
                pay2TypeIconIv.setImageResource(R.mipmap.wx_icon)
                paymentMethod2Tv.setText(R.string.weixin_payment)
                pay2Button.setBackgroundResource(R.drawable.round_radius_39cd43_button_bg)
                pay2Button.tag = "weixin"
            } else {
                pay2Button.visibility = View.GONE
            }
        }

        val dialogManager = DialogManager.getInstance()
        // Listeners are attached after showing. Each action button passes its tag to
        // payWithPayType and dismisses without waiting for the order result.
        dialogManager.showDialogNoDismiss(activity, inflate)

        closeDialogIv.setOnClickListener { view ->
            callback.onClose(payInfoBean)
            dialogManager.dismissDialogs()
        }
        payButton.setOnClickListener { view ->
            payWithPayType(payButton.tag as String, payInfoBean, callback)
            dialogManager.dismissDialogs()
        }
        pay2Button.setOnClickListener { view ->
            payWithPayType(pay2Button.tag as String, payInfoBean, callback)
            dialogManager.dismissDialogs()
        }
    }

    /**
     * 设置云服务条款文本，点击跳转到服务条款页面
     * 
     * @param activity Activity实例
     * @param notSupportAgreement 提示跳转服务条款
     */
    fun setupAgreementText(activity: Activity, notSupportAgreement: TextView) {
        notSupportAgreement.movementMethod = LinkMovementMethod.getInstance()
        val content = activity.getString(R.string.agree_to_subscribe) + "《" + activity.getString(
            R.string.text_services_agreement
        ) + "》"
        // The content is agree_to_subscribe followed by the agreement title in 《》. That same
        // bracketed title is passed to buildHighlightedText as the part to highlight.
        val messageSpannableBuilder = buildHighlightedText(content, "《${activity.getString(R.string.text_services_agreement)}》")
        notSupportAgreement.setText(messageSpannableBuilder, TextView.BufferType.SPANNABLE)
        notSupportAgreement.movementMethod = LinkMovementMethod.getInstance()
        notSupportAgreement.highlightColor =
            ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)
        // The listener sits on the whole TextView, not on a span, so tapping anywhere opens the
        // agreement. The target Activity is looked up by class name at runtime, and Class.forName
        // throws ClassNotFoundException if that class is absent. The extras carry this manager's
        // deviceId and the URL from UrlHelper.
        notSupportAgreement.setOnClickListener { view ->
            val targetActivity = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
            val intent = Intent(activity, targetActivity)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra(
                "web_url",
                UrlHelper.cloudServiceAgreementUrl()
            )
            activity.startActivity(intent)
        }
    }

    /**
     * 绑定价格文本格式
     * 
     * @param payInfoBean 套餐数据
     * @param cloudPackagePriceTv 价格显示文本控件
     */
    private fun bindPriceText(
        payInfoBean: PayInfoBean, cloudPackagePriceTv: AppCompatTextView
    ) {
        // priceText is a shared builder, so it is cleared first and rebuilt from scratch on each
        // call.
        priceText?.clear()
        val currencySymbol = payInfoBean.currency_symbol
        val showPrice = payInfoBean.show_price
        var currentPriceText: String
        // showServiceCycle 1 uses formatPeriodSuffix and 2 uses serviceCycleName after a slash.
        // Any other value shows no period.
        if (payInfoBean.showServiceCycle == 1) {
            currentPriceText = formatPeriodSuffix(payInfoBean)
        } else if (payInfoBean.showServiceCycle == 2) {
            currentPriceText = "/" + payInfoBean.serviceCycleName
        } else {
            currentPriceText = ""
        }
        priceText?.append(currencySymbol + showPrice + currentPriceText)
        // The size and bold spans cover only show_price, between the symbol and the suffix.
        // Example: symbol "$", show_price "9.99" and serviceCycleName "Q" give "$9.99/Q", with
        // both spans from index 1 to 5.
        val currencySymbolLength = currencySymbol.length
        val endIndex = currencySymbolLength + showPrice.length
        priceText?.setSpan(sizeSpan, currencySymbolLength, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceText?.setSpan(boldSpan, currencySymbolLength, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        cloudPackagePriceTv.text = priceText
    }

    /**
     * 标记已使用的支付方式
     *
     * @param payType 支付类型
     */
    fun markPayTypeUsed(payType: String) {
        // alipay and weixin are recorded only outside the Google Play build, while google and
        // paypal are recorded in both. Any other string is ignored.
        when (payType) {
            "alipay" -> {
                if (!BaseApplication.isGooglePlayVersion()) {
                    alipayUsed = true
                }
            }

            "google" -> {
                googlePayUsed = true
            }

            "paypal" -> {
                paypalUsed = true
            }

            "weixin" -> {
                if (!BaseApplication.isGooglePlayVersion()) {
                    weixinPayUsed = true
                }
            }
        }
    }

    /**
     * 启动支付流程
     * 
     * @param activity Activity实例
     * @param deviceId 设备ID
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     * @param isDismiss 当前未使用（默认为false）
     */
    fun startPayment(
        activity: Activity, deviceId: String?, payInfoBean: PayInfoBean?, callback: PayResultCallback,
        isDismiss: Boolean = false
    ) {
        // 检查套餐数据和设备ID是否有效
        if (payInfoBean == null || TextUtils.isEmpty(deviceId)) {
            return
        }
        // Outside the Google Play build this can only yield "alipay" or "weixin": codes "3" and
        // "4" do not set payType there, and the fallback is "alipay".
        val payType = choosePayTypeWithFallback(payInfoBean)

        // 非Google Play版本直接提交订单
        if (!BaseApplication.isGooglePlayVersion()) {
            submitPayment(
                deviceId ?: "", payType, payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        selectedPackage = payInfoBean
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onOrderFailed(errorCode)
                    }
                })
            return
        }

        // In the Google Play build no order is submitted, and the caller is told the order failed
        // with -1.
        callback.onOrderFailed(-1)
    }

    /**
     * 启动倒计时
     * 用于倒计时显示
     * 
     * @param dialogManager 对话框管理器
     * @param tvCountTime 倒计时显示控件
     */
    private fun startCountdown(dialogManager: DialogManager?, tvCountTime: AppCompatTextView) {
        // Ticks once per second and shows the remaining time through formatHoursMinutesSeconds.
        // The new timer replaces the field, which dismissDialog cancels.
        countDownTimer = object : CountDownTimer(6000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val currentTimeStr = formatHoursMinutesSeconds(millisUntilFinished)
                tvCountTime.text = currentTimeStr
            }

            override fun onFinish() {
                // On finish, the display is reset to zeros and the dialogs are dismissed without
                // any callback to the caller.
                tvCountTime.text = "00:00:00"
                dialogManager?.dismissDialogs()
            }
        }.start()
    }

    /**
     * 使用指定支付类型支付告警套餐
     * 
     * @param payType 支付类型
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     */
    fun payWithPayType(payType: String, payInfoBean: PayInfoBean?, callback: AlarmPayCallback) {
        // Both deviceId and payInfoBean must be non-null, because the !! operators throw
        // otherwise. Errors go to onError, and on success the package is stored in selectedPackage
        // before onOrderCreated.
        submitPayment(
            deviceId!!, payType, payInfoBean!!, callback = object : SuborderCallback<SuborderRespData> {
                override fun onSuccess(data: SuborderRespData) {
                    selectedPackage = payInfoBean
                    callback.onOrderCreated(data)
                }

                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
            })
    }

    /**
     * 重置支付结果码并交给支付管理器处理
     * 
     * @param paymentType 支付类型
     */
    fun cancelPayResult(paymentType: Int) {
        // The global BaseApplication.payResultCode is overwritten before handleWeixinResult runs,
        // so anything that handler reads from it sees -10000.
        BaseApplication.payResultCode = -10000
        paymentManager?.handleWeixinResult(paymentType)
    }

    /**
     * 显示首次购买云服务相册对话框
     * 
     * @param activity Activity实例
     * @param deviceId 设备ID
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     */
    fun showFirstBuyAlbumDialog(
        activity: Activity, deviceId: String?,
        payInfoBean: PayInfoBean?, callback: PayResultCallback
    ) {
        // Returns silently, with no callback, when the package is null or the device id is null or
        // empty.
        if (payInfoBean == null || TextUtils.isEmpty(deviceId)) {
            return
        }
        val payType = choosePayType(payInfoBean)
        // Outside the Google Play build, a "weixin" choice skips the dialog and submits at once.
        // Every other channel is shown in the dialog first.
        if (!BaseApplication.isGooglePlayVersion() && payType == "weixin") {
            submitPayment(
                deviceId ?: "", payType ?: "", payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        selectedPackage = payInfoBean
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onOrderFailed(errorCode)
                    }
                })
            return
        }

        val inflate = activity.layoutInflater.inflate(R.layout.alert_first_buy_album_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val payTypeIcon = inflate.findViewById<AppCompatImageView>(R.id.pay_type_icon)
        val cloudPackageNameTv = inflate.findViewById<TextView>(R.id.cloud_package_name_tv)
        val cloudPackagePriceUnit = inflate.findViewById<TextView>(R.id.cloud_package_price_unit)
        val cloudPackagePrice = inflate.findViewById<TextView>(R.id.cloud_package_price)
        val payButton = inflate.findViewById<View>(R.id.pay_button)
        val payTypeTv = inflate.findViewById<AppCompatTextView>(R.id.pay_type_tv)
        // In the Google Play build choosePayType yields "google", "paypal" or "alipay"; outside
        // it, only "alipay" gets this far. The else branch therefore covers alipay in both builds.
        when (payType) {
            "google" -> {
                payTypeIcon.setImageResource(R.drawable.google_pay_icon)
                payTypeTv.setText(R.string.google_pay)
            }

            "paypal" -> {
                payTypeIcon.setImageResource(R.drawable.paypal_pay_icon)
                payTypeTv.setText(R.string.paypal_pay)
            }

            else -> {
                payTypeIcon.setImageResource(R.drawable.alipay_icon)
                payTypeTv.setText(R.string.alipay_payment)
            }
        }
        cloudPackageNameTv.text = payInfoBean.name
        cloudPackagePriceUnit.text = payInfoBean.currency_symbol
        // The price is shown as plain symbol and show_price text, without the period suffix or the
        // spans that bindPriceText adds.
        cloudPackagePrice.text = payInfoBean.show_price
        val dialogManager = DialogManager.getInstance()
        // Both the cancel listener registered with DialogManager and the close icon report
        // onCancel with the package.
        dialogManager.showDialogWithCancelListener(activity, inflate
        ) { dialog -> callback.onCancel(payInfoBean) }
        closeDialogIv.setOnClickListener { view ->
            dialogManager.dismissDialogs()
            callback.onCancel(payInfoBean)
        }
        // This dialog stays open until the order result arrives. onSuccess and onError each
        // dismiss it before notifying the caller.
        payButton.setOnClickListener { view ->
            submitPayment(
                deviceId ?: "",
                payType!!,
                payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        selectedPackage = payInfoBean
                        dialogManager.dismissDialogs()
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        dialogManager.dismissDialogs()
                        callback.onOrderFailed(errorCode)
                    }
                })
        }
    }

    /**
     * 显示首次购买云服务对话框
     * 
     * @param activity Activity实例
     * @param deviceId 设备ID
     * @param payInfoBean 套餐数据
     * @param callback 支付回调
     * @param isDismiss 是否显示套餐提示（默认为false）
     */
    fun showFirstBuyCloudDialog(
        activity: Activity, deviceId: String?,
        payInfoBean: PayInfoBean?, callback: PayResultCallback, isDismiss: Boolean = false
    ) {
        // Returns silently, with no callback, when the package is null or the device id is null or
        // empty.
        if (payInfoBean == null || TextUtils.isEmpty(deviceId)) {
            return
        }
        val payType = choosePayType(payInfoBean)
        // Takes the same early weixin path as showFirstBuyAlbumDialog, submitting without showing
        // the dialog.
        if (!BaseApplication.isGooglePlayVersion() && payType == "weixin") {
            submitPayment(
                deviceId ?: "", payType ?: "", payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        selectedPackage = payInfoBean
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onOrderFailed(errorCode)
                    }
                })
            return
        }
        val inflate = activity.layoutInflater.inflate(R.layout.alert_first_buy_cloud_layout, null)
        val closeDialogIv = inflate.findViewById<View>(R.id.close_dialog_iv)
        val payTypeIcon = inflate.findViewById<AppCompatImageView>(R.id.pay_type_icon)
        val cloudPackageNameTv = inflate.findViewById<TextView>(R.id.cloud_package_name_tv)
        val cloudPackagePriceTv = inflate.findViewById<AppCompatTextView>(R.id.cloud_package_price)
        val payButton = inflate.findViewById<View>(R.id.pay_button)
        val payTypeTv = inflate.findViewById<TextView>(R.id.pay_type_tv)
        val cloudPackageTip = inflate.findViewById<AppCompatTextView>(R.id.cloud_package_tip)

        // isDismiss only toggles the package tip: visible when true, gone otherwise.
        cloudPackageTip.visibility = if (isDismiss) View.VISIBLE else View.GONE

        when (payType) {
            "weixin" -> {
                payTypeIcon.setImageResource(R.mipmap.wx_icon)
                payTypeTv.setText(R.string.weixin_payment)
            }

            "google" -> {
                payTypeIcon.setImageResource(R.drawable.google_pay_icon)
                payTypeTv.setText(R.string.google_pay)
            }

            "paypal" -> {
                payTypeIcon.setImageResource(R.drawable.paypal_pay_icon)
                payTypeTv.setText(R.string.paypal_pay)
            }

            else -> {
                payTypeIcon.setImageResource(R.drawable.alipay_icon)
                payTypeTv.setText(R.string.alipay_payment)
            }
        }

        cloudPackageNameTv.text = payInfoBean.name
        // The price goes through bindPriceText, so the amount is enlarged and bold and may be
        // followed by a period suffix.
        bindPriceText(payInfoBean, cloudPackagePriceTv)
        val dialogManager = DialogManager.getInstance()
        dialogManager.showDialogWithCancelListener(activity, inflate
        ) { dialog -> callback.onCancel(payInfoBean) }
        closeDialogIv.setOnClickListener { view ->
            dialogManager.dismissDialogs()
            callback.onCancel(payInfoBean)
        }
        // The dialog remains open until createOrder answers, and either result dismisses it before
        // the caller is notified.
        payButton.setOnClickListener { view ->
            submitPayment(
                deviceId ?: "",
                payType!!,
                payInfoBean,
                callback = object : SuborderCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                        selectedPackage = payInfoBean
                        dialogManager.dismissDialogs()
                        callback.onOrderCreated(data)
                    }

                    override fun onError(errorCode: Int) {
                        dialogManager.dismissDialogs()
                        callback.onOrderFailed(errorCode)
                    }
                })
        }
    }
}
