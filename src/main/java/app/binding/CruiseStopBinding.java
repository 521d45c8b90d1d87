/*
 * Data binding for a layout with a root, a button and a text view; its only effect on the views is
 * to route the button's click to a PresetFragment. The constructor maps the views into an array,
 * hands the button and text view to the parent binding, and schedules a full rebind.
 * executeBindings then installs mCallback on the button. setPreset and setModel only store values
 * and set dirty bits, and both values are read when the button is clicked, in onPositionClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.sqcom.shangqing.R;

public class CruiseStopBinding extends IntelligentCruiseDialogBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the text view is mapped by id, to slot 2. Slot 0 is the root, and slot 1, the
        // button, has no entry here, so it is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_in_cruise_tv, 2);
    }

    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Creates the binding. This call will also forward the args to the parent constructor.
    public CruiseStopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // 3 is the size of the returned array: root, button and text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public CruiseStopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The tags used for binding lookup are cleared so the views' tag property is free again.
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Created once and reused: every rebind that installs the listener installs this same
        // object.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit; the preset and model bits stay clear.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 16 are the same ones setPreset and setModel pass to notifyPropertyChanged.
        // Any other id returns false, telling the caller this binding has no such variable.
        if (40 == variableId) {
            setPreset((PresetFragment) variable);
        }
        else if (16 == variableId) {
            setModel((IntelligentCruiseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running at the same time sets its
        // bit for the next pass rather than having it lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit touches a view. After setModel alone the flags are 0x2, this
        // test fails and no view changes, because the model is read at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Each field is read once into a local. With no preset the click does nothing, while a
        // null model is still passed on. The sourceId argument is not used.
        com.torrelia.care.viewer.preset.PresetFragment preset = mPreset;
        com.torrelia.care.viewer.preset.model.IntelligentCruiseModel model = mModel;
        if (preset != null) {
            preset.onViewClick(callbackArg_0, model);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preset
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
        flag mapping end*/
    @Override
    public void setModel(@Nullable IntelligentCruiseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 16, then schedules a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPreset(@Nullable PresetFragment Preset) {
        this.mPreset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
