/*
 * Subclass of NewQrAddMainBinding for a layout with no variables and no observable fields.
 * Construction maps the root's views into a 12-slot array using sViewsWithIds. It hands eleven of
 * the slots to the superclass constructor, keeps slot 0 as the root ConstraintLayout, and then
 * marks everything dirty. Since there are no expressions, executeBindings only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.RoundCheckBox;
import com.sqcom.shangqing.R;

public class ResetDeviceTypeBinding extends NewQrAddMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so slots 1
     * to 11 come from here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reset_img_layout, 1);
        sViewsWithIds.put(R.id.reset_img, 2);
        sViewsWithIds.put(R.id.reset_tips1, 3);
        sViewsWithIds.put(R.id.reset2_img_layout, 4);
        sViewsWithIds.put(R.id.reset2_img, 5);
        sViewsWithIds.put(R.id.reset_tips2, 6);
        sViewsWithIds.put(R.id.device_type_select_tips_txt, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.next_cl, 9);
        sViewsWithIds.put(R.id.wifi_next_btn, 10);
        sViewsWithIds.put(R.id.fg_next_btn, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ResetDeviceTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover the root plus the eleven mapped ids. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ResetDeviceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass's parameter types in the superclass's order, not slot
        // order. For example, slot 8, mapped from R.id.checkbox, is the first view argument, as a
        // RoundCheckBox.
        super(bindingComponent, root, 0, (RoundCheckBox) bindings[8], (AppCompatTextView) bindings[7], (Button) bindings[11], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[5], (View) bindings[4], (AppCompatImageView) bindings[2], (View) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (Button) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true while this mask is nonzero. requestRebind leads to
            // executeBindings, which clears it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
