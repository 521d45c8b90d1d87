package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;
import ui.click.ClickHandler;

/**
 * Binds the firmware update screen and forwards clicks on the version text to the bound activity.
 */
public class ActivityCheckFirmwareUpdataBinding2 extends ActivityCheckFirmwareUpdataBinding implements ClickHandler.Listener {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_to_update, 2);
        sViewsWithIds.put(R.id.please_follow_the_steps, 3);
        // Slot 1 is not listed because it carries a binding expression; slots 2 to 4 are id-only
        // views.
        sViewsWithIds.put(R.id.download_status_img, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public ActivityCheckFirmwareUpdataBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the version text in slot 1, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCheckFirmwareUpdataBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The version text has a click binding, so its tag must also be cleared.
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant "null" flag, set once so the one-time listener wiring in
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false so the caller knows it was not
        // consumed.
        if (BR.activity == variableId) {
            setUpdateActivity((com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateActivity(@Nullable com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata UpdateActivity) {
        this.activity = UpdateActivity;
        synchronized(this) {
            // 0x1 marks the activity changed, but executeBindings never tests it because clicks
            // read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so a change arriving during the rebind
            // sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only when 0x2 is set, which after construction happens only
        // through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.versionText.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // The field is read once into a local so a concurrent setUpdateActivity cannot change it
        // between the null check and the call.
        ActivityCheckFirmwareUpdata activity = this.activity;
        if (activity != null) {
            activity.onClick(view);
        }
    }
}
