/*
 * Glide model loader for device record image models. It claims every model and builds load data
 * keyed by the model itself, with a new HMRecordDataFetcher doing the download. Because ObjectKey
 * relies on the model's equals and hashCode, two models with the same device id and image name
 * share cached results.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class HMRecordImageLoader implements ModelLoader<HMRecordImageModel,InputStream> {

    /**
     * 是否处理
     * @return true-处理
     */
    @Override
    public boolean handles(@NonNull HMRecordImageModel model) {
        return true;
    }
    /**
     * 构建加载数据
     * @param model 设备图片模型
     * @param width 请求参数 宽
     * @param height 请求参数 高
     * @param options 请求参数
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull HMRecordImageModel model, int width,
                                               int height, @NonNull Options options) {
        // The requested size and options do not affect the key or the download.
        return new LoadData<InputStream>(new ObjectKey(model), new HMRecordDataFetcher(model));
    }


}
