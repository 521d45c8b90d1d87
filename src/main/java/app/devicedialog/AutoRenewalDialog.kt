/*
 * Builds a non-cancelable warning dialog shown before a device is deleted, transferred or has its
 * sharing cancelled. show inflates the layout, hands it to bindDialogViews and displays it.
 * bindDialogViews picks the title, message and button texts from dialogType. It also gathers the
 * payment modes of packages still in effect or unused, keeps only Alipay, iOS pay, Google and
 * PayPal, and wires the link and buttons. The underlined link opens a web page whose URL carries
 * those modes as a comma list. Either button dismisses the dialog and then reports to the optional
 * callback.
 */
package app.devicedialog

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.DialogCallback
import app.url.UrlHelper
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.PayModeTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DialogManager

/**
 * 自动续费对话框
 * 
 * 功能说明：
 * 1. 根据对话框类型显示删除、转让、分享相关的提示
 * 2. 收集可用的支付方式（支付宝、iOS支付、PayPal、Google）
 * 3. 提供取消自动续费的入口
 * 
 * 对话框类型：
 * - TYPE_DELETE (1): 删除设备对话框
 * - TYPE_DELETE_ALT (2): 删除设备对话框
 * - TYPE_TRANSFER (3): 转让设备对话框
 * - TYPE_SHARE (4): 分享取消对话框
 * 
 * @param activity AppCompatActivity 上下文对象
 * @param deviceId String 设备Id
 * @param dialogType Int 对话框类型（删除/删除2/转让/分享）
 * @param automaticRenewalPackages ArrayList<ChargePackageBean> 自动续费套餐列表
 * @param callback DialogCallback? 对话框回调接口（确定/取消）
 */
