/*
 * Binds the item_group_device_list layout under a ConstraintLayout root: a name TextView, four
 * numbered offline TextViews, four numbered ImageViews, a header view, a more button image, a
 * bottom line and a Guideline. Each inflate overload inflates the layout detached, adds it to the
 * parent if asked, and then calls bind. bind resolves all thirteen children in a fixed order and
 * throws a NullPointerException naming the first one that is absent. The holder keeps no state
 * besides these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The numbered views are separate fields with suffixes 1 to 4 and no array, so code that picks one
 * by index needs its own branch for each suffix.
 */
public final class ItemGroupDeviceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final TextView deviceOfflineTv1;

    @NonNull
    public final TextView deviceOfflineTv2;

    @NonNull
    public final TextView deviceOfflineTv3;

    @NonNull
    public final TextView deviceOfflineTv4;

    @NonNull
    public final ImageView deviceRealIv1;

    @NonNull
    public final ImageView deviceRealIv2;

    @NonNull
    public final ImageView deviceRealIv3;

    @NonNull
    public final ImageView deviceRealIv4;

    @NonNull
    public final View headerView;

    @NonNull
    public final ImageView moreBtn;

    /**
     * A Guideline is a ConstraintLayout helper for placing other views, but it is a View subclass,
     * so it is bound and required like any other child.
     */
    @NonNull
    public final Guideline vLine;

    /**
     * Stores each reference as given. Within this class only bind calls it, after checking every
     * view for null.
     */
    public ItemGroupDeviceListBinding(@NonNull final ConstraintLayout root,
            @NonNull final View bottomLine, @NonNull final TextView deviceNameTv,
            @NonNull final TextView deviceOfflineTv1, @NonNull final TextView deviceOfflineTv2,
            @NonNull final TextView deviceOfflineTv3, @NonNull final TextView deviceOfflineTv4,
            @NonNull final ImageView deviceRealIv1, @NonNull final ImageView deviceRealIv2,
            @NonNull final ImageView deviceRealIv3, @NonNull final ImageView deviceRealIv4,
            @NonNull final View headerView, @NonNull final ImageView moreBtn,
            @NonNull final Guideline vLine) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.deviceNameTv = deviceNameTv;
        this.deviceOfflineTv1 = deviceOfflineTv1;
        this.deviceOfflineTv2 = deviceOfflineTv2;
        this.deviceOfflineTv3 = deviceOfflineTv3;
        this.deviceOfflineTv4 = deviceOfflineTv4;
        this.deviceRealIv1 = deviceRealIv1;
        this.deviceRealIv2 = deviceRealIv2;
        this.deviceRealIv3 = deviceRealIv3;
        this.deviceRealIv4 = deviceRealIv4;
        this.headerView = headerView;
        this.moreBtn = moreBtn;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGroupDeviceListBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupDeviceListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, if given, only supplies layout params for the root; attaching is done on the
        // next lines by hand.
        final View root = inflater.inflate(R.layout.item_group_device_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
            // before bind runs.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the root already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemGroupDeviceListBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // This id comes from a different R class than every other id here, so it must exist in
            // that class's resources under this name for the line to compile.
            id = com.hm.base.R.id.bottomLine;
            final View bottomLine = ViewBindings.findChildViewById(rootView, com.hm.base.R.id.bottomLine);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.deviceNameTv;
            final TextView deviceNameTv = ViewBindings.findChildViewById(rootView, R.id.deviceNameTv);
            if (deviceNameTv == null) {
                break missingId;
            }

            // The four offline TextViews are checked in numeric order, so if numbers 2 and 3 are
            // both absent, the error names deviceOfflineTv2.
            id = R.id.deviceOfflineTv1;
            final TextView deviceOfflineTv1 = ViewBindings.findChildViewById(rootView, R.id.deviceOfflineTv1);
            if (deviceOfflineTv1 == null) {
                break missingId;
            }

            id = R.id.deviceOfflineTv2;
            final TextView deviceOfflineTv2 = ViewBindings.findChildViewById(rootView, R.id.deviceOfflineTv2);
            if (deviceOfflineTv2 == null) {
                break missingId;
            }

            id = R.id.deviceOfflineTv3;
            final TextView deviceOfflineTv3 = ViewBindings.findChildViewById(rootView, R.id.deviceOfflineTv3);
            if (deviceOfflineTv3 == null) {
                break missingId;
            }

            id = R.id.deviceOfflineTv4;
            final TextView deviceOfflineTv4 = ViewBindings.findChildViewById(rootView, R.id.deviceOfflineTv4);
            if (deviceOfflineTv4 == null) {
                break missingId;
            }

            // The image views are checked only after all four offline TextViews were found, again
            // from 1 up to 4.
            id = R.id.deviceRealIv1;
            final ImageView deviceRealIv1 = ViewBindings.findChildViewById(rootView, R.id.deviceRealIv1);
            if (deviceRealIv1 == null) {
                break missingId;
            }

            id = R.id.deviceRealIv2;
            final ImageView deviceRealIv2 = ViewBindings.findChildViewById(rootView, R.id.deviceRealIv2);
            if (deviceRealIv2 == null) {
                break missingId;
            }

            id = R.id.deviceRealIv3;
            final ImageView deviceRealIv3 = ViewBindings.findChildViewById(rootView, R.id.deviceRealIv3);
            if (deviceRealIv3 == null) {
                break missingId;
            }

            id = R.id.deviceRealIv4;
            final ImageView deviceRealIv4 = ViewBindings.findChildViewById(rootView, R.id.deviceRealIv4);
            if (deviceRealIv4 == null) {
                break missingId;
            }

            id = R.id.headerView;
            final View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.moreBtn;
            final ImageView moreBtn = ViewBindings.findChildViewById(rootView, R.id.moreBtn);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.vLine;
            // This is the last check, so an error for vLine means that all twelve other children
            // were found.
            final Guideline vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
            if (vLine == null) {
                break missingId;
            }

            // The cast requires the top view to be a ConstraintLayout; the arguments follow the
            // field order.
            return new ItemGroupDeviceListBinding((ConstraintLayout) rootView, bottomLine,
                    deviceNameTv, deviceOfflineTv1, deviceOfflineTv2, deviceOfflineTv3,
                    deviceOfflineTv4, deviceRealIv1, deviceRealIv2, deviceRealIv3, deviceRealIv4,
                    headerView, moreBtn, vLine);
        }
        // Turns the stored id into its resource name; the message names only the first missing
        // view even if more are absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
