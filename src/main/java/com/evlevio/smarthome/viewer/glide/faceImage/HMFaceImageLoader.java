/*
 * Glide model loader that accepts every face image model and pairs it with a new
 * HMFaceDataFetcher. The model itself is the cache key, so HMFaceImageModel's equals and hashCode
 * decide when a cached image is reused.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class HMFaceImageLoader implements ModelLoader<HMFaceImageModel, InputStream> {

    /**
     * 是否处理
     * @return true-处理
     */
    @Override
    public boolean handles(@NonNull HMFaceImageModel model) {
        return true;
    }

    /**
     * 构建加载数据
     * @param model 人脸图片模型
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull HMFaceImageModel model, int width,
                                               int height, @NonNull Options options) {
        // Width, height and options play no part in the key or the fetch.
        return new LoadData<InputStream>(new ObjectKey(model), new HMFaceDataFetcher(model));
    }


}
