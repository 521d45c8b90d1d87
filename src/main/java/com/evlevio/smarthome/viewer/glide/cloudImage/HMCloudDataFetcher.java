/*
 * Fetches one cloud event image for Glide. loadData asks the viewer SDK for the device's image by
 * name and time, keeps the returned task, and forwards the downloaded buffer or a failure to
 * Glide's callback. cancel and cleanup both cancel that task and do nothing if loadData has not
 * run yet. The data is reported as a remote ByteBuffer, so Glide's ByteBuffer decoders turn it
 * into an image.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;

import java.nio.ByteBuffer;

class HMCloudDataFetcher implements DataFetcher<ByteBuffer> {

    private final String TAG = HMCloudDataFetcher.class.getSimpleName();
    /**
     * The model handed over by the loader; it supplies the device ID, image name and time when the
     * load starts.
     */
    private HMCloudImageModel cloudImageModel;
    /**
     * Handle of the running download; it stays null until loadData runs.
     */
    private ITask task;

    public HMCloudDataFetcher(HMCloudImageModel recordImageModel) {
        cloudImageModel = recordImageModel;
    }

    @Override
    public void cleanup() {
        if (null != task) {
            task.cancelRequest();
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(TAG, "cancelDownload1------------ cancel ---------------");
        if (null != task) {
            task.cancelRequest();
        }
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came over the network, which is an input to its disk cache
        // strategy decisions.
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
        String deviceId = cloudImageModel.getDeviceId();
        String imageName = cloudImageModel.getImageName();
        String imageTime = cloudImageModel.getImageTime();
        // The SDK call returns a task that is kept for cancellation; the result comes later
        // through the callback below.
        task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadCloudImageByte(imageName, imageTime,
                new IImageCloudByteArrayCallback() {
                    @Override
                    public void onSuccess(String name, ByteBuffer buffer) {
                        Log.e(TAG, "downloadCloudImage load image deviceId:" + name
                                + ",name:" + imageName
                                + ",imageTime:" + imageTime);
                        // Hands the buffer to Glide, which decodes it and, under ALL caching, also
                        // writes it to disk.
                        callback.onDataReady(buffer);
                    }


                    @Override
                    public void onError(int errorCode) {
                        ZJLog.e(TAG, "downloadCloudImage errorCode:" + errorCode
                                + "load image deviceId:" + deviceId
                                + ",name:" + imageName
                                + ",imageTime:" + imageTime);
                        try {
                            // Every SDK error code is passed to Glide as the same generic
                            // exception. The try stops an exception thrown from Glide's callback
                            // from propagating into the SDK's callback.
                            callback.onLoadFailed(new Exception("load image timeout"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
