/*
 * Lists a device's face labels in a RecyclerView with each label's name and avatar, and marks
 * selected labels with a border and a round select icon. The avatar comes from bitmapCache when it
 * holds an entry for the label's file ID. Otherwise it comes from the cloud image loader, or is
 * the user_icon drawable when the label has no file ID. Clicks go to a listener that must be set
 * before the first click.
 */
package app.face.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.care.viewer.R
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.view.RoundImageView
import com.torrelia.face_manage.callback.FaceItemClickListener

class FaceManagerAdapter(private var context: Context?, private var deviceId: String, private var labels: List<FaceLabelModel>?) :
    RecyclerView.Adapter<FaceManagerAdapter.LabelViewHolder>() {
    private var bitmapCache = HashMap<String, Bitmap>()
    /**
     * lateinit: a click before setItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: FaceItemClickListener<FaceLabelModel>

    private var aiInstance: IZJViewerAI? = ZJViewerSdk.getInstance().newAIInstance(deviceId)

    /**
     * Resources.getDrawable with a theme argument, used in the last image branch, needs API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(viewHolder: LabelViewHolder, position: Int) {
        // labels is non-null whenever rows exist, because getItemCount returns 0 for null.
        val label = labels!![position]
        // Selected labels get a border of width 1 on the round avatar, and other labels none.
        viewHolder.getAvatar().setBorderWidth(if (label.isSelected) 1 else 0)
        viewHolder.getSelectRound().visibility = if (label.isSelected) View.VISIBLE else View.GONE
        viewHolder.getNameText().text = label.faceLabelBean.getFaceLabelName()
        // The label is looked up again at click time in the current list, using the position
        // captured at this bind.
        viewHolder.itemView.setOnClickListener { labels?.let { itemClickListener.onItemClick(it[position], position) } }

        //先从缓存中查找
        val cached = bitmapCache[label.faceLabelBean.getFaceLabelFileId()]
        if (cached != null) {
            viewHolder.getAvatar().setImageBitmap(cached)
        } else if (!TextUtils.isEmpty(label.faceLabelBean.getFaceLabelFileId())) {
            // user_icon is shown as the placeholder while the cloud image loads.
            GlideImageManager.getInstance().requestCloudFaceImage(context, deviceId, label.faceLabelBean.getFaceLabelFileId(), viewHolder.getAvatar(), R.drawable.user_icon)
        } else {
            viewHolder.getAvatar().setImageDrawable(context?.resources?.getDrawable(R.drawable.user_icon, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(com.sqcom.shangqing.R.layout.face_manage_item, parent, false)
        return LabelViewHolder(itemView)
    }

    override fun getItemCount() = labels?.size ?: 0

    fun setItemClickListener(itemClickListener: FaceItemClickListener<FaceLabelModel>) {
        this.itemClickListener = itemClickListener
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: RoundImageView = itemView.findViewById(com.sqcom.shangqing.R.id.profile_photo_iv)
        private val nameText: TextView = itemView.findViewById(com.sqcom.shangqing.R.id.photo_name)
        private val selectRound: ImageView = itemView.findViewById(com.sqcom.shangqing.R.id.select_round_iv)

        fun getNameText(): TextView = nameText

        fun getAvatar(): RoundImageView = avatar

        fun getSelectRound(): ImageView = selectRound
    }
}
