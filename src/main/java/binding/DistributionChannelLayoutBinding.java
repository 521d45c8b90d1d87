/*
 * Binds the activity_distribution_channel_layout layout, exposing a Button and a RecyclerView
 * named subDeviceList under a ConstraintLayout root. The class name differs from the layout file
 * name, so searching for the layout by this class name will not find it. inflate creates the view
 * tree and passes it to bind, which checks the two children in order and throws if either is
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DistributionChannelLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button nextButton;

    /**
     * Only the RecyclerView reference is held here. The caller must set its adapter and layout
     * manager before any items appear.
     */
    @NonNull
    public final RecyclerView subDeviceList;

    public DistributionChannelLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button nextButton, @NonNull RecyclerView subDeviceList) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.subDeviceList = subDeviceList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistributionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistributionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is activity_distribution_channel_layout, not a name derived from this
        // class. Attach is deferred so the returned root is the inflated view.
        View root = inflater.inflate(R.layout.activity_distribution_channel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistributionChannelLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is nextButton but the resource id is next_btn. The lookup uses the id, so
            // renaming the field does not affect binding.
            id = R.id.next_btn;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only when next_btn was found. If sub_device_list is missing, id now holds it
            // and the exception names it.
            id = R.id.sub_device_list;
            RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (subDeviceList == null) {
                break missingId;
            }

            return new DistributionChannelLayoutBinding((ConstraintLayout) rootView, nextButton,
                    subDeviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
