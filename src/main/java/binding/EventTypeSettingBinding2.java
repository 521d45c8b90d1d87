/*
 * Data-binding class for a settings screen inside a ScrollView that routes eleven row clicks to an
 * EventTypeSettingActivity. The constructor receives a 45-slot view array from mapBindings and
 * passes most slots to the EventTypeSettingBinding parent. It then clears the tags of the
 * clickable layouts and the root, and creates eleven ClickHandler listeners, each with its own
 * source id. The first executeBindings after invalidateAll attaches those listeners to the rows.
 * On a click, onPositionClick reads the activity set through setActivity or setVariable and
 * forwards the click to its onClick.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import ui.click.ClickHandler;
import binding.BR;

public class EventTypeSettingBinding2 extends EventTypeSettingBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps only slots 12–44; slots 0–11, the root ScrollView and the eleven clickable layouts, are
     * not listed here, and the constructor clears their tags after mapBindings has filled them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_type_layout, 12);
        sViewsWithIds.put(R.id.event_type_name, 13);
        sViewsWithIds.put(R.id.event_tips, 14);
        sViewsWithIds.put(R.id.event_type_switch, 15);
        sViewsWithIds.put(R.id.time_period_tv, 16);
        sViewsWithIds.put(R.id.time_period_arrow, 17);
        sViewsWithIds.put(R.id.regional_division_tv, 18);
        sViewsWithIds.put(R.id.regional_division_arrow, 19);
        sViewsWithIds.put(R.id.sensitivity_tv, 20);
        sViewsWithIds.put(R.id.sensitivity_arrow, 21);
        sViewsWithIds.put(R.id.buzzer_alarm_layout, 22);
        sViewsWithIds.put(R.id.buzzer_alarm_tv, 23);
        sViewsWithIds.put(R.id.buzzer_alarm_switch, 24);
        sViewsWithIds.put(R.id.alarm_prompt_value, 25);
        sViewsWithIds.put(R.id.alarm_prompt_arrow, 26);
        sViewsWithIds.put(R.id.cycle_number_value, 27);
        sViewsWithIds.put(R.id.cycle_number_arrow, 28);
        sViewsWithIds.put(R.id.buzzer_group, 29);
        sViewsWithIds.put(R.id.detection_alarm_light, 30);
        sViewsWithIds.put(R.id.detection_alarm_light_switch, 31);
        sViewsWithIds.put(R.id.face_manage_arrow, 32);
        sViewsWithIds.put(R.id.stay_reminder_title, 33);
        sViewsWithIds.put(R.id.stay_reminder_time, 34);
        sViewsWithIds.put(R.id.stay_reminder_arrow, 35);
        sViewsWithIds.put(R.id.detection_type, 36);
        sViewsWithIds.put(R.id.detection_type_arrow, 37);
        sViewsWithIds.put(R.id.broadcast_task_arrow, 38);
        sViewsWithIds.put(R.id.gesture_call_type, 39);
        sViewsWithIds.put(R.id.gesture_call_arrow, 40);
        sViewsWithIds.put(R.id.recognition_gesture_example_img, 41);
        sViewsWithIds.put(R.id.statistical_number, 42);
        sViewsWithIds.put(R.id.total_number_of_people_today, 43);
        sViewsWithIds.put(R.id.total_flow_of_people, 44);
    }

    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Each callback is a ClickHandler built in the constructor with a fixed source id equal to the
     * number in its name; onPositionClick switches on that id, and executeBindings decides which
     * row gets which callback.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): full rebind
    */
    public long mDirtyFlags = -1L;

    public EventTypeSettingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots cover indices 0–44: the root at 0, the clickable layouts at 1–11 and the mapped
        // views at 12–44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    public EventTypeSettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the layout puts in that slot, and each argument's position
        // must match the parent constructor; per sViewsWithIds the first argument, slot 26, is
        // alarm_prompt_arrow and the last, slot 43, is total_number_of_people_today.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[22]
                , (androidx.appcompat.widget.SwitchCompat) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.RelativeLayout) bindings[42]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        );
        // Tags are cleared on exactly the eleven layouts that executeBindings later gives click
        // listeners, plus the root ScrollView below.
        this.headerLayout.setTag(null);
        this.row1Layout.setTag(null);
        this.row2Layout.setTag(null);
        this.row4Layout.setTag(null);
        this.row5Layout.setTag(null);
        this.row7Layout.setTag(null);
        this.row8Layout.setTag(null);
        // The root ScrollView in slot 0 is kept here; it is not among the arguments passed to the
        // parent.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.row9Layout.setTag(null);
        this.row10Layout.setTag(null);
        this.row12Layout.setTag(null);
        this.row13Layout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 8);
        // Like mCallback8 above, each ClickHandler gets this binding as its listener and a source
        // id matching one case label in onPositionClick; they are created once and reused across
        // binding passes.
        mCallback3 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 7);
        mCallback5 = new ClickHandler(this, 5);
        mCallback10 = new ClickHandler(this, 10);
        mCallback4 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 9);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        mCallback11 = new ClickHandler(this, 11);
        // Sets the full-rebind bit 0x2, replacing the initial -1, so the first executeBindings
        // attaches all eleven listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; the cast throws ClassCastException for a non-null value
        // that is not an EventTypeSettingActivity, and any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any dirty bit is set, including when only the activity bit 0x1 is
            // set.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending activity bit 0x1 is dropped; executeBindings
            // never reads that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity) {
        // Stores the activity, sets dirty bit 0x1, notifies observers of BR.activity and requests
        // a rebind; listeners already attached read mActivity on each click, so the new value
        // applies from the next click without reattaching them.
        this.mActivity = Activity;
        synchronized (this) {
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
        // Copies and clears the flags under one lock, so bits set by another thread after this
        // point survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind: after construction the flags are 0x2 and
        // 0x2 & 0x2 is nonzero, while a later setActivity alone leaves 0x1 and 0x1 & 0x2 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Row-to-callback pairing: headerLayout gets source id 4, row1Layout 9, row2Layout 10
            // and so on; the case label in onPositionClick is the callback's number, not the
            // row's.
            this.headerLayout.setOnClickListener(mCallback4);
            this.row1Layout.setOnClickListener(mCallback9);
            this.row2Layout.setOnClickListener(mCallback10);
            this.row4Layout.setOnClickListener(mCallback5);
            this.row5Layout.setOnClickListener(mCallback6);
            this.row7Layout.setOnClickListener(mCallback7);
            this.row8Layout.setOnClickListener(mCallback11);
            this.row9Layout.setOnClickListener(mCallback2);
            this.row10Layout.setOnClickListener(mCallback3);
            this.row12Layout.setOnClickListener(mCallback8);
            this.row13Layout.setOnClickListener(mCallback1);
        }
    }

    // every clickable row forwards its click to the activity
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // All eleven cases do the same thing: copy mActivity into a local, skip if it is null,
        // otherwise pass callbackArg_0 to the activity's onClick; any id outside 1–11 does
        // nothing.
        switch (sourceId) {
            // Source id 8 comes from row12Layout.
            case 8: {
                // Reads the field once so the null check and the call use the same reference even
                // if setActivity runs in between.
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                // With no activity set yet, the click is ignored.
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from row10Layout.
            case 3: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from row7Layout.
            case 7: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from row4Layout.
            case 5: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from row2Layout.
            case 10: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from headerLayout.
            case 4: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from row1Layout.
            case 9: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from row13Layout.
            case 1: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from row5Layout.
            case 6: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from row9Layout.
            case 2: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from row8Layout and is the highest id assigned in the
            // constructor.
            case 11: {
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity = mActivity;
                boolean ActivityJavaLangObjectNull = false;


                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
