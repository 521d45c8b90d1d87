package com.torrelia.care.viewer.main;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.torrelia.care.ext.TouchAreaExpander;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.view.RockerView;
import app.device3.DensityUtils;
import app.track.PageTrack;
import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener
{
    
    @BindView
    LinearLayout back_ll;

    @BindView
    LinearLayout double_screen_back_ll;

    private View middle_control_layout;

    @BindView
    LinearLayout land_quality_btn_ll;

    ConstraintLayout land_record_capture_prompt_layout;

    TextView land_record_capture_prompt_look;

    TextView land_record_capture_prompt_share;

    @BindView
    ImageView land_record_capture_prompt_close;

    /**设备端关闭提示**/
    @BindView
    LinearLayout device_close_rl;

    @BindView
    LinearLayout mic_layout;


    ConstraintLayout bottom_ll;

    @BindView
    View bottom_view;

    /**连接错误提示*/
    @BindView
    LinearLayout connect_fail_view;

    @BindView
    RelativeLayout double_screen_title_rl;

    private View live_video_setting_iv;

    private View double_screen_live_video_setting_iv;

    LiveVideoBottomTabView mic_imgBtn;

    @BindView
    ImageButton fullScreen_imgBtn;

    @BindView
    ImageButton capture_imgBtn;

    /**
     * dac 屏幕布局
     */
    @BindView
    RelativeLayout land_screen_rl;

    LiveVideoBottomTabView dac_imgBtn;

    @BindView
    RelativeLayout dac_layout;

    LiveVideoBottomTabView dunction_imgBtn;

    @BindView
    View control_content_layout;

    @BindView
    RelativeLayout land_left_rocker_rl;

    @BindView
    ImageView mic_image;


    @BindView
    CheckBox change_inner_record_mode;


    private CheckBox change_inner_video_mode;

    @BindView
    TextView awaken_device_tv;

    @BindView
    View loading_video_layout;

    private AppCompatImageView load_video_img_icon;

    private AppCompatTextView duplexing_device_intercomb_prompt;

    private View land_video_ic_buzzer_layout;
    private AppCompatTextView land_video_ic_buzzer_countdown;

    /**
     * 触屏的上下左右 按键
     */
    @BindView
    ImageView control_up_pressed_iv;
    @BindView
    ImageView control_left_pressed_iv;
    @BindView
    ImageView control_down_pressed_iv;
    @BindView
    ImageView control_right_pressed_iv;


    /**
     * 横屏触屏的上下左右 按键
     */
    @BindView
    ImageView land_left_control_up_pressed_iv;
    @BindView
    ImageView land_left_control_left_pressed_iv;
    @BindView
    ImageView land_left_control_down_pressed_iv;
    @BindView
    ImageView land_left_control_right_pressed_iv;


    @BindView
    ImageView last_image_iv;


    /**
     * 遥控灯
     */
    @BindView
    ImageView ir_close_10_iv;

    @BindView
    ImageView ir_auto_iv;

    @BindView
    ImageView light_open_1_iv;

    @BindView
    ImageView light_open_3_iv;

    @BindView
    ImageView light_open_6_iv;

    @BindView
    ImageView light_open_10_iv;

    @BindView
    ImageView light_auto_iv;

    @BindView
    ImageView light_ir_iv;


    private WelnoToTimeView mNew_light_setting;

    @BindView
    TextView decoder_tv;


    private boolean isOldDevice;

	//全彩模式
    private boolean isTimer;

    protected String mDeviceId;

    @BindView
    ImageView message_type_iv;

    @BindView
    TextView message_type_tv;

    @BindView
    TextView message_info_tv;

    /**
     * 横屏录屏
     */
    @BindView
    ImageView landscape_record_video;

    @BindView
    ImageView landscape_mic_image;

    @BindView
    View disable_view;

    @BindView
    ProgressBar loading_progressbar;

    /**
     * 按摩，语音，布防信息
     */
    @BindView
    SwitchCompat device_switch;


    /**
     * 遥控功能的虚拟按钮控制
     */

    @BindView
    ImageButton direction_up_imgBtn;


    @BindView
    ImageButton direction_down_imgBtn;


    @BindView
    ImageButton infrared_imgBtn;

    @BindView
    ImageButton light_imgBtn;

    /**
     * 遥控按钮弹窗
     */

    @BindView
    Group fish_zoom_layout;

    @BindView
    LinearLayout infrared_setting;

    @BindView
    View light_setting;

    @BindView
    Button ir_cancel_btn;

    @BindView
    TextView current_quality_tv;

    @BindView
    TextView land_current_quality_tv;

    @BindView
    TextView land_record_capture_prompt_label;

    /**
     * 竖屏改为横屏使用
     */
    @BindView
    View liveLandControlLayout;

    /**横屏设置*/
    private View land_small_zoom;
    private View land_big_zoom;
    private TextView land_network_speed;
    @BindView
    TextView land_camera_name;
    @BindView
    TextView double_screen_camera_name;
    private TextView land_network_speed_dog;
    @BindView
    TextView land_camera_name_dog;
    //横屏狗的状态
    private View land_device_dog_status;
    private View land_device_status;
    private BatteryView batteryView3;
    private BatteryView batteryView3Dog;
    private ImageView batteryCharingIv;
    private ImageView batteryCharingDogIv;
    /**
     * 横屏Zoom
     */
    private View land_zoom_layout;
    private CheckBox landZoomIcon;
    private ImageView landSoundIcon;
    private ImageView landSoundIconDog;
    private CameraBean mCameraBean;

    /**动画开始*/
    @AnimationBinding
    public Animation alpha_in;
    @AnimationBinding
    public Animation alpha_out;

    @BindView
    RockerView land_left_rocker;
    @BindView
    TextView camera_name;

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
        change_inner_video_mode.setOnCheckedChangeListener((buttonView, isChecked) -> onVideoModeChanged(buttonView, isChecked));

        move_position_3D = findViewById(R.id.move_position_3D);
        // move_position_3D must already exist in the layout when its listener is set; its checked
        // changes go to onMove3dChanged.
        move_position_3D.setOnCheckedChangeListener((buttonView, isChecked) -> onMove3dChanged(buttonView, isChecked));

        landSoundIcon = findViewById(R.id.landSoundIcon);
        landSoundIconDog = findViewById(R.id.landSoundIconDog);
        // Both landscape sound icons, the normal one and the dog variant, share this activity's
        // click handler.
        landSoundIcon.setOnClickListener(this);
        landSoundIconDog.setOnClickListener(this);
        navigation_3d = findViewById(R.id.navigation_3d);
        navigation_3d_view = findViewById(R.id.navigation_3d_view);
        // position_3d_prompt_black_layout is looked up above and must be non-null here.
        position_3d_prompt_black_layout.setOnClickListener(view -> onPosition3dPromptBlackClick(view));
        // Device status is refreshed only after every landscape and portrait status view has been
        // looked up, since the refresh writes to those views.
        refrenshDeviceStatus();
        // navigation_3d gets its listener after the status refresh, so changes made during the
        // refresh do not reach onNavigation3dChanged.
        navigation_3d.setOnCheckedChangeListener((buttonView, isChecked) -> onNavigation3dChanged(buttonView, isChecked));
        // The call layout is set up last, once all other views exist.
        initCallLayout();
    }

}
