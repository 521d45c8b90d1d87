package app.analysis;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.hm.hrouter.facade.template.IProvider;
import com.torrelia.carepro.model.ImageTitleBean;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.AdListener;
import ui.click.ClickHandler;
import listener.DismissListener;
import listener.ImageLoader;
import listener.PickListener;

/**
 * Image viewing, saving, sharing and upload services behind one router interface.
 */
public interface ImagePreviewProvider extends IProvider {

    void dismissDialog();

    boolean isEnabled();

    boolean isScreenLocked();

    /**
     * Lets the provider react to the back press before the activity handles it.
     */
    void onBackPressed(@NonNull Activity activity);

    void onPageChanged(int position, int count);

    void onScreenSizeChanged(int width, int height);

    void openGallery(@NonNull Context context);

    void pauseUpload();

    /**
     * Frees what the provider holds; call it when the preview is no longer shown.
     */
    void release();

    void requestPermission(@NonNull Activity activity, @Nullable PickListener listener);

    void resumeUpload();

    void saveImage(@NonNull Activity activity, @NonNull String imagePath, boolean isSave, @Nullable AdListener listener);

    void shareImage(@NonNull Activity activity, @NonNull String imagePath, boolean isShare, @NonNull ImageLoader imageLoader);

    /**
     * The detail, list, overlay and zoom views are placed into the caller's container. The dismiss
     * or click listener receives the user's actions.
     */
    void showImageDetail(@NonNull Activity activity, @NonNull ImageTitleBean imageTitle, @NonNull String imagePath, @NonNull ViewGroup container, @NonNull DismissListener dismissListener);

    void showImageList(@NonNull Activity activity, @NonNull ImageTitleBean imageTitle, @NonNull ViewGroup container, int position, @Nullable ClickHandler clickListener);

    void showImageOverlay(@NonNull Activity activity, @NonNull ImageTitleBean imageTitle, @NonNull String imagePath, @NonNull ViewGroup viewGroup, @NonNull DismissListener dismissListener);

    /**
     * x and y are float coordinates passed through for the zoom view.
     */
    void showZoomImage(@NonNull Activity activity, @NonNull String imagePath, @NonNull ImageTitleBean imageTitle, float x, float y, @NonNull ViewGroup container, @NonNull ClickHandler clickListener);

    /**
     * The listener may be null when the caller does not need the upload result code.
     */
    void uploadImages(@NonNull Context context, @NonNull Map<String, Object> params, @Nullable ResultCallback listener);
}
