/*
 * Binds the help and feedback screen layout: a ConstraintLayout root holding one FrameLayout with
 * id fragment_view. inflate builds the tree and passes it to bind, which resolves the FrameLayout
 * by id or throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class HelpFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentView;

    public HelpFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentView) {
        this.rootView = rootView;
        this.fragmentView = fragmentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so the parent still supplies layout params; addView below attaches
        // it when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.help_and_feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // A break leaves id set to the FrameLayout's id for the exception message below.
        missingId: {
            id = R.id.fragment_view;
            FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, R.id.fragment_view);
            if (fragmentView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new HelpFeedbackBinding((ConstraintLayout) rootView, fragmentView);
        }
        // Reports the missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
