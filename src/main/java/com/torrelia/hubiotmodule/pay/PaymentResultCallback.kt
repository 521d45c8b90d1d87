/*
 * Finishes a purchase once the server has checked the paid order sent by
 * PaymentManager.checkOrder, working on the shared state of the PaymentManager that made it. For
 * Google orders, both outcomes are logged as consumption events (type 500, OptID 504) with the
 * order number, Google order id and product key. On success it refreshes the device's cloud
 * packages, stores the ad purchase time when the order is ad-related, and passes currentOrder to
 * orderCallback.
 */
package com.torrelia.hubiotmodule.pay

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication

import java.util.HashMap

import app.util3.PrefsHelper

/**
 * 支付结果回调
 */
class PaymentResultCallback(
    private val platform: String,
    private val orderNo: String,
    private val thirdOrderId: String,
    private val googleKey: String,
    private val manager: PaymentManager,
    private val isAdBuy: Boolean
) : IResultCallback {
    override fun onError(i: Int) {
        if (TextUtils.equals(platform, PaymentManager.PLATFORM_GOOGLE)) {
            //上报AdAnalysis
            val hashMapOf = HashMap<String, String>()
            hashMapOf["ConsumptionStatus"] = "0" /// 消耗状态：1 表示成功，0 表示失败
            hashMapOf["OrderID"] = orderNo
            hashMapOf["ThirdOrderID"] = thirdOrderId
            hashMapOf["GoogleKey"] = googleKey
            hashMapOf["OptID"] = "504"
            // The server error code is kept so that failed Google consumptions can be told apart.
            hashMapOf["ErrorCode"] = i.toString()
            AdAnalysisManager.setEvent(500, hashMapOf)
        }
        // Google error 2206 opens the feedback dialog instead of closing the loading dialog; every
        // other failure closes it. Both paths report -1 to the caller.
        if (TextUtils.equals(platform, PaymentManager.PLATFORM_GOOGLE) && i == 2206) {
            manager.orderCallback?.onError(-1)
            manager.toggleFeedbackDialog() // 弹出邮箱反馈弹窗
        } else {
            manager.orderCallback?.onError(-1)
            manager.loadingDialog?.dismissDialogs()
        }
    }

    override fun onSuccess() {
        if (TextUtils.equals(platform, PaymentManager.PLATFORM_GOOGLE)) {
            //上报AdAnalysis
            val hashMapOf = HashMap<String, String>()
            hashMapOf["ConsumptionStatus"] = "1" /// 消耗状态：1 表示成功，0 表示失败
            hashMapOf["OrderID"] = orderNo
            hashMapOf["ThirdOrderID"] = thirdOrderId
            hashMapOf["GoogleKey"] = googleKey
            hashMapOf["OptID"] = "504"
            AdAnalysisManager.setEvent(500, hashMapOf)
        }
        // Asks the SDK to fetch the device's cloud packages again, with no callback, so the new
        // purchase shows up.
        CloudChargePackageManager.getInstance().getCloudChargePackage(
            manager.deviceId,
            null
        )
        if (isAdBuy) {
            ZJLog.writeLogToFile("PaymentManager", "//isAdBuy:${isAdBuy}")
            // ad_buy_time in the file_common preferences holds the current time in epoch
            // milliseconds.
            PrefsHelper.getInstanceForName(
                BaseApplication.getInstance(),
                "file_common"
            ).putLong("ad_buy_time", System.currentTimeMillis())
        }
        manager.orderCallback?.onSuccess(manager.currentOrder)
        manager.loadingDialog?.dismissDialogs()
    }
}
