/*
 * Binds the device configuration layout to an AddedDeviceConfigActivity and forwards clicks from
 * six views to that activity's onClick. The constructors resolve 26 views into an index-ordered
 * array, hand them to the base binding, clear tags on the wired views and build one ClickHandler
 * per clickable view with ids 1 to 6. invalidateAll sets dirty bit 0x2, which makes
 * executeBindings attach those handlers; setActivity sets only bit 0x1, which executeBindings
 * never tests. onPositionClick reads the current activity on each click, so the activity can be
 * set or replaced after binding without reattaching anything. mDirtyFlags is shared state guarded
 * by synchronized(this).
 */
package binding;

import ui.click.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

import com.torrelia.hubiotmodule.R;

public class AddedDeviceConfigBindingImpl extends CloudNotSupportedConfigBinding implements ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 25 of the bindings array are found through these ids; slots 0 to 6 hold the root
     * and the six views the constructor clears tags on and wires for clicks.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_used_look_house, 7);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 8);
        sViewsWithIds.put(R.id.motion_detect_layout, 9);
        sViewsWithIds.put(R.id.motion_detect_switch, 10);
        sViewsWithIds.put(R.id.motion_detect_instructions, 11);
        sViewsWithIds.put(R.id.time_tv, 12);
        sViewsWithIds.put(R.id.week_tv, 13);
        sViewsWithIds.put(R.id.right_arrow_img, 14);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 15);
        sViewsWithIds.put(R.id.cloud_storage_layout_bg, 16);
        sViewsWithIds.put(R.id.storage_type_tv, 17);
        sViewsWithIds.put(R.id.open_cloud_lookback_cl, 18);
        sViewsWithIds.put(R.id.open_cloud_lookback_tv, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt1_tv, 21);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt2_tv, 22);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt3_tv, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.line4, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is created once in the constructor and attached in executeBindings; the digit
     * in its name is the id its ClickHandler was built with.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings returns 26 slots, with slot 0 holding the top ConstraintLayout kept as
     * mboundView0.
     */
    public AddedDeviceConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public AddedDeviceConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange can always return
        // false. The casts fix which slot feeds each base-class view field, so if the layout's
        // slots change, the casts must change with them or one will fail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.torrelia.hubiotmodule.view.UnderlineTextView) bindings[6]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, so the tag is free again once
        // the views are resolved.
        this.rlFirst.setTag(null);
        this.underlineText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.cloudSwitch.setTag(null);
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Runs last so that the first binding pass sees bit 0x2 and attaches the listeners created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so the all-ones start value and any pending 0x1 are replaced
        // by exactly the bit executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.deviceConfigActivity is accepted; any other id returns false and changes
        // nothing. A non-null object of another type throws ClassCastException on the cast, while
        // null clears the activity.
        boolean variableSet = true;
        if (BR.deviceConfigActivity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the pass scheduled here only clears
            // flags; the new activity is picked up by onPositionClick on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceConfigActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by another thread during the view
        // updates below survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. For example, after setActivity alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Ids per view: rlFirst 1, radioButton 2, cloudSwitch 3, btnSecond 4, btnFirst 5,
            // underlineText 6.
            this.rlFirst.setOnClickListener(mCallback1);
            this.underlineText.setOnClickListener(mCallback6);
            this.radioButton.setOnClickListener(mCallback2);
            this.cloudSwitch.setOnClickListener(mCallback3);
            this.btnFirst.setOnClickListener(mCallback5);
            this.btnSecond.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // All six cases behave the same way. With no activity set, the click is dropped. Otherwise
        // the clicked view goes to activity.onClick, which must tell the views apart by the view
        // itself. A sourceId outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
