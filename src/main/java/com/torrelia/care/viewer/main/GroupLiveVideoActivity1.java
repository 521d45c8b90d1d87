/*
 * Drives a live view of up to four grouped cameras laid out as a 2x2 grid. One selected device,
 * held in mDeviceId, receives the shared controls: pan-tilt rocker, talk, sound, stream quality,
 * capture, recording, light and IR modes, and the IoT device list. onCreate runs initValue, which
 * loads the group rows and picks the lowest occupied slot. loadDeviceConfig then reads that
 * device's capabilities, and initView binds the views and creates one presenter per slot.
 * setSelectStatus and addedDevice later swap mDeviceId and repeat the config load, while sound and
 * stream choices persist in preferences keyed by device ID and a shared handler runs five-second
 * auto-hide tasks.
 */
package com.torrelia.care.viewer.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IoTDeviceAdapter;
import callback.MultiLightTimeSettingCallback;
import callback.ResultCallback;
import app.common.DevConfig;
import app.common.ToastUtil;
import app.config2.AssetJsonLoader;
import app.binding.GroupLiveVideoMainBinding;
import app.util.DeviceUtils;
import devicegroup.DeviceListFragment;
import app.devicedialog.NightModeDialog;
import app.device3.DensityUtils;
import app.track.PageTrack;
import app.track.Payload;
import io.reactivex.disposables.Disposable;
import app.device.policy.LedTimerManager;
import app.device.policy.WelnotoViewModel;
import app.device.policy.TimerPolicyController;
import devicegroup.DeviceSelectListener;
import welnoto.WelnoToTimerViewModel;
import permission.PermissionCallback;
import app.viewmodel.StatusModel;
import app.user.config.UserConfigManager;
import app.util3.ClickThrottle;
import app.util3.NavigationBarUtils;
import app.util3.PrefsHelper;
import app.groupvideo.GroupLiveVideoLitePresenter;
import app.groupvideo.GroupLiveVideoPresenter;
import app.groupvideo.LiveVideoHelper;
import app.groupvideo.LiveVideoPresenter;
import app.groupvideo.LiveVideoPresenterV2;
import app.url.UrlHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.utils.AlarmSoundPlayer;
import com.torrelia.care.viewer.utils.VideoResampleUtils;
import com.torrelia.login.UserAgreenmentActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.dataBase.WelnotoTimeDataBase;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.torrelia.grouping.ui.activity.SelectDeviceActivity;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.view.RockerView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import io.reactivex.schedulers.Schedulers;

/**
 * One onClick dispatches every button by view ID, onTouch and onLongClick serve the hold-to-talk
 * buttons, and DeviceSelectListener receives itemClick from the landscape device list overlay.
 */
