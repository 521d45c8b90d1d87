/*
 * Keeps typed references to the root and twelve child views of the select_other_way_add_device
 * layout: six ImageViews, three TextViews and three plain Views. inflate goes through
 * inflateWithAttach, which inflates the layout and hands its root to bind. bind resolves every ID
 * in order and builds the binding, or throws with the name of the first ID it could not find.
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

public final class SelectOtherWayAddDeviceBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as ImageView, so the view with this ID must be an ImageView or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imageView27;

    @NonNull
    public final ImageView imageView30;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ImageView imageView32;

    @NonNull
    public final ImageView imageView33;

    /**
     * The view at this ID must be a TextView or a subclass for the lookup in bind to succeed.
     */
    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView textView43;

    /**
     * Typed as plain View, so a view of any widget type with this ID satisfies bind.
     */
    @NonNull
    public final View view12;

    @NonNull
    public final View view15;

    @NonNull
    public final View view16;

    /**
     * Stores the references without checking them; bind is the path that guarantees all came from
     * one inflated layout.
     */
    public SelectOtherWayAddDeviceBinding(@NonNull final ConstraintLayout rootView,
                                           @NonNull final ImageView imageView25,
                                           @NonNull final ImageView imageView27,
                                           @NonNull final ImageView imageView30,
                                           @NonNull final ImageView imageView31,
                                           @NonNull final ImageView imageView32,
                                           @NonNull final ImageView imageView33,
                                           @NonNull final TextView textView33,
                                           @NonNull final TextView textView39,
                                           @NonNull final TextView textView43, @NonNull final View view12,
                                           @NonNull final View view15, @NonNull final View view16) {
        this.rootView = rootView;
        this.imageView25 = imageView25;
        this.imageView27 = imageView27;
        this.imageView30 = imageView30;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView33 = imageView33;
        this.textView33 = textView33;
        this.textView39 = textView39;
        this.textView43 = textView43;
        this.view12 = view12;
        this.view15 = view15;
        this.view16 = view16;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than the interface's View.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no parent-derived LayoutParams and stays unattached.
     */
    @NonNull
    public static SelectOtherWayAddDeviceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static SelectOtherWayAddDeviceBinding inflateWithAttach(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToRoot) {
        // Attaching is always off here so inflate returns the layout root; parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.select_other_way_add_device, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested, each guarded by the previous one's non-null check, so the walk stops at
     * the first missing ID.
     */
    @NonNull
    public static SelectOtherWayAddDeviceBinding bind(@NonNull final View rootView) {
        int viewId;
        // viewId tracks the ID currently being looked up so the failure path can report it.
        viewId = R.id.imageView25;
        // Yields null when no view under rootView has this ID.
        ImageView imageView25 = ViewBindings.findChildViewById(rootView, viewId);
        if (imageView25 != null) {
            viewId = R.id.imageView27;
            ImageView imageView27 = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView27 != null) {
                viewId = R.id.imageView30;
                ImageView imageView30 = ViewBindings.findChildViewById(rootView, viewId);
                if (imageView30 != null) {
                    viewId = R.id.imageView31;
                    ImageView imageView31 = ViewBindings.findChildViewById(rootView, viewId);
                    if (imageView31 != null) {
                        viewId = R.id.imageView32;
                        ImageView imageView32 = ViewBindings.findChildViewById(rootView, viewId);
                        if (imageView32 != null) {
                            viewId = R.id.imageView33;
                            ImageView imageView33 = ViewBindings.findChildViewById(rootView, viewId);
                            if (imageView33 != null) {
                                viewId = R.id.textView33;
                                TextView textView33 = ViewBindings.findChildViewById(rootView, viewId);
                                if (textView33 != null) {
                                    viewId = R.id.textView39;
                                    TextView textView39 = ViewBindings.findChildViewById(rootView, viewId);
                                    if (textView39 != null) {
                                        viewId = R.id.textView43;
                                        TextView textView43 = ViewBindings.findChildViewById(rootView, viewId);
                                        if (textView43 != null) {
                                            viewId = R.id.view12;
                                            View view12 = ViewBindings.findChildViewById(rootView, viewId);
                                            if (view12 != null) {
                                                viewId = R.id.view15;
                                                View view15 = ViewBindings.findChildViewById(rootView, viewId);
                                                if (view15 != null) {
                                                    viewId = R.id.view16;
                                                    View view16 = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (view16 != null) {
                                                        // Reached only when all twelve lookups succeed; a
                                                        // root that is not a ConstraintLayout makes this
                                                        // cast throw ClassCastException.
                                                        return new SelectOtherWayAddDeviceBinding((ConstraintLayout) rootView, imageView25, imageView27, imageView30, imageView31, imageView32, imageView33, textView33, textView39, textView43, view12, view15, view16);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, with eleven lookups succeeding and
        // R.id.view16 absent, viewId holds the view16 ID and its resource name is used in the
        // message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Fails at bind time so a missing view never becomes a null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
