/*
 * Defines how an image viewer popup gets its content. It loads a source into a zoomable view with
 * an optional snapshot, resolves a cached file for a source, and builds the view for each
 * position.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hm.xpopup.core.ImageViewerPopupView;
import com.hm.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageViewerLoader {

    void loadImage(@NonNull Object uri, @NonNull PhotoView imageView, @Nullable ImageView snapshot);

    File getCacheFile(@NonNull Context context, @NonNull Object uri);

    View createView(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView snapshot, @NonNull ProgressBar progressBar);
}
