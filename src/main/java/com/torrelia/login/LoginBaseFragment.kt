/*
 * Base fragment for the login screens, holding shared state: a lazily built progress dialog, a
 * main-thread handler, a lifecycle-driven visibility flag and a host-supplied URI. Navigation uses
 * the FragmentManager captured in onActivityCreated, so both replace methods do nothing before
 * that callback. Each replacement is pushed on the back stack that popBackStack unwinds.
 */
package com.torrelia.login

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class LoginBaseFragment : Fragment() {
    @JvmField
    var intentData: Uri? = null

    @JvmField
    var dialog: ProgressDialog? = null

    @JvmField
    var mManager: FragmentManager? = null

    @JvmField
    var mTransaction: FragmentTransaction? = null

    @JvmField
    var isCurrentVisible = false

    /**
     * Defaults to the main looper; setHandler can swap it.
     */
    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 显示加载框dialog
     */
    fun showProgressDialog() {
        // Built once and reused, so later calls only reset the message and show it again.
        if (dialog == null) {
            dialog = ProgressDialog(context)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        // Showing is skipped while the host activity is finishing.
        val performancechecking = activity?.isFinishing
        dialog?.setMessage(getString(R.string.loading_label))
        if (!performancechecking!!) dialog?.show()
    }

    fun setCurrentVisible(currentVisible: Boolean) {
        isCurrentVisible = currentVisible
    }

    fun setIntentData(intentData: Uri?) {
        this.intentData = intentData
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun updateIntentData(data: Uri?) {
        intentData = data
    }

    /**
     * 回到桌面，部分机型启动华为省电模式桌面
     */
    fun startLauncher() {
        val brandModel = Build.MODEL
        // When Build.MODEL contains either substring, an explicit launcher component is started in
        // a new task; any other model uses the generic home intent.
        if (brandModel.contains("华为 WAS")
            || brandModel.contains("SM N9500")
        ) {
            val intent = Intent("com.huawei.android.launcher")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val cn = ComponentName(
                "com.huawei.android.launcher",
                "com.huawei.android.launcher.powersavemode.PowerSaveModeLauncher"
            )
            intent.component = cn
            startActivity(intent)
        } else {
            val launcherIntent = Intent(Intent.ACTION_MAIN)
            launcherIntent.addCategory(Intent.CATEGORY_HOME)
            startActivity(launcherIntent)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs mManager is null, and the replace methods pass silently through their
        // safe calls.
        mManager = fragmentManager
    }

    override fun onPause() {
        super.onPause()
        // The flag is false from onPause until the next onStart, so a resume without a stop leaves
        // it false.
        isCurrentVisible = false
    }

    override fun onStart() {
        super.onStart()
        isCurrentVisible = true
    }

    /**
     * 切换到下一个Fragment并加入回退栈
     *
     * @param id       帧布局id
     * @param fragment 下一个切换的fragment
     */
    fun replaceFragment(id: Int, fragment: Fragment) {
        mTransaction = mManager?.beginTransaction()
        mTransaction?.replace(id, fragment)
        mTransaction?.addToBackStack(null)
        // The commit still goes through after state is saved, but the change can then be lost on
        // restore.
        mTransaction?.commitAllowingStateLoss()
    }

    /**
     * 切换到下一个Fragment并加入回退栈
     *
     * @param id       帧布局id
     * @param fragment 下一个切换的fragment
     * @param name     回退栈名称
     */
    fun replaceFragmentNamed(
        id: Int,
        fragment: Fragment,
        name: String
    ) {
        mTransaction = mManager?.beginTransaction()
        mTransaction?.addToBackStack(name)
        mTransaction?.replace(id, fragment)
        mTransaction?.commitAllowingStateLoss()
    }

    /**
     * 隐藏dialog
     */
    fun dismissDialog() {
        val performancechecking = activity?.isFinishing
        // Dismisses only when a dialog exists, is showing and the activity is not finishing.
        if (dialog != null) if (dialog!!.isShowing) if (!performancechecking!!) dialog?.dismiss()
    }

    fun getHandler(): Handler {
        return handler
    }

    fun getIntentData(): Uri? {
        return intentData
    }

    fun isCurrentVisible(): Boolean {
        return isCurrentVisible
    }

    /**
     * 返回上一级界面
     */
    fun popBackStack() {
        val fragmentManager = fragmentManager
        fragmentManager?.popBackStack()
    }
}
