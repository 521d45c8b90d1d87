/*
 * Data binding for a layout whose views are handed to the InfraredSettingBinding superclass. This
 * class attaches one click listener to the inner ConstraintLayout and forwards clicks to the bound
 * GroupLiveVideoActivity1. A static table maps view ids to slots in the array that mapBindings
 * fills. Dirty flags, read and written while synchronized on this, record pending work:
 * invalidateAll and setActivity set bits and request a rebind, and executeBindings consumes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hm.base.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import ui.click.ClickHandler;

public class GroupLiveVideoBinding2 extends InfraredSettingBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        // Keys are view ids and values are slots in the 15-entry bindings array. Slots 0 and 1 are
        // not listed; the constructor reads them as the LinearLayout and ConstraintLayout kept in
        // mboundView0 and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(com.torrelia.login.R.id.textView9, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(com.torrelia.login.R.id.view14, 5);
        sViewsWithIds.put(com.torrelia.login.R.id.ir_close_10, 6);
        sViewsWithIds.put(com.torrelia.login.R.id.ir_auto, 7);
        sViewsWithIds.put(com.torrelia.login.R.id.ir_cancel_btn, 8);
        sViewsWithIds.put(com.torrelia.login.R.id.textView10, 9);
        sViewsWithIds.put(com.torrelia.login.R.id.textView16, 10);
        sViewsWithIds.put(com.torrelia.login.R.id.ir_close_10_iv, 11);
        sViewsWithIds.put(com.torrelia.login.R.id.textView11, 12);
        sViewsWithIds.put(com.torrelia.login.R.id.textView17, 13);
        sViewsWithIds.put(com.torrelia.login.R.id.ir_auto_iv, 14);
    }

    public GroupLiveVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public GroupLiveVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example,
        // R.id.view maps to slot 2, and bindings[2] is the eleventh view argument.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[14]
            , (Button) bindings[8]
            , (View) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (View) bindings[5]
            , (View) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mCallback1 wraps this listener with source id 1. It is created once here and attached to
        // mboundView1 in executeBindings.
        this.mCallback1 = new ClickHandler(this, 1);
        // invalidateAll replaces the -1 stored above with 2 and requests the first rebind, which
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 0x1 bit from setActivity, even
            // though executeBindings does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * sourceId is ignored, and the clicked view is passed on only when an activity is set. Reading
     * mActivity once into a local means a concurrent setActivity(null) between the check and the
     * call cannot cause a NullPointerException.
     */
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GroupLiveVideoActivity1 activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is handled. Any other id changes nothing and returns false so the
        // caller knows it was not accepted.
        if (52 == variableId) {
            setActivity((GroupLiveVideoActivity1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 activity) {
        // mActivity is inherited and is written outside the lock. Clicks read it at click time, so
        // the new activity receives clicks without the listener being reattached.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches the listener. Example: after construction
        // the flags are 2, so the first pass attaches it. A later setActivity makes them 1, and
        // the next pass clears them and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
