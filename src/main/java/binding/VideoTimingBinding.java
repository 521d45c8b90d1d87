/*
 * Binds the video timing row's LinearLayout root to a red point view and a TextView. inflate loads
 * video_timeing_layout, adds it to the parent when asked, and passes the root to bind. bind checks
 * that both children exist before building the instance, and otherwise throws with the missing
 * view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoTimingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View videoTimingRedPoint;

    @NonNull
    public final TextView videoTimingTv;

    /**
     * Only stores references; bind performs the presence checks.
     */
    public VideoTimingBinding(@NonNull LinearLayout root, @NonNull View videoTimingRedPoint, @NonNull TextView videoTimingTv) {
        this.root = root;
        this.videoTimingRedPoint = videoTimingRedPoint;
        this.videoTimingTv = videoTimingTv;
    }

    /**
     * id always names the last looked-up ID, so the exception reports the view that was missing.
     */
    @NonNull
    public static VideoTimingBinding bind(@NonNull View rootView) {
        int id = R.id.video_timing_red_point;
        // The red point is looked up as a plain View, so its type in the layout does not matter;
        // the text view must be a TextView, or its cast throws.
        View redPoint = ViewBindings.findChildViewById(rootView, id);
        if (redPoint != null) {
            id = R.id.video_timing_tv;
            TextView videoTimingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTimingTv != null) {
                // rootView must be a LinearLayout for this cast to succeed.
                return new VideoTimingBinding((LinearLayout) rootView, redPoint, videoTimingTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static VideoTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_timeing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
