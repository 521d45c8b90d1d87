/*
 * Hosts FaceManagerFragment in content_layout and passes it the "deviceId" extra as an argument.
 * On recreation it takes the fragment the manager restored instead of adding a second one. It also
 * lets callers request the camera permission, and it sends key presses to the fragment back stack
 * while that stack has entries.
 */
package com.torrelia.face_manage

import android.os.Bundle
import android.view.KeyEvent
import android.Manifest
import android.view.Window
import com.hm.base.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.face_manage.fragment.FaceManagerFragment
import permission.PermissionCallback
import app.track.PageTrack

@PageTrack
class FaceManagerActivity:BaseActivity() {
    /**
     * This stays null until onCreate either finds the restored fragment or creates a new one.
     */
    private var faceManagerFragment:FaceManagerFragment?=null

    fun applyCameraPermission(callback: PermissionCallback){
        requestPermission(
            Manifest.permission.CAMERA,
            "${getString(R.string.permission_camera)}"
        ) {
            // onGranted is called only from the lambda passed to requestPermission, and nothing
            // here reports a denial to the callback.
            callback.onGranted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //activity 无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // activity 布局
        this.setContentView(true, com.sqcom.shangqing.R.layout.face_manager_layout)
        if (savedInstanceState != null) {
            // as? yields null if the view holds no FaceManagerFragment. The early return skips the
            // transaction, because the saved state already brings the fragment back.
            faceManagerFragment = supportFragmentManager.findFragmentById(com.torrelia.login.R.id.content_layout) as? FaceManagerFragment
            return
        }
        var transaction = supportFragmentManager.beginTransaction()
        faceManagerFragment = FaceManagerFragment()
        var bundle = Bundle()
        // A missing extra stores a null deviceId in the arguments.
        bundle.putString("deviceId",intent.getStringExtra("deviceId"))
        faceManagerFragment?.arguments = bundle
        transaction.add(com.torrelia.login.R.id.content_layout,faceManagerFragment!!)
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var onKeyDown = false
        // Any key, not only back, pops one entry and returns false while the stack is non-empty.
        // For example, with 2 entries a key press leaves 1, and with 0 the base handling runs.
        if(supportFragmentManager.backStackEntryCount==0){
            onKeyDown = super.onKeyDown(keyCode, event)
        }else{
            supportFragmentManager.popBackStack()
        }
        //按键退出操作
        return onKeyDown
    }
}
