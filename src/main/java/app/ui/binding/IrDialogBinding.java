/*
 * Binds a fixed dialog layout that has no variables. The id table gives each child view a slot in
 * the array that mapBindings fills, and the second constructor passes those slots to the
 * superclass fields in a fixed order, with slot 0 becoming rootLayout. invalidateAll only marks
 * the binding dirty and requests a rebind. executeBindings then just clears the flags, so
 * hasPendingBindings is true from construction until the first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;

public class IrDialogBinding extends DeviceSettingInfraredSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the bindings[] index cast in the second constructor;
        // slot 0 is kept for the root, which is why mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.textView9, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.view14, 4);
        sViewsWithIds.put(R.id.ir_close_10, 5);
        sViewsWithIds.put(R.id.ir_auto, 6);
        sViewsWithIds.put(R.id.ir_cancel_btn, 7);
        sViewsWithIds.put(R.id.textView10, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.ir_close_10_iv, 10);
        sViewsWithIds.put(R.id.textView11, 11);
        sViewsWithIds.put(R.id.textView17, 12);
        sViewsWithIds.put(R.id.ir_auto_iv, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public IrDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is listed in
        // sViewsWithIds at its slot, giving an array of length 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public IrDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched; argument order must
        // follow the superclass parameters, e.g. slot 6 (ir_auto) comes first.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ImageView) bindings[13]
                , (Button) bindings[7]
                , (View) bindings[5]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (View) bindings[1]
                , (View) bindings[4]
                , (View) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag stops the view from being matched again, and setRootTag then
        // links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so it
            // sees their latest value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id reports no change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to push to the views, so clearing the flags is
            // the whole pass and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public final LinearLayout rootLayout;
}
