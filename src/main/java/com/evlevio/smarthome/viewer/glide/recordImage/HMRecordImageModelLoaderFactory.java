/*
 * Supplies Glide with loaders that turn an HMRecordImageModel into an InputStream by creating
 * HMRecordImageLoader instances.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * 加载设备中报警图片加载
 */

public class HMRecordImageModelLoaderFactory implements ModelLoaderFactory<HMRecordImageModel, InputStream> {
    /**
     * Each call returns a new loader and leaves multiFactory unused, so no other registered loader
     * is chained in.
     */
    @NonNull
    @Override
    public ModelLoader<HMRecordImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new HMRecordImageLoader();
    }


    /**
     * No state is kept between builds, so teardown has nothing to release.
     */
    @Override
    public void teardown() {

    }
}
