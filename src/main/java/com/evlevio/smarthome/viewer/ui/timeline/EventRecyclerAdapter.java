/*
 * RecyclerView adapter that shows timeline events as rows, each with a type label, creation time,
 * duration and thumbnail. In normal mode a tap highlights the row and reports the event to the
 * listener. In download mode each row shows a checkbox, and a tap toggles the event's select flag
 * before reporting it. setDeviceId and setEventList must run before any row binds, since thumbnail
 * loading reads the device id, the mode and the TimeLineView. Thumbnails load through
 * GlideImageManager and are cleared when a row leaves the window.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class EventRecyclerAdapter extends RecyclerView.Adapter<EventRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<EventBean> eventList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Adapter position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedItem = -1;
    /**
     * While true, binding skips the thumbnail request.
     */
    protected  boolean isScrolling = false;
    /**
     * 查看事件缩略图api需要deviceid
     */
    private String deviceId;
    /**
     * Compared with HMTimeLineView.TIME_LINE_MODE_CLOUD to pick cloud or recorder thumbnails; any
     * other value is handled as recorder.
     */
    private int curTimeLineMode;
    /**
     * Used by showImage to name recorder thumbnails; it is set only through setEventList, which
     * must be called before any row binds.
     */
    private TimeLineView timeLineView;

    /**
     * Download mode shows the checkboxes and makes taps toggle selection instead of highlighting.
     */
    private  boolean isDownload = false;

    public EventRecyclerAdapter(Context context) {
        this.context = context;
    }

    public boolean getDownload() {
        return isDownload;
    }

    public List<EventBean> getEventList(){
        return eventList;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void clear(){
        try{
            eventList.clear();
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is set again on every bind and reads the holder's position at tap time, so
        // a recycled holder reports the row it now shows.
        initItemClickListener(holder);
        final EventBean eventBean = eventList.get(position);
        holder.select_box.setVisibility(isDownload?View.VISIBLE:View.GONE);
        // Outside download mode the event's select flag is forced to false, so an earlier
        // selection does not reappear when download mode starts again.
        if(!isDownload){
            eventBean.setSelect(false);
        }
        holder.select_box.setChecked(isDownload?eventBean.isSelect():isDownload);
        // Any event ID not matched below gets the motion-detection label.
        if (eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
            holder.event_type_tv.setText(R.string.bird_recognition);
        } else if (eventBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
            holder.event_type_tv.setText(R.string.squirrel_detection);
        } else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
            holder.event_type_tv.setText(R.string.push_body_detected_alert_title);
        } else if (eventBean.getEventId() == EventTypeID.FACE) {
            holder.event_type_tv.setText(R.string.alarm_face_detect_label);
        } else if (eventBean.getEventId() == EventTypeID.INNER_DOORBELL) {
            holder.event_type_tv.setText(R.string.alarm_click_doorbell_label);
        } else if (eventBean.getEventId() == EventTypeID.TOUCHCALL){
            holder.event_type_tv.setText(R.string.timeline_voice_calls);
        } else if (eventBean.getEventId() == EventTypeID.TYPE_CEHCK_CAR){
            holder.event_type_tv.setText(R.string.car_detection);
        }else if (eventBean.getEventId() == EventTypeID.PET_IDENTIFICATION){
            holder.event_type_tv.setText(R.string.pets_detection);
        }else if (eventBean.getEventId() == EventTypeID.VOICE_ALARM_DETECT){
            holder.event_type_tv.setText(R.string.voice_detection);
        }else if (eventBean.getEventId() == EventTypeID.TYPE_LEAVE_JOB){
            holder.event_type_tv.setText(R.string.set_power_off_duty_detection);
        } else {
            holder.event_type_tv.setText(R.string.alarm_motion_detect_label);
        }

        String eventCreateTimeRes = ZJUtil.dateDisplayString2dateString(eventBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm:ss");
        holder.event_createtime_tv.setText(eventCreateTimeRes);

        parseTime(holder, eventBean.getDuration());
        showImage(eventBean, holder);


        // Holders are reused, so every row not at selectedItem is reset to white explicitly.
        if (position == selectedItem) {
            holder.itemView.setBackgroundResource(R.color.camera_list_btn);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels any pending Glide load into the thumbnail, so a recycled holder does not later
        // receive another row's image.
        Glide.with(context).clear(holder.event_icon_iv);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private void initItemClickListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it
                // follows items that have moved.
                int position = holder.getLayoutPosition();
                EventBean eventBean = eventList.get(position);
                ZJLog.d("skdlfjskdjfk", "eventBean:"+eventBean+"   isDownload:"+isDownload+"  position:"+position);
                if(isDownload){
                    // The event flag and the checkbox both take the opposite of the box's current
                    // state, which keeps them in step; for example, an unchecked box sets select
                    // to true and becomes checked.
                    eventBean.setSelect(!holder.select_box.isChecked());
                    holder.select_box.setChecked(!holder.select_box.isChecked());
                    onItemClickListener.onItemClick(holder.itemView, eventList.get(position));
                }else{
                    if (onItemClickListener != null) {
                        // Highlighting rebinds every row through setSelectedItem before the
                        // listener is called.
                        setSelectedItem(position);
                        onItemClickListener.onItemClick(holder.itemView, eventList.get(position));
                    }
                }

            }
        });
    }

    public void setDownload(boolean download) {
        isDownload = download;
        // Leaving download mode clears every event's select flag; all rows then rebind to hide or
        // show their checkboxes.
        if(!isDownload){
            for (EventBean eventBean : eventList) {
                eventBean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the caller's list object is
     * kept, so later changes to it show up here; the list passed before is left as it was.
     */
    public void setEventList(List<EventBean> eventList,TimeLineView timeLineView) {
        if (eventList == null) {
            return;
        }
        this.eventList = eventList;
        this.timeLineView = timeLineView;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every row, which moves the highlight from the old row to the
     * new one.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeline_list_item, parent, false);
        return new ViewHolder(item);
    }

    /**
     * time is in seconds. 3725 gives 1 h 2 min 5 s and uses the hour pattern; 125 gives 2 min 5 s;
     * 45 uses the seconds-only pattern.
     */
    private void parseTime(ViewHolder holder, int time) {
        String timeText = "";
        int hour;
        int minute;
        int second;
        StringBuilder tag = new StringBuilder().append("time = ").append(time);
        hour = time / 3600;
        minute = time / 60 - hour * 60;
        second = time - (minute + hour * 60) * 60;
        if (hour != 0) {
            timeText = String.format(Locale.US, context.getString(R.string.record_video_hour_min_sec), hour, minute, second);
        } else {
            if (minute == 0) {
                timeText = String.format(Locale.US, context.getString(R.string.video_list_video_time_duration_label_sec), second);
            } else {
                timeText = String.format(Locale.US, context.getString(R.string.video_list_video_time_duration_label), minute, second);
            }
        }

        holder.event_duration_tv.setText(timeText);
    }

    private void showImage(EventBean eventBean, ViewHolder holder) {
        // Rows bound while scrolling get no new image request, so their thumbnail view keeps what
        // it already shows until the row binds again.
        if (isScrolling) {
            return;
        }
        String createTime = eventBean.getCreateTime();
        // The recorder image name is worked out from the creation time through the TimeLineView.
        String eid = timeLineView.getImageNameByTime(createTime, false);
        // Cloud thumbnails are looked up by the event's picture file ID and creation time, and
        // recorder thumbnails by an eid; both use hm_snap_default as the placeholder.
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, eventBean.getPicFileID(), createTime, holder.event_icon_iv, R.drawable.hm_snap_default);
        } else {
            // 旧设备的缩略图使用事件自带的 eid
            if(ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)){
                eid = eventBean.getLocalEid();
            }
            GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, eid, holder.event_icon_iv, R.drawable.hm_snap_default);
        }
    }

    /**
     * Both values are read by showImage at bind time, and this method does not refresh rows that
     * are already bound.
     */
    public void setDeviceId(String deviceId, int mode) {
        this.deviceId = deviceId;
        curTimeLineMode = mode;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, EventBean eventBean);
    }


    /**
     * Only sets the flag; rows are not refreshed, so thumbnails skipped while scrolling load only
     * when those rows bind again.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * This field hides the base class's itemView and holds the inner view with the ID
         * item_view, so the click handling and the highlight background apply to that inner view.
         */
        View itemView;
        ImageView event_icon_iv;
        TextView event_type_tv;
        TextView event_createtime_tv;
        TextView event_duration_tv;
        CheckBox select_box;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            event_icon_iv = this.itemView.findViewById(R.id.event_icon_iv);
            event_type_tv = this.itemView.findViewById(R.id.event_type_tv);
            event_createtime_tv = this.itemView.findViewById(R.id.event_createtime_tv);
            event_duration_tv = this.itemView.findViewById(R.id.event_duration_tv);
            select_box = this.itemView.findViewById(R.id.select_box);
        }
    }
}
