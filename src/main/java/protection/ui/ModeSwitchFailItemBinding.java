/*
 * Binds one row of the mode_switch_fail_item layout: two text views for a name and a status under
 * a ConstraintLayout root. inflate builds a row and bind finds both children by id. The holder
 * keeps them so the row can be refilled without further lookups.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 模式切换多个智能设备异常item
 */
public final class ModeSwitchFailItemBinding implements ViewBinding {
    /**
     * The row root, returned by getRoot and taken by casting the view given to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView iotNameTv;

    @NonNull
    public final TextView iotStatusTv;

    public ModeSwitchFailItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView iotNameTv,
            @NonNull TextView iotStatusTv
    ) {
        this.rootView = rootView;
        this.iotNameTv = iotNameTv;
        this.iotStatusTv = iotStatusTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeSwitchFailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the row gets layout params derived from parent but is not added
     * to it. With true, it is appended through addView after inflation.
     */
    @NonNull
    public static ModeSwitchFailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.mode_switch_fail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeSwitchFailItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // iot_name_tv is checked before iot_status_tv, so a row lacking both is reported as
        // missing iot_name_tv.
        missingId: {
            id = R.id.iot_name_tv;
            TextView iotNameTv = ViewBindings.findChildViewById(rootView, id);
            if (iotNameTv == null) {
                break missingId;
            }

            id = R.id.iot_status_tv;
            TextView iotStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (iotStatusTv == null) {
                break missingId;
            }

            return new ModeSwitchFailItemBinding((ConstraintLayout) rootView, iotNameTv,
                    iotStatusTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
