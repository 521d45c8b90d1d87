/*
 * Shows a timed marketing popup over an Activity, records that it was shown, and sends the button
 * tap into a purchase flow. The count-aware createMarketing wraps the basic one: it skips the
 * popup when count is above 1. On a tap it attaches payment data, either the latest unpaid order
 * or package info fetched by setPayGoodInfo, before passing the bean to its caller. The basic
 * createMarketing stores a MarketingBean under the given key, fills the price area through
 * setPayView when pay info exists, and reports show and click events through AdAnalysisManager
 * under event 600. Each report helper catches and discards any exception.
 */
package com.torrelia.care.viewer.dialogmarketing

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util3.DateUtils3
import com.bumptech.glide.Glide
import com.hm.base.AdAnalysisManager
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A tap on vBtn dismisses the dialog when there is no after-click action or its type is -1;
 * otherwise onSuccess runs and the dialog stays open. In every case the dialog closes by itself
 * after show_time_length seconds, e.g. 5 gives a 5000 ms delay.
 */
fun Activity.createMarketing(
    did: String,
    key: String,
    marketBean: MarketingInfoBean,
    onSuccess: () -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        val iTitleBean = marketBean.imageTitleBean
        val root =
            LayoutInflater.from(this@createMarketing).inflate(R.layout.dialog_marketing, null)
        val dialog = DialogManager.getInstance().showCenteredDialog(this@createMarketing, root)
        val vBtn: View = root.findViewById(R.id.vBtn)
        val ivClose: View = root.findViewById(R.id.ivClose)
        val ivMarketing: ImageView = root.findViewById(R.id.ivMarketing)
        Glide.with(this@createMarketing)
            .load(iTitleBean.imageUrl)
            .into(ivMarketing)
        // Overwrites the stored record for key: count resets to 1, updateCount is carried over
        // from the previous record or starts at 1, and updateEndTime is the end of the current
        // day.
        var preMarketBean = getMarketing(this@createMarketing, key)
        putMarketing(this@createMarketing, key, MarketingBean(
            count = 1,
            isShow = true,
            updateCount =  preMarketBean?.updateCount?: 1,
            updateEndTime = DateUtils3.getCurDayEnd()
        ))
        reportShowData(this@createMarketing, iTitleBean)
        // Price views are filled only when the bean already carries pay info; otherwise they keep
        // the layout's content.
        if(marketBean.payInfoBean!=null)
        {
            val payInfoBean = marketBean.payInfoBean
            setPayView(root,payInfoBean!!)
        }
        dialog.setDialogCancelable(true)
        vBtn.setOnClickListener {
            if (iTitleBean.after_click_action == null || iTitleBean.after_click_action.type == -1) {
                dialog.dismissDialogs()
            } else {
                onSuccess()
            }
            //直接上报"内容界面点击数据"
            val poid = marketBean.payInfoBean?.poid ?: ""
            reportClickData(poid, marketBean.imageTitleBean?.ad_id ?: "")
        }
        ivClose.setOnClickListener {
            dialog.dismissDialogs()
        }
        // Suspends without blocking the main thread; if the user already closed the dialog,
        // dismissDialogs is simply called again.
        delay(iTitleBean.show_time_length * 1000L)
        dialog.dismissDialogs()
    }
}

@SuppressLint("MissingInflatedId", "SetTextI18n")
fun Activity.createMarketing(
    count: Int,
    did: String,
    key: String,
    marketingInfoBean: MarketingInfoBean,
    onSuccess: (MarketingInfoBean) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch{
        var marketBean:MarketingInfoBean ?= marketingInfoBean
        // A count above 1 ends the coroutine before any dialog is built, so neither storage nor
        // reporting happens.
        if (count > 1) return@launch
        createMarketing(did, key, marketBean!!) {
            val iTitleBean = marketBean!!.imageTitleBean
            val action = iTitleBean?.after_click_action
            if (iTitleBean == null || action == null || action.type != 2) {
                // When is_user_no_pay is 1, an unfinished order is looked up before package
                // options are requested.
                if (marketBean!!.imageTitleBean.after_click_action.body != null
                    && marketBean!!.imageTitleBean.after_click_action.body.is_user_no_pay == 1){
                    //如果有支付未完成的订单则使用该订单
                    AdvertisingManager.getInstance().queryLatestUnpaidOrder { payInfoBean ->
                        if (payInfoBean != null) {
                            // Sets the unpaid order on the same bean instance that the caller
                            // passed in.
                            marketBean!!.payInfoBean = payInfoBean
                            onSuccess(marketBean!!)
                        } else {
                            //如果没有，请求支付档位信息
                            setPayGoodInfo(did,
                                marketingInfoBean.imageTitleBean
                            ){
                                // Replaces the local reference with the bean returned by the
                                // package request, not the original one.
                                marketBean=it
                                onSuccess(marketBean!!)
                            }
                        }
                    }
                }else
                {
                    //请求支付档位信息
                    setPayGoodInfo(did,
                        marketingInfoBean.imageTitleBean
                    ){
                        marketBean=it
                        onSuccess(marketBean!!)
                    }
                }
                return@createMarketing
            }
            onSuccess(marketBean!!)
        }
    }
}

