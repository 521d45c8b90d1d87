/*
 * Shows a camera view with a text label that starts or stops its preview on each tap. onCreate
 * sets up the front camera with H264 encoding, then wires the label, whose state is kept in
 * cameraOpenFlag; onDestroy releases the camera view.
 */
package com.torrelia.care.viewer.main.test

import android.os.Bundle
import android.widget.TextView
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView
import com.evlevio.smarthome.viewer.ui.cameraview.utils.CameraUtils
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity

class TestCameraActivity : BaseActivity() {
    private lateinit var cameraView: CameraView
    private lateinit var cameraFlag: TextView
    /**
     * Starts false, so the first tap starts the preview.
     */
    private var cameraOpenFlag: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_camera_act)
        cameraView = findViewById(R.id.cameraView)
        cameraFlag = findViewById(R.id.cameraFlag)
        cameraView.initData("", CameraUtils.getFrontCameraId(), false, 240, 320, VideoEncTypeEnum.H264)
        cameraFlag.setOnClickListener {
            // Flipped before the branch, so the branch acts on the new state.
            cameraOpenFlag = !cameraOpenFlag
            if (cameraOpenFlag) {
                cameraView.startPreView()
                // The label then offers the opposite action.
                cameraFlag.text="停止预览"
            } else {
                cameraView.stopPreView()
                cameraFlag.text="开始预览"
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        cameraView.onDestroy()
    }
}
