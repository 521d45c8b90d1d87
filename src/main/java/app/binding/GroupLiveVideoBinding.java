/*
 * Data binding for a group live-video screen that ties a view tree, twelve contained sub-bindings
 * and three variables together: a VideoStateBean, a GroupLiveVideoActivity1 and a
 * GroupingViewModel. Setters and child-change callbacks record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, pushes
 * only the affected values into the sub-bindings, and runs their own pending bindings. Click
 * listeners are attached once, on the initial bind, and every click goes through onPositionClick
 * to the activity. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the
 * same twelve sub-bindings.
 */
package app.binding;

import ui.click.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlevio.smarthome.viewer.bean.Device;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.sqcom.shangqing.R;

public class GroupLiveVideoBinding extends GroupLiveVideoMainBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(42);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /* flag mapping
        flag 0 (0x1L): lightSetting
        flag 1 (0x2L): recordOrCapturePromptLayout
        flag 2 (0x4L): oneVideoLayout
        flag 3 (0x8L): twoVideoLayout
        flag 4 (0x10L): middleCtrlPanel
        flag 5 (0x20L): threeVideoLayout
        flag 6 (0x40L): fourVideoLayout
        flag 7 (0x80L): landControlLayout
        flag 8 (0x100L): ctrlPanel
        flag 9 (0x200L): weakAlarmMain
        flag 10 (0x400L): infraredSetting
        flag 11 (0x800L): ptzCtrlPanel
        flag 12 (0x1000L): videoState
        flag 13 (0x2000L): activity
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): initial bind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final RelativeLayout topLayout2;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * Created once in the constructor and attached only on the initial bind, so the same listener
     * instances stay on the views.
     */
    @Nullable
    public final View.OnClickListener mCallback24;
    @Nullable
    public final View.OnClickListener mCallback20;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback26;
    @Nullable
    public final View.OnClickListener mCallback23;

    static {
        // Slot 0 is the root, later stored as topLayout2; its includes fill slots 17, 18, 23 and
        // 24, which the constructor casts to the land-control, record-prompt, weak-alarm and
        // light-setting bindings.
        sIncludes.setIncludes(0, new String[]{"live_video_land_control_layout", "record_or_capture_prompt_live_layout",
                "weak_alarm_main", "light_setting"}, new int[]{17, 18, 23, 24},
                new int[]{R.layout.live_video_land_control_layout, R.layout.record_or_capture_prompt_live_layout,
                R.layout.weak_alarm_main, R.layout.light_setting});
        // The four video layouts land in slots 13 to 16, inside the ConstraintLayout held in slot
        // 2.
        sIncludes.setIncludes(2, new String[]{"one_video_layout", "two_video_layout", "three_video_layout", "four_video_layout"},
                new int[]{13, 14, 15, 16},
                new int[]{R.layout.one_video_layout, R.layout.two_video_layout, R.layout.three_video_layout,
                R.layout.four_video_layout});
        // Slots 19 and 22 sit inside the view at slot 4, and slots 20 and 21 inside the
        // bottomLayout at slot 5.
        sIncludes.setIncludes(4, new String[]{"group_live_video_middle_ctrl_panel", "infrared_setting"}, new int[]{19, 22},
                new int[]{R.layout.group_live_video_middle_ctrl_panel, R.layout.infrared_setting});
        sIncludes.setIncludes(5, new String[]{"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"},
                new int[]{20, 21},
                new int[]{R.layout.live_video_bottom_media_ctrl_panel, R.layout.live_video_bottom_ptz_ctrl_panel});
        // Views reached only by id, each mapped to its slot; slots 11 and 12 are wrapped with
        // their own bind methods in the constructor, and the rest are cast directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.land_record_capture_prompt_layout, 11);
        sViewsWithIds.put(R.id.dac_layout, 12);
        sViewsWithIds.put(R.id.title_rl, 25);
        sViewsWithIds.put(R.id.back_ll, 26);
        sViewsWithIds.put(R.id.camera_name, 27);
        sViewsWithIds.put(R.id.quality_btn_ll, 28);
        sViewsWithIds.put(R.id.current_quality_tv, 29);
        sViewsWithIds.put(R.id.group_name_layout, 30);
        sViewsWithIds.put(R.id.group_name, 31);
        sViewsWithIds.put(com.torrelia.login.R.id.share_text, 32);
        sViewsWithIds.put(R.id.control_content_layout, 33);
        sViewsWithIds.put(R.id.added_preset_icon, 34);
        sViewsWithIds.put(R.id.bottom_ll, 35);
        sViewsWithIds.put(R.id.disable_view, 36);
        sViewsWithIds.put(R.id.device_close_rl, 37);
        sViewsWithIds.put(R.id.open_device_tv, 38);
        sViewsWithIds.put(R.id.device_switch, 39);
        sViewsWithIds.put(R.id.device_list_fragment, 40);
        sViewsWithIds.put(com.torrelia.login.R.id.new_light_setting, 41);
    }

    public GroupLiveVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 42-slot array using sIncludes and sViewsWithIds; the
        // second constructor casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public GroupLiveVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 matches the local field ids 0 to 11 dispatched in onFieldChange. Slots 11 and 12 are
        // wrapped with bind only when mapBindings found a view there; otherwise that field is
        // null.
        super(bindingComponent, root, 12
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[35]
            , (TextView) bindings[27]
            , (FrameLayout) bindings[33]
            , (TextView) bindings[29]
            , (LiveVideoBottomTabView) bindings[10]
            , (bindings[12] != null) ? LiveVideoDacListBinding.bind((View) bindings[12]) : null
            , (LinearLayout) bindings[37]
            , (FrameLayout) bindings[40]
            , (SwitchCompat) bindings[39]
            , (View) bindings[36]
            , (LiveVideoBottomTabView) bindings[9]
            , (FourVideoLayoutBinding) bindings[16]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[31]
            , (RelativeLayout) bindings[30]
            , (InfraredSettingBinding) bindings[22]
            , (bindings[11] != null) ? LandRecordCapturePromptBinding.bind((View) bindings[11]) : null
            , (LiveVideoLandControlBinding) bindings[17]
            , (LightSettingBinding) bindings[24]
            , (LiveVideoBottomTabView) bindings[7]
            , (LiveVideoBottomMediaCtrlPanelBinding) bindings[20]
            , (GroupLiveVideoMiddleCtrlPanelBinding) bindings[19]
            , (WelnoToTimeView) bindings[41]
            , (OneVideoLayoutBinding) bindings[13]
            , (TextView) bindings[38]
            , (LiveVideoBottomTabView) bindings[8]
            , (LiveVideoBottomTabView) bindings[6]
            , (LiveVideoBottomPtzCtrlPanelBinding) bindings[21]
            , (LinearLayout) bindings[28]
            , (RecordOrCapturePromptLiveBinding) bindings[18]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[32]
            , (ThreeVideoLayoutBinding) bindings[15]
            , (RelativeLayout) bindings[25]
            , (TwoVideoLayoutBinding) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (WeakAlarmMainBinding) bindings[23]
            );
        // Clearing the tags and calling setContainedBinding for each included binding makes the
        // sub-bindings part of this one, so their rebind requests go through this binding.
        this.bottomTabView.setTag(null);
        this.control4.setTag(null);
        setContainedBinding(this.videoBlock4);
        this.groupLiveVideo.setTag(null);
        setContainedBinding(this.infraredPanel);
        setContainedBinding(this.landControl);
        setContainedBinding(this.lightSettingPanel);
        // These two fields are declared here rather than passed to super, so they are taken
        // directly from slots 0 and 5.
        this.topLayout2 = (RelativeLayout) bindings[0];
        this.topLayout2.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.micBtn.setTag(null);
        setContainedBinding(this.micPanel);
        setContainedBinding(this.bottomControl);
        setContainedBinding(this.videoBlock1);
        this.infraredType.setTag(null);
        this.ptzBtn.setTag(null);
        setContainedBinding(this.ptzPanel);
        setContainedBinding(this.recordPrompt);
        this.fourScreenIcon.setTag(null);
        this.settingRl.setTag(null);
        setContainedBinding(this.videoBlock3);
        setContainedBinding(this.videoBlock2);
        this.videoBgLayout.setTag(null);
        setContainedBinding(this.weakAlarmPanel);
        // Links root to this binding so the binding can be found from the view.
        setRootTag(root);
        // The second argument is the case number handled in onClickCallback; each listener is
        // bound to a view in executeBindings, e.g. mCallback20 to settingRl.
        mCallback24 = new ClickHandler(this, 5);
        mCallback20 = new ClickHandler(this, 1);
        mCallback25 = new ClickHandler(this, 6);
        mCallback21 = new ClickHandler(this, 2);
        mCallback22 = new ClickHandler(this, 3);
        mCallback26 = new ClickHandler(this, 7);
        mCallback23 = new ClickHandler(this, 4);
        // Sets only the initial-bind bit and schedules the first executeBindings, which attaches
        // the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        videoBlock1.invalidateAll();
        videoBlock2.invalidateAll();
        videoBlock3.invalidateAll();
        videoBlock4.invalidateAll();
        landControl.invalidateAll();
        recordPrompt.invalidateAll();
        bottomControl.invalidateAll();
        micPanel.invalidateAll();
        ptzPanel.invalidateAll();
        infraredPanel.invalidateAll();
        weakAlarmPanel.invalidateAll();
        lightSettingPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoBlock1.hasPendingBindings()) {
            return true;
        }
        if (videoBlock2.hasPendingBindings()) {
            return true;
        }
        if (videoBlock3.hasPendingBindings()) {
            return true;
        }
        if (videoBlock4.hasPendingBindings()) {
            return true;
        }
        if (landControl.hasPendingBindings()) {
            return true;
        }
        if (recordPrompt.hasPendingBindings()) {
            return true;
        }
        if (bottomControl.hasPendingBindings()) {
            return true;
        }
        if (micPanel.hasPendingBindings()) {
            return true;
        }
        if (ptzPanel.hasPendingBindings()) {
            return true;
        }
        if (infraredPanel.hasPendingBindings()) {
            return true;
        }
        if (weakAlarmPanel.hasPendingBindings()) {
            return true;
        }
        if (lightSettingPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (54 == variableId) {
                setVideoState((VideoStateBean) variable);
            }
            else if (52 == variableId) {
                setActivity((GroupLiveVideoActivity1) variable);
            }
            else if (59 == variableId) {
                setViewModel((GroupingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVideoState(@Nullable VideoStateBean VideoState) {
        this.mVideoState = VideoState;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightSetting((LightSettingBinding) object, fieldId);
            case 1 :
                return onChangeRecordOrCapturePromptLayout((RecordOrCapturePromptLiveBinding) object, fieldId);
            case 2 :
                return onChangeOneVideoLayout((OneVideoLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTwoVideoLayout((TwoVideoLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMiddleCtrlPanel((GroupLiveVideoMiddleCtrlPanelBinding) object, fieldId);
            case 5 :
                return onChangeThreeVideoLayout((ThreeVideoLayoutBinding) object, fieldId);
            case 6 :
                return onChangeFourVideoLayout((FourVideoLayoutBinding) object, fieldId);
            case 7 :
                return onChangeLandControlLayout((LiveVideoLandControlBinding) object, fieldId);
            case 8 :
                return onChangeCtrlPanel((LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 9 :
                return onChangeWeakAlarmMain((WeakAlarmMainBinding) object, fieldId);
            case 10 :
                return onChangeInfraredSetting((InfraredSettingBinding) object, fieldId);
            case 11 :
                return onChangePtzCtrlPanel((LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLightSetting(LightSettingBinding LightSetting, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id is reported as
        // unhandled. Each onChange method below repeats this with its own bit, and all of them are
        // cleared with the rest at the start of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecordOrCapturePromptLayout(RecordOrCapturePromptLiveBinding RecordOrCapturePromptLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOneVideoLayout(OneVideoLayoutBinding OneVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTwoVideoLayout(TwoVideoLayoutBinding TwoVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMiddleCtrlPanel(GroupLiveVideoMiddleCtrlPanelBinding MiddleCtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThreeVideoLayout(ThreeVideoLayoutBinding ThreeVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFourVideoLayout(FourVideoLayoutBinding FourVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLandControlLayout(LiveVideoLandControlBinding LandControlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCtrlPanel(LiveVideoBottomMediaCtrlPanelBinding CtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeakAlarmMain(WeakAlarmMainBinding WeakAlarmMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfraredSetting(InfraredSettingBinding InfraredSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePtzCtrlPanel(LiveVideoBottomPtzCtrlPanelBinding PtzCtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoStateGroupId = null;
        // Each variable is read once into a local, so the whole pass works with one set of values
        // even if a setter replaces one meanwhile.
        VideoStateBean videoState = mVideoState;
        GroupLiveVideoActivity1 activity = mActivity;
        GroupingViewModel viewModel = mViewModel;

        // 0x9000 is the videoState bit 0x1000 plus the initial-bind bit 0x8000; e.g. with flags
        // 0x1000 this test passes and the 0xc000 and 0xa000 tests fail, so only the mic panel
        // title changes.
        if ((dirtyFlags & 0x9000L) != 0) {
            // With no videoState, videoStateGroupId stays null, and setTitle still receives that
            // null below.
            if (videoState != null) {
                videoStateGroupId = videoState.getGroupId();
            }
        }
        // Only the initial bind attaches listeners; the callbacks never change, so later passes
        // skip this.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.bottomTabView.setOnClickListener(mCallback26);
            this.control4.setOnClickListener(mCallback25);
            this.micBtn.setOnClickListener(mCallback23);
            this.infraredType.setOnClickListener(mCallback24);
            this.ptzBtn.setOnClickListener(mCallback22);
            this.fourScreenIcon.setOnClickListener(mCallback21);
            this.settingRl.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.micPanel.setTitle(videoStateGroupId);
        }
        // 0xc000 is the viewModel bit 0x4000 plus 0x8000.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.micPanel.setGrouping(viewModel);
        }
        // 0xa000 is the activity bit 0x2000 plus 0x8000; both panels receive the same activity.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.bottomControl.setActivity(activity);
            this.recordPrompt.setActivity(activity);
        }
        // Each sub-binding now applies its own pending changes, including the values just pushed
        // into micPanel, bottomControl and recordPrompt, so the whole screen updates in one pass.
        ViewDataBinding.executeBindingsOn(this.videoBlock1);
        ViewDataBinding.executeBindingsOn(this.videoBlock2);
        ViewDataBinding.executeBindingsOn(this.videoBlock3);
        ViewDataBinding.executeBindingsOn(this.videoBlock4);
        ViewDataBinding.executeBindingsOn(this.landControl);
        ViewDataBinding.executeBindingsOn(this.recordPrompt);
        ViewDataBinding.executeBindingsOn(this.bottomControl);
        ViewDataBinding.executeBindingsOn(this.micPanel);
        ViewDataBinding.executeBindingsOn(this.ptzPanel);
        ViewDataBinding.executeBindingsOn(this.infraredPanel);
        ViewDataBinding.executeBindingsOn(this.weakAlarmPanel);
        ViewDataBinding.executeBindingsOn(this.lightSettingPanel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoBlock1.setLifecycleOwner(lifecycleOwner);
        videoBlock2.setLifecycleOwner(lifecycleOwner);
        videoBlock3.setLifecycleOwner(lifecycleOwner);
        videoBlock4.setLifecycleOwner(lifecycleOwner);
        landControl.setLifecycleOwner(lifecycleOwner);
        recordPrompt.setLifecycleOwner(lifecycleOwner);
        bottomControl.setLifecycleOwner(lifecycleOwner);
        micPanel.setLifecycleOwner(lifecycleOwner);
        ptzPanel.setLifecycleOwner(lifecycleOwner);
        infraredPanel.setLifecycleOwner(lifecycleOwner);
        weakAlarmPanel.setLifecycleOwner(lifecycleOwner);
        lightSettingPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onPositionClick(int variable, View callbackArg_0) {
        switch(variable) {
            case 1: {
                boolean activityJavaLangObjectNull = false;
                // Read at click time, so an activity set after the initial bind still receives
                // clicks.
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                boolean activityJavaLangObjectNull = false;
                GroupLiveVideoActivity1 activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
