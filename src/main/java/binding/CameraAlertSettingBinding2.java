/*
 * Binds an alert-settings layout that contains an included detection_alarm_layout binding, and
 * wires both to an activity variable. Construction maps 46 views, registers the included binding
 * as a child, creates seven click handlers and invalidates everything. executeBindings attaches
 * the handlers after a full invalidation and passes the activity down to the included binding when
 * it or the listeners are dirty. It then always runs the included binding's own pending work.
 * Clicks come back through onPositionClick, which forwards them to the activity set at that
 * moment, while invalidation, pending checks and the lifecycle owner are passed on to the included
 * binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import com.torrelia.hubiotmodule.R;
import binding.BR;

public class CameraAlertSettingBinding2 extends ActivityCameraAlertSettingBinding implements ClickHandler.Listener {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * setIncludes says the view in slot 1 contains the detection_alarm_layout include, whose
     * binding is placed in slot 9. The ids below fill slots 10 to 45, and slots 0 to 8 are not
     * listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1
            , new String[] {"detection_alarm_layout"}, new int[] {9}, new int[] { R.layout.detection_alarm_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detection_alarm_layout, 10);
        sViewsWithIds.put(R.id.vibration_switch, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.aiAlarmRoot, 13);
        sViewsWithIds.put(R.id.aiAlarmBottomLine, 14);
        sViewsWithIds.put(R.id.aiAlarmItemView, 15);
        sViewsWithIds.put(R.id.aiAlarmTitle, 16);
        sViewsWithIds.put(R.id.aiAlarmIcon, 17);
        sViewsWithIds.put(R.id.aiAlarmOpenTv, 18);
        sViewsWithIds.put(R.id.aiAlarmJumpBtn, 19);
        sViewsWithIds.put(R.id.alarm_time_tv, 20);
        sViewsWithIds.put(R.id.alarm_time, 21);
        sViewsWithIds.put(R.id.alarm_time_value, 22);
        sViewsWithIds.put(R.id.alarm_week_value, 23);
        sViewsWithIds.put(R.id.alarm_time_arrow, 24);
        sViewsWithIds.put(R.id.detection_area_title_tv, 25);
        sViewsWithIds.put(R.id.detection_area_value_tv, 26);
        sViewsWithIds.put(R.id.detection_area_value_arrow, 27);
        sViewsWithIds.put(R.id.alarm_sensitivity_tv, 28);
        sViewsWithIds.put(R.id.alarm_sensitivity_value_tv, 29);
        sViewsWithIds.put(R.id.sensitivity_value_arrow, 30);
        sViewsWithIds.put(R.id.line3, 31);
        sViewsWithIds.put(R.id.buzzer_alarm_layout, 32);
        sViewsWithIds.put(R.id.buzzer_alarm_tv, 33);
        sViewsWithIds.put(R.id.buzzer_alarm_switch, 34);
        sViewsWithIds.put(R.id.alarm_prompt_value, 35);
        sViewsWithIds.put(R.id.alarm_prompt_arrow, 36);
        sViewsWithIds.put(R.id.cycle_number_value, 37);
        sViewsWithIds.put(R.id.cycle_number_arrow, 38);
        sViewsWithIds.put(R.id.buzzer_alarm_switch_group, 39);
        sViewsWithIds.put(R.id.alarm_lamp_switch, 40);
        sViewsWithIds.put(R.id.line4, 41);
        sViewsWithIds.put(R.id.alarm_notice_tv, 42);
        sViewsWithIds.put(R.id.alarm_notice_status_tv, 43);
        sViewsWithIds.put(R.id.alarm_notice_arrow, 44);
        sViewsWithIds.put(R.id.layout_all, 45);
    }
    /**
     * Bit 0x1 marks an alarmItem change in the included binding, 0x2 a new activity and 0x4 a full
     * invalidation. The initial -1 is replaced by 0x4 as soon as the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;@NonNull
    public final ScrollView scrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback6;
    @Nullable
    public final android.view.View.OnClickListener callback2;
    @Nullable
    public final android.view.View.OnClickListener callback5;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback7;
    @Nullable
    public final android.view.View.OnClickListener callback4;

    /**
     * 46 slots cover every index the array constructor reads, from 0 up to 45.
     */
    public CameraAlertSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the single observed field, the included binding, which
     * onFieldChange knows as local field 0. The order of the casts must match the superclass
     * parameter order.
     */
    public CameraAlertSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (binding.DetectionAlarmLayoutBinding) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[41]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            );
        this.switchLayout.setTag(null);
        this.alarmLayout.setTag(null);
        this.motionLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.smsLayout.setTag(null);
        this.callDetailLayout.setTag(null);
        // Registering the included binding as a contained child ties it to this binding's
        // lifecycle.
        this.setContainedBinding(this.includedToolbar);
        // Slot 0 is the root ScrollView and slot 1 the ConstraintLayout that holds the include.
        // Neither is passed to the superclass, so this class keeps both as its own fields.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickHandler(this, 3);
        // Each handler carries a number from 1 to 7 that matches a case of onPositionClick. They
        // must exist before invalidateAll so that executeBindings can attach them.
        callback6 = new ClickHandler(this, 6);
        callback2 = new ClickHandler(this, 2);
        callback5 = new ClickHandler(this, 5);
        callback1 = new ClickHandler(this, 1);
        callback7 = new ClickHandler(this, 7);
        callback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which passes both tests in executeBindings (0x4 & 0x4 and 0x4 & 0x6 are
     * nonzero). It also invalidates the included binding so its views are redone too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or the included binding still has pending work, so a
     * caller waiting on this also waits for the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the activity id is accepted, and other ids return false. The cast requires a
     * CameraAlertSettingActivity or null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, whose changes go to onChangeIncludedToolbar. Any
        // other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((binding.DetectionAlarmLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an alarmItem change sets bit 0x1 and returns true, and other field ids return false.
     * Bit 0x1 matches neither 0x4 nor 0x6, so it triggers neither block here, though the included
     * binding's own pass still runs.
     */
    public final boolean onChangeIncludedToolbar(binding.DetectionAlarmLayoutBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR.alarmItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then applies the copy outside it. After
     * setActivity the copy is 0x2: 0x2 & 0x4 is 0, so the listeners stay, but 0x2 & 0x6 is 2, so
     * the activity is passed down. After invalidateAll the copy is 0x4 and both blocks run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            // Handler numbers map to views as 1 emailLayout, 2 callDetailLayout, 3 bottomLayout, 4
            // motionLayout, 5 smsLayout, 6 switchLayout, 7 alarmLayout.
            this.switchLayout.setOnClickListener(callback6);
            this.alarmLayout.setOnClickListener(callback7);
            this.motionLayout.setOnClickListener(callback4);
            this.emailLayout.setOnClickListener(callback1);
            this.smsLayout.setOnClickListener(callback5);
            this.callDetailLayout.setOnClickListener(callback2);
            this.bottomLayout.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedToolbar.setActivity(activity);
        }
        // Runs outside any flag check, so the included binding applies its own pending changes on
        // every pass, including an activity set just above.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    // callback impls

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mActivity into a local once, skips null and passes the clicked view to
        // activity.onClick. The seven cases differ only in number, so the activity tells the views
        // apart by the view argument. An unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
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
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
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
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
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
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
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
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = mActivity;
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
     * Stores the activity and sets bit 0x2 so the next pass hands it to the included binding. It
     * then notifies the activity property and requests a rebind, while click handling sees the new
     * value at once through mActivity.
     */
    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Passes the same lifecycle owner on to the included binding, so both bindings follow one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
