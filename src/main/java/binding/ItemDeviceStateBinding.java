/*
 * Binds a device-state list item that has no variables and no listeners, so it only maps views
 * into fields. mapBindings fills eight slots, with the root at 0 and seven id-mapped views after
 * it. When slot 1 is present, it is wrapped in a DeviceOfflineStatusLayoutBinding. The dirty state
 * uses one bit, set by invalidateAll and cleared by executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class ItemDeviceStateBinding extends SubDeviceItemLayoutBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 1 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_state_ll, 1);
        sViewsWithIds.put(R.id.device_status_icon, 2);
        sViewsWithIds.put(R.id.sub_device_name, 3);
        sViewsWithIds.put(R.id.device_screenshot, 4);
        sViewsWithIds.put(R.id.back_see_layout, 5);
        sViewsWithIds.put(R.id.alarm_message_layout, 6);
        sViewsWithIds.put(R.id.setting_layout, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * -1 makes hasPendingBindings return true until executeBindings sets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public ItemDeviceStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemDeviceStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a binding, not a view. It goes through
        // DeviceOfflineStatusLayoutBinding.bind when found and is passed as null when absent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (bindings[1] != null) ? DeviceOfflineStatusLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
