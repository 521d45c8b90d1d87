/*
 * Glide data fetcher that turns a face image model into an InputStream. loadData reads the device
 * id and face file id from the model and asks the SDK's AI instance for the face image. On success
 * it opens the local file the SDK reports and hands that stream to Glide's callback. The task
 * handle returned by the SDK is kept so cancel can stop the request, and the opened stream is kept
 * so cleanup can close it once Glide is done.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 人脸加载
 */
class HMFaceDataFetcher implements DataFetcher<InputStream> {
    private final String TAG = HMFaceDataFetcher.class.getSimpleName();
    private HMFaceImageModel HMFaceImageModel;
    private ITask task;
    /**
     * Set only in onSuccess; cleanup closes it and sets it back to null.
     */
    private InputStream stream;

    public HMFaceDataFetcher(HMFaceImageModel model) {
        this.HMFaceImageModel = model;
    }

    /**
     * 取消请求任务
     */
    @Override
    public void cancel() {
        ZJLog.i(TAG, "cancelDownload3------------ cancel ---------------");
        if(task != null){
            task.cancelRequest();
        }
    }

    /**
     * 定义加载部分
     */
    @Override
    public void loadData(@NonNull Priority priority,
                         @NonNull final DataCallback<? super InputStream> callback) {
        String deviceId = HMFaceImageModel.getDeviceId();
        String faceImageId = HMFaceImageModel.getFaceFileId();
        ZJLog.i(TAG, "loadFaceImage deviceId:" + deviceId + ",faceImageId:" + faceImageId);
        // Empty ids fail at once without calling the SDK, so no task is created and cancel has
        // nothing to stop.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(faceImageId)) {
            callback.onLoadFailed(new Exception("deviceId or faceImageId is null"));
        } else {
            task = ZJViewerSdk.getInstance().newAIInstance(deviceId).getFaceImage(faceImageId, new IFaceImageCallback() {
                @Override
                public void onSuccess(String filePath) {
                    try {
                        // The SDK gives a file path, not data. The stream is stored before
                        // onDataReady so that cleanup can always close it.
                        InputStream is = new FileInputStream(filePath);
                        stream = is;
                        callback.onDataReady(is);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.e(TAG, "getFaceImage errorCode:" + errorCode );
                    // The SDK error code reaches Glide only inside the exception message.
                    callback.onLoadFailed(new Exception("getFaceImage errorCode:" + errorCode ));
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

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared so a second cleanup call does not close the same stream again.
            stream = null;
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
