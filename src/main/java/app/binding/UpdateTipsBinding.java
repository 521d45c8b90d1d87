package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.smssdk.R;

/**
 * Data binding for the update tips dialog; it has no variables, so binding only clears the dirty
 * flags.
 */
public class UpdateTipsBinding extends DialogUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array that the constructor reads from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.content_title, 2);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.check_cl, 3);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.checkbox_update_tips_cb, 4);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.update_tips_tv, 5);
        sViewsWithIds.put(com.torrelia.login.R.id.ok_btn, 6);
        sViewsWithIds.put(com.sqcom.shangqing.R.id.reject_btn, 7);
    }

    @NonNull
    public final ConstraintLayout root;

    // Creates the binding. This call will also forward the args to the parent constructor.
    public UpdateTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // 8 slots: slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public UpdateTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in the parent's parameter order, not numeric order, e.g. slot 3 first.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0 exists here, so marking all dirty is 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): invalidate all
    flag mapping end*/
}
