/*
 * Shows one device's captured face samples in a RecyclerView and loads each thumbnail from the
 * cloud by its face file ID. Two separate selection marks are drawn. Each sample's own isSelected
 * and isEditable flags set its border and select icon. The adapter's selectedSample, set by the
 * last click, highlights the layout whose face ID matches. A click is handled only once
 * setItemClickListener has been called, and it rebinds the whole list so the highlight moves.
 */
package app.face.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.login.R
import java.util.ArrayList
import com.torrelia.face_manage.callback.FaceItemClickListener
import widget.viewholder.ItemViewHolder
import app.device3.DensityUtils

class FaceCaptureAdapter(private var context: Context, private var deviceId: String) :
    RecyclerView.Adapter<FaceCaptureAdapter.FaceSampleViewHolder>() {
    /**
     * Null until setSamples is called, and the list shows no rows until then.
     */
    private var samples: ArrayList<FaceSampleModel>? = null
    private var itemClickListener: FaceItemClickListener<FaceSampleModel>? = null
    private var aiInstance: IZJViewerAI? = ZJViewerSdk.getInstance().newAIInstance(deviceId)
    /**
     * Last clicked sample; setSamples does not clear it, and it is matched by face ID, so a new
     * list containing the same face keeps the highlight.
     */
    private var selectedSample: FaceSampleModel? = null

    override fun onBindViewHolder(viewHoler: FaceSampleViewHolder, position: Int) {
        val sample = samples?.get(position) ?: return
        // The select icon is visible only for editable samples, though its image is still chosen
        // below in both cases.
        viewHoler.selectIcon.visibility = if (sample.isEditable) View.VISIBLE else View.GONE
        if (sample.isSelected) {
            viewHoler.faceImage.setBackgroundResource(R.drawable.blue_border)
            viewHoler.selectIcon.setImageResource(com.hm.base.R.drawable.select_round)
        } else {
            viewHoler.faceImage.setBackgroundResource(com.hm.base.R.color.care_bg_color)
            viewHoler.selectIcon.setImageResource(R.mipmap.unselect_round)
        }
        DensityUtils.applyScale(context, 1.0f)
        // Only the row whose face ID equals the last clicked sample's gets the highlight
        // background.
        if (selectedSample != null) {
            val faceID = selectedSample?.faceSample?.getFaceID()
            if (faceID == sample.faceSample.getFaceID()) {
                viewHoler.faceLayout.setBackgroundResource(R.drawable.face_select_bg)
            } else {
                viewHoler.faceLayout.background = null
                // Rows are recycled, so a row highlighted earlier may still carry that
                // background's padding; clearing both the background and the padding undoes it.
                viewHoler.faceLayout.setPadding(0, 0, 0, 0)
            }
        } else {
            viewHoler.faceLayout.background = null
            viewHoler.faceLayout.setPadding(0, 0, 0, 0)
        }
        // Without a listener a click does nothing and selectedSample is unchanged; the position
        // passed on is the one captured at this bind.
        viewHoler.itemView.setOnClickListener { v ->
            val listener = itemClickListener
            if (listener != null) {
                selectedSample = sample
                listener.onItemClick(sample, position)
                // Rebinds every row so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged()
            }
        }

        // The background color resource also serves as the placeholder while the image loads.
        GlideImageManager.getInstance().requestCloudFaceImage(context, deviceId,
            sample.faceSample.getFaceFileID(), viewHoler.faceImage, com.hm.base.R.color.care_bg_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceSampleViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(com.sqcom.shangqing.R.layout.face_capture_item, parent, false)
        return FaceSampleViewHolder(itemView)
    }

    override fun getItemCount() = if (samples == null) 0 else samples!!.size

    fun setSamples(samples: java.util.ArrayList<FaceSampleModel>) {
        this.samples = samples
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: FaceItemClickListener<FaceSampleModel>) {
        this.itemClickListener = itemClickListener
    }

    class FaceSampleViewHolder constructor(itemView: View) : ItemViewHolder(itemView) {
        var faceImage: ImageView = itemView.findViewById(com.sqcom.shangqing.R.id.face_iv)
        var selectIcon: ImageView = itemView.findViewById(com.hm.base.R.id.select_icon)
        var faceLayout: View = itemView.findViewById(com.sqcom.shangqing.R.id.face_layout)
    }
}
