package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.defaults.SdkLogger;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.activor.CurrentWiFiInfo;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.DialogUtils;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.lang.ref.WeakReference;
import java.util.List;

class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG;
    private ZJMediaRenderView hmMediaRenderView;
    private LinearLayout time_line;
    private ImageView filter_iv;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private EventFilterAdapter eventFilterAdapter;
    private List<EventFilterBean> eventFilterBeans;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private boolean isTimeLine;//true是时间轴，false是event列表
    private TimeLineView timeLineView;
    private TimeBean mTimeBean;
    private String mGivenTime;
    private Context context;
    private Boolean isNotEventList;
    private RecyclerView event_recyclerView;
    private MyHandler handler;
    private Runnable runnable;
    private boolean hasCall;
    private ImageView zoom_iv;
    private int orientationStatus;//1=竖屏，2=全屏，用于大小屏幕识别
    private DialogUtils dialog;
    private RelativeLayout download_rl;
    private DownloadView download_view;
    private boolean downloading;
    private String downloadStartTime;
    private String downloadEndTime;
    private boolean enableFilterEvent;
    private RelativeLayout event_filter_menu;
    private boolean needCheckFilter;
    private int cameraIndex;
    private boolean isPersian;
    private RelativeLayout timeline_menu;
    private int oldPos;//记录缓存之前的时间轴位置
    private long finalTimeStamp;
    private boolean checkFiltered;
    private CalendarView calendar_view;
    private boolean pauseSpeed;
    private int timeLineMode;
    private List<String> calendarInfoList;
    private TextView calendar_month_text;
    private TextView calendar_year_text;
    private ImageButton arrow_right_btn;
    private ImageButton arrow_left_btn;
    private List<ChargePackageBean> chargePackageList;
    private String deviceId;
    private String currentDate;
    private String curPlayTime;

    private void init(Context context) {
        // The context must be an Activity, because the window flag and later orientation and
        // finish calls need one.
        Activity activity = (Activity) context;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        handler = new MyHandler(Looper.getMainLooper(), this);
        // Language code 15 switches date display to the Persian calendar.
        isPersian = ZJUtil.getCurLanguage() == 15;
        initView();
    }

    /**
     * Filter selections are stored per device. The timeline and event-list selections use separate
     * keys, which differ by the "isTimeLine" suffix.
     */
    private void cacheEventSelectIndex(boolean isTimeLine) {
        String selectIndexListStr = JsonSerializer.serialize(isTimeLine ? eventFilterAdapter.getTimeLineSelectIndexs() : eventFilterAdapter.getSelectIndexs());
        context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                .edit().putString("select_filter_index" + (isTimeLine ? "isTimeLine" : ""), selectIndexListStr).apply();
    }

    private void cacheEventSelectColor(boolean isTimeLine) {
        String selectIndexListStr = JsonSerializer.serialize(isTimeLine ? eventFilterAdapter.getTimeLineSelectIndexMaps() : eventFilterAdapter.getSelectIndexMaps());
        context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                .edit().putString("select_filter_color" + (isTimeLine ? "isTimeLine" : ""), selectIndexListStr).apply();
    }

    private void fileterEventList() {
        if (isTimeLine) {
            // In timeline mode the filter beans are saved together with their indexes and colors,
            // so the filter can be restored for this device.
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

    private void forward() {
        if (TextUtils.isEmpty(curPlayTime))
            return;
        List<RecordBean> recordBeans = timeLineView.timeLineVideoList;
        if (recordBeans == null || recordBeans.size() == 0) {
            showNoVideoView();
            return;
        }

        // Each step moves the playback position 30 seconds ahead. If the new position reaches
        // finalTimeStamp, the method returns before the stream is stopped, so playback carries on
        // unchanged.
        long seek = ZJUtil.dateToStamp(curPlayTime) + 30 * 1000; // 快进30s
        if (seek >= finalTimeStamp) {
            return;
        }
        stopStream();
        int size = timeLineView.timeLineVideoList.size();
        String time = "";
        for (int i = 0; i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            long startTimeStamp = ZJUtil.dateToStamp(startTime);
            long endTimeStamp = ZJUtil.dateToStamp(endTime);

            //时间快进位于列表里某一段时间内
            if (seek >= startTimeStamp) {
                if (seek <= endTimeStamp) {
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
        // An empty time means no segment covered or preceded the seek point. The stream is already
        // stopped at this point, so the no-video view is shown in its place.
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
        } else {
            ZJLog.i(TAG, "forward:" + time);
            scrollTo(time);
            startStream(time);
        }
    }

    /**
     * The first event whose create-to-end span contains the current play time is selected and
     * scrolled into view. If none matches, the selection is left as it was.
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

    private void cancelDownload() {
        downloading = false;
        download_rl.setVisibility(GONE);
        download_view.setVisibility(GONE);
        eventRecyclerAdapter.setDownload(false);

        zoom_iv.setVisibility(VISIBLE);
        timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        filter_iv.setVisibility(enableFilterEvent ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) time_line.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(params);
        if (isTimeLine) {
            timeLineView.setDownloading(false, 0);
            // oldPos is the timeline position recorded before download mode, so scrolling there
            // returns the user to the same place.
            timeLineView.smoothScrollTo(0, oldPos);
            if (!TextUtils.isEmpty(downloadStartTime)) {
                refreshCurTime(downloadStartTime);
                // curPlayTime is set to the download start time so that later forward and event
                // lookups start from the restored position.
                curPlayTime = downloadStartTime;
            }
        } else {
            event_filter_menu.setVisibility(VISIBLE);
        }

        download_view.clear();
        downloadStartTime = "";
        downloadEndTime = "";
        // The download fields are cleared before resuming, so that checkDownload reports false
        // afterwards.
        resumeVideo();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
    }

    /**
     * 是否有需要下载的录像
     */
    private boolean checkDownload() {
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime)) {
            return false;
        }
        // A zero-length selection has nothing to download, even when a recording covers that
        // instant.
        if (downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        List<RecordBean> recordList = timeLineView.timeLineVideoList;
        if (recordList == null || recordList.size() == 0) {
            return false;
        }

        String startTime = downloadStartTime;
        String endTime = downloadEndTime;
        // Start and end are compared as strings. This orders them correctly only if both share one
        // fixed-width date format. The two are swapped so the range reads low to high whatever
        // direction the user dragged.
        if (startTime.compareTo(endTime) > 0) {
            startTime = downloadEndTime;
            endTime = downloadStartTime;
        }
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
        // This runs once per date change. needCheckFilter requests the filter and checkFiltered
        // stops it being applied again.
        if (needCheckFilter && !checkFiltered) {
            needCheckFilter = false;
            checkFiltered = true;
            if (isTimeLine)
                timeLineView.showFilterView(timeLineEventFilterBeans);
            else
                refreshEventFilterView(eventFilterBeans);
        }
    }

    public static class MyHandler extends Handler {
        private HMTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, HMTimeLineViewBase baseTimeLineView) {
            super(looper);
            // The WeakReference is dereferenced at once and the strong reference is kept. The
            // handler therefore holds the view strongly for its whole life.
            hmTimeLineViewBase = new WeakReference<>(baseTimeLineView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Message 1000 drives updateTimeStamp on the main looper.
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
            }
        }
    }

    private boolean canDownload(NetworkBean netWorkInfo) {
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");
        SdkLogger.instance.infoWithTag(TAG, "netWorkInfo:" + netWorkInfo.toString());
        CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(context);
        boolean isSameLAN = false;
        if (currentWiFiInfo != null) {
            SdkLogger.instance.infoWithTag(TAG, "currentWiFiInfo:" + currentWiFiInfo.toString());
            String gateIp = currentWiFiInfo.getGateIp();
            String ipAddress = netWorkInfo.getIpAddress();
            SdkLogger.instance.debugWithTag(TAG, "gateIp:" + gateIp + "  ipAddress = " + ipAddress);
            String gateIpNet = TextUtils.isEmpty(gateIp) ? "" : gateIp.substring(0, gateIp.lastIndexOf('.'));
            String ipAddressNet = TextUtils.isEmpty(ipAddress) ? "" : ipAddress.substring(0, ipAddress.lastIndexOf('.'));
            // When both addresses are empty, both prefixes are "" and the two are treated as being
            // on the same LAN.
            isSameLAN = gateIpNet.equals(ipAddressNet);
        }
        SdkLogger.instance.debugWithTag(TAG, "getWifiSSID:" + netWorkInfo.getWifiSSID() + "  currentWifi = " + (currentWiFiInfo != null ? currentWiFiInfo.getSsid() : null));
        // Either branch returns true whenever isSameLAN holds, whatever isOldDevice reports. Local
        // download needs no cloud checks.
        if (NativeOld.getInstance().isOldDevice(deviceId) == 1 && isSameLAN) {
            return true;
        }
        if (NativeOld.getInstance().isOldDevice(deviceId) != 1 && isSameLAN) {
            return true;
        }

        //判断sdk是否支持云服务，不支持能提示下载功能不支持
        boolean supportCloud = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud();
        if (!supportCloud) {
            openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
            return false;
        }

        boolean hasCloudPakage = false;
        // One package with status IN_EFFECT is enough. A null or empty list counts as having no
        // package.
        if (chargePackageList != null && chargePackageList.size() > 0) {
            for (ChargePackageBean chargePackageBean : chargePackageList) {
                if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                    hasCloudPakage = true;
                    break;
                }
            }
        }

        if (!hasCloudPakage) {
            openDialogToBuyCloud(R.string.client_download_sdcard_record_buy_cloud_ixvito_dialog_tips, R.string.cloudlist_cloud_ixvito_get_btn, deviceId, true, true);
        }
        return hasCloudPakage;
    }

    private void dismissDialog() {
        if (isInEditMode()) return;
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    private void backPressed() {
        // In full screen, back only returns to portrait. Otherwise it stops the stream and
        // releases the view before closing the activity.
        if (orientationStatus == 2) {
            orientationStatus = 1;
            hmMediaRenderView.orientationChanged(1);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();
        }
    }

    private void hideControlView() {
        // Removing the pending runnable first restarts the 3-second hide timer, so repeated taps
        // keep the controls visible.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000L);
    }


    /**
     * Only the listed event ids get a name and an id. Any other id returns a bean with neither
     * set.
     */
    private EventFilterBean getEventFilterBean(boolean isTimeLine, EventInfBean eventInfBean) {
        EventFilterBean bean = new EventFilterBean();
        if (100000 == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.alarm_motion_detect_label));
            bean.setEventId(eventInfBean.getEventId());
        } else if (100001 == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.push_body_detected_alert_title));
            bean.setEventId(eventInfBean.getEventId());
        } else if (100002 == eventInfBean.getEventId()) {
            bean.setEventName(context.getString(R.string.alarm_face_detect_label));
            bean.setEventId(eventInfBean.getEventId());
        } else if (200002 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.bird_recognition);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (200003 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.squirrel_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (108300 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.car_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (102900 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.pets_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (100400 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.voice_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (102800 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.crying_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (107000 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.set_power_off_duty_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        } else if (110900 == eventInfBean.getEventId()) {
            String eventName = context.getString(R.string.set_power_package_detection);
            bean.setEventName(eventName);
            bean.setEventId(eventInfBean.getEventId());
        }
        return bean;
    }

    //初始化日历
    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);

        int curYear = calendar_view.getCurYear();
        int curMonth = calendar_view.getCurMonth();
        int curDay = calendar_view.getCurDay();
        PersianDate persianDate = null;
        // The calendar widget works in Gregorian dates. Only the header text is converted to the
        // Persian year and month.
        if (ZJUtil.getCurLanguage() == 15) {
            persianDate = DateConverter.getPersianDate(curYear + "-" + curMonth + "-" + curDay, "yyyy-MM-dd");
            curYear = persianDate.getYear();
            curMonth = persianDate.getMonth();
        }
        calendar_year_text.setText(String.valueOf(curYear));
        calendar_month_text.setText(String.valueOf(curMonth));

        calendar_view.setOnlyCurrentMode();
        // Selection is limited to the range from 2000-01-01 to today in Gregorian dates.
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks load a date. Selections made in code are ignored, so they don't
                // trigger reloads.
                if (isClick) {
                    selectCalendarDate(calendar.toString(), calendar.toString());
                }
            }
        });
        calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (ZJUtil.getCurLanguage() == 15) {
                    PersianDate persianDate = null;
                    // Day "0" is passed as the day of the month when converting it for the header.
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

    private void getTimeLineData(int playTimeMode) {
        // hasCall guards this so timeline data is requested only once. Nothing shown here resets
        // it.
        if (hasCall) return;
        hasCall = true;
        timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, playTimeMode);
        timeLineView.setStorageCalendarList(calendarInfoList);
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();
        timeLineView.getTimeLineCalendar();
    }
}
