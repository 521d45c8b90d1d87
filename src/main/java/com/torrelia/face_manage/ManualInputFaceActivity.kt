/*
 * Runs a hand-made face enrolment. onCreate builds one FaceUploader from the Intent extras and
 * wires the buttons. The shutter and the album pick both pass a Bitmap to upload, and the uploader
 * reports back through onFaceAdded. That callback puts a rename fragment over the content area,
 * and the fragment's result sets RESULT_OK. The uploader is built once per activity and shared by
 * both capture paths, so it must exist before any listener can fire.
 */
package com.torrelia.face_manage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Window
import app.binding.ManualInputFaceBinding
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.fragment.FaceReNameFragment
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.FaceUploader

/**
 * Adds a face by hand: a photo taken through the round camera finder, or one picked from the
 * album, is uploaded to the cloud and saved on the device. Type 0 ("intent_add_face_type") makes a
 * new face label in the default AI group and then asks for its name; type 1 adds the photo to the
 * existing label "intent_face_labelid" and returns RESULT_OK.
 */
class ManualInputFaceActivity : BaseActivity(), FaceUploader.FaceActionListener {

    private lateinit var binding: ManualInputFaceBinding
    private lateinit var uploader: FaceUploader
    private var frontCamera = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is added, which is why this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ManualInputFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is missing, the mode falls back to FaceUploader.MODE_DEFAULT.
        val addType = intent.getIntExtra("intent_add_face_type", FaceUploader.MODE_DEFAULT)
        // In result mode the uploader takes the existing label id in place of a face name.
        uploader = FaceUploader(
            this,
            intent.getStringExtra("deviceId"),
            intent.getStringExtra("intent_default_ai_group"),
            addType,
            intent.getStringExtra("intent_face_labelid"),
            this,
            null
        )

        binding.backLayout.setOnClickListener { finish() }
        binding.cancelTv.setOnClickListener { finish() }
        binding.reverseIv.setOnClickListener {
            // Each tap flips between the front and back lens and restarts the preview on the other
            // camera, with no completion callback.
            frontCamera = !frontCamera
            binding.circleCameraPreview.restartWithCallback(frontCamera, null)
        }
        binding.takePictureBtn.setOnClickListener {
            // The finder shows the picture already turned upright, so it is uploaded as it is.
            upload(binding.circleCameraPreview.bitmap)
        }
        binding.albumAddLayout.albumAddBtn.setOnClickListener {
            val pick = Intent(Intent.ACTION_PICK)
            pick.type = "image/*"
            // The chosen image comes back to onActivityResult under REQUEST_ALBUM.
            startActivityForResult(pick, REQUEST_ALBUM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, other request codes and results without a data URI are dropped with no
        // message to the user.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || uri == null) {
            return
        }
        // openInputStream can return null, and decodeStream returns null for data that is not an
        // image; in both cases upload gets null and does nothing. use closes the stream even if
        // decoding throws.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        upload(bitmap)
    }

    private fun upload(bitmap: Bitmap?) {
        // Guards both capture paths, so a preview with no frame yet or an unreadable album file
        // sends nothing.
        if (bitmap == null) {
            return
        }
        uploader.setBitmap(bitmap)
        uploader.startFaceUpload(true)
    }

    /** A new label was made for the picture: its name is asked for next. */
    override fun onFaceAdded(imageUri: String, labelId: String) {
        // The bean carries the new label id, the uploader's group and the uploaded image
        // reference, so the rename page can show the face and save it.
        val bean = FaceLabelBean()
        bean.faceLabelID = labelId
        bean.aiGroupId = uploader.groupId
        bean.faceLabelFileId = imageUri
        val fragment = FaceReNameFragment()
        // Wrapped as not selected, with a select time of 0.
        fragment.setModel(FaceLabelModel(bean, false, 0L))
        val args = Bundle()
        // FaceReNameFragment reads this key to know which page opened it.
        args.putString("StartPageName", "add_face")
        fragment.arguments = args
        fragment.setDatasCallback(object : DatasCallBack<String> {
            override fun onData(t: String) {
                // Only the result is set and the activity stays open, so the user leaves it
                // themselves.
                setResult(RESULT_OK)
            }
        })
        // commitAllowingStateLoss lets the swap go through even when the upload callback arrives
        // after the activity saved its state; the fragment is then not restored.
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Used only to recognise the album pick in onActivityResult.
         */
        private const val REQUEST_ALBUM = 1001
    }
}
