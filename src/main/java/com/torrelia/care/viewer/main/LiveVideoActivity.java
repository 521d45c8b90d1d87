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
import app.track.PageTrack;
import app.util3.DateUtil2;
import video.ad.adapter.VideoAdAdapter;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import payment.dialog.BuyCloudDialogManager;

import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.res.AnimationRes;
import app.callstate.CallState;
import app.callstate.DeviceEvent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.AdAnalysisManager;
import com.hm.base.BaseApplication;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import app.common.DevConfig;
import app.common.ToastUtil;
import callback.ModelCallback;
import app.model.defaults.SdkLogger;
import vc.PayDialogCallback;
import payment.callback.SuborderCallback;
import app.util3.ClickThrottle2;
import app.util3.DecimalFormatUtil;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.dialogmarketing.MarketingDialogKt;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import app.common.UrlRouter;
import app.device3.DensityUtils;
import app.util3.DateUtils3;
import app.util3.PrefsHelper;
import app.util3.SizeFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.Collections;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.util3.ScreenUtils;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.evlevio.smarthome.viewer.ui.cameraview.utils.CameraUtils;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.utils.VideoResampleUtils;
import com.torrelia.framwork.manager.AdvertisingManager;
import callback.DialogCallback;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;
import com.torrelia.care.ext.TouchAreaExpander;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.torrelia.care.viewer.utils.EmptyAnimatorListener;
import androidx.core.content.ContextCompat;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.hm.base.utils.KdToast;
import com.torrelia.care.viewer.pay.DeviceState;
import com.torrelia.care.viewer.pay.PayEvent;
import com.torrelia.care.viewer.utils.WebJumpUtils;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.manager.LiveImageManager;
import app.util3.ImageUtils;
import app.util3.StringUtils;
import ui.banner.BannerLog;
import executors.AppExecutors;
import com.torrelia.framwork.callback.ItemClickListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import android.widget.CompoundButton;
import app.callstate.FlagEvent;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import androidx.activity.result.ActivityResult;
import com.bumptech.glide.Glide;
import com.torrelia.framwork.manager.MarketingManager;
import callback.ActionCallback;
import app.util3.MediaShareUtils;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.FrameLayout;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import app.device.policy.WelnotoViewModel;
import app.util3.ActivityLifecycleHelper;
import android.os.Bundle;
import android.view.WindowManager;
import androidx.fragment.app.FragmentTransaction;
import com.evlevio.smarthome.viewer.constant.VRMode;
import callback.AiDogControlListener;
import callback.DeviceOpenStateListener;
import callback.ResultCallback;
import app.device.policy.TimerPolicyController;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintSet;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import app.url.UrlHelper;
import app.util.ExecutorHolder;
import app.pay.callback.PayOrderCallback;
import android.Manifest;
import android.view.ViewParent;
import androidx.databinding.DataBindingUtil;
import app.binding.LiveVideoMainBinding;
import callback.DialogActionCallback;
import app.common.StorageUtil;
import org.androidannotations.annotations.Background;
import app.callback2.PermissionCallbackAdapter;
import app.callback2.PermissionRequester;
import app.viewmodel.StatusModel;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.hm.base.AppManager;
import java.io.File;
import java.io.FileOutputStream;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.AIBoxDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceSettingActivity;
import org.greenrobot.eventbus.ThreadMode;
import app.track.Payload;
import org.greenrobot.eventbus.Subscribe;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import org.greenrobot.eventbus.EventBus;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.login.UserAgreenmentActivity;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import ad.AdManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import com.torrelia.framwork.base.BasicActivity;
import app.config2.AssetJsonLoader;
import app.util3.NavigationBarUtils;
import androidx.annotation.NonNull;
import callback.MultiLightTimeSettingCallback;
import com.torrelia.framwork.manager.EventTracker;
import app.common.AnimatorHelper;
import java.util.Iterator;
import android.graphics.Canvas;
import binding.PageAnnotation;

/**
 * 实时视频（视频播放、视频截图、视频录制、对讲）
 */