class AutoRenewalDialog(
    val activity: AppCompatActivity,
    val deviceId: String,
    val dialogType: Int, // 1/2:删除设备 3:转让设备 4:分享设备
    private val automaticRenewalPackages: ArrayList<ChargePackageBean>,
    val callback: DialogCallback? = null
) {
    /**
     * 对话框类型常量定义
     */
    companion object {
        /**
         * TYPE_DELETE and TYPE_DELETE_ALT share one branch in bindDialogViews, so the two values
         * produce the same dialog.
         */
        const val TYPE_DELETE = 1      // 删除设备
        const val TYPE_DELETE_ALT = 2  // 删除设备（备用）
        const val TYPE_TRANSFER = 3    // 转让设备
        const val TYPE_SHARE = 4       // 分享设备
    }

    /**
     * 绑定对话框视图元素
     * 
     * 功能逻辑：
     * 1. 根据对话框类型显示不同的标题、内容和按钮文本
     * 2. 记录是否存在自购套餐及他购账号
     * 3. 收集可用的支付方式（过滤不支持的方式）
     * 4. 设置取消自动续费链接（带下划线样式）
     * 
     * 注意：
     * - 仅统计"使用中"和"未使用"状态的套餐
     * - 仅保留支持的支付方式（支付宝、iOS支付、PayPal、Google）
     * 
     * @param view View 对话框根视图
     * @param dialogManager DialogManager 对话框管理器
     */
    private fun bindDialogViews(
        view: View,
        dialogManager: DialogManager
    ) {
        // 获取对话框视图元素
        val dialogTitle = view.findViewById<AppCompatTextView>(R.id.dialog_title)
        // All six views are looked up in the inflated automatic_renewal_dialog_layout; only
        // cancel_automatic_renewal is used through safe calls later, the others are dereferenced
        // directly.
        val dialogContent = view.findViewById<AppCompatTextView>(R.id.dialog_content)
        val paymentRv = view.findViewById<RecyclerView>(R.id.paymentRv)
        val cancelAutomaticRenewal = view.findViewById<AppCompatTextView>(R.id.cancel_automatic_renewal)
        val cancelTv = view.findViewById<AppCompatTextView>(R.id.cancel_tv)
        val okBtn = view.findViewById<AppCompatTextView>(R.id.ok_btn)

        // 根据对话框类型设置标题、内容和按钮文本
        when (dialogType) {
            // A dialogType outside 1 to 4 matches no branch, leaving the title, message and button
            // texts as the layout defines them while the rest of the binding still runs.
            TYPE_DELETE, TYPE_DELETE_ALT -> {
                // 删除设备对话框
                dialogTitle.text = BaseApplication.getInstance().getString(R.string.setting_delete_device_btn)
                // Strings are read from the application instance, while colours are resolved
                // against the activity.
                okBtn.text = BaseApplication.getInstance().getString(R.string.confirm_deletion)
                cancelTv.text = BaseApplication.getInstance().getString(R.string.cancel_btn)
                cancelTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_999999
                    )
                )
                dialogContent.text =
                    BaseApplication.getInstance().getString(R.string.text_continue_charge)
            }

            TYPE_TRANSFER -> {
                // 转让设备对话框
                dialogTitle.text = BaseApplication.getInstance().getString(R.string.transfer_device)
                okBtn.text = BaseApplication.getInstance().getString(R.string.auto_renewal_transfer_device)
                cancelTv.text = BaseApplication.getInstance().getString(R.string.cancel_btn)
                cancelTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_999999
                    )
                )
                dialogContent.text =
                    BaseApplication.getInstance().getString(R.string.transfer_device_tip)
            }

            // For sharing, the negative button reads continue_to_share instead of cancel, so
            // cancelTv here stands for keeping the share.
            TYPE_SHARE -> {
                // 分享取消对话框
                dialogTitle.text =
                    BaseApplication.getInstance().getString(R.string.cancel_share_device)
                okBtn.text =
                    BaseApplication.getInstance().getString(R.string.share_cancel_authorize_btn)
                cancelTv.text =
                    BaseApplication.getInstance().getString(R.string.continue_to_share)
                cancelTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_999999
                    )
                )

                dialogContent.text =
                    BaseApplication.getInstance().getString(R.string.sharing_device_tip)
            }
        }

        // 统计套餐数量
        val payModeTypeStatus = mutableListOf<PayModeTypeEnum>()      // 支付方式列表
        // Other buyers' accounts, gathered without duplicates from active packages whose buyer UID
        // differs from the signed-in user's.
        val _payModeTypeStatus = mutableListOf<String>()              // 他购账号列表
        // Stays 0, or becomes 1 once any active package was bought by the signed-in user; later
        // matches leave it at 1.
        var packageSizeSelf = 0       // 自购套餐标记
        
        // 遍历套餐列表，统计使用中或未使用的套餐
        for (cb in automaticRenewalPackages) {
            // Packages with any other status are skipped entirely and contribute neither a payment
            // mode nor a buyer account.
            if (cb.status == ChargeStatusEnum.IN_EFFECT || cb.status == ChargeStatusEnum.UNUSED) {
                // 收集支付方式
                if (!payModeTypeStatus.contains(cb.payModeType)) {
                    // Duplicates are dropped and first-seen order is kept: packages paid by
                    // ALIPAY, GOOGLE, ALIPAY give [ALIPAY, GOOGLE].
                    payModeTypeStatus.add(cb.payModeType)
                }
                // 区分自购和他购
                val isSelf = cb.packageBuyUID == ZJViewerSdk.getInstance().getUserInstance().getUserId()
                // The signed-in user's id is fetched from the SDK's user instance for each package
                // and compared with its buyer UID.
                if (packageSizeSelf == 0 && isSelf) {
                    packageSizeSelf = 1 // 仅统计一个自购套餐
                }
                if (!isSelf && !_payModeTypeStatus.contains(cb.packageBuyAccout)) {
                    _payModeTypeStatus.add(cb.packageBuyAccout) // 统计他购账号
                }
            }
        }

        // 过滤只保留当前支持的支付方式
        val iterator = payModeTypeStatus.listIterator()
        // Removal goes through the list iterator, not the list, so entries can be dropped while
        // walking it; afterwards only the four listed modes remain, in their original order.
        while (iterator.hasNext()) {
            when (iterator.next()) {
                PayModeTypeEnum.ALIPAY,
                PayModeTypeEnum.IOSPAY,
                PayModeTypeEnum.GOOGLE,
                PayModeTypeEnum.PAYPAL -> {
                }

                else -> iterator.remove()
            }
        }
        
        // 设置取消自动续费链接样式（带下划线）
        cancelAutomaticRenewal?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        
        // 设置取消自动续费链接点击事件
        cancelAutomaticRenewal?.setOnClickListener {
            // The lambda holds the filtered list itself and builds the URL from it at click time;
            // with no active package the list is empty and an empty mode string is passed.
            openPaymentWebPage(payModeTypeStatus, it)
        }

        // 设置取消按钮点击事件
        cancelTv.setOnClickListener {
            onNegativeClicked(dialogManager, it)
        }
        
        // 设置确定按钮点击事件
        okBtn.setOnClickListener {
            onPositiveClicked(dialogManager, it)
        }
    }


    /**
     * 打开取消自动续费网页
     * 
     * 功能逻辑：
     * 1. 跳转到其他网页Activity
     * 2. 传递由支付方式列表生成的网页地址
     * 
     * 注意：
     * - 使用反射加载OtherWebPageActivity
     * - 支付方式用逗号分隔
     * 
     * @param payModeTypeStatus MutableList<PayModeTypeEnum> 支付方式列表
     * @param view View 触发点击的视图
     */
    private fun openPaymentWebPage(
        payModeTypeStatus: MutableList<PayModeTypeEnum>,
        view: View
    ) {
        // The web activity is resolved by its class name at click time through Class.forName
        // rather than referenced as a type.
        val className = "com.torrelia.care.viewer.cloud.OtherWebPageActivity"
        val clazz = Class.forName(className)
        val youtubeIntent = Intent(this.activity, clazz)
        
        // 构建支付方式参数字符串（用逗号分隔）
        val packageBuyUIDs = StringBuilder()
        val size = payModeTypeStatus.size
        // 0..<size excludes size, so each index is visited once; after the filter every entry hits
        // one of the four named branches.
        for (i in 0..<size) {
            packageBuyUIDs.append(
                when (payModeTypeStatus[i]) {
                    PayModeTypeEnum.PAYPAL -> "paypal"
                    PayModeTypeEnum.IOSPAY -> "iospay"
                    PayModeTypeEnum.ALIPAY -> "alipay"
                    PayModeTypeEnum.GOOGLE -> "google"
                    else -> ""
                }
            )
            // A comma goes only between entries: [PAYPAL, GOOGLE] yields "paypal,google" with no
            // trailing comma.
            if (i < payModeTypeStatus.size - 1) {
                packageBuyUIDs.append(",")
            }
        }
        // 传递取消自动续费的URL到网页
        youtubeIntent.putExtra(
            "web_url",
            UrlHelper.cancelAutoRenewalUrl(packageBuyUIDs.toString())
        )
        // Opening the page leaves this dialog as it is and calls no callback.
        activity.startActivity(youtubeIntent)
    }

    /**
     * 显示自动续费对话框
     * 
     * 功能逻辑：
     * 1. 创建DialogManager实例
     * 2. 设置对话框不可取消
     * 3. 加载对话框布局
     * 4. 绑定视图元素和交互逻辑
     * 5. 显示对话框
     */
    fun show() {
        val dialogManager = DialogManager.getInstance()
        // Cancelable is switched off on the manager before showDialogNoDismiss is called with the
        // bound view.
        dialogManager.setDialogCancelable(false)
        
        // 加载对话框布局
        val dialogView = LayoutInflater.from(activity).inflate(
            R.layout.automatic_renewal_dialog_layout, null, false
        )!!
        
        // 绑定视图元素
        bindDialogViews(dialogView, dialogManager)
        
        // 显示对话框
        dialogManager.showDialogNoDismiss(
            activity, dialogView
        )
    }

    /**
     * 对话框取消按钮点击事件
     * 
     * 功能：关闭对话框并触发取消回调
     * 
     * @param dialogManager DialogManager 对话框管理器
     * @param view View 触发点击的视图
     */
    private fun onNegativeClicked(dialogManager: DialogManager, view: View) {
        // Dismissal comes before the callback, so the callback runs with the dialog already
        // closed; with a null callback the click only dismisses.
        dialogManager.dismissDialogs()
        callback?.onCancel()
    }

    /**
     * 对话框确认按钮点击事件
     * 
     * 功能：关闭对话框并触发确认回调
     * 
     * @param dialogManager DialogManager 对话框管理器
     * @param view View 触发点击的视图
     */
    private fun onPositiveClicked(dialogManager: DialogManager, view: View) {
        // Same order as the negative button: dismiss first, then onConfirm when a callback was
        // given.
        dialogManager.dismissDialogs()
        callback?.onConfirm()
    }
}
