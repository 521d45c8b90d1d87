package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener , View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    private static final String TAG = HMTimeLineViewBase.class.getSimpleName();

    private final int DELAY_MILLIS = 3000;

    private Context context;
    private TimeLineView timeLineView;
    private LinearLayout calendar_layout;
    private DownloadView download_view;
    private CustomImageView alarm_image_iv;
    private RelativeLayout detail_container_rl;
    private ZJMediaRenderView hmMediaRenderView;

    private RelativeLayout progressBar_rl;
    private RelativeLayout no_video_rl;
    private TextView current_time_tv;
    private ImageView timeline_download;
    private TextView start_download;
    private ImageView zoom_iv;
    private LinearLayout control_video_ll;
    private FrameLayout calendar_fl;
    private Animation alpha_in;
    private RelativeLayout play_control_rl;

    private long curTimeStamp;

    private boolean pauseVideo;
    private int timeLineMode = 1002;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private int cameraIndex = 0;
    private boolean isAutoPlay = true;
    private boolean isEnlarge = true;
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private String curPlayTime;
    private boolean isTimeLine = true;
    private boolean downloading = false;
    private boolean showNavigationBar = false;
    private String deviceId;
    private String downloadStartTime;
    private String downloadEndTime;
    private String smartEndTime;
    private int timeLineSpeed = 1;
    private List<String> calendarInfoList = new ArrayList<>();
    private boolean revFirstFrame;
    private boolean isDownloadVisible = true;

    private MyHandler handler;

    private boolean isDownloadImageSuccess = false;

    protected List<ITask> tasks = new ArrayList<>();

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {
        }
    };

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            // This callback can run off the UI thread, so only the flag is set here and the view
            // work is posted to the handler.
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
        public void onPlayState(final VODTypeEnum event, int result) {
            //播放时间到，播放停止
            if (event == VODTypeEnum.TEARDOWN || event == VODTypeEnum.CLOSE) {
                // Both TEARDOWN and CLOSE end playback. The result code is not checked.
                handler.post(() -> playEnd());
            }
        }
    };

    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(long timestamp) {
            // Timestamps of zero or below are dropped, so the displayed time never resets to the
            // epoch.
            if (timestamp <= 0) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    // The loading overlay is hidden on the first valid timestamp.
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
        public void onScroll(String time, int scrollY) {
            // Only user drags count. Scrolls with isTouch unset return early, so they don't change
            // the download range or the preview image.
            if (!timeLineView.isTouch) {
                return;
            }
            //拖动时禁用下载按钮
            if (timeline_download.isClickable()) {
                // Both buttons stay unclickable until onScrollStop turns them back on, and the
                // download button only comes back in timeline mode.
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                // While downloading, the dragged time sets the clip end and the clip start stays
                // fixed. diff is in milliseconds and is capped at ±1800000 (30 minutes), so
                // dragging 45 minutes away from the start still gives a 30-minute clip.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                // Past the 30-minute cap, the end is pinned 30 minutes from the start, on the side
                // the drag went. diff's sign only picks that side; the duration is always 1800000.
                if (diff > 1800000 || diff < -1800000) {
                    if (diff > 0) {
                        // In RTL layouts the sign of the offset is reversed, so a positive diff
                        // moves the end later in time instead of earlier. Both RTL branches go
                        // through a timestamp round trip rather than the formatted-string helper.
                        if(ZJUtil.isRtl()){
                            //间隔30分钟
                            long newTime = ZJUtil.dateToStamp(downloadStartTime) - 1800000;
                            downloadEndTime = ZJUtil.stampToDate(newTime);
                        } else {
                            //间隔30分钟
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1800000L);
                        }

                    } else {
                        if(ZJUtil.isRtl()){
                            //间隔30分钟
                            long newTime = ZJUtil.dateToStamp(downloadStartTime) + 1800000;
                            downloadEndTime = ZJUtil.stampToDate(newTime);
                        } else {
                            //间隔30分钟
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1800000L);
                        }
                    }
                    //时间越界,位置跳转到对应x轴所在的时间位置
                    scrollTo(downloadEndTime);
                    // The duration matches the capped span, not the raw drag distance.
                    download_view.setDuration(1800000L);
                } else {
                    downloadEndTime = time;
                    // The duration is shown unsigned, so dragging either way from the start gives
                    // a positive length.
                    download_view.setDuration(Math.abs(diff));
                }
                //刷新下载时间
                int position = timeLineView.getPositionByTime(downloadEndTime);
                download_view.setDownloadEndPos(position);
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
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context,context.getResources().getDimension(R.dimen.dp_2)));
            }
            if (downloading) {
                int position = timeLineView.getPositionByTime(downloadStartTime);
                download_view.setDownloadStartPos(position);
            } else {
                // Speed 1 is normal playback. Any other value is speed play, and 101 is turned
                // into 100 with smartEndTime cleared, so an ended smart segment does not carry
                // over into the next scroll.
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
        public void onScrollStop(String time, int scrollY) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            if (timeLineView.scalePosMap != null &&
                timeLineView.scalePosMap.size() > 0)
            {
                // scrollY at or above topPos means the time is past the day's last recording, so
                // the latest time's clock part is shown. scrollY at or below bottomPos clamps to
                // midnight. latestTime is split on a space, so it must hold a date and a time.
                if(scrollY <= timeLineView.topPos && timeLineView.latestTime != null) { //选中时间大于当天最后时间
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if(scrollY >= timeLineView.bottomPos) { //选中时间小于当天第一时间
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
                // The start button is greyed out and disabled until checkDownload accepts the
                // chosen range.
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed == 1) {
                    stopStream();
                    playVideo(time);
                } else {
                    // Speed play restarts only when the image download succeeded. Otherwise the
                    // stopped speed play stays stopped.
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                }
            }
        }
    };

    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeLine(String playTime) {
            // A paused view or speed play ignores timeline playback ticks. An empty playTime means
            // there is nothing to play at that point.
            if (!pauseVideo && timeLineSpeed == 1) {
                stopStream();
                //有录像时显示视频控制栏
                if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(playTime)) {
                    showNoVideoView();
                } else {
                    curPlayTime = playTime;
                    showImageByTime(playTime, false);
                    refreshCurTime(playTime);
                    playVideo(playTime);
                }
            }
        }
    };

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Bitmap finalResource;
            // Fisheye frames are cropped before display. The crop runs on the thread that
            // delivered the bitmap, and only the view update is posted.
            if (ZJUtil.isFishCamera(deviceId)) {
                finalResource = ZJUtil.cropFishBitmap(resource);
            } else {
                finalResource = resource;
            }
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

    /**
     * This hides the control panel. DELAY_MILLIS is presumably its auto-hide delay, in
     * milliseconds.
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

    /**
     * The cache strategy caches both the source and the transformed images on disk, so repeated
     * thumbnail lookups for the same time can be served from the cache.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            // A null calendar list is treated as zero entries.
            int count = calendarInfoList != null ? calendarInfoList.size() : 0;
            getTimeLineData(count);
        }

    };

    private boolean isPersian = false;

    private Boolean isNotEventList = Boolean.FALSE;
    private boolean isSpeedPlayVisible = true;//是否显示变速按钮

    //添加选择的过滤事件
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();

    public HMTimeLineViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
