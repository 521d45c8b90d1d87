/*
 * Factory registered with Glide that builds a stateless HMFaceImageLoader for face image models.
 * The multi-model factory is not used, and teardown has nothing to release.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * 加载设备中人脸抓拍图片
 */

public class HMFaceImageModelLoaderFactory implements ModelLoaderFactory<HMFaceImageModel, InputStream> {
    @NonNull
    @Override
    public ModelLoader<HMFaceImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new HMFaceImageLoader();
    }


    @Override
    public void teardown() {

    }
}
