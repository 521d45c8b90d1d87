/*
 * Lists the accounts that can be picked for a device's calls: a fixed owner row first, then one
 * row for each user the device is shared with, labelled by that user's nickname. onCreate wires
 * the RecyclerView, a footer row that opens ShareWaysActivity with this screen's extras, and a tap
 * handler that flips a row's selection in place. The list is rebuilt in every onResume, so it
 * refreshes after returning from sharing, and any selections toggled earlier are discarded at that
 * point.
 */
package com.torrelia.care.viewer.setting.callaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.account.CallAccountBean
import app.user.config.UserConfigManager
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.share.ShareWaysActivity
import com.torrelia.framwork.manager.DeviceManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 呼叫切换的账号
 */
class CallChooseAccountActivity : BaseActivity() {

    private lateinit var groupId: String
    private lateinit var deviceId: String
    private lateinit var accountRv: RecyclerView
    private lateinit var chooseDeviceRv: RecyclerView
    private lateinit var chooseAccountAdapter: BaseQuickAdapter<CallAccountBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_choose_account)
        setTitleContent(R.string.call_account_title)
        setRightText(R.string.save_btn)
        groupId = intent.getStringExtra("groupId") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""
        accountRv = findViewById(R.id.accountRv)
        chooseDeviceRv = findViewById(R.id.chooseDeviceRv)
        // This local shadows the field and is copied into it at the end of onCreate, before
        // onResume can call refreshData.
        val chooseAccountAdapter = ChooseAccountAdapter()

        accountRv.layoutManager = LinearLayoutManager(this)
        accountRv.adapter = chooseAccountAdapter
        //添加底部的添加其他账号
        val addAccountView =
            LayoutInflater.from(this).inflate(R.layout.item_add_other_account, null)
        addAccountView.setOnClickListener {
            Intent(this, ShareWaysActivity::class.java).apply {
                //分享设备
                this.putExtras(intent)
                startActivity(this)
            }
        }
        chooseAccountAdapter.addFooterView(addAccountView)
        // Toggling mutates the bean in the adapter's data and redraws only that row.
        chooseAccountAdapter.setOnItemClickListener { _, _, position ->
            chooseAccountAdapter.data[position].isSelected = !chooseAccountAdapter.data[position].isSelected
            chooseAccountAdapter.notifyItemChanged(position)
        }
        this.chooseAccountAdapter = chooseAccountAdapter
    }

    private fun refreshData() {
        val accountList = ArrayList<CallAccountBean>()
        // The owner row starts selected; ChooseAccountAdapter shows a fixed label for owners
        // regardless of the name passed here.
        accountList.add(CallAccountBean("当前账号",true, true))
        //获取该设备下所有的共享用户列表
        val shareUserList: List<GroupUserBean>? =
            DeviceManager.getInstance().getSharedUsers(deviceId)
        // A null or empty shared-user list leaves only the owner row.
        if (null != shareUserList && shareUserList.isNotEmpty()) {
            for (groupUserBean in shareUserList) {
                var userAccount = UserConfigManager.getInstance(this)
                    .getShareUserNickname(groupUserBean.userId)
                accountList.add(CallAccountBean(userAccount, false, false))
            }
        }
        // setNewInstance replaces the adapter data with this freshly built list.
        chooseAccountAdapter.setNewInstance(accountList)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

}
