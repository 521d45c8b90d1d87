/*
 * View binding for activity_nvr_storage_device_layout, a ConstraintLayout whose one required child
 * is the RecyclerView storage_device_list. inflate creates the tree and calls bind. bind returns a
 * binding only when that list is found; otherwise it throws a NullPointerException naming the id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StorageDeviceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView storageDeviceList;

    public StorageDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView storageDeviceList) {
        this.rootView = rootView;
        this.storageDeviceList = storageDeviceList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorageDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching is done below, and it throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_nvr_storage_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorageDeviceLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.storage_device_list;
            // The found view must be a RecyclerView or this cast throws. A null result jumps to
            // the error path.
            RecyclerView storageDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (storageDeviceList == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout or this cast throws ClassCastException.
            return new StorageDeviceLayoutBinding((ConstraintLayout) rootView, storageDeviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
