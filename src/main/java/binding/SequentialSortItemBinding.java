/*
 * Holds the root ConstraintLayout and three child views of sequential_sort_item_layout: a prompt
 * image, a service icon and a service name. inflate builds the tree and hands its root to bind,
 * which looks up each child by id in order and constructs the binding only if all three are
 * present. An absent child causes a NullPointerException naming the first missing id. All fields
 * are final, so a binding stays tied to the views it was created with.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SequentialSortItemBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain ImageView, while serviceIcon is an AppCompatImageView; each cast in bind
     * must match the class actually used in the layout.
     */
    @NonNull
    public final ImageView promptIv;

    @NonNull
    public final AppCompatImageView serviceIcon;

    @NonNull
    public final AppCompatTextView serviceName;

    public SequentialSortItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView promptIv, @NonNull AppCompatImageView serviceIcon,
                                      @NonNull AppCompatTextView serviceName) {
        // Stores the references unchecked; bind is what ensures they are non-null.
        this.root = rootView;
        this.promptIv = promptIv;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout received by bind, which is the view to place in a
        // container.
        return root;
    }

    @NonNull
    public static SequentialSortItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent-derived layout params and is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SequentialSortItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false gets the parent's layout params but returns this
        // item's own root, which bind needs; true would return the parent.
        View root = inflater.inflate(R.layout.sequential_sort_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SequentialSortItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id is updated before each lookup, so a break leaves the first absent id in it. For
        // example, if prompt_iv is found but service_icon is not, id is R.id.service_icon and
        // service_name is never looked up.
        missingId:
        {
            id = R.id.prompt_iv;
            // findChildViewById returns null when no descendant has the id; a descendant of an
            // incompatible class fails the cast instead.
            ImageView promptIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (promptIv == null) {
                break missingId;
            }

            id = R.id.service_icon;
            AppCompatImageView serviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.service_name;
            AppCompatTextView serviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new SequentialSortItemBinding((ConstraintLayout) rootView, promptIv, serviceIcon,
                    serviceName);
        }
        // The resource name comes in package:type/entry form, for example ending in
        // id/service_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
