package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.LevelSeekView;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the sensitivity screen; the seek bar and both layout views are required.
 */
public final class SensitivityActivityBinding implements ViewBinding {
    @NonNull
    public final LevelSeekView bellVolumeSeekbar;

    @NonNull
    public final View bottomMenuLayout;

    @NonNull
    public final View imageLayout;

    @NonNull
    public final ConstraintLayout root;

    public SensitivityActivityBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LevelSeekView levelSeekView, @NonNull View view, @NonNull View view2) {
        this.root = constraintLayout;
        this.bellVolumeSeekbar = levelSeekView;
        this.bottomMenuLayout = view;
        this.imageLayout = view2;
    }

    /**
     * Lookups stop at the first missing view and i keeps its ID for the error message.
     */
    @NonNull
    public static SensitivityActivityBinding bind(@NonNull View view) {
        int i = R.id.bell_volume_seekbar;
        LevelSeekView levelSeekView = (LevelSeekView) ViewBindings.findChildViewById(view, i);
        if (levelSeekView != null) {
            i = R.id.bottom_menu_layout;
            View bottomMenuLayout = ViewBindings.findChildViewById(view, i);
            if (bottomMenuLayout != null) {
                i = R.id.image_layout;
                View imageLayout = ViewBindings.findChildViewById(view, i);
                if (imageLayout != null) {
                    // The root must be a ConstraintLayout or the cast throws.
                    return new SensitivityActivityBinding((ConstraintLayout) view, levelSeekView, bottomMenuLayout, imageLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches by hand after inflating with attachToRoot false; z true needs a non-null viewGroup.
     */
    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sensitivity_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
