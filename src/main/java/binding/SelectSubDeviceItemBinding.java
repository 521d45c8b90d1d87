/*
 * View binding for select_sub_device_item_layout, a ConstraintLayout row holding a CheckBox and
 * three AppCompatTextViews. inflate builds the row and calls bind, which resolves the children in
 * the order checkbox, device_offline_tv, sub_device_channel, sub_device_name and stops at the
 * first one that is absent. The resulting object holds only final references, and callers reach
 * the views through its fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectSubDeviceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Filled from the view with id device_offline_tv.
     */
    @NonNull
    public final AppCompatTextView deviceOfflineText;

    @NonNull
    public final AppCompatTextView subDeviceChannel;

    @NonNull
    public final AppCompatTextView subDeviceName;

    public SelectSubDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
                                      @NonNull AppCompatTextView deviceOfflineText,
                                      @NonNull AppCompatTextView subDeviceChannel,
                                      @NonNull AppCompatTextView subDeviceName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.deviceOfflineText = deviceOfflineText;
        this.subDeviceChannel = subDeviceChannel;
        this.subDeviceName = subDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent without being attached. If attachToParent is true,
        // the next line adds it, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.select_sub_device_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectSubDeviceItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id naming the failed view. For example, a row
        // missing sub_device_channel reports that id, and sub_device_name is never looked up.
        missingId: {
            id = R.id.checkbox;
            // Null means no view under the root carries this id. A view with this id but another
            // class throws ClassCastException at this cast instead.
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.device_offline_tv;
            AppCompatTextView deviceOfflineText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceOfflineText == null) {
                break missingId;
            }

            id = R.id.sub_device_channel;
            AppCompatTextView subDeviceChannel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subDeviceChannel == null) {
                break missingId;
            }

            id = R.id.sub_device_name;
            AppCompatTextView subDeviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subDeviceName == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout requires bind to be given a root of that type.
            return new SelectSubDeviceItemBinding((ConstraintLayout) rootView, checkbox,
                    deviceOfflineText, subDeviceChannel, subDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses getResourceName, so the missing view is reported by name. The caller
        // receives an unchecked NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
