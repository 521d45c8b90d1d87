/*
 * Binds the sensitivity screen's ConstraintLayout root to a LevelSeekView and two plain views.
 * inflate loads sensitivity_activity, adds it to the parent only when asked, and passes the root
 * to bind. bind finds the three children in order and either builds the instance or throws with
 * the resource name of the first one missing. The seek bar field shares its name with its layout
 * ID, bell_volume_seekbar.
 */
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

public final class SensitivityActivityBinding implements ViewBinding {
    @NonNull
    public final LevelSeekView bellVolumeSeekbar;

    @NonNull
    public final View bottomMenuLayout;

    @NonNull
    public final View imageLayout;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Only stores references; bind is what checks that each view exists.
     */
    public SensitivityActivityBinding(@NonNull ConstraintLayout root, @NonNull LevelSeekView bellVolumeSeekbar, @NonNull View bottomMenuLayout, @NonNull View imageLayout) {
        this.root = root;
        this.bellVolumeSeekbar = bellVolumeSeekbar;
        this.bottomMenuLayout = bottomMenuLayout;
        this.imageLayout = imageLayout;
    }

    /**
     * Lookups stop at the first missing view and id keeps its ID for the error message.
     */
    @NonNull
    public static SensitivityActivityBinding bind(@NonNull View rootView) {
        int id = R.id.bell_volume_seekbar;
        // The cast requires bell_volume_seekbar to be a LevelSeekView; the two other lookups keep
        // the plain View type, so any view type works for them.
        LevelSeekView bellVolumeSeekbar = (LevelSeekView) ViewBindings.findChildViewById(rootView, id);
        if (bellVolumeSeekbar != null) {
            id = R.id.bottom_menu_layout;
            View bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLayout != null) {
                id = R.id.image_layout;
                View imageLayout = ViewBindings.findChildViewById(rootView, id);
                if (imageLayout != null) {
                    // rootView must be a ConstraintLayout, or this cast throws.
                    return new SensitivityActivityBinding((ConstraintLayout) rootView, bellVolumeSeekbar, bottomMenuLayout, imageLayout);
                }
            }
        }
        // For example, a layout that has the seek bar but no bottom_menu_layout ends here with id
        // still set to bottom_menu_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating with attachToRoot false; attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sensitivity_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
