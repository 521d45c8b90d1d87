/*
 * Builds a slideshow banner from a list of ad entries, and uses only the first entry to decide
 * whether the banner appears at all. A close is remembered in one of two ways, chosen by that
 * entry's skip_type: for the process lifetime in the shared dismissedAds map keyed by adcode, or
 * until the date changes, through a PrefsHelper string keyed by adcode plus adsource. Clicks and
 * closes are passed to the caller's AdSlideshowListener.
 */
package advert

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ad.callback.AdSlideshowListener
import app.ad.callback.BannerAdClickCallback
import app.util3.DateUtil2
import app.util3.PrefsHelper
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.custommodule.model.AdConstant
import com.torrelia.framwork.R
import com.torrelia.framwork.view.banner.MyBannerView

class AdBanner {

    companion object {
        @JvmStatic
        val instance: AdBanner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdBanner()
        }

        /**
         * Shared by every call for as long as the process lives; entries are only ever set to true
         * here and are never cleared.
         */
        val dismissedAds = HashMap<String, Boolean>()

    }

    /**
     * Returns null when the list is null or empty, when the first entry was dismissed, or when its
     * adsource does not match.
     */
    fun createBannerView(
        context: Activity,
        list: ArrayList<ImageTitleBean>?,
        callback: AdSlideshowListener
    ): View? {
        var view: View ?= null
        if (list?.isNotEmpty() == true) {
            val bean = list[0]
            val removed = dismissedAds[bean.adcode] ?: false
            // The key is plain concatenation, for example adcode "A1" and adsource "x" give "A1x".
            val lastTime = PrefsHelper.getInstance(context).getString(bean.adcode + bean.adsource)
            // Shown only if not closed in this session and not closed on the current date
            if (!removed && DateUtil2.getCurrentDate() != lastTime) {
                // Any other source returns null even when the ad was never dismissed.
                if ("zzy" != bean.adsource) return null
                view = MyBannerView(context)
                // Starts with zero height
                view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                val clickListener = object : BannerAdClickCallback {
                    override fun onAdClick(bean: ImageTitleBean) {
                        // Entries with click 0 produce no callbacks; otherwise onClick fires
                        // before onItemClick, whose position is -1 if the bean is not in the list.
                        if (bean.click == 0) {
                            return
                        }
                        callback.onClick(AdConstant.HOME_AD_TYPE, bean)
                        callback.onItemClick(list.indexOf(bean), bean)
                    }
                }
                view.initView(list, clickListener)
                view.tag = bean
                // The close icon is added only when skip is 1 and sits at the parent's end edge.
                if (bean.skip == 1) {
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    val iv = ImageView(context)
                    iv.setImageResource(R.mipmap.banner_close)
                    iv.layoutParams = layoutParams
                    view.addView(iv)
                    iv.setOnClickListener {
                        callback.onClose()
                        // With skip_type 1 the current date is stored, so the banner stays hidden
                        // until the date changes; any other value hides it only until the process
                        // restarts. The view itself is not removed here.
                        if (bean.skip_type == 1) {
                            PrefsHelper.getInstance(context).putString(bean.adcode + bean.adsource, DateUtil2.getCurrentDate())
                        } else {
                            dismissedAds[bean.adcode] = true
                        }
                    }
                }
            }

        }
        return view
    }
}
