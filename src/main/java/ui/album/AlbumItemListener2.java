/*
 * Callback reporting an album item's position with its non-null AlbumTabInfo.
 */
package ui.album;

import androidx.annotation.NonNull;

import com.torrelia.care.viewer.album.AlbumTabInfo;

public interface AlbumItemListener2 {
    void onAlbumItem(int position, @NonNull AlbumTabInfo mediaInfo);
}
