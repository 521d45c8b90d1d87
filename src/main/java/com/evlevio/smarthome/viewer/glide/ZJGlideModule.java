/*
 * Glide discovers this annotated library module and calls registerComponents while building its
 * registry, which links each of the three image model types to the factory that loads it.
 */
package com.evlevio.smarthome.viewer.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModelLoaderFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

@GlideModule
public class ZJGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend places these loaders ahead of any already registered for the same model and data
        // types. Record and face images are registered as InputStream sources, and cloud images as
        // ByteBuffer sources.
        registry.prepend(HMRecordImageModel.class, InputStream.class, new HMRecordImageModelLoaderFactory());
        registry.prepend(HMCloudImageModel.class, ByteBuffer.class, new HMCloudImageModelLoaderFactory());
        registry.prepend(HMFaceImageModel.class, InputStream.class, new HMFaceImageModelLoaderFactory());
    }
}
