package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {2, 1, 0}, k = 1, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H&\u00a8\u0006\u0007", d2 = {"Lcom/evlevio/smarthome/viewer/callback/IGetAlbumPicListCallback;", "Lcom/evlevio/smarthome/viewer/callback/IBaseCallback;", "getAlbumPicList", "", "list", "", "Lcom/evlevio/smarthome/viewer/bean/config/AIAlbumPicBean;", "app_CareDebug"}, xi = 48)
public interface IGetAlbumPicListCallback extends IBaseCallback {
    void getAlbumPicList(@NotNull List<AIAlbumPicBean> list);
}
