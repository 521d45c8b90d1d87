/*
 * Builds a one-day timeline of recorded video segments and event thumbnails for one device and
 * camera, using the drawing helpers of the base timeline view. Callers first call setParam,
 * setCurrentDay and setTimeLineCallback, then getTimeLineCalendar. The calendar result starts
 * paged record requests. Merged records are drawn, and onGetRecordSuccess then fetches events,
 * positions the current time and may schedule timeline icon downloads. Event results pass through
 * OnGetEventList and main-thread handler messages 1000 to 1003, which dismiss the progress dialog,
 * place thumbnail views, request their pictures and report the event list. The zoom methods redraw
 * from the cached lists, and release and destroy clear drawn state, pending messages and tasks.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.ui.playback.data.MergeRecordHelper;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.model.defaults.SdkLogger;

public final class TimeLineView extends BaseTimeLineView {
    private static final String TAG = TimeLineView.class.getName();
    /**
     * Only filterCloudEvent synchronizes on this; it guards each step of its iterator walk and
     * removal.
     */
    private static final Object LOCK = new Object();
    //基本参数
    private TimeLineViewCallback timeLineViewCallback;
    private Context mContext;
    private String deviceId;
    private int iCam;
    /**
     * Bound to the main looper in init, so its messages and posted runnables run on the UI thread.
     * It stays null when the view runs in the layout editor.
     */
    private TimeLineView.MyHandler handler;
    /**
     * Set by destroy and cleared when a new icon fetch starts. The paged icon-list callback checks
     * it to stop fetching further pages.
     */
    private boolean destroyed;

    private IZJViewerMessage zjViewerMessage;
    private IZJViewerRecord zjViewerRecord;
    private IZJViewerImage zjViewerImage;
    /**
     * Created lazily on the first icon fetch for a device that is not an old device, and destroyed
     * in release.
     */
    private TimerImageDownloader timerImageDownloader;

    /**
     * Time to centre on, consumed once by setTimeLineCurTime and then blanked so later positioning
     * falls back to the loaded data.
     */
    private String mGivenTime;
    private Disposable mergeRecordObserver;//合并分段的观察者;
    /**
     * Makes setTimeLineCurTime position the axis only once per load; release resets it.
     */
    private boolean hasSetCurTime;
    /**
     * True once timeline icons have loaded; it stops a second loading notification when records
     * are merged again.
     */
    private boolean hasCallLoaded;
    private boolean hasDrawTimeLine;
    /**
     * Keeps showFilterView from redrawing filter markers until a zoom or release resets it.
     */
    private boolean drawFilterView;
    /**
     * Counts event-list retries; eventListCallback reads it to decide when to stop retrying after
     * errors.
     */
    private int requestEventListCount = 0;
    //获取数据的分页参数
    private int pageNum = 30;
    /**
     * Page size for image list requests. A page this full means another page may follow.
     */
    private int imagePageNum = 20;
    //变量数据
    private List<String> mCalendarList = new ArrayList<>();
    /**
     * Gathers records page by page. Once merged, it is replaced by the merged list sorted newest
     * start time first.
     */
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);//时间轴录像
    public List<EventBean> timeLineEventList = new ArrayList<>(0);//时间轴事件标记数据集合
    public Map<String, String> timeImageMap = new HashMap<>();

    /**
     * Holds only the events that the latest OnGetEventList call treated as new; message 1001
     * places thumbnails for these.
     */
    public List<EventBean> newTimeLineEventList = new ArrayList<>(0);
    private List<ImageBean> timelineIconList = new ArrayList<>();
    /**
     * Insertion order is kept, so requestEventJpeg can walk the entries from the last added view
     * back to the first.
     */
    private Map<EventBean, EventImageBean> imageViewMap = new LinkedHashMap<>();//用于异步请求图片
    /**
     * Top position of the last placed thumbnail (its event position minus its offset). The spacing
     * checks and getOffset measure each next thumbnail against it.
     */
    private int lastAlarmPicPos;
    /**
     * Size of the previous event list; OnGetEventList uses it to split off the new events.
     */
    private int lastEventSize;
    /**
     * Marks that the next placed thumbnail is the first of a fresh draw, which always gets half a
     * picture height as offset.
     */
    private boolean firstImageView = true;
    private int showEventType = 100263; //事件过滤类型;
    private int curTimeLineMode;
    private int storageDay;
    public Map<String, String> imageNameMap = new HashMap<>();
    public Map<String, String> faceImageNameMap = new HashMap<>();
    /**
     * One-element out array that the old-device icon call fills with the icon path.
     */
    private String[] pathArray = new String[1];
    /**
     * Selects face-aware thumbnail placement in setEventImageView.
     */
    public boolean showFaceImage = false;
    /**
     * Every record and event request is kept here so that destroy can cancel it.
     */
    private List<ITask> tasks = new ArrayList<>();
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeLineView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor both mContext and handler stay null, so no request or message path
        // can run there.
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        handler = new TimeLineView.MyHandler(Looper.getMainLooper(), this);
    }

    /**
     * The zoom methods post this 5 s after a redraw. They remove it first, so rapid repeated zooms
     * reload pictures only once.
     */
    private Runnable reloadImageRunnable = new Runnable() {
        @Override
        public void run() {
            requestEventJpeg();
        }
    };

    /**
     * 处理获取到的事件列表，绘制新增的事件并通知回调
     *
     * @param list
     */
    private void OnGetEventList(List<EventBean> list) {
        // Message 1000 dismisses the progress dialog whether or not the list holds any events.
        handler.sendEmptyMessage(1000);
        // Mode 1003 removes, in place, events created before the charge start time, before the
        // list is stored.
        if (curTimeLineMode == 1003) {
            filterCloudEvent(list);
        }
        // A null or empty list leaves the stored events untouched; only messages 1000 and 1002
        // follow, so the callback receives the previous list again.
        if (list != null && list.size() > 0) {
            timeLineEventList.clear();
            timeLineEventList.addAll(list);
            ZJLog.i(TAG, "onGetEventList new eventList:" + list.size());
            // The leading entries beyond the previous size count as new. For example, a previous
            // size of 5 and a new list of 8 put indexes 0 to 2 into newTimeLineEventList. A
            // shorter list adds nothing, and with no earlier load every entry is new.
            if (lastEventSize > 0) {
                newTimeLineEventList.clear();
                for (int index = 0; index < list.size() - lastEventSize; index++) {
                    newTimeLineEventList.add(list.get(index));
                }
            } else {
                newTimeLineEventList.clear();
                newTimeLineEventList.addAll(list);
            }
            lastEventSize = timeLineEventList.size();

            // Only the new events are merged into markers here. Message 1001 then adds their
            // thumbnail views and starts loading pictures.
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));
            handler.sendEmptyMessage(1001);
        }
        // Message 1002 hands the full stored event list to the callback.
        handler.sendEmptyMessage(1002);
    }

    private void setEventImageView(List<EventBean> list) {
        // The face path copies each event into a LocalEventBean, so it can link events to a face
        // event without changing the caller's beans.
        if (showFaceImage) {
            if (list == null || list.size() == 0) {
                return;
            }

            //复制事件，使每个事件可以关联到它之前最近的100002事件;
            List<EventBean> tempList = new ArrayList<>();
            for (int index = 0; index < list.size(); index++) {
                EventBean eventBean = list.get(index);
                EventBean localEvent = new LocalEventBean();
                localEvent.setEventType(eventBean.getEventType());
                localEvent.setEventId(eventBean.getEventId());
                localEvent.setIoTType(eventBean.getIoTType());
                localEvent.setIoTId(eventBean.getIoTId());
                localEvent.setCreateTime(eventBean.getCreateTime());
                localEvent.setEndTime(eventBean.getEndTime());
                localEvent.setPicFileID(eventBean.getPicFileID());
                localEvent.setCloudEid(eventBean.getCloudEid());
                localEvent.setLocalEid(eventBean.getLocalEid());
                localEvent.setDeviceId(eventBean.getDeviceId());
                localEvent.setCustomType(eventBean.getCustomType());
                localEvent.setDuration(eventBean.getDuration());
                localEvent.setFaceInfoList(eventBean.getFaceInfoList());
                tempList.add(localEvent);
            }

            // Forward pass in list order: each non-face event links to the last face event seen
            // before it. Events that come before any face event get no link.
            LocalEventBean lastEvent = null;
            for (int index = 0; index < tempList.size(); index++) {
                LocalEventBean currEvent = (LocalEventBean) tempList.get(index);
                if (currEvent.getEventId() == EventTypeID.FACE) {
                    lastEvent = currEvent;
                } else {
                    if (lastEvent != null) {
                        currEvent.setNearFaceEvent(lastEvent);
                    }
                }
            }

            // Backward pass from the last entry. The first view of a fresh draw uses half a
            // picture height as offset. After that, a view is added only when it lies more than
            // picDis + picIndicDis from the previous one, and getOffset gives its offset.
            for (int index = tempList.size() - 1; index >= 0; index--) {
                LocalEventBean currEvent = (LocalEventBean) tempList.get(index);
                int currPos = (int) getPositionByTime(currEvent.getCreateTime());
                if (firstImageView && (index == tempList.size() - 1)) {
                    firstImageView = false;
                    // Outside record mode, a face event with no face info is drawn as an ordinary
                    // snapshot. Otherwise it gets round face views.
                    if (currEvent.getEventId() == EventTypeID.FACE) {
                        //云回放设备，判断有没有人脸;
                        if (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_RECORD && (currEvent.getFaceInfoList() == null || currEvent.getFaceInfoList().size() <= 0)) {
                            //普通类型
                            addImageView(currEvent, currPos, picHeight / 2);
                        } else {
                            //人脸类型
                            addFaceImageView(currEvent, currPos, facePicHeight / 2);
                        }
                    } else {
                        // A non-face event shows its linked face event instead when that face's
                        // position is within half a picture height of it. In cloud mode the face
                        // event must also carry face info.
                        EventBean faceEvent = currEvent.getNearFaceEvent();
                        int facePos = faceEvent != null ? (int) getPositionByTime(faceEvent.getCreateTime()) : 0;
                        boolean hasFaces = true;
                        // hasFaces is false when there is no link, when the face position is not
                        // positive, or when the face list is null or empty.
                        if (faceEvent == null || facePos <= 0 || faceEvent.getFaceInfoList() == null || faceEvent.getFaceInfoList().size() <= 0) {
                            hasFaces = false;
                        }
                        if (faceEvent != null && currPos - facePos <= picHeight / 2 && (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD || hasFaces)) {
                            addFaceImageView(currEvent.getNearFaceEvent(), facePos, facePicHeight / 2);
                        } else {
                            addImageView(currEvent, currPos, picHeight / 2);
                        }
                    }
                } else {
                    // Example: lastAlarmPicPos 500, currPos 300, picDis 40 and picIndicDis 10 give
                    // 200 > 50, so a view is added. A currPos of 460 gives 40, and that event is
                    // skipped.
                    if (lastAlarmPicPos - currPos > picDis + picIndicDis) {//大于时添加一个view
                        if (currEvent.getEventId() == EventTypeID.FACE) {
                            //云回放设备，判断有没有人脸;
                            if (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_RECORD && (currEvent.getFaceInfoList() == null || currEvent.getFaceInfoList().size() <= 0)) {
                                //普通类型
                                addImageView(currEvent, currPos, getOffset(currPos, false));
                            } else {
                                //人脸类型
                                addFaceImageView(currEvent, currPos, getOffset(currPos, true));
                            }
                        } else {
                            // The normal offset is computed first because it also sets how close a
                            // linked face must be to replace this event's picture.
                            int _offsetNormal = getOffset(currPos, false);
                            EventBean faceEvent = currEvent.getNearFaceEvent();
                            int facePos = faceEvent != null ? (int) getPositionByTime(faceEvent.getCreateTime()) : 0;
                            boolean hasFaces = true;
                            if (faceEvent == null || facePos <= 0 || faceEvent.getFaceInfoList() == null || faceEvent.getFaceInfoList().size() <= 0) {
                                hasFaces = false;
                            }
                            if (faceEvent != null && currPos - facePos <= _offsetNormal && (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD || hasFaces)) {
                                // The face view is offset from the face event's own position with
                                // face-picture sizes, not from the current event's position.
                                int _offsetFace = getOffset(facePos, true);
                                addFaceImageView(currEvent.getNearFaceEvent(), facePos, _offsetFace);
                            } else {
                                addImageView(currEvent, currPos, _offsetNormal);
                            }
                        }
                    }
                }
            }
        } else {
            // Without face mode the same first-view and spacing rules apply, and every view is an
            // ordinary snapshot.
            for (int index = list.size() - 1; index >= 0; index--) {
                EventBean eventBean = list.get(index);
                int currPos = (int) getPositionByTime(eventBean.getCreateTime());
                if (firstImageView && (index == list.size() - 1)) {
                    firstImageView = false;
                    addImageView(eventBean, currPos, picHeight / 2);
                } else {
                    if (lastAlarmPicPos - currPos > picDis + picIndicDis) {//大于时添加一个view
                        addImageView(eventBean, currPos, getOffset(currPos, false));
                    }
                }
            }
        }
    }

    /**
     * 获取下一个事件的偏移量
     *
     * @param currPos 当前图片的当前坐标
     * @return 偏移量
     */
    private int getOffset(int currPos, boolean isFaceImage) {
        // distance is the free space below the previous view after the picture gap and indicator
        // gap. With at least one picture height free, the offset is half the height. Otherwise it
        // is height - distance - picIndicDis, raised to at least half. Example with height 100 and
        // picIndicDis 10: distance 30 gives 60, and distance 80 gives 10, which is raised to 50.
        int offset = 0;
        int distance = lastAlarmPicPos - currPos - picDis - picIndicDis;
        if (distance >= (isFaceImage ? facePicHeight : picHeight)) {
            offset = (isFaceImage ? facePicHeight : picHeight) / 2;
        } else {
            offset = (isFaceImage ? facePicHeight : picHeight) - distance - picIndicDis;
        }
        if (offset < (isFaceImage ? facePicHeight : picHeight) / 2) {
            offset = (isFaceImage ? facePicHeight : picHeight) / 2;
        }
        return offset;
    }


    private void requestEventJpeg() {
        // Nothing to load until setEventImageView has placed views.
        if (imageViewMap == null || imageViewMap.size() == 0) {
            return;
        }
        // The entries are copied to a list so a list iterator can start at the end and request
        // pictures for the most recently added views first.
        List<Map.Entry<EventBean, EventImageBean>> mapEntryList = new ArrayList<>(imageViewMap.entrySet());
        for (ListIterator<Map.Entry<EventBean, EventImageBean>> it = mapEntryList.listIterator(imageViewMap.size()); it.hasPrevious(); ) {
            final Map.Entry<EventBean, EventImageBean> entry = it.previous();
            EventBean eventBean = entry.getKey();
            final EventImageBean eventImageBean = entry.getValue();
            // Created lazily so the face branch below can always iterate the list.
            if (eventImageBean.roundedImageViewList == null) {
                eventImageBean.roundedImageViewList = new ArrayList<>();
            }
            if (eventImageBean.hasFace) {
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                    // In cloud mode each face view's tag holds the face file ID stored by
                    // addFaceImageView, and each view is requested separately.
                    for (RoundedImageView r : eventImageBean.roundedImageViewList) {
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) r.getTag(R.id.tag_first), r, R.drawable.hm_face_default);
                    }
                } else {
                    // In local mode the snapshot name is searched within ±5 s of the event time.
                    // The event is skipped when the face name map has no match yet.
                    String imageName = getImageNameByTime(eventBean.getCreateTime(), true);
                    if (TextUtils.isEmpty(imageName)) {
                        continue;
                    }
                    IZJViewerImage zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
                    zjViewerImage.downloadLocalImage(imageName, new IImageLocalCallback() {
                        @Override
                        public void onSuccess(String path) {
                            if (TextUtils.isEmpty(path)) return;
                            NativeInternal.IParseCloudImageCallback parseCloudFaceCallback = new NativeInternal.IParseCloudImageCallback() {
                                @Override
                                public void onParseSuccess(List<Bitmap> imageList) {
                                    // The first decoded bitmap fills the existing first view.
                                    // Extra bitmaps get new views from completeFaceImageView, up
                                    // to three faces in total.
                                    if (imageList != null && imageList.size() != 0) {
                                        eventImageBean.roundedImageViewList.get(0).setImageBitmap(imageList.get(0));
                                        if (imageList.size() == 1) {
                                            return;
                                        }
                                        completeFaceImageView(eventImageBean, imageList);
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            };
                            NativeInternal.getInstance().parseCloudImage(path, parseCloudFaceCallback);
                        }

                        @Override
                        public void onError(int errorCode) {
                            //NO op
                        }
                    });
                }
            } else {
                String eventTime = eventBean.getCreateTime();
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                    HMRoundedImageView roundedImageView = eventImageBean.roundedImageView;
                    // The cover check runs only after both the container and the thumbnail have
                    // processed their pending posts, so it sees them laid out.
                    container.post(() -> roundedImageView.post(() -> roundedImageView
                            .isCover(container)));
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, eventBean.getPicFileID(),
                            eventTime, eventImageBean.roundedImageView, R.drawable.hm_snap_default);
                } else {
                    // The local snapshot name comes from the event image name map; old devices use
                    // the event's local ID instead.
                    String imageName = getImageNameByTime(eventTime, false);
                    IZJViewerOld oldZJViewerSdk = ZJViewerSdk.getInstance().getOldInstance();
                    if (oldZJViewerSdk.isOldDevice(deviceId))
                        imageName = eventBean.getLocalEid();
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, eventImageBean.roundedImageView, R.drawable.hm_snap_default);
                }
            }
        }
    }

    /**
     * 获取录像日历后，加入当天并请求当天的录像列表
     */
    IRecordCalendarCallback recordCalendarCallback = new IRecordCalendarCallback() {
        @Override
        public void onSuccess(List<String> data) {
            // Adds currentDay to the returned list even if it is already there, so the callback
            // always gets today, then starts record paging from midnight.
            data.add(currentDay);
            timeLineViewCallback.onGetTimeLineCalendar(data);
            getTimeLineVideoList(currentDay + " 00:00:00");
        }

        @Override
        public void onError(int errorCode) {
            // A calendar failure still ends the load: the dialog closes, no video is drawn, a null
            // event list is reported and the timeline counts as drawn.
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
            ZJLog.d("TimeLineView", "recordCalendarCallback errorCode = " + errorCode);
        }
    };

    private boolean canQueryEvent(String day) {
        try {
            // Any exception during the lookup makes the day count as not queryable.
            return mCalendarList.contains(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    IRecordListCallback recordListCallback = new IRecordListCallback() {
        @Override
        public void onSuccess(List<RecordBean> data) {
            // A null result is treated the same as a failure; no merge is run.
            if (data != null) {
                timeLineVideoList.addAll(data);
                // In record mode, a page whose last record still ends on currentDay triggers a
                // request for the next page from that end time. Merging waits until a page ends on
                // another day or comes back empty.
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && data.size() > 0) {
                    String endTime = data.get(data.size() - 1).getEndTime();
                    if (endTime.split(" ")[0].equals(currentDay)) {
                        getTimeLineVideoList(endTime);
                        return;
                    }
                }
                // A merge still running is disposed, so only the newest merge writes into
                // timeLineVideoList.
                if (mergeRecordObserver != null && !mergeRecordObserver.isDisposed()) {
                    mergeRecordObserver.dispose();
                }
                mergeRecordObserver = MergeRecordHelper.INSTANCE.getMergeRecordObserver(currentDay,
                        timeLineVideoList, it -> {
                            timeLineVideoList.clear();
                            timeLineVideoList.addAll(it);
                            // Sorted by start time, newest first, so setTimeLineCurTime can take
                            // index 0 as the latest record.
                            Collections.sort(timeLineVideoList,
                                    (o1, o2) -> o2.getStartTime().compareTo(o1.getStartTime()));
                            if (it.size() > 0) {
                                List<RecordBean> list = mergeTimeLineList(currentDay, it);
                                setTimeLineVideoData(list);
                                // In speed mode, icon loading is announced only if icons have not
                                // already loaded.
                                if (!hasCallLoaded && isSupportSpeed()) {
                                    timeLineViewCallback.onTimeLineIconLoading();
                                }
                            } else {
                                setTimeLineVideoData(null);
                            }
                            hasDrawTimeLine = true;
                            // Reports success even when the merged list is empty; the empty case
                            // has just cleared the video data above.
                            onGetRecordSuccess(true);
                        });
            } else {
                onGetRecordSuccess(false);
            }
        }

        @Override
        public void onError(int errorCode) {
            onGetRecordSuccess(false);
        }
    };

    IEventListCallback eventListCallback = new IEventListCallback() {
        @Override
        public void onSuccess(boolean requestAgain, List<EventBean> data) {
            SdkLogger.INSTANCE.debugWithTag(TAG, "eventListCallback curTimeLineMode:" + curTimeLineMode + "event size:" + data.size());
            // A retry request from the SDK re-fetches after 1 s. This path always retries, with no
            // limit.
            if (requestAgain) {
                if (handler != null) {
                    handler.postDelayed(() -> {
                        requestEventListCount++;
                        getTimeLineEventList();
                    }, 1000);
                }
            } else {
                requestEventListCount = 0;
                List<EventBean> eventList = new ArrayList<>();
                eventList.addAll(data);
                //设备ID中带"_"时，事件直接交给回调
                if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
                    if (timeLineViewCallback != null) {
                        timeLineViewCallback.onGetTimeLineEvent(eventList);
                    }
                } else {
                    OnGetEventList(eventList);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            SdkLogger.INSTANCE.debugWithTag(TAG, "eventListCallback curTimeLineMode:" + curTimeLineMode + "errorCode:" + errorCode);
            // Retrying stops only for errors other than try-again once more than three retries
            // have run; everything else retries after 1 s. Try-again errors therefore retry
            // without a limit.
            if (errorCode != ErrorEnum.ERR_TRYAGAIN.intValue() && requestEventListCount > 3) {
                requestEventListCount = 0;
            } else if (handler != null) {
                handler.postDelayed(() -> {
                    requestEventListCount++;
                    getTimeLineEventList();
                }, 1000);
            }
        }
    };

    private int calculateQueryCount() {
        // Days to step back when asking for the cloud calendar. For example, storageDay 7 gives 6,
        // and zero or a negative value gives 0.
        int count = 0;
        if (storageDay > 0) {
            count = storageDay - 1;
        }
        return count;
    }

    private void filterCloudEvent(List<EventBean> originList) {
        // Create times are compared as strings, which orders correctly while both use the same
        // fixed-width date-time format.
        String startTime = getChargeStartTime(deviceId);
        for (Iterator<EventBean> iterator = originList.iterator(); iterator.hasNext(); ) {
            EventBean eventBean;
            synchronized (LOCK) {
                eventBean = iterator.next();
                if (eventBean.getCreateTime().compareTo(startTime) < 0) {
                    iterator.remove();
                }
            }
        }
    }

    private String getChargeStartTime(String deviceId) {
        return "";
    }

    /**
     * Receives progress, icon-loading and data results. Most calls here use the callback without a
     * null check, so setTimeLineCallback must run before any request.
     */
    public interface TimeLineViewCallback {
        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onTimeLineIconLoading();

        void onTimeLineIconLoaded(int progress);

        void onTimeLineIconFail();

        void onOldGetIconPath(String path);

        void onGetTimeLineEvent(List<EventBean> eventBeans);

        void onGetTimeLineCalendar(List<String> calendarList);
    }

    private void onGetRecordSuccess(boolean hasRecord) {
        // Fixed order: close the dialog, fetch events, then position the axis once. Events load
        // even when no record exists.
        SdkLogger.INSTANCE.debugWithTag(TAG, "onGetRecordSuccess success:" + hasRecord + ",//isSupportSpeed:" + isSupportSpeed());
        handler.sendEmptyMessage(1000);
        getTimeLineEventList();
        setTimeLineCurTime();
        if (!hasRecord) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
        } else {
            // In speed mode the icon list is fetched from midnight 15 s later. release cancels
            // this through removeCallbacksAndMessages.
            if (isSupportSpeed()) {
               handler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       getTimeLineTimeImageList(currentDay + " 00:00:00");
                   }
               },15 * 1000);
            }
        }
    }

    public void getTimeLineTimeImageList(String startTime) {
        SdkLogger.INSTANCE.debugWithTag(TAG, "getTimeLineTimeImageList start startTime = " + startTime);
        // Cloud mode has no timeline icons.
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            return;
        }
        IZJViewerOld oldZJViewerSdk = ZJViewerSdk.getInstance().getOldInstance();
        // Old devices fetch icons in one call, and only in record mode. If pathArray[0] is filled
        // when the call returns, that path is reported at once.
        if (oldZJViewerSdk.isOldDevice(deviceId)) {
            if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                hasCallLoaded = false;
                oldZJViewerSdk.getTimeLineIcons(deviceId, currentDay, pathArray, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        timeLineViewCallback.onTimeLineIconFail();
                    }

                    @Override
                    public void onSuccess() {
                        hasCallLoaded = true;
                        timeLineViewCallback.onTimeLineIconLoaded(-1);
                    }
                });
                if (pathArray != null && pathArray.length > 0 && !TextUtils.isEmpty(pathArray[0])) {
                    ZJLog.i(TAG, "getTimeLineIcons iconPath:" + pathArray[0]);
                    timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                }
            }
            return;
        } else {
            if(timerImageDownloader == null){
                timerImageDownloader = new TimerImageDownloader(deviceId);
            }
            // Clears the destroyed flag and old icons, so a fetch after an earlier destroy can run
            // again.
            destroyed = false;
            timelineIconList.clear();
            SdkLogger.INSTANCE.debugWithTag(TAG, "getLocalImageList startTime = " + startTime + "  imagePageNum = "+imagePageNum);
            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, startTime, imagePageNum, new IImageListCallback() {
                // Remembers where the last full page ended, so an error retries from that point
                // instead of from the start.
                private String nextStartTime;
                private int requstImageListCount = 0;

                @Override
                public void onSuccess(List<ImageBean> imageList) {
                    requstImageListCount = 0;
                    SdkLogger.INSTANCE.debugWithTag(TAG, "getLocalImageList imageList = " + imageList.size() + "  currentDay = "+currentDay+"  timelineIconList = "+timelineIconList.size());
                    if (destroyed) {//界面销毁，停止图片拉取
                        SdkLogger.INSTANCE.debugWithTag(TAG, "timeline view destroyed");
                        return;
                    }

                    timelineIconList.addAll(imageList);
                    // A full page continues from its last image time while that time is still on
                    // currentDay. For example, with a page size of 20, a page of 20 images on
                    // today requests another page; a page of 19 ends paging and starts
                    // downloading.
                    if (imageList.size() >= imagePageNum) {// >= 就有可能还有下一页
                        nextStartTime = imageList.get(imageList.size() - 1).getImageTime();
                        String firstDay = nextStartTime.split(" ")[0];
                        if (!firstDay.equals(currentDay)) {//非当日，停止图片拉取
                            downloadTimeLineIcons();
                        } else {
                            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, nextStartTime, imagePageNum, this);
                        }
                    } else {
                        downloadTimeLineIcons();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    SdkLogger.INSTANCE.errorWithTag(TAG, "getTimeImageList fail:" + errorCode);
                    // Retries while the count is at most 3, so four retries in a row, and then the
                    // load is reported as failed. A success resets the count. Before any page has
                    // loaded, the retry starts again from startTime.
                    if(requstImageListCount <= 3) {
                        requstImageListCount++;
                        if (TextUtils.isEmpty(nextStartTime)) {
                            nextStartTime = startTime;
                            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, nextStartTime, imagePageNum, this);
                        } else {
                            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, nextStartTime, imagePageNum, this);
                        }
                    }else {
                        requstImageListCount = 0;
                        timeLineViewCallback.onTimeLineIconFail();
                    }
                }
            });
        }
    }

    private void downloadTimeLineIcons() {
        // With no icons, loading is reported complete with 100. Otherwise the downloader fills
        // timeImageMap and reports how many icons were valid.
        if(timelineIconList == null || timelineIconList.size() == 0){
            timeLineViewCallback.onTimeLineIconLoaded(100);
        }else {
            timerImageDownloader.startDownload(timelineIconList, timeImageMap, new TimerImageDownloader.DownloadCallback() {
                @Override
                public void onDownloadComplete(int validNum) {
                    hasCallLoaded = true;
                    timeLineViewCallback.onTimeLineIconLoaded(validNum);
                }
            });
        }
    }

    public void release() {
        // Resets drawing state so the next load draws from scratch. The image name maps,
        // imageViewMap and tasks survive this; destroy clears them.
        removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;

        if (mergeRecordObserver != null && !mergeRecordObserver.isDisposed()) {
            mergeRecordObserver.dispose();
        }

        if (timeLineVideoList != null) {
            timeLineVideoList.clear();
        }
        if (timeLineEventList != null) {
            timeLineEventList.clear();
        }
        if (newTimeLineEventList != null) {
            newTimeLineEventList.clear();
        }
        if (timeImageMap != null) {
            timeImageMap.clear();
        }
        if (timelineIconList != null) {
            timelineIconList.clear();
        }
        if (handler != null) {
            // Drops every pending message and delayed retry, including the 15 s icon fetch and the
            // 1 s event retries.
            handler.removeCallbacksAndMessages(null);
        }
        if(timerImageDownloader != null){
            timerImageDownloader.destroy();
        }
    }

    public void destroy() {
        // Set before anything else, so an icon page that arrives late stops instead of continuing
        // to fetch.
        destroyed = true;
        release();
        timeLineVideoList.clear();
        timeLineEventList.clear();
        timeImageMap.clear();
        newTimeLineEventList.clear();
        timelineIconList.clear();
        imageViewMap.clear();
        imageNameMap.clear();
        faceImageNameMap.clear();
        // Cancels each recorded request; the task list itself is kept.
        for (ITask iTask : tasks) {
            iTask.cancelRequest();
        }
    }

    public void pauseDownload(){
        if(timerImageDownloader != null){
            // Forwards to the downloader only if an icon fetch has created one.
            timerImageDownloader.pauseThread();
        }
    }

    public void resumeDownload(){
        if(timerImageDownloader != null){
            timerImageDownloader.resumeThread();
        }
    }

    private boolean isSupportSpeed() {
        boolean isSupportSpeed = false;
        isSupportSpeed = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        SdkLogger.INSTANCE.debugWithTag(TAG, "supportSnapJpg:"+isSupportSpeed
                +",//"+"curTimeLineMode:"+curTimeLineMode+",//");
        // True only in record mode and only when the device info reports snapshot JPEG support.
        return isSupportSpeed && curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD;
    }

    private void getTFFaceImageList(String startTime) {
        // Pages face snapshot names into faceImageNameMap, keyed by image time. Paging goes on
        // while a page is full and ends on currentDay. Errors are ignored.
        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE, startTime, imagePageNum, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> imageList) {
                if (imageList == null || imageList.size() == 0) {
                    return;
                }
                for (ImageBean i : imageList) {
                    faceImageNameMap.put(i.getImageTime(), i.getImageName());
                }

                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                    return;
                }
                if (imageList.size() < imagePageNum) {
                    return;
                }
                String lastImageTime = imageList.get(imageList.size() - 1).getImageTime();
                String firstDay = lastImageTime.split(" ")[0];
                if (!firstDay.equals(currentDay)) {
                    return;
                }
                getTFFaceImageList(lastImageTime);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void getTimeLineEventImageList(String startTime) {
        if (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            // Pages event snapshot names into imageNameMap. A short final page sends message 1003,
            // which requests thumbnails again now that the names are known. A full page ending on
            // another day stops without sending it.
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT, startTime, imagePageNum, new IImageListCallback() {
                @Override
                public void onSuccess(List<ImageBean> imageList) {
                    if (imageList == null || imageList.size() == 0) {
                        return;
                    }
                    for (ImageBean i : imageList) {
                        imageNameMap.put(i.getImageTime(), i.getImageName());
                    }

                    if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                        handler.sendEmptyMessage(1003);
                        return;
                    }

                    if (imageList.size() < imagePageNum) {
                        handler.sendEmptyMessage(1003);
                        return;
                    }

                    String lastImageTime = imageList.get(imageList.size() - 1).getImageTime();
                    String firstDay = lastImageTime.split(" ")[0];
                    if (!firstDay.equals(currentDay)) {
                        return;
                    }
                    getTimeLineEventImageList(lastImageTime);
                }

                @Override
                public void onError(int errorCode) {

                }
            });
        }
    }

    public void getTimeLineCalendar() {
        // Cloud calendars start calculateQueryCount days before today; for example, storageDay 7
        // starts six days back. Local calendars use a fixed earliest date.
        if(curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD){
            String day = ZJUtil.date2StringGMT("yyyy-MM-dd", ZJUtil.calculateByDate(new Date(), -calculateQueryCount()));
            zjViewerRecord.getCloudRecordCalendar(day , recordCalendarCallback);
        }else {
            zjViewerRecord.getLocalRecordCalendar("1970-01-01", recordCalendarCallback);
        }
    }

    public void getTimeLineVideoList(String startTime) {
        // Cloud lists are requested per date. The RTL path takes the date part directly, and the
        // other path converts the format through the GMT helper.
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            String currentStartTime = "";
            if (ZJUtil.isRtl()){
                try {
                    currentStartTime = startTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                currentStartTime = ZJUtil.dateString2dateStringGMT(startTime,
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            // A day outside the cloud calendar ends the load without a request: the dialog closes
            // and a null event list is reported.
            if (canQueryEvent(currentStartTime)) {
                addTask(zjViewerRecord.getCloudRecordList(currentStartTime, recordListCallback));
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else { // 缓冲录像
            if (zjViewerRecord != null) {
                // Local records are paged by pageNum from startTime; the list callback requests
                // further pages itself.
                addTask(zjViewerRecord.getLocalRecordList(startTime, pageNum, recordListCallback));
            }
        }
    }

    /**
     * @description : 获取所有事件;
     */
    public void getTimeLineEventList() {
        // Requests all events for currentDay. The task is recorded so destroy can cancel it.
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
          addTask(zjViewerMessage.getCloudEventList(currentDay, eventListCallback));
        } else {
            addTask(zjViewerMessage.getLocalEventList(currentDay, eventListCallback));
        }
    }

    public void setShowEventType(int type) {
        showEventType = type;
    }

    public void setStorageDay(int storageDay) {
        ZJLog.i(TAG, "setStorageDay days = " + storageDay);
        this.storageDay = storageDay;
    }

    public void setStorageCalendarList(List<String> calendarList) {
        ZJLog.i(TAG, "setStorageDay calendarList size = " + calendarList.size());
        // An empty list leaves the previous calendar in place.
        if (calendarList.size() > 0) {
            mCalendarList.clear();
            mCalendarList.addAll(calendarList);
        }
    }

    public void setTimeLineCallback(TimeLineViewCallback callback) {
        timeLineViewCallback = callback;
    }

    /**
     * @description : 设置时间轴上一些基础参数
     */
    public void setParam(String deviceId, int iCam, String time, int curModel, int storageDay) {
        ZJLog.i(TAG, "setParam storageDay = " + storageDay);
        // New SDK instances are made on every call. Every request method depends on these, so this
        // must run before them.
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = time;
        this.curTimeLineMode = curModel;//时间轴模式
        this.storageDay = storageDay;
        zjViewerMessage = ZJViewerSdk.getInstance().newMessageInstance(deviceId);
        zjViewerRecord = ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
    }

    /**
     * @description : 定位时间轴的显示位置
     */
    private void setTimeLineCurTime() {
        if (hasSetCurTime) {//针对云回放获取完分段信息，才能定位时间的情况，每次获取成功，只需要定位一次时间
            return;
        }
        hasSetCurTime = true;
        String locateTime;
        // Order of choice: the given time; otherwise the newest record (its start when its
        // duration is at most 600, or else a time the merge helper derives from its end);
        // otherwise the first event; otherwise the current clock time on currentDay.
        if (TextUtils.isEmpty(mGivenTime)) {
            if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                RecordBean record = timeLineVideoList.get(0);
                if (record.getDuration() <= 600) {
                    locateTime = record.getStartTime();
                } else {
                    locateTime = MergeRecordHelper.INSTANCE.changeDateStrForward30(record.getEndTime());
                }
            } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                locateTime = timeLineEventList.get(0).getCreateTime();
            } else {
                locateTime = currentDay + " " + ZJUtil.parseTimeFormater("HH:mm:ss");
            }
        } else {
            locateTime = mGivenTime;
            mGivenTime = "";
        }
        // A time on another day keeps its clock part but moves to currentDay. For example, "X
        // 08:15:00" becomes currentDay + " 08:15:00".
        if (!locateTime.contains(currentDay)) {
            String[] locateTimeArray = locateTime.split(" ");
            if (locateTimeArray.length > 1)
                locateTime = currentDay + " " + locateTimeArray[1];
        }
        locateCurTime(locateTime);
    }

    @Override
    public void showFilterView(List<EventFilterBean> list) {
        // Filter markers are drawn once from the stored events at the current scale, until a zoom
        // or release resets the flag.
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList, scale, list);
        }
        super.showFilterView(list);
    }

    /**
     * @description : 筛选事件
     */
    public void setSelectEventFilter(List<EventFilterBean> data) {
        SdkLogger.INSTANCE.debugWithTag("TimeLIneView", "setSelectEventFilter data.size:" + data.size());
        selectEventFilter.clear();
        selectEventFilter.addAll(data);
    }

    private void addTask(ITask iTask) {
        // The same task object is never recorded twice.
        if (!tasks.contains(iTask))
            tasks.add(iTask);
    }

    public static class MyHandler extends Handler {
        private TimeLineView timeLineView;

        public MyHandler(Looper looper, TimeLineView timeLineView) {
            super(looper);
            this.timeLineView = new WeakReference<TimeLineView>(timeLineView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // 1000 closes the dialog, 1002 reports the full event list and 1003 requests thumbnail
            // pictures. 1001 places thumbnails for new events, sends 1003 at once so cloud
            // pictures start loading, and then fetches local snapshot names, which send another
            // 1003 when done.
            switch (msg.what) {
                case 1000:
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                case 1003:
                    timeLineView.requestEventJpeg();
                    break;
                case 1001:
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");
                    if(timeLineView.curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD){
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                case 1002:
                    List<EventBean> eventLise = timeLineView.timeLineEventList;
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(eventLise);
                    break;
            }
        }
    }

    public void completeFaceImageView(EventImageBean eventImageBean, List<Bitmap> imageList) {//多人脸，绘制2/3
        // Extra faces go at indexes 1 and 2. Each is shifted right by dp_30 from the dp_201 start
        // and uses the first face's top margin.
        for (int index = 1; index < imageList.size() && index < 3; index++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30)*index);
            layoutParams.topMargin = eventImageBean.fstTopMargin;
            HMRoundedImageView roundedImageView = new HMRoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setImageBitmap(imageList.get(index));
            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, eventImageBean.createTime);
            eventImageBean.roundedImageViewList.add(roundedImageView);
        }
        //保证人脸位于最顶层。
        for (int index = eventImageBean.roundedImageViewList.size() - 1; index >= 0; index--) {
            eventImageBean.roundedImageViewList.get(index).bringToFront();
        }
    }

    private void addFaceImageView(EventBean currEvent, int currPos, int offset) {
        // Moving lastAlarmPicPos here is what makes the next spacing check measure from this view.
        lastAlarmPicPos = currPos - offset;
        List<EventBean.FaceInfo> faceInfoList = currEvent.getFaceInfoList();
        // An event with no face info still gets one default face view, with an empty tag.
        int faceNum = 1;
        if (faceInfoList != null && faceInfoList.size() != 0) {
            faceNum = faceInfoList.size();
        }
        List<HMRoundedImageView> imageViewList = new ArrayList<>();
        setAlarmPicIndicate(currPos);
        // At most three faces are drawn side by side, each dp_30 further right.
        for (int index = 0; index < faceNum && index < 3; index++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30)*index);
            layoutParams.topMargin = lastAlarmPicPos + indicateLine;
            HMRoundedImageView roundedImageView = new HMRoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setTag(R.id.tag_first, faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(index).getFaceFileID());
            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, currEvent.getCreateTime());
            imageViewList.add(roundedImageView);
        }

        //保证人脸位于最顶层。
        for (int index = imageViewList.size() - 1; index >= 0; index--) {
            imageViewList.get(index).bringToFront();
        }

        // Stored under the event so requestEventJpeg can find these views and fill in their
        // pictures later.
        EventImageBean evntImageBean = new EventImageBean();
        evntImageBean.hasFace = true;
        evntImageBean.picFileID = currEvent.getPicFileID();
        evntImageBean.createTime = currEvent.getCreateTime();
        evntImageBean.localEid = currEvent.getLocalEid();
        evntImageBean.roundedImageViewList = imageViewList;
        evntImageBean.fstTopMargin = lastAlarmPicPos + indicateLine;
        imageViewMap.put(currEvent, evntImageBean);
    }

    private void addImageView(EventBean currEvent, int currPos, int offset) {
        // The view's top is the event position minus the offset, moved down by the indicator line.
        lastAlarmPicPos = currPos - offset;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(picWidth, picHeight);
        layoutParams.gravity = Gravity.START;
        layoutParams.setMarginStart(picLeftMargin);
        layoutParams.topMargin = lastAlarmPicPos + indicateLine;

        HMRoundedImageView roundedImageView = new HMRoundedImageView(mContext);
        roundedImageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        roundedImageView.setBorderWidth(1.0F);
        roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setLayoutParams(layoutParams);
        roundedImageView.setImageResource(R.drawable.hm_snap_default);

        setAlarmPicIndicate(currPos);
        container.addView(roundedImageView);
        setAlarmPicClickListener(roundedImageView, currEvent.getCreateTime());

        // The single view is stored in roundedImageView; the face fields stay unset for ordinary
        // snapshots.
        EventImageBean evntImageBean = new EventImageBean();
        evntImageBean.hasFace = false;
        evntImageBean.createTime = currEvent.getCreateTime();
        evntImageBean.picFileID = currEvent.getPicFileID();
        evntImageBean.localEid = currEvent.getLocalEid();
        evntImageBean.roundedImageView = roundedImageView;
        imageViewMap.put(currEvent, evntImageBean);
    }

    public void setCurrentDay(String s) {
        // currentDay takes the formatted date, while latestTime appends 24:00:00 to the raw input.
        currentDay = ZJUtil.dateStringGMT(s, "yyyy-MM-dd");
        latestTime = s + " 24:00:00";
    }

    public void zoomIn(final int scale, String lastPlayTime) {//放大
        // Only scales 2 and 3 are accepted; 2 maps to dp_480 and 3 to dp_720.
        if (scale < 2 || scale > 3) {
            return;
        }
        this.scale = scale;
        switch (scale) {
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
                break;
            case 3:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_720);
                break;
        }
        // The layout is rebuilt first, so the play position and all markers below are laid out
        // again at the new scale.
        reload(true);

        if (!TextUtils.isEmpty(lastPlayTime)) {
            locateCurTime(lastPlayTime);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }
        // The view redraws from cached lists without new requests. Resetting firstImageView
        // restarts the thumbnail spacing, and pictures reload 5 s later.
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    public void zoomOut(final int scale, String lastPlayTime) { //缩小
        // Only scales 1 and 2 are accepted; 1 maps to dp_240 and 2 to dp_480.
        if (scale < 1 || scale > 2) {
            return;
        }
        this.scale = scale;
        switch (scale) {
            case 1:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
                break;
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
                break;
        }

        reload(false);

        if (!TextUtils.isEmpty(lastPlayTime)) {
            locateCurTime(lastPlayTime);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }
        // Same redraw as zoomIn: cached video and events, restarted thumbnail spacing and a
        // delayed picture reload.
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public String getImageNameByTime(String targetTime, boolean isFace) {
        // Tries offsets of 0, then +1 to +5 s, then −1 to −5 s, and the first match wins. For
        // example, an event at 10:00:00 with a snapshot stored at 10:00:02 is found on the third
        // try. With no match, the last lookup's empty result is returned.
        String tempTime = "";
        ZJLog.i(TAG, "getImageName imageTime:" + targetTime);
        tempTime = getImageName(targetTime, 0, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, 1000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, 2000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, 3000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, 4000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, 5000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }
        tempTime = getImageName(targetTime, -1000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }

        tempTime = getImageName(targetTime, -2000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }

        tempTime = getImageName(targetTime, -3000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }

        tempTime = getImageName(targetTime, -4000, isFace);
        if (!TextUtils.isEmpty(tempTime)) {
            return tempTime;
        }

        tempTime = getImageName(targetTime, -5000, isFace);
        ZJLog.i(TAG, "getImageName return:" + tempTime);
        return tempTime;
    }

    private String getImageName(String targetTime, long offset, boolean isFace) {
        String tempTime = "";
        // The RTL path shifts a numeric timestamp; the other path shifts the formatted date-time
        // string. Either way the key must match a stored image time exactly.
        if (ZJUtil.isRtl()) {
            long timeStamp = ZJUtil.dateToStamp(targetTime);
            timeStamp += offset;
            tempTime = ZJUtil.stampToDate(timeStamp);
        } else {
            tempTime = ZJUtil.calculateByMilliSecond(targetTime
                    , "yyyy-MM-dd HH:mm:ss", offset);
        }
        Map<String, String> nameMap = isFace ? faceImageNameMap : imageNameMap;
        return nameMap.containsKey(tempTime) ? nameMap.get(tempTime) : "";
    }

    /**
     * Holds the views for one event. Ordinary snapshots use roundedImageView. Face events use
     * roundedImageViewList, and fstTopMargin places any extra faces.
     */
    public class EventImageBean {
        public String createTime;
        public boolean hasFace;
        public String picFileID = "";
        public String localEid;
        public int fstTopMargin;
        public HMRoundedImageView roundedImageView;
        public List<HMRoundedImageView> roundedImageViewList;

        @Override
        public String toString() {
            return "EventImageBean{" +
                    "createTime='" + createTime + '\'' +
                    ", picFileID='" + picFileID + '\'' +
                    '}';
        }
    }
}
