/*
 * Shows a bottom popup that asks the user to rate the app and records analytics for what the user
 * does. When it opens, it logs gradeInfo and sends one exposure event. Each of its four actions
 * sends a click event, updates the stored "app_grade_count" and dismisses the popup. Close and
 * "next time" store showCount plus one, and the vent action stores 2 at once. The good action
 * opens the app market and may post a grade request. When that request gets a response, it sets
 * the count to 2.
 */
package com.torrelia.care.viewer.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.defaults.SdkLogger
import app.util3.PrefsHelper
import com.hm.base.AdAnalysisManager
import com.hm.bean.AppGradeBean
import com.hm.xpopup.core.BottomPopupView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.utils.MarketUtils
import com.torrelia.framwork.network.model.AppGradeRequst
import net.ellazo.ApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gradeInfo may be null. In that case showCount counts as 0 and both URLs are empty, so the good
 * action sends no request and the vent page opens with an empty URL.
 */
class GradeAppDialog(activity: Activity, private var gradeInfo: AppGradeBean?) :
    BottomPopupView(activity) {

    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vTitleTv: AppCompatTextView
    private lateinit var vContentTv: AppCompatTextView
    private lateinit var vGoodBtnCl: ConstraintLayout
    private lateinit var vGoodBtnTv: AppCompatTextView
    private lateinit var vVentBtnCl: ConstraintLayout
    private lateinit var vVentBtnTv: AppCompatTextView
    private lateinit var vNextTipsTv: AppCompatTextView


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_grade_layout
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        SdkLogger.instance.infoWithTag(
            TAG,
            "gradeInfo:${gradeInfo?.toString()}"
        )
        // Both close and "next time" store this value plus one. For example, showCount 3 stores 4,
        // and a null gradeInfo stores 1.
        var tempCount = gradeInfo?.showCount ?: 0
        val tastCOunt = tempCount + 1
        SdkLogger.instance.infoWithTag(TAG, "tempCount:${tempCount},//testCOunt:${tastCOunt}")

        vCloseIv = findViewById(R.id.dg_close_iv)
        vTitleTv = findViewById(R.id.dg_title_tv)
        vContentTv = findViewById(R.id.dg_content_tv)

        vGoodBtnCl = findViewById(R.id.dg_good_cl)
        vGoodBtnTv = findViewById(R.id.dg_good_btn_tv)
        vVentBtnCl = findViewById(R.id.dg_vent_cl)
        vVentBtnTv = findViewById(R.id.dg_vent_btn_tv)
        vNextTipsTv = findViewById(R.id.dg_next_tips_tv)

        //ads 曝光打点
        val fileId = LinkedHashMap<String, String>()
        fileId["ReferrerName"] = "P2"
        fileId["OptID"] = "601"
        fileId["OptionType"] = "1"
        fileId["AdType"] = ""
        fileId["AdPstID"] = ""
        fileId["AdSrcID"] = "自营"


        // The exposure event and all click events use event 600. This one is marked by OptID 601,
        // while clicks use 602 and tell the buttons apart by ElementID A1 to A4.
        AdAnalysisManager.setEvent(600, fileId)

        vCloseIv.setOnClickListener {
            PrefsHelper.getInstance(activity).putInt(
                "app_grade_count",
                tempCount + 1
            )

            val fileId = LinkedHashMap<String, String>()
            fileId["OptID"] = "602"
            fileId["ElementID"] = "T1,A1"
            fileId["PackageID"] = ""

            AdAnalysisManager.setEvent(600, fileId)

            dismiss()
        }
        vGoodBtnCl.setOnClickListener {
            // The market opens whether or not a URL exists. This handler never writes the count
            // itself, so the stored value only changes if the posted request gets a response.
            MarketUtils.openMarket(activity, "AppGrade")

            val requestUrl = gradeInfo?.superiorUrl ?: ""
            SdkLogger.instance.infoWithTag(TAG, "requestUrl:${requestUrl}")
            if (!TextUtils.isEmpty(requestUrl)) {
                superior(requestUrl)
            }


            //下边是 ads 点击打点统计
            val fileId = LinkedHashMap<String, String>()
            fileId["OptID"] = "602"
            fileId["ElementID"] = "T1,A2"
            fileId["PackageID"] = ""
            AdAnalysisManager.setEvent(600, fileId)
            dismiss()
        }
        vVentBtnCl.setOnClickListener {
            // The vent action stores 2 directly, unlike close and "next time", which add one to
            // showCount.
            PrefsHelper.getInstance(activity)
                .putInt("app_grade_count", 2)

            var intent = Intent(activity, OtherWebPageActivity::class.java)

            var requestUrl = gradeInfo?.lowUrl ?: ""
            intent.putExtra("web_url",requestUrl)
            context.startActivity(intent)

            //ads :点击打点
            var fileId = LinkedHashMap<String, String>()
            fileId["OptID"] = "602"
            fileId["ElementID"] = "T1,A3"
            fileId["PackageID"] = ""
            AdAnalysisManager.setEvent(600, fileId)
            dismiss()
        }
        vNextTipsTv.setOnClickListener {

            PrefsHelper.getInstance(activity)
                .putInt("app_grade_count", tempCount + 1)

            //ads 点击打点x
            var fileId = LinkedHashMap<String, String>()
            fileId["OptID"] = "602"
            fileId["ElementID"] = "T1,A4"
            fileId["PackageID"] = ""
            AdAnalysisManager.setEvent(600, fileId)
            dismiss()
        }

    }


    /**
     * Posts the app grade request to the given URL.
     */
    private fun superior(requestUrl: String) {
        val retrofit = ApiClient.getInstance().getService()

        val call = retrofit.submitAppGrade(
            requestUrl,
            AppGradeRequst()
        )

        // If the service returns a null call, no request is made and the stored count stays as it
        // was.
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    SdkLogger.instance.errorWithTag(
                        TAG,
                        "onFailure:${t.message}"
                    )
                }

                // Retrofit calls onResponse for any HTTP status, including error codes, so any
                // reply from the server sets the count to 2. onFailure only logs and leaves the
                // count unchanged.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    SdkLogger.instance.infoWithTag(
                        TAG,
                        "onResponse:${response.code()}"
                    )

                    PrefsHelper.getInstance(activity).putInt("app_grade_count", 2)
                }


            })
    }
}

/**
 * All log lines in this file use this tag.
 */
private const val TAG = "GradeAppDialog"
