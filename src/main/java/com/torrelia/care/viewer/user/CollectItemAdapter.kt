/*
 * Binds each CollectItemData row of a collected-data list, choosing status text, content text and
 * click target by the item's id rather than its position. The owning CollectListActivity is passed
 * in so the companion-object helpers can start the linked screens from it. Rows with ids 2, 3, 4
 * and 7 read MainViewModel.devices or the ZJViewerSdk owner account at bind time, so they show
 * what those sources hold when the row is bound.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.url.UrlHelper
import app.util3.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.main.model.MainViewModel

/**
 * list is also the base adapter's data, and convert compares positions against its size, so the
 * two must stay the same list.
 */
class CollectItemAdapter(private val list: MutableList<CollectItemData>, private val activity: CollectListActivity) :
    BaseQuickAdapter<CollectItemData, BaseViewHolder>(R.layout.collect_item, list) {
    override fun convert(holder: BaseViewHolder, item: CollectItemData) {
        // Extra bottom margin for the last item
        if (holder.bindingAdapterPosition == list.size - 1) {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            holder.itemView.layoutParams = params.apply {
                bottomMargin =
                    BaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
        holder.setText(R.id.infoTitle, item.title)
        holder.setText(R.id.intendedUseDesc, item.intendedUse)
        holder.setText(R.id.usageScenarioDesc, item.usageScenario)
        val collectStatusTv = holder.getView<TextView>(R.id.collectStatusDesc)
        val infoContentDesc = holder.getView<TextView>(R.id.infoContentDesc)
        // Holders are reused, so color, underline, visibility and listener are reset before the
        // when block; otherwise a row recycled from a link row (ids 1, 4, 5, 6) would keep the
        // theme color, underline and navigation when bound as, say, id 2.
        infoContentDesc.setTextColor(Color.BLACK)
        infoContentDesc.paintFlags = 0
        infoContentDesc.visibility = View.VISIBLE
        // This empty listener replaces any navigation listener left from an earlier binding; rows
        // that aren't links keep it.
        infoContentDesc.setOnClickListener {
            doNothing(it)
        }
        val infoContentTitle = holder.getView<TextView>(R.id.infoContentTitle)
        infoContentTitle.visibility = View.VISIBLE
        // Ids 1 to 7 each have a fixed branch; any other id falls to else and shows a zero count
        // with the placeholder text.
        when (item.id) {
            4 -> {
                // The count is the device list's size at bind time, e.g. 3 devices give a label
                // built with 3.
                collectStatusTv.text = "收集" + MainViewModel.devices.size + "条"
                infoContentDesc.text = "设备管理"
                infoContentDesc.setTextColor(
                    BaseApplication.getInstance().resources.getColor(R.color.theme_color)
                )
                infoContentDesc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                infoContentDesc.setOnClickListener {
                    openHomeTab(activity, it)
                }
            }

            5 -> {
                collectStatusTv.text = "详见消息页"
                infoContentDesc.text = "消息"
                infoContentDesc.setTextColor(
                    BaseApplication.getInstance().resources.getColor(R.color.theme_color)
                )
                infoContentDesc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                infoContentDesc.setOnClickListener {
                    openMessageTab(activity, it)
                }
            }

            6 -> {
                collectStatusTv.text = "详见订单页"
                infoContentDesc.text = "我的订单"
                infoContentDesc.setTextColor(
                    BaseApplication.getInstance().resources.getColor(R.color.theme_color)
                )
                infoContentDesc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                infoContentDesc.setOnClickListener {
                    openOrderPage(activity, it)
                }
            }

            1 -> {
                collectStatusTv.text = "收集1条"
                infoContentDesc.text = "个人信息"
                infoContentDesc.setTextColor(
                    BaseApplication.getInstance().resources.getColor(R.color.theme_color)
                )
                infoContentDesc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                infoContentDesc.setOnClickListener {
                    openUserInfo(activity, it)
                }
            }

            2 -> {
                val userInfo =
                    ZJViewerSdk.getInstance().userInstance.getOwnerAccountInfo()
                // The count is 0 or 1: an empty mobile gives the zero label and placeholder text,
                // otherwise 1 and the number itself.
                val isMobileEmpty = StringUtils.isEmpty(userInfo.mobile)
                collectStatusTv.text = "收集" + (if (isMobileEmpty) 0 else 1) + "条"
                infoContentDesc.text = if (isMobileEmpty) "无" else userInfo.mobile
            }

            3 -> {
                val userInfo =
                    ZJViewerSdk.getInstance().userInstance.getOwnerAccountInfo()
                val isEmailEmpty = StringUtils.isEmpty(userInfo.email)
                collectStatusTv.text = "收集" + (if (isEmailEmpty) 0 else 1) + "条"
                infoContentDesc.text = if (isEmailEmpty) "无" else userInfo.email
            }

            7 -> {
                collectStatusTv.text = "收集" + MainViewModel.devices.size + "条"
                // Both content views are hidden here; the reset above makes them visible again
                // when this holder is bound to another id.
                infoContentDesc.visibility = View.GONE
                infoContentTitle.visibility = View.GONE
            }

            else -> {
                collectStatusTv.text = "收集0条"
                infoContentDesc.text = "无"
            }
        }
    }

    /**
     * The helpers take the activity explicitly because the companion object can't reach the
     * adapter's fields; none of them reads the View argument.
     */
    companion object {
        private fun doNothing(v: View) {}
        private fun openOrderPage(activity: CollectListActivity, v: View) {
            val intent = Intent(activity, OtherWebPageActivity::class.java)
            intent.putExtra(
                "web_url", UrlHelper.orderListUrl()
            )
            activity.startActivity(intent)
        }

        private fun openHomeTab(activity: CollectListActivity, v: View) {
            val intent = Intent(activity, CareMainActivity::class.java)
            // openHomeTab and openMessageTab differ only in the intent_main_page_index extra, 0
            // here and 3 there.
            intent.putExtra("intent_main_page_index", 0)
            activity.startActivity(intent)
        }

        private fun openMessageTab(activity: CollectListActivity, v: View) {
            val intent = Intent(activity, CareMainActivity::class.java)
            intent.putExtra("intent_main_page_index", 3)
            activity.startActivity(intent)
        }

        private fun openUserInfo(activity: CollectListActivity, v: View) {
            val intent = Intent(activity, UserInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
