package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.util.PlayBackExtKt;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final static String TAG;

    protected List<ITask> tasks;

    private long finalTimeStamp;
    private long curTimeStamp;
    private String curPlayTime;
    private String currentDate;

    private TimeBean mTimeBean;
    private String iconPath;
    private boolean supportHuman, supportFace;
    private String smartEndTime;

    private String downloadStartTime;
    private String downloadEndTime;

    private String deviceId;
    private Context context;

    private Disposable disposable;
    private Animation alpha_in;
    private int timeLineSpeed;
    private int timeLineMode;
    private boolean noVideo;
    private boolean pauseVideo;
    private boolean pauseSpeed;

    private boolean downloading;
    private boolean isTimeLine;

    private boolean enableFilterEvent;

    private TimeLineView timeLineView;
    private ZJMediaRenderView hmMediaRenderView;
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;

    private ImageView full_screen;
    private ImageButton play_imgBtn;
    private CustomImageView alarm_image_iv;
    private RelativeLayout no_video_rl;
    private RelativeLayout progressBar_rl;
    private LinearLayout control_video_ll;
    private ImageView mute_iv;
    private ImageButton replay_imgBtn;
    private ImageButton forward_imgBtn;
    private TextView timeline_speed;

    private EventRecyclerAdapter eventRecyclerAdapter;

    private RequestOptions requestOptions;
    private MyHandler handler;

    private RelativeLayout timeline_menu;
    private RelativeLayout event_filter_menu;
    private RelativeLayout download_rl;
    private TextView download_prompt;
    private ImageView filter_iv;

    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    CustomTarget<Bitmap> target;

    private void showImageByTime(String time, boolean reload) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // Mode 1003 is the cloud mode, the same value startStream checks; its images are keyed per
        // minute, so the time is cut to "yyyy-MM-dd HH:mm:00".
        if (timeLineMode == 1003) {
            // With no cloud images at all there is nothing to show; reload tells a user-started
            // lookup apart from a timer tick, and only the user-started one switches to the
            // no-video view.
            if (timeLineView.imageNameMap == null || timeLineView.imageNameMap.size() == 0) {
                alarm_image_iv.setImageBitmap(null);
                if (reload) {
                    showNoVideoView();
                }
                return;
            }
            String imageTime = "";
            try {
                // Expects "date time" with a colon-separated time; a different layout throws,
                // leaves imageTime empty and returns without loading anything.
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
            mTimeBean = ZJUtil.parseTime(time);
            // Builds a name like 20240305_143000.jpg for 2024-03-05 14:30:xx, padding each part to
            // two digits; seconds are always 00, so one image covers a whole minute.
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
                // Glide throws on a destroyed Activity, so the load is skipped; this cast also
                // requires the view to sit in an Activity context.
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

    private void startDownload() {
        if (downloadVideoCallback != null) {
            // The user may pick the range end first; the two ends are swapped so the callback
            // always gets start <= end, compared as same-format strings.
            if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                String date = downloadEndTime;
                downloadEndTime = downloadStartTime;
                downloadStartTime = date;
            }
            downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
            // The selection UI is reset right after the request is passed on.
            cancelDownload();
        }
    }

    private void startSpeedPlay() {
        // Any running stream and any earlier timer are stopped first so that two sources never
        // move the timeline at the same time.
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
        // Each tick adds one second of play time, so 25 ms per tick advances about 40 seconds per
        // real second; speeds 3 and 100 use 5 ms, about 200 seconds per second.
        long time = 25;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            time = 5;
        }
        // The timer works on a stamp relative to the day, taken from curPlayTime, so curPlayTime
        // must be set before fast play starts.
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        disposable = Observable.interval(time, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Ticks keep firing while paused but leave the clock alone, so resuming needs no
                // new subscription.
                if (!pauseVideo && !pauseSpeed) {
                    curTimeStamp += 1000;
                    updateTimeStamp();
                }
            }
        });
    }

    private void startStream(String curTime) {
        // A time with Arabic digits is turned into a Western-digit GMT string first, because the
        // render view and the string comparisons above need that form.
        if (PlayBackExtKt.isArabicString(curTime)) {
            curTime = ZJUtil.dateStringGMT(curTime, "yyyy-MM-dd HH:mm:ss");
            ZJLog.i(TAG, "阿拉伯 - startTime = " + curTime);
        }
        refreshCurTime(curTime);

        play_imgBtn.setVisibility(View.INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        mute_iv.setVisibility(View.VISIBLE);
        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        // The 30-second skip buttons stay disabled until the stream reports progress.
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(View.VISIBLE);

        ZJLog.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + curTime);
        if (timeLineMode == 1003) {
            //云录
            hmMediaRenderView.startCloudStream(curTime, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(curTime, timeStampChangedCallback);
        }

        noVideo = false;
        // Playing and downloading on the timeline exclude each other, so any timeline download is
        // paused when a stream starts.
        timeLineView.pauseDownload();
    }

    private void updateDownloadEventVideoUI() {
        timeline_menu.setVisibility(GONE);
        event_filter_menu.setVisibility(GONE);
        download_rl.setVisibility(View.VISIBLE);
        download_prompt.setText(R.string.can_select_multiple_events_download);
        int downloadId = R.id.download_rl;
        eventRecyclerAdapter.setDownload(true);
        setAboveId(downloadId);
    }

    private void updateTimeStamp() {
        // While the user drags the timeline the timer does not move it, so a drag is not
        // overridden.
        if (timeLineView.isTouch) {
            return;
        }
        //不超过一天
        if (curTimeStamp > 86400000L) {
            curTimeStamp = 86400000L;
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        final int movePos = (int) timeLineView.getPositionByTime(curPlayTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, movePos);
                refreshCurTime(curPlayTime);
            }
        });

        // Past the last recorded moment, normal playback shows the no-video view, while fast
        // playback only stops its timer.
        if (ZJUtil.dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }
        if (timeLineSpeed == 1) {
            return;
        }
        // Snapshots are shown for fast modes only; speed 101 already shows live video, so loading
        // images there would be wasted work.
        if (timeLineSpeed != 101) {
            showImageByTime(curPlayTime, false);
        }
        if (timeLineSpeed != 100 && timeLineSpeed != 101) {
            return;
        }
        // Speed 101 plays one event as a stream; once the clock passes smartEndTime it drops back
        // to 100 and resumes fast scanning from the current time.
        if (timeLineSpeed == 101) {
            if (curPlayTime.compareTo(smartEndTime) > 0) {
                smartEndTime = "";
                timeLineSpeed = 100;
                stopStream();
                startSpeedPlay();
            }
            return;
        }
        // At speed 100 the first event whose range holds the current time stops the fast timer and
        // starts a real stream at the event start, switching to speed 101 with smartEndTime as the
        // event end.
        for (final EventBean event : timeLineView.timeLineEventList) {
            String createTime = event.getCreateTime();
            String endTime = event.getEndTime();
            // String comparison stands in for time comparison, so curPlayTime, createTime and
            // endTime must share one fixed-width "yyyy-MM-dd HH:mm:ss" layout; mixed layouts or
            // non-Latin digits would misorder.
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

    public void addTask(ITask iTask) {
        // Duplicates are ignored, so adding the same task twice keeps one entry.
        if (!tasks.contains(iTask)) {
            tasks.add(iTask);
        }
    }

    public void clearDataAndCallback() {
        stopSpeedPlay();
        hmMediaRenderView.clearDataAndCallback();
        onDestroy();
    }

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
        // Speed 1 is normal playback and restarts the stream at the saved time; fast modes only
        // clear pauseSpeed so the running timer carries on.
        if (timeLineSpeed == 1) {
            playVideo(curPlayTime);
        } else {
            if (pauseSpeed) {
                pauseSpeed = false;
            }
        }
    }

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        stopSpeedPlay();
        hmMediaRenderView.destroy();
        onDestroy();
    }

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

        // The filter is hidden and turned off unless it is enabled and at least one condition or
        // supported event type exists; 200002 and 200003 are the vehicle events checked above.
        if (!enableFilterEvent || (!hasFilterCondition && !supportHuman && !supportFace && !supportVehicleEvent && !supportVehicleStrangerEvent)) {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
            return;
        }
        // Timeline mode shows the compact filter icon, and the other layout shows the full filter
        // menu.
        filter_iv.setVisibility(isTimeLine ? VISIBLE : GONE);
        event_filter_menu.setVisibility(isTimeLine ? GONE : visible);
    }

    public void glSurfaceViewHide() {
        hmMediaRenderView.glSurfaceViewHide();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user count; changes made from code with setChecked are ignored.
        if (!buttonView.isPressed()) {
            return;
        }
        int id = buttonView.getId();
    }
}
