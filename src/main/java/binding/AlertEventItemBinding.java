package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;

import com.torrelia.hubiotmodule.R;

/**
 * Data binding for the alert event row; only the model's event name is bound, and presenter and
 * context are stored without scheduling a rebind.
 */
public class AlertEventItemBinding extends EventAlertSettingItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the bindings array that mapBindings fills with that view; the
        // constructor reads the same slots.
        sViewsWithIds.put(R.id.switch_status, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public AlertEventItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 switch, 3 arrow; slot 1 is absent from sViewsWithIds and
        // is found through its tag instead.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AlertEventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags stops mapBindings-era tags from being mistaken for binding markers
        // later.
        this.titleTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with flag 3, which executeBindings treats as "rebind
                // everything" via the 0x9 mask.
                mDirtyFlags = 0x8L;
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
        if (BR.alertEventModel == variableId) {
            setAlertEventModel((com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.context = Context;
    }
    @Override
    public void setPresenter(@Nullable com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel Presenter) {
        this.presenter = Presenter;
    }
    @Override
    public void setAlertEventModel(@Nullable com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel AlertEventModel) {
        this.alertEventModel = AlertEventModel;
        synchronized(this) {
            // Flag 0 marks the model dirty; unlike setContext and setPresenter this setter also
            // requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alertEventModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a flag set during binding survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel alertEventModel = this.alertEventModel;
        java.lang.String alertEventModelEventName = null;

        // 0x9 is flag 0 (model) plus flag 3 (invalidate all); either one refreshes the title.
        if ((dirtyFlags & 0x9L) != 0) {

                if (alertEventModel != null) {
                    // read alertEventModel.eventName
                    alertEventModelEventName = alertEventModel.getEventName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null model leaves alertEventModelEventName null and that null is passed to the
            // adapter.
            TextViewBindingAdapter.setText(this.titleTv, alertEventModelEventName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alertEventModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
