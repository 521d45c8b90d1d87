/*
 * Shows the multi-screen groups as a list and routes each user action to another screen or to the
 * ViewModel. onCreate builds the binding and ViewModel, then runs initView, initListener and
 * initObserver in that order, so the adapter exists before any state arrives. The list and its
 * empty placeholder are driven only by the multiScreenDeviceList state.
 */
package com.torrelia.care.viewer.main.multiScreen

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiScreenGroupBinding
import app.util3.ActivityLifecycleHelper
import app.util3.MediaShareUtils
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.grouping.data.bean.VideoStateBean
import com.torrelia.grouping.ui.MoreScreenGroupActivity

/**
 * 多屏列表界面
 */
class MultiScreenActivity : BaseActivity() {

    private lateinit var mBinding: MultiScreenGroupBinding
    private lateinit var mAdapter: MultiScreenAdapter

    private lateinit var mViewModel: MultiScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.setup(this)
        ActivityLifecycleHelper.setStatusBarColor(this, R.color.color_F5F5F5)
        mBinding = MultiScreenGroupBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this).get(
            MultiScreenViewModel::class.java
        )
        // Registering the ViewModel as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(mViewModel)
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        ActivityLifecycleHelper.attach(this).start()
        // This second call runs after the one in onCreate, so the transparent color is the one
        // left in effect.
        ActivityLifecycleHelper.setStatusBarColor(this, R.color.color_trans)
        // Because the status bar is transparent, the title is pushed down by the status bar height
        // so it does not sit under it.
        mBinding.titleView.setLayoutParams(
            (mBinding.titleView.getLayoutParams() as ViewGroup.MarginLayoutParams).apply {
                topMargin = MediaShareUtils.getStatusBarHeight(BaseApplication.getInstance())
            })
        mAdapter = MultiScreenAdapter(this, object : MultiScreenAdapter.ItemActionListener {
            override fun onEditGroup(position: Int, videoStateBean: VideoStateBean) {
                val intent = Intent(
                    this@MultiScreenActivity,
                    MoreScreenGroupActivity::class.java
                )
                intent.putExtra("uuid", videoStateBean.uuid)
                intent.putExtra("groupName", videoStateBean.groupName)
                // Unlike the add button, edit passes the group's uuid and groupName and launches
                // with request code 1801.
                startActivityForResult(intent, 1801)
            }

            override fun onDeleteGroup(position: Int, videoStateBean: VideoStateBean) {
                val view = LayoutInflater.from(this@MultiScreenActivity)
                    .inflate(R.layout.delete_group_prompt, null)
                // 创建自定义样式的Dialog
                val dialog = AlertDialog.Builder(this@MultiScreenActivity, R.style.dialogNoBg)
                    .create()
                val cancelBtn = view.findViewById<View>(R.id.delete_group_cancel)
                cancelBtn.setOnClickListener { dialog.dismiss() }
                val deleteBtn = view.findViewById<View>(R.id.delete_group)
                deleteBtn.setOnClickListener {
                    // Deleting only asks the ViewModel; the adapter changes only when the state
                    // observer delivers a new list.
                    mViewModel.deleteDeviceGroup(videoStateBean.uuid)
                    dialog?.dismiss()
                }
                dialog.show()
                // Content and width are applied after show() so they replace the dialog's own
                // layout rather than being replaced by it.
                dialog.window!!.apply {
                    setContentView(view)
                    val params = this.attributes
                    // Width is three quarters of mDisplayWidth, e.g. 1080 px gives 810 px; integer
                    // division drops any remainder.
                    params.width = 3 * mDisplayWidth / 4
                    attributes = params
                }
            }

        })
        mBinding.multiScreenRV.layoutManager = LinearLayoutManager(this)
        mBinding.multiScreenRV.adapter = mAdapter
        // Reads the clicked item from the adapter's current data and opens its live view with the
        // same uuid and groupName extras.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].apply {
                val intent = Intent(this@MultiScreenActivity, GroupLiveVideoActivity1::class.java)
                intent.putExtra("uuid", uuid)
                intent.putExtra("groupName", groupName)
                startActivity(intent)
            }
        }
    }

    private fun initListener() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        mBinding.newAddBtn.setOnClickListener {
            // Creating a group starts MoreScreenGroupActivity with no extras and not for result.
            val intent = Intent(this, MoreScreenGroupActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initObserver() {
        mViewModel.observeStateOn(this, MultiScreenState::multiScreenDeviceList) {
            if (it.isNotEmpty()) {
                mBinding.noMultiScreenGroup.visibility = View.GONE
                mBinding.multiScreenRV.visibility = View.VISIBLE
                // setNewInstance replaces the adapter's data with this list.
                mAdapter.setNewInstance(it)
            } else {
                mBinding.noMultiScreenGroup.visibility = View.VISIBLE
                // On an empty list the adapter keeps its previous data; it is only hidden.
                mBinding.multiScreenRV.visibility = View.GONE
            }
        }
    }
}
