/*
 * Shows each PayInfoBean plan as a card and reports taps on its subscribe button to the
 * PlanClickListener given to the constructor. The card's width and margins depend on the item
 * count: with several plans, cards wrap their content, and only the first one gets a 5dp left
 * margin. A single plan gets a fixed width and is centred on the screen. The rest of the card
 * shows the title, the price, an optional service-cycle line, a tip badge and a struck
 * original-price row, each filled or hidden according to the plan's fields.
 */
package app.device

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import app.binding.ItemCloudPlanBinding
import app.display.DisplayUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApplication
import com.torrelia.framwork.network.model.PayInfoBean
import com.sqcom.shangqing.R

class CloudPlanAdapter(private val listener: PlanClickListener) : BaseQuickAdapter<PayInfoBean, BaseViewHolder>(
    R.layout.item_cloud_plan,
    null
) {

    override fun convert(holder: BaseViewHolder, item: PayInfoBean) {
        val binding = ItemCloudPlanBinding.bind(holder.itemView)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // Several plans sit side by side at their natural width. A single plan takes the
        // fixed-width centred layout in the else branch.
        if (itemCount > 1){
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val leftMargin: Int = if (holder.bindingAdapterPosition == 0) {
                DisplayUtils.dpToPx(BaseApplication.getInstance(), 5f)
            }else{
                0
            }
            layoutParams.leftMargin = leftMargin
            layoutParams.rightMargin = 0

            // Assigning the params back to the view applies the edited width and margins.
            binding.root.layoutParams = layoutParams

        }else{
            val itemWidth = BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_330).toInt()
            layoutParams.width = itemWidth
            // The centring margin is half the space the card leaves free. For example, a 1080px
            // screen and a 990px card give (1080 - 990) / 2 = 45px.
            layoutParams.leftMargin =  (DisplayUtils.getScreenWidth(BaseApplication.getInstance()) - itemWidth ) /2
            layoutParams.rightMargin = 0
            binding.root.layoutParams = layoutParams
        }

        binding.cloudPlanTitleTv.text = item.name
        binding.paySymbolTv.text = item.currency_symbol
        binding.payPriceTv.text = item.show_price
        val paySymbolLayoutParams = binding.paySymbolTv.layoutParams as ViewGroup.MarginLayoutParams
        // Mode 1 builds the text from unit and number, and needs both to be present and positive.
        // Mode 2 shows serviceCycleName as it is. INVISIBLE, unlike GONE, keeps the line's space
        // so the card layout does not shift.
        if (item.showServiceCycle == 1 && !TextUtils.isEmpty(item.unit) && item.number > 0) {
            binding.cloudPlanInfoTv.text = formatUnit(item.unit, item.number)
            binding.cloudPlanInfoTv.visibility = View.VISIBLE
        }else if (item.showServiceCycle == 2){
            binding.cloudPlanInfoTv.text = item.serviceCycleName
            binding.cloudPlanInfoTv.visibility = View.VISIBLE
        } else {
            binding.cloudPlanInfoTv.visibility = View.INVISIBLE
        }


        binding.paySymbolTv.layoutParams = paySymbolLayoutParams

        // The badge is hidden when tag is null or when its leftSubscript is null or empty.
        if (item.tag?.leftSubscript.isNullOrEmpty()) {
            binding.cloudPlanTipTv.visibility = View.GONE
        } else {
            binding.cloudPlanTipTv.visibility = View.VISIBLE
            binding.cloudPlanTipTv.text = item.tag?.leftSubscript ?: ""
        }

        val originalPriceText = item.tag?.type2
        // type2 holds the original price. Its symbol, text and strike line are shown or hidden
        // together.
        if (!TextUtils.isEmpty(originalPriceText)) {
            binding.oriPriceLine.visibility = View.VISIBLE
            binding.payOriPriceTv.visibility = View.VISIBLE
            binding.payOriSymbolTv.visibility = View.VISIBLE
            //原价的符号与实际价格保持一致
            binding.payOriSymbolTv.text = item.currency_symbol
            binding.payOriPriceTv.text = originalPriceText
        } else {
            binding.payOriSymbolTv.visibility = View.GONE
            binding.payOriPriceTv.visibility = View.GONE
            binding.oriPriceLine.visibility = View.GONE
        }

        binding.subscribeCloudBtn.setOnClickListener {
            // The position is looked up when the button is clicked, not captured at bind time.
            val itemPosition = getItemPosition(item)
            listener.onPlanSelected(item,itemPosition)
        }

    }


    /**
     * For YEAR and MONTH the number is placed before the localized suffix: MONTH with 3 gives "3"
     * followed by the calender_m_num text. DAY passes the number into the unit_day format string.
     * Any other unit returns an empty string.
     */
    fun formatUnit(unit: String, num: Int): String {
        when (unit) {
            "YEAR" -> {
                //服务周期 - YEAR(年)
                return num.toString() + BaseApplication.getInstance()
                    .getString(com.hm.base.R.string.calender_y)
            }
            "MONTH" -> {
                //服务周期 - MONTH(月)
                return num.toString() + BaseApplication.getInstance()
                    .getString(com.hm.base.R.string.calender_m_num)
            }
            "DAY" -> {
                //服务周期 - DAY(日)
                return String.format(BaseApplication.getInstance().getString(
                    com.hm.base.R.string.unit_day),num.toString())
            }
            else -> return ""
        }
    }


    interface PlanClickListener{
        fun onPlanSelected(payInfo: PayInfoBean,position : Int)
    }



}
