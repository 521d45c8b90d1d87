/*
 * Request options whose chaining methods all return AppRequestOptions, so settings can be chained
 * without casts. Each static factory starts a fresh instance and applies one setting, except the
 * six no-argument ones, which build their options once, seal them with autoClone and cache them in
 * a static field shared by all callers. Each instance override calls the RequestOptions method and
 * casts the result, which holds because Glide's option methods return this object or a clone of
 * it, and a clone keeps the runtime class.
 */
package glide.app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Cached results of the no-argument factories; each stays null until its factory first runs
     * and is then returned on every later call.
     */
    public static AppRequestOptions centerCropOptions;
    public static AppRequestOptions centerInsideOptions;
    public static AppRequestOptions circleCropOptions;
    public static AppRequestOptions dontAnimateOptions;
    public static AppRequestOptions dontTransformOptions;
    public static AppRequestOptions fitCenterOptions;

    /**
     * Builds a new instance per call, so the caller owns it and may keep changing it.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return (new AppRequestOptions()).transform(transformation);
    }

    /**
     * Lazy cache: the first call builds centerCrop options and stores them, and later calls return
     * that same object. Because autoClone is set, centerCropTransform().override(100) returns a
     * modified copy holding both settings, while the cached object keeps only centerCrop.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = (new AppRequestOptions()).centerCrop().autoClone();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new AppRequestOptions()).centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = (new AppRequestOptions()).circleCrop().autoClone();
        }

        return circleCropOptions;
    }

    /**
     * decode sets the resource class the request should produce, such as Bitmap or a Drawable
     * type.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return (new AppRequestOptions()).decode(clazz);
    }

    /**
     * The strategy decides whether source data, transformed results, both or neither are written
     * to the disk cache.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return (new AppRequestOptions()).diskCacheStrategy(strategy);
    }

    /**
     * The downsample strategy decides how a large source is scaled down to the requested size
     * while decoding.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new AppRequestOptions()).downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return (new AppRequestOptions()).encodeFormat(format);
    }

    /**
     * Quality is the compression quality used when encoding a bitmap for the disk cache, annotated
     * as 0 to 100, where 100 keeps the most detail.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        return (new AppRequestOptions()).encodeQuality(quality);
    }

    /**
     * Two overloads: a resource id or a Drawable shown when the load fails; the Drawable form
     * accepts null.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        return (new AppRequestOptions()).error(resourceId);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        return (new AppRequestOptions()).error(drawable);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new AppRequestOptions()).fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    /**
     * DecodeFormat chooses the preferred bitmap pixel config used when decoding.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        return (new AppRequestOptions()).format(format);
    }

    /**
     * The value is a video frame time in microseconds, annotated as non-negative; for example
     * 2000000 asks for the frame near two seconds.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions frameOf(@IntRange(from = 0L) long value) {
        return (new AppRequestOptions()).frame(value);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions noAnimation() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = (new AppRequestOptions()).dontAnimate().autoClone();
        }

        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            dontTransformOptions = (new AppRequestOptions()).dontTransform().autoClone();
        }

        return dontTransformOptions;
    }

    /**
     * The type parameter ties the value to the option's type, so an Option<Integer> only accepts
     * an Integer.
     */
    @CheckResult
    @NonNull
    public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (new AppRequestOptions()).set(option, value);
    }

    /**
     * A single size sets both width and height, so overrideOf(200) asks for the same 200 by 200
     * target as overrideOf(200, 200).
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions overrideOf(int size) {
        return (new AppRequestOptions()).override(size);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions overrideOf(int width, int height) {
        return (new AppRequestOptions()).override(width, height);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        return (new AppRequestOptions()).placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return (new AppRequestOptions()).placeholder(drawable);
    }

    /**
     * Priority orders this load against other loads waiting in Glide's queues.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        return (new AppRequestOptions()).priority(priority);
    }

    /**
     * The key is mixed into the cache key, so changing it, for example to a file's modification
     * time, forces a fresh load of the same model.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions signatureOf(@NonNull Key key) {
        return (new AppRequestOptions()).signature(key);
    }

    /**
     * The multiplier, annotated as 0 to 1, scales the target size; 0.5 on a 400 by 300 target
     * loads at 200 by 150.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (new AppRequestOptions()).sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return (new AppRequestOptions()).skipMemoryCache(skipMemoryCache);
    }

    /**
     * Timeout for fetching the data, annotated as non-negative; Glide reads it in milliseconds for
     * HTTP loads.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions timeoutOf(@IntRange(from = 0L) int value) {
        return (new AppRequestOptions()).timeout(value);
    }

    /**
     * Copies every setting that the given options set explicitly onto this object, replacing
     * values already here.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    /**
     * dontTransform clears all transformations added so far on this object.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    /**
     * fallback is shown when the model itself is null, unlike error, which covers a failed load.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * When true, the load fails instead of fetching if the resource is not already cached.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants apply the transformation where Glide can, and skip resource types that
     * have no matching transformation instead of failing.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Width alone sets both dimensions, as in overrideOf(int).
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width) {
        return (AppRequestOptions) super.override(width);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    /**
     * Returns an unlocked copy that can be changed even when this object is locked; the cast
     * relies on Object.clone keeping the runtime class.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, so their pixels stay readable in memory.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * True bypasses the in-memory cache for this load; the disk cache is governed separately by
     * diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Theme used when resolving placeholder, error and fallback drawables from resource ids; null
     * leaves the context's own theme.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions timeout(@IntRange(from = 0L) int i) {
        return (AppRequestOptions) super.timeout(i);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * Kept as a deprecated alias of the varargs transform.
     */
    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    /**
     * useAnimationPool runs animated resources on Glide's separate animation thread pool.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * useUnlimitedSourceGeneratorsPool lets the source fetch run on an unbounded pool instead of
     * the default one.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
