/*
 * Holds typed references to the views of the iot_open_dialog_layout tree, so dialog code can reach
 * the cancel button, the open and close views with their selection images and labels, the name
 * text and three plain views named line1 to line3 without repeated lookups. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves each child by id and either
 * builds the holder or throws, naming the first id it could not find. Every field is final and set
 * once in the constructor, so a holder keeps pointing at the tree it was bound to.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IotOpenDialogBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it receives,
     * so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final View iotClose;

    @NonNull
    public final ImageView iotCloseSelect;

    @NonNull
    public final TextView iotCloseTv;

    @NonNull
    public final TextView iotName;

    @NonNull
    public final View iotOpen;

    @NonNull
    public final ImageView iotOpenSelect;

    @NonNull
    public final TextView iotOpenTv;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    /**
     * Stores the given views as they are, with no lookup or check of its own. Callers other than
     * bind must pass a complete set that matches the layout.
     */
    public IotOpenDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView cancelBtn,
            @NonNull View iotClose, @NonNull ImageView iotCloseSelect, @NonNull TextView iotCloseTv,
            @NonNull TextView iotName, @NonNull View iotOpen, @NonNull ImageView iotOpenSelect,
            @NonNull TextView iotOpenTv, @NonNull View line1, @NonNull View line2, @NonNull View line3) {
        this.rootLayout = rootLayout;
        this.cancelBtn = cancelBtn;
        this.iotClose = iotClose;
        this.iotCloseSelect = iotCloseSelect;
        this.iotCloseTv = iotCloseTv;
        this.iotName = iotName;
        this.iotOpen = iotOpen;
        this.iotOpenSelect = iotOpenSelect;
        this.iotOpenTv = iotOpenTv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left detached.
     */
    @NonNull
    public static IotOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IotOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because with true the inflater returns the parent instead of the
        // layout's own root, which bind needs. The parent still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.iot_open_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order from cancel_btn to line3. When several are absent, only the
     * earliest in that order is reported.
     */
    @NonNull
    public static IotOpenDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and leaves
        // id set to the id that was not found. The code after the block turns that id into the
        // message.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.iot_close;
            View iotClose = ViewBindings.findChildViewById(rootView, id);
            if (iotClose == null) {
                break missingId;
            }

            id = R.id.iot_close_select;
            ImageView iotCloseSelect = ViewBindings.findChildViewById(rootView, id);
            if (iotCloseSelect == null) {
                break missingId;
            }

            id = R.id.iot_close_tv;
            TextView iotCloseTv = ViewBindings.findChildViewById(rootView, id);
            if (iotCloseTv == null) {
                break missingId;
            }

            id = R.id.iot_name;
            TextView iotName = ViewBindings.findChildViewById(rootView, id);
            if (iotName == null) {
                break missingId;
            }

            id = R.id.iot_open;
            View iotOpen = ViewBindings.findChildViewById(rootView, id);
            if (iotOpen == null) {
                break missingId;
            }

            id = R.id.iot_open_select;
            ImageView iotOpenSelect = ViewBindings.findChildViewById(rootView, id);
            if (iotOpenSelect == null) {
                break missingId;
            }

            id = R.id.iot_open_tv;
            TextView iotOpenTv = ViewBindings.findChildViewById(rootView, id);
            if (iotOpenTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            // The cast runs only after every child was found. A root of another type therefore
            // surfaces as ClassCastException, not as a missing-id message.
            return new IotOpenDialogBinding((ConstraintLayout) rootView, cancelBtn, iotClose,
                    iotCloseSelect, iotCloseTv, iotName, iotOpen, iotOpenSelect, iotOpenTv, line1, line2,
                    line3);
        }
        // getResourceName reports the id as package:type/entry, for example
        // "com.torrelia.scene_mode:id/iot_name".
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if iot_name is absent, the lookups from cancel_btn through iot_close_tv
        // succeed, id stays at R.id.iot_name, and the exception names that entry. Callers never
        // receive a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
