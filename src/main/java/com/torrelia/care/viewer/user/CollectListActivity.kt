/*
 * Shows one of three fixed lists of collected-data descriptions, chosen by the pageId intent
 * extra, through CollectItemAdapter, and lets the user pick a query period from a bottom wheel
 * dialog. mBinding is assigned first in onCreate because both the list setup and the dialog's
 * confirm handler write through it. The confirmed wheel index is kept in currWheelPos so the
 * dialog reopens on the last choice.
 */
package com.torrelia.care.viewer.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrelia.care.viewer.R
import app.binding.ActivityCollectInfoBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.WheelView

class CollectListActivity : BasicActivity() {

    private var pageTitle = ""
    private var pageId = 1
    private lateinit var mBinding: ActivityCollectInfoBinding
    /**
     * Index into the dialog's five options; starts at the first and changes only on confirm.
     */
    private var currWheelPos = 0
    /**
     * The ids in these three lists (1–3, 4–6, 7) are the keys CollectItemAdapter switches on, so
     * changing an id changes how its row is bound.
     */
    private val collectItemUserList = mutableListOf(
        CollectItemData(1, "个人信息", "完善账号信息", "用户补充账号信息时；用户注册、登录时"),
        CollectItemData(2, "手机号码", "创建账号；身份验证", "用户首次注册时，使用手机号登录，验证身份时"),
        CollectItemData(3, "电子邮箱", "身份验证", "用户使用邮件方式验证身份时")
    )

    private val collectItemDeviceServiceList = mutableListOf(
        CollectItemData(4, "物联网设备信息", "完成智能物联网设备绑定，以及顺利配置网络", "用户添加设备时"),
        CollectItemData(5, "消息提醒", "通知或提醒用户", "用户选择使用具有告警功能的设备或服务时、购买或试用的服务过期时、订单未成功支付时"),
        CollectItemData(6, "订单信息", "客服与售后服务及争议处理，提供用户所需购买的商品或服务；判断您的交易是否存在异常以保护您的交易安全", "用户下单时")
    )

    private val collectItemLocationList = mutableListOf(
        CollectItemData(
            7,
            "位置信息",
            "为用户提供基于位置的功能服务",
            "添加设备时，在获取您的位置授权后，展示对应地区的设备添加功能"
        )
    )

    private fun showQueryTimeDialog() {
        val dlg = DialogManager.getInstance()
        val rootView =
            LayoutInflater.from(this).inflate(R.layout.add_watch_ptz_point_dialog_layout, null)
        dlg.showFullScreenBottomDialog(this, rootView)
        val wheelView = rootView.findViewById<WheelView>(R.id.set_watch_ptz_wheel_view)
        val titleTv = rootView.findViewById<TextView>(R.id.set_watch_ptz_title)
        titleTv.text = "选择查询时间"

        val cancelBtn = rootView.findViewById<TextView>(R.id.cancel_btn)
        val confirmBtn = rootView.findViewById<TextView>(R.id.confirm_btn)
        val dataList = ArrayList<String>()
        dataList.add("7天")
        dataList.add("15天")
        dataList.add("1个月")
        dataList.add("3个月")
        dataList.add("1年")

        wheelView.setSelectColor(
            ContextCompat.getColor(this, R.color.color_333333)
        )
        wheelView.setLineColor(
            ContextCompat.getColor(this, R.color.color_D1D1D1)
        )
        wheelView.setItems(dataList)
        // Restores the last confirmed choice, e.g. after confirming the fourth option the dialog
        // reopens at index 3.
        wheelView.setSeletion(currWheelPos)

        // Only confirm stores the index and rewrites the label; cancel just dismisses, keeping the
        // earlier choice on screen and in currWheelPos.
        confirmBtn.setOnClickListener {
            val selected = wheelView.seletedItem
            currWheelPos = wheelView.seletedIndex
            mBinding.queryTimeText.text = "查询时间：" + selected
            dlg.dismissDialogs()
        }
        cancelBtn.setOnClickListener {
            dlg.dismissDialogs()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCollectInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        pageTitle = intent.getStringExtra("title") ?: ""
        // A missing pageId defaults to 1, the user list; any value other than 1 or 2 falls to the
        // location list.
        pageId = intent.getIntExtra("pageId", 1)
        setTitleContent(pageTitle)
        val dataList = when (pageId) {
            1 -> {
                collectItemUserList
            }

            2 -> {
                collectItemDeviceServiceList
            }

            else -> {
                collectItemLocationList
            }
        }
        val adapter = CollectItemAdapter(dataList, this)
        mBinding.userInfoCollectRv.layoutManager = LinearLayoutManager(this)
        mBinding.userInfoCollectRv.adapter = adapter
        // The label and its icon share one listener, so either opens the same dialog.
        val l = View.OnClickListener {
            showQueryTimeDialog()
        }
        mBinding.queryTimeText.setOnClickListener(l)
        mBinding.queryTimeIcon.setOnClickListener(l)
    }
}