@PageTrack
@EActivity
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

  private String TAG = "LiveVideoActivity";
    //***********************************变量区*************************************************
    // 设备deviceId
    protected String mDeviceId;
  protected String pairDeviceId;
  protected String deviceName;
    //组id
    protected String groupId;
    /**
     * 设备是否有多摄像头
     */
    private boolean hasMultipleCamera;

  protected String weakDeviceId;

  private DeviceTypeEnum deviceType;
    /**
     * 标志当前设备是否打开
     */
    public boolean deviceOpenFlag;
  protected DeviceBean deviceInfo;
    /******************************沉浸式双向语音******************************/

    private PageFunctionModel pageFunctionModel;
    // recycler_view中DAC
    private List<HubIoTBean> dacInfoList = new ArrayList<>();

  private LensManager mLensManager;
  private List<LensBean> mLensList;
    /**
     * 设备对应的CameraBean
     */
    private CameraBean mCameraBean;
  TextView mLiveVideoLenText;
    ImmersionModeFragment immersionModeFragment;//沉浸模式

  public boolean showImage = true;


  public boolean irAuto = true;
    //对讲
    private boolean isTalking = false;

  private MicCallTabView videoCallBtn;
  private MicCallTabView voiceCallBtn;
  private MicCallTabView hangUpBtn;
  private Group openCallGroup;
  private Group notOpenCallGroup;
  private VideoCallViewModel callViewModel;
  private TextView callTimerTv;
    private TextView landCallTimerTv; // 横屏模式下的通话计时
  private ImageView landCameraSwitch;
  private ImageView landMicSwitch;
    // 大于0时自动开启通话 2:语音 其他:视频
    private int isAutoVideoCall;
  // 竖屏
  protected int orientationStatus = 1;// 1为竖屏，2为横屏
    /**
     * 当前屏幕宽度
     */
    protected int mDisplayWidth;
  protected int mDisplayHeight;

  private Handler timerHandler = new Handler(Looper.getMainLooper());

	//全彩模式
    private boolean isTimer;


  @ViewById
  RelativeLayout recording_rl;

  @ViewById
  TextView recording_time_tv;

  @ViewById
  LinearLayout quality_btn_ll;
  @ViewById
  LinearLayout land_quality_btn_ll;

  @ViewById
  TextView current_quality_tv;

  LiveVideoBottomTabView play_back_btn;

  @ViewById
  TextView decoder_tv;

  @ViewById
  RelativeLayout dac_layout;
    // 没有连接DAC的View
    @ViewById
    RelativeLayout no_dac_view;

  @ViewById
  RelativeLayout relative_up;

  ConstraintLayout relative_down;

  ConstraintLayout bottom_ll;
    /**
     * 闪烁灯UI
     */
    @ViewById
    ImageButton light_imgBtn;

  @ViewById
  LinearLayout mic_layout;

  LiveVideoBottomTabView mic_imgBtn;


    /**
     * 遥控功能的虚拟按钮控制
     */

    @ViewById
    ImageButton direction_up_imgBtn;

    //window UI
    @ViewById
    View disable_view;

  @ViewById
  ConstraintLayout ptz_layout;

  private View ptz_ability_layout;

  @ViewById
  View loading_video_layout;

    /**
     * 视频连接失败的的显示View
     */
    @ViewById
    LinearLayout connect_fail_view;

  @ViewById
  TextView open_device_tv;

  @ViewById
  TextView awaken_device_tv;

  private AwakeAbilityEnum awakeAbility;

    /**设备端关闭提示**/
    @ViewById
    LinearLayout device_close_rl;

    /**
     * 按摩，语音，布防信息
     */
    @ViewById
    SwitchCompat device_switch;

  @ViewById
  View bottom_view;

  @ViewById
  public ZJMediaRenderView hmMediaRenderView;

  @ViewById
  LinearLayout record_capture_prompt_layout;

  @ViewById
  TextView record_capture_prompt_label;

  @ViewById
  LinearLayout record_capture_prompt_share;

  @ViewById
  LinearLayout record_capture_prompt_look;

  private ViewGroup recordCapturePromptLayoutParent;

  @ViewById
  ImageView message_type_iv;

  LiveVideoBottomTabView ptz_imgBtn;

    // 录制视频
    @ViewById
    ImageButton record_imgBtn;

  @ViewById
  RelativeLayout title_rl;

  @ViewById
  TextView message_info_tv;

  @ViewById
  TextView message_type_tv;

  LiveVideoBottomTabView dunction_imgBtn;

  @ViewById
  ImageButton direction_down_imgBtn;

  LiveVideoBottomTabView dac_imgBtn;

  @ViewById
  ImageButton infrared_imgBtn;

  @ViewById
  RelativeLayout video_bg_rl;

  @ViewById
  LinearLayout infrared_setting;

  @ViewById
  View light_setting;

  @ViewById
  LinearLayout back_ll;

  @ViewById
  TextView camera_name;
  @ViewById
  ImageButton fullScreen_imgBtn;

  @ViewById
  ImageButton capture_imgBtn;

  @ViewById
  CheckBox change_inner_record_mode;

  private CheckBox change_inner_video_mode;

  @ViewById
  ImageButton sound_imgBtn;
    /**
     * 对讲的Progressbar
     */
    private ProgressBar sound_progress;

  public ChangeVideoZoomView change_video_zoom;

    /**
     * dac 屏幕布局
     */
    @ViewById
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
    // 通道id
    private int channelId;
  @ViewById
  ProgressBar loading_progressbar;

  @ViewById
  ImageView last_image_iv;

  @ViewById
  View control_content_layout;

  private View middle_control_layout;

    /**
     * 触屏的上下左右 按键
     */
    @ViewById
    ImageView control_up_pressed_iv;

  @ViewById
  ImageView control_down_pressed_iv;

  @ViewById
  ImageView control_left_pressed_iv;

  @ViewById
  ImageView control_right_pressed_iv;

  private View navigation_3d_view;

  private CheckBox navigation_3d;

  private CheckBox move_position_3D;

  @ViewById
  RockerView rocker_view;

    /**
     * 横屏录屏
     */
    @ViewById
    ImageView landscape_record_video;

  @ViewById
  ImageView landscape_mic_image;

  private View land_big_zoom;

    /**横屏设置*/
    private View land_small_zoom;

  private CheckBox landZoomIcon;

  private TextView live_direction_recovery_view;

  @ViewById
  ImageView land_record_capture_prompt_close;

  @ViewById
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
    /**
     * 外部分享的图片保存路径
     */
    protected String sharePath;

  private Disposable resampleMp4FileDisposable;
  // 点位
  private View added_preset_icon;
  private View position_3d_prompt_layout;
  private View position_3d_prompt_black_layout;

  private View preset_bit_favorites;
    private AppCompatTextView electronic_zoom_icon; // 电子变焦图表

  @ViewById
  View ir_close_10;


    /**
     * 遥控灯
     */
    @ViewById
    ImageView ir_close_10_iv;

  @ViewById
  View ir_auto;

  @ViewById
  ImageView ir_auto_iv;

  @ViewById
  View light_auto;
  @ViewById
  ImageView light_auto_iv;

  @ViewById
  View light_open_10;

  @ViewById
  ImageView light_open_10_iv;

  @ViewById
  View light_open_6;

  @ViewById
  ImageView light_open_6_iv;

  @ViewById
  View light_open_3;

  @ViewById
  ImageView light_open_3_iv;

  @ViewById
  View light_open_1;

  @ViewById
  ImageView light_open_1_iv;

  @ViewById
  View light_ir;
  @ViewById
  ImageView light_ir_iv;
  @ViewById
  Button ir_cancel_btn;

  protected int lightInterval;
  private LedTimerManager ledTimerManager;
    private TimerPolicyController oldLedTimerManager;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;

    /**
     * 遥控按钮弹窗
     */

    @ViewById
    Group fish_zoom_layout;

  @ViewById
  ImageView land_left_control_left_pressed_iv;

  @ViewById
  ImageView land_left_control_right_pressed_iv;


    /**
     * 横屏触屏的上下左右 按键
     */
    @ViewById
    ImageView land_left_control_up_pressed_iv;

  @ViewById
  ImageView land_left_control_down_pressed_iv;

  @ViewById
  TextView land_camera_name;

  @ViewById
  TextView land_camera_name_dog;

  @ViewById
  ConstraintLayout weak_alarm_view;

  @ViewById
  ImageButton weak_close_btn;

  @ViewById
  RockerView land_left_rocker;

  @ViewById
  RelativeLayout land_left_rocker_rl;

  @ViewById
  TextView land_current_quality_tv;
    /**
     * 横屏Zoom
     */
    private View land_zoom_layout;
    //狗遥控器界面
    @ViewById
    LiveVideoDogControlView lvDogControl;

    /**
     * 竖屏改为横屏使用
     */
    @ViewById
    View liveLandControlLayout;

  private View live_video_setting_iv;
  private View double_screen_live_video_setting_iv;
  private View setting_rl;
    // 灯光时间设置弹框
    private WelnoToTimeSelectDialog welnoToTimeSelectDialog;

  private NightModeDialog infraredModeSelectDialog;

  private PermissionTopRemarkDialog mPermissionTopRemarkDialog;

  public boolean exit = false;

  private RelativeLayout.LayoutParams video_bg_params;
  private RelativeLayout.LayoutParams title_params;
  private AppCompatImageView load_video_img_icon;
    /**
     * 记录当前打开视频窗口的百分比
     */
    double currVideoZoomScale;

    /**动画开始*/
    @AnimationRes
    public Animation alpha_in;
  @AnimationRes
  public Animation alpha_out;
  @AnimationRes
  public Animation slide_left_in;
  @AnimationRes
  public Animation slide_left_out;
  @AnimationRes
  public Animation slide_right_in;
  @AnimationRes
  public Animation slide_right_out;
  @AnimationRes
  public Animation slide_up_alpha_in;
  @AnimationRes
  public Animation slide_up_alpha_out;
  @AnimationRes
  public Animation slide_up_in;
  @AnimationRes
  public Animation slide_up_out;

  private ImageView vertical_batteryCharingIv;

  private BatteryView batteryView3Dog;
  private ImageView batteryCharingIv;
  private ImageView batteryCharingDogIv;

  private ConstraintLayout vertical_device_status;
    //横屏狗的状态
    private View land_device_dog_status;
  private View land_device_status;

  private AppCompatTextView duplexing_device_intercomb_prompt;
  private CameraView cameraView;


    /**
     * 声麦状态变化时显隐的 CameraView 容器
     */
    private SubViewMoveLayout cameraRoot;

  @ViewById
  ImageView mic_image;

  public boolean onStop;
    /**
     * 是否分享
     */
    public boolean isShared;

  boolean recordResult;
    public boolean fishEyeCamera;//鱼眼摄像机


  private IRModeEnum irMode = IRModeEnum.AUTO;

    private boolean isHD;// 是否是高清
    private boolean isDuplex = false;//是否支持双向通话
  private boolean isStream16to18;
  public boolean oneStream;


    //is apMode
    public boolean apMode;
  private ViewGroup rootLayout;

    public boolean showLandPtz; //是否显示横屏方向控制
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
    /**
     * UI处理Handler
     */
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

    private boolean isDoubleScreenPlay;//是否双摄洞察

  boolean gotoSetting = false;
  /**
   * Both zoom scales start at 1.0, which means no magnification.
   */
  private float mCurrentZoomScale = 1.0f;
  float mStepZoomScale = 1.0f;
  private boolean isZoomScaling = false;
    private boolean isLandSupportZoom = false;// 横屏是否支持缩放
    private boolean canChangePlayMode = false;//是否能横/竖屏时切换画面
    /**
     * 是否为狗设备
     */
    private boolean isAiDog = false;
    private boolean isAiDogControl = false;//ai摄像机进入窄屏模式隐藏下部视角
  private boolean isSupportRvsVideo;

    private RvsVideoManager rvsVideoManager;//连接Rvs相关
  private boolean zoomDevice;
  /**
   * These two are static, so every instance of this activity shares them.
   */
  private static boolean isPlayVideo;
  private static int time = 5;
  private boolean isVideoPlay = false;
  private boolean isGotoTimerLine = false;

    /**
     * true: 声音开 false:声音关
     */
    public boolean playAudio;
  public boolean tempPlayAudio;
  /**
   * 抓拍后返回提示类型
   */
  protected int promptType;
  private IZJViewerIoT izjViewerIoT;
  private IZJViewerDevice viewerDevice;
  private PackageViewModel packageViewModel;

    // 收取云服务引导
    private BuyCloudDialogManager mBuyCloudDialogManager;
  private MarketingInfoBean dialogBean;
  private PayInfoBean mPayInfo;
  private String adCode;
  private int count = 0;
  private boolean isMarketingFinish = false;
  private RecyclerView liveAdRv;

  private VideoPlayModeSelector videoPlayModeSelector;
  private DialogManager formDeviceCallDialog;
  private EventBean pendingCallEvent;
  private DialogManager mLoadingDialog;
    /**
     * 是否是低功耗设备
     */
    private boolean isLowPower = false;
  /**
   * One Timer is created per activity; its thread keeps running until the timer is cancelled.
   */
  private Timer timer = new Timer();


  private boolean isHmMediaRenderViewClick = false;

  boolean isMeasured = false;

  boolean recording = false;

  @ViewById
  RelativeLayout double_screen_title_rl;
  @ViewById
  LinearLayout double_screen_back_ll;
  @ViewById
  TextView double_screen_camera_name;
    // 双向语音
    ConstraintLayout double_call_layout;

  private IoTDeviceAdapter recyclerAdapter;
  private View mHuman_region_title_rl;

  @ViewById
  RecyclerView recycler_view;

  private String subDeviceID;
  private boolean isOldDevice;
  private boolean isNvrSubDevice;
    /**
     * 是否支持闪烁灯
     */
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
    private PresetFragment presetFragment;//预置位

  private Disposable getZoomValTimerDisposable;

  private ImageView livePackUpIv;
  private ImageView liveAdPopupCloseIv;
  private ConstraintLayout liveAdPopupCL;
  @ViewById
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

    private VrPtzTimerTask vrPtzTimerTask;

    public static class VrPtzTimerTask extends TimerTask {
        public VRVirtualJoysticDirection direction;
        public LiveVideoActivity activity;

        public VrPtzTimerTask(VRVirtualJoysticDirection direction, LiveVideoActivity activity) {
            this.direction = direction;
            // The weak reference is dereferenced straight away and the result is stored as a
            // strong field, so the task holds the activity strongly for as long as the timer keeps
            // it.
            WeakReference<LiveVideoActivity> mWeakRef = new WeakReference<LiveVideoActivity>(
                    activity);
            activity = mWeakRef.get();
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread, and calls into the render view from
            // there.
            activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }
    }

    /**
     * Starts continuous virtual joystick movement in one direction. VirtualJoysticControlStop must
     * be called to end it, or the timer keeps repeating the command.
     */
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection direction) {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }

        vrPtzTimerTask = new VrPtzTimerTask(direction, this);
        // Runs the task immediately and then every 33 ms until it is cancelled, which is roughly
        // 30 joystick steps per second. Any previous task is cancelled first, so only one
        // direction is ever driven at a time; all tasks share the single timer thread.
        timer.schedule(vrPtzTimerTask, 0, 33);
    }

    /**
     * Only cancels the current task. The Timer itself stays alive, so later starts can reuse it.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    private final Runnable dismissWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes the pending runnable first so it cannot fire after the loading overlay has
            // been dismissed.
            mHandler.removeCallbacks(runnable);
            if (loading_progressbar.isShown()) {
                loading_progressbar.setVisibility(View.GONE);
            }
            if (loading_video_layout != null) {
                loading_video_layout.setVisibility(View.GONE);
            }
            // From here on, aiDogLandUi shows the AiDog control group, because the first frame has
            // been shown.
            isHmMediaRenderViewClick = true;
            awaken_device_tv.setVisibility(View.GONE);
            last_image_iv.setVisibility(View.GONE);
            disable_view.setVisibility(View.GONE);
            // 竖屏状态进行动画的显示
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                disable_view.startAnimation(AnimationUtils.loadAnimation(LiveVideoActivity.this, R.anim.alpha_out));
            }
            // AiDog点击view显示
            if (isAiDog && isAiDogControl) {
                lvDogControl.setGroupVisible(View.VISIBLE);
                // When the device is not open, a null argument is passed rather than a visibility
                // constant.
                lvDogControl.titleIconVisible(deviceOpenFlag ? null : View.GONE);
            }
        }
    };

    private boolean isPause = false;
    private long currentSecond = 0L;

    private void addPresetPosition(Bitmap bitmap) {
        PresetModel data = new PresetModel();
        data.setFocalLength(String.valueOf(0.0F));
        data.setDeviceID(mDeviceId);
        if (presetFragment != null) {
            presetFragment.addPresetDialog(this, String.valueOf(0.0F), bitmap, new ModelCallback<PresetModel>() {
                @Override
                public void onSuccess(PresetModel ret) {
                    presetFragment.addPresetModel(ret);
                }

                @Override
                public void onError(int errorCode) {
                    showFaildToast(R.string.save_faild);
                }
            }, apMode);
        }
    }

    private void clickPtzBtn() {
        ptz_layout.setVisibility(View.VISIBLE);
        checkShowZoomIcon();
        boolean isShare = DeviceManager.getInstance().isShareDevice(mDeviceId);
        // Preset controls appear only when the preset page is enabled and the device supports
        // presets. Shared devices also hide the direction recovery view.
        if (DevConfig.obtain(this).isPresetPage()) {
            if (DeviceAbilityTools.INSTANCE.isSupportPreset(this, mDeviceId)) {
                added_preset_icon.setVisibility(View.VISIBLE);
                if (!isShare)
                    live_direction_recovery_view.setVisibility(View.VISIBLE);
                else
                    live_direction_recovery_view.setVisibility(View.GONE);
            } else
                added_preset_icon.setVisibility(View.GONE);
        } else
            added_preset_icon.setVisibility(View.GONE);
        // Opening the PTZ tab hides the other panels and deselects all the other tabs, so only one
        // tab is active at a time.
        setMicTabLayoutVisibility(false);
        dac_layout.setVisibility(View.GONE);
        control_content_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.VISIBLE);
        ptz_imgBtn.setSelectedStatus(true);
        mic_imgBtn.setSelectedStatus(false);
        dac_imgBtn.setSelectedStatus(false);
        dunction_imgBtn.setSelectedStatus(false);
        play_back_btn.setSelectedStatus(false);
        isShowSlidingView(isLandSupportZoom);
    }

    /**
     * 横屏UI--通用
     */
    private void comLandUi() {
        if (land_screen_rl != null) // 横屏控制父views
            land_screen_rl.setVisibility(View.VISIBLE);

        if (relative_up != null)
            relative_up.setVisibility(View.VISIBLE);
        //下面的底部按钮区域,在非横屏缩放时显示,横屏缩放是隐藏
        if (relative_down != null)
            relative_down.setVisibility(isLandZoomShowing ? View.GONE : View.VISIBLE);

        //横屏缩放状态的缩放按钮布局
        if (land_zoom_layout != null)
            land_zoom_layout.setVisibility(isLandZoomShowing ? View.VISIBLE : View.GONE);

        //横屏方向转盘布局
        if (land_left_rocker_rl != null)
            land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);

        if (lvDogControl != null)
            lvDogControl.setVisibility(View.GONE);
    }

    /**
     * 横屏UI
     */
    private void aiDogLandUi() {
        if (lvDogControl != null) {
            lvDogControl.setDid(mDeviceId);
            lvDogControl.setVisibility(View.VISIBLE);
            if (deviceOpenFlag)
                lvDogControl.setGroupVisible(isHmMediaRenderViewClick ? View.VISIBLE : View.GONE);
            else {
                lvDogControl.setGroupVisible(View.VISIBLE);
                lvDogControl.setOnlyReturn();
            }
        }
    }

    private void aiDogAnimationUi() {
        lvDogControl.setGroupVisible(View.GONE);
    }

    private void batteryCharing(BatteryView batteryView) {
        batteryView.setCharging(true);
        if (deviceInfo != null && deviceInfo.isSupportShowPowerAbility()) {
            batteryView.setPower(deviceInfo.getPowerLevel());
        } else {
            // Without power level support, a fixed 80 is shown while charging.
            batteryView.setPower(80);
        }
    }

    private boolean checkShowZoomIcon() {
        // Zoom bits 1, 2 and 4 and rectify support are checked. With none of them, the zoom icon
        // is hidden and landscape zoom is disabled. Otherwise the icon is shown.
        if (!((mCameraBean.getZoomAbility() & 2) == 2)
                && !((mCameraBean.getZoomAbility() & 1) == 1) && !((mCameraBean.getZoomAbility() & 4) == 4) && !mCameraBean.supportRectifyAbility()) {
            if (electronic_zoom_icon != null)
                electronic_zoom_icon.setVisibility(View.GONE);
            isLandSupportZoom = false;
            return false;
        }
        if (electronic_zoom_icon != null)
            electronic_zoom_icon.setVisibility(View.VISIBLE);

        // A device that supports rectification still shows the icon but never sets
        // isLandSupportZoom to true here. The value is left as it was and is not reset.
        if (!mCameraBean.supportRectifyAbility()) {// 不支持畸形校正的
            isLandSupportZoom = true;
        }
        return true;

    }

    private List<Observable<Boolean>> multiObservableList = new ArrayList();

    private Observer<Boolean> videoResampleObserver = new Observer<Boolean>() {

        @Override
        public void onSubscribe(Disposable d) {
            resampleMp4FileDisposable = d;
        }

        @Override
        public void onNext(Boolean saved) {
            // A false value means the resampled video could not be saved. Only a true value goes
            // on to handle the recorded video.
            if (saved) {
                onRecordVideoResult();
            } else {
                showToast(R.string.warnning_save_movie_failed);
            }
        }

        @Override
        public void onComplete() {
            // On completion the progress dialog is dismissed and the pending timer list is
            // cleared. onError does the same after its toast.
            dismissDialog();
            multiObservableList.clear();
        }

        @Override
        public void onError(Throwable e) {
            showToast(R.string.warnning_save_movie_failed);
            dismissDialog();
            multiObservableList.clear();
        }
    };

    private void changeZoomForSpecified(int zoomType, int maxValue) {
        if (zoomType == 1) {//放大
            currVideoZoomScale += 0.1;
        } else {//缩小
            currVideoZoomScale -= 0.1;
        }
        // Clamps the scale to the range [1, maxValue] after a 0.1 step. For example, 1.05 minus
        // 0.1 gives 0.95, which is raised to 1. With maxValue 4, 3.95 plus 0.1 gives 4.05, which
        // is capped at 4.
        if (currVideoZoomScale >= maxValue) {
            currVideoZoomScale = maxValue;
        } else if (currVideoZoomScale <= 1) {
            currVideoZoomScale = 1;
        }
        // Every press sends the clamped absolute scale, together with the zoom direction, to the
        // lens.
        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(),
                mCameraBean.getZoomLensId(), 1, zoomType, currVideoZoomScale);
        // The label shows the formatted scale with an "x" suffix, for example "1.5x".
        String lenText = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
        if (mLiveVideoLenText != null)
            mLiveVideoLenText.setText(lenText.concat("x"));
    }

    Runnable scaleResetRunnable = () -> restoreZoomScale();

    // 是否自动开启video call or voice
    private void checkAutoOpenVideoCall() {
        // Skips this when no auto call was requested (zero or negative) or when a call is already
        // in progress, so an existing call is not disturbed.
        if (isAutoVideoCall <= 0 || CallState.isCalling()) {
            return;
        }

        // Opens the mic tab first so the voice and video call buttons are reachable before they
        // are clicked.
        mic_imgBtn.performClick();

        // The value 2 means a voice call. Any other positive value starts a video call.
        if (isAutoVideoCall == 2) {
            voiceCallBtn.performClick();
        } else {
            videoCallBtn.performClick();
        }
    }

    private void checkCallTimerMargin(boolean isChange) {
        if (landCallTimerTv != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) landCallTimerTv.getLayoutParams();
            // Moves the landscape call timer 10 dp up when isChange is true and 10 dp down
            // otherwise.
            params.topMargin = ZJUtil.dp2px(BaseApplication.getInstance(), 10.0F) * (isChange ? -1 : 1);
            landCallTimerTv.setLayoutParams(params);
        }
    }

    private boolean checkFastClick() {
        // Treats clicks that come within 500 ms of the previous one as too fast, and shows a toast
        // when that happens.
        boolean isFastClick = ClickThrottle2.checkInterval(500);
        if (isFastClick) {
            ToastUtil.showTextToast("请勿快速连续点击!");
        }
        return isFastClick;
    }

    private void checkNeedShowCurrVideoCallDialog(EventBean eventBean) {
        // No incoming call prompt is shown while a call is already active.
        if (CallState.isCalling()) {
            return;
        }
        // The dialog is built once and reused. Its callbacks read the latest event, so the most
        // recent call is what gets answered or hung up.
        pendingCallEvent = eventBean;
        if (formDeviceCallDialog == null) {
            formDeviceCallDialog = DialogManager.getInstance();
            formDeviceCallDialog.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onConfirm() {
                    // The result of the user's choice (1 answered, 0 hung up) is reported before
                    // any local call is started.
                    callViewModel.dispatchAction(new DeviceEvent.EventReceived(1
                            , pendingCallEvent));
                    // The call state is checked again because a call may have begun while the
                    // dialog was open.
                    if (!CallState.isCalling()) {
                        mic_imgBtn.performClick();
                        // Event ID 103700 selects a voice call and a voice title. Every other
                        // event is treated as a video call.
                        if (pendingCallEvent.getEventId() == EventTypeID.TOUCHCALL) {
                            voiceCallBtn.performClick();
                        } else {
                            videoCallBtn.performClick();
                        }
                    }
                    formDeviceCallDialog.dismissDialogs();
                }

                @Override
                public void onCancel() {
                    callViewModel.dispatchAction(new DeviceEvent.EventReceived(0
                            , pendingCallEvent));
                    formDeviceCallDialog.dismissDialogs();
                }
            });
            formDeviceCallDialog.setTitle(getString(eventBean.getEventId() == EventTypeID.TOUCHCALL ? R.string.voice_calls : R.string.video_call_pop_title));
            formDeviceCallDialog.setContentText(getString(R.string.curr_video_call_push_content));
            formDeviceCallDialog.setLeftButtonText(getString(R.string.hang_up));
            formDeviceCallDialog.setRightButtonText(getString(R.string.doorbell_answer));
            formDeviceCallDialog.setLeftButtonTextColor(R.color.theme_color);
            formDeviceCallDialog.setRightButtonTextColor(R.color.theme_color);
            // The dialog cannot be dismissed by tapping outside it, so the user has to choose
            // answer or hang up.
            formDeviceCallDialog.setDialogsCancelable(false);
        } else {
            formDeviceCallDialog.setTitle(getString(eventBean.getEventId() == EventTypeID.TOUCHCALL ? R.string.voice_calls : R.string.video_call_pop_title));
            if (!formDeviceCallDialog.isDialogShowing()) {
                formDeviceCallDialog.showExistingDialogs();
            }
        }
    }

    public View.OnClickListener voiceClickListener = view -> onVoiceCallClick(view);

    public View.OnClickListener videoCallClickListener = view -> onVideoCallClick(view);

    public View.OnClickListener hangUpClickListener = view -> onHangUpClick(view);

    public View.OnClickListener micSwitchClickListener = view -> onToggleSpeakerClick(view);

    public View.OnClickListener cameraSwitchClickListener = view -> onToggleCameraClick(view);

    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener = new ElectronicZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener physicalZoomListener = new OpticalZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener = new DigitalZoomListener(this);

    private boolean isPackageLoading = false;
    private boolean mIsClickPackage = false;
    private boolean mIsShowPackageLoading = false;
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onViewerSettingsResult);
    Runnable hideRunnable = () -> onPromptTimeout();

    private void buyCloudPackage(PayInfoBean payInfoBean) {
        // The click flag is reset before the device ID check, so it is also cleared when no
        // purchase goes ahead.
        mIsClickPackage = false;
        if (TextUtils.isEmpty(mDeviceId)) return;
        AdAnalysisManager.INSTANCE.reportElement(payInfoBean.getPoid(), "P19");
        // Google Play builds create an order number locally and pay through Google. Other builds
        // show the in-app payment dialog instead.
        if (BaseApplication.isGooglePlayVersion()) {
            String dorderNo = mBuyCloudDialogManager.getGoogleProductId(payInfoBean);
            mBuyCloudDialogManager.setCurrentProductId(dorderNo);
            mBuyCloudDialogManager.googlePay(mDeviceId, dorderNo, payInfoBean, new SuborderCallback<SuborderRespData>() {
                @Override
                public void onSuccess(@Nullable SuborderRespData result) {
                    ToastUtil.showResToast(R.string.order_paid_success);
                    // The order detail page is opened using the order number from the result.
                    startOrderDetail(result.getOrderno());
                }

                @Override
                public void onError(int errorCode) {
                    // Error 2205 means the package was already bought. This is handled separately
                    // from other payment failures.
                    if (errorCode == 2205) { //已购买
                        haveAlreadyPurchased();
                    } else {
                        // On Google Play, another payment method is offered only when more than
                        // one exists. Otherwise the failure is reported.
                        if (payInfoBean.getPay() != null && payInfoBean.getPay().size() > 1) {
                            showOtherPayDialog(mDeviceId, payInfoBean, true);
                        } else {
                            onPayFail(errorCode);
                        }
                    }
                }
            });
        } else {
            mBuyCloudDialogManager.showFirstBuyCloudDialog(this, mDeviceId,
                    payInfoBean, new PayDialogCallback() {
                        @Override
                        public void onPaySuccess(@Nullable SuborderRespData result) {
                            SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType111:" + result.getSubscriptionType());
                            ToastUtil.showResToast(R.string.order_paid_success);
                            startOrderDetail(result.getOrderno());
                        }

                        @Override
                        public void onPayError(int errorCode) {
                            SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:110，errorCode：" + errorCode);
                            if (errorCode == 2205) { //已购买
                                haveAlreadyPurchased();
                            } else {
                                // Outside Google Play, any failure other than 2205 offers the
                                // other payment methods.
                                showOtherPayDialog(mDeviceId, payInfoBean, true);
                            }
                        }

                        @Override
                        public void onOtherPay(@Nullable PayInfoBean result) {
                            showOtherPayDialog(mDeviceId, payInfoBean, false);
                        }
                    }, false);
        }

    }

    private void captureImageSaveToLocal() {
        // The captured image is saved on the I/O executor so the UI thread is not blocked.
        Schedulers.io().scheduleDirect(this::saveScreenshotToLocal);
    }


    /**
     * Hides both toolbars and the zoom layout. The rocker slides out only when landscape PTZ is
     * enabled and it is currently visible, but it is always set to GONE afterwards.
     */
    private void commAnimationUi(){
        relative_up.startAnimation(slide_up_out);
        relative_up.setVisibility(View.GONE);

        relative_down.startAnimation(slide_right_out);
        relative_down.setVisibility(View.GONE);

        land_zoom_layout.setVisibility(View.GONE);

        if (showLandPtz) {
            if (land_left_rocker_rl.getVisibility()==View.VISIBLE){
                land_left_rocker_rl.startAnimation(slide_left_out);
            }
        }
        land_left_rocker_rl.setVisibility(View.GONE);

        checkCallTimerMargin(false);
    }

    /**
     * 按 dac 值降序排序
     */
    private void compareDacInfoList(List<HubIoTBean> dacInfoList) {
        // Makes later sorts on this JVM use the legacy merge sort, which does not throw when a
        // comparator breaks its contract. The setting is process-wide and lasts after this method
        // returns.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Jack accessories come first.
        Collections.sort(dacInfoList, LiveVideoActivity::compareDacInfo);
    }

    private void createMarketingDialog(String source, MarketingInfoBean markingInfoBean) {
        // The current count and device id are passed along so the marketing helper can track how
        // often it is shown for this device.
        MarketingDialogKt.createMarketing(this, count, mDeviceId, source, markingInfoBean, new Function1<MarketingInfoBean, Unit>() {
            @Override
            public Unit invoke(final MarketingInfoBean info) {
                // Click action type 1 buys the package attached to the dialog. On the Google Play
                // build, the purchase flow runs first and buyCloudPackage follows in its callback.
                if (info.getImageTitleBean().getAfter_click_action().getType() == 1) {
                    if (BaseApplication.isGooglePlayVersion()) {
                        List<PayInfoBean> moreListData = new ArrayList<>();
                        moreListData.add(info.getPayInfoBean());
                        mBuyCloudDialogManager.fetchPackageList(moreListData, new IResultValueCallback<List<PayInfoBean>>() {
                            @Override
                            public void onResult(List<PayInfoBean> result) {
                                buyCloudPackage(info.getPayInfoBean());
                            }

                        });
                    } else {
                        buyCloudPackage(info.getPayInfoBean());
                    }
                }
                if (info.getImageTitleBean().getAfter_click_action().getType() == 2) {
                    // Action type 2 opens the link, with int_ext 1 loading it in the in-app web
                    // page and any other value handing it to the URL router.
                    if (info.getImageTitleBean().getAfter_click_action().getBody().getInt_ext() == 1) {//1-内嵌；2-外跳
                        //跳转内嵌页面
                        Intent intent = new Intent(LiveVideoActivity.this, OtherWebPageActivity.class);
                        intent.putExtra("web_url", info.getImageTitleBean().getAfter_click_action().getBody().getLink());
                        intent.putExtra("deviceId", mDeviceId);
                        startActivity(intent);
                    } else {
                        //跳转外嵌页面
                        UrlRouter.INSTANCE.openUrl(LiveVideoActivity.this, info.getImageTitleBean().getAfter_click_action().getBody().getLink().toString());
                    }
                }
                // Returns null because Kotlin's Unit return is not used by the caller here.
                return null;
            }
        });
    }

    private void deviceTrafficTips(View view) {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(deviceInfo.getDeviceId(), new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                String endDate = i4GChargePackageBean.getExpireTime();
                float residueDay = DateUtils3.Companion.daysUntil(endDate);
                int remaining = i4GChargePackageBean.getRemain();
                // A negative total stops the countdown and hides the tip, and the traffic and
                // expiry checks are skipped.
                if (i4GChargePackageBean.getTotal() < 0) {
                    time = 0;
                    view.setVisibility(View.GONE);
                } else {
                    // Divides the remaining amount by 1024 with integer division, so the fraction
                    // is dropped. For example, 150000 remaining gives 146, and 102399 gives 99,
                    // which triggers the low-traffic tip.
                    int mobileFormatSize = remaining / 1024;
                    // The tip appears only when traffic is at or below 100 units, or when 5 or
                    // fewer days are left. Otherwise the view keeps whatever visibility it already
                    // had.
                    if (mobileFormatSize <= 100 || residueDay <= 5) {
                        TextView traffic_tips_title = view.findViewById(R.id.traffic_tips_title);
                        TextView content = view.findViewById(R.id.content);
                        View shut_down = view.findViewById(R.id.shut_down);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeviceTrafficTips.getLayoutParams();
                        // Low traffic is checked before expiry. When both hold, the taller
                        // two-line tip about traffic wins over the shorter expiry tip.
                        if (mobileFormatSize <= 100) {
                            layoutParams.height = DensityUtils.dpToPx(LiveVideoActivity.this, 58.0F);
                            traffic_tips_title.setVisibility(View.VISIBLE);
                            String camera_flow_recharge_tip = getResources().getString(R.string.camera_flow_recharge_tip);
                            String camera_flow_exhausted = getString(R.string.camera_flow_exhausted);
                            int deviceStatus = DeviceManager.getInstance().getDeviceState(mDeviceId);
                            // For a usable or online device, the remaining amount is formatted as
                            // given. Otherwise, a value of zero or below is shown as "0KB" rather
                            // than being passed to the formatter.
                            if (deviceStatus == DeviceStatusEnum.CANUSE.intValue() || deviceStatus == DeviceStatusEnum.ONLINE.intValue()) {
                                content.setText(String.format(camera_flow_recharge_tip, SizeFormatter.Companion.getInstance().formatSize(Float.valueOf(remaining))));
                            } else {
                                if (remaining <= 0) {
                                    content.setText(String.format(camera_flow_recharge_tip, "0KB"));
                                } else {
                                    content.setText(String.format(camera_flow_recharge_tip, SizeFormatter.Companion.getInstance().formatSize(Float.valueOf(remaining))));
                                }
                            }
                        } else if (residueDay <= 5) {
                            layoutParams.height = DensityUtils.dpToPx(LiveVideoActivity.this, 42.0F);
                            traffic_tips_title.setVisibility(View.GONE);
                            content.setText(getResources().getString(R.string.camera_package_recharge));
                        }
                        mDeviceTrafficTips.setLayoutParams(layoutParams);
                        // Closing the tip only hides it. The package is queried again on the next
                        // call.
                        shut_down.setOnClickListener(v -> mDeviceTrafficTips.setVisibility(View.GONE));
                        // Even after the text and height are set, the tip becomes visible only for
                        // a platform card that still has days or traffic left, and only then does
                        // the countdown start.
                        if (i4GChargePackageBean.isPlatCard() && (residueDay > 0 || remaining > 0)) {
                            view.setVisibility(View.VISIBLE);
                            startTime();
                        }
                    }
                }
            }

            @Override
            public void onError(int error) {
            }
        });
    }


    /**
     * Cancels any pending dismissal first so repeated calls leave exactly one queued.
     * Double-screen play delays the dismissal by 500 ms, while single-screen play posts it at
     * once.
     */
    private void dismissBottomWaitBg() {
        mHandler.removeCallbacks(dismissWaitRunnable);
        if (isDoubleScreenPlay) {
            mHandler.postDelayed(dismissWaitRunnable, 500);
        } else {
            mHandler.post(dismissWaitRunnable);
        }
    }


    private void finishToDialog() {
        // The dialog-on-exit path applies only to strategy type 0 on page "P19". Any other
        // marketing data, or none, leads straight to exit().
        if (dialogBean != null && dialogBean.getImageTitleBean() != null && dialogBean.getImageTitleBean().getStrategy_type() == 0 && dialogBean.getImageTitleBean().getPage_name().equals("P19")) {
            // This key is built the same way the stored marketing state is looked up, as ad code,
            // strategy type, ad id and page name concatenated. Changing the order breaks the
            // lookup of earlier records.
            String tag = adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name();
            // The marketing dialog is shown on exit only when a record exists and has not yet been
            // shown. isMarketingFinish marks that the activity should end after the dialog.
            if (MarketingSpKt.getMarketing(this, tag) != null && !MarketingSpKt.getMarketing(this, tag).isShow()) {
                isMarketingFinish = true;
                isShowMarketing(dialogBean);
            } else {
                exit();
            }
        } else {
            exit();
        }
    }

    private void defaultElectronicCruise() {
        // Auto movement starts only for cameras with rectify ability, a known device id and an
        // existing render view.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
            // The auto-cruise preference is stored per device under the device id followed by
            // "ElectronicCruise", and it defaults to off.
            if (PrefsHelper.getInstance(this).getBooleanOrDefault(mDeviceId + "ElectronicCruise", false)) {
                hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.getDoubleScreenMode() ? true : false);
            }
        }
    }


    private void getDeviceNetworkStatus(int reTryCount) {
        // A one-element array holds the retry budget so the anonymous callback can decrement it.
        int[] retryCount = new int[]{reTryCount};
        // Every network indicator is hidden before the query, so a stale Wi-Fi, wired or SIM state
        // never remains visible while waiting or after a type change.
        wifi_signal_iv.setVisibility(View.GONE);
        wifi_signal_dog_iv.setVisibility(View.GONE);
        vertical_wifi_signal_iv.setVisibility(View.GONE);
        traffic_and_signals.setVisibility(View.GONE);
        traffic_and_signals_dog.setVisibility(View.GONE);
        net_icon.setVisibility(View.GONE);
        net_icon_dog.setVisibility(View.GONE);
        network_type.setVisibility(View.GONE);
        network_type_dog.setVisibility(View.GONE);
        vertical_traffic_and_signals.setVisibility(View.GONE);
        vertical_net_icon.setVisibility(View.GONE);
        vertical_network_type.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("LiveVideoActivity11", "errorCode = " + errorCode);
                // Each failure retries after 2 s with one fewer attempt. For example, a call with
                // 2 makes up to 3 queries in total, and when the budget reaches 0 the signal icons
                // stay hidden.
                if (retryCount[0] > 0) {
                    retryCount[0] -= 1;
                    mHandler.postDelayed(() -> getDeviceNetworkStatus(retryCount[0]),2000);
                } else {
                    wifi_signal_dog_iv.setVisibility(View.GONE);
                    vertical_wifi_signal_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(NetworkBean networkBean) {
                ZJLog.d("LiveVideoActivity11", "networkBean = " + networkBean);
                wifi_signal_iv.setVisibility(View.GONE);
                wifi_signal_dog_iv.setVisibility(View.GONE);
                vertical_wifi_signal_iv.setVisibility(View.GONE);
                if (NetWorkTypeEnum.WIFI.intValue() == networkBean.getNetType().intValue()) {
                    int signalStrength = networkBean.getSignalStrength();
                    wifi_signal_iv.setVisibility(View.VISIBLE);
                    wifi_signal_dog_iv.setVisibility(View.VISIBLE);
                    vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
                    // Wi-Fi strength buckets: 71 and above shows three bars, 31 to 70 shows two, 1
                    // to 30 shows one, and 0 or negative shows none.
                    if (signalStrength >= 71) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_3);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_3);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_3);
                    } else if (signalStrength >= 31) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_2);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_2);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_2);
                    } else if (signalStrength > 0) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_1);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_1);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_1);
                    } else {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_0);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_0);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_0);
                    }
                } else if (NetWorkTypeEnum.WIRED.intValue() == networkBean.getNetType().intValue()) {
                    // For a wired connection, the cable image is applied to the dog and vertical
                    // icons. The landscape icon is made visible with its current image, and the
                    // dog icon keeps the hidden state set above.
                    wifi_signal_iv.setVisibility(View.VISIBLE);
                    wifi_signal_dog_iv.setImageResource(R.drawable.cable_line);
                    vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
                    vertical_wifi_signal_iv.setImageResource(R.drawable.cable_line);
                } else if (NetWorkTypeEnum.SIM.intValue() == networkBean.getNetType().intValue()) {
                    int networkType = networkBean.getSignalType();
                    traffic_and_signals.setVisibility(View.VISIBLE);
                    traffic_and_signals_dog.setVisibility(View.VISIBLE);
                    net_icon.setVisibility(View.VISIBLE);
                    net_icon_dog.setVisibility(View.VISIBLE);
                    network_type.setVisibility(View.VISIBLE);
                    network_type_dog.setVisibility(View.VISIBLE);
                    vertical_traffic_and_signals.setVisibility(View.VISIBLE);
                    vertical_net_icon.setVisibility(View.VISIBLE);
                    vertical_network_type.setVisibility(View.VISIBLE);
                    // Signal type 2 or 3 selects its own label, and every other value falls back
                    // to the type-4 label.
                    switch (networkType) {
                        case 2:
                            network_type.setText(getString(R.string.network_type2));
                            network_type_dog.setText(getString(R.string.network_type2));
                            vertical_network_type.setText(getString(R.string.network_type2));
                            break;
                        case 3:
                            network_type.setText(getString(R.string.network_type3));
                            network_type_dog.setText(getString(R.string.network_type3));
                            vertical_network_type.setText(getString(R.string.network_type3));
                            break;
                        default:
                            network_type.setText(getString(R.string.network_type4));
                            network_type_dog.setText(getString(R.string.network_type4));
                            vertical_network_type.setText(getString(R.string.network_type4));
                            break;
                    }
                    int signalStrength = networkBean.getSignalStrength();
                    // SIM strength buckets are five levels in steps of 20 (for example, 65 shows
                    // level 4). A value of 0 or below sets no image, so the icon keeps its
                    // previous one.
                    if (signalStrength > 80) {
                        net_icon.setImageResource(R.mipmap.network_5);
                        net_icon_dog.setImageResource(R.mipmap.network_5);
                        vertical_net_icon.setImageResource(R.mipmap.network_5);
                    } else if (signalStrength > 60) {
                        net_icon.setImageResource(R.mipmap.network_4);
                        net_icon_dog.setImageResource(R.mipmap.network_4);
                        vertical_net_icon.setImageResource(R.mipmap.network_4);
                    } else if (signalStrength > 40) {
                        net_icon.setImageResource(R.mipmap.network_3);
                        net_icon_dog.setImageResource(R.mipmap.network_3);
                        vertical_net_icon.setImageResource(R.mipmap.network_3);
                    } else if (signalStrength > 20) {
                        net_icon.setImageResource(R.mipmap.network_2);
                        net_icon_dog.setImageResource(R.mipmap.network_2);
                        vertical_net_icon.setImageResource(R.mipmap.network_2);
                    } else if (signalStrength > 0) {
                        net_icon.setImageResource(R.mipmap.network_1);
                        net_icon_dog.setImageResource(R.mipmap.network_1);
                        vertical_net_icon.setImageResource(R.mipmap.network_1);
                    }
                } else {
                    wifi_signal_dog_iv.setVisibility(View.GONE);
                    vertical_wifi_signal_iv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Picks the stream to play and sets the quality labels to match. On return, 0 shows the HD
     * label and any other value the VGA label. A saved per-device choice is returned before the
     * labels are touched, so it keeps whatever labels they already had.
     */
    private int getStreamIndex() {
        int defaultIndex = 0;
        CameraBean cameraInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        ZJLog.i(TAG, "getStreamIndex cameraInfo = " + cameraInfo.toString());
        int streamCount = cameraInfo.getStreamCount();
        // A camera with a single stream has no choice to offer. Both quality selectors are hidden,
        // the label reads VGA, and oneStream is recorded for later use.
        if (streamCount == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        }
        // In AI narrow-screen mode the quality selectors stay hidden even when several streams
        // exist.
        if (!isAiDogControl) {
            quality_btn_ll.setVisibility(View.VISIBLE);
            land_quality_btn_ll.setVisibility(View.VISIBLE);
        }
        // AP mode always plays stream 0 and ignores any saved choice.
        if (apMode) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            return 0;
        }
        // The key is the device id with "one_video_stream" appended, so device "A1" reads
        // "A1one_video_stream". The default of -1 means nothing has been saved yet.
        int deviceSavedIndex = PrefsHelper.getInstance(this).getIntOrDefault(mDeviceId + "one_video_stream", -1);
        if (deviceSavedIndex != -1) {
            return deviceSavedIndex;
        }
        if (!fishEyeCamera) {
            AppSettingBean peerAppSetting = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getPeerAppSetting();
            // Without a peer app setting, non-fisheye cameras fall back to stream 1 (VGA). Fisheye
            // cameras keep stream 0.
            defaultIndex = peerAppSetting != null ? peerAppSetting.getPriorStreamID() : 1;
        }
        if (defaultIndex == 0) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
        } else {
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
        }
        return defaultIndex;
    }

    /**
     * 重采样
     *
     * @param requestPath      请求采样的云录像
     * @param showProgressBar  是否显示加载框
     */
    private void handleVideoReSample(String requestPath, boolean showProgressBar) {
        // With several cameras, each call adds one check to the list. Only the second call starts
        // the zip, which merges both results into the single observer, so the progress dialog
        // appears only then.
        if (hasMultipleCamera) {
            multiObservableList.add(VideoResampleUtils.INSTANCE.checkFileAsync(mDeviceId, requestPath, hmMediaRenderView.getStreamIndex()));
            if (multiObservableList.size() == 2) {
                if (showProgressBar) {
                    progressDialogs();
                }
                // The work runs on a background scheduler, and the result is delivered on the main
                // thread because the observer updates views.
                Observable.zip(multiObservableList, os -> allTrue(os))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(videoResampleObserver);
            }
        } else {
            // A single camera sends its one check straight to the shared observer.
            if (showProgressBar) {
                progressDialogs();
            }
            VideoResampleUtils.INSTANCE.checkFileAsync(mDeviceId, requestPath, hmMediaRenderView.getStreamIndex())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(videoResampleObserver);
        }
    }

    /**
     * 对当前的呼叫进行挂断
     */
    private void hangUpCurrVideoCall() {
        // 如果正在显示通话对话框，则关闭
        if (this.formDeviceCallDialog != null && this.formDeviceCallDialog.isDialogShowing()) {
            this.formDeviceCallDialog.dismissDialogs();
        }

        // 如果正在进行通话，则挂断
        if (CallState.isCalling()) {
            ToastUtil.show(this.getString(R.string.curr_video_call_dropped));
            // A Timeout event tells the call model to end the current call.
            callViewModel.dispatchAction(DeviceEvent.Timeout.INSTANCE);
        }
    }

    /**
     * Shows a single-button notice that the item was already bought. Confirm closes the dialog,
     * and cancel does nothing.
     */
    private void haveAlreadyPurchased() {
        DialogManager dialog = DialogManager.getInstance();
        dialog.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onConfirm() {
                dialog.dismissDialogs();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(R.string.alert_title);
        dialog.setContentText(R.string.text_no_again);
        dialog.setLeftButtonVisible(false);
        dialog.setRightButtonText(R.string.confirm_know_btn);
        dialog.setRightButtonTextColor(R.color.color_1077ff);
    }

    private void hidePrompt() {
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            // The fade-out starts before the view is set to GONE, so the animation still plays on
            // the hidden view.
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }

        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化广告
     */
    private void initAdView() {
        liveAdRv = findViewById(R.id.liveAdRv);
        livePackUpIv = findViewById(R.id.livePackUpIv);
        liveAdPopupCloseIv = findViewById(R.id.liveAdPopupCloseIv);
        liveAdPopupCL = findViewById(R.id.liveAdPopupCL);

        initBuyData();
        initBuyObserver();
        initLiveAdPackUpAnim();
        initLiveAdShowAnim();
        initLiveAdCloseAnim();
        liveAdAdapter = new VideoAdAdapter();
        liveAdAdapter.setOnItemClickListener((adapter, view, position) -> onLiveAdItemClick(adapter, view, position));
        liveAdRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liveAdRv.setAdapter(liveAdAdapter);
        livePackUpIv.setImageResource(BaseApplication.isGooglePlayVersion() ? R.mipmap.video_pic_retract_en : R.mipmap.video_pic_retract);
        liveAdRv.setVisibility(View.GONE);
        livePackUpIv.setVisibility(View.GONE);
        liveAdPopupCloseIv.setVisibility(View.GONE);
        liveAdPopupCL.setVisibility(View.GONE);
        AdvertisingManager.Companion instance = AdvertisingManager.Companion;
        // The ad is requested only when the ad state code is not 2, the screen is not narrow and
        // the camera is not in AP mode. All ad views start hidden, and onLiveAdShown receives the
        // ad id once the ad is shown.
        if (instance.getAdStateCode() != 2 && !ScreenUtils.isNarrowScreen() && !apMode) {
            // The ad slot id depends on whether this is the Google Play build.
            String avid = BaseApplication.isGooglePlayVersion() ? "pro_Android_en_live_mid_bar" : "pro_Android_cn_live_mid_bar";
            String sourcePage = "";
            String adKeySecret = "YOUR_AD_KEY";      //应用的adKey
            String apiKeySecret = "YOUR_API_KEY";   //应用的apiKey
            instance.getInstance3().buildAndRequestAd(BaseApplication.getInstance(), sourcePage, avid, adKeySecret, apiKeySecret,
                    () -> loadAdsAsync(avid));
        }
    }

    private void initBuyData() {
        mBuyCloudDialogManager = new BuyCloudDialogManager(this, mDeviceId);
        packageViewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        // The package model observes this activity's lifecycle and uses the device's purchase
        // dialog manager.
        getLifecycle().addObserver(packageViewModel);
        packageViewModel.setMBuyCloudDialogManager(mBuyCloudDialogManager);
    }

    private void initBuyObserver() {
        packageViewModel.handleEvent(event -> handlePayEvent(event));
    }

    /**
     * 初始化音/视频通话控制层
     */
    private void initCallLayout() {
        // The call model is scoped to this activity and observes its lifecycle. It must exist
        // before the fragment receives it and before the observers attach.
        callViewModel = new ViewModelProvider(this).get(VideoCallViewModel.class);
        getLifecycle().addObserver(callViewModel);
        // The device status is sent first, so the model knows the device, auto-call setting and
        // audio state before any call event.
        callViewModel.dispatchAction(new DeviceEvent.DeviceStatus(mDeviceId, isAutoVideoCall, playAudio));
        // immersionModeFragment must already be set, which initDoubleVideoPlay does. Otherwise
        // this line throws.
        immersionModeFragment.setCallViewModel(callViewModel);
        double_call_layout = findViewById(R.id.double_call_layout);
        notOpenCallGroup = findViewById(R.id.notOpenCallGroup);
        voiceCallBtn = findViewById(R.id.voiceCallBtn);
        voiceCallBtn.setOnClickListener(voiceClickListener);
        videoCallBtn = findViewById(R.id.videoCallBtn);
        videoCallBtn.setOnClickListener(videoCallClickListener);
        openCallGroup = findViewById(R.id.openCallGroup);
        hangUpBtn = findViewById(R.id.hangUpBtn);
        hangUpBtn.setOnClickListener(hangUpClickListener);
        cameraSwitchBtn = findViewById(R.id.cameraSwitchBtn);
        cameraSwitchBtn.setOnClickListener(cameraSwitchClickListener);
        landCameraSwitch = findViewById(R.id.landCameraSwitch);
        // Portrait and landscape switch controls share one listener, so both orientations act the
        // same way.
        landCameraSwitch.setOnClickListener(cameraSwitchClickListener);
        micSwitchBtn = findViewById(R.id.micSwitchBtn);
        micSwitchBtn.setOnClickListener(micSwitchClickListener);
        landMicSwitch = findViewById(R.id.landMicSwitch);
        landMicSwitch.setOnClickListener(micSwitchClickListener);
        callTimerTv = findViewById(R.id.callTimerTv);
        landCallTimerTv = findViewById(R.id.landCallTimerTv);
        cameraView = findViewById(R.id.cameraView);
        cameraRoot = findViewById(R.id.cameraRoot);
        // The local camera preview uses the same resolution ratio and decoder ability as the
        // remote stream. rvsVideoManager must be set before this method runs.
        Pair<Integer, Integer> sizeRatio = rvsVideoManager.getResolutionRatio();
        cameraView.initData(mDeviceId, CameraUtils.INSTANCE.getFrontCameraId(), false,
                sizeRatio.getFirst(), sizeRatio.getSecond(), rvsVideoManager.getDecAbilityEnum());
        initCallObserver();
    }

    /**
     * 初始化音/视频通话数据监听
     */
    private void initCallObserver() {
        // Only the flag event observer takes no lifecycle owner.
        callViewModel.observeCallTypeOn(this, callState -> updateCallViews(callState));
        callViewModel.observeCallTimeOn(this, timeText -> updateCallTimer(timeText));
        callViewModel.observeShowCallingTimeOn(this, visible -> updateCallTimerVisibility(visible));
        callViewModel.handleEvent(flagEvent -> handleFlagEvent(flagEvent));
    }

    /**
     * 初始化设备操作界面
     */
    private void initDeviceView() {
        // Pan-tilt, attached pan-tilt or fisheye cameras show the pan-tilt tab. It is preselected
        // only for real pan-tilt support, and only when no other tab is already selected.
        if (supportPtz || supportAttachPTZ) {
            ptz_imgBtn.setVisibility(View.VISIBLE);
            if (supportPtz && !mic_imgBtn.isSelectStatus() && !dac_imgBtn.isSelectStatus() && !dunction_imgBtn.isSelectStatus()) {
                ptz_imgBtn.setSelectedStatus(true);
            }
        } else {
            // Fisheye cameras always open on the pan-tilt tab and clear every other tab selection.
            if (fishEyeCamera) {//判断是否是鱼眼摄像头
                ptz_imgBtn.setVisibility(View.VISIBLE);
                ptz_imgBtn.setSelectedStatus(true);
                mic_imgBtn.setSelectedStatus(false);
                dac_imgBtn.setSelectedStatus(false);
                dunction_imgBtn.setSelectedStatus(false);
                play_back_btn.setSelectedStatus(false);
            } else {
                added_preset_icon.setVisibility(View.GONE);
                // With no voice playback and no buzzer, every mic entry is hidden.
                if (mCameraBean.getVoicePlayAbility().intValue() == VoicePlayAbilityEnum.NOT_SUPPORT.intValue() && !supportBuzzer) {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                    landscape_mic_image.setVisibility(View.GONE);
                } else if (mCameraBean.getVoicePlayAbility().intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue()) {//设备支持说话或鸣笛
                    mic_layout.setVisibility(View.VISIBLE);//支持说话开启语音功能入口
                    landscape_mic_image.setVisibility(View.VISIBLE);
                } else {//其他的不支持说话的设备
                    double_call_layout.setVisibility(View.GONE);
                    setMicTabLayoutVisibility(true);//设置通话或功能栏显示在竖屏界面上
                    landscape_mic_image.setVisibility(View.INVISIBLE);
                }
                // Cameras with rectify ability open on the pan-tilt tab. The others open on the
                // mic tab.
                if (mCameraBean.supportRectifyAbility()) {
                    ptz_imgBtn.setVisibility(View.VISIBLE);
                    ptz_layout.setVisibility(View.VISIBLE);
                    setMicTabLayoutVisibility(false);
                    mic_imgBtn.setSelectedStatus(false);
                    ptz_imgBtn.setSelectedStatus(true);//登入界面的默认选择
                } else {
                    ptz_imgBtn.setVisibility(View.GONE);
                    ptz_layout.setVisibility(View.GONE);
                    mic_imgBtn.setSelectedStatus(true);
                    setMicTabLayoutVisibility(true);//设置通话或功能栏显示在竖屏界面上
                }
            }
            // When both the pan-tilt and mic tabs are hidden, the function tab becomes the
            // default, so one tab is always selected.
            if (ptz_imgBtn.getVisibility() == View.GONE && mic_imgBtn.getVisibility() == View.GONE) {
                setFunctionFragment(true);
                dunction_imgBtn.setSelectedStatus(true);
            }
        }

        // The dac controls appear only for a device that is not in AP mode, not shared, supports
        // rd and is part of an IoT suite.
        if (apMode || isShared || !supportRd || !pageFunctionModel.getLiveVideo().isIoTSuit()) {
            dac_layout.setVisibility(View.GONE);
            dac_imgBtn.setVisibility(View.GONE);
        } else {
            dac_imgBtn.setVisibility(View.VISIBLE);
        }

        // In AP mode, playback is available only with a TF card.
        if (apMode) {
            if (!DeviceAbilityTools.INSTANCE.isSupportTFCard(mDeviceId)) {
                play_back_btn.setVisibility(View.GONE);
            }
        }

        // For an NVR sub-device, playback stays visible if the NVR supports cloud or the
        // sub-device supports a card.
        if (isNvrSubDevice) {
            if (!DeviceAbilityTools.INSTANCE.isSupportCloud(mDeviceId) //NVR本身是否支持云服务 不支持则检测NVR子设备是否支持SD卡
                    && !DeviceAbilityTools.INSTANCE.isNVRSubSupportCard(mDeviceId)) {
                play_back_btn.setVisibility(View.GONE);
            }
        }

        initIrLed();
        // 判断在收音筒控制的显示隐藏时是否显示录音icon
        boolean supportPlayAudio = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportMicrophone();
        sound_imgBtn.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
        landSoundIcon.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
        landSoundIconDog.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
    }

    /*
     * 初始化双画面播放相关
     */
    private void initDoubleVideoPlay() {
        // When orientation switching is allowed, the stored mode is used. Otherwise the mode is
        // resolved for this device.
        currentMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId)
                : VideoPlayModeSelector.getPlayModeIsDouble(mDeviceId);
        ImmersionModeFragment fragment = (ImmersionModeFragment)
                getSupportFragmentManager().findFragmentById(R.id.immersion_mode_fragment);
        immersionModeFragment = fragment;
        // Mode changes chosen in the fragment come back to this activity.
        fragment.setCallback(integer -> applyPlayMode(integer));
        // Every mode except immersion counts as single-screen playback. The field is static, so
        // the last opened page sets it for all instances.
        isPlayVideo = currentMode != VideoPlayModeSelector.getImmersionScreenMode();
        selectMode(currentMode);
    }

    private void initFindVeiws() {
        back_ll = findViewById(R.id.back_ll);
        double_screen_back_ll = findViewById(R.id.double_screen_back_ll);
        // The back buttons get an enlarged touch area only after layout, because their size is not
        // known until then.
        TouchAreaExpander.expandTouchAreaAfterLayout(back_ll);
        TouchAreaExpander.expandTouchAreaAfterLayout(double_screen_back_ll);
        middle_control_layout = findViewById(R.id.middle_control_layout);

        quality_btn_ll = findViewById(R.id.quality_btn_ll);
        land_quality_btn_ll = findViewById(R.id.land_quality_btn_ll);
        record_capture_prompt_layout=findViewById(R.id.record_capture_prompt_layout);
        recordCapturePromptLayoutParent=findViewById(R.id.video_status_layout);
        record_capture_prompt_look=findViewById(R.id.record_capture_prompt_look);
        record_capture_prompt_share=findViewById(R.id.record_capture_prompt_share);
        record_capture_prompt_close=findViewById(R.id.record_capture_prompt_close);
        land_record_capture_prompt_layout = findViewById(R.id.land_record_capture_prompt_layout);
        land_record_capture_prompt_look=findViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share=findViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close=findViewById(R.id.land_record_capture_prompt_close);
        device_close_rl =  findViewById(R.id.device_close_rl);
        mic_layout=  findViewById(R.id.mic_layout);
        bottom_ll = findViewById(R.id.bottom_ll);
        bottom_view = findViewById(R.id.bottom_view);
        connect_fail_view = findViewById(R.id.connect_fail_view);
        relative_up = findViewById(R.id.relative_up);
        relative_down = findViewById(R.id.relative_down);
        title_rl = findViewById(R.id.title_rl);
        double_screen_title_rl = findViewById(R.id.double_screen_title_rl);
        setting_rl = findViewById(R.id.setting_rl);
        live_video_setting_iv = findViewById(R.id.live_video_setting_iv);
        double_screen_live_video_setting_iv = findViewById(R.id.double_screen_live_video_setting_iv);
        land_screen_rl = findViewById(R.id.land_screen_rl);
        dac_layout = findViewById(R.id.dac_layout);

        control_content_layout = findViewById(R.id.control_content_layout);
        preset_bit_favorites = findViewById(R.id.preset_bit_favorites);
        land_left_rocker_rl = findViewById(R.id.land_left_rocker_rl);
        recording_rl = findViewById(R.id.recording_rl);
        no_dac_view = findViewById(R.id.no_dac_view);
        mic_image = findViewById(R.id.mic_image);
        duplexing_device_intercomb_prompt =  findViewById(R.id.duplexing_device_intercomb_prompt);
        // The duplex intercom prompt is missing from some layouts, so it is null-checked; its
        // visibility follows isDuplex, which must already hold its final value here.
        if (duplexing_device_intercomb_prompt != null) {
            duplexing_device_intercomb_prompt.setVisibility(isDuplex ? View.VISIBLE : View.GONE);
        }
        video_ic_buzzer_layout =  findViewById(R.id.video_ic_buzzer_layout);
        video_ic_buzzer_iv = findViewById(R.id.video_ic_buzzer_iv);
        video_ic_buzzer_tv = findViewById(R.id.video_ic_buzzer_tv);

        land_video_ic_buzzer_layout = findViewById(R.id.land_video_ic_buzzer_layout);
        land_video_ic_buzzer_countdown = findViewById(R.id.land_video_ic_buzzer_countdown);

        control_up_pressed_iv =  findViewById(R.id.control_up_pressed_iv);
        control_left_pressed_iv =  findViewById(R.id.control_left_pressed_iv);
        control_down_pressed_iv =  findViewById(R.id.control_down_pressed_iv);
        control_right_pressed_iv =  findViewById(R.id.control_right_pressed_iv);
        land_left_control_up_pressed_iv =  findViewById(R.id.land_left_control_up_pressed_iv);
        land_left_control_left_pressed_iv =  findViewById(R.id.land_left_control_left_pressed_iv);
        land_left_control_down_pressed_iv =  findViewById(R.id.land_left_control_down_pressed_iv);
        land_left_control_right_pressed_iv =  findViewById(R.id.land_left_control_right_pressed_iv);
        last_image_iv =  findViewById(R.id.last_image_iv);
        ir_close_10_iv = findViewById(R.id.ir_close_10_iv);
        ir_auto_iv = findViewById(R.id.ir_auto_iv);
        light_open_1_iv = findViewById(R.id.light_open_1_iv);
        light_open_3_iv = findViewById(R.id.light_open_3_iv);
        light_open_6_iv = findViewById(R.id.light_open_6_iv);
        light_open_10_iv = findViewById(R.id.light_open_10_iv);
        light_auto_iv = findViewById(R.id.light_auto_iv);
        light_ir_iv = findViewById(R.id.light_ir_iv);
        mNew_light_setting = findViewById(R.id.new_light_setting);
        rootLayout = findViewById(R.id.root_layout);

        // The company ID comes from viewerDevice, so viewerDevice and its device info must already
        // be set before this method runs, or this line throws.
        final String companyID = viewerDevice.getDeviceInfo().getCompanyId();
        // The old-device check is made against mDeviceId, which therefore has to be set before the
        // views are looked up.
        boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // isTimer is true when the camera's full-color mode is 1, or when it is 0 and the device
        // matches this one company ID and is not an old device. With no CameraBean loaded yet it
        // stays false, so mCameraBean must be assigned before this method if the timer mode should
        // apply.
        isTimer = (null != mCameraBean) && ( (mCameraBean.getFullColorMode() == 1)
                || (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyID) && !oldDevice ));


        message_type_iv = findViewById(R.id.message_type_iv);
        landscape_mic_image =  findViewById(R.id.landscape_mic_image);
        landscape_record_video =  findViewById(R.id.landscape_record_video);
        change_inner_record_mode = findViewById(R.id.change_inner_record_mode);
        // change_inner_record_mode is dereferenced without a null check, so every layout used by
        // this screen must contain it.
        change_inner_record_mode.setOnClickListener(this);
        sound_imgBtn =  findViewById(R.id.sound_imgBtn);

        findViewById(R.id.change_inner_screenshot_mode).setOnClickListener(this);
        // The voice button uses both touch and long-click listeners, so the onTouch and
        // onLongClick handlers must leave each other's events alone.
        findViewById(R.id.change_inner_voice_mode).setOnTouchListener(this);
        findViewById(R.id.change_inner_voice_mode).setOnLongClickListener(this);

        fullScreen_imgBtn = (ImageButton) findViewById(R.id.fullScreen_imgBtn);
        record_imgBtn = (ImageButton) findViewById(R.id.record_imgBtn);
        capture_imgBtn = (ImageButton) findViewById(R.id.capture_imgBtn);
        ptz_imgBtn = (LiveVideoBottomTabView) findViewById(R.id.ptz_imgBtn);
        mic_imgBtn = (LiveVideoBottomTabView) findViewById(R.id.mic_imgBtn);

        dunction_imgBtn = (LiveVideoBottomTabView) findViewById(R.id.dunction_imgBtn);
        dac_imgBtn = (LiveVideoBottomTabView) findViewById(R.id.dac_imgBtn);
        play_back_btn = (LiveVideoBottomTabView) findViewById(R.id.play_back_btn);
        direction_up_imgBtn =  findViewById(R.id.direction_up_imgBtn);
        direction_down_imgBtn =  findViewById(R.id.direction_down_imgBtn);
        infrared_imgBtn =  findViewById(R.id.infrared_imgBtn);

        light_imgBtn =  findViewById(R.id.light_imgBtn);
        weak_close_btn= findViewById(R.id.weak_close_btn);
        disable_view = findViewById(R.id.disable_view);
        loading_progressbar = findViewById(R.id.loading_progressbar);

        rocker_view = (RockerView) findViewById(R.id.rocker_view);
        land_left_rocker = (RockerView) findViewById(R.id.land_left_rocker);
        camera_name = (TextView) findViewById(R.id.camera_name);
        double_screen_camera_name = (TextView) findViewById(R.id.double_screen_camera_name);
        land_camera_name = findViewById(R.id.land_camera_name);
        land_camera_name_dog =  findViewById(R.id.land_camera_name_dog);

        current_quality_tv = findViewById(R.id.current_quality_tv);
        land_current_quality_tv = findViewById(R.id.land_current_quality_tv);
        recording_time_tv = findViewById(R.id.recording_time_tv);
        record_capture_prompt_label =  findViewById(R.id.record_capture_prompt_label);
        land_record_capture_prompt_label = (TextView) findViewById(R.id.land_record_capture_prompt_label);
        open_device_tv = (TextView) findViewById(R.id.open_device_tv);
        decoder_tv = (TextView) findViewById(R.id.decoder_tv);
        load_video_img_icon =  findViewById(R.id.load_video_img_icon);
        awaken_device_tv = (TextView) findViewById(R.id.awaken_device_tv);
        loading_video_layout = findViewById(R.id.loading_video_layout);
        message_type_tv = findViewById(R.id.message_type_tv);
        message_info_tv = findViewById(R.id.message_info_tv);
        device_switch = findViewById(R.id.device_switch);

        recycler_view = findViewById(R.id.recycler_view);
        sound_progress = (ProgressBar) findViewById(R.id.sound_progress);
        ptz_layout = findViewById(R.id.ptz_layout);
        weak_alarm_view = findViewById(R.id.weak_alarm_view);
        infrared_setting =  findViewById(R.id.infrared_setting);
        light_setting = findViewById(R.id.light_setting);
        fish_zoom_layout = (Group) findViewById(R.id.fish_zoom_layout);
        // The animations are loaded here, after the views, and fields annotated for binding are
        // overwritten by these direct assignments.
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slide_left_in =  AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slide_left_out = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slide_right_in =  AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slide_right_out =  AnimationUtils.loadAnimation(this, R.anim.slide_right_out);

        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
        ir_cancel_btn = findViewById(R.id.ir_cancel_btn);
        liveLandControlLayout = findViewById(R.id.liveLandControlLayout);

        // The immersion layout is applied before the landscape and portrait status views are
        // looked up below.
        setImmersionLayoutView();
        //横屏设备信息初始化
        land_network_speed=findViewById(R.id.land_network_speed);
        land_network_speed_dog=findViewById(R.id.land_network_speed_dog);
        land_device_status =findViewById(R.id.land_visual_doorbell_status);
        land_device_dog_status=findViewById(R.id.land_visual_doorbell_dog_status);
        // The landscape battery, charging, Wi-Fi and network views are searched inside
        // land_device_status and land_device_dog_status rather than the whole window. Both
        // containers must exist, or these lookups throw.
        batteryView3 =land_device_status.findViewById(R.id.batteryView3);
        batteryView3Dog =land_device_dog_status.findViewById(R.id.batteryView3Dog);
        batteryCharingIv=land_device_status.findViewById(R.id.batteryCharingIv);
        batteryCharingDogIv=land_device_dog_status.findViewById(R.id.batteryCharingDogIv);
        // The same child ids appear in more than one status container, so the lookups are scoped
        // to a container to get the right copy.
        wifi_signal_iv =land_device_status.findViewById(R.id.wifi_signal_iv);
        wifi_signal_dog_iv =land_device_dog_status.findViewById(R.id.wifi_signal_dog_iv);
        net_icon=land_device_status.findViewById(R.id.net_icon);
        net_icon_dog=land_device_dog_status.findViewById(R.id.net_icon_dog);
        network_type=land_device_status.findViewById(R.id.network_type);
        network_type_dog=land_device_dog_status.findViewById(R.id.network_type_dog);

        traffic_and_signals=land_device_status.findViewById(R.id.traffic_and_signals);
        traffic_and_signals_dog=land_device_dog_status.findViewById(R.id.traffic_and_signals_dog);
        //横屏信息初始化结束

        //竖屏设置
        vertical_land_network_speed =findViewById(R.id.vertical_land_network_speed);
        vertical_land_network_speed_dog =findViewById(R.id.vertical_land_network_speed_dog);
        vertical_device_status =findViewById(R.id.vertical_device_status);
        //设置距离标题高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)vertical_device_status.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(this,5.0F);
        vertical_device_status.setLayoutParams(layoutParams);
        //竖屏设置结束
        vertical_batteryView3 = vertical_device_status.findViewById(R.id.batteryView3);
        vertical_batteryCharingIv = vertical_device_status.findViewById(R.id.batteryCharingIv);
        vertical_wifi_signal_iv = vertical_device_status.findViewById(R.id.wifi_signal_iv);
        vertical_net_icon = vertical_device_status.findViewById(R.id.net_icon);
        vertical_network_type = vertical_device_status.findViewById(R.id.network_type);
        vertical_traffic_and_signals = vertical_device_status.findViewById(R.id.traffic_and_signals);



        findViewById(R.id.light_cancel_btn).setOnClickListener(this);
        //横屏的zoom控制
        land_zoom_layout = findViewById(R.id.land_zoom_layout);
        landZoomIcon = findViewById(R.id.landZoomIcon);
        // landZoomIcon is dereferenced directly, so the layout must provide it. Each checked
        // change is passed on to onLandZoomChanged.
        landZoomIcon.setOnCheckedChangeListener((buttonView, isChecked) -> onLandZoomChanged(buttonView, isChecked));
        land_small_zoom = findViewById(R.id.land_small_zoom);
        land_big_zoom = findViewById(R.id.land_big_zoom);

        /**3D位置调整*/
        position_3d_prompt_layout = findViewById(R.id.position_3d_prompt_layout);
        position_3d_prompt_black_layout = findViewById(R.id.position_3d_prompt_black_layout);

        change_inner_video_mode=findViewById(R.id.change_inner_video_mode);
        // The video mode toggle sends its state changes to onVideoModeChanged, and the layout must
        // provide change_inner_video_mode.
        change_inner_video_mode.setOnCheckedChangeListener((buttonView, isChecked) -> onInnerVideoChanged(buttonView, isChecked));

        move_position_3D = findViewById(R.id.move_position_3D);
        // move_position_3D must already exist in the layout when its listener is set; its checked
        // changes go to onMove3dChanged.
        move_position_3D.setOnCheckedChangeListener((buttonView, isChecked) -> on3DPositionChanged(buttonView, isChecked));

        landSoundIcon = findViewById(R.id.landSoundIcon);
        landSoundIconDog = findViewById(R.id.landSoundIconDog);
        // Both landscape sound icons, the normal one and the dog variant, share this activity's
        // click handler.
        landSoundIcon.setOnClickListener(this);
        landSoundIconDog.setOnClickListener(this);
        navigation_3d = findViewById(R.id.navigation_3d);
        navigation_3d_view = findViewById(R.id.navigation_3d_view);
        // position_3d_prompt_black_layout is looked up above and must be non-null here.
        position_3d_prompt_black_layout.setOnClickListener(view -> onPrompt3DDismissed(view));
        // Device status is refreshed only after every landscape and portrait status view has been
        // looked up, since the refresh writes to those views.
        refrenshDeviceStatus();
        // navigation_3d gets its listener after the status refresh, so changes made during the
        // refresh do not reach onNavigation3dChanged.
        navigation_3d.setOnCheckedChangeListener((buttonView, isChecked) -> onLand3DSwitchChanged(buttonView, isChecked));
        // The call layout is set up last, once all other views exist.
        initCallLayout();
    }

    private void initHumanRegionUI() {
        mHuman_region_title_rl = title_rl;
        setVideoHeight();

        // Rectify-capable devices take precedence over every zoom rule below. Gesture zoom is off
        // and zoom goes through the bottom GL renderer.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            hmMediaRenderView.enableGestureZoom(false);
            hmMediaRenderView.setZoomUseBottomGLRenderer(true);
        } else if (!ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).isZoomDevice()) {
            // Both branches enable gesture zoom, so when mCameraBean is non-null the result does
            // not depend on bit 2 of getSupport3dpositon(). When mCameraBean is null, neither
            // branch runs.
            if (mCameraBean != null && (mCameraBean.getSupport3dpositon() & 2) == 2) {
                hmMediaRenderView.enableGestureZoom(true);
            } else if (mCameraBean != null && (mCameraBean.getSupport3dpositon() & 2) != 2) {
                hmMediaRenderView.enableGestureZoom(true);
            }
            // The zoom-type check runs after the capability checks, so zoom type 1 always turns
            // gesture zoom off again, whatever the branches above set.
            if (DeviceManager.getInstance().getZoomType(mDeviceId) == 1) {
                hmMediaRenderView.enableGestureZoom(false);
            }
        }
        // In double-screen mode the human-region title is always shown. Single-screen mode shows
        // it only for devices with rectify ability 1, and shows the double-screen title otherwise.
        if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
            double_screen_title_rl.setVisibility(View.GONE);
            mHuman_region_title_rl.setVisibility(View.VISIBLE);
            hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            if (NativeMedia.hasThreeStream) {
                // With three streams the double-screen area is mDisplayWidth times 0.84375, cast
                // down to int. For example, 1080 px gives 911 px, and 1.128 below gives 1218 px
                // for the same width.
                video_bg_params.height = (int) (mDisplayWidth * 0.84375d);
            } else {
                video_bg_params.height = (int) (mDisplayWidth * 1.128d);
            }
            if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                hmMediaRenderView.setZoomUseBottomGLRenderer(true);
            }
        } else {
            if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            } else {
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            }
        }
    }

    private void initIrLed() {
        // The lamp buttons appear only when the page configuration allows them. A white lamp takes
        // precedence over IR, and the IR mode is read from the device only when IR is supported.
        if (pageFunctionModel.getLiveVideo().getIrLedBtn()) {
            if (supportWhiteLamp) {
                light_imgBtn.setVisibility(View.VISIBLE);
                infrared_imgBtn.setVisibility(View.GONE);
                getLightInterval();
            } else {
                light_imgBtn.setVisibility(View.GONE);
                if (supportIRLed) {
                    infrared_imgBtn.setVisibility(View.VISIBLE);
                    irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
                }
            }
        } else {
            light_imgBtn.setVisibility(View.GONE);
            infrared_imgBtn.setVisibility(View.GONE);
        }

    }

    private void initLensView(boolean isCreate) {
        // mCameraBean is dereferenced here before the null check on the next lines, so this method
        // requires a non-null mCameraBean.
        mLensList = mCameraBean.getLensList();
        int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            checkShowZoomIcon();
        } else {
            if (zoomType == 2) {
                hmMediaRenderView.enableGestureZoom(true);
                if (ptz_layout.getVisibility() == View.VISIBLE) {
                    checkShowZoomIcon();
                }
            } else if (zoomType == 1) {
                isShowSlidingView(true);
                hmMediaRenderView.enableGestureZoom(false);
            } else {
                isShowSlidingView(false);
            }
        }

        if (mLensList != null) {
            // The list is sorted in place, so after this mLensList.get(0) is the lens that
            // compareLens orders first. That is the lens the current lens id is compared against
            // below.
            Collections.sort(mLensList, (o1, o2) -> compareFocalLength(o1, o2));
            // The lens label appears only when bit 2 or bit 4 of the zoom ability is set, for
            // example ability 6 or 2 or 4. Ability 1 alone does not show it.
            if ((mCameraBean.getZoomAbility() & 2) == 2 || (mCameraBean.getZoomAbility() & 4) == 4) {
                if (mLiveVideoLenText != null) {
                    mLiveVideoLenText.setVisibility(View.VISIBLE);
                    int LensId = mLensList.get(0).getLensId();
                    ZJLog.e(TAG, "initLensView: cameraBean.getCurLensId():" + mCameraBean.getCurLensId());
                    // On first creation the stored scale is always restored. Later calls use the
                    // device's current zoom unless it is still on the first-sorted lens.
                    if (isCreate) {
                        change_video_zoom.setZoom(currVideoZoomScale);
                    } else {
                        if (mCameraBean.getCurLensId() == LensId) {
                            change_video_zoom.setZoom(currVideoZoomScale);
                        } else {
                            change_video_zoom.setZoom(mCameraBean.getCurZoom());
                        }
                    }
                    // The label shows currVideoZoomScale, not getCurZoom(), so after
                    // setZoom(getCurZoom()) the text can differ from the control until
                    // currVideoZoomScale changes.
                    String zoomText = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
                    if (mLiveVideoLenText != null) {
                        mLiveVideoLenText.setText(zoomText.concat("x"));
                    }
                    if (hmMediaRenderView != null) {
                        hmMediaRenderView.setDeviceZoomCallback(focusLenghFloat -> {
                            updateZoomLabel(focusLenghFloat);
                        });
                    }
                }
            }
        }


        // The listener choice mirrors the branches at the top: rectify first, then zoom type 2 or
        // 1. For any other zoom type the previously set listener is left in place.
        ChangeVideoZoomView.ChangeVideoZoomListener listener = null;
        if (mCameraBean.supportRectifyAbility()) {
            listener = fishEyeZoomListener;
        } else {
            if (zoomType == 2) {
                listener = new DeviceZoomListener();
            } else if (zoomType == 1) {
                listener = changCamZoomListener;
            }
        }
        if (listener != null) {
            change_video_zoom.setChangeVideoZoomListener(listener);
        }

        landZoomIcon.setVisibility(isLandSupportZoom ? View.VISIBLE : View.GONE);
    }

    private void initLiveAdCloseAnim() {
        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 1f, 0f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 1f, 0f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 1f, 0f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 1f, 0f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 1f, 0f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 1f, 0f);

        AnimatorSet liveAdCloseAnimSet = new AnimatorSet();
        liveAdCloseAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        liveAdCloseAnimSet.setDuration(300);
        liveAdCloseAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The views are hidden only when the animation ends, and rockerViewReSize runs
                // afterwards so the layout is measured without them.
                liveAdPopupCL.setVisibility(View.GONE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
                rockerViewReSize();
            }
        });

        liveAdPopupCloseIv.setOnClickListener(v -> onAdCloseClicked(liveAdCloseAnimSet, v));
    }

    private void initLiveAdPackUpAnim() {
        // The off-screen offset is the screen width minus 35dp. The list slides right by this
        // much, while the pack-up button moves only 54dp.
        int publicX = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_35));

        ObjectAnimator liveAdRvAnim = ObjectAnimator.ofFloat(liveAdRv, "translationX", 0, publicX);
        ObjectAnimator livePackUpIvAnim = ObjectAnimator.ofFloat(livePackUpIv, "translationX", 0, getResources().getDimension(R.dimen.dp_54));

        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 0f, 1f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 0f, 1f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 0f, 1f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 0f, 1f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 0f, 1f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 0f, 1f);

        AnimatorSet packUpAnimSet = new AnimatorSet();
        packUpAnimSet.playTogether(liveAdRvAnim, livePackUpIvAnim);
        packUpAnimSet.setDuration(300);
        packUpAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                liveAdRv.setVisibility(View.GONE);
                livePackUpIv.setVisibility(View.GONE);
                rockerViewReSize();
            }
        });

        // The popup starts 220 ms after the 300 ms slide-out, so it begins to appear before the
        // list has finished moving away.
        AnimatorSet showPopupAnimSet = new AnimatorSet();
        showPopupAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        showPopupAnimSet.setDuration(300);
        showPopupAnimSet.setStartDelay(220L);
        showPopupAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                liveAdPopupCL.setVisibility(View.VISIBLE);
                liveAdPopupCloseIv.setVisibility(View.VISIBLE);
            }
        });

        livePackUpIv.setOnClickListener((View v) -> onAdPackUpClicked(packUpAnimSet, showPopupAnimSet, v));
    }

    private void initLiveAdShowAnim() {
        int publicX = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_35));

        // This reverses the pack-up animation. The list and button slide back in from the same
        // offsets, while the popup shrinks and fades at the same time.
        ObjectAnimator liveAdRvAnim = ObjectAnimator.ofFloat(liveAdRv, "translationX", publicX, 0);
        ObjectAnimator livePackUpIvAnim = ObjectAnimator.ofFloat(livePackUpIv, "translationX", getResources().getDimension(R.dimen.dp_54), 0);

        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 1f, 0f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 1f, 0f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 1f, 0f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 1f, 0f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 1f, 0f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 1f, 0f);

        AnimatorSet showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(liveAdRvAnim, livePackUpIvAnim);
        showAnimSet.setDuration(300);
        showAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                liveAdRv.setVisibility(View.VISIBLE);
                livePackUpIv.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet hidePopupAnimSet = new AnimatorSet();
        hidePopupAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        hidePopupAnimSet.setDuration(300);
        hidePopupAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The popup becomes INVISIBLE rather than GONE, so it keeps its layout space. The
                // close button, by contrast, is removed.
                liveAdPopupCL.setVisibility(View.INVISIBLE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
            }
        });

        liveAdPopupCL.setOnClickListener((View v) -> onAdShowClicked(showAnimSet, hidePopupAnimSet, v));
    }

    private void initLoadingVideoUI() {
        // Only a sleeping device branches on its awake ability. Any other state starts playback
        // directly with an empty tag.
        int deviceStatus = DeviceManager.getInstance().getDeviceState(mDeviceId);
        awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getAwakeAbility();
        if (deviceStatus == DeviceStatusEnum.SLEEP.intValue()) {
            if (awakeAbility == AwakeAbilityEnum.REMOTE_AWAKE) {
                awaken_device_tv.setText(R.string.text_wake_device);
                // The tag string records which awake path was taken, so later code can read it
                // from awaken_device_tv.
                awaken_device_tv.setTag("REMOTE_AWAKE");
                showWaitDlg();
                lowPowerStartVideo();
            } else if (awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
                // For a locally awakened device, playback does not start. Quality selection is
                // disabled, and the sleeping prompt and placeholder icon replace the progress bar.
                isLowPower = false;
                quality_btn_ll.setClickable(false);
                quality_btn_ll.setBackgroundColor(ContextCompat.getColor(this, R.color.color_555555));
                disable_view.setVisibility(View.VISIBLE);
                awaken_device_tv.setVisibility(View.VISIBLE);
                loading_progressbar.setVisibility(View.GONE);
                load_video_img_icon.setVisibility(View.VISIBLE);
                awaken_device_tv.setText(R.string.live_video_sleeping);
                awaken_device_tv.setTag("LOCAL_AWAKE");
            } else {
                showWaitDlg();
                lowPowerStartVideo();
            }
        } else {
            awaken_device_tv.setTag("");
            showWaitDlg();
            lowPowerStartVideo();
        }
    }

    private void initMarketData() {
        // The ad code depends only on the build flavour reported by BaseApplication.
        adCode = BaseApplication.isGooglePlayVersion() ? "Android_en_sale_window_realtime" : "Android_cn_sale_window_realtime";
    }

    private void initMonitorTimePeriodEvent() {
        mLiveVideoLenText = (TextView) findViewById(R.id.live_video_len_text);
        electronic_zoom_icon = (AppCompatTextView) findViewById(R.id.electronic_zoom_icon);
        electronic_zoom_icon.setOnClickListener(this);
        // The electronic zoom icon starts disabled.
        electronic_zoom_icon.setEnabled(false);
        change_video_zoom = (ChangeVideoZoomView) findViewById(R.id.change_video_zoom);
        // For zoom type 2, bit 2 of the zoom ability selects a continuous range from 1 to the
        // device's maximum focal length. Bit 1 instead uses step buttons with no range. The bit-2
        // check is made first.
        if (DeviceManager.getInstance().getZoomType(mDeviceId) == 2 && (mCameraBean.getZoomAbility() & 2) == 2) {
            int maxfocalLength = DeviceManager.getInstance().getMaxFocalLength(mDeviceId);
            change_video_zoom.setZoomInfo(1, maxfocalLength, true);
        } else if (DeviceManager.getInstance().getZoomType(mDeviceId) == 2 && (mCameraBean.getZoomAbility() & 1) == 1) {
            change_video_zoom.setZoomInfo(0, 0, false);
            change_video_zoom.setZoomBtnTouchListener(new LandSmallZoomTouchListener(), new LandBigZoomTouchListener());
        } else {
            if (mCameraBean != null) {
                // Fisheye zoom is fixed at 1 to 3x. Other cameras get a range only when
                // getMaxZoom() is above 1, and are otherwise left unconfigured.
                if (mCameraBean.supportRectifyAbility()) {//鱼眼
                    change_video_zoom.setZoomInfo(1, 3, true);
                } else if (mCameraBean.getMaxZoom() > 1) {
                    change_video_zoom.setZoomInfo(1, mCameraBean.getMaxZoom(), true);
                }
            }
        }
    }

    private void initPresetLayout() {
        boolean isSupportPreset = DeviceAbilityTools.INSTANCE.isSupportPreset(this, mDeviceId);
        if (DevConfig.obtain(this).isPresetPage() && isSupportPreset) {
            boolean isSharedDevice = DeviceManager.getInstance().isShareDevice(mDeviceId);
            if (DevConfig.obtain(this).isPresetPage() && isSupportPreset) {
                added_preset_icon.setVisibility(View.VISIBLE);

                if (!isSharedDevice) {
                    live_direction_recovery_view.setVisibility(View.VISIBLE);
                } else {
                    live_direction_recovery_view.setVisibility(View.GONE);
                }
            } else {
                added_preset_icon.setVisibility(View.GONE);
            }

            showPresetFragment(false);
            presetFragment.setPtzStausListener((presetModelKey, presetModel) -> {
                updatePresetLayout(presetModelKey, presetModel);
            });

            if (presetFragment != null) {
                presetFragment.setOnClickPrestListener(new ItemClickListener<PresetModel>() {
                    @Override
                    public void onItemClick(PresetModel presetModel) {
                        // Focal lengths below 1 are raised to "1.0" before the zoom view sees
                        // them, so a preset never zooms out past the unzoomed view.
                        if (presetModel != null && (Float.parseFloat(presetModel.getFocalLength()) < 1)) {
                            presetModel.setFocalLength("1.0");
                        }
                        // Zoom is applied only when the camera has more than one lens. A
                        // single-lens device keeps its current zoom when a preset is chosen.
                        if (change_video_zoom != null && mCameraBean != null && mCameraBean.getLensList() != null && mCameraBean.getLensList().size() > 1) {
                            change_video_zoom.setZoom(Float.parseFloat(presetModel.getFocalLength()));

                            // When the stored value is exactly "1.0", it is re-applied as the
                            // double 1.0 so the zoom view lands on its base level. For example, a
                            // preset saved at "0.5" is first rewritten to "1.0" and then ends
                            // here.
                            if ("1.0".equals(presetModel.getFocalLength())) {
                                change_video_zoom.setZoom(1.0d);
                            }

                        }
                    }

                    @Override
                    public void onStateChanged(boolean disable, PresetModel curr) {
                        // While the preset list reports a disabled state, disable_view is shown
                        // over the controls. It is hidden again as soon as the state clears.
                        if (disable) {
                            disable_view.setVisibility(View.VISIBLE);
                        } else {
                            disable_view.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    private void initRecyclerView() {
        refreshDACRecyclerView();

        // Items in the device grid can be dragged through RecyclerItemDragCallback.
        ItemTouchHelper ithWidthSwipeItemTouchHelper = new ItemTouchHelper(new RecyclerItemDragCallback());

        recyclerAdapter = new IoTDeviceAdapter(this, mDeviceId, dacInfoList);
        // Three columns, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recycler_view.setAdapter(recyclerAdapter);

        recycler_view.setLayoutManager(gridLayoutManager);
        ithWidthSwipeItemTouchHelper.attachToRecyclerView(recycler_view);
        no_dac_view.setOnClickListener(this);

        // Relay-state polling starts only when the device supports it and its IoT hub is
        // connected.
        boolean isHubOnline = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        if (supportRd && isHubOnline) {
            recyclerAdapter.startPolling();
        }

    }

    private boolean is4GDeviceWired() {
        // The device counts as wired only if its cached info exists and the network type is
        // exactly "WIRED". A missing id, cache or entry returns false.
        if (TextUtils.isEmpty(mDeviceId) || DeviceManager.deviceInfoCache == null || !DeviceManager.deviceInfoCache.containsKey(mDeviceId)) {
            return false;
        }

        DeviceListInfoBean deviceInfo = DeviceManager.deviceInfoCache.get(mDeviceId);
        if (deviceInfo == null) {
            return false;
        }

        String networkType = deviceInfo.getNetworkType();
        return TextUtils.equals(networkType, "WIRED");
    }

    private void isShowMarketing(MarketingInfoBean marketingInfoBean) {
        ImageTitleBean imageTitleBean = marketingInfoBean.getImageTitleBean();
        // The display-record key joins adCode, the strategy type, the ad id and the page name, so
        // each ad on each page has its own shown/count record.
        String key = adCode + imageTitleBean.getStrategy_type() + imageTitleBean.getAdId() + imageTitleBean.getPage_name();
        BannerLog.logDebug("lrequestMarketAd isShowMarketing" + MarketingSpKt.getMarketing(this, key));
        // If the ad was already shown, no dialog appears. exit() is called only when marketing has
        // finished.
        if (MarketingSpKt.getMarketing(this, key).isShow()) {
            if (isMarketingFinish) {
                exit();
            }

        } else {
            switch (imageTitleBean.getStrategy_type()) {
                case 1:
                    // For strategy 1 with pop type 3, the dialog appears only when the stored
                    // count equals pop_value exactly. pop_value is parsed as an int, so text that
                    // is not a number throws NumberFormatException.
                    if (imageTitleBean.getRule_conf().getPop_type() == 3) {
                        if (MarketingSpKt.getMarketing(this, key).getCount() == Integer.valueOf(imageTitleBean.getRule_conf().getPop_value()).intValue()) {
                            count++;
                            createMarketingDialog(key, marketingInfoBean);
                            count = 0;
                        }
                    } else {
                        count++;
                        createMarketingDialog(key, marketingInfoBean);
                        count = 0;
                    }
                    break;
                // Strategy 0 shows its dialog only after marketing has finished.
                case 0:
                    if (isMarketingFinish) {
                        count++;
                        createMarketingDialog(key, marketingInfoBean);
                        count = 0;
                    }
                    break;
            }
        }
    }

    private void isShowSlidingView(boolean landscape) {
        // In landscape with the PTZ layout hidden there is nothing to adjust, so the method
        // returns early.
        if (landscape && ptz_layout.getVisibility() == View.GONE) {
            return;
        }
        if (!checkShowZoomIcon()) {
            mLiveVideoLenText.setVisibility(View.GONE);
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                if (!(electronic_zoom_icon == null)) {
                    electronic_zoom_icon.setVisibility(View.GONE);
                }
            }
        }
    }

    private void captureVideoFrame(ObservableEmitter<Object> emitter) throws Exception {
        Bitmap bitmap = hmMediaRenderView.captureVideoImage();
        // A null bitmap or emitter ends the capture: the user sees a load-failure toast and the
        // loading dialog is closed, because nothing downstream will close it.
        if (emitter != null && bitmap != null) {
            emitter.onNext(bitmap);
        } else {
            KdToast.showToast(R.string.load_url_fail_tips);
            mLoadingDialog.dismissDialogs();
        }
    }

    private void addPresetFromBitmap(Bitmap originBitmap) throws Exception {
        Bitmap bitmap = ImageUtils.Companion.getInstance().downsample(originBitmap);
        if (originBitmap == null && bitmap != null) {
            originBitmap = bitmap;
        }

        if (originBitmap != null) {
            addPresetPosition(originBitmap);
        }
        // The loading dialog is dismissed whether or not a preset was added.
        mLoadingDialog.dismissDialogs();
    }

    private void applyIrMode(IRModeEnum irMode) {
        this.irMode = irMode;
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(this.irMode, new IResultCallback() {

            @Override
            public void onError(int error) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                // After a manual IR mode is set, irAuto becomes false and both default day/night
                // timer policies are deleted, so a schedule cannot switch the mode back.
                irAuto = false;
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }
        });
    }

    private void saveScreenshotToLocal() {
        Bitmap bitmap = hmMediaRenderView.captureVideoImage();
        if (bitmap != null) {
            if (DeviceManager.getInstance().isPanoramicLens(mDeviceId)) {
                // Panoramic lenses have their frame corrected before it is saved as the device
                // snapshot.
                bitmap = StringUtils.correctPanoramicBitmap(bitmap);
            }
            LiveImageManager.getInstance().saveSnapshot(mDeviceId, bitmap);
            // The snapshot time is stored per device as epoch milliseconds under
            // "get_screenshot_time" plus the device id.
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + mDeviceId, String.valueOf(System.currentTimeMillis()));
            // The bitmap is recycled right after saving and must not be used after this line.
            bitmap.recycle();
        }
    }

    private void restoreAutoRotation() {
        int currentRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Orientation is released to the sensor only when the system auto-rotate setting is on
        // (1). Otherwise the current forced orientation stays.
        if (currentRotation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void requestAudioPermission(Runnable runnable) {
        checkAudioPermission(runnable);
    }

    private static int compareDacInfo(HubIoTBean infoA, HubIoTBean infoB) {
        if (infoA.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
            return -1;
        }
        return 1;
    }

    private void applyDuplexTalkState() {
        mic_image.setImageResource(R.mipmap.video_ic_speak_on);
        landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
        land_video_ic_buzzer_layout.setEnabled(false);
        video_ic_buzzer_iv.setImageResource(R.mipmap.video_ic_buzzernon_enable);
        video_ic_buzzer_layout.setEnabled(false);
        video_ic_buzzer_tv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_66666666));
        duplexing_device_intercomb_prompt.setText(R.string.click_close_intercom);
        sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
        landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
        landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
        // Duplex talk turns the sound on and greys out the buzzer. Mute is stopped and voice
        // activated before startTalk, so both sides are heard.
        talkAutoPlayAudio = true;
        hmMediaRenderView.stopMute();
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    private static Boolean allTrue(Object[] array) throws Exception {
        for (Object element : array) {
            // Any element that is not a Boolean makes the result false. An empty array gives true.
            if (!(element instanceof Boolean)) {
                return Boolean.FALSE;
            }

            if (!((Boolean)element)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    private void onLiveAdItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo:");
        // Position 0 of the ad list is the cloud-package entry. Every other position is a
        // marketing item taken from liveAdAdapter's data.
        if (position == 0) {

            // mIsClickPackage blocks repeated taps on the package entry until it is cleared (5 s
            // after the 4G toast). It also tells handlePayEvent to start a
            // purchase once the package list arrives.
            if (mIsClickPackage) return;
            mIsClickPackage = true;

            // 4G devices get a toast instead of a purchase flow, and showPurchaseTip runs 5000 ms
            // later through mHandler.
            if (deviceInfo != null && deviceInfo.isSupport4G()) {
                showToast(R.string.cloud_purchase_tips);
                mHandler.postDelayed(this::resetClickPackageFlag, 5000);
            } else {

                if (mPayInfo != null) {
                    SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo:" + mPayInfo.getPoid());
                    buyCloudPackage(mPayInfo);
                } else {
                    // No package is known yet, so the loading dialog is shown, and handlePayEvent
                    // dismisses it when the list loads or fails. The request is sent only when
                    // none is already in flight (isPackageLoading).
                    mIsShowPackageLoading = true;
                    progressDialogs();
                    if (!isPackageLoading && deviceInfo != null) {

                        if (!deviceInfo.isSupport4G()) {
                            isPackageLoading = true;
                            // 当前没有云套餐并且没有加载套餐,加载套餐
                            packageViewModel.dispatchAction(new DeviceState.DeviceStateChanged(mDeviceId, mIsShowPackageLoading));
                        }
                    }
                }
            }
        } else {
            SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo is null");
            ImageTitleBean imageTitleBean = liveAdAdapter.getData().get(position);
            // An item with click == 0 or an empty click URL does nothing when tapped.
            if (imageTitleBean.getClick() == 0 || TextUtils.isEmpty(imageTitleBean.getClickUrl())) {
                return;
            }
            try {
                // Jump type "1" opens the URL in an outside app through ACTION_VIEW. Other values
                // open it in the in-app web page with the device id and language appended.
                if ("1".equals(imageTitleBean.getJumpType())) {
                    Uri uri = Uri.parse(imageTitleBean.getClickUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returning null means no installed app can handle the URI, so
                    // the user sees a toast. startActivity would throw ActivityNotFoundException
                    // in that case.
                    if (intent.resolveActivity(BaseApplication.getInstance().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "No app available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (TextUtils.isEmpty(imageTitleBean.getClickUrl())) {
                        return;
                    }
                    String path = imageTitleBean.getClickUrl();
                    if (path.contains("did=")) {
                        path = path.replace("did=", "");
                    }
                    String deviceParams = "did=" + mDeviceId + "&language=" + ZJUtil.getCurLanguage();
                    String url = path.indexOf("?") == -1 ? path + "?" + deviceParams : path + deviceParams;
                    WebJumpUtils.INSTANCE.openUrl(this, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadLocalAds(String adCode) {
        ArrayList<ImageTitleBean> localMarketAds = AdvertisingManager.Companion.getInstance3().getLocalMarketAds(adCode);
        if (localMarketAds != null && localMarketAds.size() > 0) {
            // isPackageLoading is set before dispatching so that a tap on the package entry during
            // the request does not send a second one. The flag is reset in handlePayEvent on both
            // success and failure.
            isPackageLoading = true;
            if (deviceInfo != null && !deviceInfo.isSupport4G()) {
                packageViewModel.dispatchAction(new DeviceState.DeviceStateChanged(mDeviceId, mIsShowPackageLoading));
            }
            liveAdAdapter.setNewInstance(localMarketAds);

            // The ad strip and its pack-up button are shown only when the ad state code is 0. The
            // popup stays INVISIBLE rather than GONE, so it still takes up layout space.
            // rockerViewReSize then adjusts the PTZ control to the changed space.
            if (AdvertisingManager.Companion.getAdStateCode() == 0) {
                liveAdRv.setVisibility(View.VISIBLE);
                livePackUpIv.setVisibility(View.VISIBLE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
                liveAdPopupCL.setVisibility(View.INVISIBLE);
                rockerViewReSize();
            }
        }
    }

    private void loadAdsAsync(String adCode) {
        // Local ads are applied on the main thread because loadLocalAds changes views and the
        // adapter.
        AppExecutors.getInstance().mainThread().execute(() -> loadLocalAds(adCode));
    }

    /**
     * Returns Unit because this handler is used as a Kotlin function callback. Only
     * PayInfoListLoaded and GoodInfoFail are handled, and any other event is ignored.
     */
    private Unit handlePayEvent(PayEvent event) {
        if (event instanceof PayEvent.PayInfoListLoaded) {
            isPackageLoading = false;
            PayEvent.PayInfoListLoaded payInfoEvent = (PayEvent.PayInfoListLoaded) event;

            List<PayInfoBean> payInfoList = payInfoEvent.getPayInfoList();
            if (payInfoList != null && payInfoList.size() > 0) {
                // Only the first package in the list is kept, and it is the one bought on tap.
                mPayInfo = payInfoList.get(0);
                if (mIsClickPackage) {
                    // A purchase started by an earlier tap runs only for devices without 4G
                    // support, which matches the tap handler.
                    if (deviceInfo != null && !deviceInfo.isSupport4G()) {
                        buyCloudPackage(mPayInfo);
                    }
                }

                // The dialog is dismissed only if the tap handler showed it. The flag is cleared
                // first so that a later event cannot dismiss an unrelated dialog.
                if (mIsShowPackageLoading) {
                    mIsShowPackageLoading = false;
                    dismissDialog();
                }

                SdkLogger.INSTANCE.infoWithTag("====///===", "payInfo:" + payInfoEvent.getPayInfoList().size());

            }
        } else if (event instanceof PayEvent.GoodInfoFail) {
            isPackageLoading = false;
            if (mIsShowPackageLoading) {
                mIsShowPackageLoading = false;
                dismissDialog();
            }
        }

        return null;
    }

    /**
     * 根据状态更新通话 UI
     */
    private void updateCallViews(Integer callStatus) {
        // Maps the call status code to the portrait and landscape call controls. In 0 no call is
        // open and the camera preview container is hidden. In 3 camera and mic are both on. In 4
        // both are off. In 1 only the mic is on, and in 2 only the camera is on. Any other value
        // changes nothing. Unboxing a null Integer here throws.
        switch (callStatus) {
            case 0:
                notOpenCallGroup.setVisibility(View.VISIBLE);
                openCallGroup.setVisibility(View.GONE);
                cameraRoot.setVisibility(View.GONE);
                landCameraSwitch.setVisibility(View.GONE);
                landMicSwitch.setVisibility(View.GONE);
                landscape_mic_image.setImageResource(R.drawable.land_new_hold_talk_selector);
                break;
            case 3:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.VISIBLE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_on), R.drawable.ic_camera_open, R.drawable.live_video_mic_open_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_on), R.drawable.ic_mic_open, R.drawable.live_video_mic_open_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.drawable.landscape_ic_video_on);
                landMicSwitch.setImageResource(R.drawable.land_hold_talk_press);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 4:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.GONE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_off), R.drawable.ic_camera_close, R.drawable.live_video_mic_close_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_off), R.drawable.ic_mic_close, R.drawable.live_video_mic_close_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.mipmap.landscape_ic_video_off);
                landMicSwitch.setImageResource(R.mipmap.landscape_ic_mic_off);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 1:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.GONE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_off), R.drawable.ic_camera_close, R.drawable.live_video_mic_close_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_on), R.drawable.ic_mic_open, R.drawable.live_video_mic_open_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.mipmap.landscape_ic_video_off);
                landMicSwitch.setImageResource(R.drawable.land_hold_talk_press);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 2:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.VISIBLE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_on), R.drawable.ic_camera_open, R.drawable.live_video_mic_open_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_off), R.drawable.ic_mic_close, R.drawable.live_video_mic_close_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.drawable.landscape_ic_video_on);
                landMicSwitch.setImageResource(R.mipmap.landscape_ic_mic_off);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
        }
    }

    private void updateCallTimer(String timeText) {
        callTimerTv.setText(timeText);
        landCallTimerTv.setText(timeText);
    }

    private void updateCallTimerVisibility(Boolean visibility) {
        callTimerTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
        landCallTimerTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void handleFlagEvent(FlagEvent event) {
        if (event instanceof FlagEvent.Dismissed) {
            showImmCallDialog();
        } else if (event instanceof FlagEvent.Cleared) {
            landscape_mic_image.setFocusable(true);
            showLandCallPopup();
        } else if (event instanceof FlagEvent.Unflagged) {//开启关闭cameraView
            FlagEvent.Unflagged unflagged = (FlagEvent.Unflagged) event;
            if (unflagged.getValue()) {
                // If the preview is already running, nothing is done, so the camera view is not
                // laid out or started a second time.
                if (cameraView.isPreViewing()) {
                    return;
                }
                // The camera view is laid out before the preview starts, so the preview opens at
                // the current position and size.
                reLayoutCameraView();
                cameraView.startPreView();
            } else {
                cameraView.stopPreView();
            }
        } else if (event instanceof FlagEvent.Pair2) {//麦克风控制
            FlagEvent.Pair2 micControl = (FlagEvent.Pair2) event;
            if (micControl.getValue()) {
                // The count carried by the event is passed through when the audio record stream
                // resumes.
                AudioDevice.getInstance().resumeAudioRecordRevStream(micControl.getCount());
            } else {
                AudioDevice.getInstance().pauseAudioRecordRevStream();
            }
        } else if (event instanceof FlagEvent.Stopped) {
            // Restores the sound state saved when the call started.
            this.playAudio = tempPlayAudio;
            soundOfforOn(true);
        } else if (event instanceof FlagEvent.Started) {
            if (videoFunctionFragment != null) {
                videoFunctionFragment.onCallStarted();
            }
            isAutoVideoCall = 0;
            // Saves the inverse of the current sound flag and then forces playAudio to false
            // before toggling. The Stopped branch writes tempPlayAudio back, so the start and stop
            // steps must stay paired in this order.
            tempPlayAudio = !playAudio;
            playAudio = false;
            soundOfforOn(true);
        } else if (event instanceof FlagEvent.Payload) { // 检测通话状态
            FlagEvent.Payload payload = (FlagEvent.Payload) event;
            checkNeedShowCurrVideoCallDialog(payload.getEventBean());
        } else if (event instanceof FlagEvent.Reset) { // 通话超时
            if (formDeviceCallDialog != null && formDeviceCallDialog.isDialogShowing()) {
                formDeviceCallDialog.dismissDialogs();
            }
            ToastUtil.showToast(getString(R.string.curr_video_call_timeout));
        } else if (event instanceof FlagEvent.Paused) {
            hangUpCurrVideoCall();
        } else if (event instanceof FlagEvent.Flagged) {//麦克风状态
            FlagEvent.Flagged flagged = (FlagEvent.Flagged) event;
            if (flagged.getValue()) {
                ToastUtil.showToast(getString(R.string.toast_microphone_on_2));
            } else {
                ToastUtil.showToast(getString(R.string.toast_microphone_off_2));
            }
        } else if (event instanceof FlagEvent.Single) {//开关摄像头
            FlagEvent.Single single = (FlagEvent.Single) event;
            if (single.getValue()) {
                ToastUtil.showToast(getString(R.string.toast_camera_on_2));
            } else {
                ToastUtil.showToast(getString(R.string.toast_camera_off_2));
            }
        } else if (event instanceof FlagEvent.Pending) {//显示弹窗
            FlagEvent.Pending pending = (FlagEvent.Pending) event;
            if (pending.getValue()) {
                progressDialogs();
            } else {
                dismissDialog();
            }
        }
    }

    private void resetZoomScale() {
        hmMediaRenderView.setZoomScale(false, 1.0);
    }

    private void onPlayModeSelected(Integer mode) {
        currentMode = mode;
        // In scale type 1 the zoom control is reset to 1.0 at once. The render view's zoom is
        // reset after 1000 ms through the handler, so that reset lands after the mode switch
        // below.
        if (getScaleType() == 1) {
            change_video_zoom.setZoom(1.0);
            mHandler.postDelayed(this::resetZoomScale, 1000L);
        }
        switchPlayMode(mode);
        // Only the single-screen mode restores the immersive layout. Every mode re-lays out the
        // camera view afterwards.
        if (mode.intValue() == VideoPlayModeSelector.getSingleScreenMode()) {
            setImmersionLayoutView();
        }
        reLayoutCameraViewPassivity();
    }

    private void onLandZoomChanged(CompoundButton button, boolean checked) {
        isLandZoomShowing = checked;
        // Echoes the state back to the icon so the two stay in step when this is called with a
        // state that differs from the icon.
        landZoomIcon.setChecked(isLandZoomShowing);
        if (isLandZoomShowing) {
            // Zoom and 3D positioning are exclusive: showing zoom unchecks the 3D toggle.
            navigation_3d.setChecked(false);
            land_zoom_layout.setVisibility(View.VISIBLE);
            relative_down.setVisibility(View.GONE);
            land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);
            // Any pending auto-hide is removed before the new one is posted, so only one 5000 ms
            // hide timer is ever queued.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 5000);

        } else {
            land_zoom_layout.setVisibility(View.GONE);
            relative_down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示内部视频事件
     */
    private void onInnerVideoChanged(CompoundButton button, boolean checked) {
        hmMediaRenderView.showInnerVideo(checked);
    }

    private void on3DPositionChanged(CompoundButton button, boolean checked) {
        hmMediaRenderView.showLand3DPosition(checked);
    }

    private void onPrompt3DDismissed(View v) {
        position_3d_prompt_layout.setVisibility(View.GONE);
        position_3d_prompt_black_layout.setVisibility(View.GONE);
        // Once dismissed, the 3D prompt is never shown again.
        PrefsHelper.getInstance(this).putBoolean("position_3d_prompt", true);
    }

    /**
     * Turns 3D positioning on the render view on or off. The first-use prompt shows only when the
     * camera reports bit 0 of its 3D-position support flags and the prompt has not yet been
     * dismissed.
     */
    private void onLand3DSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        hmMediaRenderView.set3DPositionSwitch(isChecked);
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        CameraBean camBean = device.getCamInfo(device.getCameraID(true));
        // Bit 0x01 of the support flags marks 3D positioning as supported. Other bits are ignored
        // here.
        if (camBean != null && (camBean.getSupport3dpositon() & 0x01) == 0x01) {
            // The "position_3d_prompt" preference is written as true only when the prompt is
            // dismissed, so the prompt appears once per install.
            if (!PrefsHelper.getInstance(this).getBooleanOrDefault("position_3d_prompt", false)) {
                position_3d_prompt_layout.setVisibility(View.VISIBLE);
                position_3d_prompt_black_layout.setVisibility(View.VISIBLE);
            }
        }
        if (isChecked) {
            if (hmMediaRenderView != null) {
                // Electronic zoom goes back to 1 while 3D positioning is active, and the zoom
                // panel is unchecked.
                hmMediaRenderView.setElectronicZoom(1);
            }
            landZoomIcon.setChecked(false);
            // The top bar slides in only if it was hidden, so an already visible bar does not
            // replay the animation.
            if (relative_up.getVisibility() == View.GONE) {
                relative_up.startAnimation(slide_up_in);
                relative_up.setVisibility(View.VISIBLE);
            }
            relative_down.setVisibility(View.GONE);
            land_zoom_layout.setVisibility(View.GONE);
            if (showLandPtz) {
                if (land_left_rocker_rl.getVisibility() == View.VISIBLE) {
                    land_left_rocker_rl.startAnimation(slide_left_out);
                }
            }

            land_left_rocker_rl.setVisibility(View.GONE);
            // The auto-hide timer is cancelled so the 3D mode controls stay on screen.
            mHandler.removeCallbacks(runnable);
        } else {
            if (relative_up.getVisibility() == View.GONE) {
                relative_up.startAnimation(slide_up_in);
                relative_up.setVisibility(View.VISIBLE);
            }
            if (relative_down.getVisibility() == View.GONE) {
                relative_down.startAnimation(slide_right_in);
            }
            relative_down.setVisibility(View.VISIBLE);
            land_zoom_layout.setVisibility(View.GONE);
            if (showLandPtz) {
                // With landscape PTZ on, this branch toggles the rocker: a hidden rocker slides in
                // and a visible one is hidden.
                if (land_left_rocker_rl.getVisibility() == View.GONE) {
                    land_left_rocker_rl.startAnimation(slide_left_in);
                    land_left_rocker_rl.setVisibility(View.VISIBLE);  //显示左边上下左右箭头
                } else {
                    land_left_rocker_rl.setVisibility(View.GONE);
                }
            } else {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            mHandler.removeCallbacks(runnable);
            // Restarts the 5000 ms auto-hide timer for the landscape controls.
            mHandler.postDelayed(runnable, 5000);
        }
        // The field follows the 3D switch state, not the zoom checkbox state.
        isLandZoomShowing = isChecked;
    }


    private void onCameraStatusChanged(int currentRenderCamera) {
        // The landscape camera controls are refreshed only in landscape. In portrait the status is
        // ignored.
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            refreshLandCameraUIStatus(currentRenderCamera);
        }
    }

    private void onCruiseStateChanged(boolean isOpenCruise) {

        new StringBuilder().append("isOpenCruise:").append(isOpenCruise);
        if (videoFunctionFragment != null) {
            videoFunctionFragment.setCruiseOpen(isOpenCruise);
        }
    }

    /**
     * Orders lenses by ascending focal length. For example, 2.8 compared with 4.0 gives -1.
     */
    private static int compareFocalLength(LensBean a, LensBean b) {
        if (a.getFocalLength() > b.getFocalLength()) {
            return 1;
        }
        return a.getFocalLength() < b.getFocalLength() ? -1 : 0;
    }

    private void updateZoomLabel(Float zoom) {
        // Keeps the zoom as a double for the label and for the zoom control. A zoom of 2.5 is
        // shown as "2.5x", with the number formatted by DecimalFormatUtil.
        currVideoZoomScale = zoom.doubleValue();
        String value = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
        ZJLog.d("DeviceZoomValue", "zoomValue:" + value);
        mLiveVideoLenText.setText(String.format("%sx", value));
        change_video_zoom.setZoom(currVideoZoomScale);
    }

    private static void onAdCloseClicked(AnimatorSet animatorSet, View view) {
        // Ad state 2 is stored when the ad is closed. The show handler stores state 0.
        AdvertisingManager.Companion.setAdStateCode(2);
        animatorSet.start();
    }

    private static void onAdPackUpClicked(AnimatorSet animatorSet, AnimatorSet animatorSetPackUp, View view) {
        animatorSet.start();
        animatorSetPackUp.start();
    }

    private static void onAdShowClicked(AnimatorSet animatorSet, AnimatorSet animatorSetPackUp, View view) {
        // The show animation starts 220 ms after the pack-up animation, so the two do not run over
        // each other.
        AppExecutors.getInstance().getMainThread().postDelayed(animatorSet::start, 220, TimeUnit.MILLISECONDS);
        animatorSetPackUp.start();
        AdvertisingManager.Companion.setAdStateCode(0);

    }

    private void applyPresetState(int type, PresetModel tag) {
        // Type 1 turns preset controls off and resets zoom to 1. Any other type turns them on.
        if (type == 1) {
            // 关
            rocker_view.setEnable(false);
            added_preset_icon.setEnabled(false);
            change_video_zoom.setZoom(1);
        } else {
            // 开
            rocker_view.setEnable(true);
            added_preset_icon.setEnabled(true);
            // Only a preset focal length of at least 1 is applied to the zoom. A non-numeric value
            // makes parseFloat throw.
            if (tag != null && Float.parseFloat(tag.getFocalLength()) >= 1) {
                change_video_zoom.setZoom(Float.parseFloat(tag.getFocalLength()));
                new StringBuilder().append("model.getFocalLength = ").append(tag.getFocalLength());
            }
        }
    }

    private void updatePresetLayout(int type, PresetModel tag) {
        // The change is posted to the main thread because the caller may be on another thread and
        // views must be changed on the UI thread.
        AppExecutors.getInstance().getMainThread().execute(() -> applyPresetState(type, tag));
    }

    /**
     * Counts how often this marketing entry has been seen, keyed by ad code, strategy type, ad id
     * and page name, and keeps that count in shared preferences. A new key starts at count 1. A
     * higher rule_update_times resets the count to 1 and stores the new update count. Otherwise,
     * while the entry is not yet shown, the count rises by one and the stored update count is
     * kept. The Unit return type lets it serve as a Kotlin callback, and it always returns null.
     */
    private Unit handleMarketing(MarketingInfoBean marketingInfoBean) {

        dialogBean = new MarketingInfoBean();
        dialogBean.setImageTitleBean(marketingInfoBean.getImageTitleBean());
        dialogBean.getImageTitleBean().getAfter_click_action();
        String key = adCode
                + dialogBean.getImageTitleBean().getStrategy_type()
                + dialogBean.getImageTitleBean().getAdId()
                + dialogBean.getImageTitleBean().getPage_name();
        if (MarketingSpKt.getMarketing(this, key) == null) {
            MarketingSpKt.putMarketing(this, key, new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times(), null));
        } else if (dialogBean.getImageTitleBean().getRule_update_times() > MarketingSpKt.getMarketing(this, key).getUpdateCount()) {
            MarketingSpKt.putMarketing(this, key, new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times(), null));
        } else if (!MarketingSpKt.getMarketing(this, key).isShow()) {
            int count = MarketingSpKt.getMarketing(this, key).getCount() + 1;
            MarketingSpKt.putMarketing(this, key, new MarketingBean(count, false, MarketingSpKt.getMarketing(this, key).getUpdateCount(), null));
        }
        BannerLog.logDebug("LiveVideoActivity requestMarketAd marketingInfoBean$" + marketingInfoBean);
        // 仅当页面为 P19 时判断是否显示营销弹窗
        if (dialogBean != null && dialogBean.getImageTitleBean() != null && dialogBean.getImageTitleBean().getPage_name().equals("P19")) {
            isShowMarketing(dialogBean);
        }
        return null;
    }

    private void onPromptTimeout() {
        hidePrompt();
    }

    private void onViewerSettingsResult(ActivityResult result) {
        // Assumes viewerDevice was set before settings could be opened; getDeviceInfo is called on
        // it without a null check.
        IZJViewerDevice viewerDevice = this.viewerDevice;
        DeviceBean deviceBean = viewerDevice.getDeviceInfo();
        // An empty name from the device keeps the current title, so all four title views and the
        // immersion fragment keep showing the same name.
        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
            deviceName = deviceBean.getDeviceName();
            double_screen_camera_name.setText(deviceName);
            camera_name.setText(deviceName);
            land_camera_name.setText(deviceName);
            land_camera_name_dog.setText(deviceName);
            immersionModeFragment.setDeviceName(deviceName);
        }

        // When the play mode cannot be changed by the user, the resolved mode is used instead of
        // the stored one; the same rule is applied in the render view click handler so both agree.
        int currentPlayMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getPlayModeIsDouble(mDeviceId);
        // Only a real change triggers switchPlayMode, so returning from settings with the same
        // mode does not rebuild the video layout.
        if (currentMode != currentPlayMode) {
            currentMode = currentPlayMode;
            switchPlayMode(currentPlayMode);
        }
        if (null != videoFunctionFragment) {
            videoFunctionFragment.refreshUi();
        }

    }

    private void startVoiceCall() {
        hmMediaRenderView.activateVoice();
        callViewModel.dispatchAction(DeviceEvent.Unknown.INSTANCE);
    }

    private void onVoiceCallClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkAudioPermission(() -> startVoiceCall());
    }

    private void startVideoCall() {
        hmMediaRenderView.activateVoice();
        callViewModel.dispatchAction(DeviceEvent.Rejected.INSTANCE);
    }

    private void onVideoCallClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkAudioAndCameraPermissions(() -> startVideoCall());
    }

    private void onHangUpClick(View v) {
        if (checkFastClick()) {
            return;
        }
        callViewModel.dispatchAction(DeviceEvent.Ended.INSTANCE);
    }

    private void onToggleSpeakerClick(View v) {
        if (checkFastClick()) {
            return;
        }
        callViewModel.dispatchAction(DeviceEvent.Hangup.INSTANCE);
    }

    private void toggleCamera() {
        callViewModel.dispatchAction(DeviceEvent.Idle.INSTANCE);
    }

    private void onToggleCameraClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkCameraPermission(() -> toggleCamera());
    }

    private static void dismissImmCallDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onVideoCallItemClick(DialogManager dialogManager, View v) {
        videoCallClickListener.onClick(v);
        dialogManager.dismissDialogs();
    }

    private void onVoiceItemClick(DialogManager dialogManager, View v) {
        voiceClickListener.onClick(v);
        dialogManager.dismissDialogs();
    }

    private static void dismissNavigationDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onLandVideoCallClick(View v) {
        videoCallClickListener.onClick(v);
        landCallPop.dismiss();
    }

    private void onLandVoiceClick(View v) {
        voiceClickListener.onClick(v);
        landCallPop.dismiss();
    }

    private void enableLandMicDelayed() {
        landscape_mic_image.setFocusable(false);
        // The landscape mic becomes unfocusable here, and runnable is posted to run 5000 ms later
        // on mHandler.
        mHandler.postDelayed(runnable, 5000);
    }

    private void onRecordFinished(boolean needResample, int status, String filePath) {
        // The recording callback can arrive after the activity is gone, so no toast or resample is
        // started then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // An empty path means the recording was not saved.
        if (TextUtils.isEmpty(filePath)) {
            showToast(R.string.warnning_save_movie_failed);
            return;
        }

        handleVideoReSample(filePath, needResample);
    }

    private void onZoomTimerTick(int value, int zoomType, Long aLong) throws Exception {
        changeZoomForSpecified(value, zoomType);
    }
    private void lowPowerStartVideo() {
        load_video_img_icon.setVisibility(View.GONE);
        // Low power devices are woken first; the video starts only in the callback, and only when
        // deviceOpenFlag is set.
        DeviceManager.getInstance().wakeDeviceForMode(mDeviceId, false, new ActionCallback() {
            @Override
            public void onReady() {
                isLowPower = false;
                // A sleep-awakeable device is queried for its network status only once it reports
                // CANUSE; other devices are always queried.
                if (DeviceManager.getInstance().isSleepAwakeable(mDeviceId)) {
                    if (DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
                        getDeviceNetworkStatus(3);
                    }
                } else {
                    getDeviceNetworkStatus(3);
                }
                hmMediaRenderView.setOnClickListener(v -> {
                    // While the device is open, taps are ignored unless isHmMediaRenderViewClick
                    // allows them; a closed device always reacts.
                    if (!isHmMediaRenderViewClick && deviceOpenFlag) {
                        return;
                    }
                    landscapeViewAnimate();
                    // 广角展示单屏时，点击视频区域才出现
                    if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                        showDoubleScreenTitle();
                    } else if (isDoubleScreenPlay) {
                        int playMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getPlayModeIsDouble(mDeviceId);
                        if (playMode != VideoPlayModeSelector.getSingleScreenMode()) {
                            showDoubleScreenTitle();
                        }
                    }
                });

                if (deviceOpenFlag) {
                    startVideo();
                }
            }
        });
    }

    private void markingDialog() {
        isMarketingFinish = false;
        // A null device id is sent as an empty string so the marketing request always gets a
        // non-null id.
        String deviceId = mDeviceId == null ? "" : mDeviceId;
        MarketingManager.Companion.getInstance().requestMarketingInfo(deviceId, "P19", adCode, bean -> handleMarketing(bean));
    }

    private void onPayFail(int errorCode) {
        // Error 2201 means order creation failed and 2205 means the item was already bought; every
        // other code shows the generic payment failure.
        if (errorCode == 2201) {
            ToastUtil.show(BaseApplication.getInstance(), R.string.create_orderid_fail);
        } else if (errorCode == 2205) {
            haveAlreadyPurchased();
        } else {
            ToastUtil.show(BaseApplication.getInstance(), R.string.order_paid_fail);
        }
    }

    private void onRecordVideoResult() {
        stopRecordVideo();
        showRecordPrompt();
        if (immersionModeFragment != null) {
            immersionModeFragment.showRecordPrompt();
        }
    }

    private void startVideoAndOrient() {
        startVideo();
        //AI产品，横屏不竖屏
        if (isAiDogControl && isAiDog) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    private boolean onUpDirectionTouch(View v, MotionEvent event) {
        // Only down and up are handled; a cancelled gesture sends no stop. Returning false lets
        // the view keep handling the touch.
        switch (event.getAction()) {
            // 触摸屏幕时刚刚开始，处理 down 事件
            case MotionEvent.ACTION_DOWN:
                VirtualJoysticControlStart(VRVirtualJoysticDirection.Up);
                break;
            // 离开屏幕的一瞬间，处理 up 事件
            case MotionEvent.ACTION_UP:
                VirtualJoysticControlStop();
                break;
            default:
                break;
        }
        return false;
    }

    private boolean onDownDirectionTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 触摸屏幕时刚刚开始，处理 down 事件
            case MotionEvent.ACTION_DOWN:
                VirtualJoysticControlStart(VRVirtualJoysticDirection.Down);
                break;
            // 离开屏幕的一瞬间，处理 up 事件
            case MotionEvent.ACTION_UP:
                VirtualJoysticControlStop();
                break;
            default:
                break;
        }
        return false;
    }

    private void onFunctionVisibilityChanged(Boolean visible) {
        if (!visible) {
            dunction_imgBtn.setVisibility(View.GONE);
        } else {
            dunction_imgBtn.setVisibility(View.VISIBLE);
        }

    }

    private void onBuzzerCountdownChanged(Integer seconds) {
        // Any value of 0 or more shows the countdown, for example 5 shows "5s"; -1 or less hides
        // it.
        if (seconds > -1) {
            land_video_ic_buzzer_countdown.setVisibility(View.VISIBLE);
            land_video_ic_buzzer_countdown.setText(seconds + "s");
        } else {
            land_video_ic_buzzer_countdown.setVisibility(View.GONE);
            land_video_ic_buzzer_countdown.setText(seconds + "s");
        }

    }

    private void updateImmersionQualityLayout() {
        setZoomIconLayout(currentMode);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
        // The quality buttons sit 15 dp above the vertical middle of the video area; for a 600 px
        // area at density 2 the bottom margin is 300 + 30 = 330 px.
        layoutParams.bottomMargin = video_bg_rl.getHeight() / 2 + DensityUtils.dpToPx(LiveVideoActivity.this, 15.0F);
        quality_btn_ll.setLayoutParams(layoutParams);
    }

    private void shareConvertedVideo(String destPath, Activity activity) {
        // The MJPEG recording is converted to H.264 before sharing; if conversion fails, the
        // original file at sharePath is shared instead.
        boolean ret = ZJViewerSdk.getInstance().getStreamInstance().formatMp4MJpegToH264(sharePath, destPath);
        ZJLog.i(TAG, "formatMp4MJpegToH264 srcPath = " + sharePath + ", destPath = " + destPath + ", ret = " + ret);
        // The progress dialog is dismissed on the UI thread because this method may run on another
        // thread.
        runOnUiThread(this::dismissDialog);
        MediaShareUtils.shareFile(activity, ret ? destPath : sharePath);

    }

    private void applyPlayMode(int mode) {
        // Re-applying the current mode is a no-op; currentMode is assigned only after this check,
        // so callers must not set it first.
        if (currentMode == mode) {
            return;
        }
        // Electronic cruise is stopped before the layout changes and restarted by
        // defaultElectronicCruise in the single and double screen branches; the immersion branch
        // does not restart it.
        pauseElectronicCruise();
        if (null != hmMediaRenderView) {
            hmMediaRenderView.resetGLRenderCamId();
        }

        currentMode = mode;
        int playMode = getScaleType();
        // For scale type 1 the zoom control is reset to 1 at once, while the render view scale is
        // reset 1000 ms later, after the new layout has been applied.
        if (playMode == 1) {
            change_video_zoom.setZoom(1);
            mHandler.postDelayed(() -> resetZoomScale(), 1000);
        }
        int currentSingleScreenMode = VideoPlayModeSelector.getSingleScreenMode();
        if (mode == currentSingleScreenMode) {
            selectPlayModel(mode);
            // Rectify ability 1 marks a wide angle lens: its single screen shows the human region
            // title instead of the double screen title.
            int rectifyAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility();
            if (rectifyAbility == 1 ) {
                // 广角
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
            } else {
                double_screen_title_rl.setVisibility(View.VISIBLE);
                mHuman_region_title_rl.setVisibility(View.GONE);
            }
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                // 缩放类型为 1 时关闭手势缩放
                hmMediaRenderView.enableGestureZoom(getScaleType() != 1);
            }
            setImmersionLayoutView();
            if (middle_control_layout != null) {
                middle_control_layout.setVisibility(View.VISIBLE);
            }
            defaultElectronicCruise();
        } else if (mode == VideoPlayModeSelector.getDoubleScreenMode()) {
            selectPlayModel(mode);
            initHumanRegionUI();
            setImmersionLayoutView();
            if (middle_control_layout != null) {
                // After a preset click, the middle controls are hidden only while double screen
                // play is active.
                if (isClickPreset) {
                    middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                } else {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }

            }
            defaultElectronicCruise();
            if (hasMultipleCamera) {
                // The 3D position overlay is shown only in portrait and only for devices with more
                // than one camera.
                if (orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    hmMediaRenderView.showLand3DPosition(true);
                }
            }
        } else if (mode == VideoPlayModeSelector.getImmersionScreenMode()) {
            // Immersion mode clears the video container before selectPlayModel fills it again; the
            // other modes keep their views.
            if(null != video_bg_rl){
                video_bg_rl.removeAllViews();
            }
            selectPlayModel(mode);
            setImmersionLayoutView();
            if (hasMultipleCamera) {
                if (orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    hmMediaRenderView.showLand3DPosition(true);
                }
            }
        }
        // Zoom is restored and the camera views are laid out again for every mode that passes the
        // early return.
        if(null != change_video_zoom) {
            change_video_zoom.restoreZoom();
        }
        reLayoutCameraViewPassivity();
    }

    private void restoreZoomScale() {
        // In single screen mode the render view zoom is left untouched.
        if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
            hmMediaRenderView.setZoomScale(true, 1);
        }
    }

    /**
     * 根据分辨画幅，暂停电子巡航功能
     */
    private void pauseElectronicCruise() {
        // Auto PTZ movement exists only on lenses with rectify ability, so the stop is skipped
        // otherwise and when the view or device id is missing.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
            hmMediaRenderView.stopAutoPtzMove();

        }
    }

    private void hideHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    private void hideDoubleScreenHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    private void activateVoiceAndTalk() {
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    private static void dismissUpdateDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onDeviceSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only user-driven toggles act: isPressed() is false when the switch state is set from
        // code, so programmatic setChecked calls never wake the device here.
        if (!buttonView.isPressed()) {
            return;
        }
        if (id == R.id.device_switch) {
            if (isChecked) {
                DeviceManager.getInstance().wakeDeviceForMode(mDeviceId, false, new ActionCallback() {
                    @Override
                    public void onReady() {
                        immersionModeFragment.showVideoLoading();

                        changeDeviceOpenFlag();

                    }
                });
            }
        }
    }

    private void onLandCameraNameClick(View view) {
        KdToast.showToastCenter(LiveVideoActivity.this, getString(R.string.screen_not_3d_center_prompt));
    }

    private void clearCachesAndResetLens() {
        // Glide clearDiskCache does disk work and must not run on the main thread.
        Glide.get(LiveVideoActivity.this).clearDiskCache();

        // A snapshot is saved only while video is playing, so there is a frame to capture.
        if (hmMediaRenderView != null && isVideoPlay) {
            captureImageSaveToLocal();
        }

        if (null != recyclerAdapter) {
            recyclerAdapter.release();
        }

        if (mLensManager != null) {
            // The default lens goes back to index 0; the lens view is rebuilt only on success, and
            // a failure is only logged.
            mLensManager.setDefaultLens(mDeviceId, 0, true,new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    ZJLog.d("setDefaultLensId", "setDefaultLensId failed errorCode =" + errorCode);
                }

                @Override
                public void onSuccess() {
                    initLensView(false);
                    ZJLog.d("setDefaultLensId", "setDefaultLensId success");
                }
            });
        }

    }

    private void resizeRockerView() {
        Rect ptzLayoutRect = new Rect();
        ptz_layout.getGlobalVisibleRect(ptzLayoutRect);
        // The rocker view must fit inside the visible PTZ area minus 10 dp. With a 400 px area and
        // 20 px for 10 dp the limit is 380 px.
        int height = (int) ((ptzLayoutRect.bottom - ptzLayoutRect.top) - getResources().getDimension(R.dimen.dp_10));
        ViewGroup.LayoutParams rockerViewLayoutParams = rocker_view.getLayoutParams();
        // The rocker view only ever shrinks, to a square; a smaller rocker view is left unchanged.
        if (rockerViewLayoutParams.height > height) {
            rockerViewLayoutParams.width = height;
            rockerViewLayoutParams.height = height;
            rocker_view.setLayoutParams(rockerViewLayoutParams);
        }

    }

    private void reLayoutCameraView() {
        if (cameraView == null) return;
        // Assumes cameraView sits in a FrameLayout. Any other parent type makes this cast throw.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cameraView.getLayoutParams();
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.topMargin = 0;
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.END;
            if (currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
                // In single-screen mode, the 120dp camera view is centered vertically in the video
                // area and pushed down by 44dp. For example, a 600 px video area with a 120dp view
                // equal to 360 px gives (600 - 360) / 2 = 120, so the top margin is 44dp plus 120
                // px.
                int topMargin = (int) ((video_bg_params.height - getResources().getDimension(R.dimen.dp_120)) / 2.0F);
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_44) + topMargin;
            } else if (currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_52);
            } else if (immersionModeFragment != null && currentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
                Rect rect = immersionModeFragment.getMediaRenderRect();
                // Uses integer division, so the width is truncated before scaling. For example,
                // 1080 / 16 * 18 = 1215, and half of that is 607.
                int topMargin = (int) (((mDisplayWidth / 16 * 18) / 2 - getResources().getDimension(R.dimen.dp_120)) / 2);
                // When the render rect starts at the top, the margin is taken from the leftover
                // screen height, split evenly, plus 27dp.
                if (rect.top != 0) {
                    layoutParams.topMargin = (int) (rect.top - getResources().getDimension(R.dimen.dp_27) + topMargin);
                } else {
                    int topMargin2 = (mDisplayHeight - (rect.bottom - rect.top)) / 2;
                    layoutParams.topMargin = (int) (topMargin2 + getResources().getDimension(R.dimen.dp_27));
                }

            }
        }
        this.cameraView.setLayoutParams(layoutParams);
    }

    private void reLayoutCameraViewPassivity() {
        // Skips the relayout while the camera overlay is hidden or not created.
        if (cameraRoot == null || cameraRoot.getVisibility() != View.VISIBLE) return;
        reLayoutCameraView();
    }

    private void refrenshDeviceStatus() {
        // Reads the camera ID of viewerDevice with the argument true. It then redraws the camera
        // controls for that camera first and the battery icons second.
        refreshLandCameraUIStatus(viewerDevice.getCameraID(true));
        refreshBatteryView();
    }

    private void refreshBatteryView() {
        // Fetches a fresh device instance by mDeviceId rather than using the cached deviceInfo, so
        // the icons show the SDK's current values. If getDeviceInfo returns null, the calls below
        // throw.
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        // Four cases keep the landscape, dog and vertical battery icons in step. Powered with a
        // battery shows the charging style. Powered without a battery hides everything. Unpowered
        // without a battery hides everything. Unpowered with a battery shows the level, or the
        // charging style when the level is 0 or below.
        if (deviceBean.isPowerSupply()) {
            if (deviceBean.isHasBattery()) {
                batteryView3.setVisibility(View.VISIBLE);
                batteryView3Dog.setVisibility(View.VISIBLE);
                vertical_batteryView3.setVisibility(View.VISIBLE);
                batteryCharing(batteryView3);
                batteryCharing(batteryView3Dog);
                batteryCharingIv.setVisibility(View.VISIBLE);
                batteryCharingDogIv.setVisibility(View.VISIBLE);
                batteryCharing(vertical_batteryView3);
                vertical_batteryCharingIv.setVisibility(View.VISIBLE);
            } else {
                batteryView3.setVisibility(View.GONE);
                batteryView3Dog.setVisibility(View.GONE);
                vertical_batteryView3.setVisibility(View.GONE);
                batteryCharingIv.setVisibility(View.GONE);
                batteryCharingDogIv.setVisibility(View.GONE);
                vertical_batteryCharingIv.setVisibility(View.GONE);

            }
        } else if (!deviceBean.isHasBattery()) {
            batteryView3.setVisibility(View.GONE);
            batteryView3Dog.setVisibility(View.GONE);
            vertical_batteryView3.setVisibility(View.GONE);
            batteryCharingIv.setVisibility(View.GONE);
            batteryCharingDogIv.setVisibility(View.GONE);
            vertical_batteryCharingIv.setVisibility(View.GONE);
        } else if (deviceBean.getPowerLevel() > 0) {
            batteryView3.setVisibility(View.VISIBLE);
            batteryView3Dog.setVisibility(View.VISIBLE);
            batteryView3.setCharging(false);
            batteryView3Dog.setCharging(false);
            batteryView3.setPower(deviceBean.getPowerLevel());
            batteryView3Dog.setPower(deviceBean.getPowerLevel());
            vertical_batteryView3.setVisibility(View.VISIBLE);
            vertical_batteryView3.setCharging(false);
            vertical_batteryView3.setPower(deviceBean.getPowerLevel());
            batteryCharingIv.setVisibility(View.GONE);
            batteryCharingDogIv.setVisibility(View.GONE);
            vertical_batteryCharingIv.setVisibility(View.GONE);
        } else {
            batteryView3.setVisibility(View.VISIBLE);
            batteryView3Dog.setVisibility(View.VISIBLE);
            vertical_batteryView3.setVisibility(View.VISIBLE);
            batteryCharing(batteryView3);
            batteryCharing(batteryView3Dog);
            batteryCharing(vertical_batteryView3);
            batteryCharingIv.setVisibility(View.VISIBLE);
            batteryCharingDogIv.setVisibility(View.VISIBLE);
            vertical_batteryCharingIv.setVisibility(View.VISIBLE);
        }
    }

    private void refreshLandCameraUIStatus(int currentRenderCamera) {
        // true hides the landscape PTZ rocker
        boolean supportWhitePositionMove = false;
        // The inner video mode toggle applies only to devices with more than one camera or with
        // the 16:18 stream.
        if (hasMultipleCamera || isStream16to18) {
            change_inner_video_mode.setVisibility(View.VISIBLE);
        } else {
            change_inner_video_mode.setVisibility(View.GONE);
        }
        String deviceId = mDeviceId;
        // With an empty device ID, none of the 3D and navigation controls are touched.
        // supportWhitePositionMove then stays false, so showLandPtz depends only on the PTZ
        // support flags.
        if (!TextUtils.isEmpty(deviceId)) {
            CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo(currentRenderCamera);
            IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
            int displayCamera = device.getCameraID(false);
            int deviceCameraCount = device.getDeviceCamCount();
            // getSupport3dpositon is a bit mask. Bit 0x02 enables 3D positioning, and bit 0x01
            // enables position-only movement. Position-only movement is checked first and wins
            // when both bits are set.
            boolean support3dv = (cameraBean.getSupport3dpositon() & 0x02) == 0x02;
            boolean supportOnlyPositionMove = (cameraBean.getSupport3dpositon() & 0x01) == 0x01;
            if (supportOnlyPositionMove) {
                // The camera being rendered is the one the device reports as its display camera.
                boolean isPal = displayCamera == currentRenderCamera;
                navigation_3d.setVisibility(View.VISIBLE);
                navigation_3d_view.setVisibility(View.VISIBLE);
                navigation_3d_view.setOnClickListener(view -> onLandCameraNameClick(view));
                if (isPal) {
                    // On the display camera of a device with more than one camera, tapping to move
                    // replaces the rocker, so the landscape rocker is hidden.
                    supportWhitePositionMove = (deviceCameraCount > 1);
                    navigation_3d.setEnabled(true);
                    navigation_3d_view.setClickable(false);
                    if (zoomDevice) {
                        // On a zoom device, gesture PTZ is turned off on the display camera, where
                        // 3D navigation is active, and turned on for the other camera.
                        hmMediaRenderView.enableGesturePtz(false);
                    }
                } else {
                    supportWhitePositionMove = false;
                    navigation_3d.setEnabled(false);
                    navigation_3d_view.setClickable(true);
                    if (zoomDevice) {
                        hmMediaRenderView.enableGesturePtz(true);
                    }
                }
                // Clears any checked 3D navigation whenever the camera changes, so the toggle
                // never stays on for a camera that was not re-evaluated.
                if (navigation_3d.isChecked()) navigation_3d.setChecked(false);
                hmMediaRenderView.setZoomUseBottomGLRenderer(true);
            } else if (hasMultipleCamera || support3dv) {
                if (support3dv) {
                    move_position_3D.setVisibility(View.VISIBLE);
                }
                if (displayCamera == currentRenderCamera) {
                    navigation_3d.setEnabled(true);
                    navigation_3d_view.setClickable(false);
                } else {
                    navigation_3d.setVisibility(View.GONE);
                }
                navigation_3d_view.setVisibility(View.GONE);

                // A multi-camera device whose current camera reports a mask of 0 cannot do
                // position moves from this screen.
                if (hasMultipleCamera && cameraBean.getSupport3dpositon() == 0) {
                    move_position_3D.setEnabled(false);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = false;
                } else if ((viewerDevice.isZoomDevice()) ? (displayCamera == currentRenderCamera) : currentRenderCamera != 0) {
                    move_position_3D.setEnabled(true);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = true;
                } else {
                    move_position_3D.setEnabled(false);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = false;
                }
            } else {
                move_position_3D.setVisibility(View.GONE);
                supportWhitePositionMove = false;
            }
        }

        // The landscape rocker is shown when the device has either kind of PTZ and no tap-to-move
        // mode is active.
        showLandPtz = ((!supportPtz && !supportAttachPTZ) || supportWhitePositionMove) ? false : true;
        // In portrait, only the flags above are updated. The overlay views and the auto-hide timer
        // are left alone.
        if (orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        land_zoom_layout.setVisibility(View.GONE);

        // Each slide-in animation runs only when its view goes from GONE to visible. This stops
        // repeated refreshes from replaying the animation.
        if (relative_up.getVisibility() == View.GONE) {
            relative_up.startAnimation(slide_up_in);
            relative_up.setVisibility(View.VISIBLE);
        }

        if (isLandZoomShowing) {
            if (land_zoom_layout.getVisibility() == View.GONE) {
                land_zoom_layout.startAnimation(slide_right_in);
            }
            land_zoom_layout.setVisibility(View.VISIBLE);
            relative_down.setVisibility(View.GONE);
        } else {
            land_zoom_layout.setVisibility(View.GONE);
            if (relative_down.getVisibility() == View.GONE) {
                relative_down.startAnimation(slide_right_in);
            }
            relative_down.setVisibility(View.VISIBLE);
        }

        if (showLandPtz) {
            if (land_left_rocker_rl.getVisibility() == View.GONE) {
                land_left_rocker_rl.startAnimation(slide_left_in);
                land_left_rocker_rl.setVisibility(View.VISIBLE);
            }
        } else {
            land_left_rocker_rl.setVisibility(View.GONE);
        }
        // Restarts the 5000 ms auto-hide countdown. Removing the pending callback first keeps only
        // one hide scheduled.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 5000);

    }

    private void rockerViewReSize() {
        if (currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
            // Posted so the rocker is sized after ptz_layout has been laid out and has its
            // measured size.
            ptz_layout.post(() -> resizeRockerView());
        }
    }

    private void selectMode(int cureentMode) {

        video_bg_rl = findViewById(R.id.video_bg_rl);

        // Every mode switch discards the old render view and creates a new one. The old view is
        // detached first so it does not stay attached in the previous container.
        if (hmMediaRenderView != null) {
            ((ViewGroup) hmMediaRenderView.getParent()).removeView(hmMediaRenderView);
            hmMediaRenderView = null;
        }
        hmMediaRenderView = new ZJMediaRenderView(this, mDeviceId);
        hmMediaRenderView.setGunAndBallCamera(hasMultipleCamera);
        hmMediaRenderView.setStream16_18(isStream16to18);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hmMediaRenderView.setLayoutParams(layoutParams);

        // Must run after the new render view is created, because it attaches or hands over that
        // view.
        selectPlayModel(cureentMode);
        mHandler = new LiveVideoHandler(this);
        mTimeRunnable = new RecordTimeRunnable(this);
        mLoadingDialog = DialogManager.getInstance();
        time = 5;
        mWhiteLightTimePeriodMannage = WelnotoViewModel.create(BaseApplication.getInstance(), mDeviceId);
        loadDeviceConfig(mDeviceId);
        initFindVeiws();
        initView();

        boolean isClickNotify = getIntent().getBooleanExtra("intent_click_notifacetion", false);
        ZJLog.e(TAG, "onCreate  isClickNotify = " + isClickNotify);
        if (isClickNotify) {
            setOrientationPortrait();
        }
        settingGotoPageable(mDeviceId);

        // currentMode is updated last, so the setup steps above still see the previous mode.
        currentMode = cureentMode;
    }

    private void selectPlayModel(int cureentMode) {

        if (cureentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            // The immersion fragment takes over the render view, so the inline container is
            // cleared. Playback starts there only if video was playing and the device is open.
            immersionModeFragment.setupDevice(mDeviceId, hmMediaRenderView, isPlayVideo && deviceOpenFlag ? true : false, hasMultipleCamera);
            if (video_bg_rl != null) {
                video_bg_rl.removeAllViews();
            }
            immersionModeFragment.getView().setVisibility(View.VISIBLE);
            ActivityLifecycleHelper.setStatusBarColor(this, false, com.torrelia.care.viewer.R.color.color_000000);
        } else {
            if (cureentMode == VideoPlayModeSelector.getSingleScreenMode()) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
            // Attaches the render view only when the container is empty, so a view that is already
            // in place is not added twice.
            if (video_bg_rl.getChildCount() == 0) {

                if ((ViewGroup) hmMediaRenderView.getParent() != null) {
                    ((ViewGroup) hmMediaRenderView.getParent()).removeView(hmMediaRenderView);
                }
                video_bg_rl.removeAllViews();
                video_bg_rl.addView(hmMediaRenderView);
            }

            isPlayVideo = true;
            immersionModeFragment.getView().setVisibility(View.GONE);
            ActivityLifecycleHelper.setStatusBarColor(this, true, com.torrelia.care.viewer.R.color.color_FFFFFF);
        }
    }

    private void selectFuction() {
        ptz_layout.setVisibility(View.GONE);
        setMicTabLayoutVisibility(false);
        dac_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.GONE);
        setFunctionFragment(true);
        ptz_imgBtn.setSelectedStatus(false);
        mic_imgBtn.setSelectedStatus(false);
        dac_imgBtn.setSelectedStatus(false);
        dunction_imgBtn.setSelectedStatus(true);
        play_back_btn.setSelectedStatus(false);
        isShowSlidingView(false);
    }

    private void selectLightImgButIcon() {
        if (supportWhiteLamp) {
            EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
            // In super-low-energy mode the light button is disabled, but it still gets its icon.
            if (energyInfoBean != null && energyInfoBean.isSupportModeAbility() && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                light_imgBtn.setEnabled(false);
            } else {
                light_imgBtn.setEnabled(true);
            }
            // Maps lightInterval codes 100 to 103 to their icons. Any other value leaves the
            // current icon unchanged.
            int imgid = -1;
            switch (lightInterval) {
                case 100:
                    imgid = R.drawable.light_one;
                    break;
                case 101:
                    imgid = R.drawable.light_three;
                    break;
                case 102:
                    imgid = R.drawable.light_six;
                    break;
                case 103:
                    imgid = R.drawable.light_ten;
                    break;
            }
            if (-1 == imgid) return;
            light_imgBtn.setImageResource(imgid);
        }
    }

    private void setCameraOpenSuccess() {
        if (deviceInfo != null) {
            // Marks the camera as open only after the device info has loaded.
            viewerDevice.getCamInfo().setCameraOpenFlag(true);
        }
        if (currentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            immersionModeFragment.showVideoLoading();
        }
        device_close_rl.setVisibility(View.GONE);
        // Waits 500 ms after the UI has been switched to the open state before running the
        // follow-up work.
        mHandler.postDelayed(() -> startVideoAndOrient(), 500L);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener((v, event) -> onUpDirectionTouch(v, event));

        direction_down_imgBtn.setOnTouchListener((v, event) -> onDownDirectionTouch(v, event));
    }

    private void setFishEyeCameraTitle() {
        double_screen_title_rl.setVisibility(View.GONE);
        title_rl.setVisibility(View.VISIBLE);
        int titleHeight = MediaShareUtils.getStatusBarHeight(this);
        title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
        title_params.topMargin = titleHeight;
        title_rl.setLayoutParams(title_params);
        video_bg_params.height = mDisplayWidth;
        video_bg_params.removeRule(RelativeLayout.BELOW);
        title_rl.setBackgroundResource(R.color.fish_camera_title_color);
        back_ll.setBackgroundResource(R.color.trans);
        setting_rl.setBackgroundResource(R.color.trans);
        land_left_rocker_rl.setVisibility(View.GONE);
        fish_zoom_layout.setVisibility(View.VISIBLE);
    }


    /**
     * 设置功能model视图
     */
    private void setFunctionFragment(boolean isShow) {
        // The fragment is built and committed only once; later calls just toggle
        // control_content_layout, so listeners and arguments set here are not refreshed on repeat
        // calls.
        if (null == videoFunctionFragment) {
            videoFunctionFragment = new VideoFunctionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", mDeviceId);
            videoFunctionFragment.setArguments(bundle);
            videoFunctionFragment.setMediaRenderView(hmMediaRenderView);
            // The saved sound type is keyed per device and per user token, so the same device
            // under another account restores its own setting; 0 is used when nothing was saved.
            String keyPrefix = mDeviceId + ZJViewerSdk.getInstance().getUserInstance().getUserToken();
            int restoredSoundType = PrefsHelper.getInstanceForName(BaseApplication.getInstance(), keyPrefix).getIntOrDefault("current_account_device_mutate", 0);
            // Applied to the render view before the fragment is attached, so playback starts with
            // the restored sound type.
            hmMediaRenderView.setSoundType(restoredSoundType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.control_content_layout, videoFunctionFragment);
            transaction.commit();
            videoFunctionFragment.loadDeviceFunctions(mDeviceId, this::onFunctionVisibilityChanged);
            videoFunctionFragment.setFunctionValueListener(this::onBuzzerCountdownChanged);
            videoFunctionFragment.setDeviceOpenStateListener(new DeviceOpenStateListener() {
                @Override
                public void onDeviceOpenStateChanged(boolean onOffFlag) {
                    // The flag is stored before branching so immersionModeFragment below receives
                    // the new state.
                    deviceOpenFlag = onOffFlag;
                    if (onOffFlag) {
                        setCameraOpenSuccess();
                    } else {
                        // A running recording is stopped before the stream, so it is not left
                        // recording a closed stream.
                        if (recording) {
                            stopRecordVideo();
                        }
                        if (hmMediaRenderView != null) {
                            hmMediaRenderView.stopStream();
                        }
                    }
                    if (immersionModeFragment != null) {
                        immersionModeFragment.setControlsEnabled(deviceOpenFlag);
                    }
                    // onStart is re-run directly to refresh the screen for the new open or closed
                    // state.
                    onStart();
                }
            });
            videoFunctionFragment.setAiDogControlListener(new AiDogControlListener() {
                @Override
                public void onAiDogControl() {
                    isAiDogControl = true;
                    // Forces landscape and then rebuilds the layout; isAiDogControl also keeps
                    // quality_btn_ll hidden when the screen later returns to portrait.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeScreen();
                }
            });
        }
        if (isShow) {
            control_content_layout.setVisibility(View.VISIBLE);
        } else {
            control_content_layout.setVisibility(View.GONE);
        }
    }


    private void setImmersionLayoutView() {
        // Looked up once from ptz_layout and cached for later calls.
        if (electronic_zoom_icon == null) {
            electronic_zoom_icon = ptz_layout.findViewById(R.id.electronic_zoom_icon);
        }
        //直播页沉浸模式
        if (currentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            // In immersion mode the quality buttons are moved from their usual parent into the
            // immersion fragment; a view may have only one parent, so it must be removed first.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            immersionModeFragment.addOverlayView(quality_btn_ll);
            //已经设置缩放比例
            if (getScaleType() > 0) {
                immersionModeFragment.updateZoomText(currVideoZoomScale);
            }
        } else if (currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
            // Posted so the layout update runs after video_bg_rl has been laid out.
            video_bg_rl.post(this::updateImmersionQualityLayout);
        } else if (currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
            checkShowZoomIcon();
            setZoomIconLayout(currentMode);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
            params.bottomMargin = DensityUtils.dpToPx(this, 14.0F);
            quality_btn_ll.setLayoutParams(params);
        }
    }

    private void setIrMode() {
        progressDialogs();
        // 104 and 105 are the auto and IR values also used in setSelectIrMode; both first delete
        // the white-lamp timer policy and only set the IR mode once that succeeds. Any other value
        // just closes the progress dialog.
        if (lightInterval == 104) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    // On a failed delete the IR mode is left unchanged.
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    setLightAuto();
                }
            });
        } else if (lightInterval == 105) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    setLightIR();
                }
            });
        } else {
            dismissDialog();
        }
    }


    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess() {
                // lightInterval is updated only after the device confirms, so a failure leaves the
                // previous selection showing.
                lightInterval = 104;
                immersionModeFragment.setDeviceLightModeImage(R.drawable.ic_lighton_selector);
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        // Old devices go through oldLedTimerManager, newer ones through ledTimerManager; the
        // matching manager must be set for the current device type.
        if (isOldDevice) {
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO, resultCallback);
        } else {
            ledTimerManager.switchToIrMode(IRModeEnum.AUTO, resultCallback);
        }
    }

    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess() {
                lightInterval = 105;
                immersionModeFragment.setDeviceLightModeImage(R.drawable.ic_lighton_selector);
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if (isOldDevice) {
            // The IR choice uses AUTO_NOLAMP, while setLightAuto uses AUTO.
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        } else {
            ledTimerManager.switchToIrMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        }
    }

    private void setMicTabLayoutVisibility(boolean cameraOpenSuccess) {
        if (cameraOpenSuccess) {
            // With RVS video, the two-way call layout replaces the mic tab; without it the mic tab
            // copies the mic button's visibility. Both stay hidden until the camera opens.
            if (isSupportRvsVideo) {
                mic_layout.setVisibility(View.GONE);
                double_call_layout.setVisibility(View.VISIBLE);
            } else {
                mic_layout.setVisibility(mic_imgBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                double_call_layout.setVisibility(View.GONE);
            }
        } else {
            mic_layout.setVisibility(View.GONE);
            double_call_layout.setVisibility(View.GONE);
        }
    }


    private void setOrientationPortrait() {
        // The whole portrait switch is wrapped so that an exception from any view step is logged
        // instead of crashing the screen.
        try {
            if (landCallPop != null && landCallPop.isShowing()) {
                landCallPop.dismiss();
            }
            // Zoom devices leave 3D navigation unchecked and disabled in portrait, while
            // navigation_3d_view stays clickable.
            if (zoomDevice) {
                navigation_3d.setChecked(false);
                navigation_3d.setEnabled(false);
                navigation_3d_view.setClickable(true);
            }
            vertical_device_status.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消全屏
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // title_rl is looked up again and reassigned here; the title is set up only when the
            // view exists.
            if ((title_rl = (RelativeLayout) findViewById(R.id.title_rl)) != null) {
                if (isDoubleScreenPlay) {
                    showDoubleScreenTitle();
                } else if (fishEyeCamera) {
                    setFishEyeCameraTitle();
                }
            }
            // The double-screen title is shown for every non-fisheye camera, even after
            // setFishEyeCameraTitle or showDoubleScreenTitle above.
            if (double_screen_title_rl != null && !fishEyeCamera) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
            }
            if (lvDogControl != null) {
                lvDogControl.setVisibility(View.GONE);
            }
            // Picture doorbells never show the full-screen or quality buttons; quality is also
            // hidden for single-stream devices and during AI dog control.
            if (deviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
                if (fullScreen_imgBtn != null) {
                    fullScreen_imgBtn.setVisibility(View.VISIBLE);
                }
                if (!oneStream && quality_btn_ll != null && !isAiDogControl) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }
            bottom_ll.setVisibility(View.VISIBLE);
            bottom_view.setVisibility(View.VISIBLE);
            // The controls under the video come back with the bottom bar, unless the presets cover them
            // in double screen play.
            if (middle_control_layout != null) {
                middle_control_layout.setVisibility(isDoubleScreenPlay && currentMode == VideoPlayModeSelector.getDoubleScreenMode()
                        && preset_bit_favorites.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            // A fisheye camera keeps a square video area (height = mDisplayWidth) under a colored
            // status bar, without the BELOW rule, so the video runs up behind the title.
            if (fishEyeCamera) {
                ActivityLifecycleHelper.with(this).setStatusBarDarkFont(true).apply();
                getWindow().setStatusBarColor(getResources().getColor(R.color.fish_camera_title_color));
                if (title_rl != null) {
                    title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
                    title_params.topMargin = MediaShareUtils.getStatusBarHeight(this);
                    title_rl.setLayoutParams(title_params);
                    title_rl.setBackgroundResource(R.color.fish_camera_title_color);
                }
                if (video_bg_params != null) {
                    video_bg_params.height = mDisplayWidth;
                    video_bg_params.removeRule(RelativeLayout.BELOW);
                    back_ll.setBackgroundResource(R.color.trans);
                    if (setting_rl != null) {
                        setting_rl.setBackgroundResource(R.color.trans);
                    }
                }
            } else {
                // Non-fisheye cameras size the video either for the double-screen view or with
                // setVideoHeight, then restore any electronic zoom.
                if (isDoubleScreenPlay) {
                    initHumanRegionUI();
                } else {
                    setVideoHeight();
                }
                // The zoom icon is checked only when the device reports a zoom type other than 0
                // or supports rectification.
                if (DeviceManager.getInstance().getZoomType(mDeviceId) != 0 || mCameraBean.supportRectifyAbility()) {
                    checkShowZoomIcon();
                }
                if (change_video_zoom != null) {
                    change_video_zoom.restoreZoom();
                }
            }
            // The video layout params are applied once, after both branches have changed them.
            if (video_bg_params != null) {
                video_bg_rl.setLayoutParams(video_bg_params);
            }
            if (land_screen_rl != null) {
                land_screen_rl.setVisibility(View.GONE);
            }
            if (relative_up != null) {
                relative_up.setVisibility(View.GONE);
            }
            if (relative_down != null) {
                relative_down.setVisibility(View.GONE);
            }
            // All landscape-only controls are hidden and the landscape zoom flag is reset, so the
            // zoom panel is closed after rotating back.
            isLandZoomShowing = false;
            if (land_left_rocker_rl != null) {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            if (land_zoom_layout != null) {
                land_zoom_layout.setVisibility(View.GONE);
            }
            if (vertical_land_network_speed != null) {
                vertical_land_network_speed.setVisibility(View.VISIBLE);
            }
            // 3D positioning is turned off only for multi-camera devices that have the dog speed
            // view.
            if (vertical_land_network_speed_dog != null && hasMultipleCamera) {
                move_position_3D.setEnabled(false);
                hmMediaRenderView.showLand3DPosition(false);
            }
            // In portrait, gestures are turned off, VR mode returns to SideHemisphereCamber and
            // the GL render camera id is reset.
            hmMediaRenderView.setSupportGestureDetector(false);
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereCamber);
            hmMediaRenderView.resetGLRenderCamId();
        } catch (Exception e) {
            ZJLog.d("LiveVideoActivity", "setOrientationPortrait failed e = " + e.getMessage());
        }
    }


    private void setRvsVideoParam() {
        // The push video parameters come from rvsVideoManager and are sent only when RVS video is
        // supported.
        if (isSupportRvsVideo) {
            Pair<Integer, Integer> resolutionRatio = rvsVideoManager.getResolutionRatio();
            ZJViewerSdk.getInstance().getStreamInstance().setPushVideoParam(resolutionRatio.getFirst(), resolutionRatio.getSecond(), rvsVideoManager.getDecAbilityEnum());
        }
    }


    /**
     * 显示当前选中的灯光模式
     */
    private void setSelectIrMode() {
        // Newer devices use the WelnoToTimeView. Old devices use the fixed icon list, where
        // every icon is cleared and then the one matching lightInterval 100 to 105 is marked; any
        // other value leaves all unmarked.
        if (!isOldDevice) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval);
            mNew_light_setting.init(this, mDeviceId, 0);
        } else {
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
                    //自动模式
                    light_auto_iv.setImageResource(R.mipmap.select);
                    break;
                case 105:
                    //红外模式
                    light_ir_iv.setImageResource(R.mipmap.select);
                    break;
            }
        }
    }

    /**
     * Sets the video container height as a fraction of screen width, so the ratio decides the
     * aspect of the preview. Returns early when the layout params are not yet bound. The first
     * matching branch wins: rectify-capable cameras in single-screen mode, then "BL-" versions,
     * then picture doorbells, then the default.
     */
    private void setVideoHeight(){
        if(null==video_bg_params) {
            return;
        }
        // Creates a fresh device instance only to read the version string. An empty or null
        // version skips the "BL-" branch.
        String deviceVersionStr = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceVersion();
        if(null!=mCameraBean&&mCameraBean.supportRectifyAbility() && currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
            hmMediaRenderView.setZoomUseBottomGLRenderer(false);
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.CENTER_CROP);
            if (ScreenUtils.isAllScreen()) {
                video_bg_params.height = mDisplayWidth ;
            } else {
                // On a 1080 px wide screen this gives 864 px; on all-screen phones the view is
                // square, 1080 px.
                video_bg_params.height = (int) (mDisplayWidth * 0.8f);
            }
        } else if(!TextUtils.isEmpty(deviceVersionStr) && deviceVersionStr.contains("BL-")){
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            // With a width of 1080 this gives 626 px.
            video_bg_params.height = (int) (mDisplayWidth * 0.58);
        }else if(deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            video_bg_params.height = (int) (mDisplayWidth * 0.75);

        }else {
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            // 0.562 is close to 16:9, so 1080 px wide gives 606 px.
            video_bg_params.height = (int) (mDisplayWidth * 0.562);
        }
    }


    private void setVideoStreamUI(boolean isClick, boolean isHD) {
        // The label shows the stream the user can switch to, not the current one. When isHD is
        // true it reads the VGA label.
        current_quality_tv.setText(isHD ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        land_current_quality_tv.setText(isHD ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        // A click has already switched the stream elsewhere, so only a non-click update asks the
        // render view to switch. 1 selects HD and 0 selects the other stream.
        if (!isClick) {
            hmMediaRenderView.switchStream(isHD ? 1 : 0);
        }
    }

    /**
     * Repositions the zoom and preset icons in their ConstraintLayout for the play mode. It does
     * nothing on all-screen devices.
     */
    private void setZoomIconLayout(int mode) {
        // The parent is read before the null check below, so electronic_zoom_icon must already be
        // bound.
        ConstraintLayout container = (ConstraintLayout) electronic_zoom_icon.getParent();
        if (!ScreenUtils.isAllScreen()) {
            if (mode == VideoPlayModeSelector.getDoubleScreenMode()) {
                // In double-screen mode the zoom icon is shown only for cameras without rectify
                // ability. mCameraBean must not be null here.
                if (electronic_zoom_icon != null && !mCameraBean.supportRectifyAbility()) {
                    electronic_zoom_icon.setVisibility(View.VISIBLE);
                    ConstraintSet set = new ConstraintSet();
                    // Each ConstraintSet clones the container after the previous set has been
                    // applied. This lets the preset icon chain to the zoom icon's new position.
                    set.clone(container);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                    // The zoom icon sits above the preset icon and the two are chained vertically.
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.BOTTOM, R.id.added_preset_icon, ConstraintSet.TOP);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.END, 0, ConstraintSet.END);
                    set.applyTo(container);
                    ConstraintSet set1 = new ConstraintSet();
                    set1.clone(container);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.TOP, R.id.electronic_zoom_icon, ConstraintSet.BOTTOM);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.END, 0, ConstraintSet.END);
                    set1.applyTo(container);
                }
            } else {
                ConstraintSet set = new ConstraintSet();
                set.clone(container);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.END, 0, ConstraintSet.END);
                set.applyTo(container);
                ConstraintSet set1 = new ConstraintSet();
                set1.clone(container);
                // In other modes the preset icon is centred vertically on its own, independent of
                // the zoom icon.
                set1.connect(R.id.added_preset_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                set1.connect(R.id.added_preset_icon, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                set1.connect(R.id.added_preset_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                set1.connect(R.id.added_preset_icon, ConstraintSet.END, 0, ConstraintSet.END);
                set1.applyTo(container);
            }
        }
    }
    // 每100ms按0.05逐步缩放，直到步长用完
    private void setZoomScale(int scroll) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ending here clears isZoomScaling, so callers can tell when the animation has
                // finished.
                if(mStepZoomScale <= 0) {
                    isZoomScaling = false;
                    mHandler.removeCallbacks(this);
                    return;
                }
                isZoomScaling = true;
                // A scroll value of 0 zooms in; any other value zooms out.
                if (scroll == 0) {
                    mCurrentZoomScale += 0.05f;
                } else {
                    mCurrentZoomScale -= 0.05f;
                }
                // The scale keeps changing in single-screen mode, but it is only pushed to the
                // render view in the other modes.
                if(currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
                    hmMediaRenderView.setZoomScale(true, mCurrentZoomScale);
                }
                mStepZoomScale -= 0.05f;
                setZoomScale(scroll);
            }
        }, 100);
    }
    /**
     * Recordings named "_jpeg.mp4" are converted to a "_format.mp4" path on a background executor
     * before sharing. Other files are shared directly. sharePath must not be null.
     */
    private void shareByVideo(){
        if(sharePath.contains("_jpeg.mp4")){
            progressDialogs();
            String formatPath = sharePath.replace("_jpeg.mp4", "_format.mp4");
            LiveVideoActivity activity = this;
            ExecutorHolder.Companion.peekInstance().getExecutor().execute(() -> activity.shareConvertedVideo(formatPath, activity));
        }else{
            MediaShareUtils.shareFile(this,sharePath);
        }

    }
    private void showCapturePrompt(){
        // promptType 2 marks a capture prompt and 1 marks a record prompt. Both show the same
        // text.
        promptType = 2;
        if(orientationStatus == Configuration.ORIENTATION_PORTRAIT){
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }else{
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide first restarts the 5 second window, so repeated prompts are
        // not hidden early.
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }
    private void showDoubleScreenTitle() {
        // The title toggles only during double-screen play in portrait. Every toggle clears all
        // timerHandler callbacks.
        if (isDoubleScreenPlay && orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
                mHuman_region_title_rl.setVisibility(View.GONE);
                timerHandler.removeCallbacksAndMessages(null);
            } else {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_in);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
                // Showing the title arms a 5 second timeout. Hiding it cancels that timeout.
                timerHandler.postDelayed(() -> hideDoubleScreenHumanRegionTitle(), 5000);
            }
        }
    }
    private void showRecordPrompt() {
        promptType = 1;
        if(orientationStatus == Configuration.ORIENTATION_PORTRAIT){
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }else{
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Counts the static time down once per second, then fades out the traffic tips over 500 ms and
     * hides them. Because time is static and never reset here, a later call fades almost at once.
     */
    private void startTime() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (time != 0) {
                    startTime();
                    time--;
                } else {
                    mDeviceTrafficTips.animate().setDuration(500).alpha(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mDeviceTrafficTips.setVisibility(View.GONE);
                        }
                    });
                    mHandler.removeCallbacks(this);
                }
            }
        }, 1000);
    }


    /**
     * 获取指定缩放值
     */
    private void startTimerForSpecified(int zoomVal) {
        // The camera config is refreshed on every start. Zoom tracking runs only when bit value 2
        // is set in the zoom ability.
        mCameraBean = viewerDevice.getCameraBean(true);
        if((mCameraBean.getZoomAbility() & 2) == 2) {
            int startZoomVal = DeviceManager.getInstance().getMaxFocalLength(mDeviceId);
            //缩放值变化的趋势
            changeZoomForSpecified(zoomVal, startZoomVal);
            int finalStartZoomVal = startZoomVal;
            // Polls every 100 ms. Ticks are delivered on the main thread so the handlers can touch
            // views. stopTimerForSpecified must dispose the timer.
            getZoomValTimerDisposable = Observable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(
                    tick -> onZoomTimerTick(zoomVal, finalStartZoomVal, tick),
                    error -> onTimerSpecifiedError(error));
        }
    }

    /**
     * 停止定时获取指定缩放值
     */
    private void stopTimerForSpecified() {
        // Safe to call repeatedly, or before any timer has been started.
        if (getZoomValTimerDisposable != null && !getZoomValTimerDisposable.isDisposed()) {
            getZoomValTimerDisposable.dispose();
        }
    }

    private void showImmCallDialog() {
        DialogManager dialog = DialogManager.getInstance();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_immersion_call_layout, null);
        dialog.showBottomDialog(this, dialogView);

        dialogView.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismissImmCallDialog(dialog, v));
        dialogView.findViewById(R.id.videoCallBtn).setOnClickListener(v -> onVideoCallItemClick(dialog, v));
        dialogView.findViewById(R.id.voiceCallBtn).setOnClickListener(v -> onVoiceItemClick(dialog, v));
    }

    private void showLandCallPopup() {
        // Stops a second popup from stacking on one that is already showing.
        if(null!=landCallPop&&landCallPop.isShowing()){
            return;
        }
        // Cancels the pending runnable while the popup is open.
        mHandler.removeCallbacks(runnable);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_land_call_layout,null);

        int width = (int) getResources().getDimension(R.dimen.dp_120);
        int height = (int) getResources().getDimension(R.dimen.dp_102);
        landCallPop = new PopupWindow(contentView,width,height);

        contentView.findViewById(R.id.videoCallBtn).setOnClickListener(v -> onLandVideoCallClick(v));
        contentView.findViewById(R.id.voiceCallBtn).setOnClickListener(v -> onLandVoiceClick(v));

        landCallPop.setOnDismissListener(() -> enableLandMicDelayed());
        Rect outRect = new Rect();
        landscape_mic_image.getGlobalVisibleRect(outRect);

        // Places the popup 20dp to the left of the mic icon, with its bottom edge aligned to the
        // icon's bottom, in screen coordinates.
        int x = (int) (outRect.left - getResources().getDimension(R.dimen.dp_20) - width);
        int y = (outRect.bottom) - height ;
        landCallPop.showAtLocation(landscape_mic_image, Gravity.NO_GRAVITY, x, y);
    }
    private void showOtherPayDialog(String tipsStr, PayInfoBean payInfoBean, Boolean isManual) {
        // An empty or null pay list shows no dialog. Only a manual request reports failure, using
        // code -1.
        if (payInfoBean.getPay() == null || payInfoBean.getPay().size() == 0) {
            if (isManual) {
                onPayFail(-1);
            }
            return;
        }
        mBuyCloudDialogManager.showAlarmPaymentFailureDialog(this, payInfoBean,
            new PayOrderCallback() {
                @Override
                public void onError(int errorCode) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1102，errorCode：" + errorCode);
                    onPayFail(errorCode);
                }

                @Override
                public void onPayInfo(@Nullable PayInfoBean bean) {
                }

                @Override
                public void onPaySuccess(@Nullable SuborderRespData data) {
                    // The code assumes data is non-null on success, despite the annotation.
                    startOrderDetail(data.getOrderno());
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1101，errorCode：");
                    ToastUtil.show(R.string.order_paid_success);
                }
            });
    }
    private void startOrderDetail(String orderNo){
        Intent intent = new Intent(this, CloudBuyActivity.class);
        intent.putExtra("device_name",getIntent().getStringExtra("device_name"));
        intent.putExtra("deviceId",mDeviceId);
        intent.putExtra("intent_form_bt_add_list",false);
        intent.putExtra("web_url", UrlHelper.cloudServiceOrderUrl(orderNo));
        intent.putExtra("intent_not_goto_main",true);
        intent.putExtra("from_where", "P19");
        startActivity(intent);
    }

    /**
     * Cruise is paused and the render camera id is reset before the mode changes, so the standard
     * and default branches can restart cruise in a known state. currentMode is set before
     * selectPlayModel, so code reached from it sees the new mode.
     */
    private void switchPlayMode(Integer playMode) {
        pauseElectronicCruise();
        if (hmMediaRenderView != null) {
            hmMediaRenderView.resetGLRenderCamId();
        }
        currentMode = playMode;
        selectPlayModel(playMode);
        if (playMode == VideoPlayModeSelector.getDoubleScreenMode()) {
            setZoomIconLayout(playMode);
            initHumanRegionUI();
            if (middle_control_layout != null) {
                // In standard mode, the middle controls are hidden only when a preset was clicked
                // during double-screen play.
                if (isClickPreset) {
                    middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                } else {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            checkShowZoomIcon();
            defaultElectronicCruise();
            // The 3D position overlay is turned on only for multi-camera devices in portrait.
            if (hasMultipleCamera && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                hmMediaRenderView.showLand3DPosition(true);
            }
        } else {
            if (playMode == VideoPlayModeSelector.getSingleScreenMode()) {
                setZoomIconLayout(playMode);
                defaultElectronicCruise();
                if (middle_control_layout != null) {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            // Devices without rectify ability switch to the double-screen title bar in every
            // non-standard mode.
            if (mCameraBean != null && !mCameraBean.supportRectifyAbility()) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
                title_rl.setVisibility(View.GONE);
            }
            setVideoHeight();
            // Single-screen mode and gesture zoom apply only outside double-screen play.
            if (hmMediaRenderView != null && !isDoubleScreenPlay) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        if (quality_btn_ll != null) {
            // The quality bar lives in exactly one container at a time: the immersion fragment in
            // immersion mode, otherwise recordCapturePromptLayoutParent. It is always detached
            // first, because adding a view that still has a parent throws IllegalStateException.
            ViewParent parent = quality_btn_ll.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(quality_btn_ll);
            }
            // The view was just detached from whatever parent it had, so this second remove finds
            // nothing when that parent was this container; it is there so the add below never hits
            // a view that still has a parent.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            if (playMode == VideoPlayModeSelector.getImmersionScreenMode()) {
                if (immersionModeFragment != null) {
                    immersionModeFragment.addOverlayView(quality_btn_ll);
                }
            } else {
                recordCapturePromptLayoutParent.addView(quality_btn_ll);
                if (playMode == VideoPlayModeSelector.getSingleScreenMode()) {
                    setImmersionLayoutView();
                }
            }
        }
    }

    private void threeNavigation() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        ArrayList<CameraBean> lens = viewerDevice.getCamInfos();
        if (lens != null && lens.size() > 0) {
            for (CameraBean bean : lens) {
                // Bit 0x02 of the 3D positioning capability selects the lenses that get the
                // one-time guide. The loop breaks at the first such lens, so at most one dialog is
                // shown per call.
                if ((bean.getSupport3dpositon() & 0x02) == 0x02) {
                    // The shown-flag is keyed per device id, so each device shows the guide once.
                    // It is written right after the dialog is built, not when it is closed.
                    if (!PrefsHelper.getInstance(this).getBooleanOrDefault("Showed3DDialog" + mDeviceId, false)) {
                        View mFiveLayerView = View.inflate(this, R.layout.live_video_3d_line_dialog, null);
                        DialogManager manager = DialogManager.getInstance().showDialogWithCancelCallback(this, mFiveLayerView, true, new DialogActionCallback() {
                            @Override
                            public void onCancel() {
                                if (ptz_layout != null) {
                                    // Relayout is posted to ptz_layout so the rocker and zoom
                                    // icons are resized after the dialog's removal has been laid
                                    // out.
                                    ptz_layout.post(this::relayoutControls);
                                }
                            }

                            public final void relayoutControls() {
                                rockerViewReSize();
                                setZoomIconLayout(currentMode);
                            }
                        });
                        mFiveLayerView.findViewById(R.id.close_iv).setOnClickListener(v -> dismissNavigationDialog(manager, v));
                        PrefsHelper.getInstance(this).putBoolean("Showed3DDialog" + mDeviceId, true);
                    }
                    break;
                }
            }
        }
    }

    public void addPreset() {
        // Six presets is the cap. A null presetFragment skips the check and lets the add go ahead.
        if (presetFragment != null && presetFragment.getPresetSize() == 6) {
            KdToast.showToast(R.string.preset_most_six);
            return;
        }
        mLoadingDialog.showLoading(this);
        // The frame image is produced on the io scheduler and handed back on the main thread,
        // where the loading dialog shown above is expected to be closed.
        Observable.create(emitter -> captureVideoFrame(emitter)).subscribeOn(Schedulers.io()).observeOn(AppExecutors.mainThread()).subscribe(bitmap -> addPresetFromBitmap((Bitmap) bitmap));
    }

    /**
     * 弹出红外模式选择窗口
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog == null) {
            infraredModeSelectDialog = new NightModeDialog(this, mDeviceId, mode -> applyIrMode(mode));
        }
        infraredModeSelectDialog.show();
    }

    @Override
    public void appBackgroudFinish() {
        // Backgrounding closes the page unless it is already exiting or running in AP mode.
        if (!exit && !apMode) {
            exit();
        }
    }

    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        if (viewerDevice != null) {
            // Sends irMode, which is AUTO unless changed elsewhere. On success the two day/night
            // timer policies are deleted and irAuto is cleared. With no device, the progress
            // dialog stays open.
            viewerDevice.setCamIRMode(irMode, new IResultCallback() {

                @Override
                public void onError(int errorCode) {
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
    }

    /**
     * 截取摄像机最新的帧图像
     */
    @Background
    public void captureImage() {
        List<Bitmap> bitmaps = hmMediaRenderView.captureVideoImages();
        if (bitmaps != null && bitmaps.size() > 0) {
            sharePath = "";
            // Null frames are counted rather than treated as errors. Only when every frame is null
            // (failCount equals the list size) is 400 sent. A write exception sends 400 at once and
            // stops the loop, and the check after the loop then sends 200 or 400 as well.
            int failCount = 0;
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap frame = bitmaps.get(i);
                if (frame == null) {
                    failCount++;
                    continue;
                }
                FileOutputStream fos = null;
                try {
                    // The file name joins a compact timestamp with the frame index, so frames from
                    // one capture share a prefix and do not overwrite each other.
                    String picPath = StorageUtil.getDirectory("Care/app_cache/local/picture").getAbsolutePath() + "/" + DateUtil2.getCurrentTimeCompact() + "_" + i + ".jpg";
                    // sharePath takes the first saved image, then is overwritten by index 1 when
                    // two or more frames exist. With three frames, the shared file is the one
                    // ending "_1.jpg". If frame 0 is null, the first saved frame fills it before
                    // index 1 can.
                    if (TextUtils.isEmpty(sharePath) || (bitmaps.size() > 1 && i == 1)) {
                        sharePath = picPath;
                    }
                    File f = new File(picPath);
                    fos = new FileOutputStream(f);
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (Exception e) {
                    ZJLog.d("captureImage", "exception = " + e);
                    mHandler.sendEmptyMessage(400);
                    e.printStackTrace();
                    break;
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (failCount >= bitmaps.size()) {
                mHandler.sendEmptyMessage(400);
            } else {
                mHandler.sendEmptyMessage(200);
            }
        } else {
            mHandler.sendEmptyMessage(400);
        }
    }

    public void changeDeviceOpenFlag() {
        showWaitDlg();
        if (videoFunctionFragment != null) {
            videoFunctionFragment.updateOpenFlag(true);
        }
    }

    /**
     * 切换屏幕
     */
    public void changeScreen() {
        // The 2000 ms delay gives the rotation time to settle before views are resized.
        mHandler.postDelayed(() -> restoreAutoRotation(), 2000);
    }

    public void checkAudioAndCameraPermissions(Runnable runnable) {
        // Camera permission is asked first; the granted callback then goes on, presumably to the
        // audio check.
        checkCameraPermission(() -> requestAudioPermission(runnable));
    }

    /**
     * 检查录音权限
     */
    public void checkAudioPermission(Runnable onGranted) {
        // The result of this check is not used; requestPermissionWithRetry decides. The last flag
        // passes whether the screen is landscape.
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        PermissionRequester.INSTANCE.requestPermissionWithRetry(this, String.format(getString(R.string.wrap_title_allow_mic), getString(R.string.app_name_pro)), getString(R.string.audio_permission_propmt), Manifest.permission.RECORD_AUDIO, orientationStatus == Configuration.ORIENTATION_LANDSCAPE, new PermissionCallbackAdapter() {
            @Override
            public void onResult(@NonNull List<String> permissions, boolean isPositive) {
                // The top remark dialog is dismissed on every permission outcome, so it never
                // stays over the system prompt.
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                super.onResult(permissions, isPositive);
            }

            @Override
            public void onComplete() {
                onGranted.run();
            }

            @Override
            public boolean isEnabled() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                return super.isEnabled();
            }
        });
    }

    /**
     * 检查相机权限
     */
    public void checkCameraPermission(Runnable onGranted) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        PermissionRequester.INSTANCE.requestPermissionWithRetry(this, String.format(getString(R.string.wrap_title_allow_camera), getString(R.string.app_name_pro)), getString(R.string.permission_camera), Manifest.permission.CAMERA, orientationStatus == Configuration.ORIENTATION_LANDSCAPE, new PermissionCallbackAdapter() {
            @Override
            public void onResult(@NonNull List<String> permissions, boolean isPositive) {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                super.onResult(permissions, isPositive);
            }

            @Override
            public void onComplete() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                onGranted.run();
            }

            @Override
            public boolean isEnabled() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                return super.isEnabled();
            }
        });
    }

    /**
     * 关闭夜视
     */
    public void closeIRLed10(View view) {
        mLoadingDialog.showLoading(this);
        infrared_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                irAuto = true;
            }

        };
        // Old devices sync the day/night timer through TimerPolicyController, newer ones through
        // LedTimerManager. The one for the other kind is expected to be null.
        if (isOldDevice) {
            oldLedTimerManager.syncDnsetTimer(callback);
        } else {
            ledTimerManager.scheduleWithTimeZone(callback);
        }
    }

    public void duplexDeviceTalk() {
        // When starting, isDuplexTalk flips right away, before the permission result and before
        // startDuplexTalk runs. When stopping, the mic and buzzer controls are restored and
        // touchUp ends the talk.
        if (!isDuplexTalk) {
            checkAudioPermission(() -> applyDuplexTalkState());
        } else {
            talkAutoPlayAudio = false;
            mic_image.setImageResource(R.drawable.hold_talk_selector);
            landscape_mic_image.setImageResource(R.drawable.land_new_hold_talk_selector);
            land_video_ic_buzzer_layout.setEnabled(true);
            video_ic_buzzer_iv.setImageResource(R.mipmap.video_ic_buzzer);
            video_ic_buzzer_layout.setEnabled(true);
            video_ic_buzzer_tv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            duplexing_device_intercomb_prompt.setText(R.string.click_open_intercom);
            touchUp();
        }
        isDuplexTalk = !isDuplexTalk;
        immersionModeFragment.updateIntercomState();
    }

    public void exit() {
        // Marks the previous page to show an ad on return, and the app-grade prompt too when it is
        // CareMainActivity.
        if (AppManager.getInstance().getPreviousActivity() != null && AppManager.getInstance().getPreviousActivity() instanceof BaseActivity) {
            ((BaseActivity) AppManager.getInstance().getPreviousActivity()).setShowAd(true);
            if (AppManager.getInstance().getPreviousActivity() instanceof CareMainActivity) {
                ((BaseActivity) AppManager.getInstance().getPreviousActivity()).setShowAppGrade(true);
            }
        }
        ZJLog.i(TAG, "exit LiveVideoActivity");
        // exit is set before release so appBackgroudFinish will not call exit a second time.
        exit = true;
        release();
        finish();
    }

    @Override
    public void failureAlert(FunctionFailureEnum error) {
        if (error == FunctionFailureEnum.IN_CRUISE) {
            KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
        } else if (error == FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM) {
            ToastUtil.show(this, R.string.threed_not_supported_zoom);
        }
    }

    public View getLayoutRes() {
        LiveVideoMainBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_video_main, null, false);
        binding.landControl.setConfig(new StatusModel());
        return binding.getRoot();
    }

    public void getLightInterval() {
        if (!isOldDevice) {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else {
            lightInterval = DeviceManager.getInstance().getWhiteLampCode(mDeviceId);
        }
        selectLightImgButIcon();
    }

    // 多镜头返回1，单镜头可变焦返回2，否则返回0
    public int getScaleType() {
        if (mCameraBean == null) {
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            mCameraBean = viewerDevice.isZoomDevice() ? viewerDevice.getCameraBean(true) : viewerDevice.getCamInfo();
        }
        if (mLensList == null) {
            mLensList = mCameraBean.getLensList();
        }
        if (mLensList != null && mLensList.size() > 0) {
            if (mLensList.size() > 1) {
                return 1;
            }
            LensBean lensBean = mLensList.get(0);
            if (lensBean.getMinfocalLength() < lensBean.getMaxfocalLength()) {
                return 2;
            }
        }
        return 0;
    }



    public void gotoSetting() {
        // This flag is set before either screen opens. The 1053 event handler reads it, so leaving
        // for settings does not close this activity.
        gotoSetting = true;
        if (isNvrSubDevice) {
            // Sub-device ids take the form "<parentId>_<suffix>", so everything before the last
            // underscore is the parent device id. If mDeviceId has no underscore, lastIndexOf
            // returns -1 and substring throws.
            String id = mDeviceId.substring(0, mDeviceId.lastIndexOf('_'));
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(id);
            // An AI box parent opens its own settings screen, and any other parent opens the
            // generic NVR sub-device settings. The choice follows the parent's type, not the
            // sub-device's.
            Class deviceClass = viewerDevice.getDeviceInfo().getDeviceType() == DeviceTypeEnum.AI_BOX ? AIBoxDeviceSettingActivity.class : NvrSubDeviceSettingActivity.class;
            Intent intent = new Intent(LiveVideoActivity.this, deviceClass);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", id);
            intent.putExtra("intent_sub_device_id", subDeviceID);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_sub_device_channel_id", channelId);
            intent.putExtra("check_device_version", getIntent().getStringExtra("check_device_version"));
            intent.putExtra("intent_sub_device", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(LiveVideoActivity.this, NewDeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("ap_mode", apMode);
            intent.putExtra("from_live_video", true);
            // Only the non-NVR path goes through the result launcher, so just this branch gets a
            // result back from settings. The sub-device path uses a plain startActivity.
            launcher.launch(intent);
        }
    }

    /**
     * The handler runs on the main thread because every branch touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(Payload workerPayload) {
        switch (workerPayload.getType()) {
            case 1020: // 设备名称更新
                // getData() is called without a null check, so a 1020 payload with no data throws
                // here.
                String name = workerPayload.getData().toString();
                // An empty name is ignored so all four title views keep the last known name.
                if (TextUtils.isEmpty(name)) return;
                deviceName = name;
                double_screen_camera_name.setText(deviceName);
                camera_name.setText(deviceName);
                land_camera_name.setText(deviceName);
                land_camera_name_dog.setText(deviceName);
                break;
            case 1052:
                refreshDACRecyclerView();
                break;
            case 1031:
                // When the IoT hub is disconnected, the adapter's polling is stopped before the
                // battery view is refreshed. The battery view is refreshed either way.
                if (!izjViewerIoT.getIoTHubInfo().isHubConnect())
                    recyclerAdapter.stopPolling();
                refreshBatteryView();
                break;
            case 1053:
                // Event 1053 closes the live view only when the device is not in AP mode, the
                // activity is not stopped, and the user has not gone to settings. Dropping any of
                // these checks would close the page under those conditions.
                if (!apMode && !onStop && !gotoSetting) exit();
                break;
        }
    }

    public void initEvent() {
        if (sound_imgBtn != null)
            sound_imgBtn.setOnClickListener(this);
        if (mic_image != null) {
            mic_image.setOnTouchListener(this);
            mic_image.setOnLongClickListener(this);
        }
        if (record_imgBtn != null)
            record_imgBtn.setOnClickListener(this);
        if (capture_imgBtn != null)
            capture_imgBtn.setOnClickListener(this);
        if (ptz_imgBtn != null)
            ptz_imgBtn.setOnClickListener(this);
        if (mic_imgBtn != null)
            mic_imgBtn.setOnClickListener(this);
        if (play_back_btn != null)
            play_back_btn.setOnClickListener(this);
        if (dac_imgBtn != null)
            dac_imgBtn.setOnClickListener(this);
        if (dunction_imgBtn != null) {
            dunction_imgBtn.setOnClickListener(this);
            // The saved flag is keyed by the device id alone and defaults to false. A device with
            // no stored value shows no tag.
            Boolean isTagShown = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(mDeviceId, false);
            dunction_imgBtn.isShowTag(isTagShown);
        }
        if (light_setting != null) {
            light_setting.setOnClickListener(this);
        }
        if (infrared_setting != null)
            infrared_setting.setOnClickListener(this);
        if (ir_cancel_btn != null)
            ir_cancel_btn.setOnClickListener(this);
        if (weak_alarm_view != null)
            weak_alarm_view.setOnClickListener(this);
        if (weak_close_btn != null)
            weak_close_btn.setOnClickListener(this);
        if (record_capture_prompt_look != null)
            record_capture_prompt_look.setOnClickListener(this);
        if (record_capture_prompt_share != null)
            record_capture_prompt_share.setOnClickListener(this);
        if (record_capture_prompt_close != null)
            record_capture_prompt_close.setOnClickListener(this);
        if (land_record_capture_prompt_look != null)
            land_record_capture_prompt_look.setOnClickListener(this);
        if (land_record_capture_prompt_share != null)
            land_record_capture_prompt_share.setOnClickListener(this);
        if (land_record_capture_prompt_close != null)
            land_record_capture_prompt_close.setOnClickListener(this);
        if (fullScreen_imgBtn != null) {
            // Picture doorbells never show the full-screen button and get no click listener for
            // it. Every other type gets both.
            if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
                fullScreen_imgBtn.setVisibility(View.GONE);
            } else {
                fullScreen_imgBtn.setVisibility(View.VISIBLE);
                fullScreen_imgBtn.setOnClickListener(this);
            }
        }
        // This view and the others below that skip the null check are assumed to be present in
        // every layout that uses this activity.
        landscape_record_video.setOnClickListener(this);

        // With RVS video, a single click toggles landscape talk. Without it, talk is
        // press-and-hold, handled by the touch and long-click listeners instead.
        if (rvsVideoManager != null && rvsVideoManager.isSupportRvsVideo()) {
            // 支持RVS视频时点击对讲
            landscape_mic_image.setOnClickListener(this);
        } else {
            landscape_mic_image.setOnTouchListener(this);
            landscape_mic_image.setOnLongClickListener(this);
        }
        View view = findViewById(R.id.landscape_cap_img);
        if (view != null)
            view.setOnClickListener(this);
        if (quality_btn_ll != null)
            quality_btn_ll.setOnClickListener(this);
        if (land_quality_btn_ll != null)
            land_quality_btn_ll.setOnClickListener(this);
        View landBackView = findViewById(R.id.land_back_ll);
        View landBackDogView = findViewById(R.id.land_back_ll_dog);
        if (landBackView != null)
            landBackView.setOnClickListener(this);
        if (landBackDogView != null)
            landBackDogView.setOnClickListener(this);
        live_direction_recovery_view.setOnClickListener(this);
        if (back_ll != null)
            back_ll.setOnClickListener(this);
        if (double_screen_back_ll != null)
            double_screen_back_ll.setOnClickListener(this);

        live_video_setting_iv.setOnClickListener(this);
        double_screen_live_video_setting_iv.setOnClickListener(this);
        if (video_ic_buzzer_layout != null)
            video_ic_buzzer_layout.setOnClickListener(this);
        if (land_video_ic_buzzer_layout != null){
            land_video_ic_buzzer_layout.setOnClickListener(this);
            // The countdown is assumed to exist whenever the landscape buzzer layout exists,
            // because only the layout is checked for null.
            land_video_ic_buzzer_countdown.setOnClickListener(this);
        }
        if (added_preset_icon != null){
            added_preset_icon.setOnClickListener(this);
        }
    }

    public void initHmGLMediaView() {
        // Fish-eye cameras render in SideHemisphereCamber mode, and all others use None.
        VRMode mode = fishEyeCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        hmMediaRenderView.initStream(mDeviceId, mode, hasMultipleCamera, null, this, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum type, int errCode) {
                // A timeout counts as a connection failure only before the first frame has played.
                // A timeout after playback has started is ignored here.
                if (!isVideoPlay && errCode == ErrorEnum.TIME_OUT.intValue()) {
                    // The low-power flag is cleared when the connect-fail view is shown, and the
                    // loading view is hidden.
                    isLowPower = false;
                    connect_fail_view.setVisibility(View.VISIBLE);
                    loading_video_layout.setVisibility(View.GONE);
                    // The immersion fragment may not exist yet, so it is notified only when
                    // present.
                    if (immersionModeFragment != null) {
                        immersionModeFragment.showConnectFail();
                    }
                } else if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL && type == VODTypeEnum.CREATE) {//图片门铃设备连接对讲创建不成功
                    // For picture doorbells, a failed talk session because of a speaker limit or a
                    // full session shows a toast and stops talking. Other error codes on CREATE
                    // are ignored.
                    if (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errCode || ErrorEnum.ERR_FULL.intValue() == errCode) {//对讲受限或人数已满
                        ToastUtil.show(getString(R.string.unable_to_intercom));
                        stopTalk();
                    }
                }
            }
        });
        // The same mode passed to initStream is applied again here, so both stay in sync.
        hmMediaRenderView.switchVRMode(mode);
        // The inner surface-change listener matters only for multi-lens fish-eye cameras.
        if (hasMultipleCamera) {
            hmMediaRenderView.setOnInnerGLSurfaceViewChangedListener(this::onCameraStatusChanged);
        }
        hmMediaRenderView.setFailureLisener(this);
        hmMediaRenderView.setVideoRateLisener(this);
        hmMediaRenderView.setOnAutoPtzListener(this::onCruiseStateChanged);
        // The loading UI is set up last, after the stream and its listeners are attached.
        initLoadingVideoUI();
    }

    /**
     * Both rockers report state changes, not continuous positions, so each direction change sends
     * one start command and release sends one stop. The portrait rocker picks fisheye, rectified
     * or PTZ control; the landscape rocker only picks fisheye or PTZ.
     */
    public void initRockerView() {
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setDirectionMode(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.RockerCallback() {
            @Override
            public void onDirectionChanged(RockerView.Direction direction) {
                // While intelligent cruise is running, manual moves are refused with a toast, so a
                // joystick drag cannot fight the cruise. All four checks must hold; a null
                // presetFragment lets the move through.
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId) && presetFragment != null
                        && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                    KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        // Fisheye lenses have no motor, so up and down map to zoom in and out of
                        // the virtual view rather than tilt.
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.UP, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            // 360 is the move amount handed to the device with the adjustable
                            // ctrlPtzSpeed. This branch needs viewerDevice to be set and also
                            // needs mCameraBean non-null to reach it.
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, ctrlPtzSpeed, null);
                        }

                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.DOWN, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, ctrlPtzSpeed, null);
                        }

                        break;
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.LEFT, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.RIGHT, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Reset only clears the pressed highlights; it sends no stop, so stopping is left to
            // onRelease.
            @Override
            public void onReset() {
                control_up_pressed_iv.setVisibility(View.GONE);
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onRelease() {
                control_up_pressed_iv.setVisibility(View.GONE);
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else if (mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.stopPtzMove();
                } else {
                    // During a cruise, no stop is sent, so releasing the stick does not end the
                    // cruise.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });

        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setDirectionMode(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.RockerCallback() {
            @Override
            public void onDirectionChanged(RockerView.Direction direction) {
                // Same cruise guard as the portrait rocker, so landscape moves are refused the
                // same way.
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId) && presetFragment != null
                        && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                    KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        // The landscape rocker always uses speed 10 and has no fisheye or rectify
                        // branch on start, even though its release does check fisheye.
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onReset() {
                // Cancels any pending delayed runnable so a reset does not fire it.
                mHandler.removeCallbacks(runnable);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onRelease() {
                // Removing first keeps only one pending runnable, so it runs 5000 ms after the
                // last release, not after the first.
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 5000);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    // As in portrait, no PTZ stop is sent while cruising, but the delayed runnable
                    // above is still queued.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }
            }
        });
    }

    public void initValue(Intent intent) {
        isNvrSubDevice = intent.getBooleanExtra("intent_sub_device", false);
        subDeviceID = intent.getStringExtra("intent_sub_device_id");
        groupId = intent.getStringExtra("groupId");
        deviceName = intent.getStringExtra("device_name");
        // -1 means no channel was passed, which is the case for devices that are not NVR
        // sub-devices.
        channelId = intent.getIntExtra("intent_sub_device_channel_id", -1);
        mDeviceId = intent.getStringExtra("deviceId");
        // 0 is the default when the caller did not ask for an automatic video call.
        isAutoVideoCall = intent.getIntExtra("autoVideoCall", 0);
        isAiDogControl = intent.getBooleanExtra("is_land", false);
        // canChangePlayMode is still false at this point unless set before this call, so the
        // NoLocal lookup is the one used. This must run after mDeviceId is read, or both lookups
        // get null.
        isDoubleScreenPlay = canChangePlayMode ? VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId) : VideoPlayModeSelector.isDoubleScreenPlayNoLocal(mDeviceId);
        isShared = DeviceManager.getInstance().isShareDevice(mDeviceId);
        apMode = intent.getBooleanExtra("ap_mode", false);
        ZJLog.i("LiveVideoActivity", "deviceId:" + mDeviceId + ",isShared:" + isShared + ",apMode:" + apMode);
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
        // Notifications are switched to weak mode when live view opens, so alerts do not interrupt
        // playback.
        NotificationManager.getInstance().setWeakNotice(true);
        // This local shadows the viewerDevice field, so the field used by the rocker callbacks is
        // not assigned here.
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        deviceInfo = viewerDevice.getDeviceInfo();
        // A second device instance is created here only to read the type; deviceInfo above already
        // holds the same device's info.
        deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        isAiDog = deviceType == DeviceTypeEnum.AI_DOG;
        CameraBean camInfo;
        if (viewerDevice.isZoomDevice()) {
            camInfo = viewerDevice.getCameraBean(true);
        } else {
            camInfo = viewerDevice.getCamInfo();
        }
        // Zoom ability is read as bit flags: 0 means no zoom, and only bit 2 (general zoom) makes
        // the current zoom count. Any other nonzero value without bit 2 still starts the scale at
        // 1.
        if (camInfo.getZoomAbility() == 0) {// 不支持变倍
            currVideoZoomScale = 1;
        } else if ((camInfo.getZoomAbility() & 2) == 2) {// 一般变倍
            // A reported current zoom of 0 is treated as 1, so the starting scale is never 0.
            currVideoZoomScale = camInfo.getCurZoom() == 0 ? 1 : camInfo.getCurZoom();
        } else {
            currVideoZoomScale = 1;
        }
        hasMultipleCamera = DeviceAbilityTools.INSTANCE.hasMultipleCamera(mDeviceId);
        isStream16to18 = DeviceAbilityTools.INSTANCE.isStream16_18(mDeviceId);
        rvsVideoManager = new RvsVideoManager(mDeviceId);
        // RVS video needs both device support and a usable camera on the phone; if either is
        // missing, the flag stays false.
        isSupportRvsVideo = rvsVideoManager.isSupportRvsVideo() && CameraUtils.INSTANCE.checkCameraHardware();
        // Talk and audio always start off for each new intent, so no state carries over from a
        // previous device.
        isTalking = false;
        playAudio = false;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        land_screen_rl = findViewById(R.id.land_screen_rl);
        relative_up = findViewById(R.id.relative_up);
        relative_down = findViewById(R.id.relative_down);
        land_left_rocker_rl = findViewById(R.id.land_left_rocker_rl);
        mDeviceTrafficTips = findViewById(R.id.device_traffic_tips);
        lvDogControl = findViewById(R.id.lvDogControl);
        //判断是否显示双摄切换按钮
        View video_paly_mode_iv = findViewById(R.id.video_paly_mode_iv);
        View play_mode_select = findViewById(R.id.play_mode_select);
        View video_ic_buzzer_group = findViewById(R.id.video_ic_buzzer_group);
        // The play-mode switch is shown only when the page is double-screen and mode switching is
        // allowed. The click listeners are attached either way.
        if (isDoubleScreenPlay && canChangePlayMode) {
            video_paly_mode_iv.setVisibility(View.VISIBLE);
            play_mode_select.setVisibility(View.VISIBLE);
        } else {
            video_paly_mode_iv.setVisibility(View.GONE);
            play_mode_select.setVisibility(View.GONE);
        }
        play_mode_select.setOnClickListener(this);
        video_paly_mode_iv.setOnClickListener(this);
        //一键报警展示情况
        if (DeviceAbilityTools.INSTANCE.isSupportOneKeyAlarm(mDeviceId)) {
            video_ic_buzzer_group.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.VISIBLE);
        } else {
            video_ic_buzzer_group.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.GONE);
        }

        mLensManager = LensManager.getDefault();
        added_preset_icon = findViewById(R.id.added_preset_icon);
        ptz_ability_layout = findViewById(R.id.ptz_ability_layout);
        live_direction_recovery_view = findViewById(R.id.live_direction_recovery_view);
        camera_name.setText(deviceName);
        double_screen_camera_name.setText(deviceName);
        land_camera_name.setText(deviceName);
        land_camera_name_dog.setText(deviceName);
        video_bg_params = (RelativeLayout.LayoutParams) video_bg_rl.getLayoutParams();
        // Only the width is forced to the display width; the height comes from setVideoHeight or
        // the layout.
        if (video_bg_params != null) {
            video_bg_params.width = mDisplayWidth;
        }
        // 鱼眼功能
        if (fishEyeCamera) {
            setAlarmMarginTop(true);
            ActivityLifecycleHelper.with(this).setEnabled(true).apply();
            getWindow().setStatusBarColor(getResources().getColor(R.color.fish_camera_title_color));
            setFishEyeCameraTitle();
            setDirectionTouchListener();
            rocker_view.setAreaBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rocker_area_bg_fish, null));
        } else if (isDoubleScreenPlay) {//只对双摄做处理
            initHumanRegionUI();
        } else {
            double_screen_title_rl.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        video_bg_rl.setLayoutParams(video_bg_params);
        record_capture_prompt_label.setTextColor(getResources().getColor(R.color.white));
        initEvent();
        LandBigZoomTouchListener landBigZoomTouchListener = new LandBigZoomTouchListener();
        LandSmallZoomTouchListener landSmallZoomTouchListener = new LandSmallZoomTouchListener();
        land_small_zoom.setOnTouchListener(landSmallZoomTouchListener);
        land_big_zoom.setOnTouchListener(landBigZoomTouchListener);
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        initHmGLMediaView();
        initRockerView();
        // This relies on loadDeviceConfig having already set viewerDevice. Only the first stream's
        // video size is used for the ratio.
        List<StreamBean> streamerList = viewerDevice.getCamInfo().getStreamerList();
        float videoWidth = 0;
        float videoHeight = 0;
        if (streamerList != null && streamerList.size() > 0) {
            videoWidth = streamerList.get(0).getVideoParam().getVideoWidth();
            videoHeight = streamerList.get(0).getVideoParam().getVideoHeight();
        }
        // Falls back to 16:9 when there is no stream or either size is zero, which also avoids
        // dividing by zero. For example, a 1920x1080 stream gives about 1.78, so a view 540 px
        // high asks for a last image about 960 px wide.
        float ratio = videoWidth == 0 || videoHeight == 0 ? 16 / 9f : videoWidth / videoHeight;
        if (!isDoubleScreenPlay) {
            int videoViewHeight = video_bg_params.height;
            int videoViewWidth = (int) (videoViewHeight * ratio);
            // The awake ability is read from the SDK only if nothing set it earlier, so a value
            // assigned before initView is kept.
            if (awakeAbility == null) {
                awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getAwakeAbility();
            }
            // The cached last image is loaded only when the REMOTE_AWAKE bit is not set in the
            // awake ability mask. Devices that have that bit skip it.
            if ((awakeAbility.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) != AwakeAbilityEnum.REMOTE_AWAKE.intValue()) {
                LiveImageManager.getInstance().showScaledThumbnail(mDeviceId, last_image_iv, videoViewWidth, videoViewHeight);
            }
        }

        if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
            initRecyclerView();
        }

        // The 4G traffic tips and notice listener apply only to 4G devices that are not wired.
        if (deviceInfo.isSupport4G() && !is4GDeviceWired()){
            deviceTrafficTips(mDeviceTrafficTips);
            // Only EXPIRING and INSUFFICIENT notices refresh the traffic tips. Every notice type,
            // including the empty branches, still posts the 1013 payload.
            ZJViewerSdk.getInstance().register4GPackageNoticeListener((deviceId, content, noticeType) -> {
                ZJLog.d("on4GPackageNotice", "noticeType = " + noticeType);
                if (noticeType.intValue() == I4GNoticeType.EXPIRING.intValue()) {
                    deviceTrafficTips(mDeviceTrafficTips);
                } else if (noticeType.intValue() == I4GNoticeType.EXPIRED.intValue()) {

                } else if (noticeType.intValue() == I4GNoticeType.INSUFFICIENT.intValue()) {
                    deviceTrafficTips(mDeviceTrafficTips);
                } else if (noticeType.intValue() == I4GNoticeType.DEPLETED.intValue()) {

                } else if (noticeType.intValue() == I4GNoticeType.CARD_ERROR.intValue()) {

                }
                EventBus.getDefault().post(new Payload<>(1013));
            });
        }


        initMonitorTimePeriodEvent();
        setFunctionFragment(false);
        initPresetLayout();
        initDeviceView();
        rockerViewReSize();
    }

    public void loadDeviceConfig(final String deviceId) {
                this.izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        zoomDevice = viewerDevice.isZoomDevice();
        mCameraBean = viewerDevice.getCameraBean(true);
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        isDuplex = DeviceAbilityTools.INSTANCE.isDuplex(mDeviceId);
        // Exactly one LED timer helper is created, depending on whether the device is old. The
        // other stays null, so callers must check isOldDevice first.
        if (isOldDevice) {
            oldLedTimerManager = new TimerPolicyController(mDeviceId);
        } else {
                        ledTimerManager = new LedTimerManager(mDeviceId);
        }
        this.deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        // The name passed in wins. If it is empty, the device's stored name is used, and then the
        // default string.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = this.deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = getString(R.string.default_new_device_name);
            }
        }
        // immersionModeFragment must already exist when this runs.
        immersionModeFragment.setDeviceName(deviceName);
        CameraBean camInfo = viewerDevice.getCamInfo();
        InnerIoTInfo innerIoTInfo = izjViewerIoT.getInnerIoTInfo();
        supportRd = DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId);
        supportIRLed = DeviceAbilityTools.INSTANCE.isSupportIRLed(mDeviceId);
        supportWhiteLamp = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId);
        supportAttachPTZ = innerIoTInfo.isSupportAttachPtz();
        supportBuzzer = innerIoTInfo.isSupportBuzzer();
        this.supportPtz = camInfo.isSupportPtz();
        // Landscape PTZ controls appear if either built-in PTZ or attached PTZ is supported.
        showLandPtz = supportPtz || supportAttachPTZ;
        ZJLog.e(TAG, "showLandPtz" + showLandPtz + "supportRd:" + supportRd + ",supportIRLed:" + supportIRLed + ",supportWhiteLamp:" + supportWhiteLamp + ",supportAttachPTZ:" + supportAttachPTZ + ",supportPtz:" + supportPtz + ",fishEyeCamera" + fishEyeCamera);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Light intervals are reloaded only for result code 2020 with non-null data. Other results
        // are ignored.
        if (resultCode == 2020) {
            if (data != null) {
                getLightInterval();
            }
        }
    }
    /**
     * 处理横屏控件的显示隐藏动画
     */
    public void landscapeViewAnimate() {
        // Nothing changes in portrait or while the 3D view is checked.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//只处理横屏
            if (!navigation_3d.isChecked()) {//3d视图不做控制区操作
                //AI狗横屏控制
                if (isAiDogControl) {
                    // In AI dog mode only the dog control view is toggled. The title icon is
                    // hidden when the device is closed and left to the view otherwise.
                    lvDogControl.setGroupVisible(null);
                    lvDogControl.titleIconVisible(deviceOpenFlag ? null : View.GONE);
                } else {
                    // 横屏控制和底下滑动菜单
                    if (relative_up.getVisibility() == View.GONE) {
                        relative_up.startAnimation(slide_up_in);
                        relative_up.setVisibility(View.VISIBLE);
                        // The zoom layout and the bottom menu are never shown together.
                        // isLandZoomShowing picks which one appears.
                        if (isLandZoomShowing) {
                            // The slide-in animation plays only when the view was gone, so an
                            // already visible view does not replay it.
                            if (land_zoom_layout.getVisibility() == View.GONE) {
                                land_zoom_layout.startAnimation(slide_right_in);
                            }
                            land_zoom_layout.setVisibility(View.VISIBLE);
                            relative_down.setVisibility(View.GONE);
                        } else {
                            land_zoom_layout.setVisibility(View.GONE);
                            if (relative_down.getVisibility() == View.GONE) {
                                relative_down.startAnimation(slide_right_in);
                            }
                            relative_down.setVisibility(View.VISIBLE);
                        }
                        //云台方向键
                        if (showLandPtz) {
                            land_left_rocker_rl.startAnimation(slide_left_in);
                            land_left_rocker_rl.setVisibility(View.VISIBLE);
                        } else {
                            land_left_rocker_rl.setVisibility(View.GONE);
                        }
                        checkCallTimerMargin(true);
                        // Schedules the automatic hide after 5 seconds. The hide branch removes
                        // it, so a hidden bar is not hidden again later.
                        mHandler.postDelayed(runnable, 5000);// 5秒后执行runnable
                        // The orientation status is recorded only on the show path.
                        orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
                    } else {
                        // The landscape call popup is dismissed before the top bar slides away.
                        if (landCallPop != null && landCallPop.isShowing()) {
                            landCallPop.dismiss();
                        }
                        relative_up.startAnimation(slide_up_out);
                        relative_up.setVisibility(View.GONE);
                        //底部变焦图标处理动画
                        if (isLandZoomShowing && land_zoom_layout.getVisibility() == View.VISIBLE) {
                            land_zoom_layout.startAnimation(slide_right_out);
                        } else if (!isLandZoomShowing && relative_down.getVisibility() == View.VISIBLE) {
                            relative_down.startAnimation(slide_right_out);
                        }
                        relative_down.setVisibility(View.GONE);
                        land_zoom_layout.setVisibility(View.GONE);
                        //云台方向键
                        if (showLandPtz && land_left_rocker_rl.getVisibility() == View.VISIBLE) {
                            land_left_rocker_rl.startAnimation(slide_left_out);
                        }
                        land_left_rocker_rl.setVisibility(View.GONE);
                        checkCallTimerMargin(false);
                        mHandler.removeCallbacks(runnable);//取消5秒倒计时
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Any click except the play-mode controls brings the middle control layout back into view
        // if it was hidden, so the play-mode selector can open without changing that layout.
        if (id != R.id.video_paly_mode_iv && id != R.id.play_mode_select) {
            if (middle_control_layout.getVisibility() == View.GONE) {
                middle_control_layout.setVisibility(View.VISIBLE);
            }
        }

        if ((id == R.id.back_ll || id == R.id.double_screen_back_ll)) {
            finishToDialog();
        } else if (id == R.id.live_video_setting_iv || id == R.id.double_screen_live_video_setting_iv) {
            gotoSetting();
        } else if (id == R.id.sound_imgBtn || id == R.id.landSoundIcon || id == R.id.landSoundIconDog) {
            soundOfforOn();
        } else if (id == R.id.video_ic_buzzer_layout || id == R.id.land_video_ic_buzzer_layout
                || id == R.id.land_video_ic_buzzer_countdown) {
            // A local copy of the fragment reference is null-checked before attaching it to this
            // activity.
            VideoFunctionFragment videoFunctionFragment = this.videoFunctionFragment;
            if (videoFunctionFragment != null) {
                videoFunctionFragment.attachActivity(this);
            }
        } else if (id == R.id.landscape_record_video
                || id == R.id.record_imgBtn || id == R.id.change_inner_record_mode) {
            if (recording) {
                stopRecordVideo();
            } else {
                startRecordVideo();
            }

        } else if (id == R.id.capture_imgBtn
                || id == R.id.landscape_cap_img || id == R.id.change_inner_screenshot_mode) {

            captureImage();

        } else if (id == R.id.fullScreen_imgBtn) {
            // Orientation is requested before changeScreen, so the layout switch runs against the
            // new orientation. The landscape back button does the same in reverse.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            changeScreen();
        } else if (id == R.id.custom_time_period_iv) {
            // The time-select dialog opens only when isTimer is set and the dialog exists.
            // Otherwise the custom period value 108 is applied through setSelectIrMode.
            if (isTimer && welnoToTimeSelectDialog != null) {
                welnoToTimeSelectDialog.createDialog();
            } else {
                // custom time period
                lightInterval = 108;
                setSelectIrMode();
            }
        } else if (id == R.id.land_back_ll || id == R.id.land_back_ll_dog) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        } else if (id == R.id.quality_btn_ll || id == R.id.land_quality_btn_ll) {
            // Switching quality flips isHD and shows disable_view while the stream changes. The
            // choice is stored per device under the key mDeviceId + "one_video_stream", as 1 for
            // HD and 0 otherwise.
            isHD = !isHD;
            disable_view.setVisibility(View.VISIBLE);
            setVideoStreamUI(false, isHD);
            PrefsHelper.getInstance(this).putInt(mDeviceId + "one_video_stream", isHD ? 1 : 0);
        } else if (id == R.id.record_capture_prompt_look || id == R.id.land_record_capture_prompt_look) {
            // promptType 1 and 2 each open the video list with the same type value. Any other
            // value opens nothing, but the landscape prompt is still hidden.
            if (promptType == 1) {
                startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 1));
            } else if (promptType == 2) {
                startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 2));
            }
            // The fade-out animation runs only when the prompt is visible, so a prompt that is
            // already hidden does not animate again.
            if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
                land_record_capture_prompt_layout.startAnimation(alpha_out);
                land_record_capture_prompt_layout.setVisibility(View.GONE);
            }
        } else if (id == R.id.record_capture_prompt_share || id == R.id.land_record_capture_prompt_share) {
            onRecordCaptureShare();
        } else if (id == R.id.new_light_ok_btn) {
            setIrMode();
        } else if (id == R.id.record_capture_prompt_close || id == R.id.land_record_capture_prompt_close) {

            // The pending auto-hide is removed before hiding by hand, so the delayed hide cannot
            // run a second time later.
            mHandler.removeCallbacks(hideRunnable);
            hidePrompt();

        } else if (id == R.id.ptz_imgBtn) {
            // Choosing any bottom tab clears isClickPreset. Only the added-preset icon sets it to
            // true.
            isClickPreset = false;
            clickPtzBtn();
            isShowSlidingView(true);
            ptz_imgBtn.setSelectedStatus(true);
            mic_imgBtn.setSelectedStatus(false);
            dac_imgBtn.setSelectedStatus(false);
        } else if (id == R.id.mic_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            ptz_ability_layout.setVisibility(View.GONE);
            setMicTabLayoutVisibility(true);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setSelectedStatus(false);
            mic_imgBtn.setSelectedStatus(true);
            dac_imgBtn.setSelectedStatus(false);
            dunction_imgBtn.setSelectedStatus(false);
            play_back_btn.setSelectedStatus(false);
            isShowSlidingView(false);

        } else if (id == R.id.dac_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            setMicTabLayoutVisibility(false);
            dac_layout.setVisibility(View.VISIBLE);
            ptz_ability_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setSelectedStatus(false);
            mic_imgBtn.setSelectedStatus(false);
            dac_imgBtn.setSelectedStatus(true);
            dunction_imgBtn.setSelectedStatus(false);
            play_back_btn.setSelectedStatus(false);
            isShowSlidingView(false);

        } else if (id == R.id.dunction_imgBtn) {

            selectFuction();

        } else if (id == R.id.play_back_btn) {
            // a channel of a recorder: playback needs storage on the recorder itself
            if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.contains("_")) {
                String[] slice_deviceId = mDeviceId.split("_");
                if (slice_deviceId != null && slice_deviceId.length > 0) {
                    String deviceId = slice_deviceId[0];
                    NvrStorageBean nvrStorageBean =
                            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getNvrStorage();
                    // A null storage bean or zero storage nodes shows an information dialog with
                    // only a confirm button and returns, so the timeline screen is never opened
                    // for that device.
                    if (nvrStorageBean == null || nvrStorageBean.getStorageNodes().size() <= 0) {

                        DialogManager dialogManager = DialogManager.getInstance();
                        dialogManager.showUtilDialog(this, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                dialogManager.dismissDialogs();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialogManager.setTitle(R.string.prompt);
                        dialogManager.setContentText(R.string.wrap_text_no_storage_playback);
                        dialogManager.setLeftButtonVisible(false);
                        dialogManager.setRightButtonText(R.string.confirm_know_btn);
                        dialogManager.setRightButtonTextColor(R.color.color_007AFF);
                        return;
                    }
                }
            }
            // This flag is set before leaving, so later lifecycle code can tell a move to the
            // timeline apart from other exits.
            isGotoTimerLine = true;
            // For a fisheye camera the live stream is stopped before the timeline opens. For other
            // cameras it is left running.
            if (fishEyeCamera) {
                hmMediaRenderView.stopStream();
            }
            // Active two-way audio is torn down first, so the audio device is released before the
            // timeline screen starts playback.
            if (CallState.isAudioActive()) {
                AudioDevice.getInstance().destroyAudio();
            }
            Intent intent = new Intent(this, TimerLineActivity.class);
            intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(mDeviceId));
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("from_live_video", fishEyeCamera);
            intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(mDeviceId));
            intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD);
            intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            startActivity(intent);
        } else if (id == R.id.no_dac_view) {
            // In AP mode the DAC store page is not loaded and a toast is shown instead. Otherwise
            // the web view opens the suite URL formatted with the current language.
            if (apMode) {
                showToast(R.string.ap_mode_not_visit_dac_detail_tips);
            } else {
                Intent intent = new Intent(this, UserAgreenmentActivity.class);
                intent.putExtra("web_url", String.format(UrlHelper.ioTSuitUrl(), ZJUtil.getCurLanguage()));
                intent.putExtra("title", getString(R.string.tabbar_store_title));
                startActivity(intent);
            }
        } else if (id == R.id.light_setting) {
            light_setting.setVisibility(View.GONE);
        } else if (id == R.id.infrared_setting) {
            infrared_setting.setVisibility(View.GONE);
        } else if (id == R.id.light_cancel_btn) {
            light_setting.setVisibility(View.GONE);
        } else if (id == R.id.new_light_cancel_btn) {
            // Cancelling the new light dialog resets lightInterval to the value saved for this
            // device, dropping any unsaved choice.
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else if (id == R.id.ir_cancel_btn) {
            infrared_setting.setVisibility(View.GONE);
        } else if (id == R.id.weak_alarm_view) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }

            // The live-video screen opens only when pairDeviceId differs from mDeviceId and either
            // pairDeviceId is set, or mDeviceId is empty, or mDeviceId differs from weakDeviceId.
            // Otherwise a toast is shown and the stream keeps running. This assumes mDeviceId is
            // not null, because equals is called on it first.
            if (!mDeviceId.equals(pairDeviceId) &&
                    (!TextUtils.isEmpty(pairDeviceId) ||
                            (TextUtils.isEmpty(mDeviceId) || !mDeviceId.equals(weakDeviceId)))) {
                Intent intent = new Intent(this, PushRealTimeVideoActivity.class);
                intent.putExtra("state", -1);
                // pairDeviceId takes priority. weakDeviceId is used only when no pair id is set.
                intent.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
                startActivity(intent);
                // onStop is set and the render view stops streaming before returning, so the
                // stream does not keep playing behind the other screen.
                onStop = true;
                hmMediaRenderView.stopStream();
            } else {
                showToast(getString(R.string.weak_notice_watch_video_tips, deviceName));
            }

        } else if (id == R.id.weak_close_btn) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }

        } else if (id == R.id.electronic_zoom_icon) {
            // The zoom branch needs both the render view and the zoom control. mCameraBean is
            // dereferenced inside without a null check.
            if (hmMediaRenderView != null && change_video_zoom != null) {
                change_video_zoom.setVisibility(View.VISIBLE);
                setChangeVideoZoom();
                // Bit 0x02 of the zoom ability marks support for changing the zoom factor. Only
                // then is the current scale applied to the zoom view; otherwise the view opens at
                // its default.
                if ((mCameraBean.getZoomAbility() & 0x02) == 0x02) { // 若具备倍数变化能力，改变当前倍数
                    change_video_zoom.setZoom(currVideoZoomScale);
                }
            }

        } else if (id == R.id.live_direction_recovery_view) {
            if (presetFragment != null) {
                presetFragment.positionCorrection();
            }
        } else if (id == R.id.added_preset_icon) {
            isClickPreset = true;
            showPresetFragment(true);
        } else if (id == R.id.video_paly_mode_iv || id == R.id.play_mode_select) {
            // The selector is created once and reused. Its callback is set again on every show.
            if (videoPlayModeSelector == null) {
                videoPlayModeSelector = new VideoPlayModeSelector();
            }
            // The last argument is true only for a single-camera device whose stream is not
            // flagged as 16to18.
            videoPlayModeSelector.show(this, mDeviceId, !hasMultipleCamera && !isStream16to18);
            videoPlayModeSelector.setModeCallback(this::onPlayModeSelected);
        } else if (id == R.id.landscape_mic_image) {
            // A second tap on the landscape mic closes the open call popup and returns without
            // changing the call state. The first tap raises a Ringing event on the call view
            // model.
            if (landCallPop != null && landCallPop.isShowing()) {
                landCallPop.dismiss();
                return;
            }
            callViewModel.dispatchAction(DeviceEvent.Ringing.INSTANCE);
        }

    }

    /**
     * 导航栏返回横屏适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 开启沉浸模式后：横屏--> 竖屏 重新显示状态栏和导航栏
        super.onConfigurationChanged(newConfig);
        // While paused, a switch to landscape is undone by forcing portrait and skipping all
        // landscape layout work below.
        if (isPause && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Leaving landscape always drops the AI-dog control state, so the next landscape entry
            // starts with the common landscape UI unless it is set again.
            isAiDogControl = false;
        }
        KdToast.cancelToast();
        // Pending hide tasks are cancelled before the layout is rebuilt, so a delayed hide cannot
        // act on views of the previous orientation.
        mHandler.removeCallbacks(hideRunnable);
        hidePrompt();
        // 切换横竖屏移除定时任务
        if (isDoubleScreenPlay) {
            // In double-screen play every callback and message on this handler is cleared, not
            // only the hide task, including any pending recording tick.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (recording) {
            // Removing before posting keeps exactly one recording-time tick chain running after
            // the layout switch, instead of adding a second one.
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
        }
        // The orientation is read from the current resources, not from newConfig; any value other
        // than portrait is treated as landscape.
        int orientation = getResources().getConfiguration().orientation;
        orientationStatus = orientation == Configuration.ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        hmMediaRenderView.orientationChanged(orientationStatus);

        if (cameraView != null) {
            cameraView.setOrientationStatus(orientationStatus);
        }

        //视频播放模式判断，false为单屏 ，true为手机双屏
        boolean isSingleMode = VideoPlayModeSelector.getSingleScreenMode() == (canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId)
                : VideoPlayModeSelector.getPlayModeIsDouble(mDeviceId));
        // After this negation the variable is true when the mode is not single-screen, which
        // selects the double-screen mode below.
        isSingleMode = !isSingleMode;

        int videoScreenMode = isSingleMode ? getDoubleVideoScreenMode() : getSingleVideoScreenMode();

        hmMediaRenderView.setVideoScreenMode(videoScreenMode);
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                defaultElectronicCruise();
                setOrientationPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Devices with rectify ability stop zooming through the bottom GL renderer in
                // landscape.
                if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.setZoomUseBottomGLRenderer(false);
                }
                pauseElectronicCruise();
                if (hasMultipleCamera) {
                    hmMediaRenderView.showLand3DPosition(false);
                }
                vertical_device_status.setVisibility(View.GONE);
                if (vertical_land_network_speed != null) {
                    vertical_land_network_speed.setVisibility(View.GONE);
                }
                if (vertical_land_network_speed_dog != null) {
                    vertical_land_network_speed_dog.setVisibility(View.GONE);
                }
                if (light_setting != null) {
                    light_setting.setVisibility(View.GONE);
                }
                if (mNew_light_setting != null) {
                    mNew_light_setting.setVisibility(View.GONE);
                }
                // The fullscreen flag is applied twice, once through the attributes and once
                // through setFlags; together with no-limits layout the video can extend under the
                // system bars.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attributes);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
                if (video_bg_params != null) {
                    // The video background fills the whole screen in landscape; the stored params
                    // object is changed in place and then set again on the view.
                    video_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    video_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (video_bg_rl != null) {
                    video_bg_rl.setLayoutParams(video_bg_params);
                }
                if (title_rl != null) {
                    title_rl.setVisibility(View.GONE);
                }

                double_screen_title_rl.setVisibility(View.GONE);
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.GONE);
                    bottom_view.setVisibility(View.GONE);
                }
                // The controls under the video leave with the bottom bar: the video takes the whole screen.
                if (middle_control_layout != null) {
                    middle_control_layout.setVisibility(View.GONE);
                }
                if (land_quality_btn_ll != null) {
                    // Landscape quality buttons appear only for multi-stream devices and only
                    // outside AI-dog control; with a single stream they are always hidden.
                    if (!oneStream) {
                        if (!isAiDogControl) {
                            land_quality_btn_ll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        land_quality_btn_ll.setVisibility(View.GONE);
                    }

                }
                if (sound_progress != null) {
                    sound_progress.setVisibility(View.GONE);
                }
                if (quality_btn_ll != null) {
                    quality_btn_ll.setVisibility(View.GONE);
                }
                if (isAiDogControl) {
                    aiDogLandUi();
                } else {
                    comLandUi();
                }
                // On devices with a navigation bar, the right margin and padding reserve its
                // height so landscape controls stay clear of it.
                if (NavigationBarUtils.hasNavigationBar()) {
                    int rightHeight = NavigationBarUtils.getNavigationBarHeight();
                    if (land_quality_btn_ll != null) {
                        ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) land_quality_btn_ll.getLayoutParams();
                        ll.rightMargin = rightHeight;
                        land_quality_btn_ll.setLayoutParams(ll);
                    }
                    if (relative_down != null) {
                        relative_down.setPadding(0, 0, rightHeight, 0);
                    }
                }
                // The landscape controls are scheduled to hide after 5 seconds, which is 5 × 1000
                // ms.
                mHandler.postDelayed(runnable, 5 * 1000);
                hmMediaRenderView.setSupportGestureDetector(true);

                // Landscape always switches to the SideHemisphereEx VR mode and resets the GL
                // render camera.
                hmMediaRenderView.switchVRMode(VRMode.SideHemisphereEx);
                hmMediaRenderView.resetGLRenderCamId();
                break;


        }
        // This runs for every orientation, after the portrait or landscape branch.
        reLayoutCameraViewPassivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The low-power flag starts true, so onDeviceStatusChange skips its online, offline and
        // sleep handling until the flag is cleared.
        isLowPower = true;
        // Screen size is measured once here and is not refreshed when the orientation changes.
        setContentView(true, getLayoutRes());
        DisplayMetrics dm = new DisplayMetrics();//获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        // This must be read before initValue and initDoubleVideoPlay, since the play-mode choice
        // depends on it.
        canChangePlayMode = pageFunctionModel.getLiveVideo().getCanChangePlayMode();
        initValue(getIntent());

        initDoubleVideoPlay();

        threeNavigation();
        setIsBackgroundCall(true);//App退到后台是否可以呼叫
        BasicActivity.Companion.register(this);
        // The listener is created after initValue so that it holds the device id from the intent;
        // onDestroy unregisters it.
        liveVideoIDeviceCfgUpdateListener = new IrModeUpdateListener(this, mDeviceId);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this);
        AdManager.INSTANCE.showFullScreenAd(this, "live_interstitial", false, null);
        initAdView();
    }

    @Override
    public void onDestroy() {
        ZJLog.i(TAG, "onDestroy");
        stopTimerForSpecified();
        BaseApplication.getInstance().removeActivity(this);
        if (presetFragment != null) {
            presetFragment.onDestroy();
        }
        // time is static, so resetting it here also affects any other instance of this activity.
        time = 0;
        super.onDestroy();
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (resampleMp4FileDisposable != null && !resampleMp4FileDisposable.isDisposed()) {
            resampleMp4FileDisposable.dispose();
        }
        // Shared state is cleared after super.onDestroy: no weak notice, no settings target page
        // and no current call device.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        NotificationManager.getInstance().setWeakNotice(false);
        settingGotoPageable("");
        CallState.setCurrentDeviceId("");
        if (liveVideoIDeviceCfgUpdateListener != null) {
            ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        }
        if (cameraView != null) {
            cameraView.onDestroy();
        }
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back does not leave the page; it returns to portrait and turns on
            // immersion mode again after 2 seconds.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landCallPop != null && landCallPop.isShowing()) {
                    landCallPop.dismiss();
                }
                //开启沉浸模式后：横屏--> 竖屏 重新显示状态栏和导航栏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mHandler.postDelayed(() -> {
                    //开启沉浸模式
                    setImmersionLayoutView();
                }, 2 * 1000);
                return true;
            } else {
                // A marketing dialog can delay exit once. When it has been shown, the next Back
                // exits and clears the flag.
                if (isMarketingFinish) {
                    isMarketingFinish = false;
                    exit();
                    return true;
                } else if (dialogBean != null && dialogBean.getImageTitleBean() != null
                        && dialogBean.getImageTitleBean().getStrategy_type() == 0 && dialogBean.getImageTitleBean().getPage_name().equals("P19") && MarketingSpKt.getMarketing(this, adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name()) != null && !MarketingSpKt.getMarketing(this, adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name()).isShow()) {
                    isMarketingFinish = true;
                    isShowMarketing(dialogBean);
                    return true;
                } else {
                    exit();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onLongClick(View v) {
        // Push-to-talk on long press is only for devices without two-way audio and without reverse
        // video; the return value of true consumes the press in every case.
        if (!isSupportRvsVideo && !isDuplex) {
            checkAudioPermission(() -> activateVoiceAndTalk());
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old stream and any recording are stopped before initValue replaces the device, so
        // neither continues for the previous device.
        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
        }
        if (recording) {
            stopRecordVideo();
        }
        initValue(intent);

        initDoubleVideoPlay();

        // deviceInfo must be set by initValue at this point, or this line throws.
        if (!deviceInfo.isSupport4G()) {
            mDeviceTrafficTips.setVisibility(View.GONE);
        }
        ZJLog.e(TAG, "onNewIntent");
        settingGotoPageable(mDeviceId);
        CallState.setCurrentDeviceId(mDeviceId);
        // onStart is called directly to restart playback for the new device without going through
        // the lifecycle.
        onStart();
        // The preset fragment belongs to the old device, so it is destroyed and cleared, then
        // reopened for PTZ devices.
        if (presetFragment != null) {
            presetFragment.onDestroy();
            presetFragment = null;
        }
        if (supportPtz) {
            clickPtzBtn();
        }
    }

    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItemEnum) {
        IRModeEnum irModeEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        // When the IR mode changed, only the IR mode is updated; the zoom refresh below runs only
        // for camera updates with an unchanged IR mode.
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && cfgItemEnum == DeviceCfgItemEnum.CAMERA && irModeEnum != this.irMode) {
            new StringBuilder().append("irMode:").append(this.irMode);
            this.irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && cfgItemEnum == DeviceCfgItemEnum.CAMERA) {
            viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            zoomDevice = viewerDevice.isZoomDevice();
            mCameraBean = viewerDevice.getCameraBean(true);
            // Bit 2 of the zoom ability gates the zoom sync, and only positive current zoom values
            // are applied.
            if (change_video_zoom != null && (mCameraBean.getZoomAbility() & 2) == 2) {
                if (mCameraBean.getCurZoom() > 0) {
                    change_video_zoom.setZoom(mCameraBean.getCurZoom());
                }
            }

        }
    }

    @Override
    public void onDeviceStatusChange(String iotId, String deviceId, DeviceStatusEnum deviceStatusEnum) {
        // Status changes are handled only while the low-power flag is false; each branch sets it
        // true again, so it acts once per clearing.
        if (!isLowPower) {
            if (deviceStatusEnum == DeviceStatusEnum.ONLINE && !TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId)) {
                isLowPower = true;
                // The stream is reloaded on ONLINE only when the awaken text view is tagged
                // LOCAL_AWAKE.
                if ("LOCAL_AWAKE".equals((String) awaken_device_tv.getTag())) {
                    initLoadingVideoUI();
                    refrenshDeviceStatus();
                }
            } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && (DeviceStatusEnum.OFFLINE.intValue() == deviceStatusEnum.intValue() || DeviceStatusEnum.SLEEP.intValue() == deviceStatusEnum.intValue())) {
                isLowPower = true;
                initLoadingVideoUI();
            }
        }
        // CANUSE for this device always triggers a network status fetch with argument 3, whatever
        // the low-power flag is.
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && deviceStatusEnum == DeviceStatusEnum.CANUSE) {
            getDeviceNetworkStatus(3);
        }
    }

    @Override
    public void onFirstVideoFrameShow() {
        // For locally awakened devices the quality button stays inactive until video appears.
        if (awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
            quality_btn_ll.setClickable(true);
            quality_btn_ll.setBackgroundResource(R.mipmap.quality_bg);
        }
        //等首帧显示了才显示播放界面，否则先显示失败界面
        isVideoPlay = true;
        if (immersionModeFragment != null) {
            immersionModeFragment.setupGestureZoom();
        }
        if (isDoubleScreenPlay) {
            if (mHuman_region_title_rl != null) {
                if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                    // All pending timer tasks are dropped so that only one 5 s hide of the
                    // human-region title remains.
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.postDelayed(() -> hideHumanRegionTitle(), 5 * 1000);
                }
            }
        }
        initLensView(true);
        enterTime = System.currentTimeMillis();
        // Load time is measured from the stream start to the first frame; enterTime marks the
        // start of viewing.
        loadingDuration = System.currentTimeMillis() - startStreamTime;

        hmMediaRenderView.activateVoice();
        if (playAudio || talkAutoPlayAudio) {
            // An active two-way talk session survives the first frame; otherwise talk is stopped.
            // Audio is unmuted when audio playback or talk auto-play is set.
            if (isTalking && isDuplexTalk) {


            } else {
                isTalking = false;
                hmMediaRenderView.stopTalk();
            }
            hmMediaRenderView.stopMute();
        } else {
            hmMediaRenderView.startMute();
        }
        dismissBottomWaitBg();

        if (electronic_zoom_icon != null) {
            electronic_zoom_icon.setEnabled(true);
        }
        defaultElectronicCruise();
        // Rectify-capable cameras reset zoom to 1.0 on each first frame, so change_video_zoom must
        // exist for them.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            change_video_zoom.setZoom(1.0);
        }
        checkAutoOpenVideoCall();
        captureImageSaveToLocal();
        setRvsVideoParam();
    }

    @Override
    public void onPause() {
        ZJLog.e(TAG, "onPause");
        super.onPause();
        isPause = true;
        pauseElectronicCruise();
        // The bus is unregistered on every pause. onResume registers again only when not already
        // registered, because EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        // Landscape is dropped on pause so the page comes back in portrait. The layout is switched
        // along with the requested orientation.
        if (deviceOpenFlag && orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        }
        if (mNew_light_setting != null && mNew_light_setting.getVisibility() == View.VISIBLE) {
            mNew_light_setting.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        CallState.reset(mDeviceId);
        // This keeps portrait unless the device is an AI dog in remote-control mode. That matches
        // onStart, which asks for landscape only in that case.
        if (!isAiDog || !isAiDogControl) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        }
        EventTracker.initTracker(this);
        ZJLog.e(TAG, "onResume");
        // 检测商情数据
        initMarketData();
        // 判断是否需要标注
        markingDialog();
        if (deviceOpenFlag) {
            // Returning after a stop puts the disabled overlay back and starts the loading UI
            // again, because the stream was stopped in onStop.
            if (onStop) {
                disable_view.setVisibility(View.VISIBLE);
                initLoadingVideoUI();
            }
        }
        // The talk bar left visible outside duplex talk means half-duplex talk was still running,
        // so talk is stopped here.
        if (!isDuplexTalk && sound_progress.getVisibility() == View.VISIBLE) {
            sound_progress.setVisibility(View.GONE);
            stopTalk();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (sound_progress != null) {
                sound_progress.setVisibility(View.GONE);
            }
            if (quality_btn_ll != null) {
                quality_btn_ll.setVisibility(View.GONE);
            }
        }
        // 事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 电子巡航默认处理
        defaultElectronicCruise();
        // The light-time dialog is created only once and reused on later resumes.
        if (welnoToTimeSelectDialog == null) {
            welnoToTimeSelectDialog = new WelnoToTimeSelectDialog(this, mDeviceId, false);
            welnoToTimeSelectDialog.setWelnoToTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onConfirm(@NonNull String selectedIndex) {
                    // Any change made in the dialog stores the same value, whatever index was
                    // selected, and then refreshes the IR mode selection.
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (dunction_imgBtn != null) { // 小红点的显隐
            Boolean showTag = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(mDeviceId, false);
            dunction_imgBtn.isShowTag(showTag);
        }
    }

    @Override
    public void onStart() {
        AnimatorHelper.reset();
        ZJLog.e(TAG, "onStart");
        // 如果设备关闭摄像头，显示关闭设备的视图
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        super.onStart();

        sound_progress.setVisibility(View.GONE);
        if (isAiDog && isAiDogControl) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setOrientationPortrait();
        }
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
            landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
        }

        // gotoSetting is cleared here. Without a white lamp, initIrLed below is skipped once on
        // the return from settings.
        boolean skipIrLed = gotoSetting && !supportWhiteLamp;
        if (gotoSetting) {
            gotoSetting = false;
        }

        // The play mode is restored only after a stop, and only for double-screen play. When the
        // mode may be changed, the stored mode is used; otherwise the resolved one is used.
        if (onStop && isDoubleScreenPlay) {
            switchPlayMode(canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getPlayModeIsDouble(mDeviceId));
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        // The IR LED is not initialised again when coming back from the timeline or from settings.
        // Both flags are consumed here, so this skip happens once.
        if (!isGotoTimerLine && !skipIrLed) {
            initIrLed();
        } else {
            isGotoTimerLine = false;
        }
    }

    @Override
    public void onStop() {
        ZJLog.e(TAG, "onStop");
        super.onStop();
        // An active recording is ended before the activity stops, so it never keeps running in the
        // background.
        if (recording) {
            stopRecordVideo();
        }
        // The onStop flag makes the stream stop only once per stop. onResume and onStart read the
        // same flag to rebuild the loading UI and restore the play mode after coming back.
        if (!onStop) {
            onStop = true;
            hmMediaRenderView.stopStream();
        }
    }

    /**
     * 声音滚动条的
     *
     */
    @Override
    public void onProgressChange(int progress) {
        // -2 hides the talk progress bar and 0 leaves it as it is. Any other value shows the bar
        // with that progress. Every value, -2 and 0 included, is still passed to the immersion
        // fragment.
        if (progress == -2) {
            sound_progress.setVisibility(View.GONE);
        } else if (progress != 0) {
            sound_progress.setVisibility(View.VISIBLE);
            sound_progress.setProgress(progress);
        }
        immersionModeFragment.setDownloadProgress(progress);
    }

    /**
     * 申请读取媒体权限后分享录像或截图
     */
    public void onRecordCaptureShare() {
        // Whether the share target is a recording or a snapshot is decided only by the "_jpeg.mp4"
        // marker in the path. Any other path is treated as an image and asks for the image-read
        // permission instead of the video-read one.
        boolean isVideo = sharePath.contains("_jpeg.mp4");
        String permission;
        if (isVideo) {
            permission = android.Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        }
        requestPermission(permission, getString(R.string.no_device_storage_limit_savingvideos),
                this::shareByVideo);
    }

    @Background
    public void release() {
        // releaseRun goes to the shared executor, while the render view is stopped and destroyed
        // on the calling thread. The two steps are not ordered against each other.
        ExecutorHolder.Companion.getInstance().getExecutor().execute(this::releaseRun);

        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
            hmMediaRenderView.destroy();
        }
    }

    private void releaseRun() {
        // A two-way call still holding the audio device lets it go.
        if (CallState.isAudioActive()) {
            AudioDevice.getInstance().destroyAudio();
        }
    }

    public void setChangeVideoZoom() {
        // Devices with rectify ability report the render view's electronic zoom. Zoom type 1
        // reports the stored window scale instead. Any other device leaves the zoom control
        // unchanged.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            String zoomText = DecimalFormatUtil.getInstance().normalizeDigits(String.valueOf(hmMediaRenderView.getElectronicZoom()));
            change_video_zoom.setZoom(Float.parseFloat(zoomText));
        } else if (DeviceManager.getInstance().getZoomType(mDeviceId) == 1) {
            String zoomText = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
            change_video_zoom.setZoom(Float.parseFloat(zoomText));
        }
    }

    @Override
    public void onVideoRate(long rate) {
        // The rate is divided by 1024, then by 2, using integer division. For example, 2048000
        // gives 1000 and shows "1000KB/S"; any rate below 2048 shows "0KB/S". The same text is
        // written to all four speed labels.
        land_network_speed.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        land_network_speed_dog.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        vertical_land_network_speed.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        vertical_land_network_speed_dog.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action_id = v.getId();
        // This stops the parent from taking the gesture while a mic button is pressed. ACTION_MOVE
        // hands interception back to the parent for the mic buttons only, so dragging off them can
        // still scroll the parent.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // In duplex mode a press cancels every pending message and callback on the
                    // handler, not only the delayed runnable.
                    if (isDuplex) {
                        mHandler.removeCallbacksAndMessages(null);
                        return false;
                    }
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        mHandler.removeCallbacks(runnable);
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        // In landscape, on a device that supports this video mode, releasing a mic
                        // button posts a ringing event instead of ending or toggling talk.
                        if (isSupportRvsVideo && orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                            callViewModel.dispatchAction(DeviceEvent.Ringing.INSTANCE);
                        } else {
                            if (!isDuplex) {
                                mHandler.postDelayed(runnable, 5000L);
                                stopTalk();
                            } else {
                                // A cancelled gesture never toggles duplex talk; only a real lift
                                // does.
                                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        duplexDeviceTalk();
                                    } else {
                                        // In portrait, the toggle happens only when the lift point
                                        // falls inside the button's bounds. Lifting after sliding
                                        // away leaves the talk state unchanged.
                                        float x1 = event.getRawX();
                                        float y1 = event.getRawY();
                                        int[] location = new int[2];
                                        v.getLocationOnScreen(location);
                                        if (x1 >= v.getLeft() && x1 <= v.getRight() && y1 >= location[1] && y1 <= location[1] + v.getHeight()) {
                                            duplexDeviceTalk();
                                        }
                                    }
                                    // The 5000 ms runnable is posted again only when talk ended up
                                    // off. It is removed first so only one delayed run stays
                                    // queued.
                                    if (!isDuplexTalk) {
                                        mHandler.removeCallbacks(runnable);
                                        mHandler.postDelayed(runnable, 5000L);
                                    }
                                }
                            }
                        }
                    }
                    return false;
            }
        } catch (IllegalArgumentException e) {
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isMeasured) {
            //初次显示情况
            isMeasured = true;
        }
        // 开启提示流量消耗弹框
        if (hasFocus && !is4GDeviceWired()) {
            if (deviceInfo != null && deviceInfo.isSupport4G()) {
                // time is static, so this check is shared by every instance of the activity. The
                // traffic tip appears only while time equals 5, and only when it is currently
                // GONE.
                if (time == 5) {
                    if (mDeviceTrafficTips != null && mDeviceTrafficTips.getVisibility() == View.GONE) {
                        mDeviceTrafficTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void openAppUpdateDialog(String title, String salePriceStr, String originPriceStr, String link, boolean autoHide) {
        DialogManager dialogManager = DialogManager.getInstance();
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_guide_buy_layout, null);
        dialogManager.showDialogNoDismiss(this, mView);

        TextView salePriceTv = mView.findViewById(R.id.sale_price_tv);
        TextView originPriceTv = mView.findViewById(R.id.origin_price_tv);
        salePriceTv.setText(salePriceStr);
        originPriceTv.setText(originPriceStr);
        ConstraintLayout priceBg = mView.findViewById(R.id.price_cl);

        mView.findViewById(R.id.d_close_iv)
                .setOnClickListener(v -> dismissUpdateDialog(dialogManager, v));

        // With autoHide the price area is hidden and has no click handler. Otherwise it is shown
        // and opens the purchase action when tapped.
        if (autoHide) {
            priceBg.setVisibility(View.GONE);
        } else {
            priceBg.setVisibility(View.VISIBLE);
            priceBg.setOnClickListener(view -> onUpdateDialogClick(view));
        }
        // Existing dialogs are shown only after the content and listeners are wired up.
        dialogManager.showExistingDialogs();
    }

    /**
     * 开启闪烁灯点击事件（1）
     *
     */
    public void openLight1(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                // Each openLight variant stores its own lightInterval value only after the device
                // confirms. On failure the previous value and icon are kept.
                lightInterval = 100;
                light_imgBtn.setImageResource(R.drawable.light_one);
            }
        };
        // Old devices go through the legacy timer manager. Both managers get the same count and
        // the same callback.
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(1, resultCallback);
        } else {
            ledTimerManager.resetAndClear(1 * 60, resultCallback);
        }
    }


    /**
     * 开启闪烁灯点击事件（10）
     *
     */
    public void openLight10(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 103;
                light_imgBtn.setImageResource(R.drawable.light_ten);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(10, resultCallback);
        } else {
            ledTimerManager.resetAndClear(10 * 60, resultCallback);
        }
    }

    /**
     * 开启闪烁灯点击事件（3）
     *
     */
    public void openLight3(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 101;
                light_imgBtn.setImageResource(R.drawable.light_three);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(3, resultCallback);
        } else {
            ledTimerManager.resetAndClear(3 * 60, resultCallback);
        }
    }

    /**
     * 开启闪烁灯点击事件（6）
     *
     */
    public void openLight6(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 102;
                light_imgBtn.setImageResource(R.drawable.light_six);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(6, resultCallback);
        } else {
            ledTimerManager.resetAndClear(6 * 60, resultCallback);
        }
    }

    /**
     * 重新连接点击事件
     *
     */
    public void reConnect(View view) {
        // The fail view is hidden before loading starts, so the two never show at the same time.
        connect_fail_view.setVisibility(View.GONE);
        loading_video_layout.setVisibility(View.VISIBLE);
        initLoadingVideoUI();
    }

    /**
     * 刷新recyclerView显示
     *
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> ioTList = izjViewerIoT.getIoTHubInfo().getIoTList();
        // A null or empty hub list leaves the old dacInfoList entries in place but hidden behind
        // the no-device view.
        if (ioTList != null && ioTList.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(ioTList);
            //过滤某些类型不显示
            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean next = iterator.next();
                if (next.getIoTType() == AIIoTTypeEnum.MOTION || next.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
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

    /**
     * 如果设备关闭摄像头，显示关闭设备的视图和“打开设备”开关
     *
     */
    public boolean refreshDeviceCloseView(View deviceCloseView, SwitchCompat device_switch, View share_disable_view) {
        // This both updates the deviceOpenFlag field and returns it, so callers and later
        // lifecycle checks see the same value.
        deviceOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
        ZJLog.i(TAG, "deviceOpenFlag:" + deviceOpenFlag);
        if (!deviceOpenFlag) {
            // 是AI狗
            if (isAiDogControl) {
                lvDogControl.setGroupVisible(View.VISIBLE);
                lvDogControl.setOnlyReturn();
            }
            deviceCloseView.setVisibility(View.VISIBLE);
            if (disable_view != null)
                disable_view.setVisibility(View.VISIBLE);
            // Shared viewers cannot reopen the camera, so both the switch and the extra view are
            // hidden for them.
            if (isShared) {
                device_switch.setVisibility(View.GONE);
                share_disable_view.setVisibility(View.GONE);
            } else {
                device_switch.setChecked(false);
                // The listener is set again on every refresh and replaces the previous one.
                device_switch.setOnCheckedChangeListener((buttonView, isChecked) -> onDeviceSwitchChanged(buttonView, isChecked));
            }
        } else {
            deviceCloseView.setVisibility(View.GONE);
        }
        return deviceOpenFlag;
    }

    public void showInfraredSetting(View view) {
        alartIrDialog();
    }

    public void showLightSetting(View view) {
        // The setting panel is shown first, and then the current IR mode is marked in it.
        mNew_light_setting.setVisibility(View.VISIBLE);
        setSelectIrMode();
    }

    public void showPresetFragment(boolean show) {
        if (presetFragment == null) {
            presetFragment = new PresetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", mDeviceId);
            presetFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.preset_bit_favorites, presetFragment);
            fragmentTransaction.commit();
        }
        if (show) {
            preset_bit_favorites.setVisibility(View.VISIBLE);
            // 当前是双屏并且不是单屏幕展示才隐藏底栏
            if (isDoubleScreenPlay && currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
                middle_control_layout.setVisibility(View.GONE);
            }
        } else {
            preset_bit_favorites.setVisibility(View.GONE);
            middle_control_layout.setVisibility(View.VISIBLE);
        }
    }

    //显示正在唤醒，loading缓存
    public void showWaitDlg() {
        isHmMediaRenderViewClick = false;
        lvDogControl.setGroupVisible(View.GONE);
        if (showImage) {
            showImage = false;
            last_image_iv.setVisibility(View.VISIBLE);
        }

        disable_view.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.VISIBLE);
        if (loading_video_layout != null) {
            loading_video_layout.setVisibility(View.VISIBLE);
        }

        awaken_device_tv.setVisibility(View.VISIBLE);
        if (awakeAbility.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue()
            || awakeAbility.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue()
            || DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.SLEEP.intValue()) {
            awaken_device_tv.setText(R.string.text_wake_device);
        } else {
            awaken_device_tv.setText(R.string.speed_cache_loading);
        }
    }

    /**
     * 响应视频放大操作
     */
    public class LandBigZoomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Zoom type 2 drives the lens itself; type 1 scales the rendered picture; any other
            // type lets the touch fall through unconsumed.
            int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Cancels the delayed runnable while the button is held; ACTION_UP or
                    // ACTION_CANCEL posts it again after 5 seconds.
                    mHandler.removeCallbacks(runnable);
                    if (zoomType == 2) {
                        if (mCameraBean != null) {
                            // Bit 2 of the zoom ability selects timer-driven stepping; otherwise
                            // one continuous lens command starts on press and stops on release.
                            if ((mCameraBean.getZoomAbility() & 2) == 2) {
                                startTimerForSpecified(1);
                                break;
                            }
                            // Press sends start (1) with direction 1 for zoom in; release sends 0
                            // with the same direction to stop the lens.
                            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(),
                                1, 1, 0.0);
                        }
                        break;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Reposted on both release and cancel, so a gesture cancelled by the system
                    // still restores the delayed runnable.
                    mHandler.postDelayed(runnable, 5000L);
                    ZJLog.d(TAG, "type:" + zoomType + "//mZoomInVideoImg.OnTouch");
                    if (zoomType == 2) {
                        if (mCameraBean != null) {
                            if ((mCameraBean.getZoomAbility() & 2) == 2) {
                                stopTimerForSpecified();
                                break;
                            }
                            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(),
                                0, 1, 0.0);
                        }
                        break;
                    } else if (zoomType == 1 && !isZoomScaling) {
                        mStepZoomScale = 1f;
                        if (mCurrentZoomScale < 10f) {
                            setZoomScale(0);
                        }
                        break;
                    } else {
                        return false;
                    }

                default:
                    return false;
            }

            return true;
        }
    }

    /**
     * 响应视频缩小操作
     */
    public class LandSmallZoomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mHandler.removeCallbacks(runnable);
                    if (zoomType == 2) {
                        // Unlike the zoom-in listener there is no null check on mCameraBean here,
                        // so this path assumes the camera bean is loaded whenever the zoom type is
                        // 2.
                        if ((mCameraBean.getZoomAbility() & 2) == 2) {
                            startTimerForSpecified(2);
                            break;
                        }
                        // Direction 2 is zoom out; press sends 1 to start and release sends 0 to
                        // stop.
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(), 1, 2,
                            0.0);
                        break;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mHandler.postDelayed(runnable, 5000L);
                    ZJLog.d(TAG, "type:" + zoomType + "//mZoomOutVideoImg.OnTouch");
                    if (zoomType == 2) {
                        if ((mCameraBean.getZoomAbility() & 2) == 2) {
                            stopTimerForSpecified();
                            break;
                        }
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(), 0, 2,
                            0.0);
                        break;
                    } else if (zoomType == 1 && !isZoomScaling) {
                        mStepZoomScale = 1f;
                        // Zooming out stops at 1x, the unzoomed size.
                        if (mCurrentZoomScale > 1f) {
                            setZoomScale(1);
                        }
                        break;
                    } else {
                        return false;
                    }

                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * 录制一个视频
     */
    public void startRecordVideo() {
        // Recording needs available external storage; without it no timer, file or UI state is
        // changed.
        if (!StorageUtil.isStorageAvailable()) {
            showToast(R.string.sd_card_not_exist);
            return;
        }

        // Removing before posting keeps a single timer chain running if recording starts again.
        mHandler.removeCallbacks(mTimeRunnable);
        mHandler.post(mTimeRunnable);

        recording = true;
        recordResult = false;

        boolean isJpeg = DeviceManager.getInstance().isJpegEncoded(mDeviceId);
        // The file name is a compact timestamp with a "_jpeg" suffix for JPEG-encoded devices,
        // which lets later handling tell the two encodings apart.
        sharePath = StorageUtil.getCachePath("Care/app_cache/local/video") + "/" + DateUtil2.getCurrentTimeCompact() + (isJpeg ? "_jpeg" : "")
            + ".mp4";
        // Clears observables from any earlier recording before the new one starts.
        multiObservableList.clear();
        // Resampling is decided from the stream that is playing when recording begins, and it is
        // captured for the finish callback.
        boolean isNeedResample = VideoResampleUtils.INSTANCE.needsResample(mDeviceId, hmMediaRenderView.getStreamIndex());

        hmMediaRenderView.startLocalRecord(sharePath, (status, filePath) -> onRecordFinished(isNeedResample, status, filePath));

        // Keeps the delayed runnable from firing while recording; stopRecordVideo posts it again
        // after 5 seconds.
        mHandler.removeCallbacks(runnable);

        record_imgBtn.setImageResource(R.drawable.recording_on_select);
        landscape_record_video.setImageResource(R.mipmap.land_record_video_on);

        recording_rl.setVisibility(View.VISIBLE);

        // The mode checkbox is unchecked while recording and checked again on stop, so its state
        // mirrors the recording state in reverse.
        change_inner_record_mode.setChecked(false);

    }

    public void startTalk() {
        downTime = System.currentTimeMillis();
        sound_progress.setVisibility(View.VISIBLE);
        VoicePlayAbilityEnum voicePlayAbilityEnum = ZJViewerSdk.getInstance()
            .newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        ZJLog.e(TAG, "voicePlayAbility:" + voicePlayAbilityEnum);
        // Half-duplex devices cannot play and capture at the same time, so speaker audio is muted
        // and other controls are disabled for the talk.
        if (!isDuplex) {
            hmMediaRenderView.startMute();
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
            // stopTalk re-enables exactly these five controls under the same isDuplex condition;
            // keep the two lists matched.
            sound_imgBtn.setClickable(false);
            ptz_imgBtn.setClickable(false);
            fullScreen_imgBtn.setClickable(false);
            capture_imgBtn.setClickable(false);
            record_imgBtn.setClickable(false);
        }
        isTalking = true;
        hmMediaRenderView.startTalk();

    }

    public void startVideo() {
        // Once the activity is exiting, no new stream is started.
        if (exit) {
            return;
        }
        onStop = false;
        startStreamTime = System.currentTimeMillis();
        record_imgBtn.setImageResource(R.drawable.recording_close_selector);
        int streamIndex = getStreamIndex();
        // Stream 0 counts as standard definition and any other index as HD; devices with three
        // streams always show as HD.
        isHD = streamIndex == 0 ? false : true;
        if (NativeMedia.hasThreeStream) {
            isHD = true;
        }
        hmMediaRenderView.startRealTimeStream(streamIndex, this);
        setVideoStreamUI(true, isHD);
    }

    public void stopRecordVideo() {
        recording_rl.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeRunnable);
        // Resets the counter so the next recording's time starts from zero.
        currentSecond = 0;
        mHandler.postDelayed(runnable, 5000L);
        recording = false;
        hmMediaRenderView.stopLocalRecord();

        record_imgBtn.setImageResource(R.drawable.recording_close_selector);
        landscape_record_video.setImageResource(R.mipmap.land_record_video_off);
        change_inner_record_mode.setChecked(true);
    }

    public void stopTalk() {
        if (!isDuplex) {
            sound_imgBtn.setClickable(true);
            ptz_imgBtn.setClickable(true);
            fullScreen_imgBtn.setClickable(true);
            capture_imgBtn.setClickable(true);
            record_imgBtn.setClickable(true);
        }
        // Orientation is unlocked again only when a title bar is shown, meaning the view is not in
        // full screen.
        if (title_rl.getVisibility() != View.GONE || double_screen_title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // A press shorter than 500 ms warns the user, but the talk is still ended.
        if (System.currentTimeMillis() - downTime < 500) {
            showToast(R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    public void touchUp() {
        if (hmMediaRenderView != null) {
            // After talking, the speaker is restored to the user's playAudio choice, since
            // startTalk may have muted it.
            if (!playAudio) {
                if (sound_imgBtn != null) {
                    sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
                }
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
                }
                if (landSoundIconDog != null) {
                    landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
                }
                hmMediaRenderView.startMute();
            } else {
                if (sound_imgBtn != null) {
                    sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
                }
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
                }
                if (landSoundIconDog != null) {
                    landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
                }
                hmMediaRenderView.stopMute();
            }
            isTalking = false;
            hmMediaRenderView.stopTalk();
        }
    }

    public void soundOfforOn() {
        soundOfforOn(false);
    }

    public void soundOfforOn(boolean isTwoTo) {
        // Internal toggles pass true so that tempPlayAudio keeps the user's choice from before the
        // toggle.
        if (!isTwoTo) {
            tempPlayAudio = playAudio;
        }
        if (playAudio) {

            playAudio = false;
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
            hmMediaRenderView.startMute();
        } else {

            playAudio = true;
            sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
            landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
            hmMediaRenderView.stopMute();
        }
        if (immersionModeFragment != null) {
            immersionModeFragment.updateSpeakerIcon();
        }
    }

    public void setLightAuto(View v) {
        // While a timer is active, only the pending IR selection is recorded: 104 is auto and 105
        // is IR, and no dialog is shown.
        if (isTimer) {
            lightInterval = 104;
            setSelectIrMode();
            return;
        } else {
            progressDialogs();
            setLightAuto();
        }
    }

    public void setLightIR(View v) {
        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
            return;
        } else {
            progressDialogs();
            setLightIR();
        }
    }

    private int getDoubleVideoScreenMode() {
        // Devices with several cameras or a 16-to-18 stream use modes 2 and 4 instead of 1 and 0.
        return !hasMultipleCamera && !isStream16to18 ? ZJMediaRenderView.DOUBLE_VIDEO_MODE
            : ZJMediaRenderView.LAND_DOUBLE_INNER_MODE;
    }

    private int getSingleVideoScreenMode() {
        return !hasMultipleCamera && !isStream16to18 ? ZJMediaRenderView.SINGLE_VIDEO_MODE
            : ZJMediaRenderView.PORT_SINGLE_LAND_INNER_MODE;
    }

    private void resetClickPackageFlag() {
        mIsClickPackage = false;
    }

    private static void onUpdateDialogClick(View view) {
    }

    private static void onTimerSpecifiedError(Throwable throwable) throws Exception {
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public class RecyclerItemDragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(15, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                         RecyclerView.ViewHolder target) {
            // Reordering goes through the adapter's moveItem, which receives the source and target
            // adapter positions. Returning true reports the move as done.
            recyclerAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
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
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                      int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // highlight the item while it is being dragged
            if (actionState != 0) {
                // Every item layout must contain container_view, or this lookup returns null and
                // the next line throws.
                View view = viewHolder.itemView.findViewById(R.id.container_view);
                view.setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            // Super is called after the highlight so that the base handling still runs for every
            // state change.
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // This restores the normal background set aside by the drag highlight once the item is
            // released.
            viewHolder.itemView.findViewById(R.id.container_view)
                    .setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);
        }
    }

    public class DeviceZoomListener implements ChangeVideoZoomView.ChangeVideoZoomListener {

        @Override
        public void onZoomChanged(double zoom, int duration) {
        }

        @Override
        public void onUpZoomChanged(double zoom, int duration) {
            if(hmMediaRenderView == null){
                return;
            }
            // A device handle is taken from the SDK on every release, so the current camera config
            // is read each time rather than cached.
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            int zoomAbility = viewerDevice.getCameraBean(true).getZoomAbility();
            // Zoom is sent only when the device reports zoom support and bit 2 of zoomAbility is
            // set. For example, 3 or 6 passes, while 1 or 4 returns without zooming.
            if(!viewerDevice.isZoomDevice() || (zoomAbility & 2) != 2){
                return;
            }
            CameraBean cameraBean = viewerDevice.getCameraBean(true);
            // The zoom is applied only when the gesture is released. The device ID comes from
            // deviceInfo, while the handle above uses mDeviceId, so deviceInfo must already be
            // set.
            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), cameraBean.getCamid(),cameraBean.getZoomLensId(),1,duration,zoom);
            // The stored scale is updated only after the zoom command has been issued, so a
            // rejected device keeps the previous value.
            currVideoZoomScale = zoom;
            if(mLiveVideoLenText != null){
                // The label shows the raw double, so 2.0 reads "2.0x" and 2.5 reads "2.5x".
                mLiveVideoLenText.setText(String.valueOf(zoom) + "x");
            }

            // 沉浸模式Fragment修改放大比例
            if (immersionModeFragment != null) {
                immersionModeFragment.updateZoomText(zoom);
            }
        }

        @Override
        public void onClickOutSide() {
            if(change_video_zoom != null){
                // A tap outside the zoom control hides it. The current zoom is kept.
                change_video_zoom.setVisibility(View.GONE);
            }
        }
    }

}