fun Activity.setPayView(view: View, bean: PayInfoBean) {
    val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    val tvShowPrice: TextView = view.findViewById(R.id.tvShowPrice)
    val tvMoneyTip: TextView = view.findViewById(R.id.tvMoneyTip)
    val tvTime: TextView = view.findViewById(R.id.tvTime)
    tvMoneyTip.text = bean.currency_symbol
    tvShowPrice.text = bean.show_price
    tvPrice.paint.setAntiAlias(true)// 抗锯齿
    // The strike-through marks tvPrice as the original price beside the displayed show_price.
    tvPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    // For MONTH, a number below 13 shows the month label and 13 or more the year label, e.g. 12
    // gives "/" plus month and 24 gives "/" plus year; any other unit shows the day label.
    if (bean.unit == "MONTH") {
        if (bean.number < 13) {
            tvTime.text = "/" + this.getString(R.string.calender_m)
        } else {
            tvTime.text = "/" + this.getString(R.string.calender_y)
        }
    } else {
        tvTime.text = String.format("/%s", this.getString(R.string.unit_day))
    }
    // Builds the symbol, a space, then the price, e.g. "$" and "9.99" give "$ 9.99".
    tvPrice.text = bean.currency_symbol + " " + bean.price
}

/**
 * 设置支付信息
 */
fun setPayGoodInfo(
    did: String,
    imageTitleBean: ImageTitleBean,
    iTitleBean: (MarketingInfoBean) -> Unit
) {
    // Sends pkg_id from the action body as text along with did; the resulting bean reaches the
    // caller through the iTitleBean callback.
    AdvertisingManager.getInstance().
    requestPayInfoForAd(imageTitleBean.after_click_action.body?.pkg_id.toString(), did, imageTitleBean){
        iTitleBean(it)
    }
}

/**
 * Sends the OptID 601 show event with the ad id, type and source code.
 */
private fun reportShowData(activity: Activity,bean: ImageTitleBean){
    try {
        val eventData = mutableMapOf<String, String>()
        eventData["ReferrerName"] = "P2"
        eventData["OptID"] = "601"
        eventData["OptionType"] = "1"
        eventData["Ad_ID"] = bean.ad_id.toString()
        eventData["AdType"] = bean.adtype.toString()
        eventData["AdPstID"] = bean.adsourcecode
        eventData["AdSrcID"] = "自营"
        AdAnalysisManager.setEvent(600, eventData)
    }catch (e:Exception){

    }
}

/**
 * Sends an OptID 603 event under 600 with fixed field values.
 */
fun Activity.reportPayData(payInfoBean: PayInfoBean){
    try {
        val eventData = mutableMapOf<String, String>();
        eventData["OptID"] = "603"//操作ID
        eventData["ElementID"] = "T1,A1"//元素ID
        eventData["RelationDID"] = ""//关联DID
        eventData["OrderID"] = "ORDER_ID" //订单ID
        eventData["PackageID"] = "PACKAGE_ID" //套餐ID
        eventData["PayMentID"] = "PAYMENT_ID" //支付方式ID
        eventData["OptionType"] = "pay_OPTION_TYPE" //操作类型
        AdAnalysisManager.setEvent(600, eventData)
    }catch (e:Exception){

    }
}

/**
 * Sends the OptID 602 click event with the ad id and package id.
 */
private fun reportClickData(poId:String ,adId:String){
    try {
        val eventData = mutableMapOf<String, String>();
        eventData["OptID"] = "602"//操作ID
        eventData["Ad_ID"] = adId
        eventData["PackageID"] = poId
        AdAnalysisManager.setEvent(600, eventData)
    }catch (e:Exception){

    }
}
