/*
 * Sends the user to an app store or store link and decides when to offer the rating dialog.
 * openStoreLink asks isStoreChannel whether this build's channel is "server" and picks a custom
 * link or the store details page from that answer. showGradeDialog reads a JSON grading config
 * saved in preferences and shows GradeAppDialog only once enough time has passed since creation
 * and fewer than two showings are counted. Every entry point catches exceptions, so a missing
 * store app or malformed config does not reach the caller.
 */
package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.model.defaults.SdkLogger
import app.common.DevConfig
import app.common.DialogHelper
import app.util3.PrefsHelper
import com.hm.base.LogWriter
import com.hm.base.utils.JsonSerializer
import com.hm.bean.AppGradeBean
import com.torrelia.care.viewer.dialog.GradeAppDialog
import analytics.tracking.ChannelUtils
import java.io.IOException

/**
 * 商店工具类
 */
object MarketUtils {
    //启动应用商店
    fun openMarket(
        context: Context,
        packageName: String
    ) {
        try {
            if (packageName.isEmpty()) {
            }
            //启动应用商店
            val intent = Intent(Intent.ACTION_VIEW)
            // The packageName argument does not change the target; this always opens the fixed
            // store details page.
            intent.data = Uri.parse("market://details?id=com.example.viewerapp")
            context.startActivity(intent)
        } catch (e: Exception) {
            SdkLogger.errorWithTag("MarketUtils", "goMarket:" + e.message)
        }
    }

    /**
     * 启动应用商店链接
     *
     * @param packageName 跳转的地址
     */
    fun openStoreLink(
        context: Context,
        packageName: String,
        fromType: Int
    ) {
        try {
            //启动应用商店
            val intent = Intent(Intent.ACTION_VIEW)
            // On store-channel builds packageName is used as a full URL, not as a package id.
            if (isStoreChannel(context)) {
                //若地址为空，则跳转默认的地址
                val url = packageName.ifEmpty {
                    "http://api.vendor.example/ipserve/store/qxprocode/"
                }
                intent.data = Uri.parse(url)
            } else {
                intent.data = Uri.parse("market://details?id=com.example.viewerapp")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            SdkLogger.errorWithTag("MarketUtils", "goMarket:" + e.message)
        }
    }

    /**
     * 根据渠道判断
     */
    @Throws(IOException::class)
    fun isStoreChannel(context: Context): Boolean {
        val channel: String = ChannelUtils.getChannel(context)
        LogWriter.writeLongLog("MarketUtils", "channel:$channel")
        // A channel config from DevConfig takes precedence and forces false whatever the channel
        // name is.
        if (DevConfig.obtain(context).isChannelConfig()) {
            return false
        }
        return channel == "server"
    }

    fun showGradeDialog(context: Activity) {
        try {
            val gradeJson = PrefsHelper.getInstance(context).getStringOrDefault("app_grade", "")
            SdkLogger.debugWithTag("MarketUtils", "gradeJson:$gradeJson")
            if (TextUtils.isEmpty(gradeJson)) {
                return
            }
            val appGradeBean = JsonSerializer.fromJson(gradeJson, AppGradeBean::class.java)
            SdkLogger.debugWithTag("MarketUtils", "appGradeBean:$appGradeBean")
            // newAccountDays converted to milliseconds; for example 7 days gives 7 * 24 * 3600 *
            // 1000 = 604800000.
            val daysTime = appGradeBean.newAccountDays.toLong() * 24 * 3600L * 1000L

            val isDays = System.currentTimeMillis() - appGradeBean.creatTime.toLong() > daysTime
            SdkLogger.debugWithTag("MarketUtils", "isDays:$isDays,daysTime:$daysTime")
            // Zero or negative days disable the dialog, even though isDays would then hold for any
            // past creatTime.
            if (daysTime > 0L && isDays) {
                val count = PrefsHelper.getInstance(context).getInt("app_grade_count")
                SdkLogger.debugWithTag("MarketUtils", "count:$count")
                // The count is read from app_grade_count and handed to the dialog through
                // showCount, so two recorded showings stop further prompts.
                if (count < 2) {
                    appGradeBean.showCount = count
                    DialogHelper.showPopup(context, GradeAppDialog(context, appGradeBean), true)
                }
            }
        } catch (exception: Exception) {
        }
    }
}
