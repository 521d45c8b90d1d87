/*
 * Gives typed access to the mode_swich_fail_layout tree: a close image, a device name text, a
 * RecyclerView and one further view. inflate builds the tree and passes its root to bind. bind
 * resolves the four children by id and either returns the holder or throws a NullPointerException
 * naming the first id not found.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 模式切换多个智能设备异常提示弹框
 */
public final class ModeSwitchFailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final RecyclerView failRecyclerView;

    /**
     * bind looks this up by the id view3, not by an id matching the field name. Renaming that id
     * in the layout means changing bind as well.
     */
    @NonNull
    public final View bottomView;

    public ModeSwitchFailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIv,
            @NonNull TextView deviceNameTv,
            @NonNull RecyclerView failRecyclerView,
            @NonNull View bottomView
    ) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.deviceNameTv = deviceNameTv;
        this.failRecyclerView = failRecyclerView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeSwitchFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModeSwitchFailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the inflater returns the layout root itself rather than
        // parent; bind then searches below that root.
        View root = inflater.inflate(R.layout.mode_swich_fail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeSwitchFailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.fail_recyclerview;
            RecyclerView failRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (failRecyclerView == null) {
                break missingId;
            }

            id = R.id.view3;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A root of another type
            // therefore surfaces as ClassCastException rather than as a missing-id message.
            return new ModeSwitchFailBinding((ConstraintLayout) rootView, closeIv, deviceNameTv,
                    failRecyclerView, bottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
