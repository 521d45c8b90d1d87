/*
 * Gives typed access to the activity_nvr_storage_info layout under a ConstraintLayout root. It
 * holds three RelativeLayouts (alreadyInUseLayout, residualCapacityLayout, totalSizeLayout), each
 * with a matching AppCompatTextView, a TextView named formattingBtn, and two TextViews named line1
 * and line2. inflate produces the view tree and passes it to bind, which resolves nine children in
 * a fixed order and throws on the first one absent. The object holds only view references; any
 * values shown are written into the text views by the caller.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NvrStorageInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout alreadyInUseLayout;

    @NonNull
    public final AppCompatTextView alreadyInUseTv;

    /**
     * A TextView, not a Button. Click handling comes from a listener the caller sets on it.
     */
    @NonNull
    public final TextView formattingBtn;

    /**
     * Here line1 and line2 are TextViews, unlike the plain View lines in the bell volume layout,
     * so text methods can be called on them.
     */
    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final RelativeLayout residualCapacityLayout;

    @NonNull
    public final AppCompatTextView residualCapacityTv;

    @NonNull
    public final RelativeLayout totalSizeLayout;

    @NonNull
    public final AppCompatTextView totalSizeTv;

    /**
     * Stores references only. Callers normally go through bind, which has already checked every
     * argument for null.
     */
    public NvrStorageInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout alreadyInUseLayout, @NonNull AppCompatTextView alreadyInUseTv,
            @NonNull TextView formattingBtn, @NonNull TextView line1, @NonNull TextView line2,
            @NonNull RelativeLayout residualCapacityLayout,
            @NonNull AppCompatTextView residualCapacityTv, @NonNull RelativeLayout totalSizeLayout,
            @NonNull AppCompatTextView totalSizeTv) {
        this.rootView = rootView;
        this.alreadyInUseLayout = alreadyInUseLayout;
        this.alreadyInUseTv = alreadyInUseTv;
        this.formattingBtn = formattingBtn;
        this.line1 = line1;
        this.line2 = line2;
        this.residualCapacityLayout = residualCapacityLayout;
        this.residualCapacityTv = residualCapacityTv;
        this.totalSizeLayout = totalSizeLayout;
        this.totalSizeTv = totalSizeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NvrStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NvrStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred because inflating with attach true would return the parent instead of
        // this layout's root.
        View root = inflater.inflate(R.layout.activity_nvr_storage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NvrStorageInfoBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the throw below can name it.
        int id;
        // Each miss breaks out of this block. Reaching the return means all nine views were found.
        missingId: {
            id = R.id.already_in_use_layout;
            RelativeLayout alreadyInUseLayout = ViewBindings.findChildViewById(rootView, id);
            if (alreadyInUseLayout == null) {
                break missingId;
            }

            id = R.id.already_in_use_tv;
            AppCompatTextView alreadyInUseTv = ViewBindings.findChildViewById(rootView, id);
            if (alreadyInUseTv == null) {
                break missingId;
            }

            id = R.id.formatting_btn;
            TextView formattingBtn = ViewBindings.findChildViewById(rootView, id);
            if (formattingBtn == null) {
                break missingId;
            }

            // Ids such as line1 share one value across layouts. The search is confined to
            // rootView's children, so a line1 in another layout is never picked up.
            id = R.id.line1;
            TextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.residual_capacity_layout;
            RelativeLayout residualCapacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (residualCapacityLayout == null) {
                break missingId;
            }

            id = R.id.residual_capacity_tv;
            AppCompatTextView residualCapacityTv = ViewBindings.findChildViewById(rootView, id);
            if (residualCapacityTv == null) {
                break missingId;
            }

            // Example: if only total_size_layout is missing, the first seven lookups succeed, id
            // becomes total_size_layout, and the exception message ends with that entry name.
            id = R.id.total_size_layout;
            RelativeLayout totalSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalSizeLayout == null) {
                break missingId;
            }

            id = R.id.total_size_tv;
            AppCompatTextView totalSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (totalSizeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new NvrStorageInfoBinding((ConstraintLayout) rootView, alreadyInUseLayout,
                    alreadyInUseTv, formattingBtn, line1, line2, residualCapacityLayout,
                    residualCapacityTv, totalSizeLayout, totalSizeTv);
        }
        // Converts the numeric id into its resource name for a readable message. getResourceName
        // itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
