package app.download;

import androidx.annotation.NonNull;

import zlc.season.rxdownload4.manager.n_2;

/**
 * 下载状态
 */
public interface StatusCallback {
    /**
     * 状态绑定
     * @param status 状态
     * @param downloadItem 下载项目
     */
    void bind(@NonNull n_2 status, @NonNull DownloadItem downloadItem);
}
