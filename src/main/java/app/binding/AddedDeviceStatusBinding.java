/*
 * Holds references to fourteen child views of its layout and tracks whether a rebind is pending.
 * The constructor maps the inflated tree into a fifteen-slot array using the static id table. It
 * hands slots 1 to 14 to the superclass in that constructor's parameter order, keeps slot 0 as the
 * root, and then marks everything dirty. invalidateAll sets the dirty flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. All three touch mDirtyFlags under
 * this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public class AddedDeviceStatusBinding extends BluetoothAddItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bindings array.
    static {
        // Slot 0 is not listed because it holds the root, which is taken separately. Slot numbers
        // here must match the index casts in the three-argument constructor; for example,
        // added_status_tv goes to slot 6 and is passed on as an AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_bluetooth_device_iv, 1);
        sViewsWithIds.put(R.id.device_name_layout, 2);
        sViewsWithIds.put(R.id.bluetooth_name, 3);
        sViewsWithIds.put(R.id.bluetooth_licsense, 4);
        sViewsWithIds.put(R.id.added_status_cl, 5);
        sViewsWithIds.put(R.id.added_status_tv, 6);
        sViewsWithIds.put(R.id.add_status_iv, 7);
        sViewsWithIds.put(R.id.right_more_btn_layout, 8);
        sViewsWithIds.put(R.id.edit_device_name, 9);
        sViewsWithIds.put(R.id.add_device_success_icon, 10);
        sViewsWithIds.put(R.id.add_device_faild_icon, 11);
        sViewsWithIds.put(R.id.add_device_btn, 12);
        sViewsWithIds.put(R.id.current_add_device_status, 13);
        sViewsWithIds.put(R.id.progressBar05_id, 14);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1. Any non-zero value means bindings are pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public AddedDeviceStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 15 is the array size: the root in slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AddedDeviceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, so onFieldChange has nothing to react to. The
        // argument order must match the superclass constructor exactly, because each cast picks
        // its view by slot index.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.torrelia.framwork.view.CountDownView) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding on the root, so the
        // root view can later be resolved back to this binding.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
