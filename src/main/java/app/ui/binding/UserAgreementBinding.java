/*
 * Binds a layout with a ConstraintLayout root and one required BubbleTextView child. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind, which
 * finds the bubble view or throws with its resource name. Both fields are final and set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.bubble.BubbleTextView;

public final class UserAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The single child the binding requires; bind fails if it cannot be found.
     */
    @NonNull
    public final BubbleTextView bubbleTv;

    public UserAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull BubbleTextView bubbleTv) {
        this.rootView = rootView;
        this.bubbleTv = bubbleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, as addView is called on it.
        View root = inflater.inflate(R.layout.user_agreenment_prompt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAgreementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bubble_tv;
            BubbleTextView bubbleTv = ViewBindings.findChildViewById(rootView, id);
            if (bubbleTv == null) {
                break missingId;
            }

            // Root cast happens only after the child is found, so a missing bubble_tv is reported
            // before a wrong root type would be.
            return new UserAgreementBinding((ConstraintLayout) rootView, bubbleTv);
        }
        // Only bubble_tv can be missing, so the message always carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
