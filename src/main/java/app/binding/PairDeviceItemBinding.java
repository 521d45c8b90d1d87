/*
 * Binds one pairing-device list row: a ConstraintLayout root with two TextViews and two
 * ImageViews. Both inflate methods inflate the row layout and finish in bind, which resolves the
 * four children by ID. It either returns a binding whose fields are all non-null or throws an
 * exception naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PairDeviceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final ImageView deviceScreenshotIv;

    @NonNull
    public final TextView deviceStateTv;

    @NonNull
    public final ImageView selectIv;

    public PairDeviceItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView deviceNameTv, @NonNull ImageView deviceScreenshotIv,
        @NonNull TextView deviceStateTv, @NonNull ImageView selectIv) {
        this.rootView = rootView;
        this.deviceNameTv = deviceNameTv;
        this.deviceScreenshotIv = deviceScreenshotIv;
        this.deviceStateTv = deviceStateTv;
        this.selectIv = selectIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the row root; the parent only
        // supplies layout params. The explicit addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pair_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order name, screenshot, state, select; the first null result stops the
     * chain and decides which ID appears in the exception.
     */
    @NonNull
    public static PairDeviceItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.device_screenshot_iv;
            ImageView deviceScreenshotIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceScreenshotIv == null) {
                break missingId;
            }

            id = R.id.device_state_tv;
            TextView deviceStateTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceStateTv == null) {
                break missingId;
            }

            id = R.id.select_iv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all four lookups succeed.
            return new PairDeviceItemBinding((ConstraintLayout) rootView, deviceNameTv,
                deviceScreenshotIv, deviceStateTv, selectIv);
        }
        // id still holds the ID of the failed lookup, because the block was left right after
        // assigning it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
