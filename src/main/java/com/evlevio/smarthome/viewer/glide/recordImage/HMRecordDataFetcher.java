/*
 * Glide data fetcher for device record images. loadData takes the device id and image name from
 * the model and asks the SDK's image instance to download the image to a local file. It then opens
 * that file and passes the stream to Glide. The returned task lets cancel stop the download.
 * cleanup both cancels the task and closes any stream that was opened, so it can run whether or
 * not the download finished.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 设备图片加载
 */
class HMRecordDataFetcher implements DataFetcher<InputStream> {
    private final String TAG = HMRecordDataFetcher.class.getSimpleName();
    private HMRecordImageModel recordImageModel;
    private ITask task;
    private InputStream inputStream;

    public HMRecordDataFetcher(HMRecordImageModel recordImageModel) {
        // A null model throws here, because toString is called before the field is stored.
        ZJLog.i(TAG, "model:" + recordImageModel.toString());
        this.recordImageModel = recordImageModel;
    }

    /**
     * 取消请求任务
     */
    @Override
    public void cancel() {
        ZJLog.i(TAG, "cancelDownload4------------ cancel ---------------");
        if(task != null){
            task.cancelRequest();
        }
    }

    /**
     * 定义加载部分
     */
    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        String deviceId = recordImageModel.getDeviceId();
        String imageName = recordImageModel.getImageName();
        // Missing ids fail at once, and no download task is created.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(imageName)) {
            callback.onLoadFailed(new Exception("deviceId or imageName is null"));
        } else {
           task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageName, new IImageLocalCallback() {
                @Override
                public void onSuccess(final String filePath) {
                    ZJLog.e(TAG, "downloadLocalImage success filename:"+filePath+",model:"+recordImageModel.toString());
                    try {
                        InputStream is = new FileInputStream(filePath);
                        inputStream = is;
                        callback.onDataReady(is);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.e(TAG, "downloadLocalImage errorCode:" + errorCode);
                    try {
                        // Every SDK error code reaches Glide as the same timeout message; the real
                        // code appears only in the log.
                        callback.onLoadFailed(new Exception("load image timeout"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 数据来源，统一使用 DataSource.REMOTE
     */
    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * 清理数据，取消请求任务
     */
    @Override
    public void cleanup() {
        // Cancelling here as well stops a download that is still running when Glide releases the
        // fetcher.
        if(task != null){
            task.cancelRequest();
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 数据格式类型，这里为InputStream
     */
    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
