/*
 * Concrete binding for a layout with a root ConstraintLayout and four id-tagged children, which it
 * passes up to RenameAndRemoveBinding. It defines no variables or expressions, so its binding
 * cycle only sets and clears a single dirty bit. The constructor calls invalidateAll, which sets
 * the flag and requests a rebind, and executeBindings later clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ItemSelectBindingImpl extends RenameAndRemoveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_layout, 1);
        sViewsWithIds.put(R.id.chege_name, 2);
        sViewsWithIds.put(R.id.delete_item, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemSelectBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Five slots are requested: the root at 0 plus the four ids registered above at 1 to 4.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSelectBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slots are handed to the parent in its parameter order, not slot order: 4, 2, 3, then 1.
        super(bindings, root, 0
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.LinearLayout) bindingComponents[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        // The root's own tag is cleared first, then setRootTag stores this binding against the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; while it is set, hasPendingBindings
                // reports true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a binding pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
