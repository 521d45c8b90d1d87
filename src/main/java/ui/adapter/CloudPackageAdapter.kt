/*
 * Shows a list of purchasable packages as selectable cards and keeps track of one selected
 * package. The constructor copies the given packages. onCreateViewHolder inflates a card, and
 * PackageViewHolder looks up its views once. onBindViewHolder fills in the name, price, tag texts
 * and a service-cycle label, and highlights the selected card. selectedPackage is shared state:
 * binding position 0 fills it when it is empty, and a tap replaces it, tells the registered
 * callback and redraws every row.
 */
package ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.BaseApplication
import com.torrelia.care.pay.google.GooglePayManagerV2
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.view.StrikeThroughTextView
import listener.FunctionItemCallback

class CloudPackageAdapter(list: List<PayInfoBean>?) : RecyclerView.Adapter<CloudPackageAdapter.PackageViewHolder>() {
  private val packages: MutableList<PayInfoBean> = mutableListOf()
  /**
   * Public and writable. It stays null until position 0 is bound or a card is tapped, so reading
   * it before the first layout pass gives null.
   */
  var selectedPackage: PayInfoBean? = null

  private var itemClickListener: FunctionItemCallback<PayInfoBean>? = null

  init {
    // A null or empty list leaves packages empty, so getItemCount returns 0. Otherwise the entries
    // are copied into this adapter's own list, so later adds or removals on the caller's list are
    // not seen here.
    if (!(list.isNullOrEmpty())) {
      packages.clear()
      packages.addAll(list)
    }
  }


  override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
    val info = packages[position]
    if (!TextUtils.isEmpty(info.name)) {
      holder.nameView.text = info.name
    }
    // Default selection: when nothing is chosen yet, binding the first row selects it, so the
    // first card starts out highlighted.
    if (position == 0 && selectedPackage == null) {
      selectedPackage = info
    }
    // Uses ==, which calls equals on PayInfoBean, to decide whether this card is the highlighted
    // one.
    if (selectedPackage == info) {
      holder.itemView.setBackgroundResource(R.drawable.select_cloud_package_bg)
    } else {
      holder.itemView.setBackgroundResource(R.drawable.nomal_cloud_package_bg)
    }
    // showServiceCycle picks the label. A value of 1 builds it from subscription, number and unit;
    // 2 shows serviceCycleName as given; any other value hides the label but keeps its space.
    if (info.showServiceCycle == 1) {
      // subscription is compared as text with the success code constant. On a match, number is
      // formatted into the unit_month pattern; for example, number 3 fills the pattern's
      // placeholder with 3.
      if (info.subscription.toString() == GooglePayManagerV2.successCode) {
        val unitStr = BaseApplication.getInstance().getString(R.string.unit_month)
        val serviceCycleName = String.format(unitStr, info.number)
        holder.purchaseTypeView.text = serviceCycleName
      } else {
        // Exactly 12 with unit "MONTH" gets the yearly auto-renewal text. Every other non-matching
        // subscription gets the generic auto-renewal text.
        if (info.number == 12 && info.unit == "MONTH") {
          holder.purchaseTypeView.text = BaseApplication.getInstance().getString(R.string.service_auto_renewal_year)
        } else {
          holder.purchaseTypeView.text = BaseApplication.getInstance().getString(R.string.service_auto_renewal)
        }
      }
    } else if (info.showServiceCycle == 2) {
      holder.purchaseTypeView.visibility = View.VISIBLE
      holder.purchaseTypeView.text = info.serviceCycleName
    } else {
      holder.purchaseTypeView.visibility = View.INVISIBLE
    }
    holder.currencySymbolView.text = info.currency_symbol
    holder.currentPriceView.text = info.price
    // tag.type2 feeds the struck-through original price and tag.type3 the per-day text. A null tag
    // or an empty value leaves that view's current text as it is.
    if (!TextUtils.isEmpty(info.tag?.type2)) {
      holder.originalPriceView.text = info.tag?.type2
    }
    if (!TextUtils.isEmpty(info.tag?.type3)) {
      holder.perDayView.text = info.tag?.type3
    }
    holder.currentPriceView
    // The position captured here is the one from bind time. A tap makes this card the selection,
    // reports it to the callback, and rebinds all rows so only the new choice is highlighted.
    holder.itemView.setOnClickListener { view ->
      selectedPackage = info
      itemClickListener?.onItemClick(info, position)
      notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int {
    return packages.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.adapter_item_cloud_package_layout, parent, false)
    return PackageViewHolder(view)
  }

  /**
   * Only one callback is kept; a later call replaces the earlier one.
   */
  fun setItemClickListener(callback: FunctionItemCallback<PayInfoBean>) {
    itemClickListener = callback
  }

  /**
   * Looks up the card's views once per inflated layout, so rebinding reuses them.
   */
  class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val originalPriceView = itemView.findViewById<StrikeThroughTextView>(R.id.original_price_tv)
    val currentPriceView = itemView.findViewById<AppCompatTextView>(R.id.current_price_tv)
    val perDayView = itemView.findViewById<AppCompatTextView>(R.id.how_much_per_day)
    val nameView = itemView.findViewById<AppCompatTextView>(R.id.cloud_package_name_tv)
    val purchaseTypeView = itemView.findViewById<AppCompatTextView>(R.id.purchase_type_tv)
    val currencySymbolView = itemView.findViewById<AppCompatTextView>(R.id.currency_symbol_tv)

  }
}
