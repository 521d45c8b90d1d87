/*
 * Data-binding class for a layout whose only mapped child is a RecyclerView under
 * preset_edit_recycler. It declares no variables and no observed fields, so executeBindings does
 * nothing but clear the dirty flags. The root sits in slot 0 and the RecyclerView in slot 1 of the
 * two-slot array from mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public class PresetEditBinding extends PresetEditActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preset_edit_recycler, 1);
    }
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings; the
     * constructor's invalidateAll resets it to 1.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PresetEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: slot 0 for the root and slot 1 for the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PresetEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind just marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
