/*
 * Binds one tab layout with a background view, an icon and a label under a ConstraintLayout root.
 * inflate builds the live_video_call_tab tree and passes its root to bind, which finds the three
 * children by id and builds the holder, or throws naming the first missing id. Code that draws the
 * tabs reaches the views through these fields and shows getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * LiveVideoCallTabBinding 实时视频通话界面的标签项
 */
public final class LiveVideoCallTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up as a plain View, so only View methods such as setBackground apply without a cast.
     */
    @NonNull
    public final View tabBg;

    @NonNull
    public final ImageView tabIv;

    @NonNull
    public final TextView tabNameTv;

    public LiveVideoCallTabBinding(@NonNull ConstraintLayout rootView, @NonNull View tabBg,
            @NonNull ImageView tabIv, @NonNull TextView tabNameTv) {
        this.rootView = rootView;
        this.tabBg = tabBg;
        this.tabIv = tabIv;
        this.tabNameTv = tabNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent layout parameters and is left for the caller
     * to add.
     */
    @NonNull
    public static LiveVideoCallTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static LiveVideoCallTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_video_call_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveVideoCallTabBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order and stop at the first absent view; if tabIv is missing, id
        // holds tabIv and the later label is not looked up.
        missingId: {
            id = R.id.tabBg;
            View tabBg = ViewBindings.findChildViewById(rootView, id);
            if (tabBg == null) {
                break missingId;
            }

            id = R.id.tabIv;
            ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
            if (tabIv == null) {
                break missingId;
            }

            id = R.id.tabNameTv;
            TextView tabNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tabNameTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new LiveVideoCallTabBinding((ConstraintLayout) rootView, tabBg, tabIv,
                    tabNameTv);
        }
        // Turns the id left by the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
