/*
 * A callback that hands back a list of AIAlbumPicBean items, declared non-null, for an album
 * picture query.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public interface IGetAlbumPicListCallback extends IBaseCallback {
    void getAlbumPicList(@NotNull List<AIAlbumPicBean> list);
}
