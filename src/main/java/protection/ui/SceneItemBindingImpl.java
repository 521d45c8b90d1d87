/*
 * Supplies a ProtectionAlarmItemBinding for an alarm scene row with three mapped child views and a
 * ConstraintLayout root. It accepts a SceneDevice and a ProtectionViewModel through setVariable
 * and keeps them in mItem and mViewModel. executeBindings only clears the dirty flags, so this
 * class writes no view and attaches no listener.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scene.item.SceneDevice;
import protection.ProtectionViewModel;

import com.torrelia.scene_mode.R;

public class SceneItemBindingImpl extends ProtectionAlarmItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the open-type switch, the IoT type name and the IoT name; slot 0 is
        // the root, giving 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_type, 1);
        sViewsWithIds.put(R.id.iot_type_name, 2);
        sViewsWithIds.put(R.id.iot_name, 3);
    }

    public SceneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SceneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is passed to the superclass constructor in slot order 3 down to 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bit 0: item changed, bit 2: initial bind
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SceneDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SceneDevice ViewModel, int fieldId) {
        // This callback fires only for an object registered in slot 0, and setItem here never
        // calls updateRegistration.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item carries the SceneDevice and BR.viewModel the ProtectionViewModel; other IDs
        // return false without storing anything.
        if (binding.BR.item == variableId) {
            setItem((app.scene.item.SceneDevice) variable);
        }
        else if (binding.BR.viewModel == variableId) {
            setViewModel((protection.ProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SceneDevice Item) {
        // Stores the reference only; no dirty bit, observer registration or rebind request
        // follows.
        this.mItem = Item;
    }

    @Override
    public void setViewModel(@Nullable ProtectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }



    @Override
    public void executeBindings() {
        // Clears pending work, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
