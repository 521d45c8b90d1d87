package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG;

    private Context context;
    /**
     * Initial timeline mode value.
     */
    private int timeLineMode = 1002;

    private TextView start_download;
    private MyHandler handler;

    // 时间轴相关参数
    private int cameraIndex = 0;
    private ZJMediaRenderView hmMediaRenderView;
    private RelativeLayout progressBar_rl;
    private RelativeLayout no_video_rl;
    private boolean pauseVideo;
    private boolean revFirstFrame;
    private boolean isAutoPlay = true;
    private boolean isEnlarge = true;
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private boolean isPersian;
    private TimeLineView timeLineView;
    private TextView current_time_tv;
    private long curTimeStamp;
    private boolean isTimeLine = true;
    private String curPlayTime;
    private boolean downloading = false;
    private boolean showNavigationBar = false;

    private CustomImageView alarm_image_iv;
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private FrameLayout calendar_fl;
    private RelativeLayout detail_container_rl;
    protected List<ITask> tasks = new ArrayList<>();
    /**
     * 1 is normal speed; 100 and 101 are the speed-play values handled in onScrollStart.
     */
    private int timeLineSpeed = 1;
    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;
    private boolean isSpeedPlayVisible = true;
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();
    private String deviceId;

    public HMTimeLineViewBase(Context context,String deviceId) {
        super(context);
        this.deviceId=deviceId;
        init(context);
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {

        }
    };

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {

        @Override
        public void onFirstVideoFrameShow() {
            // The flag is set immediately in the callback; voice activation and the UI update run
            // later on the handler.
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

    ZJMediaRenderView.PlayCallback playCallback = new ZJMediaRenderView.PlayCallback() {

        @Override
        public void onPlayState(VODTypeEnum state,int error) {
            // Both TEARDOWN and CLOSE count as the end of playback.
            if (state == VODTypeEnum.TEARDOWN || state == VODTypeEnum.CLOSE) {
                handler.post(() -> playEnd());
            }
        }
    };

    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(long timestamp) {

            // Non-positive timestamps are ignored, so the display never jumps to zero.
            if (timestamp <= 0)
                return;

            // Callbacks may arrive off the UI thread, so every view change is posted to the
            // handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    // The first valid timestamp also means playback has started, so the loading
                    // overlay is dismissed.
                    if (progressBar_rl.getVisibility() == View.VISIBLE){
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
    private RelativeLayout play_control_rl;
    private ImageView zoom_iv;
    BaseTimeLineView.OnScrollListener onScrollListener = new BaseTimeLineView.OnScrollListener() {
        @Override
        public void onScroll(String time, int scrollY) {
            // Scrolls not driven by the user's finger, such as the automatic advance during
            // playback, must not update the time, preview or download range.
            if (!timeLineView.isTouch) {
                return;
            }
            // Download and zoom stay disabled while a drag is in progress and are only re-enabled
            // in onScrollStop.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);

            //控制下载时间范围（最长 30 分钟）
            if (downloading) {
                // The window is capped at 1800000 ms, which is 30 minutes, on either side of the
                // start; diff carries the direction, so its sign decides which side the end lands
                // on.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                if (diff <= 1800000L && diff >= -1800000L) {
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                } else {
                    // Past the cap, the end is pinned exactly 30 minutes from the start on the
                    // side the user scrolled toward, and the timeline is scrolled back to that
                    // point.
                    if (diff > 0) {
                        // In RTL layouts the end time is derived from epoch milliseconds instead
                        // of the formatted-date helper, and the offset sign is flipped relative to
                        // the non-RTL branch.
                        if (ZJUtil.isRtl()) {
                            long endTime = ZJUtil.dateToStamp(downloadStartTime) - 1800000L;
                            downloadEndTime = ZJUtil.stampToDate(endTime);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1800000L);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            long endTime = ZJUtil.dateToStamp(downloadStartTime) + 1800000L;
                            downloadEndTime = ZJUtil.stampToDate(endTime);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1800000L);
                        }
                    }
                    scrollTo(downloadEndTime);
                    download_view.setDuration(1800000L);
                }
                // The end marker is placed after any clamping, so it never sits beyond the 30
                // minute limit.
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }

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
                // Hiding the calendar restores the detail panel's elevation.
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            }

            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Speed 1 is normal playback and only needs the stream stopped; any other speed is
                // a speed-play session that is stopped instead.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    // Speed 101 falls back to 100 and drops smartEndTime, so a later
                    // startSpeedPlay runs without the previous end bound.
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScrollStop(String time, int scrollY) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // Scrolling above topPos snaps the label to the latest recorded time, and scrolling
            // below bottomPos snaps it to midnight; this only applies once scale positions exist.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (scrollY <= timeLineView.topPos && timeLineView.latestTime != null) {
                    // latestTime is expected as "date time", and only the part after the space is
                    // shown.
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (scrollY >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }
            curPlayTime = time;
            showImageByTime(time, false);
            if (downloading) {
                // While selecting a download range, scrolling only re-validates the range and
                // enables or greys out the start button; no playback is started.
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed != 1) {
                    // Speed play restarts only if the preview images finished downloading.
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
    };

    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {

        @Override
        public void onPlayTimeLine(String timeLine) {
            // Automatic timeline playback is skipped while paused or in speed play, so it does not
            // fight those modes.
            if (pauseVideo)
                return;
            if (timeLineSpeed != 1)
                return;

            // 停止流
            stopStream();
            if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0)
                control_video_ll.setVisibility(VISIBLE);
            // 显示播放画面
            if (TextUtils.isEmpty(timeLine)) {
                showNoVideoView();
            } else {
                curPlayTime = timeLine;
                showImageByTime(timeLine, false);
                refreshCurTime(timeLine);
                playVideo(timeLine);
            }

        }
    };
    private ImageView timeline_download;
    private LinearLayout control_video_ll;
    private String downloadStartTime;
    private String downloadEndTime;
    private String smartEndTime;
    private DownloadView download_view;
    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            // Fisheye frames are cropped before being handed to the UI thread; other devices show
            // the bitmap as loaded.
            if (ZJUtil.isFishCamera(deviceId)){
                bitmap = ZJUtil.cropFishBitmap(bitmap);
            }
            Bitmap finalBitmap = bitmap;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A loaded preview replaces the no-video placeholder.
                    if (no_video_rl.getVisibility() == View.VISIBLE) {
                        no_video_rl.setVisibility(View.GONE);
                    }
                    alarm_image_iv.setImageBitmap(finalBitmap);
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
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == View.VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Delay in milliseconds, 3000 being three seconds, before the hiding runnable for the play
     * controls is meant to run.
     */
    private final int DELAY_MILLIS = 3000;
    private boolean isDownloadImageSuccess = false;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private Animation alpha_in;
    private LinearLayout calendar_layout;
    private List<String> calendarInfoList = new ArrayList<>();
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            // A null calendar list is passed as 0 entries.
            getTimeLineData(calendarInfoList != null ? calendarInfoList.size() : 0);
        }
    };

}
