/*
 * Data-binding class for a LinearLayout-rooted item with two tagged children: a RoundImageView in
 * slot 1 and a TextView in slot 2, both handed to EventMessageFaceItemBinding. It binds no
 * variables. mDirtyFlags starts with all bits set, invalidateAll sets it and requests a rebind,
 * and executeBindings just clears it, which is all hasPendingBindings checks.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;

public class RoundImageItemBinding extends EventMessageFaceItemBinding {

    // included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_image_view1, 1);
        sViewsWithIds.put(R.id.item1_name, 2);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public RoundImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root in slot 0 plus slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RoundImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TextView (slot 2) before the RoundImageView (slot 1), so the
        // indices here run opposite to slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RoundImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
