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

/**
 * View binding for the recording timer row with its red point and time text.
 */
public final class VideoTimingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View videoTimingRedPoint;

    @NonNull
    public final TextView videoTimingTv;

    public VideoTimingBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView) {
        this.root = linearLayout;
        this.videoTimingRedPoint = view;
        this.videoTimingTv = textView;
    }

    /**
     * i always names the last looked-up ID, so the exception reports the view that was missing.
     */
    @NonNull
    public static VideoTimingBinding bind(@NonNull View view) {
        int i = R.id.video_timing_red_point;
        View redPoint = ViewBindings.findChildViewById(view, i);
        if (redPoint != null) {
            i = R.id.video_timing_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root must be a LinearLayout or the cast throws.
                return new VideoTimingBinding((LinearLayout) view, redPoint, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static VideoTimingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches by hand when z is true, which needs a non-null viewGroup.
     */
    @NonNull
    public static VideoTimingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.video_timeing_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
