package app.download;

import androidx.annotation.NonNull;

import zlc.season.rxdownload4.manager.Status;

/**
 * 下载状态
 */
public interface StatusCallback {
    /**
     * 状态绑定
     * @param status 状态
     * @param downloadItem 下载项目
     */
    void onStatusChanged(@NonNull Status status, @NonNull DownloadItem downloadItem);
}
