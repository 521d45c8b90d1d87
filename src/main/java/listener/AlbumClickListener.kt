/*
 * The album type comes as a plain int beside the tab object.
 */
package listener

import com.torrelia.care.viewer.album.AlbumTabInfo

/**
 * Told which album tab was picked: its album type and the tab.
 */
interface AlbumClickListener {
    fun onAlbumClick(albumType: Int, info: AlbumTabInfo)
}
