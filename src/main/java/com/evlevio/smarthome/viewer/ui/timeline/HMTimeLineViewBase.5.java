package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.model.defaults.SdkLogger;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.DialogUtils;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG;

    private Context context;

    private DialogUtils dialog;

    // 视频渲染控件
    private ZJMediaRenderView hmMediaRenderView;

    // 播放控制
    private RelativeLayout play_control_rl;

    private LinearLayout control_video_ll;

    private ConstraintLayout noneMessageView;

    private RelativeLayout progressBar_rl;

    private TextView current_time_tv;// 当前播放时间

    private TextView current_day_tv;// 当前日期

    private ImageButton replay_imgBtn;// 重播

    private ImageButton play_imgBtn;//播放停止

    private ImageButton forward_imgBtn;

    private ImageView mute_iv;// 是否播放声音图标

    // 速度展示
    private TextView timeline_speed;

    private Animation alpha_out;// 显示播放控制view渐变动画

    private Animation alpha_in;// 隐藏播放控制view渐变动画

    private CustomImageView alarm_image_iv;

    private LinearLayout calendar_layout;

    private FrameLayout calendar_fl;

    // 时间轴
    private TimeLineView timeLineView;

    private FrameLayout timeLineView_container;

    private LinearLayout time_line;

    private RelativeLayout detail_container_rl;

    private RecyclerView event_recyclerView;

    private RecyclerView select_event_filter_list;

    private SelectEventFilterAdapter selectEventFilterAdapter;

    private View line;

    private List<EventFilterBean> eventFilterBeans;

    private List<EventFilterBean> timeLineEventFilterBeans;

    private ArrayList<EventFilterBean> selectEventFilter;

    private boolean checkFiltered;

    private boolean needCheckFilter;

    private boolean isTimeLine;

    private boolean isAutoPlay;

    private boolean isPlayVoice;

    private boolean revFirstFrame;

    private String curPlayTime;

    private int timeLineMode;

    private String currentDate;

    private int timeLineSpeed;

    private boolean isSpeedPlayVisible;

    private TextView speed_loading_tv;

    private boolean downloading;

    private String deviceId;

    private List<String> calendarInfoList;

    private TimeBean mTimeBean;

    private List<ChargePackageBean> chargePackageList;

    protected List<ITask> tasks;

    private EventRecyclerAdapter eventRecyclerAdapter;

    private boolean isLatest;

    private boolean pauseVideo;

    private MyHandler handler;

    private Map<String, String> cloudIconPathMap;
    private Map<String, String> recordIconPathMap;

    private boolean isSupportSpeed() {
        boolean isSupportSnapJpg = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        // Speed playback is offered only in timeline mode 1002, when the device supports JPEG
        // snapshots and the speed control is enabled.
        if (timeLineMode == 1002 && isSupportSnapJpg && isSpeedPlayVisible) {
            return true;
        }
        return false;
    }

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

    private void onDestroy() {
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismissDialog();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The icon maps and calendar list are cleared without null checks, so they must be created
        // before destroy runs.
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
        // Every outstanding task request is cancelled so callbacks do not arrive after teardown.
        for (ITask task : tasks) {
            task.cancelRequest();
        }
        onDismissProgressDialog();
    }


    /**
     * 判断是否已到最新时间，并据此移动指示线
     */
    private boolean overLatestTime(String value) {
        // While a download is in progress the indicator line is left alone and the time is never
        // reported as past the latest time.
        if (downloading) {
            return false;
        }
        // String comparison only orders times correctly if both use the same fixed-width date-time
        // format.
        if (value.compareTo(timeLineView.latestTime) >= 0) {
            // The removal is posted to the handler, so it runs after the current call returns
            // rather than immediately.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView_container.removeView(time_line);
                }
            });
            // isLatest makes the switch one-way per crossing, so the indicator line is attached to
            // the time line view only once while the time stays at or past the latest time.
            if (isLatest) {
                return true;
            }
            timeLineView.addIndicateLine(time_line, timeLineView.latestTime);
            isLatest = true;
            return true;
        } else {
            // Moving back before the latest time takes the line off the time line view and re-adds
            // it to the container with a fixed 20dp height and 50dp top margin, then clears
            // isLatest.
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


    private void pauseVideo() {
        // pauseVideo guards against repeated calls so the button image and stream pause are
        // applied once.
        if (pauseVideo) {
            return;
        }
        pauseVideo = true;
        play_imgBtn.setImageResource(R.drawable.play_video_selector);
        // The record stream is paused only at speed 1; at other speeds only the button image and
        // the flag change.
        if (timeLineSpeed == 1) {
            hmMediaRenderView.pauseRecordStream();
        }
    }

    private void playEnd() {
        stopStream();
        playNext();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        alarm_image_iv.setVisibility(View.GONE);
    }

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
        // Walks the segments from the end backwards and stops at the first one found that starts
        // strictly after the current play time; if none does, playTime stays empty and the
        // no-video view is shown.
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
        // curPlayTime is updated before the stream starts so that a later replay or next step
        // measures from the new position.
        curPlayTime = playTime;
        scrollTo(playTime);
        startStream(playTime);
    }

    private void progressDialogs() {
        if (isInEditMode()) { //预览模式时不执行
            return;
        }
        if (dialog == null) {
            dialog = new DialogUtils();
            dialog.setCanceledOnTouchOutside(false);
        }
        // The loading dialog is only created while the hosting activity is not finishing; context
        // must be an Activity or the cast fails.
        if (!((Activity) context).isFinishing())
            dialog.createLoadingDialog((Activity) context);
    }

    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        // On the first frame isAutoPlay decides whether playback continues or stays paused, and
        // isPlayVoice sets mute state and icon together.
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }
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

    private void refreshCurTime(String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return;
        }
        mTimeBean = ZJUtil.parseTime(dateTimeString);
        // Each field is zero-padded to two digits, e.g. 9:5:7 becomes 09:05:07.
        String strHour = mTimeBean.getHour() < 10 ? ("0" + mTimeBean.getHour()) : ("" + mTimeBean.getHour());
        String strMinute = mTimeBean.getMinute() < 10 ? ("0" + mTimeBean.getMinute()) : ("" + mTimeBean.getMinute());
        String strSecond = mTimeBean.getSecond() < 10 ? ("0" + mTimeBean.getSecond()) : ("" + mTimeBean.getSecond());
        current_time_tv.setText(strHour + ":" + strMinute + ":" + strSecond);
    }


    private void refreshEventFilterView(List<EventFilterBean> eventFilterBeans) {
        // Rebuilds the selection from the checked filters each call; an empty selection means no
        // filtering and the full event list is shown.
        selectEventFilter.clear();
        for (EventFilterBean eventFilterBean : eventFilterBeans) {
            if (eventFilterBean.isChecked()) {
                selectEventFilter.add(eventFilterBean);
            }
        }

        // The selected-filter strip is only shown in the event list view, not in timeline view.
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
        if (selectEventFilter.size() == 0) {
            filterEventList = eventList;
        } else {
            // A single temporary bean is reused for lookups, so matching relies on EventFilterBean
            // equality by event id.
            EventFilterBean temp = new EventFilterBean();
            for (EventBean eventBean : eventList) {
                temp.setEventId(eventBean.getEventId());
                if (selectEventFilter.contains(temp)) {
                    filterEventList.add(eventBean);
                }
            }
        }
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

    private void replay() {
        if (TextUtils.isEmpty(curPlayTime)) {
            // 还未播放
            return;
        }
        // Steps back 30 seconds from the current play position; e.g. a position of 10:00:30 gives
        // 10:00:00 as the target.
        long curTime = ZJUtil.dateToStamp(curPlayTime) - 30 * 1000;// 后退多少秒
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            // 选择该日期没有视频
            showNoVideoView();
            return;
        }
        stopStream();
        String playTime = "";
        boolean lastBoo = true;
        // Walks the segments from index 0 and takes the first whose start is at or before the
        // target; if the target falls inside that segment playback resumes at the target itself,
        // otherwise at that segment's start.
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
                lastBoo = false;
                break;
            }
        }
        // No segment starts at or before the target, so playback falls back to the start of the
        // last segment in the list.
        if (lastBoo) {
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

    private void resumeVideo() {
        // Returns early unless paused, so resume and pause always alternate on the stream.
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

    private void scrollTo(String videoDateTime) {
        int realY = (int) timeLineView.getPositionByTime(videoDateTime);
        timeLineView.smoothScrollTo(0, realY);
    }

    private void selectCalendarDate(String yyyymmdd, String yyyymmddGMT) {
        String strDate = ZJUtil.dateString2dateStringGMT(yyyymmdd, "yyyyMMdd", "yyyy-MM-dd");
        String showDate = ZJUtil.dateDisplayString2dateString(yyyymmddGMT, "yyyyMMdd", "yyyy-MM-dd");
        calendar_layout.setVisibility(GONE);
        calendar_fl.setVisibility(GONE);

        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));

        // Re-selecting the same date only closes the calendar; state is reset and video reloaded
        // only when the date changes.
        if (strDate.equals(currentDate)) {
            return;
        }

        // Changing date clears the filter check so filters are re-evaluated against the new day's
        // events.
        needCheckFilter = true;
        checkFiltered = false;
        currentDate = strDate;
        selectDate();

        current_day_tv.setText(showDate);
        String currentTime = ZJUtil.date2String("HH:mm:ss");
        current_time_tv.setText(currentTime);

        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();

        // When calendar data exists and lacks this date, no request is made and the no-video view
        // is shown; an empty or null calendar list always triggers a load.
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
            // Video is requested for the whole day starting at midnight.
            String time = currentDate + " 00:00:00";
            timeLineView.getTimeLineVideoList(time);
        }
    }

    /**
     * 状态恢复
     */
    private void selectDate() {
        // Whichever playback is active is stopped before the speed is reset to 1, because the stop
        // call depends on the current speed.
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

    private void setAboveId(int aboveId) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        // Places the time line container above the given view id; the container must sit inside a
        // RelativeLayout for the cast to hold.
        layoutParams.addRule(RelativeLayout.ABOVE, aboveId);
        timeLineView_container.setLayoutParams(layoutParams);
    }

    /**
     * 设置下载进度文字
     */
    private void setDownloadProgress(int progress) {
        // The percentage is appended to the localized tip, e.g. a progress of 45 ends in 45%.
        String text = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(text);
    }
}
