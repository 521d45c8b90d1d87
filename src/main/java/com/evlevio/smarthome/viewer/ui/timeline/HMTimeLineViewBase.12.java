package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Timeline playback view: wires the render, scroll and image-loading callbacks.
class HMTimeLineViewBase extends FrameLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TimeLineView.TimeLineViewCallback,
        EventRecyclerAdapter.OnItemClickListener {

    private final static String TAG = HMTimeLineViewBase.class.getSimpleName();



    private final int DELAY_MILLIS = 3 * 1000;

    private String iconPath;

    private Map<String, String> recordIconPathMap = new HashMap<>();

    private Map<String, String> cloudIconPathMap = new HashMap<>();

    private int cameraIndex = 0;


    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    private boolean isAutoPlay = true;

    private boolean pauseVideo;

    private boolean isEnlarge = true;

    private boolean isPersian;

    private TimeLineView timeLineView;

    // 控制条显示和隐藏动画
    private Animation alpha_in;

    private boolean revFirstFrame;
    private ZJMediaRenderView hmMediaRenderView;
    private RelativeLayout no_video_rl;
    private RelativeLayout play_control_rl;
    private RelativeLayout progressBar_rl;
    private CustomImageView alarm_image_iv;

    private FrameLayout calendar_fl;

    private ImageView timeline_download;

    private TextView start_download;
    private DownloadView download_view;


    private ImageView zoom_iv;

    private TextView current_time_tv;
    private LinearLayout calendar_layout;
    private long curTimeStamp;

    private RelativeLayout detail_container_rl;
    private LinearLayout control_video_ll;
    private Context context;

    private int orientationStatus = 1;

    private boolean isTimeLine = true;

    private boolean downloading = false;

    // 是否需要显示顶部标题
    private boolean showNavigationBar = false;

    private boolean isDownloadImageSuccess;


    private int timeLineSpeed = 1;   // 1 定速时间轴

    private String curPlayTime;

    private List<String> calendarInfoList = new ArrayList<>();

    private String downloadStartTime;
    private String downloadEndTime;

    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private boolean isSpeedPlayVisible = true;

    private Boolean isNotEventList = false;

    private boolean isDownloadVisible = true;

    private String smartEndTime;

    private int timeLineMode = 1002;


    private MyHandler handler;
    protected List<ITask> tasks = new ArrayList<>();

    public static class MyHandler extends Handler {
        private HMTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(@NonNull Looper looper, HMTimeLineViewBase hmTimeLineViewBase) {
            super(looper);
            // The WeakReference is dereferenced at once, so the handler keeps a strong reference
            // to the view.
            this.hmTimeLineViewBase = new WeakReference<>(hmTimeLineViewBase).get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // What 1000 only triggers a time-stamp refresh; every other message is ignored.
                case 1000:
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
            }
        }
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = () -> {
    };

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = () -> {
        // Set before posting so code reading it sees the first frame even before the posted work
        // runs.
        revFirstFrame = true;
        // Callbacks may come off the main thread; voice activation and UI updates are posted to
        // the handler's looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                hmMediaRenderView.activateVoice();
                recvFirstVideoFrame();
            }
        });
    };

    ZJMediaRenderView.PlayCallback playCallback = (type, sessionId) -> {
        // 播放结束以后，资源关闭
        if (type == VODTypeEnum.TEARDOWN || type == VODTypeEnum.CLOSE) {
            handler.post(() -> playEnd());
        }
    };

    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(long l) {
            // Zero or negative stamps are dropped so the shown time never resets to an empty
            // value.
            if (l <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = l;
                    updateTimeStamp();

                    // The loading overlay is hidden on the first valid stamp, because a stamp
                    // means video is being shown.
                    if (progressBar_rl.getVisibility() == VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(GONE);
                    }
                }
            });

        }
    };



    BaseTimeLineView.OnScrollListener onScrollListener = new BaseTimeLineView.OnScrollListener() {
        @Override
        public void onScroll(String s, int distance) {
            // touch状态（手动触摸）才能触发
            if (!timeLineView.isTouch) {
                return;
            }
            // Download and zoom are disabled while dragging and re-enabled in onScrollStop.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(s);
            showImageByTime(s, false);
            if (downloading) {
                // diff is in milliseconds between the download start and the current time; its
                // sign tells which side of the start the user dragged to.
                long diff = ZJUtil.calculateTime(downloadStartTime, s, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + s + ",diff:" + diff);
                // A download range is capped at 30 minutes (1800000 ms) either way; within that,
                // the end follows the finger.
                if (diff <= 1800000 && diff >= -1800000) {
                    downloadEndTime = s;
                    download_view.setDuration(Math.abs(diff));
                } else {
                    // Past the cap the end is clamped to exactly 30 minutes from the start, on the
                    // side the drag went.
                    if (diff > 0) {
                        // In right-to-left layouts the end is computed from a timestamp rather
                        // than by date arithmetic in the given format.
                        if (ZJUtil.isRtl()) {
                            // 计算出lastMillisecond
                            long lastMillisecond = ZJUtil.dateToStamp(downloadStartTime) - (1000 * 60 * 30);
                            downloadEndTime = ZJUtil.stampToDate(lastMillisecond);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1000 * 60 * 30);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            // 计算出lastMillisecond
                            long lastMillisecond = ZJUtil.dateToStamp(downloadStartTime) + (1000 * 60 * 30);
                            downloadEndTime = ZJUtil.stampToDate(lastMillisecond);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1000 * 60 * 30);
                        }
                    }
                    // 滑动时间轴
                    scrollTo(downloadEndTime);
                    // The clamped range always spans the full 30 minutes.
                    download_view.setDuration(1000 * 60 * 30);
                }
                // The end marker is moved after downloadEndTime is final, whether or not it was
                // clamped.
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }

        @Override
        public void onScrollStart() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
            if (progressBar_rl.getVisibility() == VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
            }
            // Opening a drag closes the calendar and restores the 2dp elevation of the details
            // container.
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen
                        .dp_2)));
            }
            // While selecting a download range, playback is untouched and only the start marker is
            // re-anchored.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Speed 1 is normal-speed playback; any other value is speed play and is stopped
                // instead of the stream.
                if (timeLineSpeed != 1) {
                    stopSpeedPlay();
                    // Speed 101 falls back to 100 and its smart end time is cleared when the user
                    // starts dragging.
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                } else {
                    stopStream();
                }
            }
        }

        @Override
        public void onScrollStop(String s, int distance) {
            // Download is re-enabled only in timeline mode, while zoom is always re-enabled.
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // Scrolling past the top position shows the latest recorded time; the time part is
            // taken after the space in "yyyy-MM-dd HH:mm:ss".
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0 && distance <= timeLineView.topPos
                    && timeLineView.latestTime != null) {
                current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
            } else if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0 && distance >= timeLineView.bottomPos) {
                current_time_tv.setText("00:00:00");
            } else {
                refreshCurTime(s);
            }
            curPlayTime = s;
            showImageByTime(s, false);
            if (downloading) {
                // The start button is enabled and darkened only when checkDownload accepts the
                // chosen range.
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed != 1) {
                    // Speed play restarts at the new position only once its images have loaded.
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                } else {
                    // At normal speed the old stream is stopped before playing from the position
                    // where the scroll stopped.
                    stopStream();
                    playVideo(s);
                }
            }
        }

    };


    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeLine(String playTimeLine) {
            // Timeline-driven playback is ignored while paused or in speed play.
            if (pauseVideo) {
                return;
            }
            if (timeLineSpeed != 1) {
                return;
            }
            stopStream();
            if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                control_video_ll.setVisibility(VISIBLE);
            }
            // An empty time means no recording at that point, so the no-video view is shown.
            if (TextUtils.isEmpty(playTimeLine)) {
                showNoVideoView();
            } else {
                curPlayTime = playTimeLine;
                showImageByTime(playTimeLine, false);
                refreshCurTime(playTimeLine);
                playVideo(playTimeLine);
            }
        }
    };

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap finalResource;
            // Fisheye camera images are cropped before display; deviceId must be set before an
            // image loads.
            if (ZJUtil.isFishCamera(deviceId)) {
                finalResource = ZJUtil.cropFishBitmap(resource);
            } else {
                finalResource = resource;
            }
            // The bitmap is applied on the handler's looper, hiding the no-video view first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == VISIBLE) {
                        no_video_rl.setVisibility(GONE);
                    }
                    alarm_image_iv.setImageBitmap(finalResource);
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

    private String deviceId;

    /**
     * Hides the play controls with the fade animation when it runs.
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

    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            // A null calendar list counts as size 0 when requesting timeline data.
            int size = calendarInfoList != null ? calendarInfoList.size() : 0;
            getTimeLineData(size);
        }
    };

    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();

    public HMTimeLineViewBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onOldGetIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public void onTimeLineIconLoading() {
    }

    /**
     * The fragment manager is accepted but not stored.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    public void setSpeedPlayVisible(boolean visible){
        this.isSpeedPlayVisible =  visible;
    }

    public void setDownloadVideoCallback(HMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }
}
