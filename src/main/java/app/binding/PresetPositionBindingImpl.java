/*
 * Concrete binding for PresetEditDialogLayoutBinding. It maps a six-slot view array into its
 * fields and routes clicks on three views to the bound PresetFragment. The constructor creates one
 * ClickHandler per clickable view, with source ids 1 to 3, and requests a full rebind.
 * executeBindings then installs those handlers when flag 0x2 is set. Each click goes through
 * onPositionClick, which reads mPreset at click time, so a later setPreset takes effect without
 * reinstalling listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;

import com.sqcom.shangqing.R;

public class PresetPositionBindingImpl extends PresetEditDialogLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 hold the two plain views found by id. The line2 id comes from the
        // com.torrelia.login R class.
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(com.torrelia.login.R.id.line2, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback2;

    public PresetPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PresetPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.titleText.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in a field of this class rather than the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while bindings run
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 installs listeners. A pass triggered by setPreset alone (0x1) changes no
        // views, since the handlers read mPreset when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(callback3);
            this.confirmButton.setOnClickListener(callback1);
            this.contentText.setOnClickListener(callback2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 40 is the only one accepted. Other ids return false without changing state.
        if (40 == variableId) {
            setPreset((com.torrelia.care.viewer.preset.PresetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreset(@Nullable com.torrelia.care.viewer.preset.PresetFragment Preset) {
        this.mPreset = Preset;
        synchronized(this) {
            // Marks the preset as changed before requesting a rebind. notifyPropertyChanged uses
            // the same id 40 that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read once into a local before the null check. If no preset is bound, the click
                // is dropped.
                com.torrelia.care.viewer.preset.PresetFragment preset = mPreset;

                if (preset != null) {
                    preset.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.torrelia.care.viewer.preset.PresetFragment preset = mPreset;

                if (preset != null) {
                    preset.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.torrelia.care.viewer.preset.PresetFragment preset = mPreset;

                if (preset != null) {
                    preset.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: preset changed
        0x2L: rebind all listeners
    */
}
