/*
 * Shows one payment package in a selectable list and reports taps through PaymentCallback. The
 * constructor looks up the row's views once by id. bind then fills in the name, duration and
 * price, shows the tag when selectSpecial is set, and picks a highlighted or plain background from
 * isSelect. The caller decides which row is selected; the holder keeps no selection and only
 * passes the tapped model and its bind-time position to onPayResult.
 */
package album

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.utils.TimeUnitFormatter
import com.torrelia.framwork.network.model.PayInfoBean
import com.sqcom.shangqing.R

class PayPackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var holderView = itemView
    /**
     * These are nullable because findViewById returns null for an absent id. Every later use goes
     * through ?., so a missing view is simply not updated.
     */
    private var rootLayout: ConstraintLayout? = null
    private var tagView: AppCompatTextView? = null
    private var nameView: AppCompatTextView? = null
    private var durationView: AppCompatTextView? = null
    private var priceView: AppCompatTextView? = null
    private var listener: PaymentCallback? = null


    init {
        rootLayout = itemView.findViewById<ConstraintLayout>(R.id.album_package_root_cl)
        tagView = holderView.findViewById<AppCompatTextView>(R.id.album_package_tag_iv)
        nameView = holderView.findViewById<AppCompatTextView>(R.id.album_package_name_tv)
        durationView = holderView.findViewById<AppCompatTextView>(R.id.album_package_duration_tv)
        priceView = holderView.findViewById<AppCompatTextView>(R.id.album_package_price_tv)

    }

    fun setListener(listener: PaymentCallback?) {
        this.listener = listener
    }

    fun bind(
        model: PayInfoBean,
        position: Int,
        isSelect: Boolean,
        selectSpecial: Boolean
    ) {
        model.let {
            nameView?.text = model.name

            // Shown only for a non-empty unit and a positive number. With showServiceCycle 1,
            // TimeUnitFormatter formats unit and number; with 2, the text is '/' plus
            // serviceCycleName. Any other value leaves the line visible with empty text.
            if (!TextUtils.isEmpty(it.unit) && (it.number > 0)) {
                var unitStr = ""
                if (it.showServiceCycle == 1) {
                    unitStr = TimeUnitFormatter.formatTimeUnit(model.unit, it.number)
                } else if (it.showServiceCycle == 2) {
                    unitStr = "/" + it.serviceCycleName
                }

                durationView?.text = unitStr
                durationView?.visibility = View.VISIBLE
            } else {
                durationView?.visibility = View.GONE
            }

            if (selectSpecial) tagView?.visibility = View.VISIBLE else tagView?.visibility =
                View.GONE
            if (isSelect) rootLayout?.background = ContextCompat.getDrawable(
                holderView.context,
                com.hm.base.R.drawable.ai_album_border_3978fb_10_bg
            ) else rootLayout?.background = ContextCompat.getDrawable(
                holderView.context,
                com.hm.base.R.drawable.ai_album_fff_10_bg
            )

            // The leading empty string makes this a string concatenation, so a null symbol or
            // price would appear as the text "null".
            priceView?.text = "" + model.currency_symbol + model.show_price

            // The position is captured at bind time, so the callback gets the one from the latest
            // bind.
            holderView.setOnClickListener {
                listener?.onPayResult(model, position)
            }
        }

    }

    fun getItemView(): View {
        return holderView
    }

    fun setItemView(view: View) {
        this.holderView = view
    }

}
