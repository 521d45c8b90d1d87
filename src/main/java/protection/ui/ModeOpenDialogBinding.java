/*
 * Binds the mode_open_dialog_layout tree to typed fields. These cover three view and
 * selection-image pairs named home, away and removal, a cancel Button, several text and image
 * views, and four views named line1 to line4. The inflate overloads build the tree and pass its
 * root to bind. bind resolves each child by id in a fixed order and either returns a filled holder
 * or throws, naming the first id it could not find. The root is stored twice, as rootView, which
 * getRoot returns, and as rootLayout; both refer to the same object.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModeOpenDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it from the view it receives, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView awaySelect;

    @NonNull
    public final View awayView;

    /**
     * Bound as a Button here, while IotOpenDialogBinding binds the same id as a TextView. Button
     * extends TextView, so code written against TextView works with either.
     */
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView editModeTv;

    @NonNull
    public final ImageView homeSelect;

    @NonNull
    public final View homeView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView iotCloseTv;

    @NonNull
    public final TextView iotCloseTv2;

    @NonNull
    public final TextView iotName;

    @NonNull
    public final TextView iotOpenTv;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    /**
     * Same instance as rootView, because bind casts the one root view for both fields. A property
     * set through one is visible through the other.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView removalSelect;

    @NonNull
    public final View removalView;

    /**
     * Accepts rootView and rootLayout without checking that they match; bind passes the same view
     * for both.
     */
    public ModeOpenDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awaySelect,
            @NonNull View awayView, @NonNull Button cancelBtn, @NonNull TextView editModeTv,
            @NonNull ImageView homeSelect, @NonNull View homeView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView iotCloseTv,
            @NonNull TextView iotCloseTv2, @NonNull TextView iotName, @NonNull TextView iotOpenTv,
            @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView removalSelect,
            @NonNull View removalView) {
        this.rootView = rootView;
        this.awaySelect = awaySelect;
        this.awayView = awayView;
        this.cancelBtn = cancelBtn;
        this.editModeTv = editModeTv;
        this.homeSelect = homeSelect;
        this.homeView = homeView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.iotCloseTv = iotCloseTv;
        this.iotCloseTv2 = iotCloseTv2;
        this.iotName = iotName;
        this.iotOpenTv = iotOpenTv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.rootLayout = rootLayout;
        this.removalSelect = removalSelect;
        this.removalView = removalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModeOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. The parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.mode_open_dialog_layout, parent, false);
        // Attaching after inflation appends the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeOpenDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the searched id. Control
        // then reaches the name lookup below instead of the return.
        missingId: {
            id = R.id.away_select;
            ImageView awaySelect = ViewBindings.findChildViewById(rootView, id);
            if (awaySelect == null) {
                break missingId;
            }

            id = R.id.away_view;
            View awayView = ViewBindings.findChildViewById(rootView, id);
            if (awayView == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.edit_mode_tv;
            TextView editModeTv = ViewBindings.findChildViewById(rootView, id);
            if (editModeTv == null) {
                break missingId;
            }

            id = R.id.home_select;
            ImageView homeSelect = ViewBindings.findChildViewById(rootView, id);
            if (homeSelect == null) {
                break missingId;
            }

            id = R.id.home_view;
            View homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iot_close_tv;
            TextView iotCloseTv = ViewBindings.findChildViewById(rootView, id);
            if (iotCloseTv == null) {
                break missingId;
            }

            id = R.id.iot_close_tv2;
            TextView iotCloseTv2 = ViewBindings.findChildViewById(rootView, id);
            if (iotCloseTv2 == null) {
                break missingId;
            }

            id = R.id.iot_name;
            TextView iotName = ViewBindings.findChildViewById(rootView, id);
            if (iotName == null) {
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

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            // The cast happens before the removal lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here even if removal_select or removal_view is also
            // missing, so that case is never reported as a missing id.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.removal_select;
            ImageView removalSelect = ViewBindings.findChildViewById(rootView, id);
            if (removalSelect == null) {
                break missingId;
            }

            id = R.id.removal_view;
            View removalView = ViewBindings.findChildViewById(rootView, id);
            if (removalView == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and rootLayout passes the same
            // object, so both fields end up equal.
            return new ModeOpenDialogBinding((ConstraintLayout) rootView, awaySelect, awayView,
                    cancelBtn, editModeTv, homeSelect, homeView, imageView, imageView2, imageView3,
                    iotCloseTv, iotCloseTv2, iotName, iotOpenTv, line1, line2, line3, line4,
                    rootLayout, removalSelect, removalView);
        }
        // Reached only through a break, so id is the identifier of the first child in the lookup
        // order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent required child yields this one unchecked exception type, and no partly
        // filled holder is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
