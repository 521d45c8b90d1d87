/*
 * Inflates or wraps the device_info_activity layout and holds its twelve views as final fields, so
 * callers look each view up only once. Both inflate overloads end in bind. bind finds every child
 * by ID under the root and throws a NullPointerException naming the first ID it cannot find. When
 * all are found, it builds the holder through the constructor, and getRoot hands back the
 * ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * <p>
 * Use the static {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods
 * to inflate the layout and obtain an instance of the binding.
 */
public final class DeviceInfoActivityBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so a layout whose top element is another class
     * fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView deviceId;

    @NonNull
    public final TextView deviceIdTv;

    @NonNull
    public final RelativeLayout deviceInfoLayout;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final View deviceNameLayout;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final ImageView editNameIcon;

    @NonNull
    public final TextView firmwareVersion;

    @NonNull
    public final TextView firmwareVersionTv;

    /**
     * Looked up under the line1 ID, not an ID matching this field's name, so a missing-view
     * message for it names line1.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button updateFirmwareBtn;

    /**
     * Stores views that are already resolved without checking them; bind calls it only after every
     * lookup has returned non-null.
     */
    public DeviceInfoActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView deviceId,
            @NonNull TextView deviceIdTv, @NonNull RelativeLayout deviceInfoLayout,
            @NonNull TextView deviceName, @NonNull View deviceNameLayout,
            @NonNull TextView deviceNameTv, @NonNull ImageView editNameIcon,
            @NonNull TextView firmwareVersion, @NonNull TextView firmwareVersionTv,
            @NonNull View divider, @NonNull Button updateFirmwareBtn) {
        this.root = root;
        this.deviceId = deviceId;
        this.deviceIdTv = deviceIdTv;
        this.deviceInfoLayout = deviceInfoLayout;
        this.deviceName = deviceName;
        this.deviceNameLayout = deviceNameLayout;
        this.deviceNameTv = deviceNameTv;
        this.editNameIcon = editNameIcon;
        this.firmwareVersion = firmwareVersion;
        this.firmwareVersionTv = firmwareVersionTv;
        this.divider = divider;
        this.updateFirmwareBtn = updateFirmwareBtn;
    }

    /**
     * Returns the stored root field, so repeated calls give the same view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceInfoActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the root tag are dropped and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.device_info_activity, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true the parent must be
        // non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoActivityBinding bind(
            @NonNull View rootView) {
        // Holds the ID currently being looked up, so when the labeled block is left early it still
        // names the view that was not found.
        int id;
        // Lookups run in a fixed order and the first failure breaks out of this block, so the
        // later lookups never run; for example, if device_id exists but device_id_tv does not, id
        // holds the device_id_tv ID at the break.
        missingId: {
            id = R.id.device_id;
            TextView deviceId = ViewBindings.findChildViewById(rootView, id);
            if (deviceId == null) {
                break missingId;
            }

            id = R.id.device_id_tv;
            TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdTv == null) {
                break missingId;
            }

            id = R.id.device_info_layout;
            RelativeLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoLayout == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_name_layout;
            View deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameLayout == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.edit_name_icon;
            ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
            if (editNameIcon == null) {
                break missingId;
            }

            id = R.id.firmware_version;
            TextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersion == null) {
                break missingId;
            }

            id = R.id.firmware_version_tv;
            TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersionTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.update_firmware_btn;
            Button updateFirmwareBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateFirmwareBtn == null) {
                break missingId;
            }

            // Reached only when all eleven children were found, so every argument is non-null.
            return new DeviceInfoActivityBinding((ConstraintLayout) rootView, deviceId, deviceIdTv,
                    deviceInfoLayout, deviceName, deviceNameLayout, deviceNameTv, editNameIcon,
                    firmwareVersion, firmwareVersionTv, divider, updateFirmwareBtn);
        }
        // Runs only after a break; it turns the numeric ID into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
