package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.util.StatusBarUtils;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;
import java.util.List;

/**
 * Base view for device playback: one layout switches between a scrubbable timeline and an event
 * list, and also holds the video, calendar, speed picker, download and filter panels.
 */
class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TimeLineView timeLineView;
    private RecyclerView event_recyclerView;

    private LinearLayout time_line;
    private LinearLayout control_video_ll;
    private LinearLayout calendar_layout;
    private FrameLayout calendar_fl;
    private ImageView timeline_download;
    private TextView title_name;
    private RelativeLayout timeline_menu;
    private RelativeLayout back_rl;
    private RelativeLayout setting_rl;
    private RelativeLayout eventListView_rl;
    private ConstraintLayout noneMessageView;
    private RelativeLayout detail_container_rl;
    private RelativeLayout no_video_rl;
    private RelativeLayout play_control_rl;
    private RelativeLayout download_rl;
    private RelativeLayout progressBar_rl;
    private RelativeLayout event_filter_menu;
    private ImageView timeline_menu_iv;
    private RecyclerView event_filter_list;
    private RecyclerView select_event_filter_list;
    private TextView download_prompt;
    private ZJMediaRenderView hmMediaRenderView;
    private ImageView line_image;
    private CustomImageView alarm_image_iv;
    private ImageView iv_camera_bg;
    private ImageView mute_iv;
    private ImageView zoom_iv;
    private TextView current_day_tv;
    private TextView current_time_tv;
    private TextView calendar_month_text;
    private TextView calendar_year_text;
    private TextView timeline_speed;
    private TextView speed_loading_tv;
    private CalendarView calendar_view;
    private TextView cancel_download, start_download;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private DownloadView download_view;
    private ConstraintLayout speed_select_view;
    private ConstraintLayout background_view;
    private View speed_common, speed_2x, speed_3x, speed_smart, cancel_view;
    private View line;

    //选中加急视图
    private ImageView mark_common_iv, mark_2x_iv, mark_3x_iv, mark_smart_iv;
    private ImageView full_screen;
    private ImageView filter_iv;
    private View filter_confirm_btn;

    private RelativeLayout relayout_camera_bg;
    private FrameLayout timeLineView_container;

    private String deviceName; //当前设备昵称
    private String deviceId; //当前设备 ID
    private Context context;

    private List<ChargePackageBean> chargePackageList;

    private int height;
    private int width;
    private RelativeLayout.LayoutParams camera_bg_params, alarmIconParam;
    private boolean isTimeLine;
    private boolean showNavigationBar; //是否显示状态栏
    private boolean enableFilterEvent; //是否开启事件过滤
    private boolean isDownloadVisible;

    private Animation alpha_in, alpha_out;

    private MyHandler handler;

    BaseTimeLineView.OnScrollListener onScrollListener;
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener;

    private ImageButton play_imgBtn, replay_imgBtn, forward_imgBtn, arrow_left_btn, arrow_right_btn;

    private ConstraintLayout filter_view;

    /**
     * Reads showNavigationBar, isTimeLine, enableFilterEvent, isDownloadVisible, deviceName,
     * onScrollListener, playTimeLineListener and handler, so all of them must be set before this
     * runs. Later changes to those fields are not reapplied.
     */
    private void initView() {

        if (showNavigationBar) {
            StatusBarUtils.with(((Activity) context)).hideNavigationBar(true).init();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.timeline_view, this);

        timeLineView = view.findViewById(R.id.timeLineView);
        event_recyclerView = view.findViewById(R.id.event_recyclerView);
        time_line = view.findViewById(R.id.time_line);
        control_video_ll = view.findViewById(R.id.control_video_ll);
        calendar_layout = view.findViewById(R.id.calendar_layout);
        calendar_fl = view.findViewById(R.id.calendar_fl);
        timeline_download = view.findViewById(R.id.timeline_download);
        back_rl = view.findViewById(R.id.back_rl);
        setting_rl = view.findViewById(R.id.setting_rl);
        detail_container_rl = view.findViewById(R.id.detail_container_rl);
        eventListView_rl = view.findViewById(R.id.eventListView_rl);
        relayout_camera_bg = view.findViewById(R.id.relayout_camera_bg);
        no_video_rl = view.findViewById(R.id.no_video_rl);
        play_control_rl = view.findViewById(R.id.play_control_rl);
        progressBar_rl = view.findViewById(R.id.progressBar_rl);
        download_rl = view.findViewById(R.id.download_rl);
        download_prompt = view.findViewById(R.id.download_prompt);
        full_screen = view.findViewById(R.id.full_screen);
        alarm_image_iv = (CustomImageView) view.findViewById(R.id.alarm_image_iv);
        line_image = view.findViewById(R.id.line_image);
        iv_camera_bg = view.findViewById(R.id.iv_camera_bg);
        mute_iv = view.findViewById(R.id.mute_iv);
        zoom_iv = view.findViewById(R.id.zoom_iv);
        current_day_tv = view.findViewById(R.id.current_day_tv);
        current_time_tv = view.findViewById(R.id.current_time_tv);
        title_name = view.findViewById(R.id.title_name);
        calendar_month_text = view.findViewById(R.id.calendar_month_text);
        calendar_year_text = view.findViewById(R.id.calendar_year_text);
        cancel_download = view.findViewById(R.id.cancel_download);
        start_download = view.findViewById(R.id.start_download);
        alpha_in = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_in);
        alpha_out = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_out);

        timeline_menu = view.findViewById(R.id.timeline_menu);
        timeline_menu_iv = view.findViewById(R.id.timeline_menu_iv);
        replay_imgBtn = view.findViewById(R.id.replay_imgBtn);
        play_imgBtn = view.findViewById(R.id.play_imgBtn);
        forward_imgBtn = view.findViewById(R.id.forward_imgBtn);
        arrow_left_btn = view.findViewById(R.id.arrow_left_btn);
        arrow_right_btn = view.findViewById(R.id.arrow_right_btn);
        noneMessageView = view.findViewById(R.id.noneMessageView);
        hmMediaRenderView = view.findViewById(R.id.hmMediaRenderView);
        download_view = view.findViewById(R.id.download_view);
        timeLineView_container = view.findViewById(R.id.timeLineView_container);
        calendar_view = view.findViewById(R.id.calendar_view);
        speed_select_view = view.findViewById(R.id.speed_select_view);
        mark_common_iv = view.findViewById(R.id.mark_common_iv);
        mark_2x_iv = view.findViewById(R.id.mark_2x_iv);
        mark_3x_iv = view.findViewById(R.id.mark_3x_iv);
        mark_smart_iv = view.findViewById(R.id.mark_smart_iv);
        speed_common = view.findViewById(R.id.speed_common);
        speed_2x = view.findViewById(R.id.speed_2x);
        speed_3x = view.findViewById(R.id.speed_3x);
        speed_smart = view.findViewById(R.id.speed_smart);
        cancel_view = view.findViewById(R.id.cancel_view);
        timeline_speed = view.findViewById(R.id.timeline_speed);
        speed_loading_tv = view.findViewById(R.id.speed_loading_tv);
        // Clears any earlier progress so the download panel starts at 0.
        setDownloadProgress(0);
        background_view = speed_select_view.findViewById(R.id.background_view);
        filter_iv = view.findViewById(R.id.filter_iv);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        filter_view =view.findViewById(R.id.event_filter_view);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);
        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        select_event_filter_list = view.findViewById(R.id.select_event_filter_list);
        line = view.findViewById(R.id.line);

        // Looks up the same view a second time, so it makes no change to event_filter_list.
        event_filter_list = view.findViewById(R.id.event_filter_list);


        // Tapping the play-control overlay hides it for good. It starts out VISIBLE further down.
        play_control_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        });

        filter_iv.setOnClickListener(this);
        filter_confirm_btn.setOnClickListener(this);
        filter_view.setOnClickListener(this);
        timeline_speed.setOnClickListener(this);
        speed_common.setOnClickListener(this);
        speed_2x.setOnClickListener(this);
        speed_3x.setOnClickListener(this);
        speed_smart.setOnClickListener(this);
        cancel_view.setOnClickListener(this);
        background_view.setOnClickListener(this);
        play_control_rl.setVisibility(VISIBLE);

        timeLineView.setTimeLineCallback(this);
        timeLineView.setOnScrollListener(onScrollListener);
        timeLineView.setPlayTimeLineListener(playTimeLineListener);

        full_screen.setOnClickListener(this);
        mute_iv.setOnClickListener(this);
        timeline_download.setOnClickListener(this);
        current_day_tv.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);

        //显示当前通道的设备昵称
        title_name.setText(deviceName);
        timeline_menu.setOnClickListener(this);
        replay_imgBtn.setOnClickListener(this);
        play_imgBtn.setOnClickListener(this);
        forward_imgBtn.setOnClickListener(this);
        cancel_download.setOnClickListener(this);
        start_download.setOnClickListener(this);
        // Start stays unclickable until something else enables it.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);

        eventRecyclerAdapter = new EventRecyclerAdapter(context);

        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(layoutManager);

        // Uses a HORIZONTAL divider even though the layout manager is vertical by default.
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.HORIZONTAL));
        eventRecyclerAdapter.setOnItemClickListener(this);

        // 监听滚动状态
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (getContext() != null) {
                    Context context = getContext();
                    // While the activity is finishing, Glide is neither paused nor resumed, so a
                    // paused state can be left behind.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        super.onScrollStateChanged(recyclerView, newState);
                        return;
                    }
                    // 根据滚动状态决定是否恢复Glide请求
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        eventRecyclerAdapter.setScrolling(false);
                        eventRecyclerAdapter.notifyDataSetChanged();
                        // 滚动停止，恢复Glide请求
                        Glide.with(getContext()).resumeRequests();
                    } else {
                        // 其他滚动状态，停止Glide请求
                        eventRecyclerAdapter.setScrolling(true);
                        Glide.with(getContext()).pauseRequests();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // Timeline mode shows the filter icon on the timeline. List mode moves the filter entry to
        // event_filter_menu. In both modes, filtering appears only when enableFilterEvent is set.
        if (isTimeLine) {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            filter_iv.setVisibility(enableFilterEvent ? VISIBLE : GONE);
            event_filter_menu.setVisibility(GONE);
        } else {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            // Lists only the event list's empty or filled state. The empty view shows when the
            // list is null or has zero entries.
            if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() != 0) {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
            } else {
                event_recyclerView.setVisibility(GONE);
                noneMessageView.setVisibility(VISIBLE);
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(enableFilterEvent ? VISIBLE : GONE);
        }
        initCalendarView();

        // Stores the full display size in pixels when this runs; rotating later does not refresh
        // it.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        //获取控件的LayoutParams对象
        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();

        //竖屏时按16:9设置宽高
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }

            // The params are changed in place, but they are set again so the new size gets laid
            // out.
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
        } else {
            //方向改成竖屏
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 2秒后若系统开启了自动旋转，则恢复为不指定方向
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);
        }


        if (isDownloadVisible) {
            timeline_download.setVisibility(VISIBLE);
        } else {
            timeline_download.setVisibility(GONE);
        }

        // The back button shows only when showNavigationBar is set, which is the same flag that
        // hides the navigation bar above.
        back_rl.setVisibility(!showNavigationBar ? GONE : VISIBLE);


        hmMediaRenderView.setOnVideoClickListener(() -> {
                // Tapping the video toggles the playback controls, but only when both the event
                // list and the timeline are gone or absent. In other modes the tap does nothing.
                if (control_video_ll != null) {
                    if ((event_recyclerView == null || event_recyclerView.getVisibility() == GONE) && (timeLineView == null || timeLineView.getVisibility() == GONE)) {
                        if (control_video_ll.getVisibility() == GONE) {
                            control_video_ll.startAnimation(alpha_in);
                            control_video_ll.setVisibility(VISIBLE);
                        } else {
                            control_video_ll.startAnimation(alpha_out);
                            control_video_ll.setVisibility(GONE);
                        }

                    }
                }

        });

    }

    /**
     * True only when the device supports cloud and at least one package has status IN_EFFECT. A
     * null or empty package list gives false.
     */
    private boolean isCharge() {
        // Calls newIoTInstance on every check, using deviceId, which must already be set.
        if(ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud()) {
            if (chargePackageList != null && chargePackageList.size() > 0) {
                for (ChargePackageBean info : chargePackageList) {
                    if (info.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
