package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.DialogUtils;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;
import java.util.ArrayList;
import java.util.List;

/**
 * Timeline playback panel that routes clicks from its own controls through a single onClick,
 * switching on the view id.
 */
class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventRecyclerAdapter.OnItemClickListener, OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG;
    private Context context;
    private LinearLayout time_line;
    private ImageButton replay_imgBtn;
    private ImageButton play_imgBtn;
    private ImageButton forward_imgBtn;
    private ConstraintLayout filter_view;
    private ConstraintLayout background_view;
    private View filter_confirm_btn;
    private View cancel_view;
    private TimeLineView timeLineView;
    private FrameLayout timeLineView_container;
    private CalendarView calendar_view;
    private TextView current_day_tv;
    private FrameLayout calendar_fl;
    private boolean isEnlarge;
    private boolean isPlayVoice;
    private boolean pauseVideo;
    private boolean needCheckFilter;
    private boolean checkFiltered;
    private boolean pauseSpeed;

    private DownloadView download_view;
    private ImageView full_screen;
    private ImageView timeline_download;
    private ImageView zoom_iv;
    private TextView cancel_download;
    private TextView start_download;
    private TextView download_prompt;
    private RelativeLayout detail_container_rl;
    private EventRecyclerAdapter eventRecyclerAdapter;
    private RelativeLayout timeline_menu;
    private ImageView filter_iv;
    private RelativeLayout event_filter_menu;

    private RelativeLayout download_rl;

    private LinearLayout calendar_layout;
    private ImageButton arrow_left_btn;
    private ImageButton arrow_right_btn;
    private RelativeLayout back_rl;

    private MyHandler handler;

    private boolean downloading;

    private boolean isTimeLine;

    private View speed_common;
    private View speed_2x;
    private View speed_3x;
    private View speed_smart;
    private int timeLineSpeed;

    private ImageView mark_common_iv;
    private ImageView mark_2x_iv;
    private ImageView mark_3x_iv;
    private ImageView mark_smart_iv;

    private TextView timeline_speed;

    private TextView speed_loading_tv;
    private ConstraintLayout speed_select_view;

    private ZJMediaRenderView hmMediaRenderView;

    private String deviceId;

    private String currentDate;

    private List<EventFilterBean> eventFilterBeans;

    private List<EventFilterBean> timeLineEventFilterBeans;

    private EventFilterAdapter eventFilterAdapter;

    private int orientationStatus;

    private String downloadStartTime;
    private String downloadEndTime;

    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    private String curPlayTime;
    private Boolean isNotEventList;
    private int oldPos;
    private int newPos;
    private boolean isDownloadImageSuccess;

    private ImageView mute_iv;

    /**
     * Each branch handles one control. Several branches share flags (downloading, pauseSpeed,
     * timeLineSpeed), so the order of assignments inside a branch matters.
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
            // orientationStatus alternates between 1 (portrait) and 2 (landscape). Any other value
            // leaves the orientation unchanged, but the render view is still told the current
            // value.
            if (orientationStatus == 1) {
                orientationStatus = 2;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == 2) {
                orientationStatus = 1;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (hmMediaRenderView != null) {
                hmMediaRenderView.orientationChanged(orientationStatus);
            }

            // Orientation is forced first so the toggle takes effect. After 2000 ms it is released
            // back to UNSPECIFIED, but only when the system auto-rotate setting is 1, so the
            // user's rotation lock is kept.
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
            if (downloading) {
                return;
            }
            showEventListUI();

        } else if (v.getId() == R.id.mute_iv) {
            // isPlayVoice true means sound is currently on, so this tap mutes. The flag is flipped
            // after the call.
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
            // A second tap on the download button while the range panel is open acts as cancel.
            if (download_rl.getVisibility() == VISIBLE) {
                cancelDownload();
                return;
            }
            if (isTimeLine) {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                // pauseSpeed and downloading are set before the UI changes. While downloading is
                // true, the timeline_menu click is ignored.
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
                // Target top margin for the timeline while selecting a download range: half the
                // container height, minus dp_10, plus dp_23. For example, a 600 px container with
                // dp_10=10 and dp_23=23 gives 300-10+23 = 313.
                int expectHeight = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10) + getResources().getDimensionPixelSize(R.dimen.dp_23);
                LayoutParams timeLineLayoutParams = (LayoutParams) time_line.getLayoutParams();
                timeLineLayoutParams.topMargin = expectHeight;
                time_line.setLayoutParams(timeLineLayoutParams);
                int indicatePos = (int) timeLineView.getPositionByTime(downloadStartTime);
                oldPos = indicatePos;
                // Scrolls the timeline so the current play position lines up with the shifted
                // layout. The difference oldPos-newPos is passed to setDownloading so the view can
                // offset its indicator by the same amount.
                newPos = indicatePos - (expectHeight - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
                timeLineView.setDownloading(true, oldPos - newPos);
                timeLineView.smoothScrollTo(0, newPos);
            } else {
                // When isCharge() is true, the network check is skipped. Otherwise the device's
                // current network is queried, and the loading dialog is dismissed on both the
                // error and the success path.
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
                        public void onError(int i) {
                            // On error, canDownload is called with null so it can react to the
                            // missing network info. Its result is ignored here.
                            canDownload(null);
                            progress.dismissDialog();
                        }

                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            progress.dismissDialog();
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
                // Opening the calendar scrolls it to currentDate first, and the elevation is
                // removed while the calendar is shown. Closing it restores a dp_2 elevation.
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
                // Only the first entry of timeLineVideoList gives the end bound. If the list is
                // empty, get(0) throws.
                String finalTime = timeLineView.timeLineVideoList.get(0).getEndTime();
                // Times are compared as strings, which orders them correctly only when both use
                // the same fixed-width format. Whichever of start and end is later is clamped to
                // finalTime, so the selection may be made in either direction.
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
                if (isCharge()) {
                    startDownload();
                    progress.dismissDialog();
                } else {

                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onError(int i) {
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
                event_filter_menu.setVisibility(VISIBLE);
                download_rl.setVisibility(GONE);
                List<EventBean> dataList = eventRecyclerAdapter.getEventList();
                ArrayList<EventBean> selectList = new ArrayList<>();
                List<String> createTimeList = new ArrayList<>();
                // A selected event is kept only once per createTime. Later selected events with an
                // equal createTime are dropped.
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
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.hm_zoom_out);
                // isEnlarge true means the view is currently enlarged, so this branch zooms in
                // with level 2. The other branch zooms out with level 1. In both cases curPlayTime
                // is kept as the anchor.
                timeLineView.zoomIn(2, curPlayTime);
                // needCheckFilter is set and checkFiltered is cleared before
                // checkFilterByChangeDate, so the filter is re-evaluated after the zoom level
                // changes.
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
        } else if (v.getId() == R.id.timeline_speed) {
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
            // Picking the current speed only closes the menu. Note that pauseSpeed is not reset in
            // the normal-speed branch.
            if (timeLineSpeed == 1) {
                return;
            }
            replay_imgBtn.setVisibility(VISIBLE);
            forward_imgBtn.setVisibility(VISIBLE);
            // Leaving speed 101 needs stopStream. Every other speed is stopped through
            // stopSpeedPlay.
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
            // Replay and forward are hidden, not removed, during fast or smart play so the layout
            // keeps its size.
            replay_imgBtn.setVisibility(INVISIBLE);
            forward_imgBtn.setVisibility(INVISIBLE);
            stopSpeedPlay();
            timeLineSpeed = 2;
            // Fast play starts at once only if the images have finished downloading. Otherwise the
            // stream stops and a loading label is shown. The GONE check stops a repeated tap from
            // stopping the stream again.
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

            // Smart mode is entered as 100. Both 100 and 101 count as already in smart mode.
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
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
        } else if (v.getId() == R.id.event_filter_view) {
            filter_view.setVisibility(GONE);
            // Closing the filter without confirming discards the temporary selection.
            eventFilterAdapter.resetTempSelectBean();
        } else if (v.getId() == R.id.filter_iv || v.getId() == R.id.event_filter_menu) {

            // The same adapter is shared. filter_iv loads the timeline filter list with true, and
            // the event menu loads the event list with false.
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

            // The temporary selection is cleared before the list is re-filtered.
            eventFilterAdapter.getTempSelectList().clear();
            filter_view.setVisibility(GONE);
            fileterEventList();

        }

    }

}
