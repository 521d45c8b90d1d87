/*
 * Drives a camera playback screen that pairs a video render view with a scrollable day timeline,
 * an alternative event list, a date calendar, speed playback and download selection. startTimeLine
 * is the entry call: it fixes the device, the date and the record or cloud mode, initialises the
 * render view and asks TimeLineView for data, and the results come back through the
 * TimeLineViewCallback methods. Scrolling the timeline stops the current output when the scroll
 * starts, and restarts normal playback, speed playback or the download range at the new time when
 * it stops. Most state lives in shared fields such as curPlayTime, timeLineSpeed, pauseVideo,
 * pauseSpeed, downloading and isTimeLine. UI work from render callbacks and from the Rx speed
 * ticker is posted to one handler on the main looper.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.DialogUtils;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import app.model.defaults.SdkLogger;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.activor.CurrentWiFiInfo;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.haibin.calendarview.Calendar;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmServiceBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.ServiceTypeID;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.util.StatusBarUtils;
import android.view.ViewGroup;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.util.PlayBackExtKt;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;
import android.content.SharedPreferences;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.google.gson.reflect.TypeToken;
import android.util.AttributeSet;

/**
 * Inflates the timeline_view layout into itself and listens to the timeline, the event list
 * adapter and most buttons. The Context passed to every constructor must be an Activity, because
 * init and many click handlers cast it to one.
 */
