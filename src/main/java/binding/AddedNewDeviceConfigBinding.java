/*
 * Binds a layout's five clickable views to an activity variable. The two-argument constructor maps
 * the root's views into a 32-slot array. The array constructor passes them to the superclass,
 * creates one click handler per clickable view and marks everything dirty. executeBindings later
 * attaches those handlers, and onPositionClick routes each click by handler number to whatever
 * activity is set at click time. mDirtyFlags, guarded by this object's lock, records what is still
 * waiting for the next executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity;
import binding.BR;

public class AddedNewDeviceConfigBinding extends ActivityNewAddedDeviceConfigBinding implements ClickHandler.Listener {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 31 come from here, and slots 0 to 5
     * are not listed. For example, the view with id bottom_cl lands in slot 6 and reaches the
     * superclass as the fifth view argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_cl, 6);
        sViewsWithIds.put(R.id.device_config_sv, 7);
        sViewsWithIds.put(R.id.device_config_cl, 8);
        sViewsWithIds.put(R.id.device_used_look_house, 9);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 10);
        sViewsWithIds.put(R.id.device_alarm_config_cl, 11);
        sViewsWithIds.put(R.id.motion_detect_layout, 12);
        sViewsWithIds.put(R.id.rlMotion, 13);
        sViewsWithIds.put(R.id.motion_detect_switch, 14);
        sViewsWithIds.put(R.id.motion_detect_instructions, 15);
        sViewsWithIds.put(R.id.llTime, 16);
        sViewsWithIds.put(R.id.time_tv, 17);
        sViewsWithIds.put(R.id.week_tv, 18);
        sViewsWithIds.put(R.id.right_arrow_img, 19);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 20);
        sViewsWithIds.put(R.id.clCloudStorage, 21);
        sViewsWithIds.put(R.id.iv_cloud_storage, 22);
        sViewsWithIds.put(R.id.cbCloudStorage, 23);
        sViewsWithIds.put(R.id.cbCloudStorage_tv, 24);
        sViewsWithIds.put(R.id.start_bg_guideline, 25);
        sViewsWithIds.put(R.id.start_check_guideline, 26);
        sViewsWithIds.put(R.id.start_tv_guideline, 27);
        sViewsWithIds.put(R.id.bottom_guideline, 28);
        sViewsWithIds.put(R.id.end_guideline, 29);
        sViewsWithIds.put(R.id.top_guideline, 30);
        sViewsWithIds.put(R.id.not_support_motion_and_cloud, 31);
    }
    /**
     * Bit 0x2 means the click listeners must be attached, and bit 0x1 means the activity changed.
     * The initial -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback5;
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback4;
    @Nullable
    public final android.view.View.OnClickListener callback2;

    /**
     * mapBindings fills 32 slots from the root's views, one for each index from 0 to 31 used by
     * the array constructor.
     */
    public AddedNewDeviceConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the super call must match the superclass constructor's parameter order.
     * The 0 passed to super is the count of observed fields, which is why onFieldChange has
     * nothing to handle.
     */
    public AddedNewDeviceConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.CheckBox) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.deviceLayout.setTag(null);
        this.toSettingPage.setTag(null);
        this.panelLayout.setTag(null);
        this.nextButton.setTag(null);
        // Slot 0 is not passed to the superclass, so this class keeps it as rootLayout; setRootTag
        // then links the root back to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        callback5 = new ClickHandler(this, 5);
        // Each handler gets this binding as its listener and a number from 1 to 5 that matches a
        // case in onPositionClick. They must exist before invalidateAll, because executeBindings
        // attaches them.
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        callback4 = new ClickHandler(this, 4);
        callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x2 instead of or-ing it, so a pending 0x1 bit is dropped.
     * executeBindings never tests 0x1, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, invalidateAll or setActivity until the next executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the activity variable id, and any other id returns false without a change. A
     * value that is not an AddedNewDeviceConfigActivity or null fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((AddedNewDeviceConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works on the copy outside it. A change made
     * during this pass sets a fresh bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        // Runs only when bit 0x2 is set, that is after construction or invalidateAll. A copy of
        // 0x1 alone, from setActivity, gives 0x1 & 0x2 = 0 and skips this block, since the
        // handlers read the activity at click time anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            // Handler numbers map to views as 1 cancelButton, 2 toSettingPage, 3 deviceLayout, 4
            // panelLayout, 5 nextButton. Changing a number changes which case of onPositionClick a
            // view reaches.
            this.deviceLayout.setOnClickListener(callback3);
            this.toSettingPage.setOnClickListener(callback2);
            this.panelLayout.setOnClickListener(callback4);
            this.nextButton.setOnClickListener(callback5);
            this.cancelButton.setOnClickListener(callback1);
        }
    }
    // callback impls

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mActivity to a local once, checks it for null and, if it is set, passes
        // the clicked view to activity.onClick. A click before setActivity, or after the activity
        // is set to null, is ignored. All five cases call the same method, so the activity must
        // tell the views apart by the view argument, and an unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                AddedNewDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                AddedNewDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                AddedNewDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                AddedNewDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                AddedNewDeviceConfigActivity activity = mActivity;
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
    /**
     * Stores the activity, sets bit 0x1, notifies the activity property and asks for a rebind. The
     * new value takes effect on the next click through the mActivity read in onPositionClick.
     */
    @Override
    public void setActivity(@Nullable AddedNewDeviceConfigActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
}
