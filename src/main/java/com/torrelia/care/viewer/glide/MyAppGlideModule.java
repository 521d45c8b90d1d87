/*
 * Registers two custom Glide model loaders so that RecordImageModel sources load as InputStream
 * data and CloudImageModel sources load as ByteBuffer data; the @GlideModule annotation lets
 * Glide's generated code find this module.
 */
package com.torrelia.care.viewer.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageModel;
import com.torrelia.care.viewer.glide.recordImage.RecordImageModel;

import java.io.InputStream;
import java.nio.ByteBuffer;

import image.glide.CloudImageModelLoaderFactory;
import recordimage.RecordImageLoaderFactory;
/**
 * 自定义组件的注册在这里
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * prepend places each factory ahead of any loader already registered for the same model and
     * data types, so these are tried first.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 录像图
        registry.prepend(RecordImageModel.class, InputStream.class, new RecordImageLoaderFactory());

        // 云存储图
        registry.prepend(CloudImageModel.class, ByteBuffer.class, new CloudImageModelLoaderFactory());
    }
}
