/*
 * Binds light scene tiles through BaseQuickAdapter's convert. Each item is drawn either as an add
 * tile or as a named scene tile whose background, edit icon and text color follow its isSelected
 * flag. The editable flag is fixed at construction and only decides whether the edit icon may
 * appear.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlItemData

class LightControlAdapter(val editable: Boolean) :
    BaseQuickAdapter<LightControlItemData, BaseViewHolder>(R.layout.light_scene_item_layout) {
    override fun convert(holder: BaseViewHolder, item: LightControlItemData) {
        val nameTv = holder.getView<TextView>(R.id.lightSceneNameTv)
        val editIv = holder.getView<ImageView>(R.id.lightSceneEditIv)
        val addIv = holder.getView<ImageView>(R.id.lightSceneAddIv)
        val adapterPosition = holder.absoluteAdapterPosition
        // Add tiles always use the unselected background and show only the add icon, whatever
        // isSelected holds.
        if (item.isAddBtn) {
            holder.itemView.setBackgroundResource(R.drawable.light_scene_unselected_bg)
            addIv.visibility = View.VISIBLE
            editIv.visibility = View.GONE
            nameTv.visibility = View.GONE
        } else {
            addIv.visibility = View.GONE
            nameTv.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(
                if (item.isSelected)
                    R.drawable.light_scene_selected_bg
                else
                    R.drawable.light_scene_unselected_bg
            )
            // The edit icon shows only on a selected tile, and only when editable is false.
            editIv.visibility =
                if (item.isSelected && !editable)
                    View.VISIBLE
                else
                    View.GONE
            // Selected scene names use color_30A4FF; all others use color_666666.
            nameTv.setTextColor(
                if (item.isSelected)
                    context.resources.getColor(R.color.color_30A4FF)
                else
                    context.resources.getColor(R.color.color_666666)
            )
            nameTv.text = item.name
        }
    }
}
