/*
 * Data-binding class for a LinearLayout root holding a TextView and three LinearLayouts. The
 * two-argument constructor maps the tree into a five-slot array, with slot 0 for the root and
 * slots 1 to 4 for the IDs in SPARSE_INTS, and the array constructor hands those views to the
 * superclass. The only bindable variable is the activity. Because executeBindings just clears
 * mDirtyFlags, setting it updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public class RecordCapturePromptBinding extends RecordOrCapturePromptLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray SPARSE_INTS;

    public long mDirtyFlags;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Maps each child ID to its slot in the bindings array; these slot numbers must match the
        // indices the array constructor reads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_INTS = sparseIntArray;
        sparseIntArray.put(R.id.record_capture_prompt_label, 1);
        sparseIntArray.put(R.id.record_capture_prompt_look, 2);
        sparseIntArray.put(R.id.record_capture_prompt_share, 3);
        sparseIntArray.put(R.id.record_capture_prompt_close, 4);
    }

    public RecordCapturePromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INTS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable ID 52 and reports every other ID as unhandled; a non-activity
        // object passed under 52 fails the cast with ClassCastException.
        if (52 != variableId) {
            return false;
        } else {
            setActivity((GroupLiveVideoActivity1) variable);
            return true;
        }
    }

    public RecordCapturePromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 1, so the arguments follow the superclass signature rather
        // than slot order; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        // Starts with every bit set; invalidateAll below then narrows it to 2 and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.binding.RecordOrCapturePromptLiveBinding
    public void setActivity(@Nullable GroupLiveVideoActivity1 activity) {
        this.activity = activity;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags without updating any view, so hasPendingBindings returns false
            // right after this runs.
            this.mDirtyFlags = 0L;
        }
    }
}
