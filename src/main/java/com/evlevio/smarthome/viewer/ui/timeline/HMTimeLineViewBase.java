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

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = HMTimeLineViewBase.class.getName();
    private final int DELAY_MILLIS = 3000;
    private View cancel_view;
    /**
     * Initial timeline mode value; the other modes are decided outside this view.
     */
    private int timeLineMode = 1002;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private int cameraIndex = 0;
    private boolean isAutoPlay = true;
    private boolean isEnlarge = true;
    /**
     * Starts at 1; the other orientation values are set outside this view.
     */
    private int orientationStatus = 1;

    private DialogUtils dialog;

    private Disposable disposable;

    private RelativeLayout.LayoutParams camera_bg_params;
    private RelativeLayout.LayoutParams alarmIconParam;
    private int width;
    private int height;
    private boolean isTimeLine = true;
    /*下载*/
    private boolean downloading = false;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private String downloadStartTime;
    private String downloadEndTime;
    private boolean showNavigationBar = false;

    private TimeBean mTimeBean;

    private Context context;

    private ConstraintLayout background_view;
    private RelativeLayout play_control_rl;
    private ImageButton play_imgBtn;
    private ImageButton replay_imgBtn;
    private ImageButton forward_imgBtn;
    private RelativeLayout progressBar_rl;
    private TextView current_time_tv;
    private TextView current_day_tv;
    private ImageView mute_iv;
    private ImageView full_screen;
    private ImageView timeline_menu_iv;
    private ImageView zoom_iv;
    private ImageButton arrow_left_btn;
    private ImageButton arrow_right_btn;
    private ImageView timeline_download;
    private LinearLayout time_line;
    private FrameLayout timeLineView_container;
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
    private int oldPos;
    private int newPos;

    private RelativeLayout event_filter_menu;
    private RecyclerView event_recyclerView;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private RelativeLayout eventListView_rl;
    private Animation alpha_in;
    private Animation alpha_out;

    private TextView start_download;
    private TextView cancel_download;
    private FragmentManager mFragmentManager;
    private ImageView line_image;
    private RelativeLayout back_rl;

    private RelativeLayout relayout_camera_bg;
    private ImageView iv_camera_bg;

    private String deviceId;
    private String deviceName;

    private List<ChargePackageBean> chargePackageList;

    private boolean isLatest;

    private RecyclerView event_filter_list;
    private EventFilterBean eventFilterBean;
    private List<EventFilterBean> eventFilterBeans;
    private EventFilterAdapter eventFilterAdapter;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private RecyclerView select_event_filter_list;
    private SelectEventFilterAdapter selectEventFilterAdapter;

    private ConstraintLayout speed_select_view;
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

    private List<String> calendarInfoList = new ArrayList<>();

    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private boolean isSpeedPlayVisible = true;

    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;

    private boolean isPersian = false;

    protected List<ITask> tasks = new ArrayList<>();

    private ConstraintLayout noneMessageView;

    private RelativeLayout timeline_menu;
    private RelativeLayout download_rl;

    private boolean isPlayVoice;
    private boolean pauseSpeed;
    private boolean pauseVideo;

    public HMTimeLineViewBase(Context context) {
        super(context);
        init(context);
    }


    public static class MyHandler extends Handler {

        private HMTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, HMTimeLineViewBase hmTimeLineViewBase) {
            super(looper);
            // The WeakReference is dereferenced at once and the strong reference is kept, so this
            // handler holds the view strongly; message 1000 calls into it directly with no null
            // check.
            this.hmTimeLineViewBase = new WeakReference<HMTimeLineViewBase>(hmTimeLineViewBase).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
            }
        }
    }

    private long curTimeStamp;
    private long finalTimeStamp;
    private String curPlayTime;

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {

        }
    };
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            revFirstFrame = true;
            // Voice activation and first-frame UI work are posted to the handler thread;
            // revFirstFrame is set right away on the calling thread.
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
            // Only teardown and close end playback; other states are ignored here.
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
            // Non-positive timestamps are dropped so the shown time never jumps to zero or the
            // epoch.
            if (timestamp <= 0) {
                return;
            }
            // Timestamps arrive off the UI thread, so the field update and view changes are posted
            // to the handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    if (progressBar_rl.getVisibility() == View.VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    BaseTimeLineView.OnScrollListener onScrollListener = new BaseTimeLineView.OnScrollListener() {


        @Override
        public void onScrollStart() {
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

            if (downloading) {

                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // timeLineSpeed 1 is normal stream playback; any other value is a speed/image
                // mode, which must be stopped instead of the stream before the scroll moves the
                // play position.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    // Mode 101 is reset to 100 and its smart end time cleared, so the next stop
                    // restarts speed playback from the new position rather than resuming the old
                    // range.
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScrollStop(String time, int position) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // When a scaled position map exists, positions above topPos show the latest recorded
            // time and below bottomPos show midnight instead of the raw scroll time.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (position <= timeLineView.topPos && timeLineView.latestTime != null) {
                    // latestTime is expected as "date time"; the time part after the single space
                    // is shown.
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
            // During download selection a stop only re-checks whether the chosen range is
            // downloadable; no playback is restarted.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed != 1) {
                    // Speed playback is only restarted once its images have loaded, otherwise
                    // stopping and starting would run with no frames.
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                } else {
                    stopStream();
                    playVideo(time);
                }
            }

        }

        @Override
        public void onScroll(String time, int timeStamp) {
            // Only user drags update the labels and download range; programmatic scrolls are
            // ignored here and handled by onScrollStop.
            if (!timeLineView.isTouch) return;
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                // diff is start minus time in milliseconds as computed by ZJUtil.calculateTime;
                // its sign tells which side of the start the finger is on, and the clamp below
                // relies on that sign.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                // A download range is capped at 30 minutes (1800000 ms) either way; dragging past
                // that pins the end to start ±30 min, scrolls the timeline there and fixes the
                // duration at the cap.
                if (diff > 1800000L || diff < -1800000L) {
                    // A positive diff means the finger is before the start, so the end is moved 30
                    // minutes earlier.
                    if (diff > 0) {
                        // The RTL branch does the shift through epoch milliseconds rather than the
                        // formatted-string helper; both paths produce a "yyyy-MM-dd HH:mm:ss" end
                        // time.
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
                    // Within the cap the end follows the finger and the duration is the absolute
                    // gap, e.g. start 10:00:00 and finger 10:12:30 gives 750000 ms.
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                }
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }
    };

    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeLine(String playTimeLine) {
            // A paused video ignores timeline play requests, so a paused user is not moved to a
            // new position.
            if (pauseVideo) {
                return;
            }
            // Automatic timeline playback applies only in normal speed mode.
            if (timeLineSpeed == 1) {
                stopStream();
                if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(VISIBLE);
                }
                // An empty play time means there is no recording at this position, so the no-video
                // view is shown instead of starting a stream.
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
    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap finalResource = resource;
            // Fisheye device snapshots are cropped before display.
            if (ZJUtil.isFishCamera(deviceId)) {
                finalResource = ZJUtil.cropFishBitmap(resource);
            }
            Bitmap finalResource1 = finalResource;
            // The bitmap is applied via the handler so the view is touched on its looper thread.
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
     * 1 means normal playback; 100 and 101 are speed modes checked in the scroll listener.
     */
    private int timeLineSpeed = 1;
    /**
     * Hides the play controls with a fade; DELAY_MILLIS (3000 ms) is the delay declared for this
     * auto-hide.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        }
    };
    private String currentDate;
    private String displayDate;
    private ZJMediaRenderView hmMediaRenderView;
    private boolean hasCall;
    private String iconPath;
    private boolean revFirstFrame;
    private boolean isDownloadImageSuccess = false;

    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            // A null calendar list is treated as size 0 when requesting timeline data.
            int size = calendarInfoList != null ? calendarInfoList.size() : 0;
            getTimeLineData(size);
        }

    };
    private String smartEndTime;
    private boolean showDownload;
    private boolean supportHuman;
    private boolean supportFace;
    private boolean noVideo;

    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();
    private boolean enableFilterEvent;
    private boolean needCheckFilter;
    private boolean checkFiltered;
    private String mGivenTime;

}
