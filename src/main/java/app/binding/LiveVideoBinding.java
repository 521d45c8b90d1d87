/*
 * Data binding for the live video screen: it locates the screen's views and included sub-layouts
 * and relays change tracking to the included bindings. The static block lays out 71 binding slots,
 * giving which parent slots hold include tags and which view ids map to which slots. The
 * constructor lets mapBindings fill an Object[] of 71 from the view tree, casts each slot into the
 * superclass fields, and wraps slots 3 to 7 with a static bind only when they were found. The
 * eight contained bindings are attached to this one, and onFieldChange maps their local field ids
 * 0 to 7 to separate bits in mDirtyFlags. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner do little of their own and pass each call on to all eight children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.LiveVideoDeviceStatusBinding;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.sqcom.shangqing.R;

public class LiveVideoBinding extends LiveVideoMainBinding {

    /**
     * For each parent slot, lists the include tags beneath it: slot 0 holds five includes in slots
     * 9 and 12 to 15, slot 1 holds the record prompt in slot 8, and slot 2 holds two bottom panels
     * in slots 10 and 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 3 to 7 and 16 to 70; slots 0 to 2 are absent here and are the
     * three parents referred to by sIncludes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work, guarded by synchronized(this): bits with values 1 to 128 each mark
     * one contained binding as changed (see onFieldChange), and 256 is set by invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mainLayout;

    static {
        // 71 is the total slot count and must equal the size passed to mapBindings; the highest
        // slot used below is 70.
        IncludedLayouts includedLayouts = new IncludedLayouts(71);
        sIncludes = includedLayouts;
        // The three arrays run in parallel (tag name, slot, layout resource) and must keep the
        // same length and order; here tag "light_setting" goes to slot 14 with
        // R.layout.light_setting.
        includedLayouts.setIncludes(0, new String[]{"live_video_middle_ctrl_panel", "live_video_land_control_layout", "infrared_setting", "light_setting", "weak_alarm_main"}, new int[]{9, 12, 13, 14, 15}, new int[]{R.layout.live_video_middle_ctrl_panel, R.layout.live_video_land_control_layout, R.layout.infrared_setting, R.layout.light_setting, R.layout.weak_alarm_main});
        includedLayouts.setIncludes(1, new String[]{"record_or_capture_prompt_live_layout"}, new int[]{8}, new int[]{R.layout.record_or_capture_prompt_live_layout});
        includedLayouts.setIncludes(2, new String[]{"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"}, new int[]{10, 11}, new int[]{R.layout.live_video_bottom_media_ctrl_panel, R.layout.live_video_bottom_ptz_ctrl_panel});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 7 belong to sub-layouts that are not data-bound; the constructor wraps them
        // with their own static bind instead of registering them as contained bindings.
        sparseIntArray.put(R.id.vertical_device_status, 3);
        sparseIntArray.put(R.id.device_traffic_tips, 4);
        sparseIntArray.put(R.id.land_record_capture_prompt_layout, 5);
        sparseIntArray.put(R.id.double_call_layout, 6);
        sparseIntArray.put(R.id.dac_layout, 7);
        sparseIntArray.put(R.id.video_bg_rl, 16);
        sparseIntArray.put(R.id.recording_rl, 17);
        sparseIntArray.put(R.id.recording_red_iv, 18);
        sparseIntArray.put(R.id.recording_time_tv, 19);
        sparseIntArray.put(R.id.last_image_iv, 20);
        sparseIntArray.put(R.id.live_video_len_text, 21);
        sparseIntArray.put(R.id.quality_btn_ll, 22);
        sparseIntArray.put(R.id.current_quality_tv, 23);
        sparseIntArray.put(R.id.sound_progress, 24);
        sparseIntArray.put(R.id.loading_video_layout, 25);
        sparseIntArray.put(R.id.loading_progressbar, 26);
        sparseIntArray.put(R.id.load_video_img_icon, 27);
        sparseIntArray.put(R.id.center_view, 28);
        sparseIntArray.put(R.id.awaken_device_tv, 29);
        sparseIntArray.put(R.id.device_close_rl, 30);
        sparseIntArray.put(R.id.open_device_tv, 31);
        sparseIntArray.put(R.id.device_switch, 32);
        sparseIntArray.put(R.id.decoder_tv, 33);
        sparseIntArray.put(R.id.connect_fail_view, 34);
        sparseIntArray.put(R.id.title_rl, 35);
        sparseIntArray.put(R.id.back_ll, 36);
        sparseIntArray.put(R.id.back_icon_iv, 37);
        // This id and the one for slot 63 come from other modules' R classes, so those modules
        // must define them for this block to compile.
        sparseIntArray.put(com.hm.base.R.id.setting_rl, 38);
        sparseIntArray.put(R.id.play_mode_select, 39);
        sparseIntArray.put(R.id.live_video_setting_iv, 40);
        sparseIntArray.put(R.id.camera_name, 41);
        sparseIntArray.put(R.id.double_screen_title_rl, 42);
        sparseIntArray.put(R.id.double_screen_back_ll, 43);
        sparseIntArray.put(R.id.double_screen_back_icon_iv, 44);
        sparseIntArray.put(R.id.double_screen_setting_rl, 45);
        sparseIntArray.put(R.id.video_paly_mode_iv, 46);
        sparseIntArray.put(R.id.double_screen_live_video_setting_iv, 47);
        sparseIntArray.put(R.id.double_screen_camera_name, 48);
        sparseIntArray.put(R.id.liveAdRv, 49);
        sparseIntArray.put(R.id.livePackUpIv, 50);
        sparseIntArray.put(R.id.control_content_layout, 51);
        sparseIntArray.put(R.id.ptz_ability_layout, 52);
        sparseIntArray.put(R.id.bottom_view, 53);
        sparseIntArray.put(R.id.bottom_ll, 54);
        sparseIntArray.put(R.id.ptz_imgBtn, 55);
        sparseIntArray.put(R.id.mic_imgBtn, 56);
        sparseIntArray.put(R.id.play_back_btn, 57);
        sparseIntArray.put(R.id.dunction_imgBtn, 58);
        sparseIntArray.put(R.id.dac_imgBtn, 59);
        sparseIntArray.put(R.id.preset_bit_favorites, 60);
        sparseIntArray.put(R.id.lvDogControl, 61);
        sparseIntArray.put(R.id.disable_view, 62);
        sparseIntArray.put(com.torrelia.login.R.id.new_light_setting, 63);
        sparseIntArray.put(R.id.change_video_zoom, 64);
        sparseIntArray.put(R.id.liveAdPopupCloseIv, 65);
        sparseIntArray.put(R.id.liveAdPopupCL, 66);
        sparseIntArray.put(R.id.liveAdPopupIv, 67);
        sparseIntArray.put(R.id.liveAdPopupTv, 68);
        sparseIntArray.put(R.id.cameraRoot, 69);
        sparseIntArray.put(R.id.cameraView, 70);
    }

    public LiveVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 71 entries, so any slot whose view it does
        // not find is left null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    public LiveVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 8 is the number of contained bindings that onFieldChange tracks. Slots 3
        // to 7 are wrapped only when non-null, so those five fields may be null; the other slots
        // are cast directly, so a view of the wrong type throws a ClassCastException here.
        super(bindingComponent, root, 8, (TextView) bindings[29], (ImageView) bindings[37], (LinearLayout) bindings[36], (ConstraintLayout) bindings[54], (View) bindings[53], (TextView) bindings[41], (SubViewMoveLayout) bindings[69], (CameraView) bindings[70], (View) bindings[28], (ChangeVideoZoomView) bindings[64], (LinearLayout) bindings[34], (FrameLayout) bindings[51], (TextView) bindings[23], (LiveVideoBottomTabView) bindings[59], bindings[7] != null ? LiveVideoDacListBinding.bind((View) bindings[7]) : null, (TextView) bindings[33], (LinearLayout) bindings[30], (SwitchCompat) bindings[32], bindings[4] != null ? DeviceTrafficTipsBinding.bind((View) bindings[4]) : null, (View) bindings[62], bindings[6] != null ? LiveVideoCallBinding.bind((View) bindings[6]) : null, (ImageView) bindings[44], (LinearLayout) bindings[43], (TextView) bindings[48], (ImageView) bindings[47], (LinearLayout) bindings[45], (RelativeLayout) bindings[42], (LiveVideoBottomTabView) bindings[58], (InfraredSettingBinding) bindings[13], bindings[5] != null ? LandRecordCapturePromptBinding.bind((View) bindings[5]) : null, (ImageView) bindings[20], (LightSettingBinding) bindings[14], (ConstraintLayout) bindings[66], (ImageView) bindings[65], (ImageView) bindings[67], (TextView) bindings[68], (RecyclerView) bindings[49], (LiveVideoLandControlBinding) bindings[12], (ImageView) bindings[50], (TextView) bindings[21], (ImageView) bindings[40], (AppCompatImageView) bindings[27], (ProgressBar) bindings[26], (RelativeLayout) bindings[25], (LiveVideoDogControlView) bindings[61], (LiveVideoBottomTabView) bindings[56], (LiveVideoBottomMediaCtrlPanelBinding) bindings[10], (LiveVideoCtrlPanelBinding) bindings[9], (WelnoToTimeView) bindings[63], (TextView) bindings[31], (LiveVideoBottomTabView) bindings[57], (ImageView) bindings[39], (FrameLayout) bindings[60], (LinearLayoutCompat) bindings[52], (LiveVideoBottomTabView) bindings[55], (LiveVideoBottomPtzCtrlPanelBinding) bindings[11], (LinearLayout) bindings[22], (RecordOrCapturePromptLiveBinding) bindings[8], (ImageView) bindings[18], (RelativeLayout) bindings[17], (TextView) bindings[19], (RelativeLayout) bindings[0], (LinearLayout) bindings[38], (ProgressBar) bindings[24], (RelativeLayout) bindings[35], bindings[3] != null ? LiveVideoDeviceStatusBinding.bind((View) bindings[3]) : null, (RelativeLayout) bindings[16], (ImageView) bindings[46], (RelativeLayout) bindings[1], (WeakAlarmMainBinding) bindings[15]);
        // Marks every bit dirty; invalidateAll at the end of the constructor then replaces this
        // with 256.
        this.mDirtyFlags = -1L;
        // setContainedBinding ties the child to this binding, so a rebind requested by the child
        // is forwarded to this parent rather than scheduled separately.
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.lightSetting);
        setContainedBinding(this.landControl);
        this.mainLayout = (RelativeLayout) bindings[2];
        // Clears the tag that was used to find this view during mapping, so the view no longer
        // carries it; rootLayout and relativeLayout6 are cleared the same way below.
        this.mainLayout.setTag(null);
        setContainedBinding(this.mediaCtrlPanel);
        setContainedBinding(this.ctrlPanel);
        setContainedBinding(this.ptzCtrlPanel);
        setContainedBinding(this.recordPrompt);
        this.rootLayout.setTag(null);
        this.relativeLayout6.setTag(null);
        setContainedBinding(this.weakAlarm);
        // setRootTag stores this binding on root, so looking up the binding from the root view
        // later returns this instance.
        setRootTag(root);
        // Runs last, once every field and contained binding is set, because it calls into all
        // eight children and requests the first rebind.
        invalidateAll();
    }

    /**
     * Each onChange method here follows one rule: only fieldId 0, the change to the whole observed
     * object, is accepted and sets this child's own bit; any other fieldId returns false, meaning
     * the change is not handled.
     */
    private boolean onChangeBottomMediaPanel(LiveVideoBottomMediaCtrlPanelBinding liveVideoBottomMediaCtrlPanelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Media panel uses the value 8; if the ptz panel (128) then also changes, the flags
            // read 8 | 128 = 136 until executeBindings clears them.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeBottomPtzPanel(LiveVideoBottomPtzCtrlPanelBinding liveVideoBottomPtzCtrlPanelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeInfraredSetting(InfraredSettingBinding infraredSettingBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeLandControl(LiveVideoLandControlBinding liveVideoLandControlBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLightSetting(LightSettingBinding lightSettingBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeMiddleCtrlPanel(LiveVideoCtrlPanelBinding liveVideoCtrlPanelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeRecordPrompt(RecordOrCapturePromptLiveBinding recordOrCapturePromptLiveBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeWeakAlarm(WeakAlarmMainBinding weakAlarmMainBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // while the children execute sets a new bit and is not lost.
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own; its work is to run the pending bindings of
        // the eight children in this fixed order.
        ViewDataBinding.executeBindingsOn(this.recordPrompt);
        ViewDataBinding.executeBindingsOn(this.ctrlPanel);
        ViewDataBinding.executeBindingsOn(this.mediaCtrlPanel);
        ViewDataBinding.executeBindingsOn(this.ptzCtrlPanel);
        ViewDataBinding.executeBindingsOn(this.landControl);
        ViewDataBinding.executeBindingsOn(this.infraredSetting);
        ViewDataBinding.executeBindingsOn(this.lightSetting);
        ViewDataBinding.executeBindingsOn(this.weakAlarm);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so setting any variable on this binding
        // reports success and changes nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked inside the lock, and the children are asked only after the
            // lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first child that reports pending work.
        return this.recordPrompt.hasPendingBindings() || this.ctrlPanel.hasPendingBindings() || this.mediaCtrlPanel.hasPendingBindings() || this.ptzCtrlPanel.hasPendingBindings() || this.landControl.hasPendingBindings() || this.infraredSetting.hasPendingBindings() || this.lightSetting.hasPendingBindings() || this.weakAlarm.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 256 lies outside the eight bits used by onFieldChange and marks a full rebind; it
            // replaces rather than ORs, which is fine because every child is invalidated below.
            this.mDirtyFlags = 256L;
        }
        this.recordPrompt.invalidateAll();
        this.ctrlPanel.invalidateAll();
        this.mediaCtrlPanel.invalidateAll();
        this.ptzCtrlPanel.invalidateAll();
        this.landControl.invalidateAll();
        this.infraredSetting.invalidateAll();
        this.lightSetting.invalidateAll();
        this.weakAlarm.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child and thus its bit: for example, case 3 goes to the media
        // panel, which ORs in 8.
        switch (localFieldId) {
            case 0:
                return onChangeLightSetting((LightSettingBinding) object, fieldId);
            case 1:
                return onChangeRecordPrompt((RecordOrCapturePromptLiveBinding) object, fieldId);
            case 2:
                return onChangeMiddleCtrlPanel((LiveVideoCtrlPanelBinding) object, fieldId);
            case 3:
                return onChangeBottomMediaPanel((LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 4:
                return onChangeLandControl((LiveVideoLandControlBinding) object, fieldId);
            case 5:
                return onChangeWeakAlarm((WeakAlarmMainBinding) object, fieldId);
            case 6:
                return onChangeInfraredSetting((InfraredSettingBinding) object, fieldId);
            case 7:
                return onChangeBottomPtzPanel((LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
            // Ids outside 0 to 7 are not tracked by this binding.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every child so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.recordPrompt.setLifecycleOwner(lifecycleOwner);
        this.ctrlPanel.setLifecycleOwner(lifecycleOwner);
        this.mediaCtrlPanel.setLifecycleOwner(lifecycleOwner);
        this.ptzCtrlPanel.setLifecycleOwner(lifecycleOwner);
        this.landControl.setLifecycleOwner(lifecycleOwner);
        this.infraredSetting.setLifecycleOwner(lifecycleOwner);
        this.lightSetting.setLifecycleOwner(lifecycleOwner);
        this.weakAlarm.setLifecycleOwner(lifecycleOwner);
    }
}
