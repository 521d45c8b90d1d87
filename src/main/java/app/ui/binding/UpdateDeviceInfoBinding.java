/*
 * Holds typed references to the ten required children of a ConstraintLayout-rooted layout with
 * firmware version texts and an update button. The two inflate overloads create the layout
 * detached, optionally add it to a parent, and hand the root to bind. bind looks up each child in
 * a fixed order and either builds the binding or throws naming the first id not found. The binding
 * only locates views; it sets no text and attaches no listeners, so callers fill and wire them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;

public final class UpdateDeviceInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root it is given to ConstraintLayout before storing it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cloudDialog;

    @NonNull
    public final TextView currentFirmwareVersion;

    @NonNull
    public final LinearLayout deviceVersionLayout;

    @NonNull
    public final TextView newVersionTv;

    /**
     * An app-defined view class; the layout must hold a view of exactly this type under
     * round_rect_layout.
     */
    @NonNull
    public final RoundRectLayout roundRectLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout updateFirmwareInfoLayout;

    @NonNull
    public final TextView updateFirmwareVersion;

    /**
     * Only located here; any click handling is attached by the caller.
     */
    @NonNull
    public final Button updateVersionButton;

    @NonNull
    public final TextView updateVersionInfoTv;

    public UpdateDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cloudDialog, @NonNull TextView currentFirmwareVersion,
            @NonNull LinearLayout deviceVersionLayout, @NonNull TextView newVersionTv,
            @NonNull RoundRectLayout roundRectLayout, @NonNull TextView title,
            @NonNull LinearLayout updateFirmwareInfoLayout,
            @NonNull TextView updateFirmwareVersion, @NonNull Button updateVersionButton,
            @NonNull TextView updateVersionInfoTv) {
        this.rootView = rootView;
        this.cloudDialog = cloudDialog;
        this.currentFirmwareVersion = currentFirmwareVersion;
        this.deviceVersionLayout = deviceVersionLayout;
        this.newVersionTv = newVersionTv;
        this.roundRectLayout = roundRectLayout;
        this.title = title;
        this.updateFirmwareInfoLayout = updateFirmwareInfoLayout;
        this.updateFirmwareVersion = updateFirmwareVersion;
        this.updateVersionButton = updateVersionButton;
        this.updateVersionInfoTv = updateVersionInfoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout params of the root come only from what the inflater builds
     * without a container.
     */
    @NonNull
    public static UpdateDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, supplies layout params even though attaching waits for the step
        // below; attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.update_device_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDeviceInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run in declaration order and stop at the first gap; e.g. if both title and
        // update_version_button are missing, only title is reported, because its check comes
        // first.
        missingId: {
            id = R.id.cloud_dialog;
            ImageView cloudDialog = ViewBindings.findChildViewById(rootView, id);
            if (cloudDialog == null) {
                break missingId;
            }

            id = R.id.current_firmware_version;
            TextView currentFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (currentFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.device_version_layout;
            LinearLayout deviceVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceVersionLayout == null) {
                break missingId;
            }

            id = R.id.new_version_tv;
            TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (newVersionTv == null) {
                break missingId;
            }

            id = R.id.round_rect_layout;
            // The generic lookup casts to the declared type on assignment, so a view with this id
            // but another class throws ClassCastException instead of breaking out.
            RoundRectLayout roundRectLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundRectLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.update_firmware_info_layout;
            LinearLayout updateFirmwareInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateFirmwareInfoLayout == null) {
                break missingId;
            }

            id = R.id.update_firmware_version;
            TextView updateFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (updateFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.update_version_button;
            Button updateVersionButton = ViewBindings.findChildViewById(rootView, id);
            if (updateVersionButton == null) {
                break missingId;
            }

            id = R.id.update_version_info_tv;
            TextView updateVersionInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (updateVersionInfoTv == null) {
                break missingId;
            }

            // All ten children were found; the root cast throws ClassCastException if the inflated
            // root is not a ConstraintLayout.
            return new UpdateDeviceInfoBinding((ConstraintLayout) rootView, cloudDialog,
                    currentFirmwareVersion, deviceVersionLayout, newVersionTv, roundRectLayout, title,
                    updateFirmwareInfoLayout, updateFirmwareVersion, updateVersionButton,
                    updateVersionInfoTv);
        }
        // The failing id is turned into its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
