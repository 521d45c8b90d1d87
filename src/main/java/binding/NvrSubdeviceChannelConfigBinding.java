package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

import c.n0_2;
import c.p0_2;

/**
* NVR设备的子设备通道配置列表的布局
*/
public final class NvrSubdeviceChannelConfigBinding implements e2.a_2 {
    /**
     * Root of activity_nvr_subdevice_channel_config.
     */
    @n0_2
    public final ConstraintLayout root;

    /**
     * Shown or hidden by callers depending on whether the list has entries. Both views are
     * required to bind.
     */
    @n0_2
    public final LinearLayoutCompat notSubdeviceLayout;

    @n0_2
    public final RecyclerView nvrSubdeviceList;

    public NvrSubdeviceChannelConfigBinding(@n0_2 ConstraintLayout rootView, @n0_2
                LinearLayoutCompat notSubdeviceLayout, @n0_2 RecyclerView nvrSubdeviceList) {
        this.root = rootView;
        this.notSubdeviceLayout = notSubdeviceLayout;
        this.nvrSubdeviceList = nvrSubdeviceList;
    }

    @Override
    @n0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @n0_2
    public static NvrSubdeviceChannelConfigBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static NvrSubdeviceChannelConfigBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that bind always receives the layout root, even when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_nvr_subdevice_channel_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static NvrSubdeviceChannelConfigBinding bind(@n0_2 View rootView) {
        int id;
        // On the first null lookup, the code skips to the throw with id set to that view.
        missingId: {
            id = R.id.not_subdevice_layout;
            LinearLayoutCompat notSubdeviceLayout = (LinearLayoutCompat) e2.b_2.a(rootView, id);
            if (notSubdeviceLayout == null) {
                break missingId;
            }

            id = R.id.nvr_subdevice_list;
            RecyclerView nvrSubdeviceList = (RecyclerView) e2.b_2.a(rootView, id);
            if (nvrSubdeviceList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast fails.
            return new NvrSubdeviceChannelConfigBinding((ConstraintLayout) rootView, notSubdeviceLayout, nvrSubdeviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
