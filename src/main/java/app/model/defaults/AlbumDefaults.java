/*
 * Builds a placeholder album model through one shared instance: an empty device id, a single
 * default video property entry, and photo properties whose alert configuration holds an empty list
 * and the value "1".
 */
package app.model.defaults;

import com.hm.bean.AlbumBusModelInfo;
import com.hm.bean.AlertConf;
import com.hm.bean.PhotoPropertie;
import com.hm.bean.VideoPropertie;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Default album info.
 */
public final class AlbumDefaults {

    /**
     * The class keeps no state, so each call on this instance returns a new, independent object.
     */
    @NonNull
    public static final AlbumDefaults instance = new AlbumDefaults();

    /**
     * Create AlbumBusModelInfo.
     *
     * @return default album info
     */
    @NonNull
    public AlbumBusModelInfo createDefaultAlbumInfo() {
        AlbumBusModelInfo albumBusModelInfo = new AlbumBusModelInfo().setDid("");
        // A list holding one default entry is stored, rather than an empty list.
        VideoPropertie VideoPropertie = new VideoPropertie();
        List<VideoPropertie> videoPropertieList = new ArrayList<>();
        videoPropertieList.add(VideoPropertie);
        albumBusModelInfo.setVideoProperties(videoPropertieList);

        PhotoPropertie photoPropertie = new PhotoPropertie();
        // Raw list passed to AlertConf, left empty so the alert configuration starts with no
        // entries.
        List alertConfList = new ArrayList<>();
        photoPropertie.setAlertConf(new AlertConf(alertConfList, "1"));
        albumBusModelInfo.setPhotoProperties(photoPropertie);
        return albumBusModelInfo;
    }
}
