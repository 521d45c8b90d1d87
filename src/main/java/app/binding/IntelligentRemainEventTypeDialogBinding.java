/*
 * Binds the intelligent_remain_event_type_dialog layout: two TextViews, a RecyclerView and two
 * children typed only as View, all under a ConstraintLayout root. Either inflate overload inflates
 * the layout detached, adds it to the parent if asked, and then calls bind. bind resolves the five
 * children in a fixed order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntelligentRemainEventTypeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView remainCancelBtn;

    @NonNull
    public final TextView remainConfirmBtn;

    /**
     * Typed as plain View, so only View methods are available on it unless the caller adds a cast.
     */
    @NonNull
    public final View remainEventTypeRoot;

    @NonNull
    public final RecyclerView remainEventTypeRv;

    /**
     * Like remainEventTypeRoot, this is held as a plain View, so any view class with this id
     * passes the lookup.
     */
    @NonNull
    public final View remainLine;

    public IntelligentRemainEventTypeDialogBinding(@NonNull final ConstraintLayout root,
            @NonNull final TextView remainCancelBtn, @NonNull final TextView remainConfirmBtn,
            @NonNull final View remainEventTypeRoot, @NonNull final RecyclerView remainEventTypeRv,
            @NonNull final View remainLine) {
        this.root = root;
        this.remainCancelBtn = remainCancelBtn;
        this.remainConfirmBtn = remainConfirmBtn;
        this.remainEventTypeRoot = remainEventTypeRoot;
        this.remainEventTypeRv = remainEventTypeRv;
        this.remainLine = remainLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IntelligentRemainEventTypeDialogBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntelligentRemainEventTypeDialogBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand on the next
        // lines, and when attachToParent is true the parent must not be null.
        final View root = inflater.inflate(R.layout.intelligent_remain_event_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntelligentRemainEventTypeDialogBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // These ids have camelCase names, so the resource name in an error message keeps that
            // form, for example ending in id/remainCancelBtn.
            id = R.id.remainCancelBtn;
            final TextView remainCancelBtn = ViewBindings.findChildViewById(rootView, R.id.remainCancelBtn);
            if (remainCancelBtn == null) {
                break missingId;
            }

            id = R.id.remainConfirmBtn;
            final TextView remainConfirmBtn = ViewBindings.findChildViewById(rootView, R.id.remainConfirmBtn);
            if (remainConfirmBtn == null) {
                break missingId;
            }

            id = R.id.remainEventTypeRoot;
            final View remainEventTypeRoot = ViewBindings.findChildViewById(rootView, R.id.remainEventTypeRoot);
            if (remainEventTypeRoot == null) {
                break missingId;
            }

            id = R.id.remainEventTypeRv;
            final RecyclerView remainEventTypeRv = ViewBindings.findChildViewById(rootView, R.id.remainEventTypeRv);
            if (remainEventTypeRv == null) {
                break missingId;
            }

            id = R.id.remainLine;
            // Last lookup: if only this view is missing, the four earlier ones were found and the
            // message names remainLine.
            final View remainLine = ViewBindings.findChildViewById(rootView, R.id.remainLine);
            if (remainLine == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the top of the layout; the five children are
            // passed in the same order as the fields.
            return new IntelligentRemainEventTypeDialogBinding((ConstraintLayout) rootView,
                    remainCancelBtn, remainConfirmBtn, remainEventTypeRoot, remainEventTypeRv,
                    remainLine);
        }
        // Turns the stored id into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
