/*
 * Callbacks from album items: one reports a video choice at a position, with either bean possibly
 * null; the other reports whether a picture is selected.
 */
package ui.album;

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AlbumItemListener {
    void onAlbumVideoSelected(int position, @Nullable AIAlbumVideoBean video, @Nullable AIAlbumPicBean pic);

    void onAlbumPicSelected(@NonNull AIAlbumPicBean info, boolean selected);
}
