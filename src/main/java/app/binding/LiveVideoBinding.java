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

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mainLayout;

    static {
        // Binding slot table: 71 slots, one per tagged view or include, so every index used below
        // must stay under 71.
        IncludedLayouts includedLayouts = new IncludedLayouts(71);
        sIncludes = includedLayouts;
        // The include names, slots and layout ids are parallel arrays: the nth entry of each
        // describes one include, so adding an include means adding to all three in step. Slot 0
        // (the root) hosts five includes at slots 9 and 12 to 15.
        includedLayouts.setIncludes(0, new String[]{"live_video_middle_ctrl_panel", "live_video_land_control_layout", "infrared_setting", "light_setting", "weak_alarm_main"}, new int[]{9, 12, 13, 14, 15}, new int[]{R.layout.live_video_middle_ctrl_panel, R.layout.live_video_land_control_layout, R.layout.infrared_setting, R.layout.light_setting, R.layout.weak_alarm_main});
        // Slot 1 is the record prompt container, which hosts the prompt include at slot 8.
        includedLayouts.setIncludes(1, new String[]{"record_or_capture_prompt_live_layout"}, new int[]{8}, new int[]{R.layout.record_or_capture_prompt_live_layout});
        // Slot 2 is mainLayout, which hosts the bottom media and PTZ panels at slots 10 and 11.
        includedLayouts.setIncludes(2, new String[]{"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"}, new int[]{10, 11}, new int[]{R.layout.live_video_bottom_media_ctrl_panel, R.layout.live_video_bottom_ptz_ctrl_panel});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Maps view ids to slot numbers for views that need a field but carry no binding tag;
        // slots 3 to 7 and 16 to 70 are filled here.
        sViewsWithIds = sparseIntArray;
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
        // Ids from other modules' R classes can sit in the same map; only the integer value
        // matters to the lookup.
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

    public LiveVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills a 71-element array by slot, which the
        // other constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 71, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout; a mismatch fails with
     * ClassCastException at bind time. Slots 3 to 7 are plain views wrapped by static bind(),
     * which is why each is null-checked first.
     */
    public LiveVideoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 8 passed to the superclass is the count of observed local fields, one per contained
        // binding; it must match the cases 0 to 7 in onFieldChange.
        super(dataBindingComponent, view, 8, (TextView) objArr[29], (ImageView) objArr[37], (LinearLayout) objArr[36], (ConstraintLayout) objArr[54], (View) objArr[53], (TextView) objArr[41], (SubViewMoveLayout) objArr[69], (CameraView) objArr[70], (View) objArr[28], (ChangeVideoZoomView) objArr[64], (LinearLayout) objArr[34], (FrameLayout) objArr[51], (TextView) objArr[23], (LiveVideoBottomTabView) objArr[59], objArr[7] != null ? LiveVideoDacListBinding.bind((View) objArr[7]) : null, (TextView) objArr[33], (LinearLayout) objArr[30], (SwitchCompat) objArr[32], objArr[4] != null ? DeviceTrafficTipsBinding.bind((View) objArr[4]) : null, (View) objArr[62], objArr[6] != null ? LiveVideoCallBinding.bind((View) objArr[6]) : null, (ImageView) objArr[44], (LinearLayout) objArr[43], (TextView) objArr[48], (ImageView) objArr[47], (LinearLayout) objArr[45], (RelativeLayout) objArr[42], (LiveVideoBottomTabView) objArr[58], (InfraredSettingBinding) objArr[13], objArr[5] != null ? LandRecordCapturePromptBinding.bind((View) objArr[5]) : null, (ImageView) objArr[20], (LightSettingBinding) objArr[14], (ConstraintLayout) objArr[66], (ImageView) objArr[65], (ImageView) objArr[67], (TextView) objArr[68], (RecyclerView) objArr[49], (LiveVideoLandControlBinding) objArr[12], (ImageView) objArr[50], (TextView) objArr[21], (ImageView) objArr[40], (AppCompatImageView) objArr[27], (ProgressBar) objArr[26], (RelativeLayout) objArr[25], (LiveVideoDogControlView) objArr[61], (LiveVideoBottomTabView) objArr[56], (LiveVideoBottomMediaCtrlPanelBinding) objArr[10], (LiveVideoCtrlPanelBinding) objArr[9], (WelnoToTimeView) objArr[63], (TextView) objArr[31], (LiveVideoBottomTabView) objArr[57], (ImageView) objArr[39], (FrameLayout) objArr[60], (LinearLayoutCompat) objArr[52], (LiveVideoBottomTabView) objArr[55], (LiveVideoBottomPtzCtrlPanelBinding) objArr[11], (LinearLayout) objArr[22], (RecordOrCapturePromptLiveBinding) objArr[8], (ImageView) objArr[18], (RelativeLayout) objArr[17], (TextView) objArr[19], (RelativeLayout) objArr[0], (LinearLayout) objArr[38], (ProgressBar) objArr[24], (RelativeLayout) objArr[35], objArr[3] != null ? LiveVideoDeviceStatusBinding.bind((View) objArr[3]) : null, (RelativeLayout) objArr[16], (ImageView) objArr[46], (RelativeLayout) objArr[1], (WeakAlarmMainBinding) objArr[15]);
        // Start fully dirty; invalidateAll below then resets the value to its own sentinel.
        this.mDirtyFlags = -1L;
        // Registering a contained binding lets its changes propagate up and lets this binding
        // drive its rebinding.
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.lightSetting);
        setContainedBinding(this.landControl);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[2];
        this.mainLayout = relativeLayout;
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        relativeLayout.setTag(null);
        setContainedBinding(this.mediaCtrlPanel);
        setContainedBinding(this.ctrlPanel);
        setContainedBinding(this.ptzCtrlPanel);
        setContainedBinding(this.recordPrompt);
        this.rootLayout.setTag(null);
        this.relativeLayout6.setTag(null);
        setContainedBinding(this.weakAlarm);
        // Tags the root so a later bind call on the same view returns this instance.
        setRootTag(view);
        // Forces a first full pass so the included bindings render before any variable is set.
        invalidateAll();
    }

    /**
     * Each onChange handler only reacts to field id 0, which stands for the whole included binding
     * changing; any other id returns false. The bit it sets matches its local field index: index 3
     * sets 8, or 1 shifted left by 3.
     */
    private boolean onChangeBottomMediaPanel(LiveVideoBottomMediaCtrlPanelBinding liveVideoBottomMediaCtrlPanelBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        // Lock on this because dirty flags may be set off the UI thread while executeBindings
        // clears them.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeBottomPtzPanel(LiveVideoBottomPtzCtrlPanelBinding liveVideoBottomPtzCtrlPanelBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 7 sets bit 128.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeInfraredSetting(InfraredSettingBinding infraredSettingBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 6 sets bit 64.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeLandControl(LiveVideoLandControlBinding liveVideoLandControlBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 4 sets bit 16.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLightSetting(LightSettingBinding lightSettingBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 0 sets bit 1.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeMiddleCtrlPanel(LiveVideoCtrlPanelBinding liveVideoCtrlPanelBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 2 sets bit 4.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeRecordPrompt(RecordOrCapturePromptLiveBinding recordOrCapturePromptLiveBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 1 sets bit 2.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeWeakAlarm(WeakAlarmMainBinding weakAlarmMainBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Index 5 sets bit 32.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clear the flags before the children run so a change during their execution marks
            // this binding dirty again and is not lost.
            this.mDirtyFlags = 0L;
        }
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
    public boolean setVariable(int i2, @Nullable Object obj) {
        // No variables are declared here, so every id is accepted and ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.recordPrompt.hasPendingBindings() || this.ctrlPanel.hasPendingBindings() || this.mediaCtrlPanel.hasPendingBindings() || this.ptzCtrlPanel.hasPendingBindings() || this.landControl.hasPendingBindings() || this.infraredSetting.hasPendingBindings() || this.lightSetting.hasPendingBindings() || this.weakAlarm.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 8, one above the eight per-child bits, and is set alone to mark a full
            // rebind.
            this.mDirtyFlags = 256L;
        }
        // Children are invalidated too, so a full rebind reaches every included panel.
        this.recordPrompt.invalidateAll();
        this.ctrlPanel.invalidateAll();
        this.mediaCtrlPanel.invalidateAll();
        this.ptzCtrlPanel.invalidateAll();
        this.landControl.invalidateAll();
        this.infraredSetting.invalidateAll();
        this.lightSetting.invalidateAll();
        this.weakAlarm.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
            case 0:
                return onChangeLightSetting((LightSettingBinding) obj, i3);
            case 1:
                return onChangeRecordPrompt((RecordOrCapturePromptLiveBinding) obj, i3);
            case 2:
                return onChangeMiddleCtrlPanel((LiveVideoCtrlPanelBinding) obj, i3);
            case 3:
                return onChangeBottomMediaPanel((LiveVideoBottomMediaCtrlPanelBinding) obj, i3);
            case 4:
                return onChangeLandControl((LiveVideoLandControlBinding) obj, i3);
            case 5:
                return onChangeWeakAlarm((WeakAlarmMainBinding) obj, i3);
            case 6:
                return onChangeInfraredSetting((InfraredSettingBinding) obj, i3);
            case 7:
                return onChangeBottomPtzPanel((LiveVideoBottomPtzCtrlPanelBinding) obj, i3);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to every include so that LiveData in the children
        // also observes it.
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
