/*
 * Web view screen for SIM traffic queries, built on the shared base web view layout. It shows a
 * purchase-history button whose visibility is set in two places: from isSupport4g after the page
 * loads, and from the icon field the page sends back. Whichever runs last wins. Full-screen alerts
 * are turned off while the screen exists and restored when it is destroyed.
 */
package com.torrelia.care.viewer.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import app.alert.AlertEventConfig
import app.url.UrlHelper

import com.hm.HmSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.activity.BasicWebViewActivity

import org.json.JSONObject

/**
 * 查询sim卡流量
 * 只有海外虚拟号才会显示流量购买按钮
 */
class QueryFlowActivity : BasicWebViewActivity() {

    @SuppressLint("WrongViewCast")
    override fun getTitleView(): TextView? {
        return findViewById(R.id.title_content)
    }


    /**
     * Stays null unless the card-number check in initView passes. In that case every visibility
     * change below does nothing.
     */
    private var purchaseHistory: View? = null
    override fun initView() {
        super.initView()
        // The button is bound, and opens the charge-history page for the current user, only for
        // this one fixed card number.
        if (deviceCardNumber == "1364165454654449885")
        {
            purchaseHistory= findViewById(R.id.purchase_history)
            purchaseHistory?.setOnClickListener {
                val intent = Intent(this@QueryFlowActivity, QueryTrafficActivity::class.java)
                intent.putExtra("web_url",
                    UrlHelper.chargeHistory4GUrl(HmSdk.getInstance().userInstance.userId))
                startActivity(intent)
            }
        }

        // The zanwei view acts as a back control that just closes this screen.
        val viewZanwei = findViewById<View>(R.id.zanwei)
        viewZanwei.setOnClickListener {
            this.finish()
        }
    }



    override fun loadWebview() {
        super.loadWebview()
        // Applies the 4G support flag once the page load has been started.
        if(isSupport4g){
            purchaseHistory?.visibility =View.VISIBLE
        }else{
            purchaseHistory?.visibility =View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because window features have to be requested before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //动态设置为非全屏展示
        AlertEventConfig.fullScreenAlert = false
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        //动态还原全屏展示告警
        AlertEventConfig.fullScreenAlert = true
        super.onDestroy()
    }

    override fun reLoginToActivity() {
        val intent = Intent()
        // Together these flags clear the current task, so the login screen starts a fresh task
        // with nothing beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent);
    }

    /**
     * getString throws if the JSON has no icon key. Only the exact string 1 shows the button, and
     * any other non-empty value hides it. functionId is not read.
     */
    override fun toFlowDetails(functionId: String, jsonInfo: String) {
        // icon 为 1 时显示购买按钮，否则隐藏
        val json = JSONObject(jsonInfo)
        val orderPost = json.getString("icon")
        if(!TextUtils.isEmpty(orderPost) && purchaseHistory!=null){
            if(orderPost =="1"){ //1为购买
                purchaseHistory?.visibility =View.VISIBLE
            }else{
                purchaseHistory?.visibility =View.GONE
            }
        }


    }

    override fun getLayoutResId(): Int {
        return R.layout.base_web_view_activity
    }




}
