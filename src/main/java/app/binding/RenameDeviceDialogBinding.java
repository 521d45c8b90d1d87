/*
 * Acts as the concrete data binding for a rename dialog layout, built on
 * PresetRenameDialogBinding. The first constructor maps the view tree into an eight-slot array
 * using sViewsWithIds. The second gives slots 1 to 7 to the superclass and keeps slot 0 as the
 * root. No variables are bound, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public class RenameDeviceDialogBinding extends PresetRenameDialogBinding  {

    /**
     * A null value means the layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so
        // seven IDs fill slots 1 to 7 and mapBindings is told eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_name_et, 1);
        sViewsWithIds.put(R.id.rename_tv, 2);
        sViewsWithIds.put(R.id.rename_determine_tv, 3);
        sViewsWithIds.put(R.id.line1, 4);
        // This ID comes from another module's R class rather than this app's.
        sViewsWithIds.put(com.hm.base.R.id.line, 5);
        sViewsWithIds.put(R.id.clear_name, 6);
        sViewsWithIds.put(R.id.rename_cancel_tv, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public RenameDeviceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array by the slot numbers above before the second
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RenameDeviceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes a slot's type: slot 6 (clear_name) must be an AppCompatImageView and
        // slot 1 (edit_name_et) an EditText; the 0 passed first is the local field count.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties root to this binding so the binding can be
        // found from the view again.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flag are made under this object's lock, matching the reads in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // Only bit 0 is used; hasPendingBindings reports true until executeBindings sets
                // the flag back to zero.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