@PageTrack
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, DeviceSelectListener {

    /**
     * Timer controller used for devices the SDK reports as old; loadDeviceConfig creates either
     * this or ledTimerManager for the current device, so every light method branches on
     * isOldDevice before touching one of them.
     */
    private TimerPolicyController oldLedTimerManager;

    /**
     * Timer manager for new-protocol devices; it stays null until loadDeviceConfig runs for a
     * device that is not old.
     */
    private LedTimerManager ledTimerManager;

    /**
     * Width in pixels of the divider between grid tiles, 2 dp converted once in
     * onWindowFocusChanged; it is subtracted before the container is halved to size each tile.
     */
    private int mLineWidth;

    /**
     * Portrait width of one grid tile, computed once as (container width − divider) / 2, for
     * example (1080 − 6) / 2 = 537 at a density of 3.
     */
    private int mWidth;

    /**
     * Portrait height of one grid tile, computed the same way from the container height;
     * setOnLayout uses mWidth and mHeight to restore the portrait grid.
     */
    private int mHeight;
    private GroupLiveVideoMainBinding mBinding;
    /**
     * Group row of the currently selected device; initDeviceid, addedDevice and setSelectStatus
     * replace it, and setShareText reads its owner ID.
     */
    private LocalDataGroupBean mCreentBean;
    /**
     * Each slot has its own presenter class: slot 1 uses LiveVideoPresenterV2, slot 2
     * GroupLiveVideoLitePresenter, slot 3 GroupLiveVideoPresenter and slot 4 LiveVideoPresenter.
     * This is what lets setRenderBG and setViewEnlarge find a slot with instanceof.
     */
    private LiveVideoPresenterV2 mVideoUIHelp1;
    private GroupLiveVideoLitePresenter mVideoUIHelp2;
    private GroupLiveVideoPresenter mVideoUIHelp3;
    private LiveVideoPresenter mVideoUIHelp4;
    private GroupingViewModel mViewModel;
    /**
     * Set by exit just before the four presenters are shut down and the activity finishes.
     */
    public boolean exit;

    LinearLayout back_ll;
    ConstraintLayout bottom_ll;
    ImageButton capture_imgBtn;
    ImageView control_down_pressed_iv;
    ImageView control_left_pressed_iv;
    ImageView control_right_pressed_iv;
    ImageView control_up_pressed_iv;
    TextView current_quality_tv;
    RelativeLayout dac_layout;
    LinearLayout device_close_rl;
    SwitchCompat device_switch;
    ImageButton direction_down_imgBtn;
    ImageButton direction_up_imgBtn;
    View disable_view;
    Group fish_zoom_layout;
    ImageButton fullScreen_imgBtn;
    ZJMediaRenderView hmMediaRenderView;
    ImageButton infrared_imgBtn;
    View infrared_setting;
    ImageView ir_auto_iv;
    ImageView ir_close_10_iv;
    ImageView landSoundIcon;
    TextView land_current_quality_tv;
    ImageView land_left_control_down_pressed_iv;
    ImageView land_left_control_left_pressed_iv;
    ImageView land_left_control_right_pressed_iv;
    ImageView land_left_control_up_pressed_iv;
    RockerView land_left_rocker;
    ImageView land_record_capture_prompt_close;
    TextView land_record_capture_prompt_label;
    private ConstraintLayout land_record_capture_prompt_layout;
    TextView land_record_capture_prompt_look;
    TextView land_record_capture_prompt_share;
    RelativeLayout land_screen_rl;
    ImageView landscape_mic_image;
    ImageView landscape_record_video;
    ImageView last_image_iv;
    ImageView light_auto_iv;
    Button light_cancel_btn;
    ImageButton light_imgBtn;
    ImageView light_ir_iv;
    ImageView light_open_10_iv;
    ImageView light_open_1_iv;
    ImageView light_open_3_iv;
    ImageView light_open_6_iv;
    View light_setting;
    TextView message_info_tv;
    ImageView message_type_iv;
    TextView message_type_tv;
    LiveVideoBottomTabView mic_imgBtn;
    LinearLayout mic_layout;
    private WelnoToTimeSelectDialog welnoToTimeSelectDialog;
    RelativeLayout no_dac_view;
    LiveVideoBottomTabView ptz_imgBtn;
    ConstraintLayout ptz_layout;
    LinearLayout quality_btn_ll;
    LinearLayout record_capture_prompt_close;
    TextView record_capture_prompt_label;
    LinearLayout record_capture_prompt_layout;
    LinearLayout record_capture_prompt_look;
    LinearLayout record_capture_prompt_share;
    ImageButton record_imgBtn;
    RecyclerView recycler_view;
    ConstraintLayout relative_down;
    RelativeLayout relative_up;
    RockerView rocker_view;
    RelativeLayout setting_rl;
    ImageButton sound_imgBtn;
    public boolean supportCtrlBulb;
    public boolean supportIRLed;
    RelativeLayout title_rl;
    ConstraintLayout video_bg_layout;
    ConstraintLayout weak_alarm_view;
    ImageButton weak_close_btn;
    private ZJMediaRenderView mOneRenderView;
    private ZJMediaRenderView mTwoRenderView;
    private ZJMediaRenderView mThreeRenderView;
    private ZJMediaRenderView mFourRenderView;
    /**
     * Portrait height of video_bg_layout read in initView; setOrientationPortrait and
     * videoZoomUIHind restore the container to it after fullscreen.
     */
    private int mMHeight;

    /**
     * Linear search of the group rows for the entry assigned to slot selectNum. It returns null
     * when the group list is missing or no entry holds that slot, so a caller that dereferences
     * the result needs an occupied slot.
     */
    public LocalDataGroupBean getCreentBean(int selectNum) {
        if (mGroupData != null) {
            for (LocalDataGroupBean bean : mGroupData) {
                Log.e("getCreentbean", "bean.getSelectNum()===" + bean.getSelectNum() + "  index===" + selectNum);
                if (bean.getSelectNum() == selectNum) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Maps a device ID to the presenter showing it by comparing against each slot's device ID in
     * slot order. A null or empty ID gives null. A non-empty ID that matches slot 1, 2 or 3
     * returns that slot, and any other non-empty ID, bound or not, falls back to slot 4.
     */
    public LiveVideoHelper getCurrentSelectVideo(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (deviceId.equals(mVideoUIHelp1.getDeviceId())) {
                return mVideoUIHelp1;
            } else if (deviceId.equals(mVideoUIHelp2.getDeviceId())) {
                return mVideoUIHelp2;
            } else if (deviceId.equals(mVideoUIHelp3.getDeviceId())) {
                return mVideoUIHelp3;
            } else
                return mVideoUIHelp4;
        } else {
            return null;
        }
    }

    /**
     * Disposed in onDestroy when it is non-null.
     */
    protected Disposable connectFailDisp;
    /**
     * Loaded once in initView and reused for the record prompts, the landscape top bar and the
     * weak-alarm banner.
     */
    Animation alpha_in, alpha_out, slide_up_in, slide_up_out, slide_up_alpha_in, slide_up_alpha_out;
    /**
     * Slide animations for the landscape device-list overlay, played by
     * deviceListFragmentAnimator.
     */
    private Animation list_fragment_in, list_fragment_out;
    /**
     * Online state last passed to setRelativeUI; screenAll reads it to choose between setRenderBG
     * and setImageColor when highlighting the selected tile.
     */
    private boolean isOnline;
    /**
     * Group rows for the UUID from the intent; addedDevice appends to this list and getCreentBean
     * searches it by slot number.
     */
    private List<LocalDataGroupBean> mGroupData;
    public boolean fishEyeCamera;
    /**
     * Display size captured in initView at startup; startForActivity uses the height as the width
     * of the landscape overlay.
     */
    public int mDisplayWidth;
    public int mDisplayHeight;
    private PageFunctionModel pageFunctionModel;
    protected String weakDeviceId;
    /**
     * True when DeviceManager reports the selected device as shared; initViews hides the IoT tab
     * for shared devices and setShareText shows the owner's name.
     */
    public boolean isShared;
    /**
     * Container size captured once on first window focus; it is used as the enlarged tile size in
     * portrait.
     */
    private int mRootLayoutHeight;
    private int mRootLayoutWidth;
    /**
     * Subscription of the running resample check, stored in onSubscribe and disposed in onDestroy
     * if it is still live.
     */
    private Disposable resampleMp4FileDisposable;

    /**
     * Opens the night-mode picker for the selected device unless one is already showing. Picking a
     * mode sends it to the camera behind a progress dialog. On success irAuto is cleared and the
     * two TIME_DNSET timer policies are deleted; on failure a request-failed toast appears.
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog != null && infraredModeSelectDialog.isShowing()) {
            return;
        }
        infraredModeSelectDialog = new NightModeDialog(this, mDeviceId, irMode -> {
            progressDialogs();
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
                @Override
                public void onError(int error) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                    irAuto = false;
                    // Both deletions pass a null callback, so their outcome is not checked here.
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                }
            });
        });
        infraredModeSelectDialog.show();
    }

    /**
     * Builds the list offered when adding a device: all devices from the view model minus those
     * already stored for this group UUID. Each group row becomes a ListDeviceBean carrying only
     * the device ID, so contains and remove match only if ListDeviceBean equality depends on the
     * device ID alone.
     */
    private List<ListDeviceBean> screeningDevice() {
        List<LocalDataGroupBean> beans = LitePal.where("uuid = ? ", mUUID).find(LocalDataGroupBean.class);
        List<ListDeviceBean> listDeviceBeans = mViewModel.loadDeviceList();
        for (LocalDataGroupBean bean : beans) {
            ListDeviceBean deviceBean = new ListDeviceBean();
            deviceBean.setDeviceID(bean.getDeviceID());
            if (listDeviceBeans.contains(deviceBean)) {
                listDeviceBeans.remove(deviceBean);
            }
        }
        return listDeviceBeans;
    }

    /**
     * Handler created in onCreate on the main thread and shared for every delayed task: auto-hide,
     * prompt hide and orientation release. Message 303 carries a Boolean that becomes irAuto, and
     * every other message is ignored.
     */
    public static class WeakHandler extends Handler {
        public GroupLiveVideoActivity1 activity;

        public WeakHandler(GroupLiveVideoActivity1 activity) {
            WeakReference<GroupLiveVideoActivity1> callbackWeakRef = new WeakReference<GroupLiveVideoActivity1>(activity);
            this.activity = callbackWeakRef.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 303:
                    // The cast assumes msg.obj is a Boolean; a null object would fail when
                    // unboxed.
                    activity.irAuto = (Boolean) msg.obj;
                    break;
            }
        }
    }

    /**
     * Starts true. autoIRLed and the night-mode picker clear it on success, closeIRLed10 sets it,
     * and handler message 303 can overwrite it.
     */
    public boolean irAuto = true;
    /**
     * Orientation tracked by the activity itself rather than read from the configuration each
     * time. The orientation setups, the landscape back button and landscapeViewAnimate update it;
     * prompts, auto-hide, the device list and layout sizing branch on it.
     */
    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    protected String deviceName;
    /**
     * Single Timer shared by every virtual-joystick task; onDestroy cancels it, and a cancelled
     * java.util.Timer rejects any later schedule.
     */
    private Timer timer = new Timer();

    /**
     * Order matters here. requestWindowFeature must come before the super call and setContentView.
     * initValue must set mDeviceId and mGroupData before loadDeviceConfig reads capabilities, and
     * initView needs both to build the presenters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 没有触摸背光就不会变暗
        // Created before any view work so that every later postDelayed call has a handler.
        handler = new WeakHandler(this);
        mLoadingDialog = DialogManager.getInstance();
        mBinding = (GroupLiveVideoMainBinding) DataBindingUtil.setContentView(this, R.layout.group_live_video_main);
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        initValue();
        loadDeviceConfig(mDeviceId);
        initView();
        setShareText();

        Log.e(TAG, "onCreate");
    }

    /**
     * Set when the settings screen is opened; onStart then reloads the time slots once for
     * white-lamp devices and resets it.
     */
    private boolean gotoSetting = false;


    /**
     * There are two result paths. Request 4000 with result 3000 carries the slot position and the
     * chosen group row for addedDevice, and any result code 2020 refreshes the light state. A
     * result without an Intent is ignored, even one with code 2020.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 4000 && resultCode == 3000) {
            // A missing position defaults to 0, which getCurrentVideo treats as slot 4.
            int position = data.getIntExtra("position", 0);
            LocalDataGroupBean bean = data.getParcelableExtra("bean");
            addedDevice(position, bean);
        } else if (resultCode == 2020) {
            getLightInterval();
        }
    }

    private View mOne;
    private View mTow;
    private View mThree;
    private View mFour;
    /**
     * Bound into the pan-tilt panel and the landscape controls through data binding.
     */
    private StatusModel mPtzStatus;
    private VideoStateBean mVideoStateBean;
    protected String groupId;
    /**
     * Device ID of the selected tile. It is null or empty when the selected slot has no device,
     * which most handlers check before acting.
     */
    protected String mDeviceId;

    /**
     * Binds views from the data-binding layout, wires click and touch listeners, loads animations
     * and creates the four slot presenters. It relies on mDeviceId being non-empty, because
     * getCurrentSelectVideo returns null for an empty ID and several calls below dereference its
     * result.
     */
    public void initView() {
        mGroupPresetPage = DevConfig.obtain(this).isGroupPresetPage();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        no_dac_view = (RelativeLayout) mBinding.dacPanel.getRoot().findViewById(R.id.no_dac_view);
        recycler_view = mBinding.dacPanel.getRoot().findViewById(R.id.recycler_view);
        sound_imgBtn = mBinding.bottomControl.soundBtn;
        sound_imgBtn.setOnClickListener(GroupLiveVideoActivity1.this);
        landSoundIcon = mBinding.landControl.soundIcon;
        ptz_layout = (ConstraintLayout) mBinding.ptzPanel.getRoot();
        mic_layout = (LinearLayout) mBinding.micPanel.getRoot();
        mic_layout.findViewById(R.id.duplexing_device_intercomb_prompt).setVisibility(View.GONE);
        dac_layout = mBinding.dacPanel.getRoot();
        ptz_imgBtn = mBinding.ptzBtn;
        mic_imgBtn = mBinding.micBtn;
        dac_imgBtn = mBinding.bottomTabView;
        fullScreen_imgBtn = mBinding.bottomControl.fullScreenBtn;
        fullScreen_imgBtn.setOnClickListener(GroupLiveVideoActivity1.this);
        capture_imgBtn = mBinding.bottomControl.captureBtn;
        capture_imgBtn.setOnClickListener(GroupLiveVideoActivity1.this);
        disable_view = mBinding.dividerView;
        device_close_rl = mBinding.controlLayout;
        device_switch = mBinding.switchView;
        weak_alarm_view = mBinding.weakAlarmPanel.contentLayout;
        weak_close_btn = mBinding.weakAlarmPanel.actionButton;
        control_content_layout = mBinding.playerContainer;
        weak_close_btn.setOnClickListener(GroupLiveVideoActivity1.this);
        quality_btn_ll = mBinding.qualityBtnLayout;
        land_quality_btn_ll = mBinding.landControl.qualityBtnLayout;
        quality_btn_ll.setOnClickListener(GroupLiveVideoActivity1.this);
        weak_alarm_view.setOnClickListener(this);
        land_record_capture_prompt_layout = mBinding.landRecordPrompt.getRoot();
        land_record_capture_prompt_look = (TextView) mBinding.landRecordPrompt.getRoot().findViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share = (TextView) mBinding.landRecordPrompt.getRoot().findViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close = (ImageView) mBinding.landRecordPrompt.getRoot().findViewById(R.id.land_record_capture_prompt_close);
        added_preset_icon = mBinding.imageView;
        added_preset_icon.setOnClickListener(this);
        land_record_capture_prompt_look.setOnClickListener(this);
        land_record_capture_prompt_share.setOnClickListener(this);
        land_record_capture_prompt_close.setOnClickListener(this);
        record_imgBtn = mBinding.bottomControl.recordBtn;
        record_imgBtn.setOnClickListener(this);
        title_rl = mBinding.titleLayout;
        relative_up = mBinding.landControl.relativeUp;
        relative_down = mBinding.landControl.relativeDown;
        video_bg_layout = mBinding.videoBgLayout;
        mBinding.titleText.setText(mGroupName);
        mBinding.micPanel.micBtn.setOnLongClickListener(this);
        mBinding.micPanel.micBtn.setOnTouchListener(this);
        light_imgBtn = mBinding.bottomControl.lightBtn;
        landscape_record_video = mBinding.landControl.recordBtn;
        record_capture_prompt_label = mBinding.recordPrompt.label;
        land_record_capture_prompt_label = (TextView) mBinding.landRecordPrompt.getRoot().findViewById(R.id.land_record_capture_prompt_label);
        record_capture_prompt_layout = mBinding.recordPrompt.getRoot().findViewById(R.id.record_capture_prompt_layout);
        land_record_capture_prompt_layout = mBinding.landRecordPrompt.getRoot();
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        list_fragment_in = AnimationUtils.loadAnimation(this, R.anim.list_fragment_in);
        list_fragment_out = AnimationUtils.loadAnimation(this, R.anim.list_fragment_out);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
        relative_up = mBinding.landControl.relativeUp;
        mScreenAllLl = mBinding.landControl.screenAllLayout;
        mScreenAllLl.setVisibility(View.VISIBLE);
        mScreenAllLl.setOnClickListener(this);
        relative_down = mBinding.landControl.relativeDown;
        land_screen_rl = mBinding.landControl.landScreen;
        bottom_ll = mBinding.rootLayout;
        fish_zoom_layout = mBinding.ptzPanel.presetGroup;
        land_left_rocker_rl = mBinding.landControl.leftRockerLayout;
        landscape_mic_image = mBinding.landControl.micIcon;
        infrared_imgBtn = mBinding.bottomControl.infraredBtn;
        infrared_setting = mBinding.infraredPanel.getRoot();
        ir_close_10_iv = mBinding.infraredPanel.close10Iv;
        ir_auto_iv = mBinding.infraredPanel.autoIv;
        light_setting = mBinding.lightSettingPanel.contentLayout;

        rocker_view = mBinding.ptzPanel.rockerView;
        setting_rl = mBinding.settingRl;
        direction_up_imgBtn = mBinding.ptzPanel.directionUpBtn;
        direction_down_imgBtn = mBinding.ptzPanel.directionDownBtn;
        light_open_1_iv = mBinding.lightSettingPanel.rightIcon;
        light_open_3_iv = mBinding.lightSettingPanel.sideIcon;
        light_open_6_iv = mBinding.lightSettingPanel.sideArrow;
        light_open_10_iv = mBinding.lightSettingPanel.leftIcon;
        light_auto_iv = mBinding.lightSettingPanel.iconImage;
        light_ir_iv = mBinding.lightSettingPanel.arrowImage;
        light_cancel_btn = mBinding.lightSettingPanel.actionButton;
        message_type_iv = mBinding.weakAlarmPanel.statusIcon;
        message_type_tv = mBinding.weakAlarmPanel.countText;
        message_info_tv = mBinding.weakAlarmPanel.statusText;

        light_cancel_btn.setOnClickListener(GroupLiveVideoActivity1.this);
        light_imgBtn = mBinding.bottomControl.lightBtn;
        oneRenderViewBg = mBinding.videoBlock1.renderBg;
        twoRenderViewBg = mBinding.videoBlock2.renderBg;
        threeRenderViewBg = mBinding.videoBlock3.renderBg;
        fourRenderViewBg = mBinding.videoBlock4.renderBg;
        // Tapping the video area toggles the landscape control bars; landscapeViewAnimate does
        // nothing in portrait.
        mBinding.videoBgLayout.setOnClickListener(v -> landscapeViewAnimate());
        mBinding.landControl.getRoot().findViewById(R.id.landscape_cap_img).setOnClickListener(GroupLiveVideoActivity1.this);
        landscape_mic_image.setOnTouchListener(GroupLiveVideoActivity1.this);
        landscape_mic_image.setOnLongClickListener(GroupLiveVideoActivity1.this);
        landscape_record_video.setOnClickListener(GroupLiveVideoActivity1.this);
        landSoundIcon.setOnClickListener(GroupLiveVideoActivity1.this);
        mBinding.landControl.landCaptureBtn.setOnClickListener(this);
        mBinding.landControl.qualityBtnLayout.setOnClickListener(this);
        record_capture_prompt_look = mBinding.recordPrompt.look;
        record_capture_prompt_look.setOnClickListener(this);
        record_capture_prompt_share = mBinding.recordPrompt.share;
        record_capture_prompt_share.setOnClickListener(this);
        record_capture_prompt_close = mBinding.recordPrompt.close;
        record_capture_prompt_close.setOnClickListener(this);
        land_current_quality_tv = mBinding.landControl.currentQualityText;
        current_quality_tv = mBinding.currentQualityText;
        ir_cancel_btn = mBinding.infraredPanel.cancelBtn;
        mLensButton = mBinding.ptzPanel.presetTv;
        back_ll = mBinding.topLayout;
        back_ll.setOnClickListener(this);
        ir_cancel_btn.setOnClickListener(GroupLiveVideoActivity1.this);
        // Each presenter receives its slot's group row, which is null for an empty slot, and the
        // matching video block binding.
        mVideoUIHelp1 = new LiveVideoPresenterV2(this, getCreentBean(1), mBinding.videoBlock1);
        mVideoUIHelp2 = new GroupLiveVideoLitePresenter(this, getCreentBean(2), mBinding.videoBlock2);
        mVideoUIHelp3 = new GroupLiveVideoPresenter(this, getCreentBean(3), mBinding.videoBlock3);
        mVideoUIHelp4 = new LiveVideoPresenter(this, getCreentBean(4), mBinding.videoBlock4);
        // Sets the initial VGA quality labels and hides both quality buttons for single-stream
        // cameras; the returned index is not used.
        getStreamIndex();
        // An offline selected device only gets its tile outlined, while an online one gets the
        // capability-based panel setup in initViews.
        if (!getCurrentSelectVideo(mDeviceId).isOnline()) {
            getCurrentSelectVideo(mDeviceId).findViewByTag("online").setBackgroundResource(R.drawable.device_select_shape);
        } else {
            initViews();
        }

        if (!TextUtils.isEmpty(mDeviceId)) {
            getCurrentSelectVideo(mDeviceId).showError(mDeviceId);
        }
        initRockerView();
        initRecyclerView();
        // The selected tile is started here, and startVideo calls the same method for the other
        // three, so each tile receives it once during setup.
        getCurrentSelectVideo(mDeviceId).onConnectFailed();
        startVideo();
        // Voice is activated on the first slot, checked in order 1 to 4, whose presenter has a
        // render view.
        if (mVideoUIHelp1.getVideoView() != null) {
            mVideoUIHelp1.getVideoView().activateVoice();
        } else if (mVideoUIHelp2.getVideoView() != null) {
            mVideoUIHelp2.getVideoView().activateVoice();
        } else if (mVideoUIHelp3.getVideoView() != null) {
            mVideoUIHelp3.getVideoView().activateVoice();
        } else if (mVideoUIHelp4.getVideoView() != null) {
            mVideoUIHelp4.getVideoView().activateVoice();
        }
        // Captured before any fullscreen change so that the portrait height can be restored later.
        mMHeight = video_bg_layout.getLayoutParams().height;
        mOne = mBinding.videoBlock1.getRoot();
        mTow = mBinding.videoBlock2.getRoot();
        mThree = mBinding.videoBlock3.getRoot();
        mFour = mBinding.videoBlock4.getRoot();

        // Render views are cached per slot for the grid and enlarge layouts. A slot whose
        // presenter has no view leaves null here, and every resize step checks for that.
        mOneRenderView = getCurrentVideo(1).getVideoView();
        mTwoRenderView = getCurrentVideo(2).getVideoView();
        mThreeRenderView = getCurrentVideo(3).getVideoView();
        mFourRenderView = getCurrentVideo(4).getVideoView();
        initWelnoToView();
        // Syncs device time for the grouped white-lamp devices; see getDeviceTime.
        getDeviceTime();
    }

    public boolean supportRd;
    public boolean supportWelnoTo;
    public boolean supportAttachPTZ;
    public boolean apMode;
    /**
     * Set in onStop. onStart uses it to reconnect or show the closed state only after a real stop,
     * then clears it.
     */
    private boolean mIsStop;
    /**
     * Chooses between the old and new light and timer APIs; it is recomputed whenever the selected
     * device changes.
     */
    private boolean isOldDevice;
    /**
     * Time slots of the selected new-protocol device, looked up by policy ID in
     * getCurrentTimeSlot.
     */
    private ArrayList<WelnotoTimeDataBase> mCurrentWelnoToTime;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;

    /**
     * Reads the group UUID and name from the intent, creates the view model and binding variables,
     * loads the group rows and then derives mDeviceId through initDeviceid. It also records
     * whether that device is old and sets the weak-notice flag.
     */
    public void initValue() {

        mUUID = getIntent().getStringExtra("uuid");
        mGroupName = getIntent().getStringExtra("groupName");
        mViewModel = new ViewModelProvider(this).get(GroupingViewModel.class);
        String uuid = mUUID;
        mGroupData = mViewModel.loadGroupsByUuid(uuid);
        mPtzStatus = new StatusModel();
        mBinding.setViewModel(mViewModel);
        mBinding.setActivity(this);
        mVideoStateBean = new VideoStateBean();
        mBinding.setVideoState(mVideoStateBean);
        mBinding.ptzPanel.setPtzHandler(mPtzStatus);
        mBinding.landControl.setConfig(mPtzStatus);
        mBinding.landControl.setActivity(this);
        mBinding.micPanel.setTitle(mDeviceId);
        mBinding.micPanel.setGrouping(mViewModel);
        mBinding.bottomControl.setActivity(this);
        mBinding.lightSettingPanel.setActivity(this);
        mDeviceId = initDeviceid();
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        mBinding.setActivity(this);
        mBinding.setViewModel(mViewModel);
        mBinding.infraredPanel.setActivity(this);
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        // Cleared again in onDestroy.
        NotificationManager.getInstance().setWeakNotice(true);
        // Only new-protocol devices load multi-light time slots. mCurrentWelnoToTime stays null
        // for old devices, and getCurrentTimeSlot iterates over it.
        if (!isOldDevice) {
            getWhiteLightTimePeriodMannage();
            WelnoToTimerViewModel vm = new WelnoToTimerViewModel(mDeviceId);
            mWelnoToViewModle = vm;
            mCurrentWelnoToTime = vm.getTimerList();
        }
        // Confirming a time in the dialog sets lightInterval to 108 and reopens the light panel
        // through setSelectIrMode; cancel does nothing.
        if (welnoToTimeSelectDialog == null) {
            welnoToTimeSelectDialog = new WelnoToTimeSelectDialog(this, mDeviceId, false);
            welnoToTimeSelectDialog.setWelnoToTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onConfirm(@NonNull String selectedTime) {
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Picks the occupied slot with the smallest number, starting from 5 so that any slot from 1 to
     * 4 wins; for example, rows in slots 3 and 2 give slot 2. It also resets every grouped
     * device's sound flag to false and its stored stream value to 0. The group must contain a row
     * with a slot below 5, because mCreentBean is dereferenced right after the lookup.
     */
    public String initDeviceid() {
        int selectNum = 5;
        for (LocalDataGroupBean bean : mGroupData) {
            if (bean.getSelectNum() < selectNum) {
                selectNum = bean.getSelectNum();
            }
            if (!TextUtils.isEmpty(bean.getDeviceID())) {
                // Resetting to false means audio starts off for each device when the screen opens;
                // the sound button treats a stored true as on.
                PrefsHelper.getInstance(this).putBoolean("sound_switch" + bean.getDeviceID(), false);
            }
            if (!TextUtils.isEmpty(bean.getDeviceID())) {
                // A stored 0 means no choice yet: onStart skips it, and the quality button treats
                // it like 1.
                PrefsHelper.getInstance(this).putInt(bean.getDeviceID() + "StreamIndex", 0);
            }
        }
        mCreentBean = getCreentBean(selectNum);
        groupId = mCreentBean.getGroupID();
        mBinding.deviceNameText.setText(TextUtils.isEmpty(mCreentBean.getDeviceName()) ? getString(R.string.default_new_device_name) : mCreentBean.getDeviceName());
        return mCreentBean.getDeviceID();
    }

    private boolean supportWhiteLamp;

    public boolean showLandPtz;
    private WelnoToTimeView mNew_light_setting;
    Button ir_cancel_btn;

    /**
     * Reads the capabilities of mDeviceId, not of the deviceId argument, so callers must set
     * mDeviceId first. It caches the camera and device info, the shared and fisheye flags, the
     * lens button state, and PTZ, IR, white-lamp and hub IoT support, and derives showLandPtz. For
     * a non-empty ID it also creates the old or new timer controller and the detection entity.
     */
    public void loadDeviceConfig(String deviceId) {
        ZJViewerSdk sdkInstance = ZJViewerSdk.getInstance();
        viewerDevice = sdkInstance.newDeviceInstance(mDeviceId);
        mCameraBean = viewerDevice.getCamInfo();
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
        isShared = DeviceManager.getInstance().isShareDevice(mDeviceId);
        deviceInfo = viewerDevice.getDeviceInfo();
        deviceName = deviceInfo.getDeviceName();
        mBinding.deviceNameText.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
        // A missing name falls back to the default label both on screen and in deviceName, which
        // the weak-alarm toast uses.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getString(R.string.default_new_device_name);
        }
        izjViewerIoT = sdkInstance.newIoTInstance(mDeviceId);
        lensDevice(mCameraBean);
        supportRd = DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId);
        supportIRLed = DeviceAbilityTools.INSTANCE.isSupportIRLed(mDeviceId);
        supportWhiteLamp = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId);
        supportPtz = mCameraBean.isSupportPtz();
        // The landscape rocker is shown for native PTZ, attached PTZ or fisheye cameras.
        showLandPtz = supportPtz || supportAttachPTZ || fishEyeCamera;
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        if (isOldDevice) {
            oldLedTimerManager = new TimerPolicyController(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
        mBinding.micPanel.hint.setVisibility(View.GONE);
    }

    /**
     * Shows the lens button only for dual-lens devices that have a current lens, labelled with the
     * lens name plus "x". Tapping it disables the button and advances mLensBean to the next lens
     * before the switch completes. The button is re-enabled in either callback, and the label is
     * updated only on success.
     */
    private void lensDevice(CameraBean cameraBean) {
        mLensButton = mBinding.ptzPanel.presetTv;
        LensManager lensManager = LensManager.getDefault().loadDevice(mDeviceId);
        mLensBean = lensManager.getCurrentLens();
        if (mLensBean != null && lensManager.isDualLens()) {
            mLensButton.setVisibility(View.VISIBLE);
            mLensButton.setText(String.valueOf(mLensBean.getLensName()).concat("x"));
        } else {
            mLensButton.setVisibility(View.GONE);
        }
        mLensButton.setOnClickListener(v -> {
            mLensButton.setEnabled(false);
            LensBean nextLens = lensManager.getNextLens(mLensBean);
            mLensBean = nextLens;
            if (nextLens != null) {
                lensManager.switchLens(nextLens, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                        ToastUtil.showToast(R.string.lens_switch_faild);
                        mLensButton.setEnabled(true);
                    }

                    @Override
                    public void onSuccess() {
                        if (mLensBean != null) {
                            mLensButton.setText(mLensBean.getLensName().concat("x"));
                        }
                        mLensButton.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Sets panel and button visibility from the selected device's capabilities. This covers
     * fisheye styling and direction buttons, the PTZ tab, the mic panel when the device can play
     * voice, and the IoT tab, shown only outside AP mode for owned hub devices with the IoT suite
     * enabled. It also covers the bottom bar and either the white-light or the IR button.
     */
    public void initViews() {
        if (fishEyeCamera) {
            back_ll.setBackgroundResource(R.color.trans);
            setting_rl.setBackgroundResource(R.color.trans);
            fish_zoom_layout.setVisibility(View.VISIBLE);
            setDirectionTouchListener();
            rocker_view.setAreaBackground(getResources().getDrawable(R.drawable.rocker_area_bg_fish));
        } else {
            fish_zoom_layout.setVisibility(View.GONE);
            rocker_view.setAreaBackground(getResources().getDrawable(R.drawable.rocker_area_bg));
        }
        if (supportPtz || supportAttachPTZ) {
            ptz_imgBtn.setVisibility(View.VISIBLE);
        } else if (fishEyeCamera) {
            ptz_imgBtn.setVisibility(View.VISIBLE);
        } else {
            ptz_imgBtn.setVisibility(View.GONE);
            ptz_layout.setVisibility(View.GONE);
            added_preset_icon.setVisibility(View.GONE);
            mic_layout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = getCurrentDeviceId();
            }
            if (deviceDetectEntity == null) {
                deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
            }
            VoicePlayAbilityEnum voicePlayAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
            // The mic panel needs both buzzer support and a voice-play ability above NOT_SUPPORT;
            // otherwise both the mic tab and the panel are hidden.
            if (deviceDetectEntity.isSupportBuzzer() && voicePlayAbilityEnum.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue()) {
                mic_layout.setVisibility(View.VISIBLE);
            } else {
                mic_imgBtn.setVisibility(View.GONE);
                mic_layout.setVisibility(View.GONE);
            }
            mic_imgBtn.setSelectedStatus(true);
        }
        if (!apMode && !isShared && supportRd && pageFunctionModel.getLiveVideo().isIoTSuit()) {
            dac_imgBtn.setVisibility(View.VISIBLE);
            // mSelectItem 3 means the IoT tab was open last, so it stays open; otherwise the PTZ
            // tab is selected, which selectPtz does only while the PTZ button is visible.
            if (mSelectItem == 3) {
                dac_layout.setVisibility(View.VISIBLE);
            } else {
                selectPtz();
            }
        } else {
            dac_imgBtn.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            selectPtz();
        }
        if (supportPtz || supportRd || fishEyeCamera || supportAttachPTZ) {
            bottom_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_ll.setVisibility(View.GONE);
        }
        // White lamp takes priority: when it is supported, the IR button stays hidden even on
        // devices that also support IR LEDs.
        if (supportWhiteLamp) {
            light_imgBtn.setVisibility(View.VISIBLE);
            infrared_imgBtn.setVisibility(View.GONE);
            getLightInterval();
        } else {
            light_imgBtn.setVisibility(View.GONE);
            if (supportIRLed) {
                infrared_imgBtn.setVisibility(View.VISIBLE);
            } else {
                infrared_imgBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * New devices read the interval code from the Welnoto view model and old ones from
     * DeviceManager's white-lamp code; either way the light button icon is refreshed afterwards.
     */
    public void getLightInterval() {
        if (!isOldDevice) {
            lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
        } else {
            lightInterval = DeviceManager.getInstance().getWhiteLampCode(mDeviceId);
        }
        selectLightImgButIcon();
    }

    /**
     * Creates the view model lazily for the mDeviceId of the first call and caches it. Later calls
     * reuse it, and the current device ID is passed separately on each getLightInterval call.
     */
    private WelnotoViewModel getWhiteLightTimePeriodMannage() {
        if (mWhiteLightTimePeriodMannage == null) {
            mWhiteLightTimePeriodMannage = WelnotoViewModel.create(BaseApplication.getInstance(), mDeviceId);
        }
        return mWhiteLightTimePeriodMannage;
    }

    /**
     * Returns video_bg_layout's current width on every path; the display and navigation-bar values
     * computed along the way do not change the result.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        boolean flag = DeviceUtils.getInstance().isXiaomi() && TextUtils.equals(Build.MODEL, "2201123C");
        if (NavigationBarUtils.hasNavigationBar() && !flag) {
            Display defaultDisplay = wm.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            DisplayMetrics dm2 = new DisplayMetrics();
            defaultDisplay.getMetrics(dm2);
            int navBarWidth = NavigationBarUtils.getNavigationBarHeight();
            if (dm2.widthPixels + navBarWidth - ZJUtil.dp2px(BaseApplication.getInstance(), 1.0f) > point.x) {
                return video_bg_layout.getWidth();
            } else {
                return video_bg_layout.getWidth();
            }
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = video_bg_layout.getWidth();
            return width;
        }
    }

    /**
     * Real display height including system bars, used as the landscape height of an enlarged tile.
     */
    private int getScreenHeight() {
        Display defaultDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    /**
     * true shows the device-list overlay container, and false removes it from layout.
     */
    public void hindDeviceListFragment(boolean flag) {
        mBinding.overlayContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Real display width including system bars.
     */
    private int getRealPointX() {
        WindowManager windowManager = (WindowManager) GroupLiveVideoActivity1.this.getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }

    /**
     * Binds both rockers and installs their shake listeners; calling it again replaces both
     * listeners. The callbacks toggle the pressed-arrow images and isRockerViewMove, and send
     * start and stop commands for the device in mDeviceId at the time of the callback.
     */
    public void initRockerView() {
        rocker_view = mBinding.ptzPanel.rockerView;
        control_left_pressed_iv = mBinding.ptzPanel.controlLeftPressedIv;
        control_right_pressed_iv = mBinding.ptzPanel.controlRightPressedIv;
        control_up_pressed_iv = mBinding.ptzPanel.controlUpPressedIv;
        control_down_pressed_iv = mBinding.ptzPanel.controlDownPressedIv;
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void onStart() {
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            // On a fisheye camera, left and right pan the virtual view while up and down zoom in
            // and out. Other cameras receive a pan-tilt start command for the direction, and
            // onFinish sends the matching stop.
            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT: // 左
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_RIGHT: // 右
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_UP: // 上
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                        break;
                    case DIRECTION_DOWN: // 下
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {
                isRockerViewMove = false;
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });

        land_left_rocker = mBinding.landControl.rocker;
        land_left_control_left_pressed_iv = mBinding.landControl.controlLeftIv;
        land_left_control_right_pressed_iv = mBinding.landControl.controlRightIv;
        land_left_control_up_pressed_iv = mBinding.landControl.controlUpIv;
        land_left_control_down_pressed_iv = mBinding.landControl.controlDownIv;
        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            // Touching the landscape rocker cancels the pending auto-hide; onFinish schedules it
            // again 5 seconds later.
            @Override
            public void onStart() {
                handler.removeCallbacks(runnable);
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            // This rocker sends pan-tilt start commands whatever the camera type.
            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT: // 左
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        break;
                    case DIRECTION_RIGHT: // 右
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        break;
                    case DIRECTION_UP: // 上
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        break;
                    case DIRECTION_DOWN: // 下
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {
                handler.postDelayed(runnable, 5000);
                isRockerViewMove = false;
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });
    }

    /**
     * True while either rocker is held; setSelectStatus uses it to stop the old device's motion
     * when the selection changes.
     */
    private boolean isRockerViewMove;

    /**
     * Fisheye only: the up and down buttons drive the virtual joystick while pressed.
     */
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener(new VirtualJoystickTouchListener(VRVirtualJoysticDirection.Up));
        direction_down_imgBtn.setOnTouchListener(new VirtualJoystickTouchListener(VRVirtualJoysticDirection.Down));
    }

    protected WeakHandler handler;

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Auto-hide task for the landscape bars and rocker, posted 5 seconds after they appear or
     * after a rocker or mic touch ends. It hides them only if the top bar is visible in landscape
     * and no talk session is running, since hiddenFucntionFlag is false while talking.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (relative_up.getVisibility() == View.VISIBLE && orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                if (hiddenFucntionFlag) {
                    relative_up.startAnimation(slide_up_out);
                    relative_up.setVisibility(View.GONE);
                    relative_down.setVisibility(View.GONE);
                    land_left_rocker_rl.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Mirrors the presenter's record state through setRecordUI; the record buttons and onStop
     * branch on it.
     */
    boolean recording = false;
    private View added_preset_icon;
    private boolean mGroupPresetPage;
    private WelnoToTimerViewModel mWelnoToViewModle;
    private NightModeDialog infraredModeSelectDialog;

    /**
     * Asks the selected presenter to start; the button state changes only when setRecordUI is
     * called back.
     */
    private void startRecordVideo() {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).startRecording();
        }
    }

    /**
     * Layout state used by videoZoomUIHind: true while the four-tile layout is in place, false
     * after a tile has been enlarged.
     */
    boolean isZoom = true;
    private LensBean mLensBean;
    private CameraBean mCameraBean;

    private TextView mLensButton;

    /**
     * Marks the screen as exiting, shuts down all four presenters and finishes. The portrait back
     * key and event 1053 also end here.
     */
    public void exit() {
        ZJLog.i(TAG, "exit LiveVideoActivity");
        exit = true;
        mVideoUIHelp1.onExit();
        mVideoUIHelp2.onExit();
        mVideoUIHelp3.onExit();
        mVideoUIHelp4.onExit();
        finish();
    }

    public boolean playAudio;
    /**
     * True while one tile fills the video area; screenAll flips it at the end of each toggle.
     */
    boolean isZoomed;
    LiveVideoBottomTabView dac_imgBtn;

    /**
     * Single click dispatcher for every view registered with this listener, switched on view ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both time-slot buttons look up a slot by policy ID and open its edit dialog; nothing
            // happens when no slot with that ID is loaded.
            case R.id.time_slot_1:
                WelnotoTimeDataBase timeDataBase1 = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
                if (timeDataBase1 != null) {
                    onWelnoToClick(timeDataBase1);
                }

                break;
            case R.id.time_slot_2:
                WelnotoTimeDataBase timeDataBase2 = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue());
                if (timeDataBase2 != null) {
                    onWelnoToClick(timeDataBase2);
                }
                break;
            case R.id.back_ll:
                exit();
                break;
            case R.id.quality_btn_ll:
            case R.id.land_quality_btn_ll:
                // Flips between HD and VGA through setDeviceStreamUI. A stored 2 means HD is
                // active and 1 means VGA, and 0, the reset value, counts as 1. Example: stored 0
                // passes 1, which shows HD, calls switchStream(0) and stores 2; the next tap reads
                // 2, shows VGA, calls switchStream(1) and stores 1.
                if (TextUtils.isEmpty(mDeviceId)) {
                    return;
                }
                int index = PrefsHelper.getInstance(this).getIntOrDefault(mDeviceId + "StreamIndex", 1);
                setDeviceStreamUI(index == 0 ? 1 : index);
                isHD = !isHD;
                break;
            case R.id.setting_rl:
                if (TextUtils.isEmpty(mDeviceId)) {
                    ToastUtil.showToast(R.string.please_added_device);
                    return;
                }
                // Flagged so that onStart reloads the time slots on return; the settings result
                // with code 2020 also refreshes the light interval.
                gotoSetting = true;
                Intent intent = new Intent(GroupLiveVideoActivity1.this, NewDeviceSettingActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("ap_mode", apMode);
                intent.putExtra("from_live_video", true);
                startActivityForResult(intent, 2020);
                break;
            case R.id.new_light_ok_btn:
                setIrMode();
                break;
            case R.id.new_light_cancel_btn:
                mNew_light_setting.setVisibility(View.GONE);
                // Cancelling re-reads the stored interval, discarding choices made in the panel. A
                // stored 104 becomes 108 whenever the time-select dialog exists, and initValue
                // always creates it.
                lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
                if (lightInterval == 104 && welnoToTimeSelectDialog != null) {
                    lightInterval = 108;
                }
                break;
            case R.id.screen_all:
            case R.id.screen_all_ll:
                // Both the portrait and the landscape four-screen buttons toggle between the grid
                // and one enlarged tile.
                screenAll(null);
                break;
            // mSelectItem records the open bottom tab: 1 for pan-tilt, 2 for mic, 3 for the IoT
            // list.
            case R.id.mic_imgBtn:
                ptz_layout.setVisibility(View.GONE);
                mic_layout.setVisibility(View.VISIBLE);
                dac_layout.setVisibility(View.GONE);
                added_preset_icon.setVisibility(View.GONE);
                control_content_layout.setVisibility(View.GONE);
                ptz_imgBtn.setSelectedStatus(false);
                mic_imgBtn.setSelectedStatus(true);
                dac_imgBtn.setSelectedStatus(false);
                mSelectItem = 2;
                break;
            case R.id.light_cancel_btn:
                light_setting.setVisibility(View.GONE);
                break;
            case R.id.ir_cancel_btn:
                infrared_setting.setVisibility(View.GONE);
                break;
            case R.id.weak_alarm_view:
                if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                    weak_alarm_view.startAnimation(slide_up_alpha_out);
                    weak_alarm_view.setVisibility(View.GONE);
                }
                // An alarm from the device already on screen with no paired device only shows a
                // toast. Otherwise the live screen opens for the paired device if there is one,
                // else for the alarming device.
                if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(weakDeviceId) && TextUtils.isEmpty(pairDeviceId)) {
                    showToast(getString(R.string.weak_notice_watch_video_tips, deviceName));
                    return;
                }
                intent = new Intent(GroupLiveVideoActivity1.this, PushRealTimeVideoActivity.class);
                intent.putExtra("state", -1);
                intent.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
                startActivity(intent);
                break;

            case R.id.weak_close_btn:
                if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                    weak_alarm_view.startAnimation(slide_up_alpha_out);
                    weak_alarm_view.setVisibility(View.GONE);
                }
                break;
            case R.id.light_setting:
                light_setting.setVisibility(View.GONE);
                break;
            case R.id.infrared_setting:
                infrared_setting.setVisibility(View.GONE);
                break;
            case R.id.ptz_imgBtn:
                selectPtz();
                break;
            case R.id.fullScreen_imgBtn:
                // Stops a running talk session and restores the sound state before forcing
                // landscape; changeScreen later releases the lock if auto-rotate is on.
                touchUp();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                changeScreen();
                break;
            case R.id.capture_imgBtn:
            case R.id.landscape_cap_img:
                if (TextUtils.isEmpty(mDeviceId)) {
                    return;
                }
                // The empty check above guarantees that getCurrentSelectVideo returns a presenter
                // here.
                getCurrentSelectVideo(mDeviceId).capturePhoto();
                break;
            case R.id.sound_imgBtn:
            case R.id.landSoundIcon:
                // The stored flag is true while audio is on. soundOfforOn mutes when passed true,
                // so the current value is passed and then inverted: a stored false turns audio on
                // and stores true.
                boolean soundOn = PrefsHelper.getInstance(this).getBooleanOrDefault("sound_switch" + mDeviceId, false);
                soundOfforOn(soundOn);
                PrefsHelper.getInstance(this).putBoolean("sound_switch" + mDeviceId, !soundOn);
                break;
            case R.id.land_back_ll:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationStatus = Configuration.ORIENTATION_PORTRAIT;
                changeScreen();
                break;
            // Opening this tab rebuilds the IoT list adapter every time.
            case R.id.dac_imgBtn:
                ptz_layout.setVisibility(View.GONE);
                mic_layout.setVisibility(View.GONE);
                added_preset_icon.setVisibility(View.GONE);
                control_content_layout.setVisibility(View.GONE);
                dac_layout.setVisibility(View.VISIBLE);
                ptz_imgBtn.setSelectedStatus(false);
                mic_imgBtn.setSelectedStatus(false);
                dac_imgBtn.setSelectedStatus(true);
                initRecyclerView();
                mSelectItem = 3;
                break;
            case R.id.infrared_imgBtn:
                showInfraredSetting();
                break;
            case R.id.record_imgBtn:
            case R.id.landscape_record_video:
                // recording is updated by setRecordUI when the presenter reports the change, not
                // here.
                if (recording) {
                    stopRecordVideo(0);
                } else {
                    startRecordVideo();
                }
                break;
            case R.id.record_capture_prompt_look:
            case R.id.land_record_capture_prompt_look:
                // promptType 1 follows a recording and opens the video list of type 1; 2 follows a
                // capture and opens type 2. Only the landscape prompt is hidden here.
                if (promptType == 1) {
                    intent = new Intent(GroupLiveVideoActivity1.this, VideoListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (promptType == 2) {
                    intent = new Intent(GroupLiveVideoActivity1.this, VideoListActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
                    land_record_capture_prompt_layout.startAnimation(alpha_out);
                    land_record_capture_prompt_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.record_capture_prompt_close:
            case R.id.land_record_capture_prompt_close:
                // The pending auto-hide is cancelled so it cannot run after the prompt has been
                // closed by hand.
                handler.removeCallbacks(hideRunnable);
                hidePrompt();
                break;
            case R.id.land_record_capture_prompt_share:
            case R.id.record_capture_prompt_share:
                if (TextUtils.isEmpty(mDeviceId)) {
                    return;
                }
                // Android 9 and lower need read-storage permission before sharing, while newer
                // versions share directly.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.no_device_storage_limit_savingvideos),
                            new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    getCurrentSelectVideo(mDeviceId).shareSavedFile();
                                }
                            });
                } else {
                    getCurrentSelectVideo(mDeviceId).shareSavedFile();
                }
                break;
            case R.id.no_dac_view:
                if (apMode) {
                    showToast(R.string.ap_mode_not_visit_dac_detail_tips);
                } else {
                    intent = new Intent(this, UserAgreenmentActivity.class);
                    intent.putExtra("web_url", UrlHelper.ioTSuitUrl());
                    intent.putExtra("title", getString(R.string.root_sidebar_store_label));
                    startActivity(intent);
                }
                break;
            case R.id.video_ic_buzzer_layout:
                oneKeyAlarm();
                break;

            default:
                break;
        }

    }

    /**
     * Plays the device's alarm sound with an empty sound name while a progress dialog is shown,
     * and the dialog is dismissed on either result. Taps in quick succession, as judged by
     * ClickThrottle, only show a warning toast.
     */
    private void oneKeyAlarm() {
        if (!ClickThrottle.isRapidClick()) {
            ZJLog.i("playDeviceSound", "soundName : " + AlarmSoundManager.getInstance().resolveSoundName(mDeviceId));
            progressDialogs();
            viewerDevice.playSound("", new IResultCallback() {
                @Override
                public void onError(int error) {
                    ZJLog.i("playDeviceSound", "\u8bbe\u5907\u63d0\u793a\u97f3\u8bd5\u542c\u5931\u8d25 Error = " + error);
                    dismissDialog();
                }

                @Override
                public void onSuccess() {
                    ZJLog.i("playDeviceSound", "\u8bbe\u5907\u63d0\u793a\u97f3\u8bd5\u542c\u6210\u529f");
                    dismissDialog();
                }
            });
        } else {
            KdToast.showToastCenter(this, getString(R.string.click_too_often_warn));
        }
    }

    /**
     * True while one tile is enlarged; setSelectStatus returns early then.
     */
    private boolean mIsZoom;

    /**
     * Toggles between the 2x2 grid and one enlarged tile for the selected device, first refreshing
     * the quality labels and highlighting the tile. With a tile enlarged (isZoomed true) it
     * restores the grid: 1 dp inner margins, OSD size 12, all tiles visible and the stored stream
     * set to 1. From the grid it enlarges the selected tile with zero margins and OSD size 24.
     */
    public void screenAll(View v) {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        int index = PrefsHelper.getInstance(this).getIntOrDefault(mDeviceId + "StreamIndex", 1);
        // A stored 2 shows HD; any other value, including the reset 0 and the default 1, shows
        // VGA.
        land_current_quality_tv.setText(index == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        getCurrentSelectVideo(mDeviceId).setVideoQuality(index == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        current_quality_tv.setText(index == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        int selectNum = getCurrentSelectVideo(mDeviceId).getDeviceIndex();
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // Offline, the tile is marked through setRenderBG, a stored 2 goes to
        // setDeviceStreamUI(2), which selects stream 1, shows VGA and stores 1, and the portrait
        // quality button appears for multi-stream cameras. Online, setImageColor highlights the
        // tile.
        if (!isOnline) {
            setRenderBG(getCurrentVideo(selectNum));
            if (PrefsHelper.getInstance(this).getInt(mDeviceId + "StreamIndex") == 2) {
                setDeviceStreamUI(2);
            }
            if (orientation != Configuration.ORIENTATION_LANDSCAPE && !isOneStream()) {
                quality_btn_ll.setVisibility(View.VISIBLE);
            }
        } else {
            setImageColor(v, selectNum, isZoomed);
        }
        float marginRight = 0, marginBottom = 0, marginLeft = 0, marginTop = 0;
        View childView = null;
        ViewGroup.MarginLayoutParams layoutParams = null;
        // Margins keep a 1 dp gap on the inner sides of the 2x2 grid. Slot 1 is top-left and uses
        // right and bottom, slot 2 is top-right and uses bottom and left, slot 3 is bottom-left
        // and uses right and top, and slot 4 is bottom-right and uses top and left.
        if (selectNum == 1) {
            childView = mBinding.videoBlock1.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(12);
                }
                marginRight = 1.0f;
                marginBottom = 1.0f;
            } else {
                videoZoomUIHind(true, false, false, false);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(24);
                }
            }
        } else if (selectNum == 2) {
            childView = mBinding.videoBlock2.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(12);
                }
                marginBottom = 1.0f;
                marginLeft = 1.0f;
            } else {
                videoZoomUIHind(false, true, false, false);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(24);
                }
            }
        } else if (selectNum == 3) {
            childView = mBinding.videoBlock3.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(12);
                }
                marginRight = 1.0f;
                marginTop = 1.0f;
            } else {
                videoZoomUIHind(false, false, true, false);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(24);
                }
            }
        } else if (selectNum == 4) {
            childView = mBinding.videoBlock4.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(12);
                }
                marginTop = 1.0f;
                marginLeft = 1.0f;
            } else {
                videoZoomUIHind(false, false, false, true);
                if (getCurrentVideo(selectNum).getVideoView() != null) {
                    getCurrentVideo(selectNum).getVideoView().changeTimeOSDSize(24);
                }
            }
        }

        // When returning to the grid, videoZoomUIHind with every slot true takes its restore
        // branch, and the stored stream becomes 1, which reads as VGA next time.
        if (isZoomed) {
            videoZoomUIHind(true, true, true, true);
            PrefsHelper.getInstance(this).putInt(mDeviceId + "StreamIndex", 1);
            setRenderBG(getCurrentVideo(selectNum));
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!isOneStream()) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }
        }
        // The margins chosen above are applied either way; mIsZoom ends true while a tile is
        // enlarged and false once the grid is back.
        if (isZoomed) {
            layoutParams.rightMargin = DensityUtils.dpToPx(this, marginRight);
            layoutParams.bottomMargin = DensityUtils.dpToPx(this, marginBottom);
            layoutParams.leftMargin = DensityUtils.dpToPx(this, marginLeft);
            layoutParams.topMargin = DensityUtils.dpToPx(this, marginTop);
            childView.setLayoutParams(layoutParams);
            mBinding.fourScreenIcon.setImageResource(R.drawable.multiscreen_comeout);
            mBinding.landControl.screenAllIcon.setImageResource(R.drawable.multiscreen_comeout);
            mIsZoom = false;
        } else {
            hideAllVideoBg();
            layoutParams.rightMargin = DensityUtils.dpToPx(this, 0);
            layoutParams.bottomMargin = DensityUtils.dpToPx(this, 0);
            layoutParams.leftMargin = DensityUtils.dpToPx(this, 0);
            layoutParams.topMargin = DensityUtils.dpToPx(this, 0);
            childView.setLayoutParams(layoutParams);
            mBinding.fourScreenIcon.setImageResource(R.mipmap.comeback_fourscreen);
            mBinding.landControl.screenAllIcon.setImageResource(R.mipmap.comeback_fourscreen);
            mIsZoom = true;
        }
        // Flipped last so that every branch above sees the state from before this toggle.
        isZoomed = !isZoomed;
        video_bg_layout.requestLayout();
    }

    /**
     * Hides all four selection backgrounds once a tile has been enlarged.
     */
    private void hideAllVideoBg() {
        oneRenderViewBg.setVisibility(View.GONE);
        twoRenderViewBg.setVisibility(View.GONE);
        threeRenderViewBg.setVisibility(View.GONE);
        fourRenderViewBg.setVisibility(View.GONE);
    }

    /**
     * Resizes tiles for the enlarge toggle and does nothing while the camera is closed, leaving
     * isZoom unchanged. In grid state the flagged tiles are shown and fill the area: the
     * first-focus container size in portrait, and the container width with the real screen height
     * in landscape. In enlarged state all tiles reappear after 100 ms and get quarter sizes. Both
     * paths then size the container for the orientation and clear flagged render backgrounds.
     */
    private void videoZoomUIHind(boolean one, boolean tow, boolean three, boolean four) {
        if (!ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag()) {
            return;
        }
        ValueAnimator.ofFloat(0, 1).setDuration(500);
        int width = getScreenWidth();
        int height = getScreenHeight();
        // The enlarge branch runs only when no tile is enlarged and the grid flag is still set.
        if (!isZoomed && isZoom) {
            if (orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
                height = mRootLayoutHeight;
                width = mRootLayoutWidth;
            }
            mFour.setVisibility(four ? View.VISIBLE : View.GONE);
            mThree.setVisibility(three ? View.VISIBLE : View.GONE);
            mTow.setVisibility(tow ? View.VISIBLE : View.GONE);
            mOne.setVisibility(one ? View.VISIBLE : View.GONE);
            if (mOneRenderView != null) {
                mOneRenderView.setVisibility(one ? View.VISIBLE : View.INVISIBLE);
            }
            if (mTwoRenderView != null) {
                mTwoRenderView.setVisibility(tow ? View.VISIBLE : View.INVISIBLE);
            }
            if (mThreeRenderView != null) {
                mThreeRenderView.setVisibility(three ? View.VISIBLE : View.INVISIBLE);
            }
            if (mFourRenderView != null) {
                mFourRenderView.setVisibility(four ? View.VISIBLE : View.INVISIBLE);
            }
            if (one) {
                ViewGroup.LayoutParams params1 = mOne.getLayoutParams();
                params1.width = width;
                params1.height = height;
                mOne.setLayoutParams(params1);
                if (mOneRenderView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mOneRenderView.setLayoutParam(layoutParams);
                }
            }
            if (tow) {
                ViewGroup.LayoutParams params1 = mTow.getLayoutParams();
                params1.width = width;
                params1.height = height;
                mTow.setLayoutParams(params1);
                if (mTwoRenderView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mTwoRenderView.setLayoutParam(layoutParams);
                }
            }
            if (three) {
                ViewGroup.LayoutParams params1 = mThree.getLayoutParams();
                params1.width = width;
                params1.height = height;
                mThree.setLayoutParams(params1);
                if (mThreeRenderView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mThreeRenderView.setLayoutParam(layoutParams);
                }
            }
            if (four) {
                ViewGroup.LayoutParams params1 = mFour.getLayoutParams();
                params1.width = width;
                params1.height = height;
                mFour.setLayoutParams(params1);
                if (mFourRenderView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mFourRenderView.setLayoutParam(layoutParams);
                }
            }
            isZoom = false;
        } else if (!isZoom) {
            // In the restore branch the visibility reset is delayed by 100 ms, while the
            // quarter-size layout below is applied at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFour.setVisibility(View.VISIBLE);
                    mThree.setVisibility(View.VISIBLE);
                    mTow.setVisibility(View.VISIBLE);
                    mOne.setVisibility(View.VISIBLE);
                    if (mOneRenderView != null) {
                        mOneRenderView.setVisibility(View.VISIBLE);
                    }
                    if (mTwoRenderView != null) {
                        mTwoRenderView.setVisibility(View.VISIBLE);
                    }
                    if (mThreeRenderView != null) {
                        mThreeRenderView.setVisibility(View.VISIBLE);
                    }
                    if (mFourRenderView != null) {
                        mFourRenderView.setVisibility(View.VISIBLE);
                    }

                    isZoom = true;
                }
            }, 100);
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape tiles are halved from the current size minus the divider, for example
                // (2400 − 6) / 2 = 1197.
                int w = (int) ((width - mLineWidth) / 2F);
                int h = (int) ((height - mLineWidth) / 2F);
                setOnLayout(w, h);
            } else {
                setOnLayout(mWidth, mHeight);
            }
        }

        ViewGroup.LayoutParams params = video_bg_layout.getLayoutParams();
        // The window flags are rewritten on every toggle so that fullscreen matches
        // orientationStatus. Portrait restores the original container height mMHeight; landscape
        // uses MATCH_PARENT on both axes.
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            params.height = mMHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        video_bg_layout.setLayoutParams(params);

        if (one) {
            if (mOneRenderView != null) {
                mOneRenderView.setBackgroundResource(0);
            }
        }
        if (tow) {
            if (mTwoRenderView != null) {
                mTwoRenderView.setBackgroundResource(0);
            }
        }
        if (three) {
            if (mThreeRenderView != null) {
                mThreeRenderView.setBackgroundResource(0);
            }
        }
        if (four) {
            if (mFourRenderView != null) {
                mFourRenderView.setBackgroundResource(0);
            }
        }
    }

    /**
     * Gives each render view w×h and pins each tile to two parent edges: slot 1 top-left, 2
     * top-right, 3 bottom-left, 4 bottom-right. Each block clones the layout as it stands, so the
     * four tiles are applied one after another.
     */
    private void setOnLayout(int w, int h) {
        if (mOneRenderView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            mOneRenderView.setLayoutParam(layoutParams);
        }
        if (mTwoRenderView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            mTwoRenderView.setLayoutParam(layoutParams);
        }
        if (mThreeRenderView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            mThreeRenderView.setLayoutParam(layoutParams);
        }
        if (mFourRenderView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            mFourRenderView.setLayoutParam(layoutParams);
        }
        // sides: 1 = left, 2 = right, 3 = top, 4 = bottom
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(video_bg_layout);
            // clear drops the tile's old constraints, including the size left by an enlarge,
            // before the new ones are added; connecting to ID 0 targets the parent.
            constraintSet.clear(mOne.getId());
            constraintSet.connect(mOne.getId(), 1, 0, 1);
            constraintSet.connect(mOne.getId(), 3, 0, 3);
            constraintSet.constrainWidth(mOne.getId(), w);
            constraintSet.constrainHeight(mOne.getId(), h);
            constraintSet.applyTo(video_bg_layout);
        }
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(video_bg_layout);
            constraintSet.clear(mTow.getId());
            constraintSet.connect(mTow.getId(), 2, 0, 2);
            constraintSet.connect(mTow.getId(), 3, 0, 3);
            constraintSet.constrainWidth(mTow.getId(), w);
            constraintSet.constrainHeight(mTow.getId(), h);
            constraintSet.applyTo(video_bg_layout);
        }
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(video_bg_layout);
            constraintSet.clear(mThree.getId());
            constraintSet.connect(mThree.getId(), 1, 0, 1);
            constraintSet.connect(mThree.getId(), 4, 0, 4);
            constraintSet.constrainWidth(mThree.getId(), w);
            constraintSet.constrainHeight(mThree.getId(), h);
            constraintSet.applyTo(video_bg_layout);
        }
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(video_bg_layout);
            constraintSet.clear(mFour.getId());
            constraintSet.connect(mFour.getId(), 2, 0, 2);
            constraintSet.connect(mFour.getId(), 4, 0, 4);
            constraintSet.constrainWidth(mFour.getId(), w);
            constraintSet.constrainHeight(mFour.getId(), h);
            constraintSet.applyTo(video_bg_layout);
        }
    }

    /**
     * Plays the slide animation only when the visibility actually changes, so repeated calls with
     * the same flag do nothing.
     */
    public void deviceListFragmentAnimator(boolean flag) {
        if (flag) {
            if (mBinding.overlayContainer.getVisibility() != View.VISIBLE) {
                mBinding.overlayContainer.startAnimation(list_fragment_in);
                hindDeviceListFragment(flag);
            }
        } else {
            if (mBinding.overlayContainer.getVisibility() != View.GONE) {
                mBinding.overlayContainer.startAnimation(list_fragment_out);
                hindDeviceListFragment(flag);
            }
        }
    }

    /**
     * Opens the pan-tilt tab only while its button is visible. The preset shortcut also needs the
     * group preset page flag, a non-shared device, the preset page config and device preset
     * support.
     */
    private void selectPtz() {
        if (ptz_imgBtn.getVisibility() != View.GONE) {
            ptz_layout.setVisibility(View.VISIBLE);
            mic_layout.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setSelectedStatus(true);
            mic_imgBtn.setSelectedStatus(false);
            dac_imgBtn.setSelectedStatus(false);
            mSelectItem = 1;
            boolean isShareDevice = DeviceManager.getInstance().isShareDevice(mDeviceId);
            if (mGroupPresetPage && !isShareDevice && DevConfig.obtain(this).isPresetPage()
                    && DeviceAbilityTools.INSTANCE.isSupportPreset(this, mDeviceId)) {
                added_preset_icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 1 after a recording and 2 after a capture; it decides which video list "look" opens.
     */
    public int promptType;

    protected String pairDeviceId;

    /**
     * Re-reads both prompt roots from the binding before hiding them, then fades out whichever is
     * visible.
     */
    private void hidePrompt() {
        record_capture_prompt_layout = (LinearLayout) mBinding.recordPrompt.getRoot();
        land_record_capture_prompt_layout = mBinding.landRecordPrompt.getRoot();
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }
        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }

    View control_content_layout;
    public boolean deviceOpenFlag;
    /**
     * Light mode code: 100 to 103 for the timed light options, 104 for IR auto with the lamp, 105
     * for IR without the lamp, and 108 for the full-colour time slot. The light methods set it on
     * success and getLightInterval reloads it.
     */
    public int lightInterval;

    /**
     * Sets the quality labels from the stored stream value: 2 shows HD and anything else shows
     * VGA.
     */
    public void setStreamIndexUI() {
        int streamIndex = PrefsHelper.getInstance(this).getIntOrDefault(mDeviceId + "StreamIndex", 1);
        land_current_quality_tv.setText(streamIndex == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        current_quality_tv.setText(streamIndex == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        getCurrentSelectVideo(mDeviceId).setVideoQuality(streamIndex == 2 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
    }

    /**
     * Switches to the other stream. A passed 1 means go to HD: it selects stream 0 and stores 2.
     * Any other value selects stream 1 and stores 1. The stored value therefore records the stream
     * now playing, which screenAll and setStreamIndexUI read back.
     */
    private void setDeviceStreamUI(int streamIndex) {
        LiveVideoHelper currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        land_current_quality_tv.setText(streamIndex == 1 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        currentSelectVideo.setVideoQuality(streamIndex == 1 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        current_quality_tv.setText(streamIndex == 1 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        currentSelectVideo.switchStream(streamIndex == 1 ? 0 : 1);
        PrefsHelper.getInstance(this).putInt(mDeviceId + "StreamIndex", streamIndex == 1 ? 2 : 1);
    }

    private boolean isHD;
    public boolean oneStream;

    /**
     * Both branches set the VGA labels and return 0; a camera with exactly one stream also sets
     * oneStream and hides both quality buttons.
     */
    private int getStreamIndex() {
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        if (cameraBean != null && cameraBean.getStreamCount() == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        } else {
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            getCurrentSelectVideo(mDeviceId).setVideoQuality(R.string.streamer_qulity_label_vga);
            return 0;
        }
    }

    public boolean supportPtz;

    /**
     * isClose true mutes: it clears playAudio, shows the off icons and mutes the presenter. false
     * activates voice first, then shows the on icons and unmutes. Nothing happens when no
     * presenter matches mDeviceId.
     */
    public void soundOfforOn(boolean isClose) {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            if (isClose) {
                playAudio = false;
                sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
                }
                getCurrentSelectVideo(mDeviceId).startMute2();
            } else {
                playAudio = true;
                getCurrentSelectVideo(mDeviceId).getVideoView().activateVoice();
                sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
                }
                getCurrentSelectVideo(mDeviceId).stopMute2();
            }
        }
    }

    /**
     * Posts a check 2 seconds later. If system auto-rotate is on, the forced orientation is
     * released so the sensor decides again; with auto-rotate off the forced orientation stays.
     */
    public void changeScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 锁屏状态不转屏
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }

    /**
     * Landscape setup run from onConfigurationChanged. It hides portrait panels, goes fullscreen,
     * expands the container and shows the landscape bars with a 5-second auto-hide.
     * orientationStatus is set before setRenderViewOrientation because that method passes it to
     * each render view.
     */
    private void setLansOritention() {
        quality_btn_ll.setVisibility(View.GONE);
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding.titleLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = video_bg_layout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(params);
        orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
        land_screen_rl.setVisibility(View.VISIBLE);
        relative_up.setVisibility(View.VISIBLE);
        relative_down.setVisibility(View.VISIBLE);
        land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);
        handler.postDelayed(runnable, 5000);
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_LANDSCAPE);
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = getCurrentDeviceId();
        }

        if (deviceDetectEntity == null) {
            deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
        }
        // Same buzzer and voice-play test as initViews; the landscape mic icon becomes INVISIBLE
        // rather than GONE, so it keeps its space.
        VoicePlayAbilityEnum voicePlayAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        if (deviceDetectEntity.isSupportBuzzer() && voicePlayAbilityEnum.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue()) {
            landscape_mic_image.setVisibility(View.VISIBLE);
        } else {
            mic_imgBtn.setVisibility(View.GONE);
            landscape_mic_image.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When enlarged, the selected tile gets the real screen size in landscape or the first-focus
     * container size in portrait. In the grid, landscape sizes are measured in a post so that
     * video_bg_layout has been laid out at MATCH_PARENT first, while portrait reuses the stored
     * mWidth and mHeight.
     */
    private void setOrientationChange(int orientation) {
        if (isZoomed) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int width = getRealPointX();
                // Arguments are height then width: the real screen height and the real screen
                // width.
                setViewEnlarge(getScreenHeight(), width);
            } else {
                setViewEnlarge(mRootLayoutHeight, mRootLayoutWidth);
            }
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                video_bg_layout.post(() -> {
                    int width = video_bg_layout.getWidth();
                    int height = video_bg_layout.getHeight();
                    width = (int) ((width - mLineWidth) / 2F);
                    height = (int) ((height - mLineWidth) / 2F);
                    setOnLayout(width, height);
                });
            } else {
                setOnLayout(mWidth, mHeight);
            }
        }
    }

    /**
     * The parameters shadow the fields with the same names. The selected slot is found by
     * presenter class, and only that tile and its render view are resized.
     */
    private void setViewEnlarge(int mRootLayoutHeight, int mRootLayoutWidth) {

        LiveVideoHelper currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        if (currentSelectVideo instanceof LiveVideoPresenterV2) {
            ViewGroup.LayoutParams params1 = mOne.getLayoutParams();
            params1.width = mRootLayoutWidth;
            params1.height = mRootLayoutHeight;
            mOne.setLayoutParams(params1);
            if (mOneRenderView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                layoutParams.width = mRootLayoutWidth;
                layoutParams.height = mRootLayoutHeight;
                mOneRenderView.setLayoutParam(layoutParams);
            }

        } else if (currentSelectVideo instanceof GroupLiveVideoLitePresenter) {
            ViewGroup.LayoutParams params1 = mTow.getLayoutParams();
            params1.width = mRootLayoutWidth;
            params1.height = mRootLayoutHeight;
            mTow.setLayoutParams(params1);
            if (mTwoRenderView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                layoutParams.width = mRootLayoutWidth;
                layoutParams.height = mRootLayoutHeight;
                mTwoRenderView.setLayoutParam(layoutParams);
            }
        } else if (currentSelectVideo instanceof GroupLiveVideoPresenter) {
            ViewGroup.LayoutParams params1 = mThree.getLayoutParams();
            params1.width = mRootLayoutWidth;
            params1.height = mRootLayoutHeight;
            mThree.setLayoutParams(params1);
            if (mThreeRenderView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                layoutParams.width = mRootLayoutWidth;
                layoutParams.height = mRootLayoutHeight;
                mThreeRenderView.setLayoutParam(layoutParams);
            }
        } else if (currentSelectVideo instanceof LiveVideoPresenter) {
            ViewGroup.LayoutParams params1 = mFour.getLayoutParams();
            params1.width = mRootLayoutWidth;
            params1.height = mRootLayoutHeight;
            mFour.setLayoutParams(params1);
            if (mFourRenderView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                layoutParams.width = mRootLayoutWidth;
                layoutParams.height = mRootLayoutHeight;
                mFourRenderView.setLayoutParam(layoutParams);
            }
        }
    }

    /**
     * Half of width rounded to the nearest pixel, for example 1081 gives (int)(540.5 + 0.5) = 541.
     */
    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * 1.0F / 2.0F + 0.5F);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Skips slots with no device and presenters without a render view.
     */
    private void setRenderViewOrientation(LiveVideoHelper mUI) {
        if (TextUtils.isEmpty(mUI.getDeviceId())) {
            return;
        }
        if (mUI.getVideoView() != null) {
            mUI.getVideoView().orientationChanged(orientationStatus, true);
        }
    }

    /**
     * Portrait restore: the quality button returns for an enlarged multi-stream tile, the
     * device-list overlay and fullscreen flags are cleared, the container goes back to mMHeight
     * and the landscape bars are hidden. orientationStatus is set before the render views are told
     * about the change.
     */
    private void setOrientationPortrait() {
        if (isZoomed && !isOneStream()) {
            quality_btn_ll.setVisibility(View.VISIBLE);
        }
        deviceListFragmentAnimator(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mBinding.titleLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video_bg_layout.getLayoutParams();
        layoutParams.height = mMHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(layoutParams);
        fullScreen_imgBtn.setVisibility(View.VISIBLE);
        if (supportPtz || supportRd || fishEyeCamera) {
            bottom_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_ll.setVisibility(View.GONE);
        }
        video_bg_layout.setLayoutParams(layoutParams);
        orientationStatus = Configuration.ORIENTATION_PORTRAIT;
        land_screen_rl.setVisibility(View.GONE);
        relative_up.setVisibility(View.GONE);
        relative_down.setVisibility(View.GONE);
        land_left_rocker_rl.setVisibility(View.GONE);
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Any pending prompt auto-hide is cancelled and the prompt hidden, because portrait and
     * landscape use different prompt layouts; then the setup for the new orientation runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handler.removeCallbacks(hideRunnable);
        hidePrompt();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientationPortrait();

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLansOritention();
        }
    }

    /**
     * Slot number to presenter: 1 to 3 map directly, and every other value, such as 0 or 5, gives
     * slot 4.
     */
    private LiveVideoHelper getCurrentVideo(int selectNum) {
        if (selectNum == VIDEOINDEX_1) {
            return mVideoUIHelp1;
        } else if (selectNum == VIDEOINDEX_2) {
            return mVideoUIHelp2;
        } else if (selectNum == VIDEOINDEX_3) {
            return mVideoUIHelp3;
        } else
            return mVideoUIHelp4;
    }

    /**
     * Slot numbers 1 to 4 used by getCurrentVideo.
     */
    private final int VIDEOINDEX_1 = 1;
    private final int VIDEOINDEX_2 = 2;
    private final int VIDEOINDEX_3 = 3;
    private final int VIDEOINDEX_4 = 4;

    /**
     * Turns the camera on for the selected device with its presenter in loading state. On success
     * the cached camera info is updated and the presenter opened. After 3 seconds onConnectFailed
     * is called again, the orientation lock released and the disable overlay removed. On failure
     * the controls reappear with a toast.
     */
    public void changeDeviceOpenFlag(final int selectNum) {
        showDeviceCloseRl(false);
        LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
        helper.setCameraState(false);
        helper.setLoading(true);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCameraOpenFlag(true, new IResultCallback() {
            @Override
            public void onError(int errCode) {
                helper.setControlsVisible(true);
                ToastUtil.showToast("\u5931\u8d25");
            }

            @Override
            public void onSuccess() {
                if (deviceInfo != null) {
                    viewerDevice.getCamInfo().setCameraOpenFlag(true);
                }
                viewerDevice.getCamInfo().setCameraOpenFlag(true);
                helper.openCamera();
                showToast(R.string.open_device_show_tips);
                showToast(R.string.warnning_save_successfully);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        helper.onConnectFailed();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        disable_view.setVisibility(View.GONE);
                    }
                }, 3000);
                dismissDialog();
            }
        });
    }

    /**
     * Resets the switch before attaching the new listener, so the reset itself cannot trigger it.
     */
    public void openColoseDevice(int selectNum) {
        device_switch.setChecked(false);
        device_switch.setOnCheckedChangeListener(new DeviceSwitchListener(this, selectNum));
    }

    /**
     * Reapplies the sound state from playAudio to the icons and the presenter, then stops talk; it
     * runs when a talk session ends and before going fullscreen.
     */
    public void touchUp() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        if (!playAudio) {
            mBinding.bottomControl.soundBtn.setImageResource(R.drawable.sound_off_selector);
            if (landSoundIcon != null) {
                landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            }
            getCurrentSelectVideo(mDeviceId).startMute2();
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            if (landSoundIcon != null) {
                landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
            }
            getCurrentSelectVideo(mDeviceId).stopMute2();
        }
        getCurrentSelectVideo(mDeviceId).stopTalk2();
    }

    /**
     * True when no talk session is running; statTalk clears it and stopTalk sets it, and auto-hide
     * and mic touch handling read it.
     */
    boolean hiddenFucntionFlag = true;

    /**
     * Touch handling for the talk buttons; returning false keeps the long press that starts
     * talking working.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // The parent is asked not to intercept first, so a held mic button keeps its touch stream.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // On the landscape mic, pressing pauses the auto-hide, and release or cancel
                    // reschedules it and ends a running talk session. Moving before talk has
                    // started lets the parent intercept again.
                    if (id == R.id.landscape_mic_image) {
                        handler.removeCallbacks(runnable);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (id == R.id.landscape_mic_image) {
                        handler.postDelayed(runnable, 5000);
                        if (!hiddenFucntionFlag) {
                            stopTalk();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (id == R.id.landscape_mic_image && hiddenFucntionFlag) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        } catch (IllegalArgumentException ex) {
            // An IllegalArgumentException during handling is swallowed and the event reported as
            // consumed.
            return true;
        }
    }

    /**
     * Talk starts only after record-audio permission is granted; returning false leaves later
     * events to onTouch.
     */
    @Override
    public boolean onLongClick(View v) {
        requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt), () -> statTalk());
        return false;
    }

    /**
     * Back in landscape returns to portrait and, 2 seconds later, releases the lock if auto-rotate
     * is on; in portrait it exits. Either way the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 锁屏状态不转屏
                        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    }
                }, 2000);
            } else {
                exit();
            }
            return true; // 处理完了,不需要再对该事件进行处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends talk. It re-enables the buttons, clears the talk flag and releases the orientation lock
     * when the title bar is visible. A hold under 500 ms, such as a release 300 ms after the
     * press, also shows a too-short warning. touchUp then restores sound and stops the talk
     * stream.
     */
    public void stopTalk() {
        sound_imgBtn.setClickable(true);
        ptz_imgBtn.setClickable(true);
        fullScreen_imgBtn.setClickable(true);
        capture_imgBtn.setClickable(true);
        record_imgBtn.setClickable(true);
        hiddenFucntionFlag = true;
        if (title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        long currentTime = System.currentTimeMillis() - downTime;
        if (currentTime < 500) {
            showToast(R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    /**
     * Press time of the current talk session, used for the 500 ms minimum check.
     */
    protected long downTime;
    RelativeLayout land_left_rocker_rl;
    LinearLayout land_quality_btn_ll;

    /**
     * Starts talk. It disables conflicting buttons, notes the press time and locks the current
     * orientation, landscape when the title bar is hidden. It then shows muted icons and mutes
     * playback before starting talk on the selected presenter.
     */
    public void statTalk() {
        hiddenFucntionFlag = false;
        sound_imgBtn.setClickable(false);
        ptz_imgBtn.setClickable(false);
        fullScreen_imgBtn.setClickable(false);
        capture_imgBtn.setClickable(false);
        record_imgBtn.setClickable(false);
        downTime = System.currentTimeMillis();
        if (title_rl.getVisibility() == View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
        landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
        LiveVideoHelper helper2 = getCurrentSelectVideo(mDeviceId);
        if (helper2 != null) {
            helper2.setTalkEnabled(true);
            helper2.getVideoView().activateVoice();
            helper2.startMute2();
            helper2.startTalk2();
        }
    }

    /**
     * The four timed light buttons differ only in their count and the code stored on success: 1
     * gives 100, 3 gives 101, 6 gives 102 and 10 gives 103. Old devices receive the count through
     * setInnerLampTimer, new ones the count times 60 through resetAndClear, for example 3 becomes
     * 180.
     */
    public void openLight1(View v) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 100;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(1, callback);
        } else {
            ledTimerManager.resetAndClear(1 * 60, callback);
        }
    }

    public void openLight3(View v) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 101;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(3, callback);
        } else {
            ledTimerManager.resetAndClear(3 * 60, callback);
        }
    }

    /**
     * Same flow as openLight1 with count 6 and code 102; only the legacy panel is hidden first.
     */
    public void openLight6(View v) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 102;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(6, callback);
        } else {
            ledTimerManager.resetAndClear(6 * 60, callback);
        }
    }

    /**
     * Same flow as openLight1 with count 10 and code 103; only the legacy panel is hidden first.
     */
    public void openLight10(View v) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 103;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(10, callback);
        } else {
            ledTimerManager.resetAndClear(10 * 60, callback);
        }
    }

    /**
     * Shows progress, then selects IR mode without the lamp.
     */
    public void setLightIR(View v) {
        progressDialogs();
        setLightIR();
    }

    /**
     * Sets IR auto mode with the lamp and hides both light panels; code 104 is stored only on
     * success. Old devices go through the timer controller, new ones through the LED timer
     * manager.
     */
    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 104;
                dismissDialog();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO, callback);
        } else {
            ledTimerManager.switchToIrMode(IRModeEnum.AUTO, callback);
        }
    }

    /**
     * Same as setLightAuto but with AUTO_NOLAMP and code 105.
     */
    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 105;
                dismissDialog();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO_NOLAMP, callback);
        } else {
            ledTimerManager.switchToIrMode(IRModeEnum.AUTO_NOLAMP, callback);
        }
    }

    /**
     * This applies the mode chosen in the new light panel. Codes 104 and 105 set IR auto or IR
     * without lamp. 108 saves the full-colour time slot, but only when the full-colour mode
     * condition holds; otherwise only the progress dialog is dismissed. Any other code just closes
     * the panel.
     */
    private void setIrMode() {
        progressDialogs();
        if (lightInterval == 104) {
            setLightAuto();
        } else if (lightInterval == 105) {
            setLightIR();
        } else if (welnoToTimeSelectDialog != null && lightInterval == 108) {
            mNew_light_setting.setVisibility(View.GONE);
            String companyId = viewerDevice.getDeviceInfo().getCompanyId();
            // Full colour needs fullColorMode 1, or mode 0 for one fixed company ID on a device
            // that is not old; otherwise only the dialog closes.
            if (mCameraBean.getFullColorMode() == 1
                    || (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId)
                    && !ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId))) {
                // 全彩时间段
                welnoToTimeSelectDialog.savePolicyTime(true, new IResultCallback() {
                    @Override
                    public void onError(int error) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        lightInterval = 108;
                        selectLightImgButIcon();
                        dismissDialog();
                    }
                });
            } else {
                dismissDialog();
            }
        } else {
            dismissDialog();
            mNew_light_setting.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the devices not yet in the group, and an empty list only shows a toast. Portrait
     * opens SelectDeviceActivity for request 4000. Landscape shows DeviceListFragment in the
     * overlay instead, and its choice comes back through itemClick. The arguments carry the list,
     * the first non-empty UUID among the group rows and the slot.
     */
    public void startForActivity(int selectNum) {
        ArrayList<ListDeviceBean> bean = (ArrayList) screeningDevice();
        if (bean == null || bean.size() <= 0) {
            ToastUtil.showToast(getString(R.string.device_multiscreen_noselect));
        } else {
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                Intent intent = new Intent(this, SelectDeviceActivity.class);
                intent.putExtra("uuid", mUUID);
                intent.putExtra("position", selectNum);
                intent.putParcelableArrayListExtra("dataList", bean);
                startActivityForResult(intent, 4000);
            } else {
                deviceListFragmentAnimator(true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.overlayContainer.getLayoutParams();
                // mDisplayHeight * 3 / 3 equals mDisplayHeight, so the display height captured at
                // startup becomes the overlay width.
                params.width = mDisplayHeight * 3 / 3;
                mBinding.overlayContainer.setLayoutParams(params);
                //步骤1：开启一个Fragment事务
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                DeviceListFragment fragment = new DeviceListFragment();
                fragment.setListener(this);
                //步骤2;传递数据
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("dataList", bean);
                for (LocalDataGroupBean bean1 : mGroupData) {
                    if (!TextUtils.isEmpty(bean1.getUuid())) {
                        bundle.putString("uuid", bean1.getUuid());
                        break;
                    }
                }
                bundle.putInt("position", selectNum);
                // The arguments reach the fragment through its static readArguments call, not
                // through setArguments.
                DeviceListFragment.readArguments(bundle);
                transaction.replace(R.id.device_list_fragment, fragment);
                transaction.commit();
            }
        }
    }

    /**
     * Closes the overlay, then feeds the choice through onActivityResult with 4000 and 3000 so
     * that both selection paths reach addedDevice.
     */
    @Override
    public void itemClick(View v, LocalDataGroupBean bean, int position) {
        deviceListFragmentAnimator(false);
        if (bean == null) {
            return;
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("bean", bean);
            onActivityResult(4000, 3000, intent);
        }
    }

    /**
     * Binds a newly chosen device to slot selectNum and makes it current. It updates mCreentBean
     * and isOldDevice, appends the row to mGroupData, reloads the config and refreshes the tile
     * and panels. It then posts event 1013 and updates the landscape controls for the device's
     * usability. An empty device ID returns right after mDeviceId is set to it.
     */
    private void addedDevice(int selectNum, LocalDataGroupBean bean) {
        mDeviceId = bean.getDeviceID();
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        mCreentBean = bean;
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        mGroupData.add(bean);
        // An unusable device shows the connect-failed state and is marked as not playing.
        if (!DeviceManager.getInstance().isDeviceUsable(mDeviceId)) {
            getCurrentVideo(selectNum).setConnectFailVisible(true);
            getCurrentVideo(selectNum).setPlaying(false);
        }
        loadDeviceConfig(mDeviceId);
        initRockerView();
        setDisableViewVisible(false);
        LiveVideoHelper helper = getCurrentVideo(selectNum);
        helper.setLocalData(bean);
        helper.showError(mDeviceId);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            helper.onConnectFailed();
        }
        setShareText();
        if (getCurrentSelectVideo(mDeviceId).isOnline()) {
            initViews();
        }
        getCurrentSelectVideo(mDeviceId).getVideoView().activateVoice();
        EventBus.getDefault().post(new Payload<>(1013));
        setRelativeUI(DeviceManager.getInstance().isDeviceUsable(mDeviceId));
        // Time slots are reloaded only when supportWelnoTo is set for a new-protocol device.
        if (!isOldDevice && supportWelnoTo) {
            mWelnoToViewModle = new WelnoToTimerViewModel(mDeviceId);
            mCurrentWelnoToTime = mWelnoToViewModle.getTimerList();
        }
    }

    /**
     * isZoomed selects the highlight drawables, and false selects the plain colours.
     */
    private void setImageColor(View v, int selectNum, boolean isZoomed) {
        LiveVideoHelper helper = getCurrentVideo(selectNum);
        helper.findViewByTag("online").setBackgroundResource(isZoomed ? R.drawable.device_select_shape : R.color.sixty_transparent);
        helper.findViewByTag("coloseView").setBackgroundResource(isZoomed ? R.drawable.close_select_shape : R.color.color_343434);
    }

    /**
     * For each grouped device with an ID, syncs device time when the device is not old and the
     * white-lamp check passes. That check reads the selected mDeviceId, not the row's ID. One view
     * model created for mDeviceId is reused for every sync.
     */
    private void getDeviceTime() {
        WelnoToTimerViewModel vm = null;
        for (LocalDataGroupBean bean : mGroupData) {
            if (TextUtils.isEmpty(bean.getDeviceID())) continue;
            boolean supportWhiteLight = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId);
            boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(bean.getDeviceID());
            if (supportWhiteLight && !oldDevice) {
                if (vm == null) {
                    vm = new WelnoToTimerViewModel(mDeviceId);
                }
                vm.syncDeviceTime(bean.getDeviceID(), null);
            }
        }
    }

    /**
     * Shared devices show the owner's display name, or a default label when none is known; owned
     * devices clear the text.
     */
    public void setShareText() {
        if (isShared && mCreentBean != null) {
            String displayName = UserConfigManager.getInstance(this).getShareUserDisplayName(mCreentBean.getOwnerID());
            mBinding.shareText.setText(String.format(getString(R.string.share_by_other_people_label), TextUtils.isEmpty(displayName)
                    ? getResources().getString(R.string.share_default_people_label) : displayName));
        } else {
            mBinding.shareText.setText("");
        }
    }

    /**
     * Mutes only when the stored flag says audio is on, and leaves the flag itself unchanged.
     */
    public void stopSound() {
        boolean soundOn = PrefsHelper.getInstance(this).getBooleanOrDefault("sound_switch" + mDeviceId, false);
        if (!TextUtils.isEmpty(mDeviceId) && soundOn) {
            soundOfforOn(true);
        }
    }

    /**
     * Calls onConnectFailed on every tile except the selected one.
     */
    public void startVideo() {
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp1) {
            mVideoUIHelp1.onConnectFailed();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp2) {
            mVideoUIHelp2.onConnectFailed();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp3) {
            mVideoUIHelp3.onConnectFailed();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp4) {
            mVideoUIHelp4.onConnectFailed();
        }
    }

    /**
     * Refreshes the data, then builds a new adapter over dacInfoList in a three-column vertical
     * grid with drag reordering. Polling starts only when hub IoT is supported and the hub reports
     * itself connected.
     */
    public void initRecyclerView() {
        refreshDACRecyclerView();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DacItemTouchCallback());
        recyclerAdapter = new IoTDeviceAdapter(this, mDeviceId, dacInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupLiveVideoActivity1.this, 3, GridLayoutManager.VERTICAL, false);
        recycler_view.setAdapter(recyclerAdapter);
        recycler_view.setLayoutManager(gridLayoutManager);
        itemTouchHelper.attachToRecyclerView(recycler_view);
        no_dac_view.setOnClickListener(this);
        boolean hubConnect = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        if (supportRd && hubConnect) {
            recyclerAdapter.startPolling();
        }
    }

    /**
     * Copies the hub's IoT list, drops MOTION and INNER_DOORBELL entries, orders the rest and
     * shows the empty view when nothing remains. When the hub list is null or empty, the empty
     * view is shown and dacInfoList keeps its previous contents.
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> ioTList = izjViewerIoT.getIoTHubInfo().getIoTList();
        if (ioTList != null && ioTList.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(ioTList);
            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean hubIoTBean = iterator.next();
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.MOTION || hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    iterator.remove();
                }
            }
            if (dacInfoList.size() > 0) {
                compareDacInfoList(dacInfoList);
                no_dac_view.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                no_dac_view.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            no_dac_view.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    private void compareDacInfoList(List<HubIoTBean> list_ioTBean) {

        // the comparator below is not symmetric, so the legacy merge sort is required
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // The comparator answers -1 whenever the first item is a JACK and 1 in every other case.
        Collections.sort(list_ioTBean, new Comparator<HubIoTBean>() {
            @Override
            public int compare(HubIoTBean o1, HubIoTBean o2) {
                int type1 = o1.getIoTType().intValue();
                int type2 = o2.getIoTType().intValue();
                if (type1 == (AIIoTTypeEnum.JACK).intValue()) {
                    return -1;
                }
                return 1;
            }
        });
    }

    /**
     * The overlay covers the player while the presenter reports an active player, the device is
     * offline or its camera is closed; otherwise isLoading decides. With no selected device it is
     * always shown.
     */
    public void setDisableViewVisible(boolean isLoading) {
        if (!TextUtils.isEmpty(mDeviceId)) {
            LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
            if (helper != null) {
                // 刷新显示器遮罩层
                boolean mIsRendering = helper.isPlayerActive();
                boolean isOnline = helper.isOnline();
                boolean isOpen = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
                if (disable_view != null) {
                    if (mIsRendering || !isOnline || !isOpen) {
                        disable_view.setVisibility(View.VISIBLE);
                    } else {
                        disable_view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } else {
            if (disable_view != null) {
                disable_view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows progress, then selects IR auto mode with the lamp.
     */
    public void setLightAuto(View v) {
        progressDialogs();
        setLightAuto();
    }

    /**
     * Old devices sync the dnset timer and new ones schedule it with the time zone; irAuto becomes
     * true on success.
     */
    public void closeIRLed10(View v) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = true;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.syncDnsetTimer(callback);
        } else {
            ledTimerManager.scheduleWithTimeZone(callback);
        }
    }

    /**
     * Sets IR auto directly through the SDK, then clears irAuto and deletes both TIME_DNSET
     * policies, as the night-mode picker does.
     */
    public void autoIRLed(View v) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
            @Override
            public void onError(int error) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = false;
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }
        });
    }

    /**
     * Cancels the joystick task and the shared Timer, disposes pending subscriptions and clears
     * the weak-notice flag set in initValue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (connectFailDisp != null) {
            connectFailDisp.dispose();
        }
        if (resampleMp4FileDisposable != null) {
            if (!resampleMp4FileDisposable.isDisposed()) {
                resampleMp4FileDisposable.dispose();
            }
        }
        NotificationManager.getInstance().setWeakNotice(false);
    }

    /**
     * The IR button opens the night-mode picker.
     */
    public void showInfraredSetting() {
        alartIrDialog();
    }

    /**
     * The light button opens the panel that matches the device protocol.
     */
    public void showLightSetting(View v) {
        setSelectIrMode();

    }

    /**
     * EventBus handler on the main thread, switched on the payload type. 1031 dismisses the dialog
     * and asks the adapter for IoT status when the device lacks hub IoT support. 1067 shows the
     * weak alarm, 1052 refreshes the IoT list and 1053 exits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(Payload event) {
        switch (event.getType()) {
            case 1031:
                dismissDialog();
                if (!TextUtils.isEmpty(mDeviceId) && !DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId)) {
                    // recyclerAdapter must already exist, which initRecyclerView in initView
                    // ensures.
                    recyclerAdapter.requestIoTStatus();
                }
                break;
            case 1067:
                EventBean eventBean = (EventBean) event.getData();
                if (DeviceManager.getInstance().isShareDevice(eventBean.getDeviceId())) {
                    return;
                }
                // Only one alarm banner is shown at a time, so events arriving while it is visible
                // are dropped. The name comes from deviceName for the selected device and from
                // DeviceManager otherwise.
                if (weak_alarm_view.getVisibility() == View.GONE) {
                    weakDeviceId = eventBean.getDeviceId();
                    pairDeviceId = PushHandler.getInstance().getPairDeviceId(weakDeviceId, eventBean.getIoTId());
                    String name = weakDeviceId.equals(mDeviceId) ? deviceName : DeviceManager.getInstance().getDeviceDisplayName(weakDeviceId);
                    showWeakAlarm(eventBean, weakDeviceId, name, message_type_iv, message_type_tv, message_info_tv);
                    weak_alarm_view.setVisibility(View.VISIBLE);
                    AlarmSoundPlayer.getInstance().play();
                }
                break;
            case 1052:
                refreshDACRecyclerView();
                break;
            case 1053:
                exit();
                break;
            default:
                break;
        }
    }

    /**
     * Handles a device reaching state 0. Its tile loses its group row and is marked playing. If it
     * was the selected device, mDeviceId is cleared, setViewHidden is called for the add-device
     * image and the disable overlay is raised.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        if (event != null && event.getDeviceState() == 0) {
            // The lookup falls back to slot 4 for an ID that is bound nowhere, so the tile's own
            // ID is compared before the tile is emptied.
            LiveVideoHelper helper = getCurrentSelectVideo(event.getDeviceId());
            if (helper != null && event.getDeviceId().equals(helper.getDeviceId())) {
                getCreentBean(helper.getDeviceIndex());
                helper.setLocalData(null);
                helper.setPlaying(true);
                if (event.getDeviceId() != null && event.getDeviceId().equals(mDeviceId)) {
                    mDeviceId = null;
                    helper.setViewHidden(true, R.id.added_device_img);
                    setDisableViewVisible(true);
                }
            }
        }
    }

    /**
     * Checks whether a saved recording needs resampling before the record prompt appears.
     * Multi-camera devices queue one check per lens and zip them once two are present, and
     * single-lens devices subscribe directly. Checks run on a computation thread with results on
     * the main thread, and a progress dialog appears only when resampling is needed.
     */
    public void handleVideoReSample(String path) {
        if (getCurrentSelectVideo(mDeviceId) == null) {
            onRecordVideoResult();
            return;
        }
        int streamIndex = getCurrentSelectVideo(mDeviceId).getVideoView().getStreamIndex();
        VideoResampleUtils resampleUtils = VideoResampleUtils.INSTANCE;
        boolean needResample = resampleUtils.needsResample(mDeviceId, streamIndex);
        if (DeviceAbilityTools.INSTANCE.hasMultipleCamera(mDeviceId)) {
            multiObservableList.add(resampleUtils.checkFileAsync(mDeviceId, path, streamIndex));
            // wait until both lenses have produced their files
            if (multiObservableList.size() == 2) {
                if (needResample) {
                    progressDialogs();
                }
                // Any result that is not a Boolean, or is false, makes the combined result false.
                Observable.zip(multiObservableList, results -> {
                    for (Object result : results) {
                        if (!(result instanceof Boolean)) {
                            return Boolean.FALSE;
                        }
                        if (!(Boolean) result) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoResampleObserver);
            }
        } else {
            if (needResample) {
                progressDialogs();
            }
            resampleUtils.checkFileAsync(mDeviceId, path, streamIndex).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoResampleObserver);
        }
    }

    /**
     * Stops recording on the selected presenter and shows the record prompt.
     */
    private void onRecordVideoResult() {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).stopRecording();
        }
        showRecordPrompt();
    }

    /**
     * Switches the selected tile, resetting the other tiles' highlights first; while a tile is
     * enlarged (mIsZoom) nothing else changes. Otherwise motion is stopped if needed, the
     * landscape bars reset on a device change, the IDs updated and the rockers rebound, and an
     * empty slot stops there. A device then gets its config, panels, quality labels, share text,
     * IoT list and time slots reloaded, and open light and IR panels are closed.
     */
    public void setSelectStatus(int selectNum, String groupId, String deviceId) {
        setVideoUIStatus(selectNum);

        if (mIsZoom) {
            return;
        }
        // stop the pan-tilt motion of the current device when another tile is selected while the rocker is held
        if (isRockerViewMove) {
            // An empty slot counts as a different tile here.
            if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(mDeviceId) || TextUtils.isEmpty(deviceId)) {
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(new IResultCallback() {
                    @Override
                    public void onError(int error) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(mDeviceId) && !mDeviceId.equals(deviceId)) {
            resetLandRightReckerUI();
        }
        this.groupId = groupId;
        this.mDeviceId = deviceId;
        if (!TextUtils.isEmpty(mDeviceId)) {
            isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        }
        initRockerView();
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        // Voice is activated here only while audio is off.
        if (!playAudio) {
            getCurrentSelectVideo(mDeviceId).getVideoView().activateVoice();
        }
        LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
        loadDeviceConfig(mDeviceId);
        helper.showError(mDeviceId);
        if (helper.isOnline()) {
            initViews();
        } else {
            showDeviceCloseRl(false);
        }
        LiveVideoHelper video = getCurrentSelectVideo(mDeviceId);
        setStreamIndexUI();
        if (video != null && hmMediaRenderView != null) {
            hmMediaRenderView = video.getVideoView();
            hmMediaRenderView.activateVoice();
        }
        mCreentBean = getCreentBean(selectNum);
        setShareText();
        refreshDACRecyclerView();
        if (infrared_setting.getVisibility() == View.VISIBLE) {
            infrared_setting.setVisibility(View.GONE);
        }
        if (light_setting.getVisibility() == View.VISIBLE) {
            light_setting.setVisibility(View.GONE);
        }
        if (mNew_light_setting.getVisibility() == View.VISIBLE) {
            mNew_light_setting.setVisibility(View.GONE);
        }
        if (!isOldDevice) {
            mWelnoToViewModle = new WelnoToTimerViewModel(mDeviceId);
            mCurrentWelnoToTime = mWelnoToViewModle.getTimerList();
            getLightInterval();
        }
    }

    /**
     * Stores the online flag. Online devices get the landscape quality and four-screen buttons;
     * offline devices lose those and the landscape bottom bar and rocker.
     */
    public void setRelativeUI(boolean isOnline) {
        this.isOnline = isOnline;
        if (isOnline) {
            land_quality_btn_ll.setVisibility(View.VISIBLE);
            mScreenAllLl.setVisibility(View.VISIBLE);
        } else {
            land_quality_btn_ll.setVisibility(View.GONE);
            relative_down.setVisibility(View.GONE);
            land_left_rocker_rl.setVisibility(View.GONE);
            mScreenAllLl.setVisibility(View.GONE);
        }
    }

    private String mUUID;
    protected DeviceBean deviceInfo;
    private IZJViewerDevice viewerDevice;
    /**
     * Open bottom tab: 1 for pan-tilt, 2 for mic, 3 for the IoT list; initViews reopens the IoT
     * tab when it is 3.
     */
    private int mSelectItem;
    public ImageView oneRenderViewBg;
    public ImageView twoRenderViewBg;
    public ImageView threeRenderViewBg;
    public ImageView fourRenderViewBg;
    private String mGroupName;
    private IZJViewerIoT izjViewerIoT;
    private VirtualJoystickTask vrPtzTimerTask;
    private IoTDeviceAdapter recyclerAdapter;
    /**
     * Shared list handed to each new IoT adapter and refilled in place by refreshDACRecyclerView.
     */
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    private DeviceDetectEntity deviceDetectEntity;

    public void showDeviceCloseRl(boolean isShow) {
        device_close_rl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets every tile except selectNum: clears its background, calls setViewHidden(false, -1),
     * restores the translucent online colour and hides its selection background.
     */
    private void setVideoUIStatus(int selectNum) {

        if (selectNum != 1) {
            mVideoUIHelp1.clearBackground();
            mVideoUIHelp1.setViewHidden(false, -1);
            mVideoUIHelp1.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            oneRenderViewBg.setVisibility(View.GONE);
        }
        if (selectNum != 2) {
            mVideoUIHelp2.clearBackground();
            mVideoUIHelp2.setViewHidden(false, -1);
            mVideoUIHelp2.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            twoRenderViewBg.setVisibility(View.GONE);
        }
        if (selectNum != 3) {
            mVideoUIHelp3.clearBackground();
            mVideoUIHelp3.setViewHidden(false, -1);
            mVideoUIHelp3.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            threeRenderViewBg.setVisibility(View.GONE);
        }
        if (selectNum != 4) {
            mVideoUIHelp4.clearBackground();
            mVideoUIHelp4.setViewHidden(false, -1);
            mVideoUIHelp4.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            fourRenderViewBg.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the tile of the given presenter, found by its class, with the dp_2 value and shows its
     * background. Every other tile with a render view gets dp_0 and its background hidden, and
     * tiles without a render view are left unchanged.
     */
    public void setRenderBG(LiveVideoHelper helper) {
        if ((helper instanceof LiveVideoPresenterV2) && mVideoUIHelp1.getVideoView() != null) {
            mVideoUIHelp1.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_2));
            oneRenderViewBg.setVisibility(View.VISIBLE);
        } else if (mVideoUIHelp1.getVideoView() != null) {
            mVideoUIHelp1.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_0));
            oneRenderViewBg.setVisibility(View.GONE);
        }
        if ((helper instanceof GroupLiveVideoLitePresenter) && mVideoUIHelp2.getVideoView() != null) {
            mVideoUIHelp2.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_2));
            twoRenderViewBg.setVisibility(View.VISIBLE);
        } else if (mVideoUIHelp2.getVideoView() != null) {
            mVideoUIHelp2.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_0));
            twoRenderViewBg.setVisibility(View.GONE);
        }
        if ((helper instanceof GroupLiveVideoPresenter) && mVideoUIHelp3.getVideoView() != null) {
            mVideoUIHelp3.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_2));
            threeRenderViewBg.setVisibility(View.VISIBLE);
        } else if (mVideoUIHelp3.getVideoView() != null) {
            mVideoUIHelp3.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_0));
            threeRenderViewBg.setVisibility(View.GONE);
        }
        if ((helper instanceof LiveVideoPresenter) && mVideoUIHelp4.getVideoView() != null) {
            mVideoUIHelp4.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_2));
            fourRenderViewBg.setVisibility(View.VISIBLE);
        } else if (mVideoUIHelp4.getVideoView() != null) {
            mVideoUIHelp4.setOrientation(getResources().getDimensionPixelSize(R.dimen.dp_0));
            fourRenderViewBg.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the selected device changes: it cancels auto-hide, hides the landscape bottom bar
     * and rocker, and brings back the top bar if it was hidden.
     */
    private void resetLandRightReckerUI() {
        handler.removeCallbacks(runnable);
        relative_down.setVisibility(View.GONE);
        land_left_rocker_rl.setVisibility(View.GONE);
        if (relative_up.getVisibility() == View.GONE) {
            relative_up.startAnimation(slide_up_in);
            relative_up.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Landscape tap toggle; in portrait it does nothing. With the bottom bar hidden, it shows the
     * top bar and schedules auto-hide. It adds the bottom bar and rocker only for an open, usable
     * camera. With the bottom bar visible, it hides both and cancels auto-hide.
     */
    public void landscapeViewAnimate() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (relative_down.getVisibility() == View.GONE) {
                boolean cameraOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
                boolean isRecode = DeviceManager.getInstance().isDeviceUsable(mDeviceId);
                if (relative_up.getVisibility() == View.GONE) {
                    relative_up.startAnimation(slide_up_in);
                    relative_up.setVisibility(View.VISIBLE);
                }
                if (relative_down.getVisibility() == View.GONE && cameraOpenFlag && isRecode) {
                    relative_down.setVisibility(View.VISIBLE);
                    land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);
                }
                handler.postDelayed(runnable, 5000);
                orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                if (relative_up.getVisibility() == View.VISIBLE) {
                    relative_up.startAnimation(slide_up_out);
                    relative_up.setVisibility(View.GONE);
                }
                if (relative_down.getVisibility() == View.VISIBLE) {
                    relative_down.setVisibility(View.GONE);
                    land_left_rocker_rl.setVisibility(View.GONE);
                }
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Reads the stream count from the SDK for mDeviceId on every call.
     */
    private boolean isOneStream() {
        return ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getStreamCount() == 1;
    }

    /**
     * Cancels any running joystick task and schedules a new one with no delay, repeating every
     * 1000 / 30 = 33 ms in integer division, about 30 times a second.
     */
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection direction) {
        if (this.vrPtzTimerTask != null) {
            this.vrPtzTimerTask.cancel();
        }
        this.vrPtzTimerTask = new VirtualJoystickTask(direction);
        timer.schedule(this.vrPtzTimerTask, 0, 1000 / 30);
    }

    /**
     * Cancelling the task stops the repeat while the shared Timer stays usable.
     */
    private void VirtualJoysticControlStop() {
        if (this.vrPtzTimerTask != null) {
            this.vrPtzTimerTask.cancel();
        }
    }

    /**
     * Drag-only callback for the IoT grid: any of four directions, no swipe, and long-press drag
     * turned off, so a drag must be started through ItemTouchHelper.startDrag elsewhere. onMove
     * forwards each move to the adapter, and the dragged item keeps a highlight background until
     * clearView.
     */
    public class DacItemTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            recyclerAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Fisheye direction button: press starts the virtual joystick and release stops it; returning
     * false leaves the button's own handling in place.
     */
    public class VirtualJoystickTouchListener implements View.OnTouchListener {

        public VRVirtualJoysticDirection direction;

        public VirtualJoystickTouchListener(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(direction);
                    break;

                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            return false;
        }
    }

    /**
     * Runs on the Timer thread; each tick sends one simulated joystick step to the selected
     * presenter's render view.
     */
    public class VirtualJoystickTask extends TimerTask {

        public VRVirtualJoysticDirection direction;

        public VirtualJoystickTask(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public void run() {
            LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
            if (helper != null) {
                helper.getVideoView().simulatorVirtualJoysticControl(direction);
            }
        }
    }

    private AlertDialog mBuilder;

    /**
     * Shows a bottom-aligned, full-width dialog for one time slot. Edit opens
     * TimeSlotSettingActivity for that slot and closes the dialog; cancel only closes it.
     */
    public void onWelnoToClick(WelnotoTimeDataBase welnotoTimeDataBase) {
        View view = LayoutInflater.from(this).inflate(R.layout.multi_light_item_dialog, null);
        mBuilder = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
        mBuilder.show();
        Window window = mBuilder.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.edit_multi_light).setOnClickListener(v -> {
            startTimeSlotActivity(welnotoTimeDataBase, true);
            mBuilder.dismiss();
        });
        ((TextView) view.findViewById(R.id.cancel)).setOnClickListener(v -> mBuilder.dismiss());
    }

    /**
     * Returns the first slot whose policy ID matches, or null when none does.
     */
    private WelnotoTimeDataBase getCurrentTimeSlot(int policyId) {
        for (WelnotoTimeDataBase welnotoTimeDataBase : mCurrentWelnoToTime) {
            if (welnotoTimeDataBase.getPolicyId() == policyId) {
                return welnotoTimeDataBase;
            }
        }
        return null;
    }

    /**
     * The slot travels in a nested bundle under "bundle", and request code 2020 pairs with the
     * result-code check in onActivityResult.
     */
    private void startTimeSlotActivity(WelnotoTimeDataBase mWelnotoTimeDataBase, boolean timerEdit) {
        Intent intent = new Intent(GroupLiveVideoActivity1.this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WelnoTo", mWelnotoTimeDataBase);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", timerEdit);
        startActivityForResult(intent, 2020);
    }

    int settingWelnoToNum = 0;

    private DialogManager mLoadingDialog;

    /**
     * New-protocol devices get the new light panel initialised as visible, and the method returns.
     * Old devices get the legacy panel with every option unselected, then the option matching
     * lightInterval marked: 100 to 103 for the timed options, 104 for auto and 105 for IR. Any
     * other code leaves all options unselected.
     */
    private void setSelectIrMode() {
        if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval + " mDeviceId = " + mDeviceId);
            mNew_light_setting.init(this, mDeviceId, View.VISIBLE);
            return;
        }
        light_setting.setVisibility(View.VISIBLE);
        light_open_1_iv.setImageResource(R.drawable.unselect);
        light_open_3_iv.setImageResource(R.drawable.unselect);
        light_open_6_iv.setImageResource(R.drawable.unselect);
        light_open_10_iv.setImageResource(R.drawable.unselect);
        light_auto_iv.setImageResource(R.drawable.unselect);
        light_ir_iv.setImageResource(R.drawable.unselect);
        switch (lightInterval) {
            case 100:
                light_open_1_iv.setImageResource(R.mipmap.select);
                break;
            case 101:
                light_open_3_iv.setImageResource(R.mipmap.select);
                break;
            case 102:
                light_open_6_iv.setImageResource(R.mipmap.select);
                break;
            case 103:
                light_open_10_iv.setImageResource(R.mipmap.select);
                break;
            case 104:
                light_auto_iv.setImageResource(R.mipmap.select);
                break;
            case 105:
                light_ir_iv.setImageResource(R.mipmap.select);
                break;
            default:
                break;
        }
    }

    /**
     * Applies to white-lamp devices only. The light button is disabled when the device reports a
     * power-mode ability and is in super-low-energy mode. Codes 100 to 103 select the timed icons,
     * and any other code keeps the current icon.
     */
    private void selectLightImgButIcon() {
        if (supportWhiteLamp) {
            // 是否是超低功耗模式
            EnergyInfoBean energyBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
            light_imgBtn.setEnabled(!energyBean.isSupportModeAbility() || energyBean.getCurModelId() != EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue());
            int res;
            switch (lightInterval) {
                case 100:
                    res = R.drawable.light_one;
                    break;
                case 101:
                    res = R.drawable.light_three;
                    break;
                case 102:
                    res = R.drawable.light_six;
                    break;
                case 103:
                    res = R.drawable.light_ten;
                    break;
                default:
                    res = -1;
                    break;
            }
            if (-1 != res) {
                light_imgBtn.setImageResource(res);
            }
        }
    }

    public String getCurrentDeviceId() {
        return mDeviceId;
    }

    /**
     * Sets promptType 2 and fades in the prompt for the current orientation. The hide task is
     * removed before it is posted, so a second prompt restarts the 5-second timer.
     */
    public void showCapturePrompt() {
        promptType = 2;
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Same as showCapturePrompt with promptType 1, so "look" opens the recorded videos.
     */
    public void showRecordPrompt() {
        promptType = 1;
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    private boolean isPause = false;
    private long currentSecond = 0;
    private View mScreenAllLl;

    /**
     * Pending resample checks of a multi-camera recording; handleVideoReSample zips them once two
     * are present.
     */
    private List<Observable<Boolean>> multiObservableList = new ArrayList<Observable<Boolean>>();

    /**
     * The pending multi-lens list is cleared on completion and after an error, so the next
     * recording starts a fresh count.
     */
    private Observer<Boolean> videoResampleObserver = new Observer<Boolean>() {
        // true means the file is ready, so recording is finalised and the prompt shown; false only
        // shows a failure toast.
        @Override
        public void onNext(Boolean result) {
            if (result) {
                onRecordVideoResult();
            } else {
                showToast(R.string.warnning_save_movie_failed);
            }
        }

        @Override
        public void onComplete() {
            dismissDialog();
            multiObservableList.clear();
        }

        @Override
        public void onError(Throwable e) {
            dismissDialog();
            multiObservableList.clear();
            showToast(R.string.warnning_save_movie_failed);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            resampleMp4FileDisposable = disposable;
        }
    };

    /**
     * Called by the selected presenter when its local recording starts or stops: keeps the record
     * state the record buttons toggle on and shows it on the portrait and landscape buttons.
     */
    public void setRecordUI(boolean isRecording) {
        recording = isRecording;
        record_imgBtn.setImageResource(isRecording ? R.drawable.recording_on_select : R.drawable.recording_close_selector);
        landscape_record_video.setImageResource(isRecording ? R.mipmap.land_record_video_on : R.mipmap.land_record_video_off);
    }

    /**
     * Stops recording on the selected presenter when one matches mDeviceId.
     */
    public void stopRecordVideo(int isLift) {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).stopRecording();
        }
    }

    /**
     * Hides the prompts. It is posted 5 seconds after a prompt appears and removed when the prompt
     * is closed by hand or the orientation changes.
     */
    Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hidePrompt();
        }
    };

    /**
     * Restores state on each start when a device is selected: the stored stream, the sound icons
     * and the light state, then the online and camera-open checks.
     */
    @Override
    public void onStart() {
        Log.e(TAG, "onStart");
        super.onStart();
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        // The stored stream value is mapped to a stream index here: a stored 2 gives stream index 0
        // (HD label) and a stored 1 gives index 1 (VGA label). A stored 0, which initDeviceid
        // writes for every grouped device, gives -1, so nothing is applied. An absent key also
        // falls back to 0 and is skipped the same way.
        int storedStream = PrefsHelper.getInstance(this).getIntOrDefault(mDeviceId + "StreamIndex", 0);
        int streamIndex = storedStream == 0 ? -1 : 2 - storedStream;
        if (streamIndex >= 0) {
            LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
            if (helper != null) {
                getCurrentSelectVideo(mDeviceId).switchStream(streamIndex);
                getCurrentSelectVideo(mDeviceId).setVideoQuality(streamIndex == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
            }
            land_current_quality_tv.setText(streamIndex == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        }
        // The sound icons follow playAudio, not the stored preference.
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
        }
        // Refreshes the light state, since the settings or time-slot screens may have changed it.
        getLightInterval();
        LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
        // An offline selected device shows the connect-failed state and skips the reconnect logic
        // below.
        if (helper != null && !helper.isOnline()) {
            helper.setConnectFailVisible(true);
            return;
        }
        boolean cameraOpenFlag = viewerDevice.getCamInfo().isCameraOpenFlag();
        if (gotoSetting && supportWhiteLamp) {
            mWelnoToViewModle = new WelnoToTimerViewModel(mDeviceId);
            mCurrentWelnoToTime = mWelnoToViewModle.getTimerList();
            gotoSetting = false;
        }
        // After a real stop, an open camera reconnects in loading state and a closed one shows the
        // camera-closed view.
        if (cameraOpenFlag && mIsStop) {
            mIsStop = false;
            if (helper != null) {
                helper.setLoading(true);
                helper.onConnectFailed();
            }
        } else if (!cameraOpenFlag && mIsStop) {
            mIsStop = false;
            if (helper != null) {
                helper.setCameraState(true);
                helper.findViewByTag("coloseView").setBackgroundResource(R.drawable.close_select_shape);
            }
        }
    }

    /**
     * An open camera locks portrait, sets controls by usability and mutes the render view, then
     * mutes again through soundOfforOn when the stored flag is true. A closed camera shows
     * controls, hides the close panel and unlocks orientation. The disable overlay then follows
     * the online and open state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        LiveVideoHelper helper = getCurrentSelectVideo(mDeviceId);
        if (helper != null) {
            // deviceOpenFlag keeps its previous value when no presenter matches.
            deviceOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
        }
        if (deviceOpenFlag) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (helper != null) {
                helper.setControlsVisible(DeviceManager.getInstance().isDeviceUsable(mDeviceId));
                helper.getVideoView().startMute();
                if (!TextUtils.isEmpty(mDeviceId) && PrefsHelper.getInstance(this).getBooleanOrDefault("sound_switch" + mDeviceId, false)) {
                    soundOfforOn(true);
                }
            }
        } else {
            if (helper != null) {
                helper.setControlsVisible(true);
                if (device_close_rl.getVisibility() == View.VISIBLE) {
                    device_close_rl.setVisibility(View.GONE);
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        Log.e("deviceOpenFlag", "" + deviceOpenFlag);
        EventTracker.initTracker(this);
        if (!TextUtils.isEmpty(mDeviceId)) {
            if (getCurrentSelectVideo(mDeviceId).isOnline() && deviceOpenFlag) {
                setDisableViewVisible(false);
            } else {
                setDisableViewVisible(true);
            }
        }
        Log.e(TAG, "onResume");
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause");
        super.onPause();
        EventTracker.flushEvents(this);
    }

    /**
     * Marks the stop for onStart, ends a running recording and stops the selected presenter's
     * stream.
     */
    @Override
    public void onStop() {
        Log.e(TAG, "onStop");
        super.onStop();
        mIsStop = true;
        if (recording) {
            stopRecordVideo(1);
        }
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).stopStream();
        }
    }

    /**
     * Captures the container size once, on the first focus that finds a laid-out height, because
     * sizes read 0 before layout. Example at density 3 with a 1080×608 container: the divider is 6
     * px and a tile is 537×301.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mRootLayoutHeight <= 0) {
            mRootLayoutHeight = video_bg_layout.getHeight();
            mRootLayoutWidth = video_bg_layout.getWidth();
            mLineWidth = DensityUtils.dpToPx(BaseApplication.getInstance(), 2.0F);
            mHeight = (int) ((video_bg_layout.getHeight() - mLineWidth) / 2.0F);
            mWidth = (int) ((video_bg_layout.getWidth() - mLineWidth) / 2.0F);
        }
    }

    /**
     * The new light panel and the IR cancel button are looked up by ID instead of through the
     * binding.
     */
    private void initWelnoToView() {
        mNew_light_setting = findViewById(R.id.new_light_setting);
        ir_cancel_btn = findViewById(R.id.ir_cancel_btn);
    }

}
