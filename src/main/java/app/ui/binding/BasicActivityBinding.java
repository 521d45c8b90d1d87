/*
 * Wraps the inflated basic_activity layout and keeps direct references to its content frame, its
 * title bar and its RelativeLayout root, so callers skip repeated view lookups. Both inflate
 * methods build the view tree and pass it to bind. bind finds each required child by id and binds
 * the title bar through BasicTitleLayoutBinding. If a required view is missing, bind throws a
 * NullPointerException naming the first id it could not find.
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

public final class BasicActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final BasicTitleLayoutBinding titleBar;

    /**
     * Holds the same object as rootView, because bind casts the one root view for both fields.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public BasicActivityBinding(@NonNull RelativeLayout rootView,
                                @NonNull FrameLayout contentLayout,
                                @NonNull BasicTitleLayoutBinding titleBar,
                                @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater take layout parameters from it, while false keeps the
        // view detached. The view is attached below only on request, so parent may be null unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.basic_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a failed lookup leaves the block early, and this
        // id becomes the resource name in the exception.
        int id;
        missingId: {
            // content_layout1 is checked before title_layout, so if both are missing only
            // content_layout1 is reported.
            id = R.id.content_layout1;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested bind throws its own exception if any title bar child is missing.
            BasicTitleLayoutBinding binding_titleBar = BasicTitleLayoutBinding.bind(titleBar);

            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Throws ClassCastException if the layout's top element is not a RelativeLayout.
            return new BasicActivityBinding((RelativeLayout) rootView, contentLayout, binding_titleBar, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
