package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.evlevio.smarthome.viewer.util.StatusBarUtils;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Frame view that ties a render view, a timeline, an event list and event filters together for one
 * device at a time.
 */
class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG;
    private RelativeLayout.LayoutParams alarmIconParam;
    private CustomImageView alarm_image_iv;
    private List<String> calendarInfoList;
    private List<ChargePackageBean> chargePackageList;
    private boolean checkFiltered;
    private Context context;
    private String currentDate;
    private TextView current_day_tv;
    private String displayDate;
    private Disposable disposable;
    private String deviceId;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private MyHandler handler;
    private int height;
    private ZJMediaRenderView hmMediaRenderView;
    private boolean isPersian;
    private boolean isTimeLine;
    private String mGivenTime;
    private boolean needCheckFilter;
    private RelativeLayout relayout_camera_bg;
    private boolean showNavigationBar;
    private RelativeLayout back_rl;
    private RelativeLayout.LayoutParams camera_bg_params;
    private boolean revFirstFrame;
    Runnable chargeRunnable;
    private int timeLineMode;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private TimeLineView timeLineView;
    private TextView timeline_speed;
    private int width;

    /**
     * Starts the timeline for a device; startTime uses the "yyyy-MM-dd HH:mm:ss" pattern or is
     * empty for today.
     */
    public void startTimeLine(final String deviceId, String startTime, int timeLineMode, int eventType) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + deviceId + ",startTime:" + startTime + ",timeLineMode:" + timeLineMode + ",eventType:" + eventType);
        onShowProgressDialog();
        this.deviceId = deviceId;
        mGivenTime = startTime;
        this.timeLineMode = timeLineMode;
        // An eventType of 0 leaves the timeline's current event type unchanged.
        if (eventType != 0) {
            timeLineView.setShowEventType(eventType);
        }
        // An empty or null start time means today: displayDate from the local clock, currentDate
        // from GMT.
        if (TextUtils.isEmpty(mGivenTime)) {
            if (isPersian) {
                this.displayDate = new PersianDate().getFormatDate();
            } else {
                this.displayDate = ZJUtil.date2String("yyyy-MM-dd");
            }
            this.currentDate = ZJUtil.date2StringGMT("yyyy-MM-dd");
        } else {
            if (isPersian) {
                // If the Persian conversion throws, displayDate keeps its earlier value and the
                // stack trace is only printed.
                try {
                    this.displayDate = DateConverter.getPersianDateFormat(this.mGivenTime, "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.displayDate = ZJUtil.dateString2dateString(this.mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            // currentDate is always derived in GMT while displayDate follows local or Persian
            // formatting, so the two strings can name different days near midnight.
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

        // In mode 1002 the timeline is loaded at once and the package query only fills
        // chargePackageList whenever it returns, without holding up the load.
        if (timeLineMode == 1002) {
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
            // In non-1002 modes the timeline load waits for the charge-package reply;
            // chargeRunnable is scheduled 5 s ahead and both callbacks remove it, so it only runs
            // if neither reply arrives within 5000 ms.
            handler.postDelayed(chargeRunnable, 5 * 1000);
            //初始化云存套餐信息
            addTask(ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageBeans, int isInCharge) {
                    chargePackageList = chargePackageBeans;
                    handler.removeCallbacks(chargeRunnable);
                    // The timeline is loaded only after the package list is stored, so that
                    // getTimeLineData sees chargePackageList; a null or empty calendarInfoList
                    // counts as 0 alarms.
                    int alarmCount = calendarInfoList == null ? 0 : calendarInfoList.size();
                    getTimeLineData(alarmCount);
                    ZJLog.d("HMTimeLineViewBase", "chargePackageList = " + (chargePackageList == null ? -1 : chargePackageList.size()));
                }

                @Override
                public void onError(int errorCode) {
                    handler.removeCallbacks(chargeRunnable);
                    // On error the timeline is still loaded, with chargePackageList left as it
                    // was, so a failed package query does not block playback data.
                    int alarmCount = calendarInfoList == null ? 0 : calendarInfoList.size();
                    getTimeLineData(alarmCount);
                    ZJLog.d("HMTimeLineViewBase", "errorCode = " + errorCode);
                }
            }));
        }

        //获取筛选信息
        SharedPreferences sharedPreferences = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE);
        String checkFilterEvent = sharedPreferences.getString("check_filter_event", "");
        ZJLog.d("HMTimeLineViewBase", "checkFilterEvent = " + checkFilterEvent);
        if (!TextUtils.isEmpty(checkFilterEvent)) {
            timeLineEventFilterBeans = JsonSerializer.deSerialize(checkFilterEvent, new TypeToken<List<EventFilterBean>>() {
            }.getType());
        }
        initEventFilterLayout();
        initSelectEventFilterLayout();
        // Set after the filter layouts are built, so the filter check runs afresh for this device
        // and start time.
        needCheckFilter = true;
        checkFiltered = false;
    }

    /**
     * Can be called repeatedly; the field is nulled after disposing so a second call does nothing.
     */
    public void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void stopStream() {
        // Without a device started there is no stream to stop.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Cleared so the next stream is treated as not yet having shown a frame.
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
        timeLineView.resumeDownload();
    }

    public void showNavigationBar(boolean show) {
        this.showNavigationBar = show;
        if (back_rl != null) {
            back_rl.setVisibility(showNavigationBar ? VISIBLE : GONE);
        }

        if (showNavigationBar) {
            // context is cast to Activity here, so this view must be created with an Activity
            // context.
            StatusBarUtils.with((Activity) context)
                    .hideNavigationBar(true)
                    .init();
        } else {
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
            // Only portrait resizes the views; landscape keeps whatever layout params they already
            // have.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (showNavigationBar) {
                    relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                    alarmIconParam.width = width;
                    // 16:9 area plus the status bar padded in above; e.g. width 1080 gives
                    // 1080*9/16 = 607 px plus the bar height.
                    alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                    camera_bg_params.width = width;
                    camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                } else {
                    alarmIconParam.width = width;
                    // Plain 16:9 from screen width using integer division, e.g. 1080 wide gives
                    // 607 px.
                    alarmIconParam.height = width * 9 / 16;
                    camera_bg_params.width = width;
                    camera_bg_params.height = width * 9 / 16;
                }

                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }

        }

    }
}
