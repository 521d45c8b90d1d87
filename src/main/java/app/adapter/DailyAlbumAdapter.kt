/*
 * Shows a daily album grid of pictures, videos and a no-more footer, choosing each row's layout
 * from the item's uiType. setData, addItem and addItems redraw, while addHeaderItem and
 * removeItems only change the list. Edit mode is one shared flag passed to every bind. The
 * listener is handed to holders when they are created, so setListener must come before rows are
 * built. Picture holders also get a size computed once from the screen width.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.constant.AlbumUiType
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import com.sqcom.shangqing.R
import app.device3.DensityUtils
import album.AlbumPicViewHolder
import album.AlbumVideoViewHolder
import album.ItemViewHolder
import ui.album.AlbumItemListener

/**
 * @Description:  每日相册适配器
 */
class DailyAlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var editMode = false
    private var listener: AlbumItemListener? = null
    private var items: MutableList<AIAlbumPicBean> = mutableListOf()
    /**
     * Worked: on a 1080 px screen where 18 dp is 54 px, the width is 1080 / 3 - 54 = 306 px.
     */
    private var itemWidth = (DensityUtils.getScreenWidth(BaseApplication.getInstance())
            / 3) - DensityUtils.dpToPx(BaseApplication.getInstance(), 18f)
    /**
     * Integer math: 306 * 31 = 9486, and 9486 / 55 = 172 px.
     */
    private var itemHeight = itemWidth * 31 / 55

    fun setEditMode(editable: Boolean) {
        this.editMode = editable
        notifyDataSetChanged()
    }

    fun addItem(item: AIAlbumPicBean) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun addItems(items: MutableList<AIAlbumPicBean>) {
        if (items.size > 0) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Does not notify, so the row appears only after a later call that does.
     */
    fun addHeaderItem(headItem: AIAlbumPicBean) {
        items.add(headItem)
    }

    fun setListener(listener: AlbumItemListener) {
        this.listener = listener
    }

    /**
     * Replaces the list with a filtered copy and does not notify. Items whose fileId equals any
     * entry are dropped, and repeated entries in fileList change nothing.
     */
    fun removeItems(fileList: MutableList<String>) {
        this.items = this.items.filter { item ->
            fileList.none { it == item.fileId }
        }.toMutableList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].uiType
    }

    /**
     * An empty list is ignored, so it cannot clear the adapter.
     */
    fun setData(data: MutableList<AIAlbumPicBean>) {
        if (data.size > 0) {
            this.items.clear()
            this.items.addAll(data)
            notifyDataSetChanged()
        }
    }

    // View types: 1 is a video item, 3 is the "no more" footer, anything else is a picture item
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A blank fileId becomes the position string, so every bound item carries some id that
        // removeItems can match.
        if (TextUtils.isEmpty(item.fileId)) {
            item.fileId = position.toString()
        }
        when (getItemViewType(position)) {
            AlbumUiType.VIDEO -> {
                (holder as AlbumVideoViewHolder).bind4(item, editMode)
            }

            // The footer has nothing to bind.
            AlbumUiType.NO_MORE -> {

            }

            else -> {
                (holder as AlbumPicViewHolder).bind3(item, editMode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            AlbumUiType.VIDEO -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_album_video_layout, parent, false)
                // The listener is read here at creation, so one set later reaches only holders
                // created afterward.
                return AlbumVideoViewHolder(view).apply { setListener(listener) }
            }
            AlbumUiType.NO_MORE -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_no_more_layout, parent, false)
                return ItemViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_album_pic_layout, parent, false)
                return AlbumPicViewHolder(view).apply {
                    setListener(listener)
                    setItemSize(itemWidth, itemHeight)
                }
            }
        }
    }

}
