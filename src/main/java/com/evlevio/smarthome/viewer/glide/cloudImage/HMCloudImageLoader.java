/*
 * Glide loader for cloud image models that accepts every model and builds its load data around a
 * new HMCloudDataFetcher.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

public class HMCloudImageLoader implements ModelLoader<HMCloudImageModel, ByteBuffer> {

    @Override
    public boolean handles(@NonNull HMCloudImageModel model) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull HMCloudImageModel model, int width, int height, @NonNull Options options) {
        // Because the key is an ObjectKey of the model itself, cache hits follow HMCloudImageModel
        // equals and hashCode; width, height and options never affect the key or the fetch.
        return new LoadData<>(new ObjectKey(model), new HMCloudDataFetcher(model));
    }

}
