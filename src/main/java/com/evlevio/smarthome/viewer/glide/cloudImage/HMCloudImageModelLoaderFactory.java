/*
 * Builds a fresh HMCloudImageLoader whenever Glide asks for one through the registry set up in
 * ZJGlideModule. teardown has nothing to release because the factory keeps no loader or resource.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class HMCloudImageModelLoaderFactory implements ModelLoaderFactory<HMCloudImageModel, ByteBuffer> {


    @NonNull
    @Override
    public ModelLoader<HMCloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new HMCloudImageLoader();
    }

    @Override
    public void teardown() {

    }

}
