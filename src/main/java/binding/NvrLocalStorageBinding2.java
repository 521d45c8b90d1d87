/*
 * Binds the NVR local-storage screen, maps eleven view slots from the layout and sends clicks on
 * two rows to the bound activity. The constructor creates two ClickHandler listeners numbered 1
 * and 2 with this binding as their listener, and executeBindings attaches them to secondLayout and
 * thirdLayout on the invalidate-all pass (bit 0x2). onPositionClick passes either number on to the
 * activity's onClick when an activity is set. setActivity sets bit 0x1 and requests a rebind, but
 * executeBindings tests only 0x2; the listeners read mActivity at click time, so a newly set
 * activity is used without reattaching them.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import binding.BR;

import com.torrelia.hubiotmodule.R;

public class NvrLocalStorageBinding2 extends NvrLocalStorageBinding implements ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions take slots 3 to 10; slots 0, 1 and 2 hold the root and
        // the two clickable rows.
        sViewsWithIds.put(R.id.storage_device_type, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.storage_type, 5);
        sViewsWithIds.put(R.id.arrow1, 6);
        sViewsWithIds.put(R.id.storage_info_tv, 7);
        sViewsWithIds.put(R.id.storage_info_list, 8);
        sViewsWithIds.put(R.id.empty_store_layout, 9);
        sViewsWithIds.put(R.id.empty_storequip, 10);
    }
    /**
     * The root at slot 0, kept here rather than passed to the superclass constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both listeners are created once in the constructor and reused on every pass that attaches
     * them.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * sourceId is the number given to each ClickHandler in the constructor: 1 for the listener on
     * secondLayout, 2 for the one on thirdLayout; both cases do the same forwarding.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reading mActivity into a local once means the null check and the call use the
                // same reference, and a click while no activity is set is dropped.
                com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }


    public NvrLocalStorageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NvrLocalStorageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false; each
        // cast requires the view in that slot to have the listed type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used by mapBindings once the views are captured.
        this.mboundView0.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which is exactly the bit executeBindings tests before
                // attaching the listeners.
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
        // Only the activity variable is accepted; other ids return false, and a value of the wrong
        // type fails at the cast.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Set under the lock executeBindings uses to read and clear the mask, so the bit is
            // not lost to a concurrent pass.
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
            dirtyFlags = mDirtyFlags;
            // Changes made after this read set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        final long updatedDirtyFlags = dirtyFlags;
        // After only setActivity the mask is 0x1, and 0x1 & 0x2 = 0, so nothing is reattached; the
        // listeners from the first pass stay in place.
        if ((updatedDirtyFlags & 0x2L) != 0) {

            this.secondLayout.setOnClickListener(mCallback2);
            this.thirdLayout.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
