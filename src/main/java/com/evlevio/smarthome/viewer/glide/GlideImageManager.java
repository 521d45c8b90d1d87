/*
 * Loads device images into ImageViews through Glide by wrapping a device ID plus an image name and
 * time, or a face file ID, into one of three model objects that ZJGlideModule maps to custom
 * loaders. Each request method first returns early when its host is gone, meaning a destroyed
 * Activity or a null View. It then fills a fresh model, turns on ALL disk caching with a
 * placeholder, optionally adds a shape transform, and hands the request to Glide for the target
 * view. Callers reach these methods through a lazily created shared instance, since the
 * constructor is private. The overloads differ in transform, in options, and in how load results
 * are reported back.
 */
package com.evlevio.smarthome.viewer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageManager {
    /**
     * The single shared instance, created on the first getInstance call; no code shown here ever
     * resets it.
     */
    private static GlideImageManager instance = null;

    private GlideImageManager() {

    }

    /**
     * Checks the field, then checks it again while holding the lock, so that concurrent first
     * calls end up with one manager.
     */
    public static GlideImageManager getInstance() {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new GlideImageManager();
                }
            }
        }
        return instance;
    }

    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime,
                                       ImageView imageView, int placeholderId) {
        // Glide refuses to start a load for a destroyed Activity, so the request is dropped
        // instead; any other kind of Context, such as the application, skips this check.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        HMCloudImageModel imageModel = new HMCloudImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        imageModel.setImageTime(imageTime);
        // The image name also serves as the picture file ID. Model equality ignores this field, so
        // it does not change the cache key.
        imageModel.setPicFileId(imageName);

        // ALL stores both the downloaded bytes and the decoded result on disk, so a repeated
        // request with an equal model can be served without downloading again.
        Glide.with(context).load(imageModel).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).into(imageView);
    }


    public void requestCloudEventImageWithCorner(Context context, String deviceId, String imageName, String imageTime,
                                                 ImageView imageView, int placeholderId) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        HMCloudImageModel imageModel = new HMCloudImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        imageModel.setImageTime(imageTime);
        imageModel.setPicFileId(imageName);

        // Same request as above, plus 8 dp rounded corners on all four sides, converted to pixels
        // with the application context; the 0 is the margin.
        Glide.with(context).load(imageModel).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).transform(
                new RoundedCornersTransformation(ZJUtil.dp2px(ApplicationProxy.application, 8.0F), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId, ImageView imageView, int placeholderId) {

        // This overload and every one below it, except the View overload, casts the Context to
        // Activity, so it expects an Activity as the caller.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel faceImageModel = new HMFaceImageModel();
        faceImageModel.setDeviceId(deviceId);
        faceImageModel.setFaceFileId(faceFileId);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).fitCenter();
        Glide.with(context).load(faceImageModel).apply(options).into(imageView);
    }

    public void requestCloudFaceImageCircle(Context context, String deviceId, String faceFileId, ImageView imageView
            , int placeholderId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel faceImageModel = new HMFaceImageModel();
        faceImageModel.setDeviceId(deviceId);
        faceImageModel.setFaceFileId(faceFileId);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).transform(new CircleCrop());
        Glide.with(context).load(faceImageModel).apply(options).into(imageView);
    }

    public void requestRecordEventImage(Context context, String deviceId, String imageName, ImageView imageView,
                                        int placeholderId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel imageModel = new HMRecordImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId);
        Glide.with(context).load(imageModel).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).into(imageView);
    }

    /**
     * Binds the request to the View's lifecycle instead of a Context; a null view leaves nothing
     * to bind to, so the method returns.
     */
    public void requestCloudEventImage(View view, String deviceId, String imageName, String imageTime,
                                       ImageView imageView, int placeholderId) {
        if (null == view) {
            return;
        }
        HMCloudImageModel imageModel = new HMCloudImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        imageModel.setImageTime(imageTime);

        Glide.with(view).load(imageModel).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId, ImageView imageView
            , RequestOptions options, int placeholderId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel faceImageModel = new HMFaceImageModel();
        faceImageModel.setDeviceId(deviceId);
        faceImageModel.setFaceFileId(faceFileId);
        // Options supplied by the caller replace the defaults entirely. ALL caching, the
        // placeholder and fitCenter are applied only when options is null, so placeholderId has no
        // effect whenever options is given.
        if (null == options) {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).fitCenter();
        }
        Glide.with(context).load(faceImageModel).apply(options).into(imageView);
    }

    public void requestRecordEventImage(Context context, String deviceId, String imageName, ImageView imageView,
                                        int placeholderId, ILoadCallback loadCallback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel imageModel = new HMRecordImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        // The callback is stored on the model instead of being registered as a Glide listener, so
        // it travels with the model to the code that loads it.
        imageModel.setLoadCallback(loadCallback);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId);
        Glide.with(context).load(imageModel).apply(options).into(imageView);
    }


    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime, ImageView imageView, int placeholderId, IGlideImageLoadCallback loadCallback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel imageModel = new HMCloudImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        imageModel.setImageTime(imageTime);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId);
        // The listener reports each outcome to loadCallback, passing the drawable on success. Both
        // handlers return false, so Glide still updates the view itself.
        Glide.with(context).load(imageModel).apply(options).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadCallback.onFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadCallback.onSuccess(resource);
                return false;
            }
        }).into(imageView);

    }

    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime, ImageView imageView, int placeholderId, ILoadCallback loadCallback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel imageModel = new HMCloudImageModel();
        imageModel.setDeviceId(deviceId);
        imageModel.setImageName(imageName);
        imageModel.setImageTime(imageTime);
        // The callback rides on the model; HMCloudImageModel equality ignores it, so it does not
        // split the cache key.
        imageModel.setLoadCallback(loadCallback);
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId);
        Glide.with(context).load(imageModel).apply(options).into(imageView);

    }
}
