package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /* 处理横竖屏切换 */
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are cleared in portrait and set in
            // landscape, so these two branches must stay symmetric.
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
            orientationStatus = 1;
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
            // In landscape the control bar is two thirds of the stored height, the value read in
            // reLayoutBackIv. This relies on width and height having been captured there before
            // rotation.
            layoutParams.width = this.height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParams);
            /*横屏*/
            orientationStatus = 2;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(View.GONE);
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
            // The speed control is always hidden in landscape. Portrait shows it again only when
            // speed is supported.
            timeline_speed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    @Override
    public void onGetTimeLineCalendar(List<String> getTimeLineCalendar) {
        // A null or empty result returns early and leaves the current scheme dates on
        // calendar_view as they are.
        if (getTimeLineCalendar == null || getTimeLineCalendar.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        }
        for (String timeLineCalendar : getTimeLineCalendar) {
            ZJLog.e(TAG, "getTimeLineCalendar :" + timeLineCalendar);
            // Dates are appended and never cleared here, so repeated callbacks build up entries.
            // The map below is keyed by calendar.toString(), which removes duplicate dates from
            // the scheme marks.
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
                // In RTL locales the fields are cut out of fixed positions in "yyyy-MM-dd" instead
                // of going through the date formatter. A field that fails to parse stays 0, and a
                // scheme calendar is still built from the partial values.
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

    @Override
    public void onGetTimeLineEvent(List<EventBean> eventBeanList) {
        new StringBuilder().append("1313").append("isTimeLine:").append(isTimeLine).append("   ").append("eventListSize:").append(eventBeanList.size());
        if (!isTimeLine) {
            eventListView_rl.setVisibility(View.VISIBLE);
        }
        List<EventBean> eventList = new ArrayList<>();
        // An empty incoming list always shows the empty view, whatever the filter. With no filter
        // selected, the incoming list is used as is rather than copied.
        if (eventBeanList.size() > 0) {
            if (selectEventFilter.size() == 0) {
                eventList = eventBeanList;
            } else {
                // A single probe bean is reused for each event, so contains() depends on
                // EventFilterBean equality matching on the event id.
                EventFilterBean eventFilterBean = new EventFilterBean();
                for (EventBean eventBean : eventBeanList) {
                    eventFilterBean.setEventId(eventBean.getEventId());
                    // An event is kept only when its id is among the selected filters. If every
                    // event is filtered out, an empty list is still passed to the adapter and the
                    // empty view stays hidden.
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

    @Override
    public void onItemClick(View view, EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        // In download mode, a tap only updates whether start_download is enabled. It is enabled as
        // soon as any event is selected and disabled when none are.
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
            // Speed play is stopped and the speed reset to 1 before seeking, so the jump to the
            // event plays at normal speed.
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
            backPressed();
        }
        // After the back handling, the key event is still passed to the superclass, so the back
        // key is not consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowProgressDialog() {
        progressDialogs();
    }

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

    @Override
    public void onTimeLineIconLoaded(int progress) {
        ZJLog.d(TAG, "onTimeLineIconLoaded progress = " + progress);
        // Values from 0 to 99 are progress updates. Anything else, including 100 or a negative
        // value, is handled as completion: clicks on the speed control are enabled again, and
        // speed play resumes if a speed above 1 was chosen.
        if (progress >= 0 && progress < 100) {
            setDownloadProgress(progress);
        } else {
            // Completion is posted to the handler, which suggests the callback may arrive off the
            // UI thread.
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
                // Each dismiss() here acts on a new dialog made by builder.create(), not on the
                // dialog that was shown. Closing the shown dialog depends on the button's default
                // behaviour.
                builder.create().dismiss();
                if (isSupportCloud && downloadVideoCallback != null) {
                    downloadVideoCallback.onPurchaseCloud(deviceId);
                    builder.create().dismiss();
                }
            }
        });
        // The dialog is shown only while the activity is neither finishing nor destroyed. Calling
        // show() on a dead window would throw.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }
    }

    public void playVideo(String time) {
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        boolean needPlay = true;
        if (timeLineVideoList != null && timeLineVideoList.size() != 0) {
            long playStamp = ZJUtil.dateToStamp(time);
            // The end time of element 0 is taken as the latest playable instant. Any requested
            // time after it is rejected before the scan starts, so the list is expected to have
            // its newest record first.
            finalTimeStamp = ZJUtil.dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
            if (playStamp > finalTimeStamp) {
                showNoVideoView();
                return;
            }
            // Records are scanned from the last index back to 0, and the first record that matches
            // decides the result. An index below 0 means no record holds the time, and none starts
            // within adsorbDist after it.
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
                // The start is inclusive and the end is exclusive, so a time exactly on a record's
                // end falls through to the next, earlier record.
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
        // This is reached only when there are no video records. If there are events, a still image
        // for the time is shown instead of a stream, and with no events the no-video view is
        // shown.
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

    public void reLayoutBackIv(boolean showBack) {
        if (back_rl != null) {
            back_rl.setVisibility(showBack ? View.VISIBLE : View.GONE);
        }
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // width and height are refreshed here and then reused in onConfigurationChanged, and
            // alarmIconParam and camera_bg_params are also first taken here. The landscape branch
            // of onConfigurationChanged assumes these are already set.
            this.width = displayMetrics.widthPixels;
            this.height = displayMetrics.heightPixels;
            alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
            camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
            // Only portrait is resized here. In landscape, the layout set by
            // onConfigurationChanged is left as is.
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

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

    public void showEventListUI() {
        // Opening or closing the event list always closes the calendar first and restores the
        // detail panel's elevation.
        if (calendar_layout.getVisibility() == View.VISIBLE || calendar_fl.getVisibility() == View.VISIBLE) {
            calendar_layout.setVisibility(View.GONE);
            calendar_fl.setVisibility(View.GONE);
            detail_container_rl.setElevation(ZJUtil.dp2px(context,
                    context.getResources().getDimension(R.dimen.dp_2)));
        }
        // isTimeLine describes the state before the toggle. True switches to the event list, false
        // switches back to the timeline, and the flag is flipped at the end.
        if (isTimeLine) {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
            eventListView_rl.setVisibility(View.VISIBLE);
            zoom_iv.setVisibility(View.GONE);
            filter_iv.setVisibility(View.GONE);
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
            // Leaving the event list cancels any download selection and turns off download mode on
            // the adapter.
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

    private MyHandler handler;
    private static final String TAG;
    private LinearLayout calendar_layout;
    private LinearLayout time_line;
    private LinearLayout control_video_ll;
    private RelativeLayout relayout_camera_bg;
    private RecyclerView event_recyclerView;
    private FrameLayout timeLineView_container;
    private TextView speed_loading_tv;
    private ConstraintLayout noneMessageView;
    private RelativeLayout event_filter_menu;
    private RelativeLayout eventListView_rl;
    private RelativeLayout timeline_menu;
    private ConstraintLayout speed_select_view;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private RelativeLayout download_rl;
    private RelativeLayout progressBar_rl;
    private RelativeLayout back_rl;
    private ImageView mute_iv;
    private ImageView timeline_menu_iv;
    private ImageView timeline_download;
    private CustomImageView alarm_image_iv;
    private ImageView line_image;
    private TextView timeline_speed;
    private TextView title_name;
    private Context context;
    private boolean downloading;
    private boolean showNavigationBar;
    private TextView start_download;
    private ImageView zoom_iv;
    private ImageView filter_iv;
    private boolean isDownloadVisible;
    private CalendarView calendar_view;
    private FrameLayout calendar_fl;
    private TimeLineView timeLineView;
    private int width;
    private int height;
    private String deviceName;
    private boolean isTimeLine;
    private boolean pauseVideo;
    private int orientationStatus;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private Animation alpha_in;
    private int timeLineSpeed;
    private long finalTimeStamp;
    private List<String> calendarInfoList;
    private RelativeLayout detail_container_rl;
    private ArrayList<EventFilterBean> selectEventFilter;
    private Boolean isNotEventList;
    private RelativeLayout.LayoutParams alarmIconParam;
    private RelativeLayout.LayoutParams camera_bg_params;
    private boolean enableFilterEvent;
    private boolean isDownloadImageSuccess;
}
