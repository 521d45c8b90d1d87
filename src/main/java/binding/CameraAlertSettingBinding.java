package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;
import binding.BR;

/**
 * Data binding for the alert settings screen: nineteen id-mapped views plus the root in slot 0,
 * twenty slots in all, with no included layouts and no observed fields.
 */
public class CameraAlertSettingBinding extends DetectionAlarmLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll puts it to the one flag this class uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers here are the indices the constructor casts from; each row's layout, label
        // and switch sit in consecutive slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_into_layout, 1);
        sViewsWithIds.put(R.id.area_into_tv, 2);
        sViewsWithIds.put(R.id.area_into_switch, 3);
        sViewsWithIds.put(R.id.motion_detect_layout, 4);
        sViewsWithIds.put(R.id.motion_detect_tv, 5);
        sViewsWithIds.put(R.id.motion_detect_switch, 6);
        sViewsWithIds.put(R.id.motion_trace_label_layout, 7);
        sViewsWithIds.put(R.id.motion_trace_label_tv, 8);
        sViewsWithIds.put(R.id.motion_trace_label_switch, 9);
        sViewsWithIds.put(R.id.faceset_identify_layout, 10);
        sViewsWithIds.put(R.id.face_detect_tv, 11);
        sViewsWithIds.put(R.id.faceset_identify_switch, 12);
        sViewsWithIds.put(R.id.intelligent_humanoid_filter_layout, 13);
        sViewsWithIds.put(R.id.human_detection_tv, 14);
        sViewsWithIds.put(R.id.intelligent_humanoid_filter_switch, 15);
        sViewsWithIds.put(R.id.human_trace_label_layout1, 16);
        sViewsWithIds.put(R.id.human_trace_label_tv, 17);
        sViewsWithIds.put(R.id.human_trace_label_switch1, 18);
        sViewsWithIds.put(R.id.line2, 19);
    }

    public CameraAlertSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 covers slot 0 for the root plus slots 1 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, CameraAlertSettingBinding.sIncludes, CameraAlertSettingBinding.sViewsWithIds));
    }

    public CameraAlertSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (SwitchCompat) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[10], (SwitchCompat) bindings[12], (AppCompatTextView) bindings[14], (RelativeLayout) bindings[16], (SwitchCompat) bindings[18], (AppCompatTextView) bindings[17], (RelativeLayout) bindings[13], (SwitchCompat) bindings[15], (View) bindings[19], (RelativeLayout) bindings[4], (SwitchCompat) bindings[6], (AppCompatTextView) bindings[5], (RelativeLayout) bindings[7], (SwitchCompat) bindings[9], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isBinding = false;

        // Only activity is accepted; other ids return false.
        if (BR.activity == variableId) {
            this.setActivity((CameraAlertSettingActivity) variable);

            return true;
        }

        return isBinding;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                // has dirty field
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only dirty flag set here; setActivity marks nothing dirty, so it starts
            // no rebind.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable CameraAlertSettingActivity activity) {
        // Only stores the reference, so views can reach it through the binding; nothing is pushed
        // to the views.
        this.activity = activity;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions; a pass only clears the flags, so hasPendingBindings
        // turns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
