/*
 * Static shortcuts to the process-wide Glide instance and to request managers typed as
 * GlideRequests. Lifecycle calls pass straight to Glide and are marked for the UI thread. Each
 * with method asks Glide for the request manager tied to the given context, view, activity or
 * fragment and casts it.
 */
package glide.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
    @UiThread
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Returns the directory Glide uses for its disk cache inside the app's cache dir, or null when
     * none is available; the overload names the subfolder.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @UiThread
    @SuppressLint("VisibleForTests")
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @UiThread
    @SuppressLint("VisibleForTests")
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    @UiThread
    @SuppressLint("VisibleForTests")
    public static boolean isGlideInitialized() {
        return Glide.isInitialized();
    }

    /**
     * Clears the current instance; the next Glide.get builds a fresh one.
     */
    @UiThread
    @SuppressLint("VisibleForTests")
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * Each cast succeeds only when Glide's request manager factory creates GlideRequests; any
     * other manager type throws ClassCastException here.
     */
    @Deprecated
    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * A request manager from a plain Context follows the application lifecycle unless the context
     * is an activity.
     */
    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
