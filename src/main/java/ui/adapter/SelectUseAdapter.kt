/*
 * Shows usage choices as icon-and-name tiles, tracks one selected entry, and lets the user add
 * named custom entries inline. setData replaces the contents. onBindViewHolder loads each icon
 * with Glide, resets the tile to its name view, and highlights the entry whose isSelect flag is
 * set. selectUse and the isSelect flags on the models are shared state that both binding and
 * tapping update. Two callbacks report out: one fires from the close button on custom tiles, the
 * other when a selection is made or first found during binding.
 */
package ui.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import com.torrelia.framwork.network.model.UseModel
import com.torrelia.hubiotmodule.R
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import java.util.UUID

class SelectUseAdapter : RecyclerView.Adapter<SelectUseAdapter.UseViewHolder>() {
    /**
     * Public and mutable. Callers that change it directly must notify the adapter themselves,
     * unlike with setData.
     */
    val uses: MutableList<UseModel> = mutableListOf()

    //选择器
    var selectUse: UseModel? = null

    /**
     * Fired by a custom tile's close button with that tile's model. This adapter does not remove
     * the item itself.
     */
    private var selectCallback: IResultValueCallback<UseModel>? = null
    /**
     * Fired with the newly chosen model on every tap selection. During binding, it fires only when
     * a selected model is found while selectUse is still null.
     */
    private var defaultSelectCallback: IResultValueCallback<UseModel>? = null


    override fun onBindViewHolder(holder: SelectUseAdapter.UseViewHolder, position: Int) {
        val useModel = uses[position]
        // Icons are fetched at full source size and cached on disk. Missing or failed loads fall
        // back to the custom-use drawable.
        Glide.with(BaseApplication.getInstance())
            .load(useModel.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.use_custom_img)
            .error(R.drawable.use_custom_img)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(holder.iconView)
        holder.nameView.text = useModel.name
        // Resetting visibility undoes the edit mode a recycled row may have been left in after a
        // tap on the special entry.
        holder.iconView.visibility = View.VISIBLE
        holder.nameView.visibility = View.VISIBLE
        holder.customInputView.visibility = View.GONE
        // Binding can set selectUse, so the first selected model that is bound becomes the current
        // choice. If several models carry isSelect, the last one bound wins, and the default
        // callback fires only for the first.
        if (useModel.isSelect) {
            if (selectUse == null) {
                defaultSelectCallback?.onResult(useModel)
            }
            selectUse = useModel
            holder.itemLayout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.round_f8f8f8_bg)
        }
        // Only custom entries show the close button.
        if (useModel.isCustom) {
            holder.closeButton.visibility = View.VISIBLE
        } else {
            holder.closeButton.visibility = View.GONE
        }
        holder.closeButton.setOnClickListener { view: View ->
            selectCallback?.onResult(useModel)
        }
        holder.itemView.setOnClickListener { view: View ->
            if (!useModel.isCustom && useModel.uuid == "2000") {
                holder.itemLayout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
                holder.iconView.visibility = View.GONE
                holder.nameView.visibility = View.GONE
                holder.customInputView.visibility = View.VISIBLE
                holder.customInputView.requestFocus()
                holder.customInputView.setOnEditorActionListener(object :
                    android.widget.TextView.OnEditorActionListener {
                    override fun onEditorAction(
                        view: android.widget.TextView?, actionId: Int, event: KeyEvent?
                    ): Boolean {
                        var consumed = false
                        // Only a delivered Enter key event ends editing. Other editor actions
                        // return false and leave the field open.
                        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                            holder.iconView.visibility = View.VISIBLE
                            holder.nameView.visibility = View.VISIBLE
                            holder.customInputView.visibility = View.GONE
                            // Input is trimmed, so blank text adds nothing but still restores the
                            // tile.
                            var customName: String = view!!.text.toString().trim()
                            consumed = true
                            if (!TextUtils.isEmpty(customName)) {
                                // The new model gets a random uuid, takes package_id from the tile
                                // that opened it, and is saved before it is added to the list.
                                val model = UseModel()
                                model.uuid = UUID.randomUUID().toString()
                                model.name = customName
                                model.isCustom = true
                                model.package_id = useModel.package_id
                                model.save()

                                // Inserted before the last position, so the entry at the end keeps
                                // its place. For example, with 4 items the new one lands at index
                                // 3 and the former last item moves to index 4. The new entry is
                                // not selected.
                                uses.add(uses.size - 1, model)
                            }
                            notifyDataSetChanged()
                        }
                        return consumed
                    }
                })
            } else {
                // The previous selection's flag is cleared first, so at most one model keeps
                // isSelect after the redraw.
                selectUse?.isSelect = false
                defaultSelectCallback?.onResult(useModel)
                useModel.isSelect = true
                selectUse = useModel
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectUseAdapter.UseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.select_use_item_layout, parent, false)
        return UseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return uses.size
    }

    fun setSelectCallback(callback: IResultValueCallback<UseModel>) {
        selectCallback = callback
    }

    fun setDefaultSelectCallback(callback: IResultValueCallback<UseModel>) {
        defaultSelectCallback = callback
    }

    /**
     * Copies the given entries and redraws. selectUse is left as it was.
     */
    fun setData(dataList: MutableList<UseModel>) {
        uses.clear()
        uses.addAll(dataList)
        notifyDataSetChanged()
    }

    class UseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView = itemView.findViewById<AppCompatImageView>(R.id.use_item_img_iv)
        var nameView = itemView.findViewById<AppCompatTextView>(R.id.use_name_tv)
        var customInputView = itemView.findViewById<AppCompatEditText>(R.id.custom_input_name_et)
        var closeButton = itemView.findViewById<ImageButton>(R.id.imageButtonClose)
        var itemLayout = itemView.findViewById<View>(R.id.item_layout)
    }
}
