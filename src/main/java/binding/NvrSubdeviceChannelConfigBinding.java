/*
 * Holds the views of a layout with a ConstraintLayout root, a RecyclerView and a
 * LinearLayoutCompat container. bind resolves both views by id and throws an exception naming the
 * first one missing, and inflate builds the tree before calling bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
* NVR设备的子设备通道配置列表的布局
*/
public final class NvrSubdeviceChannelConfigBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat notSubdeviceLayout;

    @NonNull
    public final RecyclerView nvrSubdeviceList;

    public NvrSubdeviceChannelConfigBinding(@NonNull ConstraintLayout rootView, @NonNull
                LinearLayoutCompat notSubdeviceLayout, @NonNull RecyclerView nvrSubdeviceList) {
        this.root = rootView;
        this.notSubdeviceLayout = notSubdeviceLayout;
        this.nvrSubdeviceList = nvrSubdeviceList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NvrSubdeviceChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NvrSubdeviceChannelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the view is added to
        // parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_nvr_subdevice_channel_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NvrSubdeviceChannelConfigBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call. id then holds whichever of the
        // two ids was not found, with not_subdevice_layout checked first.
        missingId: {
            id = R.id.not_subdevice_layout;
            LinearLayoutCompat notSubdeviceLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notSubdeviceLayout == null) {
                break missingId;
            }

            id = R.id.nvr_subdevice_list;
            RecyclerView nvrSubdeviceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nvrSubdeviceList == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new NvrSubdeviceChannelConfigBinding((ConstraintLayout) rootView, notSubdeviceLayout, nvrSubdeviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