class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = HMTimeLineViewBase.class.getName();
    private final int DELAY_MILLIS = 3000;
    private View cancel_view;
    /**
     * Chooses the record or cloud source. startTimeLine overwrites it, and showImageByTime,
     * startStream and isSupportSpeed branch on it.
     */
    private int timeLineMode = HMTimeLineView.TIME_LINE_MODE_RECORD;
    /**
     * Both maps are cleared on each date change in selectDate and again in onDestroy.
     */
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();

    // 时间轴相关参数
    private int cameraIndex = 0;
    /**
     * Read when the first video frame arrives: true resumes playback at that point, false pauses
     * it straight away.
     */
    private boolean isAutoPlay = true;
    /**
     * Zoom toggle state. True means the next zoom_iv click zooms in at level 2; false means it
     * zooms back out to level 1.
     */
    private boolean isEnlarge = true;
    /**
     * Starts in portrait; the other orientation values are set outside this view.
     */
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Loading dialog, created on first use by progressDialogs and reused for every later loading
     * step.
     */
    private DialogUtils dialog;

    /**
     * Subscription of the speed-playback ticker. It is non-null only while the interval started by
     * startSpeedPlay runs, and stopSpeedPlay disposes and nulls it.
     */
    private Disposable disposable;

    /**
     * Layout params of the preview image and the camera background. They are sized to 16:9 of the
     * screen width in portrait and to match-parent in landscape.
     */
    private RelativeLayout.LayoutParams camera_bg_params;
    private RelativeLayout.LayoutParams alarmIconParam;
    /**
     * Screen size in pixels, captured at init and refreshed by reLayoutBackIv and
     * showNavigationBar. onConfigurationChanged reuses these stored values instead of reading the
     * metrics again.
     */
    private int width;
    private int height;
    /**
     * True while the timeline is shown, false while the event list is. showEventListUI flips it,
     * and the filter, download and speed handling all branch on it.
     */
    private boolean isTimeLine = true;
    /*下载*/
    private boolean downloading = false;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    /**
     * Range ends as yyyy-MM-dd HH:mm:ss strings. They may be in either order until startDownload
     * swaps them into order.
     */
    private String downloadStartTime;
    private String downloadEndTime;

    // 是否需要显示顶部标题
    private boolean showNavigationBar = false;

    /**
     * Scratch result of the last ZJUtil.parseTime call, overwritten by refreshCurTime and
     * showImageByTime.
     */
    private TimeBean mTimeBean;

    private Context context;

    private ConstraintLayout background_view;

    // 播放控制
    private RelativeLayout play_control_rl;

    private ImageButton play_imgBtn;//播放停止

    private ImageButton replay_imgBtn;// 重播
    private ImageButton forward_imgBtn;
    private RelativeLayout progressBar_rl;

    private TextView current_time_tv;// 当前播放时间

    private TextView current_day_tv;// 当前日期

    private ImageView mute_iv;// 是否播放声音图标
    private ImageView full_screen;
    private ImageView timeline_menu_iv;
    private ImageView zoom_iv;
    private ImageButton arrow_left_btn;
    private ImageButton arrow_right_btn;
    private ImageView timeline_download;
    private LinearLayout time_line;
    private FrameLayout timeLineView_container;

    // 时间轴
    private TimeLineView timeLineView;
    private FrameLayout calendar_fl;
    private LinearLayout calendar_layout;
    private CalendarView calendar_view;
    private TextView calendar_month_text;
    private TextView calendar_year_text;

    private TextView title_name;
    private RelativeLayout setting_rl;
    private CustomImageView alarm_image_iv;
    private RelativeLayout no_video_rl;
    private LinearLayout control_video_ll;
    private RelativeLayout detail_container_rl;

    private ConstraintLayout filter_view;
    private ConstraintLayout event_filter_background_view;
    private ImageView filter_iv;
    private View line;
    private View filter_confirm_btn;
    /**
     * oldPos is the scroll position of downloadStartTime when download mode began, so
     * cancelDownload can scroll back to it. newPos is the shifted position used while the range is
     * selected.
     */
    private int oldPos;//记录缓存之前的时间轴位置
    private int newPos;

    private RelativeLayout event_filter_menu;
    private RecyclerView event_recyclerView;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private RelativeLayout eventListView_rl;

    private Animation alpha_in;// 隐藏播放控制view渐变动画

    private Animation alpha_out;// 显示播放控制view渐变动画

    private TextView start_download;
    private TextView cancel_download;
    private FragmentManager mFragmentManager;
    private ImageView line_image;
    private RelativeLayout back_rl;

    private RelativeLayout relayout_camera_bg;
    private ImageView iv_camera_bg;
    private String deviceId; //当前设备 ID

    private String deviceName; //当前设备昵称

    private List<ChargePackageBean> chargePackageList;

    /**
     * Records whether time_line currently sits inside timeLineView at the latest time (true) or in
     * timeLineView_container (false). overLatestTime uses it to move the line only once per
     * crossing.
     */
    private boolean isLatest;

    private RecyclerView event_filter_list;
    private EventFilterBean eventFilterBean;
    /**
     * Filter choices for the event list. timeLineEventFilterBeans holds the separate choices for
     * the timeline, which are also saved to preferences.
     */
    private List<EventFilterBean> eventFilterBeans;
    private EventFilterAdapter eventFilterAdapter;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private RecyclerView select_event_filter_list;
    private SelectEventFilterAdapter selectEventFilterAdapter;

    private ConstraintLayout speed_select_view;

    // 速度展示
    private TextView timeline_speed;
    private View speed_2x;
    private View speed_3x;
    private View speed_common;
    private View speed_smart;
    private ImageView mark_2x_iv;
    private ImageView mark_3x_iv;
    private ImageView mark_common_iv;
    private ImageView mark_smart_iv;
    private TextView download_prompt;

    private TextView speed_loading_tv;

    private DownloadView download_view;

    /**
     * Dates with recordings, as reported by the timeline. They are appended by
     * onGetTimeLineCalendar, used to mark calendar days, and used by selectCalendarDate to skip
     * fetching for dates that are not listed.
     */
    private List<String> calendarInfoList = new ArrayList<>();

    /**
     * Glide options that cache both the source and the transformed images on disk, so scrubbing
     * back over a minute can reload its thumbnail from the cache.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Only read inside isSupportSpeed, so a change affects the next visibility decision and not
     * the button's current state.
     */
    private boolean isSpeedPlayVisible = true;//是否显示变速按钮

    /**
     * Boxed flag. When true, the event-list menu stays hidden in each place that restores its
     * visibility.
     */
    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;

    private boolean isPersian = false;

    /**
     * Pending SDK requests registered through addTask. onDestroy cancels each one.
     */
    protected List<ITask> tasks = new ArrayList<>();

    private ConstraintLayout noneMessageView;

    private RelativeLayout timeline_menu;
    private RelativeLayout download_rl;

    /**
     * isPlayVoice is the mute choice applied on each first frame. pauseSpeed holds the speed
     * ticker without disposing it, for example while a panel is open, during zoom or during
     * download. pauseVideo is the user's pause state.
     */
    private boolean isPlayVoice;
    private boolean pauseSpeed;
    private boolean pauseVideo;

    /**
     * Constructor for code. init requires the Context to be an Activity.
     */
    public HMTimeLineViewBase(Context context) {
        super(context);
        init(context);
    }


    /**
     * Main-looper handler shared by the whole view for post, postDelayed and message 1000.
     * onDestroy removes all of its callbacks and messages.
     */
    public static class MyHandler extends Handler {

        private HMTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, HMTimeLineViewBase hmTimeLineViewBase) {
            super(looper);
            this.hmTimeLineViewBase = new WeakReference<HMTimeLineViewBase>(hmTimeLineViewBase).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Message code 1000 refreshes the clock and the timeline position from curTimeStamp.
            switch (msg.what) {
                case 1000:
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
            }
        }
    }

    /**
     * Playback clock in milliseconds, treated as an offset within the current day. updateTimeStamp
     * caps it at 86,400,000 and appends its formatted clock to currentDate.
     */
    private long curTimeStamp;
    /**
     * Stamp of the end of timeLineVideoList index 0, set in playVideo. Playback past it stops, and
     * forward ignores seeks beyond it. It stays 0 until playVideo has run.
     */
    private long finalTimeStamp;
    /**
     * Time being shown, as yyyy-MM-dd HH:mm:ss. It is empty before anything has played, which
     * makes forward, replay, playNext, indexCurEvent and continueStream return early.
     */
    private String curPlayTime;

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {

        }
    };
    /**
     * Marks that a frame has arrived, then posts the voice activation and the UI update to the
     * main looper, whichever thread the render view calls from.
     */
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            revFirstFrame = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hmMediaRenderView.activateVoice();
                    recvFirstVideoFrame();
                }
            });

        }
    };
    /**
     * 播放过程中状态变化时的回调
     */
    ZJMediaRenderView.PlayCallback playCallback = new ZJMediaRenderView.PlayCallback() {
        @Override
        public void onPlayState(final VODTypeEnum vodType, int state) {
            // A teardown or close of the stream counts as the end of a segment. playEnd then moves
            // on to the next later recording.
            if (vodType == VODTypeEnum.TEARDOWN || vodType == VODTypeEnum.CLOSE) {
                handler.post(() -> {
                    playEnd();
                });
            }
        }
    };

    /**
     * 播放过程中时间戳变化的回调
     */
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(final long timestamp) {
            // Non-positive stamps are dropped, so an empty report never resets the clock to the
            // start of the day.
            if (timestamp <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Storing the stamp and refreshing the display both run on the main looper.
                    // They therefore cannot interleave with the speed ticker's updates, which are
                    // posted to the same handler.
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    // The loading spinner is hidden once real time stamps arrive.
                    if (progressBar_rl.getVisibility() == View.VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Drives playback from timeline gestures: onScroll follows the finger, onScrollStart stops
     * output, and onScrollStop restarts it at the chosen time.
     */
    BaseTimeLineView.OnScrollListener onScrollListener = new BaseTimeLineView.OnScrollListener() {


        @Override
        public void onScrollStart() {
            // The controls, the spinner and the calendar are hidden as soon as a drag starts.
            if (play_control_rl.getVisibility() == View.VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
            if (progressBar_rl.getVisibility() == View.VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
            }
            if (calendar_layout.getVisibility() == View.VISIBLE || calendar_fl.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                calendar_fl.setVisibility(View.GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            }

            // In download mode only the start marker is repositioned, because the timeline may
            // have moved under it. Playback is already paused in this mode.
            if (downloading) {

                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Normal speed stops the live stream; any other speed stops the ticker. Smart mode
                // inside an event (101) drops back to plain smart mode (100) and forgets that
                // event's end.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScrollStop(String time, int position) {
            // The download and zoom buttons, disabled during onScroll, become clickable again.
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // When scale positions are known, a position at or above topPos shows the latest
            // recorded time, and one at or below bottomPos shows 00:00:00. Every other position
            // shows the scrolled time.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (position <= timeLineView.topPos && timeLineView.latestTime != null) {
                    // latestTime is split at the space of a yyyy-MM-dd HH:mm:ss string, so index 1
                    // is the HH:mm:ss part.
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (position >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }

            curPlayTime = time;
            showImageByTime(time, false);
            // The start button is enabled only when checkDownload finds a recording that overlaps
            // the chosen range.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                // Speed modes restart the ticker at the new time only once the thumbnails have
                // loaded. Otherwise onTimeLineIconLoaded starts it later.
                if (timeLineSpeed != 1) {
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                } else {
                    // Normal speed restarts the stream at the position where the finger was
                    // released.
                    stopStream();
                    playVideo(time);
                }
            }

        }

        @Override
        public void onScroll(String time, int timeStamp) {
            // Scrolls that playback makes itself are ignored. Only finger-driven scrolls update
            // the display and the range.
            if (!timeLineView.isTouch) return;
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                // diff is the signed span in milliseconds between the range start and the touched
                // time. A range is limited to 1,800,000 ms (30 minutes) in either direction.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                // Example: a diff of -2,700,000 is over the limit, so the end is set 1,800,000 ms
                // after the start and the timeline scrolls back there. A diff of 600,000 keeps the
                // touched time as the end, with a duration of 600,000.
                if (diff > 1800000L || diff < -1800000L) {
                    if (diff > 0) {
                        // RTL locales compute the clamped end through dateToStamp and stampToDate.
                        // Other locales use calculateByMilliSecond with the same offset.
                        if (ZJUtil.isRtl()) {
                            downloadEndTime = ZJUtil.stampToDate(ZJUtil.dateToStamp(downloadStartTime) - 1800000L);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1800000L);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            downloadEndTime = ZJUtil.stampToDate(ZJUtil.dateToStamp(downloadStartTime) + 1800000L);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1800000L);
                        }

                    }
                    scrollTo(downloadEndTime);
                    download_view.setDuration(1800000L);
                } else {
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                }
                // The end marker follows the final end time, whether or not it was clamped.
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }
    };

    /**
     * Handles play requests from the timeline. They are ignored while paused and at any speed
     * other than normal, and an empty time means there is nothing to play.
     */
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeLine(String playTimeLine) {
            if (pauseVideo) {
                return;
            }
            if (timeLineSpeed == 1) {
                stopStream();
                // The playback controls are shown only when the day has recordings.
                if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(VISIBLE);
                }
                if (TextUtils.isEmpty(playTimeLine)) {
                    showNoVideoView();
                } else {
                    curPlayTime = playTimeLine;
                    showImageByTime(playTimeLine, false);
                    refreshCurTime(playTimeLine);
                    playVideo(playTimeLine);
                }
            }
        }
    };
    /**
     * Glide target for thumbnail frames. Fisheye images are cropped first, then the bitmap is set
     * on the main looper and the no-video panel is hidden.
     */
    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap finalResource = resource;
            if (ZJUtil.isFishCamera(deviceId)) {
                finalResource = ZJUtil.cropFishBitmap(resource);
            }
            Bitmap finalResource1 = finalResource;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == View.VISIBLE) {
                        no_video_rl.setVisibility(View.GONE);
                    }
                    alarm_image_iv.setImageBitmap(finalResource1);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }
    };
    private MyHandler handler;
    /**
     * Playback speed code: 1 is the normal stream, 2 and 3 are faster thumbnail playback, 100 is
     * smart thumbnail playback, and 101 is smart mode while an event streams at normal rate.
     */
    private int timeLineSpeed = 1;

    /**
     * Hides the play control panel. hideControlView schedules this 3 s after the last interaction.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //隐藏播放控制面板
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        }
    };
    private String currentDate;
    private String displayDate;

    // 视频渲染控件
    private ZJMediaRenderView hmMediaRenderView;
    private boolean hasCall;
    private String iconPath;
    private boolean revFirstFrame;
    private boolean isDownloadImageSuccess = false;

    /**
     * Cloud-mode fallback that fetches timeline data if the charge package request has not
     * answered within 5 s. The hasCall guard in getTimeLineData keeps this to one fetch, whichever
     * path arrives first.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            int size = calendarInfoList != null ? calendarInfoList.size() : 0;
            getTimeLineData(size);
        }

    };
    /**
     * End time of the event being streamed in mode 101. Once curPlayTime passes it,
     * updateTimeStamp returns to mode 100.
     */
    private String smartEndTime;
    private boolean showDownload;
    private boolean supportHuman;
    private boolean supportFace;
    private boolean noVideo;

    //添加选择的过滤事件
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();
    /**
     * Forced back to false when enableFilterEvent finds nothing the device can be filtered by.
     */
    private boolean enableFilterEvent; //是否开启事件过滤
    /**
     * needCheckFilter and checkFiltered make checkFilterByChangeDate reapply filters exactly once
     * after each date change, zoom or startTimeLine.
     */
    private boolean needCheckFilter;
    private boolean checkFiltered;
    /**
     * Start time handed to startTimeLine, possibly empty. It is passed to the timeline as its
     * initial time.
     */
    private String mGivenTime;

    /**
     * The handler must exist before initView, which can post a delayed orientation reset. Because
     * of the cast, a non-Activity context fails here with a ClassCastException.
     */
    private void init(Context context) {
        Activity activity = (Activity) context;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        handler = new MyHandler(Looper.getMainLooper(), this);
        // Language code 15 switches the displayed dates to the Persian calendar through
        // PersianDate and DateConverter.
        isPersian = ZJUtil.getCurLanguage() == 15;
        initView();
    }

    /**
     * Saves the adapter's selected indexes as JSON in the per-device preference file check_info_
     * followed by deviceId. The key gets the suffix isTimeLine for the timeline's selection, so
     * the two views keep separate choices.
     */
    private void cacheEventSelectIndex(boolean isTimeLine) {
        String selectIndexListStr = JsonSerializer.serialize(isTimeLine ? eventFilterAdapter.getTimeLineSelectIndexs() : eventFilterAdapter.getSelectIndexs());
        context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                .edit().putString("select_filter_index" + (isTimeLine ? "isTimeLine" : ""), selectIndexListStr).apply();
    }

    /**
     * Same storage scheme as cacheEventSelectIndex, applied to the selection colour maps.
     */
    private void cacheEventSelectColor(boolean isTimeLine) {
        String selectIndexListStr = JsonSerializer.serialize(isTimeLine ? eventFilterAdapter.getTimeLineSelectIndexMaps() : eventFilterAdapter.getSelectIndexMaps());
        context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                .edit().putString("select_filter_color" + (isTimeLine ? "isTimeLine" : ""), selectIndexListStr).apply();
    }

    /**
     * Applies the confirmed filters. The timeline saves its filter list, indexes and colours, then
     * redraws its filter view; the event list only filters again in memory.
     */
    private void fileterEventList() {
        if (isTimeLine) {
            String eventList = JsonSerializer.serialize(timeLineEventFilterBeans);
            context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                    .edit().putString("check_filter_event", eventList).apply();
            cacheEventSelectIndex(isTimeLine);
            cacheEventSelectColor(isTimeLine);
            timeLineView.showFilterView(eventFilterAdapter.getData());
        } else {
            refreshEventFilterView(eventFilterBeans);
        }
    }

    /**
     * Jumps 30 s ahead within the day's recordings, or to the start of the next later recording
     * when the target falls in a gap.
     */
    private void forward() {
        if (TextUtils.isEmpty(curPlayTime))
            return;
        List<RecordBean> recordBeans = timeLineView.timeLineVideoList;
        if (recordBeans == null || recordBeans.size() == 0) {
            showNoVideoView();
            return;
        }

        // Example: a curPlayTime of 10:15:00 gives a seek target of 10:15:30, held as a stamp.
        long seek = ZJUtil.dateToStamp(curPlayTime) + 30 * 1000; // 快进30s
        // finalTimeStamp is set only by playVideo. Until then it is 0, so every seek returns here.
        // A seek at or past the last recording's end also returns, and the current stream keeps
        // running.
        if (seek >= finalTimeStamp) {
            return;
        }
        stopStream();
        int size = timeLineView.timeLineVideoList.size();
        String time = "";
        // The loop treats index 0 as the latest record. Example with records [10:00–10:20,
        // 09:00–09:30] and a seek of 09:30:20: index 0 starts later and is skipped; index 1 starts
        // earlier but ended before the seek, so playback jumps to index 0's start, 10:00:00.
        for (int i = 0; i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            long startTimeStamp = ZJUtil.dateToStamp(startTime);
            long endTimeStamp = ZJUtil.dateToStamp(endTime);

            //时间快进位于列表里某一段时间内
            if (seek >= startTimeStamp) {
                if (seek <= endTimeStamp) {
                    // A seek inside a segment plays from the seek time itself.
                    time = ZJUtil.stampToDate(seek);
                    break;
                }

                //时间快进到列表空白时间段
                int lastIndex = i - 1;
                if (lastIndex >= 0) {
                    time = timeLineView.timeLineVideoList.get(lastIndex).getStartTime();
                    break;
                }
            }
        }
        // When no segment matches, the no-video panel is shown; the stream has already been
        // stopped.
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
        } else {
            ZJLog.i(TAG, "forward:" + time);
            scrollTo(time);
            startStream(time);
        }
    }

    /**
     * Selects and scrolls to the first event whose create-to-end range contains curPlayTime, with
     * both ends inclusive.
     */
    private void indexCurEvent() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<EventBean> beans = timeLineView.timeLineEventList;
        if (beans == null || beans.size() == 0) {
            return;
        }
        int count = timeLineView.timeLineEventList.size();
        for (int i = 0; i < count; i++) {
            EventBean eventBean = timeLineView.timeLineEventList.get(i);
            long start = ZJUtil.dateToStamp(eventBean.getCreateTime());
            long end = ZJUtil.dateToStamp(eventBean.getEndTime());
            long cur = ZJUtil.dateToStamp(curPlayTime);
            if (cur >= start && cur <= end) {
                event_recyclerView.scrollToPosition(i);
                eventRecyclerAdapter.setSelectedItem(i);
                break;
            }
        }
    }

    /**
     * Leaves download mode in either view and restores the controls that were hidden when it
     * started.
     */
    private void cancelDownload() {
        downloading = false;
        download_rl.setVisibility(GONE);
        download_view.setVisibility(GONE);
        eventRecyclerAdapter.setDownload(false);

        zoom_iv.setVisibility(VISIBLE);
        // isNotEventList keeps the menu hidden when the event list is turned off.
        timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        filter_iv.setVisibility(enableFilterEvent ? VISIBLE : GONE);
        // Puts time_line back at the 50 dp top margin it had before download mode moved it to the
        // middle.
        LayoutParams params = (LayoutParams) time_line.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(params);
        if (isTimeLine) {
            timeLineView.setDownloading(false, 0);
            // Scrolls back to the position saved in oldPos. The range start becomes the current
            // time.
            timeLineView.smoothScrollTo(0, oldPos);
            if (!TextUtils.isEmpty(downloadStartTime)) {
                refreshCurTime(downloadStartTime);
                curPlayTime = downloadStartTime;
            }
        } else {
            event_filter_menu.setVisibility(VISIBLE);
        }

        // The range is cleared, so checkDownload returns false until a new range is chosen.
        download_view.clear();
        downloadStartTime = "";
        downloadEndTime = "";
        // Undoes the pause made when download mode began; pauseSpeed is released as well.
        resumeVideo();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
    }

    /**
     * 是否有需要下载的录像
     */
    private boolean checkDownload() {
        // The time strings compare lexicographically, which matches time order for fixed-width
        // yyyy-MM-dd HH:mm:ss values.
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime)) {
            return false;
        }
        if (downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        List<RecordBean> recordList = timeLineView.timeLineVideoList;
        if (recordList == null || recordList.size() == 0) {
            return false;
        }

        String startTime = downloadStartTime;
        String endTime = downloadEndTime;
        // The range ends may be in either order, so they are sorted before testing.
        if (startTime.compareTo(endTime) > 0) {
            startTime = downloadEndTime;
            endTime = downloadStartTime;
        }
        // A record counts if its start or its end lies in the range, or if it spans the whole
        // range. Example: for a range of 10:00–10:30, a record of 10:20–10:50 matches by its
        // start, and a record of 09:00–11:00 matches by spanning it.
        for (RecordBean recordBean : timeLineView.timeLineVideoList) {
            String start = recordBean.getStartTime();
            String end = recordBean.getEndTime();
            //在下载时间范围内的录像片段
            if ((start.compareTo(endTime) <= 0 && start.compareTo(startTime) >= 0)
                    || (end.compareTo(endTime) <= 0 && end.compareTo(startTime) >= 0)
                    || (start.compareTo(startTime) <= 0 && end.compareTo(endTime) >= 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择日期后筛选事件列表
     */
    private void checkFilterByChangeDate() {
        // Runs only once per arming, so repeated event callbacks for the same date do not apply
        // the filters again.
        if (needCheckFilter && !checkFiltered) {
            needCheckFilter = false;
            checkFiltered = true;
            if (isTimeLine)
                timeLineView.showFilterView(timeLineEventFilterBeans);
            else
                refreshEventFilterView(eventFilterBeans);
        }
    }

    /**
     * Decides whether a download may go ahead. It returns true when the phone and the camera share
     * a subnet; otherwise it requires cloud support and an active package, and shows a dialog for
     * each refusal.
     */
    private boolean canDownload(NetworkBean netWorkInfo) {
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");
        SdkLogger.instance.infoWithTag(TAG, "netWorkInfo:" + netWorkInfo);
        CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(context);
        boolean isSameLAN = false;
        if (currentWiFiInfo != null) {
            SdkLogger.instance.infoWithTag(TAG, "currentWiFiInfo:" + currentWiFiInfo.toString());
            String gateIp = currentWiFiInfo.getGateIp();
            String ipAddress = netWorkInfo != null ? netWorkInfo.getIpAddress() : null;
            SdkLogger.instance.debugWithTag(TAG, "gateIp:" + gateIp + "  ipAddress = " + ipAddress);
            // The subnet is the text before the last dot. Example: a gateway a.b.c.1 and a camera
            // a.b.c.57 both give a.b.c. When both addresses are empty, both prefixes are empty and
            // count as the same LAN.
            String gateIpNet = TextUtils.isEmpty(gateIp) ? "" : gateIp.substring(0, gateIp.lastIndexOf('.'));
            String ipAddressNet = TextUtils.isEmpty(ipAddress) ? "" : ipAddress.substring(0, ipAddress.lastIndexOf('.'));
            isSameLAN = gateIpNet.equals(ipAddressNet);
        }
        SdkLogger.instance.debugWithTag(TAG, "getWifiSSID:" + (netWorkInfo != null ? netWorkInfo.getWifiSSID() : null) + "  currentWifi = " + (currentWiFiInfo != null ? currentWiFiInfo.getSsid() : null));
        // Both branches return true on the same LAN, so the result of isOldDevice does not change
        // the outcome.
        if (NativeOld.getInstance().isOldDevice(deviceId) == 1 && isSameLAN) {
            return true;
        }
        if (NativeOld.getInstance().isOldDevice(deviceId) != 1 && isSameLAN) {
            return true;
        }

        //判断sdk是否支持云服务，不支持能提示下载功能不支持
        boolean supportCloud = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud();
        // Without SDK cloud support, the download is refused with a dialog that has only an OK
        // button.
        if (!supportCloud) {
            openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
            return false;
        }

        // Only a package with status IN_EFFECT counts; a null or empty list counts as no package.
        boolean hasCloudPakage = false;
        if (chargePackageList != null && chargePackageList.size() > 0) {
            for (ChargePackageBean chargePackageBean : chargePackageList) {
                if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                    hasCloudPakage = true;
                    break;
                }
            }
        }

        // With no active package, the dialog offers to buy one, which is reported through
        // onPurchaseCloud.
        if (!hasCloudPakage) {
            openDialogToBuyCloud(R.string.client_download_sdcard_record_buy_cloud_ixvito_dialog_tips, R.string.cloudlist_cloud_ixvito_get_btn, deviceId, true, true);
        }
        return hasCloudPakage;
    }

    /**
     * Skipped in layout preview mode, where no dialog exists.
     */
    private void dismissDialog() {
        if (isInEditMode()) return;
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Back from landscape returns to portrait. Back from portrait stops playback, releases
     * everything and finishes the Activity.
     */
    private void backPressed() {
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            hmMediaRenderView.orientationChanged(Configuration.ORIENTATION_PORTRAIT);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();
        }
    }

    /**
     * Removing the pending runnable first means each new interaction restarts the 3 s countdown
     * instead of stacking several hides.
     */
    private void hideControlView() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000L);
    }


    /**
     * Maps an event id to a filter bean carrying its localized label and its id. An id outside
     * these cases gives a bean with neither set.
     */
    private EventFilterBean getEventFilterBean(boolean isTimeLine, EventInfBean eventInfBean) {
        EventFilterBean bean = new EventFilterBean();
        if (EventTypeID.MOTION == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.alarm_motion_detect_label));
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.HUMAN_DETECT == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.push_body_detected_alert_title));
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.FACE == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.alarm_face_detect_label));
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.BIRD_RECOGNITION == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.bird_recognition);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.SQUIRREL_DETECTION == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.squirrel_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.TYPE_CEHCK_CAR == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.car_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.PET_IDENTIFICATION == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.pets_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.VOICE_ALARM_DETECT == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.voice_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.CRY_DETECTION == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.crying_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.TYPE_LEAVE_JOB == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.set_power_off_duty_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.PARCEL_DETECTION == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.set_power_package_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        }
        return bean;
    }

    //初始化日历
    private void initCalendarView() {
        // Sets up the month calendar: arrow buttons page through months, taps pick a date, and the
        // header shows the year and month, in Persian form when that language is active.
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);

        int curYear = calendar_view.getCurYear();
        int curMonth = calendar_view.getCurMonth();
        int curDay = calendar_view.getCurDay();
        PersianDate persianDate = null;
        // For Persian, the header starts with today's Persian year and month.
        if (ZJUtil.getCurLanguage() == 15) {
            persianDate = DateConverter.getPersianDate(curYear + "-" + curMonth + "-" + curDay, "yyyy-MM-dd");
            curYear = persianDate.getYear();
            curMonth = persianDate.getMonth();
        }
        calendar_year_text.setText(String.valueOf(curYear));
        calendar_month_text.setText(String.valueOf(curMonth));

        calendar_view.setOnlyCurrentMode();
        // The selectable range ends at the calendar's current day, so future days cannot be
        // picked.
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps change the date. Both arguments get the same yyyyMMdd string; one
                // is converted for queries and the other for display.
                if (isClick) {
                    selectCalendarDate(calendar.toString(), calendar.toString());
                }
            }
        });
        calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Month headers follow the Persian calendar when that language is active.
                if (ZJUtil.getCurLanguage() == 15) {
                    PersianDate persianDate = null;
                    persianDate = DateConverter.getPersianDate(year + "-" + month + "-" + "0", "yyyy-MM-dd");
                    year = persianDate.getYear();
                    month = persianDate.getMonth();
                }
                calendar_year_text.setText(String.valueOf(year));
                calendar_month_text.setText(String.valueOf(month));

            }
        });
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Sets up and fetches the day's timeline only once: hasCall stays true after the first call,
     * so later calls from chargeRunnable or the charge callback do nothing. The parameters must be
     * set before initTimeLineView and the calendar request.
     */
    private void getTimeLineData(int playTimeMode) {
        if (hasCall) return;
        hasCall = true;
        timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, playTimeMode);
        timeLineView.setStorageCalendarList(calendarInfoList);
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();
        timeLineView.getTimeLineCalendar();
    }
    /**
     * Builds the filter choices only while eventFilterBeans is empty. Candidate ids are the ones
     * always offered plus those that the device's algorithm services enable.
     */
    private void initEventFilterLayout(){
        event_filter_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        eventFilterAdapter = new EventFilterAdapter(context, deviceId);
        event_filter_list.setAdapter(eventFilterAdapter);
        if (eventFilterBeans == null || eventFilterBeans.isEmpty()) {
            AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
            List<EventInfBean> eventInfBeans = algorithmInfoBean.getEventIdList();
            List<AlgorithmServiceBean> algorithmServiceBeans = algorithmInfoBean.getServiceList();
            boolean isSupportXMMotion = algorithmServiceBeans.contains(new AlgorithmServiceBean(0, ServiceTypeID.PET_IDENTIFICATION));
            eventFilterBeans = new ArrayList<>();
            // Timeline filters restored from preferences in startTimeLine are kept; they are
            // rebuilt only when missing.
            boolean addTimeLineFilter = timeLineEventFilterBeans == null || timeLineEventFilterBeans.size() == 0;
            if(addTimeLineFilter){
                timeLineEventFilterBeans = new ArrayList<>();
            }
            // Event ids that may be shown as filters
            ArrayList<Integer> eventIds = new ArrayList<>();
            eventIds.add(EventTypeID.MOTION);
            eventIds.add(EventTypeID.HUMAN_DETECT);
            eventIds.add(EventTypeID.FACE);
            eventIds.add(EventTypeID.BIRD_RECOGNITION);
            eventIds.add(EventTypeID.SQUIRREL_DETECTION);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, ServiceTypeID.CRY_DETECTION)))
                eventIds.add(EventTypeID.CRY_DETECTION);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, ServiceTypeID.TYPE_LEAVE_JOB)))
                eventIds.add(EventTypeID.TYPE_LEAVE_JOB);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, ServiceTypeID.PARCEL_DETECTION)))
                eventIds.add(EventTypeID.PARCEL_DETECTION);
            if (isSupportXMMotion)
                eventIds.add(EventTypeID.PET_IDENTIFICATION);
            eventIds.add(EventTypeID.VOICE_ALARM_DETECT);
            // When the device reports no event list, only the enabled events of the motion alarm
            // policy become filters, and the loop stops after the first such policy.
            if (eventInfBeans == null) {
                // No event list from the device: fall back to the motion alarm policy
                List<AlarmPolicyBean> alarmPolicyBeans = ZJViewerSdk.getInstance()
                        .newPolicyInstance(deviceId)
                        .getAlarmPolicyInfo();
                for (AlarmPolicyBean alarmPolicyBean : alarmPolicyBeans) {
                    if (alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
                        for (PolicyEventBean policyEventBean : policyEventBeanList) {
                            if (eventIds.contains(policyEventBean.getEventId()) && policyEventBean.isOpenFlag()) {
                                EventInfBean eventInfBean = new EventInfBean();
                                eventInfBean.setEventId(policyEventBean.getEventId());
                                EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                                eventFilterBeans.add(eventFilterBean);
                                if(addTimeLineFilter){
                                    EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                                    timeLineEventFilterBeans.add(timeLineEventFilterBean);
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                for (EventInfBean eventInfBean : eventInfBeans) {
                    // && binds tighter than ||, so a motion event needs motion support and a human
                    // event needs human support, whatever their open flag says. Bird devices skip
                    // both.
                    if (eventInfBean.getEventId() == EventTypeID.MOTION && DeviceAbilityTools.INSTANCE.isSupportMotion(deviceId) ||
                            eventInfBean.getEventId() == EventTypeID.HUMAN_DETECT && DeviceAbilityTools.INSTANCE.isSupportHuman(deviceId)) {
                        if (DeviceAbilityTools.INSTANCE.isXmlBirdDevice(deviceId))
                            continue;
                        EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                        eventFilterBeans.add(eventFilterBean);
                        if(addTimeLineFilter){
                            EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                            timeLineEventFilterBeans.add(timeLineEventFilterBean);
                        }
                    } else if (eventIds.contains(eventInfBean.getEventId()) && eventInfBean.isOpen()) {
                        EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                        eventFilterBeans.add(eventFilterBean);
                        if(addTimeLineFilter){
                            EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                            timeLineEventFilterBeans.add(timeLineEventFilterBean);
                        }
                    }
                }
            }
        }
        // The adapter shows the choices of the view that is currently visible.
        if(isTimeLine){
            eventFilterAdapter.setData(true,timeLineEventFilterBeans);
        }else{
            eventFilterAdapter.setData(false, eventFilterBeans);
        }
    }
    /**
     * Configures the render view for this device and must run after deviceId is set. Fisheye
     * cameras get a hemisphere VR mode; devices with several cameras and work type 0, and 16/18
     * stream devices, get the single inner screen mode. Gesture PTZ is turned off and the playback
     * callbacks are attached.
     */
    private void initHmGLMediaView() {
        VRMode vrMode = ZJUtil.isFishCamera(deviceId) ? VRMode.SideHemisphereCamber : VRMode.None;
        boolean isGunAndBallCamera;
        int cameras = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceCamCount();
        int workType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceWorkType();
        isGunAndBallCamera = cameras > 1 && workType == 0;
        hmMediaRenderView.setGunAndBallCamera(isGunAndBallCamera);
        boolean isStream16_18 = DeviceAbilityTools.INSTANCE.isStream16_18(deviceId);
        hmMediaRenderView.setStream16_18(isStream16_18);
        if (isGunAndBallCamera || isStream16_18)
            hmMediaRenderView.setVideoScreenMode(ZJMediaRenderView.PORT_SINGLE_INNER_MODE);
        hmMediaRenderView.enableGesturePtz(false);
        hmMediaRenderView.initStream(deviceId, vrMode, isGunAndBallCamera, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
    }
    /**
     * The horizontal chip list shows the checked event-list filters. Clicking a chip refreshes the
     * adapter and filters again with the list of the current view.
     */
    private void initSelectEventFilterLayout(){
        select_event_filter_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        selectEventFilterAdapter = new SelectEventFilterAdapter(context);
        select_event_filter_list.setAdapter(selectEventFilterAdapter);
        selectEventFilterAdapter.setOnItemClickListener(new OnItemClickCallback<EventFilterBean>() {
            @Override
            public void onItemClick(EventFilterBean eventFilterBean) {
                if(isTimeLine){
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(timeLineEventFilterBeans);
                }else{
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(eventFilterBeans);
                }
            }
        });
    }

    /**
     * Runs from the constructor, so showNavigationBar, isTimeLine, enableFilterEvent,
     * isDownloadVisible and deviceName still hold their initial values here. The public setters
     * adjust the views afterwards.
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
        // Must come after speed_loading_tv is looked up, because it writes to that view.
        setDownloadProgress(0);
        // background_view is looked up inside the speed panel, not in the whole layout.
        background_view = speed_select_view.findViewById(R.id.background_view);
        filter_iv = view.findViewById(R.id.filter_iv);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        filter_view =view.findViewById(R.id.event_filter_view);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);
        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        select_event_filter_list = view.findViewById(R.id.select_event_filter_list);
        line = view.findViewById(R.id.line);

        event_filter_list = view.findViewById(R.id.event_filter_list);


        // Tapping the control panel hides it at once.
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

        // The timeline reports data, scrolling and play requests to this view.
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
        // The start button stays disabled until a valid range or event selection exists.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);

        eventRecyclerAdapter = new EventRecyclerAdapter(context);

        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(layoutManager);

        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.HORIZONTAL));
        eventRecyclerAdapter.setOnItemClickListener(this);

        // 监听滚动状态
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Pauses Glide loads while the list scrolls and resumes them when it settles. The
                // adapter is refreshed so that thumbnails skipped during scrolling get loaded.
                if (getContext() != null) {
                    Context context = getContext();
                    // Once the Activity is finishing, Glide is no longer called.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        super.onScrollStateChanged(recyclerView, newState);
                        return;
                    }
                    // 根据滚动状态决定是否恢复Glide请求
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The scrolling flag tells the adapter whether to load thumbnails for rows
                        // it binds.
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


        // Shows either the timeline or the event list according to isTimeLine, together with the
        // matching menu icon and filter control.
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

        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        //获取控件的LayoutParams对象
        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();

        //竖屏时按16:9设置宽高
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait height is 9/16 of the screen width, plus the status bar height when the
            // navigation bar is shown. Example: a width of 1080 gives 1080 × 9 / 16 = 607 px in
            // integer arithmetic.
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

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
        } else {
            //方向改成竖屏
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 2秒后若系统开启了自动旋转，则恢复为不指定方向
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 2 s after portrait was forced on a view created in landscape. If system
                    // auto-rotate is on, the orientation lock is released again.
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

        back_rl.setVisibility(!showNavigationBar ? GONE : VISIBLE);


        // A tap on the video toggles the playback controls only when both the event list and the
        // timeline report GONE.
        hmMediaRenderView.setOnVideoClickListener(() -> {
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
     * True only when the SDK reports cloud support and at least one package has status IN_EFFECT.
     */
    private boolean isCharge() {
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

    /**
     * Speed playback needs record mode, device JPEG snapshot support, and the speed button allowed
     * through setSpeedPlayVisible.
     */
    private boolean isSupportSpeed() {
        boolean isSupportSnapJpg = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && isSupportSnapJpg && isSpeedPlayVisible) {
            return true;
        }
        return false;
    }

    /**
     * Shows the control panel with the auto-hide countdown, also showing the video controls once a
     * frame has arrived, or hides the panel.
     */
    private void toggleControlView() {
        if (play_control_rl.getVisibility() == View.GONE) {
            //显示
            play_control_rl.startAnimation(alpha_out);
            play_control_rl.setVisibility(View.VISIBLE);
            if (revFirstFrame) {
                control_video_ll.setVisibility(View.VISIBLE);
            }
            hideControlView();
        } else {
            //隐藏
            play_control_rl.startAnimation(alpha_in);
            play_control_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the timeline, the dialog, pending handler work, cached lists and SDK requests. It
     * does not stop the render view; destroy and clearDataAndCallback handle that before calling
     * here.
     */
    private void onDestroy() {
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismissDialog();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        recordIconPathMap.clear();
        cloudIconPathMap.clear();
        calendarInfoList.clear();
        if (chargePackageList != null) {
            chargePackageList.clear();
        }
        if (timeLineEventFilterBeans != null) {
            timeLineEventFilterBeans.clear();
        }
        if (eventFilterBeans != null) {
            eventFilterBeans.clear();
        }
        for (ITask task : tasks) {
            task.cancelRequest();
        }
        onDismissProgressDialog();
    }


    /**
     * 判断是否已到最新时间，并据此移动指示线
     */
    private boolean overLatestTime(String value) {
        // Returns true when value is at or past the latest recorded time, and moves time_line into
        // the timeline at that time. Otherwise it moves the line back into the container at its 50
        // dp margin. Download mode always returns false. timeLineView.latestTime must be set.
        if (downloading) {
            return false;
        }
        if (value.compareTo(timeLineView.latestTime) >= 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView_container.removeView(time_line);
                }
            });
            if (isLatest) {
                return true;
            }
            timeLineView.addIndicateLine(time_line, timeLineView.latestTime);
            isLatest = true;
            return true;
        } else {
            if (isLatest) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineView.removeIndicateLine(time_line);
                    }
                });
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
                time_line.setLayoutParams(layoutParams);
                timeLineView_container.addView(time_line);
                isLatest = false;
            }
            return false;
        }
    }


    /**
     * Idempotent. Only normal speed pauses the stream itself; speed modes are held because the
     * ticker checks pauseVideo.
     */
    private void pauseVideo() {
        if (pauseVideo) {
            return;
        }
        pauseVideo = true;
        play_imgBtn.setImageResource(R.drawable.play_video_selector);
        if (timeLineSpeed == 1) {
            hmMediaRenderView.pauseRecordStream();
        }
    }

    /**
     * Called when the stream tears down. It plays the next later recording if there is one, and
     * clears the spinner and the preview image.
     */
    private void playEnd() {
        stopStream();
        playNext();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        alarm_image_iv.setVisibility(View.GONE);
    }

    /**
     * Scans from the end of the list, the earliest record because index 0 is the latest. The first
     * start after curPlayTime is the next segment. Example: records starting at [10:00, 09:30,
     * 09:00] and a curPlayTime of 09:20 give 09:30.
     */
    private void playNext() {
        if (TextUtils.isEmpty(curPlayTime)) {
            // 还未播放
            return;
        }
        long curTime = ZJUtil.dateToStamp(curPlayTime);
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            // 选择该日期没有视频
            showNoVideoView();
            return;
        }
        String playTime = "";
        for (int i = timeLineVideoList.size() - 1; i >= 0; i--) {
            RecordBean timeLineVideoBean = timeLineVideoList.get(i);
            String startTimeString = timeLineVideoBean.getStartTime();
            long startTime = ZJUtil.dateToStamp(startTimeString);
            if (startTime > curTime) {
                playTime = startTimeString;
                break;
            }
        }
        ZJLog.i(TAG, "playNext:" + playTime);
        if (TextUtils.isEmpty(playTime)) {
            showNoVideoView();
            return;
        }
        curPlayTime = playTime;
        scrollTo(playTime);
        startStream(playTime);
    }

    /**
     * Creates the dialog once, keeps it from closing on an outside touch, and shows it only while
     * the Activity is not finishing.
     */
    private void progressDialogs() {
        if (isInEditMode()) { //预览模式时不执行
            return;
        }
        if (dialog == null) {
            dialog = new DialogUtils();
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!((Activity) context).isFinishing())
            dialog.createLoadingDialog((Activity) context);
    }

    /**
     * Applies playback state on the first frame: auto-play resumes or pauses, the mute choice is
     * applied to the new stream, and replay and forward become usable.
     */
    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }
        // The stored mute choice is applied again on every first frame, so each new stream starts
        // with the user's setting.
        if (isPlayVoice) {
            mute_iv.setImageResource(R.mipmap.speaker_on);
            hmMediaRenderView.stopMute();
        } else {
            mute_iv.setImageResource(R.mipmap.speaker_off);
            hmMediaRenderView.startMute();
        }
        alarm_image_iv.setVisibility(View.GONE);
        //设置上一集播放按钮可点击
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        //显示播放按钮
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(View.VISIBLE);

        //设置下一集播放按钮可点击
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    /**
     * Formats the time part as HH:mm:ss with zero padding; for example 9:5:3 becomes 09:05:03.
     * Empty input leaves the label unchanged.
     */
    private void refreshCurTime(String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return;
        }
        mTimeBean = ZJUtil.parseTime(dateTimeString);
        String strHour = mTimeBean.getHour() < 10 ? ("0" + mTimeBean.getHour()) : ("" + mTimeBean.getHour());
        String strMinute = mTimeBean.getMinute() < 10 ? ("0" + mTimeBean.getMinute()) : ("" + mTimeBean.getMinute());
        String strSecond = mTimeBean.getSecond() < 10 ? ("0" + mTimeBean.getSecond()) : ("" + mTimeBean.getSecond());
        current_time_tv.setText(strHour + ":" + strMinute + ":" + strSecond);
    }


    /**
     * Rebuilds selectEventFilter from the checked beans and filters the timeline's
     * newTimeLineEventList by event id. Matching relies on EventFilterBean.equals, given a probe
     * bean that carries only the id.
     */
    private void refreshEventFilterView(List<EventFilterBean> eventFilterBeans) {
        selectEventFilter.clear();
        for (EventFilterBean eventFilterBean : eventFilterBeans) {
            if (eventFilterBean.isChecked()) {
                selectEventFilter.add(eventFilterBean);
            }
        }

        // The chip row exists only in the event list view.
        if (!isTimeLine) {
            if (selectEventFilter.size() == 0) {
                select_event_filter_list.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                select_event_filter_list.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                selectEventFilterAdapter.setData(selectEventFilter);
            }
        }

        List<EventBean> filterEventList = new ArrayList<>();
        List<EventBean> eventList = timeLineView.newTimeLineEventList;
        // With nothing checked, every event is shown.
        if (selectEventFilter.size() == 0) {
            filterEventList = eventList;
        } else {
            EventFilterBean temp = new EventFilterBean();
            for (EventBean eventBean : eventList) {
                temp.setEventId(eventBean.getEventId());
                if (selectEventFilter.contains(temp)) {
                    filterEventList.add(eventBean);
                }
            }
        }
        // The empty list is still passed to the adapter so that old rows disappear.
        if (filterEventList.isEmpty()) {
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
            eventRecyclerAdapter.setEventList(filterEventList, timeLineView);
        } else {
            event_recyclerView.setVisibility(View.VISIBLE);
            noneMessageView.setVisibility(View.GONE);

            SdkLogger.instance.debugWithTag("TimeLIneView"
                    , "setSelectEventFilter filterEventList.size:" + filterEventList.size());
            for (EventBean eventBean : filterEventList) {
                SdkLogger.instance.debugWithTag("TimeLIneView"
                        , "refreshEventFilterView eventId:" + eventBean.getEventId()
                                + "//did:" + eventBean.getDeviceId()
                                + "//type:" + eventBean.getEventType());
            }
            SdkLogger.instance.debugWithTag("TimeLIneView"
                    , "====================:");

            eventRecyclerAdapter.setEventList(filterEventList, timeLineView);
        }
    }

    /**
     * Steps back 30 s and picks a segment, treating index 0 of the list as the latest record.
     */
    private void replay() {
        if (TextUtils.isEmpty(curPlayTime)) {
            // 还未播放
            return;
        }
        long curTime = ZJUtil.dateToStamp(curPlayTime) - 30 * 1000;// 后退多少秒
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            // 选择该日期没有视频
            showNoVideoView();
            return;
        }
        stopStream();
        String playTime = "";
        boolean useLastSegment = true;
        // Uses the first record that starts at or before the target: the target itself if it lies
        // inside that record, otherwise the record's start. Example: with records [10:00–10:20,
        // 09:00–09:30] and a target of 09:45, index 0 starts after the target and index 1 ended
        // before it, so playback restarts at 09:00. A target earlier than every record falls
        // through to the earliest record's start.
        for (int i = 0, size = timeLineVideoList.size(); i < size; i++) {
            RecordBean timeLineVideoBean = timeLineVideoList.get(i);
            String startTimeString = timeLineVideoBean.getStartTime();
            String endTimeString = timeLineVideoBean.getEndTime();
            long startTime = ZJUtil.dateToStamp(startTimeString);
            long endTime = ZJUtil.dateToStamp(endTimeString);
            if (curTime < startTime) {
                // 查看下一个片段
                continue;
            } else {
                playTime = startTimeString;
                // 判断结束时间
                if (curTime <= endTime) {
                    // 区间内
                    playTime = ZJUtil.stampToDate(curTime);
                }
                useLastSegment = false;
                break;
            }
        }
        if (useLastSegment) {
            // 最后一个
            playTime = timeLineVideoList.get(timeLineVideoList.size() - 1).getStartTime();
        }
        ZJLog.i(TAG, "replay:" + playTime);
        if (TextUtils.isEmpty(playTime)) {
            showNoVideoView();
        } else {
            scrollTo(playTime);
            startStream(playTime);
        }
    }

    /**
     * Idempotent counterpart of pauseVideo. It also restarts the auto-hide countdown and removes
     * the preview image.
     */
    private void resumeVideo() {
        if (!pauseVideo) {
            return;
        }
        pauseVideo = false;
        play_imgBtn.setImageResource(R.drawable.pause_video_selector);
        if (timeLineSpeed == 1) {
            hmMediaRenderView.resumeRecordStream();
        }
        hideControlView();
        alarm_image_iv.setVisibility(View.GONE);
    }

    /**
     * Scrolls the timeline so the given time sits under its indicator.
     */
    private void scrollTo(String videoDateTime) {
        int realY = (int) timeLineView.getPositionByTime(videoDateTime);
        timeLineView.smoothScrollTo(0, realY);
    }

    /**
     * yyyymmdd is converted through GMT for queries and yyyymmddGMT for display. Picking the date
     * already shown only closes the calendar.
     */
    private void selectCalendarDate(String yyyymmdd, String yyyymmddGMT) {
        String strDate = ZJUtil.dateString2dateStringGMT(yyyymmdd, "yyyyMMdd", "yyyy-MM-dd");
        String showDate = ZJUtil.dateDisplayString2dateString(yyyymmddGMT, "yyyyMMdd", "yyyy-MM-dd");
        calendar_layout.setVisibility(GONE);
        calendar_fl.setVisibility(GONE);

        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));

        if (strDate.equals(currentDate)) {
            return;
        }

        // Arms a single filter reapply for the new date.
        needCheckFilter = true;
        checkFiltered = false;
        currentDate = strDate;
        selectDate();

        current_day_tv.setText(showDate);
        // The clock shows the phone's current time until playback sets a real one.
        String currentTime = ZJUtil.date2String("HH:mm:ss");
        current_time_tv.setText(currentTime);

        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();

        // When calendarInfoList is known and lacks this date, nothing is fetched. With an empty
        // list, the fetch always runs.
        if (calendarInfoList != null && calendarInfoList.size() > 0 && !calendarInfoList.contains(strDate)) {
            // 选择日期不是有视频的日期
            timeline_speed.setVisibility(GONE);
            showNoVideoView();
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
            checkFilterByChangeDate();
        } else {
            if (isSupportSpeed() && isTimeLine) {
                timeline_speed.setVisibility(View.VISIBLE);
            }
            onShowProgressDialog();
            // Recordings are requested from midnight of the chosen date.
            String time = currentDate + " 00:00:00";
            timeLineView.getTimeLineVideoList(time);
        }
    }

    /**
     * 状态恢复
     */
    private void selectDate() {
        if (timeLineSpeed == 1) {
            stopStream();
        } else {
            stopSpeedPlay();
        }
        setDownloadProgress(0);
        timeLineSpeed = 1;
        speed_loading_tv.setVisibility(GONE);
        timeLineView.release();
        eventRecyclerAdapter.clear();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);

        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    /**
     * Places the timeline container above the view with the given id, for example the download
     * bar.
     */
    private void setAboveId(int aboveId) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, aboveId);
        timeLineView_container.setLayoutParams(layoutParams);
    }

    /**
     * 设置下载进度文字
     */
    private void setDownloadProgress(int progress) {
        // Example: a progress of 40 shows the loading tip followed by 40%.
        String text = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(text);
    }

    /**
     * Shows the thumbnail for a time from one of three sources, each keyed to the minute: cloud
     * event images, files under iconPath for old devices, or URLs in timeImageMap. reload asks for
     * the no-video panel when cloud images are missing.
     */
    private void showImageByTime(String time, boolean reload) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            if (timeLineView.imageNameMap == null || timeLineView.imageNameMap.size() == 0) {
                alarm_image_iv.setImageBitmap(null);
                if (reload) {
                    showNoVideoView();
                }
                return;
            }
            String imageTime = "";
            // The seconds are replaced by 00; for example 10:37:42 becomes 10:37:00 on the same
            // date. Malformed input leaves imageTime empty, and the method returns.
            try {
                String[] clacTime = time.split(" ");
                String date = clacTime[0];
                clacTime = clacTime[1].split(":");
                String hourTime = clacTime[0] + ":" + clacTime[1] + ":00";
                imageTime = date + " " + hourTime;
            } catch (Exception e) {
                //截取失败，返回空
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(imageTime)) {
                return;
            }
            final String slicedImageTime = imageTime;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (alarm_image_iv.getVisibility() == View.GONE) {
                        alarm_image_iv.setVisibility(View.VISIBLE);
                    }
                    GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, slicedImageTime, "", alarm_image_iv, -1);
                }
            });

        } else if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
            if (TextUtils.isEmpty(iconPath)) {
                return;
            }
            // File names take the form yyyyMMdd_HHmm00.jpg; for example, 10:37 gives a name ending
            // in _103700.jpg.
            mTimeBean = ZJUtil.parseTime(time);
            String imageTime = mTimeBean.getYear() + "";
            imageTime += mTimeBean.getMonth() < 10 ? "0" + mTimeBean.getMonth() : "" + mTimeBean.getMonth();
            imageTime += mTimeBean.getDay() < 10 ? "0" + mTimeBean.getDay() : "" + mTimeBean.getDay();
            imageTime += "_" + (mTimeBean.getHour() < 10 ? "0" + mTimeBean.getHour() : "" + mTimeBean.getHour());
            imageTime += mTimeBean.getMinute() < 10 ? "0" + mTimeBean.getMinute() : "" + mTimeBean.getMinute();
            imageTime += "00";
            String imagePath = iconPath + "/" + imageTime + ".jpg";
            ZJLog.i(TAG, "imagePath: " + imagePath);
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            if (alarm_image_iv.getVisibility() == View.GONE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alarm_image_iv.setVisibility(View.VISIBLE);
                    }
                });
            }
            try {
                // Glide is not started for a destroyed Activity.
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                Glide.with(this).asBitmap().load(imagePath).apply(requestOptions).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (timeLineView.timeImageMap == null || timeLineView.timeImageMap.size() == 0) {
                return;
            }
            if (alarm_image_iv.getVisibility() == View.GONE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alarm_image_iv.setVisibility(View.VISIBLE);
                    }
                });
            }
            try {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                //RTL环境下直接截掉秒数
                if (ZJUtil.isRtl()) {
                    // RTL keeps the first 17 characters, yyyy-MM-dd HH:mm:, and appends 00. Other
                    // locales reformat through ZJUtil with the seconds fixed to 00. Either way,
                    // the result must match a key in timeImageMap.
                    try {
                        time = time.substring(0, 17) + "00";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    time = ZJUtil.dateString2dateStringGMT(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                }
                String iconPaths = timeLineView.timeImageMap.get(time);
                ZJLog.i(TAG, "iconPaths: " + iconPaths);
                Glide.with(this).asBitmap().load(iconPaths).apply(requestOptions).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on the main looper through post. It hides the playback controls and the preview image,
     * and sets noVideo.
     */
    private void showNoVideoView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(View.VISIBLE);
                alarm_image_iv.setVisibility(View.GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
                control_video_ll.setVisibility(View.GONE);
                full_screen.setVisibility(View.GONE);
                mute_iv.setVisibility(View.GONE);
                timeline_speed.setVisibility(View.GONE);

                noVideo = true;
            }
        });
    }

    /**
     * Acts only when a callback is set: it puts the range in order, reports it, and leaves
     * download mode.
     */
    private void startDownload() {
        if (downloadVideoCallback != null) {
            if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                String date = downloadEndTime;
                downloadEndTime = downloadStartTime;
                downloadStartTime = date;
            }
            downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
            cancelDownload();
        }
    }

    /**
     * Restarts speed playback from curPlayTime. Any stream and any old ticker are stopped first,
     * then an Rx interval advances the clock by 1000 ms per tick.
     */
    private void startSpeedPlay() {
        stopStream();
        stopSpeedPlay();
        if (control_video_ll.getVisibility() == View.GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
            });

        }

        if (progressBar_rl.getVisibility() == View.VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar_rl.setVisibility(View.GONE);
                }
            });
        }
        // Ticks every 25 ms, or every 5 ms at speed 3 and in smart mode. Nominally that advances
        // 40 or 200 s of recording per real second.
        long time = 25;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            time = 5;
        }
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        // Observable.interval emits on an RxJava background scheduler, so each tick is posted to
        // the main-looper handler.
        disposable = Observable.interval(time, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks already queued after stopSpeedPlay see a null disposable and do
                        // nothing. The pause flags freeze the clock without stopping the ticker.
                        if (disposable != null && !pauseVideo && !pauseSpeed) {
                            curTimeStamp += 1000;
                            updateTimeStamp();
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts a stream at curTime. Strings with Arabic digits are first converted through
     * ZJUtil.dateStringGMT.
     */
    private void startStream(String curTime) {
        if (PlayBackExtKt.isArabicString(curTime)) {
            curTime = ZJUtil.dateStringGMT(curTime, "yyyy-MM-dd HH:mm:ss");
            ZJLog.i(TAG, "阿拉伯 - startTime = " + curTime);
        }
        refreshCurTime(curTime);

        // Replay and forward stay disabled, and the spinner stays visible, until
        // recvFirstVideoFrame runs.
        play_imgBtn.setVisibility(View.INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        mute_iv.setVisibility(View.VISIBLE);
        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(View.VISIBLE);

        ZJLog.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + curTime);
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            //云录
            hmMediaRenderView.startCloudStream(curTime, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(curTime, timeStampChangedCallback);
        }

        noVideo = false;
        // Thumbnail downloading on the timeline is paused while streaming; stopStream resumes it.
        timeLineView.pauseDownload();
    }

    /**
     * Switches the event list into multi-select download mode under the download bar.
     */
    private void updateDownloadEventVideoUI() {
        timeline_menu.setVisibility(GONE);
        event_filter_menu.setVisibility(GONE);
        download_rl.setVisibility(View.VISIBLE);
        download_prompt.setText(R.string.can_select_multiple_events_download);
        int downloadId = R.id.download_rl;
        eventRecyclerAdapter.setDownload(true);
        setAboveId(downloadId);
    }

    /**
     * Moves the timeline and the clock to curTimeStamp and enforces the end of playback and
     * smart-mode switching. Nothing happens while a finger is on the timeline.
     */
    private void updateTimeStamp() {
        if (timeLineView.isTouch) {
            return;
        }
        //不超过一天
        if (curTimeStamp > 86400000L) {
            curTimeStamp = 86400000L;
        }
        // Example: a stamp of 86,500,000 has already been capped to 86,400,000 above. generateTime
        // turns the stamp into the clock part appended to currentDate.
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        final int movePos = (int) timeLineView.getPositionByTime(curPlayTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, movePos);
                refreshCurTime(curPlayTime);
            }
        });

        // Past the last recording's end, normal speed stops and shows no video, and speed modes
        // stop their ticker.
        if (ZJUtil.dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }
        // At normal speed the stream drives the clock, so nothing below applies.
        if (timeLineSpeed == 1) {
            return;
        }
        // Thumbnails follow the clock in modes 2, 3 and 100; mode 101 shows real video.
        if (timeLineSpeed != 101) {
            showImageByTime(curPlayTime, false);
        }
        if (timeLineSpeed != 100 && timeLineSpeed != 101) {
            return;
        }
        // In mode 101 the event streams until curPlayTime passes smartEndTime, then thumbnail
        // playback resumes in mode 100.
        if (timeLineSpeed == 101) {
            if (curPlayTime.compareTo(smartEndTime) > 0) {
                smartEndTime = "";
                timeLineSpeed = 100;
                stopStream();
                startSpeedPlay();
            }
            return;
        }
        // In mode 100, the first event containing curPlayTime switches to mode 101: the ticker
        // stops and the event streams from its create time.
        for (final EventBean event : timeLineView.timeLineEventList) {
            String createTime = event.getCreateTime();
            String endTime = event.getEndTime();
            if (curPlayTime.compareTo(createTime) >= 0 && curPlayTime.compareTo(endTime) <= 0) {
                smartEndTime = endTime;
                timeLineSpeed = 101;
                stopSpeedPlay();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startStream(createTime);
                    }
                });
                break;
            }
        }
    }

    /**
     * Duplicate tasks are ignored, so each one is cancelled once.
     */
    public void addTask(ITask iTask) {
        if (!tasks.contains(iTask)) {
            tasks.add(iTask);
        }
    }

    /**
     * Clears the render view's data and callbacks instead of destroying the view, then releases
     * the rest as destroy does.
     */
    public void clearDataAndCallback() {
        stopSpeedPlay();
        hmMediaRenderView.clearDataAndCallback();
        onDestroy();
    }

    /**
     * Resumes after the host comes back to the foreground. Normal speed replays curPlayTime; speed
     * modes only release pauseSpeed. Nothing happens without a device, during download, or before
     * anything has played.
     */
    public void continueStream() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (downloading) {
            return;
        }
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        ZJLog.i(TAG, "onStart: playTimeLine:" + curPlayTime);
        if (timeLineSpeed == 1) {
            playVideo(curPlayTime);
        } else {
            if (pauseSpeed) {
                pauseSpeed = false;
            }
        }
    }

    /**
     * Stops the ticker, destroys the render view and releases everything else. backPressed calls
     * it before finishing the Activity.
     */
    public void destroy() {
        ZJLog.i(TAG, "destroy");
        stopSpeedPlay();
        hmMediaRenderView.destroy();
        onDestroy();
    }

    /**
     * Sets whether filtering is offered, using the device's algorithm event list as a further
     * source of filter conditions.
     */
    public void enableFilterEvent(boolean enableFilterEvent, boolean hasFilterCondition, boolean supportHuman, boolean supportFace) {
        this.enableFilterEvent = enableFilterEvent;
        this.supportHuman = supportHuman;
        this.supportFace = supportFace;
        int visible = View.VISIBLE;

        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        boolean supportVehicleEvent = false;
        boolean supportVehicleStrangerEvent = false;
        if (algorithmInfoBean != null && algorithmInfoBean.getEventIdList() != null) {
            for (EventInfBean eventInfBean : algorithmInfoBean.getEventIdList()) {
                if (eventInfBean.getEventId() == 200002) {
                    supportVehicleEvent = true;
                } else if (eventInfBean.getEventId() == 200003) {
                    supportVehicleStrangerEvent = true;
                }
            }
        }

        // Filtering stays off unless it is enabled and at least one of these holds: a filter
        // condition, human support, face support, or either of the two vehicle event ids in the
        // device's list.
        if (!enableFilterEvent || (!hasFilterCondition && !supportHuman && !supportFace && !supportVehicleEvent && !supportVehicleStrangerEvent)) {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
            return;
        }
        // The filter icon belongs to the timeline and the filter menu to the event list.
        filter_iv.setVisibility(isTimeLine ? VISIBLE : GONE);
        event_filter_menu.setVisibility(isTimeLine ? GONE : visible);
    }

    public void glSurfaceViewHide() {
        hmMediaRenderView.glSurfaceViewHide();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user presses are handled; checked-state changes made in code return here.
        if (!buttonView.isPressed()) {
            return;
        }
        int id = buttonView.getId();
    }

    /**
     * Dispatches every click by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_rl) {
            backPressed();

        } else if (v.getId() == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (v.getId() == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        } else if (v.getId() == R.id.full_screen) {
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
            }
            // orientationStatus alternates between portrait and landscape. Any other value
            // leaves the orientation unchanged, but the render view is still told the current
            // value.
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                orientationStatus = Configuration.ORIENTATION_PORTRAIT;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (hmMediaRenderView != null) {
                hmMediaRenderView.orientationChanged(orientationStatus);
            }

            // After 2 s, if system auto-rotate is on, the fixed orientation is released so the
            // sensor can rotate the screen again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int accelerometer_rotation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (accelerometer_rotation == 1) {
                        //系统自动旋转开机
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);

        } else if (v.getId() == R.id.timeline_menu) {
            // Switching views is blocked while a download range is being chosen.
            if (downloading) {
                return;
            }
            showEventListUI();

        } else if (v.getId() == R.id.mute_iv) {
            // Toggles mute on the render view and records the choice for the next stream.
            if (isPlayVoice) {
                hmMediaRenderView.startMute();
                mute_iv.setImageResource(R.mipmap.speaker_off);
            } else {

                hmMediaRenderView.stopMute();
                mute_iv.setImageResource(R.mipmap.speaker_on);
            }
            isPlayVoice = !isPlayVoice;
        } else if (v.getId() == R.id.timeline_download) {
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            }
            // A second press while the download bar shows cancels download mode.
            if (download_rl.getVisibility() == VISIBLE) {
                cancelDownload();
                return;
            }
            // Timeline download pauses playback, anchors the range start at curPlayTime, and moves
            // the indicator to the middle of the container.
            if (isTimeLine) {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                pauseSpeed = true;
                downloading = true;
                pauseVideo();
                downloadStartTime = curPlayTime;
                download_rl.setVisibility(VISIBLE);
                download_view.setVisibility(VISIBLE);
                zoom_iv.setVisibility(GONE);
                filter_iv.setVisibility(GONE);
                timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
                event_filter_menu.setVisibility(GONE);
                download_prompt.setText(R.string.device_select_time);
                setAboveId(R.id.download_rl);
                // The indicator is placed at half the container height, minus 10 dp, plus 23 dp.
                int expectHeight = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10) + getResources().getDimensionPixelSize(R.dimen.dp_23);
                LayoutParams timeLineLayoutParams = (LayoutParams) time_line.getLayoutParams();
                timeLineLayoutParams.topMargin = expectHeight;
                time_line.setLayoutParams(timeLineLayoutParams);
                int indicatePos = (int) timeLineView.getPositionByTime(downloadStartTime);
                oldPos = indicatePos;
                // newPos scrolls the timeline so that downloadStartTime lines up with the moved
                // indicator. The shift oldPos - newPos is passed to the timeline for its download
                // drawing.
                newPos = indicatePos - (expectHeight - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
                timeLineView.setDownloading(true, oldPos - newPos);
                timeLineView.smoothScrollTo(0, newPos);
            } else {
                // Event download needs an active package; otherwise it depends on a same-LAN check
                // using the device's network info.
                if (isCharge()) {
                    if (downloadVideoCallback != null) {
                        if (eventRecyclerAdapter != null) {
                            eventRecyclerAdapter.getSelectedItem();
                            updateDownloadEventVideoUI();
                        }
                    }
                } else {
                    DialogUtils progress = new DialogUtils();
                    progress.createLoadingDialog((Activity) context);
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onError(int errorCode) {
                            // On error, canDownload runs with no network info, only for its
                            // dialogs; its result is not used.
                            canDownload(null);
                            progress.dismissDialog();
                        }

                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            progress.dismissDialog();
                            // Download mode starts only when the check passes and a callback is
                            // set.
                            if (canDownload(networkBean)) {
                                if (downloadVideoCallback != null) {
                                    updateDownloadEventVideoUI();
                                }

                            }
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.cancel_download) {
            cancelDownload();

        } else if (v.getId() == R.id.current_day_tv) {
            speed_select_view.setVisibility(GONE);
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            } else {
                // Opening the calendar scrolls it to the current date and removes the panel
                // elevation; closing it restores the elevation.
                TimeBean timeBean = ZJUtil.parseYMDTime(currentDate);
                calendar_view.scrollToCalendar(timeBean.getYear(), timeBean.getMonth(), timeBean.getDay());
                calendar_layout.setVisibility(VISIBLE);
                detail_container_rl.setElevation(0);

            }
        } else if (v.getId() == R.id.replay_imgBtn) {
            hideControlView();
            replay();
        } else if (v.getId() == R.id.play_imgBtn) {
            hideControlView();
            // The play button toggles between pause and resume.
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        } else if (v.getId() == R.id.forward_imgBtn) {
            hideControlView();
            forward();
        } else if (v.getId() == R.id.start_download) {
            timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
            if (isTimeLine) {
                // finalTime is the end of index 0, the latest record. The list is non-empty here,
                // because the button is enabled only after checkDownload finds a record. Whichever
                // end of the range is later is clamped to finalTime.
                String finalTime = timeLineView.timeLineVideoList.get(0).getEndTime();
                if (downloadStartTime.compareTo(downloadEndTime) < 0) {  //下载开始时间早于结束时间
                    //结束时间不能大于视频的实际结束时间
                    if (downloadEndTime.compareTo(finalTime) > 0) {

                        downloadEndTime = finalTime;
                    }
                } else {    //下载开始时间晚于结束时间
                    if (downloadStartTime.compareTo(finalTime) > 0) {
                        downloadStartTime = finalTime;
                    }
                }
                ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                DialogUtils progress = new DialogUtils();
                progress.createLoadingDialog((Activity) context);
                // With an active package the download starts at once; otherwise the same-LAN check
                // decides.
                if (isCharge()) {
                    startDownload();
                    progress.dismissDialog();
                } else {

                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onError(int errorCode) {
                            canDownload(null);
                            progress.dismissDialog();
                        }

                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            progress.dismissDialog();
                            if (canDownload(networkBean)) {
                                startDownload();

                            }
                        }
                    });
                }
            } else {
                // Event download reports the selected events once per create time, so selections
                // sharing a start time are dropped.
                event_filter_menu.setVisibility(VISIBLE);
                download_rl.setVisibility(GONE);
                List<EventBean> dataList = eventRecyclerAdapter.getEventList();
                ArrayList<EventBean> selectList = new ArrayList<>();
                List<String> createTimeList = new ArrayList<>();
                for (EventBean eventBean : dataList) {
                    if (eventBean.isSelect() && !createTimeList.contains(eventBean.getCreateTime())) {
                        createTimeList.add(eventBean.getCreateTime());
                        selectList.add(eventBean);
                    }
                }
                ZJLog.d("skdjflksjdf", "createTime:" + createTimeList);

                eventRecyclerAdapter.setDownload(false);
                if (downloadVideoCallback != null) {
                    downloadVideoCallback.onDownloadByTime(selectList);
                }
            }
        } else if (v.getId() == R.id.zoom_iv) {
            // pauseSpeed holds the ticker during the zoom. Both directions then arm and apply the
            // filters again.
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.hm_zoom_out);
                timeLineView.zoomIn(2, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            } else {
                isEnlarge = true;
                zoom_iv.setImageResource(R.drawable.hm_zoom_in);
                timeLineView.zoomOut(1, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            }
            pauseSpeed = false;
        } else if (v.getId() == R.id.timeline_speed) {
            // The speed panel holds the ticker while it is open and marks the current speed; codes
            // 100 and 101 share the smart mark.
            pauseSpeed = true;
            calendar_layout.setVisibility(GONE);
            calendar_fl.setVisibility(GONE);
            speed_select_view.setVisibility(VISIBLE);
            mark_common_iv.setVisibility(GONE);
            mark_2x_iv.setVisibility(GONE);
            mark_3x_iv.setVisibility(GONE);
            mark_smart_iv.setVisibility(GONE);

            // mark the currently selected playback speed
            switch (timeLineSpeed) {
                case 1:
                    mark_common_iv.setVisibility(VISIBLE);
                    break;
                case 2:
                    mark_2x_iv.setVisibility(VISIBLE);
                    break;
                case 3:
                    mark_3x_iv.setVisibility(VISIBLE);
                    break;
                case 100:
                case 101:
                    mark_smart_iv.setVisibility(VISIBLE);
                    break;
            }
        } else if (v.getId() == R.id.speed_common) {
            speed_select_view.setVisibility(GONE);
            // Back to normal speed: mode 101 is already streaming, so the stream is stopped; other
            // modes stop the ticker. Playback then restarts at curPlayTime.
            if (timeLineSpeed == 1) {
                return;
            }
            replay_imgBtn.setVisibility(VISIBLE);
            forward_imgBtn.setVisibility(VISIBLE);
            if (timeLineSpeed == 101) {
                stopStream();
            } else {
                stopSpeedPlay();
            }
            timeLineSpeed = 1;
            playVideo(curPlayTime);
            if (speed_loading_tv.getVisibility() == VISIBLE) {
                speed_loading_tv.setVisibility(GONE);
            }

        } else if (v.getId() == R.id.speed_2x) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 2) {
                return;
            }
            // Replay and forward are hidden in speed modes.
            replay_imgBtn.setVisibility(INVISIBLE);
            forward_imgBtn.setVisibility(INVISIBLE);
            stopSpeedPlay();
            timeLineSpeed = 2;
            // If the thumbnails are still loading, the stream stops and the progress text shows.
            // onTimeLineIconLoaded starts playback when loading completes.
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(VISIBLE);
                }
            }
        } else if (v.getId() == R.id.speed_3x) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 3) {
                return;
            }
            replay_imgBtn.setVisibility(INVISIBLE);
            forward_imgBtn.setVisibility(INVISIBLE);

            stopSpeedPlay();
            timeLineSpeed = 3;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(VISIBLE);
                }
            }
        } else if (v.getId() == R.id.speed_smart) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;

            // Both smart codes count as already being in smart mode.
            if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                return;
            }
            replay_imgBtn.setVisibility(INVISIBLE);
            forward_imgBtn.setVisibility(INVISIBLE);

            stopSpeedPlay();
            timeLineSpeed = 100;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(VISIBLE);
                }
            }
        } else if (v.getId() == R.id.cancel_view || v.getId() == R.id.background_view) {
            // Closing the panel without a choice resumes the ticker.
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
        } else if (v.getId() == R.id.event_filter_view) {
            filter_view.setVisibility(GONE);
            // Tapping outside the filter panel discards the unconfirmed choices.
            eventFilterAdapter.resetTempSelectBean();
        } else if (v.getId() == R.id.filter_iv || v.getId() == R.id.event_filter_menu) {

            // The adapter is loaded with the timeline or event-list choices, depending on which
            // control opened it.
            if (v.getId() == R.id.filter_iv) {
                eventFilterAdapter.setData(true, timeLineEventFilterBeans);
            } else {
                eventFilterAdapter.setData(false, eventFilterBeans);
            }

            if (filter_view.getVisibility() == VISIBLE) {
                filter_view.setVisibility(GONE);
            } else {
                filter_view.setVisibility(VISIBLE);
            }

        } else if (v.getId() == R.id.filter_confirm_btn) {

            // Confirming clears the pending selections and then applies the checked beans.
            eventFilterAdapter.getTempSelectList().clear();
            filter_view.setVisibility(GONE);
            fileterEventList();

        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /* 处理横竖屏切换 */
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // In portrait, the fullscreen and no-limits flags are cleared, the preview goes back
            // to 16:9 of the stored width, and the timeline, the details and the speed button
            // return.
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(lp);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = this.width;
                alarmIconParam.height = (this.width * 9) / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = this.width;
                camera_bg_params.height = (this.width * 9) / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = this.width;
                alarmIconParam.height = (this.width * 9) / 16;
                camera_bg_params.width = this.width;
                camera_bg_params.height = (this.width * 9) / 16;
            }
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            layoutParams.width = this.width;
            control_video_ll.setLayoutParams(layoutParams);
            /*竖屏*/
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            hideControlView();
            detail_container_rl.setVisibility(View.VISIBLE);
            timeLineView_container.setVisibility(View.VISIBLE);
            line_image.setVisibility(View.VISIBLE);
            if (downloading) {
                download_rl.setVisibility(VISIBLE);
            }
            if (isSupportSpeed()) {
                timeline_speed.setVisibility(VISIBLE);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(lp);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            relayout_camera_bg.setPadding(0, 0, 0, 0);
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            // In landscape, the controls are two thirds of the stored height wide; for example,
            // 2400 gives 1600 px. The timeline and the details are hidden.
            layoutParams.width = this.height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParams);
            /*横屏*/
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(View.GONE);
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
            timeline_speed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    /**
     * Appends the reported dates rather than replacing the list, hands the list to the timeline,
     * and marks each date in the calendar.
     */
    @Override
    public void onGetTimeLineCalendar(List<String> calendarList) {
        if (calendarList == null || calendarList.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        }
        for (String timeLineCalendar : calendarList) {
            ZJLog.e(TAG, "getTimeLineCalendar :" + timeLineCalendar);
            calendarInfoList.add(timeLineCalendar);
        }
        if (calendarInfoList != null) {
            timeLineView.setStorageCalendarList(calendarInfoList);
        }
        //添加有录像的日期标识
        Map<String, Calendar> map = new HashMap<>(0);
        int year;
        int month;
        int day;
        for (String date : calendarInfoList) {
            try {
                ZJLog.i(TAG, "onGetTimeLineCalendar: " + date);
                // RTL parses fixed positions of yyyy-MM-dd: characters 0–4, 5–7 and 8–10.
                if (ZJUtil.isRtl()) {
                    // parts parsed before a failure are kept, the rest stay 0
                    year = 0;
                    month = 0;
                    day = 0;
                    try {
                        year = Integer.parseInt(date.substring(0, 4));
                        month = Integer.parseInt(date.substring(5, 7));
                        day = Integer.parseInt(date.substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other locales go through ZJUtil. A failure there skips that date through the
                    // outer catch.
                    year = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "dd"));
                }
                Calendar calendar = getSchemeCalendar(year, month, day);
                map.put(calendar.toString(), calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        calendar_view.setSchemeDate(map);
    }

    /**
     * Expects a non-null list. It shows the received events filtered by the current selection, or
     * the empty message, and then applies any armed filter reapply.
     */
    @Override
    public void onGetTimeLineEvent(List<EventBean> eventBeanList) {
        new StringBuilder().append("1313").append("isTimeLine:").append(isTimeLine).append("   ").append("eventListSize:").append(eventBeanList.size());
        if (!isTimeLine) {
            eventListView_rl.setVisibility(View.VISIBLE);
        }
        List<EventBean> eventList = new ArrayList<>();
        if (eventBeanList.size() > 0) {
            if (selectEventFilter.size() == 0) {
                eventList = eventBeanList;
            } else {
                EventFilterBean eventFilterBean = new EventFilterBean();
                for (EventBean eventBean : eventBeanList) {
                    eventFilterBean.setEventId(eventBean.getEventId());
                    if (selectEventFilter.contains(eventFilterBean)) {
                        eventList.add(eventBean);
                    }
                }
            }
            ZJLog.d("HMTimeLineViewBase", "onGetTimeLineEvent eventList = " + eventBeanList.size());
            eventRecyclerAdapter.setEventList(eventList, timeLineView);
            event_recyclerView.setVisibility(View.VISIBLE);
            noneMessageView.setVisibility(View.GONE);
        } else {
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        }
        checkFilterByChangeDate();
    }

    /**
     * In download mode a tap only updates the start button. Otherwise playback resumes at normal
     * speed and the timeline scrolls smoothly to the event's start.
     */
    @Override
    public void onItemClick(View view, EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        if (eventRecyclerAdapter.getDownload()) {
            for (EventBean event : eventRecyclerAdapter.getEventList()) {
                if (event.isSelect()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                    return;
                }
            }
            start_download.setClickable(false);
            start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
        } else {
            if (pauseVideo) {
                hideControlView();
                resumeVideo();
            }
            if (timeLineSpeed > 1) {
                stopSpeedPlay();
                timeLineSpeed = 1;
                speed_loading_tv.setVisibility(View.GONE);
            }
            String startTime = eventBean.getCreateTime();
            ZJLog.i(TAG, "onItemClick: " + startTime + "  timeLineSpeed = " + timeLineSpeed);
            timeLineView.smoothScroll(startTime);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, back returns to portrait and the event is consumed.
            boolean fullScreen = orientationStatus == Configuration.ORIENTATION_LANDSCAPE;
            backPressed();
            if (fullScreen) {
                return true;
            }
        }
        // Outside full screen, the key event is still passed to the superclass after the back
        // handling, so the back key is not consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowProgressDialog() {
        progressDialogs();
    }

    /**
     * Loading failed, so the progress text is hidden and isDownloadImageSuccess stays false.
     */
    @Override
    public void onTimeLineIconFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                speed_loading_tv.startAnimation(alpha_in);
                speed_loading_tv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Values 0–99 update the progress text. Any other value, negatives included, counts as
     * complete: speed mode becomes available and starts if a speed was already chosen.
     */
    @Override
    public void onTimeLineIconLoaded(int progress) {
        ZJLog.d(TAG, "onTimeLineIconLoaded progress = " + progress);
        if (progress >= 0 && progress < 100) {
            setDownloadProgress(progress);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isDownloadImageSuccess = true;
                    speed_loading_tv.startAnimation(alpha_in);
                    speed_loading_tv.setVisibility(View.GONE);
                    timeline_speed.setClickable(true);
                    if (timeLineSpeed > 1) {
                        startSpeedPlay();
                    }
                }
            });
        }
    }

    /**
     * Shows an alert with the given message and button. The positive button reports
     * onPurchaseCloud only when isSupportCloud is true and a callback is set. The dialog is shown
     * only while the Activity is alive.
     */
    public void openDialogToBuyCloud(int messageResId, int positiveTextResId, String deviceId, boolean isSupportCloud, boolean showCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(messageResId);
        builder.setCancelable(true);
        if (showCancel) {
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
        }
        builder.setPositiveButton(positiveTextResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                if (isSupportCloud && downloadVideoCallback != null) {
                    downloadVideoCallback.onPurchaseCloud(deviceId);
                    builder.create().dismiss();
                }
            }
        });
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }
    }

    /**
     * Starts normal playback at time, snapping to or refusing it according to the day's records.
     * When there are no records, it falls back to event images.
     */
    public void playVideo(String time) {
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        boolean needPlay = true;
        if (timeLineVideoList != null && timeLineVideoList.size() != 0) {
            long playStamp = ZJUtil.dateToStamp(time);
            // finalTimeStamp is refreshed here from the latest record's end; any later time shows
            // no video.
            finalTimeStamp = ZJUtil.dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
            if (playStamp > finalTimeStamp) {
                showNoVideoView();
                return;
            }
            // Scans from the earliest record. A time inside [start, end) plays as given; a time in
            // a gap shorter than adsorbDist before a start snaps to that start. Example: a request
            // 2,000 ms before a start snaps there whenever adsorbDist exceeds 2,000. If no record
            // matches, needPlay becomes false.
            int index = timeLineView.timeLineVideoList.size() - 1;
            while (true) {
                if (index < 0) {
                    needPlay = false;
                    break;
                }
                RecordBean recordBean = timeLineView.timeLineVideoList.get(index);
                String startTime = recordBean.getStartTime();
                String endTime = recordBean.getEndTime();
                long startStamp = ZJUtil.dateToStamp(startTime);
                long endStamp = ZJUtil.dateToStamp(endTime);
                // snap to a record that starts shortly after the requested time
                if (playStamp < startStamp && startStamp - playStamp < timeLineView.adsorbDist) {
                    time = startTime;
                    break;
                }
                if (playStamp >= startStamp && playStamp < endStamp) {
                    break;
                }
                index--;
            }
            ZJLog.i(TAG, "playTimeLine:" + time + ",needPlay:" + needPlay);
            if (needPlay) {
                scrollTo(time);
                startStream(time);
                if (isSupportSpeed() && isTimeLine) {
                    timeline_speed.setVisibility(View.VISIBLE);
                }
                mute_iv.setVisibility(View.VISIBLE);
            } else {
                showNoVideoView();
            }
            return;
        }
        // Without records, a day that has events still shows the event image for the given time.
        List<EventBean> timeLineEventList = timeLineView.timeLineEventList;
        if (timeLineEventList != null && timeLineEventList.size() > 0) {
            progressBar_rl.startAnimation(alpha_in);
            progressBar_rl.setVisibility(View.GONE);
            control_video_ll.setVisibility(View.GONE);
            showImageByTime(time, true);
        } else {
            showNoVideoView();
        }
        hideControlView();
    }

    /**
     * Shows or hides the back bar and resizes the portrait preview, adding the status bar height
     * when the back bar is shown.
     */
    public void reLayoutBackIv(boolean showBack) {
        if (back_rl != null) {
            back_rl.setVisibility(showBack ? View.VISIBLE : View.GONE);
        }
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            this.width = displayMetrics.widthPixels;
            this.height = displayMetrics.heightPixels;
            alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
            camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (showBack) {
                    relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                    alarmIconParam.width = this.width;
                    alarmIconParam.height = (this.width * 9) / 16 + ZJUtil.getStatusBarHeight(context);
                    camera_bg_params.width = this.width;
                    camera_bg_params.height = (this.width * 9) / 16 + ZJUtil.getStatusBarHeight(context);
                } else {
                    alarmIconParam.width = this.width;
                    alarmIconParam.height = (this.width * 9) / 16;
                    camera_bg_params.width = this.width;
                    camera_bg_params.height = (this.width * 9) / 16;
                }
                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }
        }
    }

    /**
     * Relies on initView having run, which every constructor does.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * The value is also stored for later visibility decisions.
     */
    public void setDownloadVisible(boolean isDownloadVisible) {
        if (timeline_download != null) {
            timeline_download.setVisibility(isDownloadVisible ? View.VISIBLE : View.GONE);
        }
        this.isDownloadVisible = isDownloadVisible;
    }

    public void setNotEventList(Boolean isNotEventList) {
        if (timeline_menu != null) {
            timeline_menu.setVisibility(isNotEventList.booleanValue() ? View.GONE : View.VISIBLE);
        }
        this.isNotEventList = isNotEventList;
    }

    /**
     * Switches between the timeline and the event list. isTimeLine is flipped last, so each branch
     * reads the old mode.
     */
    public void showEventListUI() {
        if (calendar_layout.getVisibility() == View.VISIBLE || calendar_fl.getVisibility() == View.VISIBLE) {
            calendar_layout.setVisibility(View.GONE);
            calendar_fl.setVisibility(View.GONE);
            detail_container_rl.setElevation(ZJUtil.dp2px(context,
                    context.getResources().getDimension(R.dimen.dp_2)));
        }
        if (isTimeLine) {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
            eventListView_rl.setVisibility(View.VISIBLE);
            zoom_iv.setVisibility(View.GONE);
            filter_iv.setVisibility(View.GONE);
            // Opening the list selects the event under curPlayTime.
            if (eventRecyclerAdapter.getEventList().isEmpty()) {
                event_recyclerView.setVisibility(View.GONE);
                noneMessageView.setVisibility(View.VISIBLE);
            } else if (!eventRecyclerAdapter.getEventList().isEmpty()) {
                event_recyclerView.setVisibility(View.VISIBLE);
                noneMessageView.setVisibility(View.GONE);
                indexCurEvent();
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            timeline_speed.setVisibility(View.GONE);
            if (speed_select_view.getVisibility() == View.VISIBLE) {
                speed_select_view.setVisibility(View.GONE);
            }
            event_filter_menu.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
        } else {
            time_line.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
            eventListView_rl.setVisibility(View.GONE);
            // Returning to the timeline ends any event download selection.
            cancelDownload();
            eventRecyclerAdapter.setDownload(false);
            zoom_iv.setVisibility(View.VISIBLE);
            filter_iv.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            if (isSupportSpeed()) {
                timeline_speed.setVisibility(View.VISIBLE);
            }
            event_filter_menu.setVisibility(View.GONE);
        }
        isTimeLine = !isTimeLine;
    }

    public void showFaceImage(boolean showFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = showFaceImage;
        }
    }

    /**
     * Entry point, called once the view is built. It sets the device, the dates and the mode,
     * starts the render view, loads data and restores the filters.
     */
    public void startTimeLine(final String deviceId, String startTime, int timeLineMode, int eventType) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + deviceId + ",startTime:" + startTime + ",timeLineMode:" + timeLineMode + ",eventType:" + eventType);
        onShowProgressDialog();
        this.deviceId = deviceId;
        mGivenTime = startTime;
        this.timeLineMode = timeLineMode;
        if (eventType != 0) {
            timeLineView.setShowEventType(eventType);
        }
        if (TextUtils.isEmpty(mGivenTime)) {
            if (isPersian) {
                this.displayDate = new PersianDate().getFormatDate();
            } else {
                this.displayDate = ZJUtil.date2String("yyyy-MM-dd");
            }
            // currentDate is the GMT date used for queries; displayDate is the local or Persian
            // date shown to the user.
            this.currentDate = ZJUtil.date2StringGMT("yyyy-MM-dd");
        } else {
            if (isPersian) {
                try {
                    this.displayDate = DateConverter.getPersianDateFormat(this.mGivenTime, "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.displayDate = ZJUtil.dateString2dateString(this.mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            this.currentDate = ZJUtil.dateString2dateStringGMT(this.mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        if (isSupportSpeed() && isTimeLine) {
            timeline_speed.setVisibility(VISIBLE);
        } else {
            timeline_speed.setVisibility(GONE);
        }
        current_day_tv.setText(displayDate);
        eventRecyclerAdapter.setDeviceId(deviceId, timeLineMode);
        initHmGLMediaView();

        // Record mode fetches timeline data at once and loads the charge packages alongside.
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
            int alarmCount = calendarInfoList == null ? 0 : calendarInfoList.size();
            getTimeLineData(alarmCount);
            //初始化云存套餐信息
            addTask(ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageBeans, int isInCharge) {
                    chargePackageList = chargePackageBeans;
                    ZJLog.d("HMTimeLineViewBase", "chargePackageList = " + (chargePackageList == null ? -1 : chargePackageList.size()));
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.d("HMTimeLineViewBase", "errorCode = " + errorCode);
                }
            }));
        } else {
            // Cloud mode fetches timeline data when the package request answers, or after 5 s
            // through chargeRunnable, whichever comes first.
            handler.postDelayed(chargeRunnable, 5 * 1000);
            //初始化云存套餐信息
            addTask(ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageBeans, int isInCharge) {
                    chargePackageList = chargePackageBeans;
                    handler.removeCallbacks(chargeRunnable);
                    int alarmCount = calendarInfoList == null ? 0 : calendarInfoList.size();
                    getTimeLineData(alarmCount);
                    ZJLog.d("HMTimeLineViewBase", "chargePackageList = " + (chargePackageList == null ? -1 : chargePackageList.size()));
                }

                @Override
                public void onError(int errorCode) {
                    handler.removeCallbacks(chargeRunnable);
                    int alarmCount = calendarInfoList == null ? 0 : calendarInfoList.size();
                    getTimeLineData(alarmCount);
                    ZJLog.d("HMTimeLineViewBase", "errorCode = " + errorCode);
                }
            }));
        }

        //获取筛选信息
        SharedPreferences sharedPreferences = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE);
        // Saved timeline filters are restored before initEventFilterLayout, which then keeps them
        // instead of building new ones.
        String checkFilterEvent = sharedPreferences.getString("check_filter_event", "");
        ZJLog.d("HMTimeLineViewBase", "checkFilterEvent = " + checkFilterEvent);
        if (!TextUtils.isEmpty(checkFilterEvent)) {
            timeLineEventFilterBeans = JsonSerializer.deSerialize(checkFilterEvent, new TypeToken<List<EventFilterBean>>() {
            }.getType());
        }
        initEventFilterLayout();
        initSelectEventFilterLayout();
        // Arms one filter reapply for the first events received.
        needCheckFilter = true;
        checkFiltered = false;
    }

    /**
     * Idempotent; safe to call when no ticker is running.
     */
    public void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Without a deviceId there is no render stream, so nothing is stopped. revFirstFrame is reset
     * so the controls wait for the next first frame, and the thumbnail downloading paused by
     * startStream resumes.
     */
    public void stopStream() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
        timeLineView.resumeDownload();
    }

    /**
     * Updates the back bar and the system bars, then resizes the portrait preview the same way
     * initView does.
     */
    public void showNavigationBar(boolean show) {
        this.showNavigationBar = show;
        if (back_rl != null) {
            back_rl.setVisibility(showNavigationBar ? VISIBLE : GONE);
        }

        if (showNavigationBar) {
            StatusBarUtils.with((Activity) context)
                    .hideNavigationBar(true)
                    .init();
        } else {
            // Without the navigation bar, the status bar is drawn opaque with dark icons.
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
            alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
            camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();

            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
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

                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }

        }

    }

    public HMTimeLineViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * deviceId is set before init runs; startTimeLine sets it again.
     */
    public HMTimeLineViewBase(Context context,String deviceId) {
        super(context);
        this.deviceId=deviceId;
        init(context);
    }

    public HMTimeLineViewBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Base path for old-device thumbnails in showImageByTime. Until it arrives, those thumbnails
     * are skipped.
     */
    @Override
    public void onOldGetIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public void onTimeLineIconLoading() {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    /**
     * Read only by isSupportSpeed, so it takes effect at the next visibility decision.
     */
    public void setSpeedPlayVisible(boolean visible){
        this.isSpeedPlayVisible =  visible;
    }

    /**
     * The download paths act only when this callback is set.
     */
    public void setDownloadVideoCallback(HMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }

}
