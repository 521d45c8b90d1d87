/*
 * Both listing calls are paged requests that return a cancelable ITask. Deletion takes the same
 * device and day as the listing, plus the model and the ids of the pictures to remove.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * The AI album of a device: pictures it sorted by model (kind of subject) for a day.
 */
public interface IZJViewerAlbum {

    /**
     * @param day       the album day, as the calendar gives it
     * @param albumType the model whose pictures are listed
     * @param pageNo    pages start at 1
     */
    ITask getAlbumPicList(String deviceId, String day, int albumType, int listType, int pageNo, int pageSize,
            IGetAlbumPicListCallback callback);

    /**
     * The album's days of a model: each day's video with its first pictures, a page at a time.
     */
    ITask getAlbumVideoList(String deviceId, int albumType, int pageNo, int pageSize,
            IGetAlbumVideoListCallback callback);

    /**
     * ids selects which pictures of that device, model and day are removed, all in one request.
     */
    ITask deleteAlbum(String deviceId, int modelId, String day, List<String> ids, IResultCallback callback);
}
