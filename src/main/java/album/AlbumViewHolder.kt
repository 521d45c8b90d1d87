/*
 * Renders one album tab row. The tag label gets the selected style when the album's type string
 * equals selectFileType. A clock icon shows unless openFlag is "1", the label text comes from the
 * type code, and taps on the row go to the listener.
 */
package album

import listener.AlbumClickListener
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.album.AlbumTabInfo
import com.sqcom.shangqing.R

internal class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var albumView: View
    private var tagText: TextView? = null
    private var tagClockIcon: AppCompatImageView? = null

    init {
        albumView = itemView
        tagText = itemView.findViewById(R.id.ia_tag_tv)
        tagClockIcon = albumView.findViewById(R.id.ia_tag_clock_iv)
    }

    fun bind(info: AlbumTabInfo, selectFileType: Int, listener: AlbumClickListener?) {
        tagText?.text = "info.title"
        // selectFileType is compared as text, so 2 matches albumType "2". The selected case gets
        // the highlighted background and theme color, and every other case gets the grey
        // background and grey text.
        if (info.albumInfo.albumType == selectFileType.toString()) {
            tagText?.background =
                ContextCompat.getDrawable(
                    albumView.context,
                    com.torrelia.login.R.drawable.round_radius_10_1a3978fb_bg
                )
            tagText?.setTextColor(
                ContextCompat.getColor(
                    albumView.context,
                    com.hm.adbase.R.color.theme_color
                )
            )
        } else {
            tagText?.background = ContextCompat.getDrawable(
                albumView.context,
                com.torrelia.login.R.drawable.round_radius_10_fff5f5f5_bg
            )
            tagText?.setTextColor(
                ContextCompat.getColor(
                    albumView.context,
                    com.hm.base.R.color.color_9194A5
                )
            )
        }
        tagClockIcon?.visibility = if (info.albumInfo.openFlag == "1") View.GONE else View.VISIBLE
        // Types "1" to "4" each replace the label text with a localized name. Any other type keeps
        // the text set at the top of bind.
        when(info.albumInfo.albumType){
            "1" -> {
                tagText?.text = BaseApplication.getInstance().getString(com.hm.base.R.string.album_normal)
            }
            "2" -> {
                tagText?.text = BaseApplication.getInstance().getString(com.hm.base.R.string.album_old_man)
            }
            "3" -> {
                tagText?.text = BaseApplication.getInstance().getString(com.hm.base.R.string.album_kids)

            }
            "4" -> {
                tagText?.text = BaseApplication.getInstance().getString(com.hm.base.R.string.album_pets)
            }
        }
        // The listener gets the type parsed back to an Int, for example "3" gives 3, together with
        // the whole info. With a null listener, taps do nothing.
        albumView.setOnClickListener { v: View ->
            listener?.onAlbumClick( Integer.parseInt(info.albumInfo.albumType), info)
        }
    }
}
