/*
 * Binds one video entry, given as an AIAlbumPicBean, into a grid cell with the same edit-mode
 * checkbox behaviour as the picture cell. bind4 loads the thumbnail from videoDownloadUrl, resets
 * the checkbox and shows it only in edit mode. It then routes taps and check changes to the
 * companion helpers. Outside edit mode a tap becomes a code-1 onAlbumVideoSelected call carrying a
 * new AIAlbumVideoBean plus the original bean. In edit mode a tap toggles the checkbox, and each
 * check change goes to onAlbumPicSelected.
 */
package album

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAiAlbumVideoLayoutBinding
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.LiveImageManager
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.device3.DensityUtils
import ui.album.AlbumItemListener

class AlbumVideoViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var holderView = itemView
    var binding: ItemAiAlbumVideoLayoutBinding =
        ItemAiAlbumVideoLayoutBinding.bind(itemView)
    /**
     * Stays null until setListener runs, so taps and checks before then are dropped.
     */
    private var listener: AlbumItemListener? = null
    private val itemSize =
        (DensityUtils.getScreenWidth(BaseApplication.getInstance()) - DensityUtils.dpToPx(BaseApplication.getInstance(), 106f)) / 9

    fun setListener(listener: AlbumItemListener?) {
        this.listener = listener
    }

    fun bind4(model: AIAlbumPicBean, isEdit: Boolean) {
        binding.root.tag = model.fileId
        ZJLog.d(TAG, "fileId:" + model.fileId + ",picUrl:" + model.picDownloadUrl)

        LiveImageManager.getInstance().loadRoundedImageFromUrl(
            model.videoDownloadUrl,
            binding.aiAlbumVideoImg, RoundedCornersTransformation.CornerType.ALL
        )

        // Cleared before the new check listener is attached, so a recycled cell starts unchecked
        // without reporting the reset for the new model.
        binding.alEditCheckbox.isChecked = false

        if (isEdit) {
            binding.alEditCheckbox.visibility = View.VISIBLE
        } else {
            binding.alEditCheckbox.visibility = View.GONE
        }

        binding.aiAlbumVideoImg.setOnClickListener { onItemClick(isEdit, this@AlbumVideoViewHolder, model, it) }
        binding.alEditCheckbox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onCheckChanged(
                model,
                this@AlbumVideoViewHolder,
                buttonView,
                isChecked
            )
        }
    }

    fun getItemView(): View {
        return holderView
    }

    fun setItemView(view: View) {
        this.holderView = view
    }

    companion object {

        private const val TAG = "AlbumPicHolder"

        private fun onItemClick(
            isEdit: Boolean,
            holder: AlbumVideoViewHolder,
            model: AIAlbumPicBean,
            view: View
        ) {
            // Flipping the box fires the check listener, so in edit mode the selection is reported
            // through onCheckChanged instead of opening the video.
            if (isEdit) {
                holder.binding.alEditCheckbox.isChecked = !holder.binding.alEditCheckbox.isChecked
                ZJLog.d(
                    TAG,
                    "checked:" + holder.binding.alEditCheckbox.isChecked + ",model.fileId:" + model.fileId
                )
                return
            }
            // Builds a fresh video bean holding only the file id and a URL from the picture bean.
            // The listener thus receives the same code-1 shape that the home row's play tap sends.
            val albumVideoBean = AIAlbumVideoBean()
            albumVideoBean.videoFileId = model.fileId
            albumVideoBean.videoDownloadUrl = model.picDownloadUrl
            holder.listener?.onAlbumVideoSelected(1, albumVideoBean, model)
        }

        /**
         * Forwards each check change, including those triggered by onItemClick, with the bean and
         * its new state.
         */
        private fun onCheckChanged(
            model: AIAlbumPicBean,
            holder: AlbumVideoViewHolder,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            ZJLog.d(
                "AlbumVideoViewHolder",
                "checked:" + isChecked + ",model.fileId:" + model.fileId
            )
            holder.listener?.onAlbumPicSelected(model, isChecked)
        }
    }
}
