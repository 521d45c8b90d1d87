/*
 * Binds one preset list item from five settable variables: a preset model, its position, an
 * adapter, a switch state and a view model. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * then recomputes only the outputs whose masks overlap them: the visibility of two status views
 * and the root's click binding. The view model's observable visibility field is watched through
 * slot 0, so a change to it reaches onFieldChange and marks the click binding dirty. Clicks on the
 * root come back through onPositionClick, which forwards them to the adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import ui.click.ClickHandler;

public class PresetItemBindingImpl extends PresetItemBinding2  implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-bearing view to its slot, 3 to 6, in the seven-slot array that mapBindings
        // returns; slots 0 to 2 are filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preset_imge, 3);
        sViewsWithIds.put(R.id.preset_bottom_root, 4);
        sViewsWithIds.put(R.id.preset_name, 5);
        sViewsWithIds.put(R.id.frame, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root in executeBindings, together with
     * the root's clickable state.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the slot array: the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed by index, so changing a slot number in sViewsWithIds would hand the
        // superclass the wrong view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.performingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchedStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks every binding dirty so that the first executeBindings fills all the views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setModel((com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel) variable);
        }
        else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.torrelia.care.viewer.preset.adapter.PresetAdapter) variable);
        }
        else if (31 == variableId) {
            setSwitchState((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use to write them, so a bit set
        // concurrently is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of or-ing; 0x40 alone is enough because every mask that leads to
                // a view update (0x42, 0x52 and 0x61) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, through updateRegistration in executeBindings, so any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelState, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1, which is part of the 0x61 mask
        // guarding the click binding, and returning true lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presetModel
        com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel presetModel = this.mPresetModel;
        // itemPosition
        java.lang.Integer itemPosition = this.mPosition;
        // adapter
        com.torrelia.care.viewer.preset.adapter.PresetAdapter adapter = this.mPresetAdapter;

        // With no adapter set, the click is dropped; the position is passed on as an Integer that
        // may be null.
        if (adapter != null) {

            adapter.onItemClick(callbackArg_0, itemPosition, presetModel);
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits that trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presetModel
        com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel presetModel = this.mPresetModel;
        // switchState
        java.lang.Boolean switchState = this.mWatched;
        // viewModel
        com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModel viewModel = this.mPresetViewModel;
        // viewModel.PresetVisible
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPresetVisible = null;
        // viewModel.PresetVisible.get()
        boolean viewModelPresetVisibleGet = false;
        // presetModel.isBeingPerformed()
        boolean presetModelIsBeingPerformed = false;
        // presetModel.beingPerformed ? View.VISIBLE : View.GONE
        int presetModelBeingPerformedViewVISIBLEViewGONE = 0;
        // presetModel.watched ? switchState : false ? View.VISIBLE : View.GONE
        int presetModelWatchedSwitchStateViewVISIBLEViewGONE = 0;
        // presetModel.isWatched()
        boolean presetModelIsWatched = false;
        // switchState != null ? switchState.booleanValue() : false
        boolean switchStateBooleanValueJavaLangObjectNullFalseSwitchState = false;
        // presetModel != null ? presetModel.isWatched() : false
        boolean presetModelIsWatchedPresetModelNullFalsePresetModel = false;

        // Bits 0x2 (model), 0x10 (switch state) or 0x40 (all) mean the watched indicator must be
        // recomputed.
        if ((dirtyFlags & 0x52L) != 0) {

            // Only the model bit or a full invalidation affects the performing view; a null model
            // counts as not performing and gives View.GONE.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (presetModel != null) {
                        // read presetModel.isBeingPerformed()
                        presetModelIsBeingPerformed = presetModel.isBeingPerformed();
                    }
                if((dirtyFlags & 0x42L) != 0) {
                    if(presetModelIsBeingPerformed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read presetModel.isBeingPerformed() ? View.VISIBLE : View.GONE
                    presetModelBeingPerformedViewVISIBLEViewGONE = (presetModelIsBeingPerformed) ? (View.VISIBLE) : (View.GONE);
            }

                // A null model reads as not watched, which forces the watched view to GONE
                // whatever the switch state is.
                if (presetModel != null) {
                    // read presetModel.isWatched()
                    presetModelIsWatched = presetModel.isWatched();
                }


                // read (presetModel != null ? presetModel.isWatched() : false)
                presetModelIsWatchedPresetModelNullFalsePresetModel = presetModelIsWatched;
            // Setting 0x100 when the model is watched is what lets the switch state be unboxed
            // below; when it is not watched, that step is skipped and the value stays false.
            if((dirtyFlags & 0x52L) != 0) {
                if(presetModelIsWatchedPresetModelNullFalsePresetModel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bits 0x1 (the observed field changed), 0x20 (a new view model) or 0x40 redo the click
        // binding.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.PresetVisible
                    viewModelPresetVisible = viewModel.getPresetVisible();
                }
            // Moves the slot 0 observer to the current field, or clears it when the view model is
            // null, so later changes to that field arrive in onFieldChange.
            updateRegistration(0, viewModelPresetVisible);


                // A null field, or a null value inside it, unboxes to false, which leaves the root
                // not clickable.
                if (viewModelPresetVisible != null) {
                    // read viewModel.PresetVisible.get()
                    viewModelPresetVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPresetVisible.get());
                }
        }
        // Entered only when the model is watched; safeUnbox turns a null switch state into false.
        if ((dirtyFlags & 0x100L) != 0) {



                // read (switchState != null ? switchState.booleanValue() : false)
                switchStateBooleanValueJavaLangObjectNullFalseSwitchState = androidx.databinding.ViewDataBinding.safeUnbox(switchState);
        }
        // Example: a watched model with switch state TRUE gives VISIBLE; a watched model with a
        // null switch state gives false and so GONE; a model that is not watched gives GONE even
        // with TRUE.
        if ((dirtyFlags & 0x52L) != 0) {
                if(presetModelIsWatchedPresetModelNullFalsePresetModel) {
                    // read (presetModel != null ? presetModel.isWatched() : false) ? (switchState != null ? switchState.booleanValue() : false) : false
                    switchStateBooleanValueJavaLangObjectNullFalseSwitchState = switchStateBooleanValueJavaLangObjectNullFalseSwitchState;
                }
                else {
                    // read (presetModel != null ? presetModel.isWatched() : false) ? (switchState != null ? switchState.booleanValue() : false) : false
                    switchStateBooleanValueJavaLangObjectNullFalseSwitchState = false;
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(switchStateBooleanValueJavaLangObjectNullFalseSwitchState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (presetModel != null ? presetModel.isWatched() : false) ? (switchState != null ? switchState.booleanValue() : false) : false ? View.VISIBLE : View.GONE
                presetModelWatchedSwitchStateViewVISIBLEViewGONE = (switchStateBooleanValueJavaLangObjectNullFalseSwitchState) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Each view is written only under the mask that computed its value, so an unrelated
            // pass never writes a default 0 into it.
            this.performingView.setVisibility(presetModelBeingPerformedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Sets the listener, and makes the root clickable only when the view model's
            // visibility value is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback1, viewModelPresetVisibleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.watchedStatus.setVisibility(presetModelWatchedSwitchStateViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PresetVisible
        flag 1 (0x2L): presetModel
        flag 2 (0x4L): itemPosition
        flag 3 (0x8L): adapter
        flag 4 (0x10L): switchState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): presetModel.watched ? switchState : false
        flag 8 (0x100L): presetModel.watched ? switchState : false
        flag 9 (0x200L): presetModel.watched ? switchState : false ? visible : gone
        flag 10 (0x400L): presetModel.watched ? switchState : false ? visible : gone
        flag 11 (0x800L): presetModel.beingPerformed ? visible : gone
        flag 12 (0x1000L): presetModel.beingPerformed ? visible : gone
    flag mapping end*/
    @Override
    public void setModel(@Nullable com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel Model) {
        // Bit 0x2 drives both indicators, because it is in both the 0x42 and the 0x52 masks.
        this.mPresetModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No executeBindings mask includes 0x4, so a new position changes no view; onPositionClick
        // reads it when a click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torrelia.care.viewer.preset.adapter.PresetAdapter Adapter) {
        // Like the position, bit 0x8 is in no rebinding mask; the adapter matters only when a
        // click arrives.
        this.mPresetAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSwitchState(@Nullable java.lang.Boolean SwitchState) {
        // Stored in mWatched and shown only when the model is also watched; bit 0x10 falls inside
        // the 0x52 mask.
        this.mWatched = SwitchState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle ViewModel) {
        // Bit 0x20 makes executeBindings re-read the visibility field and move the slot 0 observer
        // to it.
        this.mPresetViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
}
