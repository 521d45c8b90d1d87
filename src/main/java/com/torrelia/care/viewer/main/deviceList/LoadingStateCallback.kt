/*
 * Shows or hides the ad container in response to the ad loader's callbacks.
 */
package com.torrelia.care.viewer.main.deviceList

import android.view.View
import app.ui.binding.AdvertisingTwoLayoutBinding
import u5.LocalSoundAction

/**
 * 加载状态回调类
 * 1. 实现 LocalSoundAction 接口，处理广告布局的显示和隐藏。
 * 2. onStart、onError为空方法
 * 3. onHide 方法中移除所有广告视图并隐藏广告布局。
 * 4. onShow 方法中显示广告布局。
 */
class LoadingStateCallback(
    private val binding: AdvertisingTwoLayoutBinding) : LocalSoundAction {
    override fun onStart(){}

    override fun onHide() {
        // Hiding also removes the container's children, and onShow only makes it visible again
        // without restoring them.
        binding.adLayout.removeAllViews()
        binding.adLayout.visibility = View.GONE
    }

    override fun onShow() {
        binding.adLayout.visibility= View.VISIBLE
    }

    override fun onError(errorMsg: String){}

}
