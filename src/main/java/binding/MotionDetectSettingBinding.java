/*
 * Maps a settings layout rooted in a ScrollView onto its superclass fields, with no variables,
 * listeners or observed fields. The two-argument constructor fills 27 slots from the root. The
 * array constructor passes slots 1 to 26 to the superclass and keeps slot 0 as the ScrollView. The
 * only binding state is mDirtyFlags, which invalidateAll sets and executeBindings clears without
 * changing any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;

public class MotionDetectSettingBinding extends AlertSettingActivityBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 26, and slot 0, the root, is not listed, so mapBindings needs 27
     * slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motion_layout, 1);
        sViewsWithIds.put(R.id.motion_item_text, 2);
        sViewsWithIds.put(R.id.motion_switch, 3);
        sViewsWithIds.put(R.id.filter_humanoid_layout, 4);
        sViewsWithIds.put(R.id.filter_humanoid_switch, 5);
        sViewsWithIds.put(R.id.infrared_detection_fun_layout, 6);
        sViewsWithIds.put(R.id.infrared_detection_fun_prompt, 7);
        sViewsWithIds.put(R.id.detailed_instructions, 8);
        sViewsWithIds.put(R.id.detect_trigger_duration_layout, 9);
        sViewsWithIds.put(R.id.detect_trigger_duration_layout1, 10);
        sViewsWithIds.put(R.id.detect_trigger_duration_status, 11);
        sViewsWithIds.put(R.id.etect_trigger_duration_arrow, 12);
        sViewsWithIds.put(R.id.alarm_video_duration_layout, 13);
        sViewsWithIds.put(R.id.alarm_video_duration, 14);
        sViewsWithIds.put(R.id.alarm_video_duration_status, 15);
        sViewsWithIds.put(R.id.alarm_video_duration_arrow, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.forced_demolition_alarm_layout, 18);
        sViewsWithIds.put(R.id.setting_anti_theft_alarm_tv, 19);
        sViewsWithIds.put(R.id.damage_alert_button, 20);
        sViewsWithIds.put(R.id.stay_alert_layout, 21);
        sViewsWithIds.put(R.id.stay_alert_title, 22);
        sViewsWithIds.put(R.id.stay_alert_button, 23);
        sViewsWithIds.put(R.id.stay_alert_prompt, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.close_motion_detect_group, 26);
    }
    /**
     * Only bit 0x1 is used, set by invalidateAll. The initial -1 is overwritten by the
     * constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView scrollView;

    public MotionDetectSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observed fields, which matches an onFieldChange that always
     * returns false. The order of the casts must match the superclass parameter order.
     */
    public MotionDetectSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Slot 0 goes to no superclass parameter, so the ScrollView root is kept here. Its tag is
        // cleared and setRootTag links the root back to this binding.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings clears the flags.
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
     * Returns true for every variable id and stores nothing, so a caller cannot tell an unknown id
     * from a handled one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock, since there are no variables or listeners to apply.
     * Clearing makes hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
