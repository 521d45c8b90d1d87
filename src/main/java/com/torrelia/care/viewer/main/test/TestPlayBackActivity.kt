/*
 * Hosts PlayBackFragment2 full screen in a FrameLayout built in code, whose generated id gives the
 * transaction a container. The fragment is added only on a fresh start, because after recreation
 * the FragmentManager restores it.
 */
package com.torrelia.care.viewer.main.test

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.playback.ui.PlayBackFragment2
import com.torrelia.care.viewer.main.base.BaseActivity

/**
 * 回放测试页：整页显示固定测试设备的回放（PlayBackFragment2）。
 */
class TestPlayBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, PlayBackFragment2()).commit()
        }
    }
}
