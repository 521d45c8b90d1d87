/*
 * A callback that hands back a list of AIAlbumVideoBean items, declared non-null, for an album
 * video query.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public interface IGetAlbumVideoListCallback extends IBaseCallback {
    void getAlbumVideoList(@NotNull List<AIAlbumVideoBean> list);
}
