/*
 * Exposes the back container, right-hand text and title text of the login_title_layout layout
 * under a ConstraintLayout root. It is used either on its own through inflate, or through bind on
 * an included title view, as LoginFragmentBinding does. In both cases bind resolves back_iv,
 * right_tv and title_text in turn and throws, naming the first id it cannot find.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout login_title_layout.xml.
 */
public final class LoginTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by the id back_iv but typed as a LinearLayout, so that id must be on a
     * LinearLayout in the layout.
     */
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    public LoginTitleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backLayout,
            @NonNull TextView rightText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate, so bind receives this layout's root; the optional attach follows and
        // needs a parent.
        View root = inflater.inflate(R.layout.login_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginTitleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.back_iv;
            // The generic lookup casts to the declared type on assignment, so a view of another
            // class under back_iv throws ClassCastException rather than breaking out.
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.right_tv;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // When bound from LoginFragmentBinding, rootView is the included title view, so it too
            // must be a ConstraintLayout.
            return new LoginTitleBinding((ConstraintLayout) rootView, backLayout, rightText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
