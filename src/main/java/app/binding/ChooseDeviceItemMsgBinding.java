/*
 * Holds typed references to the choose_device_item_msg layout: a ConstraintLayout root with two
 * TextViews and an ImageView. Both inflate methods end in bind, which finds the three children by
 * id in order. It returns the binding only if all three are present, and otherwise throws naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * Class that contains information about a layout, its views, binding information, etc.
 */
final public class ChooseDeviceItemMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView deviceIdText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final ImageView deviceSelectedImage;

    public ChooseDeviceItemMsgBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView deviceIdText,
        @NonNull TextView deviceNameText,
        @NonNull ImageView deviceSelectedImage) {
        // The constructor only stores the views it is given; finding and checking them is bind's
        // job.
        this.rootLayout = rootLayout;
        this.deviceIdText = deviceIdText;
        this.deviceNameText = deviceNameText;
        this.deviceSelectedImage = deviceSelectedImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChooseDeviceItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseDeviceItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself. A non-null parent
        // only supplies LayoutParams until addView attaches the root.
        View root = inflater.inflate(R.layout.choose_device_item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseDeviceItemMsgBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The order of checks is deviceIdTv, deviceNameTv, then deviceSelectedIv. The first one
        // that cannot be found ends the block, so later ids are not checked or reported.
        missingId: {
            id = R.id.deviceIdTv;
            TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdText == null) {
                break missingId;
            }

            id = R.id.deviceNameTv;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.deviceSelectedIv;
            ImageView deviceSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceSelectedImage == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here
            // with ClassCastException instead of the missing-id error.
            return new ChooseDeviceItemMsgBinding((ConstraintLayout) rootView, deviceIdText,
                deviceNameText, deviceSelectedImage);
        }
        // id is the one whose lookup just failed; its resource name forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
