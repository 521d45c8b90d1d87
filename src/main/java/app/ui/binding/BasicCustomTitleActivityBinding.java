/*
 * Wraps the basic_custom_title_activity layout, keeping its RelativeLayout root and the content
 * frame that screens fill with their own views. inflate builds the tree and passes it to bind.
 * bind looks up the one required child and throws a NullPointerException naming its id if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasicCustomTitleActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    public BasicCustomTitleActivityBinding(@NonNull RelativeLayout rootView,
                                           @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicCustomTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicCustomTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, so the view stays detached here. It is added
        // below only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.basic_custom_title_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicCustomTitleActivityBinding bind(@NonNull View rootView) {
        // Stays set to the id being searched, so the exception can name the required view that was
        // missing.
        int id;
        missingId: {
            id = R.id.content_layout1;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new BasicCustomTitleActivityBinding((RelativeLayout) rootView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
