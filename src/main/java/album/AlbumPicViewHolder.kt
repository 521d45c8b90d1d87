/*
 * Binds one picture into a grid cell that can switch into a selection mode. The owner calls
 * setItemSize, then calls bind3 for each item with the current edit flag. bind3 sizes and loads
 * the image, resets the checkbox, shows it only in edit mode, and routes taps and check changes to
 * the companion helpers. Outside edit mode a tap reports code 2 with the picture. In edit mode a
 * tap toggles the checkbox, and every check change goes to onAlbumPicSelected.
 */
package album

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.AiAlbumPicItemBinding
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.torrelia.framwork.manager.LiveImageManager
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ui.album.AlbumItemListener

class AlbumPicViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var holderView = itemView
    var binding: AiAlbumPicItemBinding = AiAlbumPicItemBinding.bind(itemView)
    private var listener: AlbumItemListener? = null
    /**
     * Stays at 10 px by 10 px until setItemSize runs. bind3 applies whatever is stored when it
     * runs, so a later setItemSize only affects the next bind.
     */
    private var itemWidth = 10
    private var itemHeight = 10

    fun setListener(listener: AlbumItemListener?) {
        this.listener = listener
    }

    /**
     * Same effect as setListener; either call replaces the single stored listener.
     */
    fun setCallback(callback: AlbumItemListener?) {
        this.listener = callback
    }

    fun bind3(model: AIAlbumPicBean, isEdit: Boolean) {
        ZJLog.d(TAG + "====", "fileId:" + model.fileId)
        binding.root.tag = model.fileId
        var layoutParams = binding.aiAlbumPicImg.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        binding.aiAlbumPicImg.layoutParams = layoutParams
        ZJLog.d(TAG, "picUrl:" + model.picDownloadUrl)
        LiveImageManager.getInstance().loadRoundedImageFromUrl(
            model.picDownloadUrl, binding.aiAlbumPicImg, RoundedCornersTransformation.CornerType.ALL)
        // The box is reset before the new check listener is attached. A recycled cell therefore
        // starts unchecked, and the reset is not reported for the new model.
        binding.alEditCheckbox.isChecked = false
        if (isEdit) {
            binding.alEditCheckbox.visibility = View.VISIBLE
        } else {
            binding.alEditCheckbox.visibility = View.GONE
        }
        binding.aiAlbumPicImg.setOnClickListener { onItemClick(isEdit, this@AlbumPicViewHolder, model, it) }
        binding.alEditCheckbox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onCheckChanged(
                model,
                this@AlbumPicViewHolder,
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

    fun setItemSize(width: Int, height: Int) {
        itemWidth = width
        itemHeight = height
    }
    companion object {

        private const val TAG = "AlbumPicHolder"

        /**
         * In edit mode the tap only flips the checkbox. That change fires the check listener, so
         * the selection is reported once through onCheckChanged and not as code 2.
         */
        private fun onItemClick(
            isEdit: Boolean,
            holder: AlbumPicViewHolder,
            model: AIAlbumPicBean,
            view: View
        ) {
            if (isEdit) {
                holder.binding.alEditCheckbox.isChecked = !holder.binding.alEditCheckbox.isChecked
                ZJLog.d(
                    TAG,
                    "checked:" + holder.binding.alEditCheckbox.isChecked + ",model.fileId:" + model.fileId
                )
                return
            }
            holder.listener?.onAlbumVideoSelected(2, null, model)
        }

        /**
         * Forwards every check change, including those made by onItemClick, with the bean and its
         * new state.
         */
        private fun onCheckChanged(
            model: AIAlbumPicBean,
            holder: AlbumPicViewHolder,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            ZJLog.d(
                TAG,
                "checked:" + isChecked + ",model.fileId:" + model.fileId
            )
            holder.listener?.onAlbumPicSelected(model, isChecked)
        }
    }
}
