/*
 * View binding for devices_list_content_layout. inflate creates the view tree, and bind looks up
 * its one required child, layout_title, which is wrapped in its own DevicesListTitleLayoutBinding.
 * A binding is built only when that child exists; otherwise bind throws a NullPointerException
 * that names the missing resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DevicesListContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DevicesListTitleLayoutBinding layoutTitle;

    public DevicesListContentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull DevicesListTitleLayoutBinding layoutTitle) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesListContentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent for layout
        // params, while attaching is done separately below. Calling with attachToParent true and a
        // null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.devices_list_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicesListContentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view break out to the error path, with id still holding
        // the id that was looked up last.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            DevicesListTitleLayoutBinding binding_layoutTitle = DevicesListTitleLayoutBinding.bind(layoutTitle);

            return new DevicesListContentBinding((ConstraintLayout) rootView, binding_layoutTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
