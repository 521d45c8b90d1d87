package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.sqcom.shangqing.R;

/**
 * Data binding for the preset position view. The presenter and view model are set through variable
 * ids 40 and 41. Two click listeners forward to the presenter.
 */
public class PresetPositionBinding extends NoCruiseSupportBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 6 are id-only views. Slots 1 and 2 are tagged views without ids, and slot 0
        // is the container. That gives 7 components in total.
        sViewsWithIds.put(R.id.direction_recovery_iv, 3);
        sViewsWithIds.put(R.id.position_correction_tv, 4);
        sViewsWithIds.put(R.id.edit_preset_iv, 5);
        sViewsWithIds.put(R.id.preset_edit_tv, 6);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Dirty bits: 0x1 is the presetVisible field, 0x2 the presenter, 0x4 the view model, and 0x8
     * invalidate-all.
     */
    public long mDirtyFlags = -1;

    public PresetPositionBinding(@Nullable DataBindingComponent componentI, @NonNull View root) {
        this(componentI, root, ViewDataBinding.mapBindings(componentI, root, 7, sIncludes, sViewsWithIds));
    }

    public PresetPositionBinding(DataBindingComponent componentI, View root, Object[] components) {
        // 1 is the number of observed local fields. Field 0 is viewModel.presetVisible.
        super(componentI, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) components[0]
                , (android.widget.ImageView) components[3]
                , (android.view.View) components[1]
                , (android.widget.ImageView) components[5]
                , (android.view.View) components[2]
                , (android.widget.TextView) components[4]
                , (android.widget.TextView) components[6]
        );
        this.container.setTag(null);
        this.divider.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the case in onCallbackClick. Both call the same
        // presenter.onClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Returns false for any other id, so the caller knows the variable does not belong to this
        // layout.
        if (40 == variableId) {
            setPresenter((com.torrelia.care.viewer.preset.PresetFragment) variable);
        } else if (41 == variableId) {
            setViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PresetFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        // The presenter bit 0x2 is not in the mask 0xd that executeBindings checks. A new
        // presenter takes effect because clicks read this.presenter at click time.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PresetPositionViewModle viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelField, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.torrelia.care.viewer.preset.PresetFragment presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes during execution schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPresetVisible = null;
        java.lang.Boolean viewModelPresetVisibleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPresetVisibleGet = false;

        // 0xd is 0x1 | 0x4 | 0x8: the field changed, the view model changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.presetVisible
                    viewModelPresetVisible = viewModel.getPresetVisible();
                }
                // Registering, even with null, moves the observer off any previous view model's
                // field.
                updateRegistration(0, viewModelPresetVisible);


                if (viewModelPresetVisible != null) {
                    // read viewModel.presetVisible.get()
                    viewModelPresetVisibleGet = viewModelPresetVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.presetVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPresetVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPresetVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // both views are only clickable while the preset is visible
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.divider, mCallback1, androidxDatabindingViewDataBindingSafeUnboxViewModelPresetVisibleGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.spacer, mCallback2, androidxDatabindingViewDataBindingSafeUnboxViewModelPresetVisibleGet);
        }
    }
}
