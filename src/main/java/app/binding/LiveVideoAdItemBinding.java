/*
 * Holds the RoundImageView and ConstraintLayout root of the live_video_ad_item layout. inflate
 * builds the layout and passes it to bind. bind finds the image beneath the root and throws a
 * NullPointerException naming it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Helper class to hold a reference to the resources for a layout file live_video_ad_item.xml at runtime.
 */
public final class LiveVideoAdItemBinding implements ViewBinding {
    @NonNull
    public final RoundImageView videoAdIv;
    @NonNull
    public final ConstraintLayout rootView;

    public LiveVideoAdItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RoundImageView videoAdIv) {
        this.rootView = rootView;
        this.videoAdIv = videoAdIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveVideoAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attach stays false during inflation so
     * the inflated root is returned and parent only provides layout params; it is then added
     * manually.
     */
    @NonNull
    public static LiveVideoAdItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_video_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveVideoAdItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // id is set before the lookup so that, on a break, the exception below can name
        // videoAdIv's resource.
        missingId:
        {
            id = R.id.videoAdIv;
            RoundImageView videoAdIv = ViewBindings.findChildViewById(rootView, id);
            if (videoAdIv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiveVideoAdItemBinding((ConstraintLayout) rootView, videoAdIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
