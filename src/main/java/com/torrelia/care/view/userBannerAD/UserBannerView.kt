/*
 * Shows a carousel plus a left and a right image slot, each filled from its own ImageTitleBean
 * list given to loadData. The carousel's size is fixed from the screen width when the view is
 * inflated. Carousel bindings and clicks on the two slots are reported through reportData, and
 * every click is handled by OnBannerClick. OnBannerClick opens the bean's clickUrl either through
 * UrlRouter or in OtherWebPageActivity.
 */
package com.torrelia.care.view.userBannerAD

import ui.banner2.OnBannerClickListener

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import app.common.UrlRouter
import app.util3.ScreenUtils

import com.bumptech.glide.Glide
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.view.RoundImageView
import com.torrelia.hubiotmodule.view.newBanner.Banner
import com.torrelia.hubiotmodule.view.newBanner.adapter.BannerImageAdapter
import com.torrelia.hubiotmodule.view.newBanner.indicator.RectangleIndicator2
import com.sqcom.shangqing.R

import banner.BannerImageHolder
class UserBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    OnBannerClickListener<ImageTitleBean> {
    /**
     * Null when the layout has no banner_ad view, so every later use goes through a safe call.
     */
    private var banner: Banner<ImageTitleBean, BannerImageAdapter<ImageTitleBean>>? = null
    private var isSettingheight = false

    private var leftHalfBanner: RoundImageView? = null
    private var rightHalfBanner: RoundImageView? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.user_banner_layout, this, true)
        initView(contentView)
    }

    private fun initView(view: View) {
        val bannerView = view.findViewById<Banner<ImageTitleBean, BannerImageAdapter<ImageTitleBean>>?>(R.id.banner_ad)
        banner = bannerView
        if (null != bannerView) {
            val bannerHolderParams = bannerView.layoutParams
            // Width is the screen width minus twice the dp_15 dimension in pixels. Height keeps a
            // 69:16 ratio, so a 690 px width gives a 160 px height.
            val bannerWidth =
                (ScreenUtils.getScreenWidth() - BaseApplication.getInstance().resources.getDimension(com.torrelia.care.R.dimen.dp_15) * 2).toInt()
            bannerHolderParams.width = bannerWidth
            bannerHolderParams.height = (bannerWidth / 69.0f * 16.0f).toInt()
            bannerView.layoutParams = bannerHolderParams
        }

        // Either slot may be missing, so loadData reaches both only through safe calls.
        leftHalfBanner = view.findViewById(R.id.anner_ad_2)
        rightHalfBanner = view.findViewById(R.id.anner_ad_3)
    }

    /**
     * Uses the application context, so the Glide request follows the application's lifecycle
     * rather than this view's. The viewWidth argument does not change the request.
     */
    private fun loadImage(context: Context, data: ImageTitleBean, holder: ImageView, viewWidth: Int) {
        Glide.with(BaseApplication.getInstance()).asBitmap().load(data.imageUrl).into(holder)
    }

    /**
     * Builds an ElementID of the form "pageCode,clickId" and reports it with event code 300. Any
     * exception is ignored, including a failed cast when the context is not a BasicActivity.
     */
    private fun reportData(clickId: String) {
        try {
            val params: MutableMap<String, String> = LinkedHashMap()
            params["index"] = (context as BasicActivity).getPId()
            params["ElementID"] =
                AdAnalysisManager.getPageCode((context as BasicActivity), params).toString() + "," + clickId
            // "index" is only an input to getPageCode, so it is removed and only ElementID is
            // reported.
            params.remove("index")
            AdAnalysisManager.reportOptEvent(300, params)
        } catch (_: Exception) { }
    }

    /**
     * A null or empty list hides its part. A non-empty list for a half slot shows only its first
     * bean.
     */
    fun loadData(
        fullBannerData: ArrayList<ImageTitleBean>?,
        leftBannerData: ArrayList<ImageTitleBean>?,
        rightBannerData: ArrayList<ImageTitleBean>?,
    ) {
        banner?.apply {
            if (fullBannerData.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The lifecycle observer is attached only when the context is an
                // AppCompatActivity. With any other context, the carousel gets none.
                if (context is AppCompatActivity) {
                    addBannerLifecycleObserver(context as AppCompatActivity)
                }
                setIndicator(RectangleIndicator2(context))
                setBannerRound(20f)
                val adapter = object : BannerImageAdapter<ImageTitleBean>(fullBannerData) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: ImageTitleBean,
                        position: Int,
                        size: Int,
                    ) {
                        val imgView = holder.imageView
                        // If this view has not been laid out yet, its width is 0, so nothing is
                        // loaded for that bind.
                        if (this@UserBannerView.width > 0) {
                            loadImage(context, data, imgView, this@UserBannerView.width)
                        }
                        // Reports "C" plus the one-based position, so position 0 gives C1. This
                        // runs on every bind, not on click.
                        reportData("C${position + 1}")
                    }
                }
                adapter.setOnBannerListener(this@UserBannerView)
                setAdapter(adapter)
            }
        }


        // If both lists are empty, both slots are removed from layout. Otherwise a slot with no
        // data becomes INVISIBLE, which keeps its space, unlike GONE.
        if ((leftBannerData.isNullOrEmpty() && rightBannerData.isNullOrEmpty())) {
            leftHalfBanner?.visibility = View.GONE
            rightHalfBanner?.visibility = View.GONE
        } else {

            leftHalfBanner?.apply {
                if (leftBannerData.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    val bean = leftBannerData[0]
                    Glide.with(BaseApplication.getInstance())
                        .load(bean.imageUrl)
                        .into(leftHalfBanner!!)

                    setOnClickListener {
                        // Clicks on a half slot reuse the carousel's click handling with position
                        // 0. The left slot reports D1 and the right slot reports E1.
                        OnBannerClick(bean, 0)
                        reportData("D1")
                    }
                }
            }
            rightHalfBanner?.apply {
                if (rightBannerData.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    val bean = rightBannerData[0]
                    Glide.with(BaseApplication.getInstance())
                        .load(bean.imageUrl)
                        .into(rightHalfBanner!!)

                    setOnClickListener {
                        OnBannerClick(bean, 0)
                        reportData("E1")
                    }
                }
            }
        }

    }


    /**
     * Does nothing when clickUrl is null or empty. Position is not used.
     */
    override fun OnBannerClick(data: ImageTitleBean, position: Int) {
        if (data.clickUrl.isNullOrEmpty()) {
            return
        }
        // Only a jumpType of exactly "1" opens the URL through UrlRouter. Any other value,
        // including null, opens it in OtherWebPageActivity under the "web_url" extra.
        val jump = "1" == data.jumpType
        if (jump) {
            UrlRouter.openExternalUrl(context, data.clickUrl)
        } else {
            val intent = Intent(context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", data.clickUrl)
            context.startActivity(intent)
        }
    }
}
