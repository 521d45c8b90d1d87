/*
 * Binds the banner layout, whose root is a FrameLayout holding one required image view. inflate
 * creates the tree detached and optionally adds it to a parent, then bind checks for the image and
 * builds the binding. The root serves as the container too, so rootView and container always refer
 * to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * Same FrameLayout as rootView; no separate child is looked up for it.
     */
    @NonNull
    public final FrameLayout container;

    public BannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bannerImage,
                          @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner_image;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // A cast of the root, not a lookup, so it cannot be missing; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            return new BannerBinding((FrameLayout) rootView, bannerImage, container);
        }
        // Only the banner_image lookup can lead here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
