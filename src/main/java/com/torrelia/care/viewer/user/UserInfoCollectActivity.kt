/*
 * Shows a fixed list of three personal-information categories in a vertical recycler view. Tapping
 * a row opens CollectListActivity and passes that row's title and id as extras.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserInfoCollectBinding
import com.torrelia.framwork.base.BasicActivity

class UserInfoCollectActivity : BasicActivity() {
    private lateinit var mBinding: UserInfoCollectBinding
    /**
     * The order here sets the row order, and the click handler reads this list by row position.
     */
    private val userInfoCollectList = arrayListOf(
        UserInfoCollectData(1, "用户身份信息", "为支持您创建账号及登录、验证身份，我们将在您完善账号信息、进行身份验证时，收集使用您的昵称、手机号码、电子邮箱及其他基本信息。"),
        UserInfoCollectData(
            2,
            "用户数据和服务内容信息",
            "为向您提供智能物联网设备使用和管理、消息管理，我们将在您使用相应的产品或服务时，收集您的物联网设备、消息信息。"
        ),
        UserInfoCollectData(
            3,
            "位置信息",
            "为向您提供基于位置的功能服务，我们将在您添加设备时，在获取您的位置授权后，收集您的位置信息，以展示对应地区的设备添加功能。"
        )
    )

    /**
     * The run block ends with Unit so that the expression body matches onCreate's Unit return
     * type.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).run {
        mBinding = UserInfoCollectBinding.inflate(LayoutInflater.from(this@UserInfoCollectActivity))
        setContentView(false, mBinding.root)
        setTitleContent("个人信息收集清单")

        val adapter = UserInfoCollectAdapter(userInfoCollectList)
        mBinding.userInfoCollectRv.layoutManager = LinearLayoutManager(this@UserInfoCollectActivity)
        mBinding.userInfoCollectRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = userInfoCollectList[position]
            startActivity(Intent(this@UserInfoCollectActivity, CollectListActivity::class.java).apply {
                putExtra("title", itemData.title)
                // This sends the entry's id, not the row position, so the third row sends pageId 3
                // and not 2.
                putExtra("pageId", itemData.id)
            })
        }
        Unit
    }
}
