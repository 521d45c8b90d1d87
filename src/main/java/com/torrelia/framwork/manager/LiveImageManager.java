/*
 * Caches one JPEG cover per device ID in a directory under app storage and shows those covers in
 * ImageViews through Glide. requestLiveSnapshot fetches a live frame from the viewer SDK and crops
 * it for panoramic lenses. It writes the frame with writeBitmapToFile and, when asked, binds it to
 * the ImageView remembered in pendingViews for that ID. The show methods load the cached file when
 * it exists; otherwise they show a default picture and, at most once per 10 seconds per device,
 * start a new fetch. A read-write lock makes decodes wait for a write in progress, and a
 * preference switch turns off both reading and writing of the cache.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.framwork.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import common.PreferenceUtils;
import app.display.DisplayUtils;
import app.common.StorageUtil;
import app.util3.FileUtil;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 监控实时封面管理类
 */
public class LiveImageManager {
    /**
     * Singleton reference; destroy sets it to null, so the next getInstance call builds a new
     * manager with empty maps.
     */
    public static LiveImageManager instance;
    public boolean flag;
    /**
     * Shared decode options: full-size decoding with no subsampling, used for both file decodes
     * and snapshot byte decodes.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * The ImageView last bound to each device ID, kept so that a snapshot arriving later can be
     * drawn into it; the code here replaces entries but never removes them.
     */
    public Map<String, ImageView> pendingViews = new HashMap<>();
    /**
     * The write lock guards writeBitmapToFile and the decode methods take the read lock, so a
     * decode never sees a half-written file.
     */
    public ReentrantReadWriteLock fileLock = new ReentrantReadWriteLock();
    /**
     * Main-thread handler, used only to delay snapshot requests for devices that are not in the
     * CANUSE state.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public File cacheDir;
    /**
     * Time in milliseconds of the last cover request per device ID, used to allow one request per
     * 10 seconds.
     */
    public HashMap<String, Long> lastRequestTimes = new HashMap<String, Long>();
    //图片输出流
    public FileOutputStream outputStream = null;

    public LiveImageManager() {
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = 1;
        // Each cover is stored as deviceId.jpg in this directory, and every reader and writer
        // below builds the path the same way.
        cacheDir = StorageUtil.getDirectory("Care/app_files/image");
    }

