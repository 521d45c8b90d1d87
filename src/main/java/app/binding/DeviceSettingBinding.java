/*
 * Gives typed access to the device settings screen's views. The id-to-index table and the first
 * constructor turn the inflated layout into a 67-slot array. The second constructor casts each
 * slot to its view type, hands most of them to the parent binding, and keeps the scroll view and
 * content layout itself. No variables or observed fields are bound, so binding comes down to a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. The constructor ends with invalidateAll, so
 * each new instance starts with a rebind pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DevicePositionSelectLayoutBinding;

import com.torrelia.framwork.view.WhiteLightTimeView;
import com.sqcom.shangqing.R;

public class DeviceSettingBinding extends OtherDeviceConfigBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs. Only zero versus nonzero matters to hasPendingBindings, and the methods below read and
     * write it under the instance lock.
     */
    public long mDirtyFlags = -1L;

    // Maps each view id to its index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_position_select_layout, 2);
        sViewsWithIds.put(R.id.device_switch_layout, 3);
        sViewsWithIds.put(R.id.device_switch, 4);
        sViewsWithIds.put(R.id.double_screen_settings, 5);
        sViewsWithIds.put(R.id.double_screen_tips, 6);
        sViewsWithIds.put(R.id.double_screen_switch, 7);
        sViewsWithIds.put(R.id.double_screen_arrow_iv, 8);
        sViewsWithIds.put(R.id.double_screen_mode_tv, 9);
        sViewsWithIds.put(R.id.voice_rl, 10);
        sViewsWithIds.put(R.id.sound_acquisition_tv, 11);
        sViewsWithIds.put(R.id.audio_switch, 12);
        sViewsWithIds.put(R.id.volume_setting_layout, 13);
        sViewsWithIds.put(R.id.gorn_volume_tv, 14);
        sViewsWithIds.put(R.id.device_gorn_volume_tv, 15);
        sViewsWithIds.put(R.id.horn_volume_muted_iv, 16);
        sViewsWithIds.put(R.id.bell_volume_seekbar, 17);
        sViewsWithIds.put(R.id.device_position_rl, 18);
        sViewsWithIds.put(R.id.arrow_iv, 19);
        sViewsWithIds.put(R.id.device_position_tv, 20);
        sViewsWithIds.put(R.id.gun_ball_location_rl, 21);
        sViewsWithIds.put(R.id.gun_ball_location_title, 22);
        sViewsWithIds.put(R.id.gun_ball_location_arrow_iv, 23);
        sViewsWithIds.put(R.id.automatic_screen_layout, 24);
        sViewsWithIds.put(R.id.automatic_screen_title, 25);
        sViewsWithIds.put(R.id.automatic_screen_time, 26);
        sViewsWithIds.put(R.id.automatic_screen_arrow_iv, 27);
        sViewsWithIds.put(R.id.operating_light_layout, 28);
        sViewsWithIds.put(R.id.operating_light_switch, 29);
        sViewsWithIds.put(R.id.line55, 30);
        sViewsWithIds.put(R.id.turnOffDeviceScreenLayout, 31);
        sViewsWithIds.put(R.id.turnOffArrowIv, 32);
        sViewsWithIds.put(R.id.turnOffCurrValueTv, 33);
        sViewsWithIds.put(R.id.turnOffCurrTitle, 34);
        sViewsWithIds.put(R.id.wide_dynamic_layout, 35);
        sViewsWithIds.put(R.id.wide_dynamic_tv, 36);
        sViewsWithIds.put(R.id.filter_humanoid_switch, 37);
        sViewsWithIds.put(R.id.height_dynamic_layout, 38);
        sViewsWithIds.put(R.id.height_dynamic_tv, 39);
        sViewsWithIds.put(R.id.height_switch, 40);
        sViewsWithIds.put(R.id.infrared_light_mode_layout, 41);
        sViewsWithIds.put(R.id.infrared_light_mode_arrow, 42);
        sViewsWithIds.put(R.id.infrared_light_status, 43);
        sViewsWithIds.put(R.id.multi_light_rl, 44);
        sViewsWithIds.put(R.id.end_view, 45);
        sViewsWithIds.put(R.id.multi_light_iv, 46);
        sViewsWithIds.put(R.id.multi_light_tv, 47);
        sViewsWithIds.put(R.id.multi_light_title, 48);
        // These two ids come from a different R class than every other entry here, so the layout
        // must use those ids for slots 49 and 50 to be filled.
        sViewsWithIds.put(com.torrelia.login.R.id.line6, 49);
        sViewsWithIds.put(com.torrelia.login.R.id.setting_time_view, 50);
        sViewsWithIds.put(R.id.one_key_alarm_layout, 51);
        sViewsWithIds.put(R.id.one_key_alarm_arrow, 52);
        sViewsWithIds.put(R.id.privacy_area_layout, 53);
        sViewsWithIds.put(R.id.privacy_area_status_tv, 54);
        sViewsWithIds.put(R.id.privacy_area_arrow, 55);
        sViewsWithIds.put(R.id.power_rate_line, 56);
        sViewsWithIds.put(R.id.flicker_adjustment_layout, 57);
        sViewsWithIds.put(R.id.flicker_adjustment_switch, 58);
        sViewsWithIds.put(R.id.power_rate_layout, 59);
        sViewsWithIds.put(R.id.power_rate_arrow_iv, 60);
        sViewsWithIds.put(R.id.power_rate_value_tv, 61);
        sViewsWithIds.put(R.id.power_rate_title_tv, 62);
        sViewsWithIds.put(R.id.osd_setting_layout, 63);
        sViewsWithIds.put(R.id.osd_setting_tv, 64);
        sViewsWithIds.put(R.id.osd_setting_switch, 65);
        // Indices 0 and 1 are left out of this table; the second constructor reads them as the
        // scroll view and the content layout.
        sViewsWithIds.put(R.id.device_position_select_bg, 66);
    }

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;

    public DeviceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 67 as the number of slots, one more than the highest index 66 in the table, so
        // every mapped view fits. An id absent from the inflated layout leaves its slot null.
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts any variable id and object without storing it, and reports every one as handled by
     * returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Expects the array filled by mapBindings. Each slot is cast to the type the parent
     * constructor takes, so a layout view of another class fails here with a ClassCastException.
     */
    public DeviceSettingBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // Slot 2 is an included layout. It is wrapped in its own binding through
        // DevicePositionSelectLayoutBinding.bind only when the slot is non-null; otherwise null is
        // passed, so the parent can receive a null include binding.
        super(bindingComponent,root, 0, (ImageView) bindings[19], (SwitchCompat) bindings[12], (ImageView) bindings[27], (RelativeLayout) bindings[24], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[25], (SeekBar) bindings[17], (AppCompatTextView) bindings[15], (RelativeLayout) bindings[18], (ImageView) bindings[66], (bindings[2] != null) ? DevicePositionSelectLayoutBinding.bind((View) bindings[2]) : null, (TextView) bindings[20], (SwitchCompat) bindings[4], (RelativeLayout) bindings[3], (ImageView) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[5], (SwitchCompat) bindings[7], (TextView) bindings[6], (View) bindings[45], (SwitchCompat) bindings[37], (RelativeLayout) bindings[57], (SwitchCompat) bindings[58], (AppCompatTextView) bindings[14], (ImageView) bindings[23], (RelativeLayout) bindings[21], (AppCompatTextView) bindings[22], (RelativeLayout) bindings[38], (AppCompatTextView) bindings[39], (SwitchCompat) bindings[40], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[42], (RelativeLayout) bindings[41], (AppCompatTextView) bindings[43], (View) bindings[30], (View) bindings[49], (ImageView) bindings[46], (RelativeLayout) bindings[44], (TextView) bindings[48], (TextView) bindings[47], (AppCompatImageView) bindings[52], (RelativeLayout) bindings[51], (RelativeLayout) bindings[28], (SwitchCompat) bindings[29], (RelativeLayout) bindings[63], (SwitchCompat) bindings[65], (AppCompatTextView) bindings[64], (ImageView) bindings[60], (RelativeLayout) bindings[59], (View) bindings[56], (TextView) bindings[62], (TextView) bindings[61], (AppCompatImageView) bindings[55], (RelativeLayout) bindings[53], (TextView) bindings[54], (WhiteLightTimeView) bindings[50], (TextView) bindings[11], (ImageView) bindings[32], (TextView) bindings[34], (TextView) bindings[33], (RelativeLayout) bindings[31], (RelativeLayout) bindings[10], (RelativeLayout) bindings[13], (RelativeLayout) bindings[35], (AppCompatTextView) bindings[36]);
        this.scrollView = ((ScrollView) bindings[0]);
        // The tags of the two directly held views are cleared, and setRootTag then marks the root
        // view with this binding.
        this.scrollView.setTag(null);
        this.contentLayout = ((RelativeLayout) bindings[1]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings returns true as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 1 rather than -1, since any nonzero value marks a pending rebind.
            // requestRebind is called only after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change in an observed object never marks this
        // binding dirty or triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Sets no view values. The only effect is clearing the flag to 0, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
