package com.torrelia.care.viewer.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.care.viewer.pay.PackageViewModel;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;

import app.devicedialog.NightModeDialog;
import app.adapter.IoTDeviceAdapter;
import app.device.policy.LedTimerManager;
import policy.OldLedTimerManager;
import policy.WhiteLightTimePeriodManager;
import app.track.PageTrack;
import app.util3.DateUtil2;
import video.ad.adapter.VideoAdAdapter;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cloud.BuyCloudDialogManager;

import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

  private String TAG = "LiveVideoActivity";

  protected String mDeviceId;
  protected String pairDeviceId;
  protected String deviceName;
  protected String groupId;
  private boolean hasMultipleCamera;

  protected String weakDeviceId;

  private DeviceTypeEnum deviceType;
  public boolean deviceOpenFlag;
  protected DeviceBean deviceInfo;
  private PageFunctionModel pageFunctionModel;
  private List<HubIoTBean> dacInfoList = new ArrayList<>();

  private LensManager mLensManager;
  private List<LensBean> mLensList;
  private CameraBean mCameraBean;
  TextView mLiveVideoLenText;

  ImmersionModeFragment immersionModeFragment;

  public boolean showImage = true;


  public boolean irAuto = true;


  private boolean isTalking = false;

  private MicCallTabView videoCallBtn;
  private MicCallTabView voiceCallBtn;
  private MicCallTabView hangUpBtn;
  private Group openCallGroup;
  private Group notOpenCallGroup;
  private VideoCallViewModel callViewModel;
  private TextView callTimerTv;
  private TextView landCallTimerTv;
  private ImageView landCameraSwitch;
  private ImageView landMicSwitch;
  private int isAutoVideoCall;
  // 竖屏
  protected int orientationStatus = 1;// 1为竖屏，2为横屏

  protected int mDisplayWidth;
  protected int mDisplayHeight;

  private Handler timerHandler = new Handler(Looper.getMainLooper());
  private boolean isTimer;


  @BindView
  RelativeLayout recording_rl;

  @BindView
  TextView recording_time_tv;

  @BindView
  LinearLayout quality_btn_ll;
  @BindView
  LinearLayout land_quality_btn_ll;

  @BindView
  TextView current_quality_tv;

  LiveVideoBottomTabView play_back_btn;

  @BindView
  TextView decoder_tv;

  @BindView
  RelativeLayout dac_layout;

  @BindView
  RelativeLayout no_dac_view;

  @BindView
  RelativeLayout relative_up;

  ConstraintLayout relative_down;

  ConstraintLayout bottom_ll;

  @BindView
  ImageButton light_imgBtn;

  @BindView
  LinearLayout mic_layout;

  LiveVideoBottomTabView mic_imgBtn;

  @BindView
  ImageButton direction_up_imgBtn;

  @BindView
  View disable_view;

  @BindView
  ConstraintLayout ptz_layout;

  private View ptz_ability_layout;

  @BindView
  View loading_video_layout;

  @BindView
  LinearLayout connect_fail_view;

  @BindView
  TextView open_device_tv;

  @BindView
  TextView awaken_device_tv;

  private AwakeAbilityEnum awakeAbility;

  @BindView
  LinearLayout device_close_rl;

  @BindView
  SwitchCompat device_switch;

  @BindView
  View bottom_view;

  @BindView
  public ZJMediaRenderView hmMediaRenderView;

  @BindView
  LinearLayout record_capture_prompt_layout;

  @BindView
  TextView record_capture_prompt_label;

  @BindView
  LinearLayout record_capture_prompt_share;

  @BindView
  LinearLayout record_capture_prompt_look;

  private ViewGroup recordCapturePromptLayoutParent;

  @BindView
  ImageView message_type_iv;

  LiveVideoBottomTabView ptz_imgBtn;

  @BindView
  ImageButton record_imgBtn;

  @BindView
  RelativeLayout title_rl;

  @BindView
  TextView message_info_tv;

  @BindView
  TextView message_type_tv;

  LiveVideoBottomTabView dunction_imgBtn;

  @BindView
  ImageButton direction_down_imgBtn;

  LiveVideoBottomTabView dac_imgBtn;

  @BindView
  ImageButton infrared_imgBtn;

  @BindView
  RelativeLayout video_bg_rl;

  @BindView
  LinearLayout infrared_setting;

  @BindView
  View light_setting;

  @BindView
  LinearLayout back_ll;

  @BindView
  TextView camera_name;
  @BindView
  ImageButton fullScreen_imgBtn;

  @BindView
  ImageButton capture_imgBtn;

  @BindView
  CheckBox change_inner_record_mode;

  private CheckBox change_inner_video_mode;

  @BindView
  ImageButton sound_imgBtn;

  private ProgressBar sound_progress;

  public ChangeVideoZoomView change_video_zoom;

  @BindView
  RelativeLayout land_screen_rl;

  private TextView network_type;
  private TextView vertical_network_type;
  private TextView network_type_dog;
  private LinearLayout traffic_and_signals;

  private LinearLayout vertical_traffic_and_signals;
  private LinearLayout traffic_and_signals_dog;
  private ImageView wifi_signal_iv;
  private ImageView wifi_signal_dog_iv;

  private ImageView net_icon;
  private ImageView net_icon_dog;

  private ImageView vertical_wifi_signal_iv;

  private BatteryView batteryView3;
  private BatteryView vertical_batteryView3;
  private TextView vertical_land_network_speed;

  private TextView land_network_speed;
  private TextView land_network_speed_dog;
  private ImageView landSoundIcon;
  private ImageView landSoundIconDog;

  private ImageView vertical_net_icon;
  private TextView vertical_land_network_speed_dog;

  private int channelId;
  @BindView
  ProgressBar loading_progressbar;

  @BindView
  ImageView last_image_iv;

  @BindView
  View control_content_layout;

  private View middle_control_layout;

  @BindView
  ImageView control_up_pressed_iv;

  @BindView
  ImageView control_down_pressed_iv;

  @BindView
  ImageView control_left_pressed_iv;

  @BindView
  ImageView control_right_pressed_iv;

  private View navigation_3d_view;

  private CheckBox navigation_3d;

  private CheckBox move_position_3D;

  @BindView
  RockerView rocker_view;

  @BindView
  ImageView landscape_record_video;

  @BindView
  ImageView landscape_mic_image;

  private View land_big_zoom;

  private View land_small_zoom;

  private CheckBox landZoomIcon;

  private TextView live_direction_recovery_view;

  @BindView
  ImageView land_record_capture_prompt_close;

  @BindView
  TextView land_record_capture_prompt_label;
  TextView land_record_capture_prompt_share;
  TextView land_record_capture_prompt_look;
  ConstraintLayout land_record_capture_prompt_layout;
  // 启动播放时间
  protected long startStreamTime;
  protected long enterTime;
  protected long downTime;

  // 加载时长
  protected long loadingDuration;

  protected String sharePath;

  private Disposable resampleMp4FileDisposable;
  // 点位
  private View added_preset_icon;
  private View position_3d_prompt_layout;
  private View position_3d_prompt_black_layout;

  private View preset_bit_favorites;

  private AppCompatTextView electronic_zoom_icon;

  @BindView
  View ir_close_10;
  @BindView
  ImageView ir_close_10_iv;

  @BindView
  View ir_auto;

  @BindView
  ImageView ir_auto_iv;

  @BindView
  View light_auto;
  @BindView
  ImageView light_auto_iv;

  @BindView
  View light_open_10;

  @BindView
  ImageView light_open_10_iv;

  @BindView
  View light_open_6;

  @BindView
  ImageView light_open_6_iv;

  @BindView
  View light_open_3;

  @BindView
  ImageView light_open_3_iv;

  @BindView
  View light_open_1;

  @BindView
  ImageView light_open_1_iv;

  @BindView
  View light_ir;
  @BindView
  ImageView light_ir_iv;
  @BindView
  Button ir_cancel_btn;

  protected int lightInterval;
  private LedTimerManager ledTimerManager;
  private OldLedTimerManager oldLedTimerManager;
  private WhiteLightTimePeriodManager mWhiteLightTimePeriodMannage;

  @BindView
  Group fish_zoom_layout;

  @BindView
  ImageView land_left_control_left_pressed_iv;

  @BindView
  ImageView land_left_control_right_pressed_iv;

  @BindView
  ImageView land_left_control_up_pressed_iv;

  @BindView
  ImageView land_left_control_down_pressed_iv;

  @BindView
  TextView land_camera_name;

  @BindView
  TextView land_camera_name_dog;

  @BindView
  ConstraintLayout weak_alarm_view;

  @BindView
  ImageButton weak_close_btn;

  @BindView
  RockerView land_left_rocker;

  @BindView
  RelativeLayout land_left_rocker_rl;

  @BindView
  TextView land_current_quality_tv;

  private View land_zoom_layout;

  @BindView
  LiveVideoDogControlView lvDogControl;

  @BindView
  View liveLandControlLayout;

  private View live_video_setting_iv;
  private View double_screen_live_video_setting_iv;
  private View setting_rl;

  private WelnoToTimeSelectDialog welnoToTimeSelectDialog;

  private NightModeDialog infraredModeSelectDialog;

  private PermissionTopRemarkDialog mPermissionTopRemarkDialog;

  public boolean exit = false;

  private RelativeLayout.LayoutParams video_bg_params;
  private RelativeLayout.LayoutParams title_params;
  private AppCompatImageView load_video_img_icon;

  double currVideoZoomScale;

  @AnimationBinding
  public Animation alpha_in;
  @AnimationBinding
  public Animation alpha_out;
  @AnimationBinding
  public Animation slide_left_in;
  @AnimationBinding
  public Animation slide_left_out;
  @AnimationBinding
  public Animation slide_right_in;
  @AnimationBinding
  public Animation slide_right_out;
  @AnimationBinding
  public Animation slide_up_alpha_in;
  @AnimationBinding
  public Animation slide_up_alpha_out;
  @AnimationBinding
  public Animation slide_up_in;
  @AnimationBinding
  public Animation slide_up_out;

  private ImageView vertical_batteryCharingIv;

  private BatteryView batteryView3Dog;
  private ImageView batteryCharingIv;
  private ImageView batteryCharingDogIv;

  private ConstraintLayout vertical_device_status;

  private View land_device_dog_status;
  private View land_device_status;

  private AppCompatTextView duplexing_device_intercomb_prompt;
  private CameraView cameraView;
  private SubViewMoveLayout cameraRoot;

  @BindView
  ImageView mic_image;

  public boolean onStop;

  public boolean isShared;

  boolean recordResult;

  public boolean fishEyeCamera;


  private IRModeEnum irMode = IRModeEnum.AUTO;

  private boolean isHD;
  private boolean isDuplex = false;
  private boolean isStream16to18;
  public boolean oneStream;
  public boolean apMode;
  private ViewGroup rootLayout;
  public boolean showLandPtz;
  private VideoFunctionFragment videoFunctionFragment;
  public boolean isLandZoomShowing;


  /**
   * 实时视频界面Handler
   */
  public static class LiveVideoHandler extends Handler {
    public LiveVideoActivity activity;

    public LiveVideoHandler(LiveVideoActivity activity) {
      // The WeakReference is dereferenced at once and only the strong reference is kept, so this
      // handler holds the activity strongly for as long as it lives.
      WeakReference<LiveVideoActivity> wf = new WeakReference<LiveVideoActivity>(activity);
      this.activity = wf.get();
    }

    @Override
    public void handleMessage(Message msg) {
      // 抓拍提示
      if (msg.what == 200) {
        activity.showCapturePrompt();
        // The immersion fragment is optional here, so it is checked before its prompt is shown.
        if (activity.immersionModeFragment != null) {
          activity.immersionModeFragment.showCapturePrompt();
        }
        // 抓拍失败
      } else if (msg.what == 400) {
        activity.showToast(com.torrelia.care.viewer.R.string.warnning_save_photo_failed);
      } else if (msg.what == 303) {
        // For 303, msg.obj must be a Boolean; a null obj throws on unboxing and any other type
        // throws on the cast.
        activity.irAuto = (Boolean) msg.obj;
      }
    }
  }

  /**
   * 监听设备配置更新，同步红外模式
   */
  public static class IrModeUpdateListener implements IDeviceCfgUpdateListener {

    public final LiveVideoActivity activity;
    public final String deviceId;

    public IrModeUpdateListener(LiveVideoActivity activity, String deviceId) {
      // Only the strong reference from get() is stored, so this listener keeps the activity
      // reachable until it is released.
      WeakReference<LiveVideoActivity> wf = new WeakReference<LiveVideoActivity>(activity);
      this.activity = wf.get();
      this.deviceId = deviceId;

    }

    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum deviceCfgItemEnum) {
      // This reads the device's current IR mode before the device id is checked, so it runs for
      // every config update, including updates from other devices.
      IRModeEnum currentIRMode = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo().getCurIRWorkMode();
      IRModeEnum oldModel = activity.irMode;

      // Updates for any other device, or any update when this listener was built with an empty id,
      // are ignored here.
      if (TextUtils.isEmpty(this.deviceId) || !this.deviceId.equals(deviceId)) {
        return;
      }

      // Only CAMERA config updates can change the IR mode; other items leave irMode as it is.
      if (deviceCfgItemEnum == DeviceCfgItemEnum.CAMERA) {
        if (currentIRMode != activity.irMode) {
          // 红外模式切换，仅更新 irMode
          new StringBuilder().append("irMode:").append(oldModel);

          // The mode is read from the SDK a second time rather than reusing currentIRMode, so a
          // change between the two reads is still picked up.
          activity.irMode = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo().getCurIRWorkMode();
        }
      }
    }
  }

  private IrModeUpdateListener liveVideoIDeviceCfgUpdateListener;

  /*
   * 录制时间
   */
  private RecordTimeRunnable mTimeRunnable;
  LiveVideoHandler mHandler;
  /**
   * Default PTZ speed sent with pan and tilt commands.
   */
  int ctrlPtzSpeed = 10;// 云台速度

  /**
   * Playback starts in single-screen mode.
   */
  int currentMode = VideoPlayModeSelector.getSingleScreenMode();
  private boolean isClickPreset;
  private boolean talkAutoPlayAudio;
  private boolean isDoubleScreenPlay;

  boolean gotoSetting = false;
  /**
   * Both zoom scales start at 1.0, which means no magnification.
   */
  private float mCurrentZoomScale = 1.0f;
  float mStepZoomScale = 1.0f;
  private boolean isZoomScaling = false;
  private boolean isLandSupportZoom = false;
  private boolean canChangePlayMode = false;
  private boolean isAiDog = false;
  private boolean isAiDogControl = false;
  private boolean isSupportRvsVideo;
  private RvsVideoManager rvsVideoManager;
  private boolean zoomDevice;
  /**
   * These two are static, so every instance of this activity shares them.
   */
  private static boolean isPlayVideo;
  private static int time = 5;
  private boolean isVideoPlay = false;
  private boolean isGotoTimerLine = false;
  public boolean playAudio;
  public boolean tempPlayAudio;
  /**
   * 抓拍后返回提示类型
   */
  protected int promptType;
  private IZJViewerIoT izjViewerIoT;
  private IZJViewerDevice viewerDevice;
  private PackageViewModel packageViewModel;
  private BuyCloudDialogManager mBuyCloudDialogManager;
  private MarketingInfoBean dialogBean;
  private PayInfoBean mPayInfo;
  private String adCode;
  private int count = 0;
  private boolean isMarketingFinish = false;
  private RecyclerView liveAdRv;

  private VideoPlayModeSelector videoPlayModeSelector;
  private DialogManager formDeviceCallDialog;
  private DialogManager mLoadingDialog;

  private boolean isLowPower = false;
  /**
   * One Timer is created per activity; its thread keeps running until the timer is cancelled.
   */
  private Timer timer = new Timer();


  private boolean isHmMediaRenderViewClick = false;

  boolean isMeasured = false;

  boolean recording = false;

  @BindView
  RelativeLayout double_screen_title_rl;
  @BindView
  LinearLayout double_screen_back_ll;
  @BindView
  TextView double_screen_camera_name;
  ConstraintLayout double_call_layout;

  private IoTDeviceAdapter recyclerAdapter;
  private View mHuman_region_title_rl;

  @BindView
  RecyclerView recycler_view;

  private String subDeviceID;
  private boolean isOldDevice;
  private boolean isNvrSubDevice;
  public boolean supportWhiteLamp;
  public boolean supportRd;
  public boolean supportAttachPTZ;
  public boolean supportBuzzer;
  public boolean supportIRLed;
  public boolean supportMIC;
  public boolean supportPtz;
  private MicCallTabView cameraSwitchBtn;
  private MicCallTabView micSwitchBtn;
  private WelnoToTimeView mNew_light_setting;
  private PresetFragment presetFragment;

  private Disposable getZoomValTimerDisposable;

  private ImageView livePackUpIv;
  private ImageView liveAdPopupCloseIv;
  private ConstraintLayout liveAdPopupCL;
  @BindView
  LinearLayout record_capture_prompt_close;
  private VideoAdAdapter liveAdAdapter;
    private ConstraintLayout mDeviceTrafficTips;

  private View video_ic_buzzer_layout;
  private AppCompatImageView video_ic_buzzer_iv;
  private AppCompatTextView video_ic_buzzer_tv;


  /**
   * 录制时间记录Runnable
   */
  public static class RecordTimeRunnable implements Runnable {
    public LiveVideoActivity activity;

    public RecordTimeRunnable(LiveVideoActivity activity) {
      // The weak reference is read once into a strong field, so a posted runnable keeps the
      // activity alive until it stops reposting.
      WeakReference<LiveVideoActivity> wf = new WeakReference<>(activity);
      this.activity = wf.get();
    }

    @Override
    public void run() {
      // currentSecond counts milliseconds; each tick adds 1000, so after three ticks it holds
      // 3000, which is formatted as three seconds.
      activity.currentSecond += 1000;
      String time = DateUtil2.formatDuration(activity.currentSecond);
      activity.recording_time_tv.setText(time);
      // Rescheduling stops once isPause is set; the text already set for this tick stays on
      // screen.
      if (!activity.isPause) {
        activity.mHandler.postDelayed(this, 1000);
      }
      // Unlike in the capture handler, immersionModeFragment is not null-checked here, so it must
      // exist while recording is timed.
      activity.immersionModeFragment.setRecordingTime(time);
    }
  }

  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // This hides the controls only when they are visible and the screen is landscape
      // (orientationStatus 2).
      if (relative_up.getVisibility() == View.VISIBLE && orientationStatus == 2) {
        // Any landscape call popup is dismissed first so it does not stay on screen after the
        // controls hide.
        if (landCallPop != null && landCallPop.isShowing()) {
          landCallPop.dismiss();
        }
        // While the landscape zoom panel is showing, the controls stay up; otherwise the AI-dog
        // layout or the common layout animates out.
        if (!isLandZoomShowing) {
          if (isAiDogControl) {
            aiDogAnimationUi();
          }else {
            commAnimationUi();
          }
        }
      }
    }
  };

  private PopupWindow landCallPop;
  private View land_video_ic_buzzer_layout;
  private AppCompatTextView land_video_ic_buzzer_countdown;
  public boolean isDuplexTalk = false;

  /**
   * VR 虚拟摇杆云台控制定时任务
   */
  public static class LiveVideoVrPtzTask extends TimerTask {
    public LiveVideoActivity activity;
    public VRVirtualJoysticDirection direction;

    public LiveVideoVrPtzTask(VRVirtualJoysticDirection direction, LiveVideoActivity activity) {
      this.direction = direction;
      WeakReference<LiveVideoActivity> wf = new WeakReference<>(activity);
      // The task stores the activity strongly, so a scheduled task keeps it reachable until the
      // task is cancelled or the timer ends.
      this.activity = wf.get();
    }

    @Override
    public void run() {
      // Each run sends one virtual-joystick step, so repeated scheduling gives continuous movement
      // in one direction until the task is cancelled.
      activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
    }
  }

  private LiveVideoVrPtzTask vrPtzTimerTask;

}