    /**
     * 获取变量单例对象
     *
     * @return LiveImageManager
     */
    public static LiveImageManager getInstance() {
        // Double-checked locking: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (LiveImageManager.class) {
                if (instance == null) {
                    instance = new LiveImageManager();
                }
            }
        }
        return instance;
    }

    // 写模式锁，把bitmap通过流保存到文件
    public final void writeBitmapToFile(String deid, Bitmap bitmap, File file) {
        // One lock covers all files, so writes for different devices also run one at a time, and
        // readers wait until the stream is closed in finally.
        fileLock.writeLock().lock();
        try {
            // When the preference is disabled nothing is written, and any existing cover file is
            // left as it was.
            if (PreferenceUtils.getInstance().isEnabled()) {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates the earlier cover. The stream lives in a shared
                // field, but the write lock keeps a second write from replacing it midway.
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); // 写入到内部存储
                outputStream.flush();
            }
        } catch (Exception e) {
            ZJLog.d("LiveImageManager", "save bitmap exception");
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                    outputStream = null;
                } catch (IOException e) {
                    ZJLog.d("LiveImageManager", "file stream close exception");
                }
            }
            fileLock.writeLock().unlock();
        }


    }

    /**
     * 设置缓存好的图片
     */
    public void bindCachedImage(String deid, ImageView img) {
        // The tag check stops a recycled ImageView that now shows another device from receiving
        // this device's cover.
        if (!TextUtils.isEmpty(deid) && deid.equals(img.getTag())) {
            pendingViews.put(deid, img);
            loadImageFile(deid, img, new File(cacheDir + "/" + deid + ".jpg"));
        }
    }

    /**
     * 清空缓存，暂时为空实现
     */
    public void onClear() {
    }


    /**
     * A caller still holding the old object can keep using it, but getInstance will return a fresh
     * manager.
     */
    public void destroy() {
        try {
            onClear();
            //清空静态单例释放内存
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the cached file to confirm it exists and is readable. If the view is still tagged
     * with this ID, it loads the same file into the view through Glide and returns the decoded
     * bitmap; in every other case it returns null.
     */
    public final Bitmap decodeAndLoadView(ImageView view, String deid) {
        if (TextUtils.isEmpty(deid)) return null;
        Bitmap bitmap = null;
        try {
            fileLock.readLock().lock();
            // With the cache preference off every decode returns null, and the finally block still
            // releases the read lock.
            if (!PreferenceUtils.getInstance().isEnabled()) {
                return null;
            }
            if (TextUtils.isEmpty(deid)) {
                return null;
            }
            bitmap = BitmapFactory.decodeFile(cacheDir + "/" + deid + ".jpg", decodeOptions);
            if (bitmap == null || !deid.equals(view.getTag())) {
                return null;
            }
            loadImageFile(deid, view, new File(cacheDir + "/" + deid + ".jpg"));
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            fileLock.readLock().unlock();
        }
        return bitmap;
    }

    /**
     * The same locked decode without touching any view; if an exception is caught, bitmap is still
     * null and null is returned.
     */
    public final Bitmap decodeFileBitmap(String deid) {
        if (TextUtils.isEmpty(deid)) return null;
        Bitmap bitmap = null;
        try {
            fileLock.readLock().lock();
            if (!PreferenceUtils.getInstance().isEnabled()) {
                return null;
            }
            if (TextUtils.isEmpty(deid)) {
                return null;
            }
            bitmap = BitmapFactory.decodeFile(cacheDir + "/" + deid + ".jpg", decodeOptions);
            if (bitmap == null) {
                return null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            fileLock.readLock().unlock();
        }
        return bitmap;
    }

    /**
     * Same steps as decodeAndLoadView, but the view is filled through loadCroppedFile, so the
     * cover is center-cropped.
     */
    public final Bitmap decodeAndLoadCropped(ImageView view, String deid) {
        if (TextUtils.isEmpty(deid)) return null;
        Bitmap bitmap = null;
        try {
            fileLock.readLock().lock();
            if (!PreferenceUtils.getInstance().isEnabled()) {
                return null;
            }
            if (TextUtils.isEmpty(deid)) {
                return null;
            }
            bitmap = BitmapFactory.decodeFile(cacheDir + "/" + deid + ".jpg", decodeOptions);
            if (bitmap == null || !deid.equals(view.getTag())) {
                return null;
            }
            loadCroppedFile(view, new File(cacheDir + "/" + deid + ".jpg"));
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            fileLock.readLock().unlock();
        }
        return bitmap;
    }

    public final void requestLiveSnapshot(final String deviceId, final boolean isToView) {
        if (TextUtils.isEmpty(deviceId)) return;
        // Frames are fetched only for IDs containing an underscore or for devices whose IoT info
        // reports JPEG snapshot support; for any other device nothing happens.
        if (deviceId.contains("_") || ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportSnapJpg()) {
            final ILiveImageCallback callback = new ILiveImageCallback() {
                @Override
                public void onSuccess(byte[] bytes) {
                    // Empty or undecodable data is dropped, so the cover already cached stays in
                    // place.
                    if (bytes == null || bytes.length == 0) {
                        return;
                    }
                    try {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
                        if (bitmap == null) {
                            return;
                        }
                        // Panoramic frames are cropped before saving, so the file on disk already
                        // holds the cropped image.
                        if (DeviceManager.getInstance().isPanoramicLens(deviceId)) {
                            bitmap = StringUtils.cropPanoramic(bitmap);
                        }

                        File file = new File(cacheDir, deviceId + ".jpg");
                        // 写入本地文件
                        writeBitmapToFile(deviceId, bitmap, file);

                        // With isToView true, the new file is shown in the view last registered
                        // for this device, subject to the tag check in bindCachedImage.
                        if (isToView) {
                            ImageView v = pendingViews.get(deviceId);
                            bindCachedImage(deviceId, v);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors are ignored; the view keeps whatever it showed before.
                @Override
                public void onError(int errorCode) {

                }
            };
            // CANUSE devices and underscore IDs are asked at once. Any other state waits 5000 ms
            // on the main thread and then sends the same request without checking the state again.
            if (DeviceManager.getInstance().getDeviceState(deviceId) == DeviceStatusEnum.CANUSE.intValue() || deviceId.contains("_")) {
                ZJViewerSdk.getInstance().newImageInstance(deviceId).getLiveStreamImage(PictureTypeEnum.NORMAL, callback);
            } else {
                // 设备不可用时延迟5秒再请求封面
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZJViewerSdk.getInstance().newImageInstance(deviceId).getLiveStreamImage(PictureTypeEnum.NORMAL, callback);
                    }
                }, 5 * 1000);
            }
        }

    }

    /**
     * Returns the map itself, so changes made by the caller affect later snapshot binding.
     */
    public Map<String, ImageView> getPendingViews() {
        return pendingViews;
    }


    /**
     * 从缓存中decode 并规定宽高的bitmap，返回给调用方使用
     */
    public Bitmap decodeScaledBitmap(String deid, int reqWidth, int resHeight) {
        if (TextUtils.isEmpty(deid)) return null;
        try {
            // Going through decodeFileBitmap applies the read lock and the preference check;
            // scaling happens after the lock is released.
            Bitmap bitmap = decodeFileBitmap(deid);
            if (bitmap != null) {
                return StringUtils.scaleBitmap(bitmap, reqWidth, resHeight);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 加载从缓存中decode 并规定宽高的bitmap
     */
    public void showScaledThumbnail(String deid, ImageView mImageView, int reqWidth, int resHeight) {
        if (TextUtils.isEmpty(deid)) return;
        try {
            // When the file exists it goes through loadImageFile, which ignores reqWidth and
            // resHeight; the requested size is used only on the missing-file branch.
            File file = new File(cacheDir + "/" + deid + ".jpg");
            if (file.exists()) {
                loadImageFile(deid, mImageView, file);
            }
            if (!file.exists()) {
                Bitmap bitmap = StringUtils.scaleBitmap(null, reqWidth, resHeight);
                if (bitmap != null)
                    mImageView.setImageBitmap(bitmap);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载默认缩放的bitmap
     */
    public void showThumbnail(String deid, ImageView mImageView) {
        // The view's tag must equal the ID, the same guard that later binding uses, so a view
        // reused for another device is left alone.
        if (TextUtils.isEmpty(deid) || !deid.equals(mImageView.getTag())) return;
        // The view is registered before any request, so a snapshot that arrives later finds it.
        pendingViews.put(deid, mImageView);
        File file = new File(cacheDir, deid + ".jpg");
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deid).getDeviceInfo().getDeviceType();
        // Doorbell devices get their own default picture; all other types show the video
        // thumbnail.
        int noImageId = R.mipmap.demo_video_thumbnail;
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceTypeEnum) {
            noImageId = R.mipmap.list_doorbell_default_img;
        }
        // 直接尝试设置 Drawable，处理加载失败的情况
        if (!file.exists()) {
            mImageView.setImageResource(noImageId);
            // 判断设备最近10秒内，有无获取封面
            if ((DeviceManager.getInstance().getDeviceState(deid) == DeviceStatusEnum.CANUSE.intValue() || deid.contains("_")) &&
                    (!lastRequestTimes.containsKey(deid) || (lastRequestTimes.containsKey(deid) && (System.currentTimeMillis() - lastRequestTimes.get(deid) > 10000L)))) {
                // The time is recorded before the request goes out. For example, a request at t=0
                // blocks calls at t=9000, while a call at t=10001 passes and records the new time.
                lastRequestTimes.put(deid, System.currentTimeMillis());
                // The file is known to be missing here, so this decode normally returns null, and
                // the visible cover arrives through the snapshot callback.
                decodeAndLoadView(mImageView, deid);
                requestLiveSnapshot(deid, true);
            }
        } else {
            loadImageFile(deid, mImageView, file);
        }
        if (!TextUtils.isEmpty(deid)) {
            // The current time is stored under get_screenshot_time plus the ID on every call that
            // passes the first check, whether or not a request was sent.
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + deid, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 加载设备封面
     */
    public void showThumbnailWithFallback(String deid, ImageView mImageView) {
        // Unlike showThumbnail, this method registers the view in pendingViews only when a new
        // request is sent, and it center-crops cached covers.
        if (TextUtils.isEmpty(deid) || !deid.equals(mImageView.getTag())) return;
        File file = new File(cacheDir, deid + ".jpg");

        // 直接尝试设置 Drawable，处理加载失败的情况
        if (!file.exists()) {
            Glide.with(mImageView)
                    .load(R.mipmap.default_live_mask)
                    .into(mImageView);

            // 判断设备最近10秒内，有无获取封面
            if ((DeviceManager.getInstance().getDeviceState(deid) == DeviceStatusEnum.CANUSE.intValue() || deid.contains("_")) &&
                    (!lastRequestTimes.containsKey(deid) || (lastRequestTimes.containsKey(deid) && (System.currentTimeMillis() - lastRequestTimes.get(deid) > 10000L)))) {
                lastRequestTimes.put(deid, System.currentTimeMillis());
                // As in showThumbnail, the file is missing at this point, so the cover normally
                // comes from the snapshot request that follows.
                decodeAndLoadCropped(mImageView, deid);
                pendingViews.put(deid, mImageView);
                requestLiveSnapshot(deid, true);
            }
        } else {
            loadCroppedFile(mImageView, file);
        }
        if (!TextUtils.isEmpty(deid)) {
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + deid, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 加载圆角的封面
     */
    public void showRoundedThumbnail(String deid, ImageView mImageView, RoundedCornersTransformation.CornerType type) {
        // When no cover is cached, it shows the default mask with 12 dp rounded corners of the
        // given type; this method never requests a new snapshot.
        if (TextUtils.isEmpty(deid) || !deid.equals(mImageView.getTag())) return;
        File file = new File(cacheDir, deid + ".jpg");
        if (!file.exists()) {
            Glide.with(mImageView)
                    .load(R.mipmap.default_live_mask)
                    .transform(new RoundedCornersTransformation(DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 12.0f), 0, type))
                    .into(mImageView);
        } else {
            loadRoundedFile(mImageView, file, type);
        }
    }

    /**
     * Loads any path Glide accepts with 12 dp rounded corners and falls back to the default mask
     * if the load fails; an empty path leaves the view unchanged.
     */
    public void loadRoundedImage(Context context, String thumbpath, ImageView imageView, RoundedCornersTransformation.CornerType type, int width, int height) {
        if (!TextUtils.isEmpty(thumbpath)) {
            new StringBuilder().append("imageView==width:").append(imageView.getWidth()).append("//height:").append(imageView.getHeight());
            Glide.with(imageView)
                    .load(thumbpath)
                    .error(R.mipmap.default_live_mask)
                    .transform(new RoundedCornersTransformation(DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 12.0f), 0, type))
                    .into(imageView);
        }
    }


    /**
     * An empty path leaves the view as it is; a failed load shows the default mask.
     */
    public void loadImage(String thumbpath, ImageView imageView) {
        if (!TextUtils.isEmpty(thumbpath)) {
            Glide.with(imageView)
                    .load(thumbpath)
                    .error(R.mipmap.default_live_mask)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角封面，根据封面路径加载
     */
    public void loadRoundedImageFromUrl(String url, ImageView imageView, RoundedCornersTransformation.CornerType type) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .error(R.mipmap.default_live_mask)
                    .transform(new RoundedCornersTransformation(DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 12.0f), 0, type))
                    .into(imageView);
        }
    }

    public final void loadImageFile(String deid, ImageView mImageView, File file) {
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deid).getDeviceInfo().getDeviceType();
        int noImageId = R.mipmap.demo_video_thumbnail;
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceTypeEnum) {
            noImageId = R.mipmap.list_doorbell_default_img;
        }
        // 加载本地图片
        Drawable drawablePath = Drawable.createFromPath(file.getAbsolutePath());
        Drawable noFoundDrawable = drawablePath;
        if (!file.exists() || noFoundDrawable == null) {
            noFoundDrawable = ContextCompat.getDrawable(BaseApplication.getInstance(), noImageId);
        }
        // Memory and disk caching are both skipped, so each load reads the current file and a
        // rewritten cover is never served from a stale cache.
        Glide.with(BaseApplication.getInstance())
                .load(file)
                .placeholder(noFoundDrawable)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .fitCenter()
                .into(mImageView);
    }

    public final void loadCroppedFile(ImageView mImageView, File file) {
        // With no disk cache and a key tied to the modification time, each rewrite of the cover is
        // loaded fresh; a missing file gives a time of 0.
        RequestBuilder<Drawable> builder = Glide.with(BaseApplication.getInstance())
                .load(file)
                .signature(new ObjectKey(file.lastModified())) // 使用文件的最后修改时间作为缓存签名
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // CenterCrop is applied only when the file exists; otherwise the request goes out with no
        // transform.
        if (file.exists()) {
            // 加载本地图片，并裁剪
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop());
            builder = builder.apply(options);
        }

        builder.into(mImageView);
    }

    public final void loadRoundedFile(ImageView mImageView, File file, RoundedCornersTransformation.CornerType type) {
        RequestBuilder<Drawable> builder = Glide.with(BaseApplication.getInstance())
                .load(file)
                .signature(new ObjectKey(file.lastModified())) // 使用文件的最后修改时间作为缓存签名
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Existing files are center-cropped first and then rounded, so the 12 dp corners are cut
        // from the filled frame; a missing file gets only the rounding.
        if (file.exists()) {
            // 加载本地图片，并裁剪
            RequestOptions options = new RequestOptions()
                    .transform(
                            new CenterCrop(),
                            new RoundedCornersTransformation(
                                    DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 12.0f),
                                    0, // 无边距
                                    type
                            )
                    );
            builder = builder.apply(options);
        } else {
            // 加载本地图片，不裁剪
            RequestOptions options = new RequestOptions()
                    .transform(
                            new RoundedCornersTransformation(
                                    DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 12.0f),
                                    0, // 无边距
                                    type
                            )
                    );
            builder = builder.apply(options);
        }

        builder.into(mImageView);
    }


    /**
     * Refreshes the cached cover without binding it to any view.
     */
    public void requestSnapshot(final String deid) {
        if (TextUtils.isEmpty(deid)) return;
        requestLiveSnapshot(deid, false);
    }

    /**
     * Writes a bitmap supplied by the caller and then redraws it into the registered view, if
     * there is one; this path does not check the view's tag.
     */
    public void updateSnapshot(final String deid, Bitmap srcBitmap) {
        if (TextUtils.isEmpty(deid)) return;
        ImageView img = pendingViews.get(deid);
        File file = new File(cacheDir, deid + ".jpg");
        // 写入本地文件
        writeBitmapToFile(deid, srcBitmap, file);
        if (img != null) {
            loadImageFile(deid, img, file);
        }
    }

    /**
     * 保存快照
     */
    public void saveSnapshot(String deid, Bitmap srcBitmap) {
        // Stores the cover only; no view is updated.
        if (TextUtils.isEmpty(deid))
            return;
        File dir = new File(cacheDir, deid + ".jpg");
        writeBitmapToFile(deid, srcBitmap, dir);
    }


}
