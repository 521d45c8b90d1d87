/*
 * Shows the IoT devices attached to one hub as a RecyclerView list. Each row's icon, type label
 * and status text come from the device's type, its enable and open flags and the latest polled
 * status. startPolling schedules a timer task that asks the SDK instance for statuses every three
 * seconds; the callback replaces statusList and redraws, and getIoTStatus looks rows up in that
 * list. Tapping a row reports it to the listener; for an outlet only, it then checks hub support,
 * enablement and availability before toggleJack sends the opposite on/off command behind a
 * progress dialog, at most once a second. stopPolling or release ends the timer.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.sqcom.shangqing.R;

import com.hm.base.utils.JsonSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each row is bound from devices at the same index, while live status comes separately from
 * statusList, so the two lists are matched by IoT id and type rather than by position.
 */
public class IoTDeviceAdapter extends RecyclerView.Adapter<IoTDeviceAdapter.DeviceViewHolder2> {
    public final String TAG = IoTDeviceAdapter.class.getSimpleName();
    /**
     * Millisecond timestamps used by toggleJack's throttle; lastOperateTime starts at 0, so the
     * first toggle always passes the one-second check.
     */
    public long currentTime;
    public long lastOperateTime;
    /**
     * Latest statuses from the SDK; replaced wholesale on each non-empty poll result and left
     * unchanged when a poll returns null or an empty list.
     */
    public List<IoTStatusBean> statusList = new ArrayList();
    /**
     * Created lazily by showProgressDialog and set back to null when dismissed, so each operation
     * after a dismissal builds a new dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Must be an Activity, because the dialog helpers cast it to Activity to check isFinishing.
     */
    public Context context;
    public List<HubIoTBean> devices;
    public String hubIds;

    /**
     * SDK handle bound to hubIds at construction, used for both status polling and outlet control.
     */
    public IZJViewerIoT iotSdkViewer;


    public IoTDeviceAdapter.ItemClickListener listener;




    /**
     * Keeps the caller's dacList reference itself, so changes the caller makes to that list appear
     * here after a notify call.
     */
    public IoTDeviceAdapter(Context context, String hubId, List<HubIoTBean> dacList) {
        this.context = context;
        this.hubIds = hubId;
        this.devices = dacList;
        iotSdkViewer = ZJViewerSdk.getInstance().newIoTInstance(hubIds);
    }

    /**
     * Caches the four views of dac_recycler_item2 so binding does not search the layout again.
     */
    public class DeviceViewHolder2 extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView typeTv;
        public TextView statusTv;
        public ImageView typeIV;

        public DeviceViewHolder2(View itemView) {
            super(itemView);

            typeIV = itemView.findViewById(R.id.dacType_iv);
            nameTv = itemView.findViewById(R.id.dacName_tv);
            typeTv = itemView.findViewById(R.id.dacType_tv);
            statusTv = itemView.findViewById(R.id.dacStatus_tv);
        }
    }

    @NonNull
    @Override
    public IoTDeviceAdapter.DeviceViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dac_recycler_item2, parent, false);
        return new IoTDeviceAdapter.DeviceViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IoTDeviceAdapter.DeviceViewHolder2 holder, int position) {
        // Listeners are attached again on every bind and read the position from the holder at
        // click time, so a recycled holder acts on the row it currently shows.
        bindClickListeners(holder);

        if (devices != null && devices.size() > 0) {
            final HubIoTBean bean = devices.get(position);

            int type = bean.getIoTType().intValue();
            final boolean isOpen = bean.getOpenFlag();
            // Status is 0 when statusList has no matching entry, for example before the first poll
            // returns.
            int status = getIoTStatus(bean.getIoTId(), type);
            boolean isEnable = bean.getEnableFlag();

            holder.nameTv.setText(bean.getIoTName());

            // Each sensor branch follows the same rule: disabled or UNAVAILABLE shows the off icon
            // with the triggered colour and the unavailable label; enabled but not open shows the
            // off icon and the off label; open shows the on icon, and triggered or not triggered
            // depending on whether status equals that type's alarm value. For a type matching no
            // branch, only the name is updated.
            if (type == AIIoTTypeEnum.PIR.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.motion_on);

                        if (status == IoTStatusType.PIR_STATUS.ALARM.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.motion_off);
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.motion_off);
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
                holder.typeTv.setText(context.getString(com.hm.base.R.string.setting_body_sensor_label));

            } else if (type == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.smoke_on);

                        if (status == IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.smoke_off);
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.smoke_off);
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
                holder.typeTv.setText(context.getString(com.hm.base.R.string.setting_smoke_sensor_label));

            } else if (type == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.entry_on);

                        if (status == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.entry_off);
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.entry_off);
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
                holder.typeTv.setText(context.getString(com.hm.base.R.string.setting_gate_sensor_label));

            } else if (type == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.gas_on);

                        if (status == IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.gas_off);
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.gas_off);
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
                holder.typeTv.setText(context.getString(com.hm.base.R.string.setting_gas_sensor_label));

            } else if (type == AIIoTTypeEnum.DOORBELL.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.doorbell_on);

                        if (status == IoTStatusType.DOORBELL_STATUS.OPEN.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.doorbell_off);
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.doorbell_off);
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
                // Passes the resource id straight to setText, which resolves it itself, instead of
                // going through context.getString as the other branches do.
                holder.typeTv.setText(com.hm.base.R.string.doorbell_label);

            } else if (type == AIIoTTypeEnum.JACK.intValue()) {
                if (isEnable && status != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (isOpen) {
                        holder.typeIV.setImageResource(R.drawable.outlet_on);
                        holder.typeTv.setText(context.getResources().getString(com.hm.base.R.string.outlet_base_type_label));

                        // When the outlet is open, the on icon is shown even if status is OFF;
                        // only the text and colour follow status.
                        if (status == IoTStatusType.JACK_STATUS.ON.intValue()) {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.on_label));
                        } else {
                            holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                            holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                        }
                    } else {
                        holder.typeIV.setImageResource(R.drawable.outlet_off);
                        holder.typeTv.setText(context.getResources().getString(com.hm.base.R.string.outlet_base_type_label));
                        holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_color));
                        holder.statusTv.setText(context.getString(com.hm.base.R.string.off_label));
                    }

                } else {
                    holder.typeIV.setImageResource(R.drawable.outlet_off);
                    holder.typeTv.setText(context.getResources().getString(com.hm.base.R.string.outlet_base_type_label));
                    holder.statusTv.setTextColor(context.getResources().getColor(com.hm.base.R.color.live_dacStatus_triggered_color));
                    holder.statusTv.setText(context.getString(com.hm.base.R.string.sensor_status_unavaliable));
                }
            }
        }
    }


    /**
     * A new Timer is created by each startPolling call and cancelled by stopPolling.
     */
    public Timer mTimer;
    /**
     * Poll results: a null or empty list is ignored, so the last known statuses stay on screen;
     * onError does nothing, so failed polls also leave the old statuses in place.
     */
    public IAIIoTStatusCallback getIoTStatusCallBack = new IAIIoTStatusCallback() {
        public void onError(int status) {
        }

        public void onGetIoTStatus(List<IoTStatusBean> statusList) {
            if (statusList != null && statusList.size() != 0) {

                IoTDeviceAdapter.this.statusList = statusList;


                notifyDataSetChanged();
            }
        }
    };

    /**
     * Runs on the Timer's own background thread, so each status request is issued from there and
     * not from the UI thread.
     */
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {

            requestIoTStatus();
        }
    };



    /**
     * Sets every cached status to UNAVAILABLE, so rows with a cached entry show the unavailable
     * label until the next non-empty poll replaces statusList; with no cached statuses it only
     * redraws.
     */
    public void markAllUnavailable() {
        if (statusList != null && statusList.size() > 0) {
            for (IoTStatusBean status : statusList) {
                status.setStatus(IoTStatusType.UNAVAILABLE.intValue());
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Set on each row click and read later by toggleJack and its result callback.
     */
    public HubIoTBean selectedBean;
    public int selectedPosition;

    public final void bindClickListeners(@NonNull IoTDeviceAdapter.DeviceViewHolder2 holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so the index matches the row as it is
                // currently laid out.
                selectedPosition = holder.getLayoutPosition();

                // The listener is told about every click before any outlet checks, so it also
                // fires for sensor rows.
                if (listener != null) {
                    listener.onItemClick(holder.itemView, selectedPosition);
                }

                selectedBean = devices.get(selectedPosition);
                // Only outlets can be switched from this list; any other type shows a hint and
                // stops here.
                if (selectedBean.getIoTType().intValue() != AIIoTTypeEnum.JACK.intValue()) {
                    Toast.makeText(context, com.hm.base.R.string.sensor_not_change_need_go_to_settings_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                // make sure the hub supports IoT devices before switching the outlet
                IZJViewerIoT sdk = ZJViewerSdk.getInstance().newIoTInstance(hubIds);
                sdk.getIoTHubInfo();

                // Hub support is looked up in DeviceAbilityTools for hubIds; a hub without support
                // gets the antenna dialog and no command is sent.
                boolean isSupport = DeviceAbilityTools.INSTANCE.isSupportHubIot(hubIds);
                if (!isSupport) {
                    showAntennaAlert();
                    return;
                }


                int status = getIoTStatus(selectedBean.getIoTId(), selectedBean.getIoTType().intValue());

                boolean isEnable = selectedBean.getEnableFlag();
                // A toggle is allowed under the same enable and availability rule that decides the
                // row's unavailable label.
                if (!isEnable || status == IoTStatusType.UNAVAILABLE.intValue()) {
                    Toast.makeText(context, com.hm.base.R.string.outlet_not_work_tips, Toast.LENGTH_SHORT).show();
                    return;
                }


                toggleJack();


            }
        });
        // Returning true consumes the long press, so no ordinary click follows it, even when no
        // listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    int position = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.itemView, position);
                }
                return true;
            }
        });
    }

    // allows clicks events to be caught
    public void setListener(IoTDeviceAdapter.ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Shown when the hub lacks IoT support; built on the adapter's context, which must be able to
     * host a dialog.
     */
    public final void showAntennaAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(com.hm.adbase.R.string.alert_title);
        builder.setMessage(com.hm.base.R.string.check_anntena_not_work_tips);
        builder.setPositiveButton(com.hm.adbase.R.string.ok_btn, (dialog, which) -> builder.create().dismiss());
        builder.show();
    }

    /**
     * Schedules task with no delay and a 3000 ms period, so the first status request goes out at
     * once.
     */
    public void startPolling() {
        mTimer = new Timer();
        mTimer.schedule(task, 0, 3000);
    }

    /**
     * Cancels the task and then the timer; any exception is printed rather than thrown, so callers
     * can run this during teardown.
     */
    public void stopPolling() {
        try {
            task.cancel();// 将原任务从队列中移除
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the list reference and redraws all rows; statusList is kept and is still matched by
     * id and type.
     */
    public void setDevices(List<HubIoTBean> dacList) {
        this.devices = dacList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return devices == null ? 0 : devices.size();
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Makes sure devices is non-null before reporting an insert at the top.
     */
    public void addPlaceholder() {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        notifyItemInserted(0);
    }

    /**
     * Inserting at toPosition after removal leaves the item at its final index. For example,
     * moving from 1 to 4 removes index 1, then inserts at 4. notifyItemMoved reports the same
     * toPosition, 4.
     */
    public void moveItem(int fromPosition, int toPosition) {
        HubIoTBean dragged = devices.remove(fromPosition);
        devices.add(toPosition, dragged);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Allows one command per second: a tap 500 ms after the last accepted one gives 500 < 1000, so
     * it only shows the warning and leaves lastOperateTime as it was.
     */
    public final void toggleJack() {
        currentTime = System.currentTimeMillis();
        if ((currentTime - lastOperateTime) < 1000) {
            Toast.makeText(context, com.hm.base.R.string.client_operation_is_too_frequent_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // lastOperateTime moves only when a command goes ahead, so rejected taps do not extend the
        // wait.
        lastOperateTime = currentTime;
        int currentStatus = getIoTStatus(selectedBean.getIoTId(), selectedBean.getIoTType().intValue());
        ZJLog.i(TAG, "changeJACKFlag cur dacStatus:" + currentStatus);
        // Any status other than ON, including the default 0 for a device with no cached status,
        // targets ON; a current status of ON gives target OFF and targetOpen false.
        int targetStatus = currentStatus == IoTStatusType.JACK_STATUS.ON.intValue() ?

                IoTStatusType.JACK_STATUS.OFF.intValue() :
                IoTStatusType.JACK_STATUS.ON.intValue();
        boolean targetState = targetStatus == IoTStatusType.JACK_STATUS.ON.intValue();

        final boolean targetOpen = targetState;
        // Sends "1" to switch on and "0" to switch off, wrapped in CommonOutputParam and
        // serialized to JSON.
        iotSdkViewer.ctrlAIIotDevice(selectedBean.getIoTType(), selectedBean.getIoTId(),
                JsonSerializer.toJson(new CommonOutputParam(
                        targetOpen ? "1" : "0"
                )), new IResultCallback() {
                    // On error the dialog is closed and no open flag changes.
                    public void onError(int errorCode) {
                        hideProgressDialog();
                        Toast.makeText(context, com.hm.base.R.string.operate_dac_failed_tips, Toast.LENGTH_SHORT).show();
                    }

                    public void onSuccess() {
                        hideProgressDialog();
                        // On success the open flag is set on selectedBean and on every list entry
                        // with the same type and id, then only the selected row is redrawn; the
                        // status text changes only once a later poll updates statusList.
                        selectedBean.setOpenFlag(targetOpen);
                        for (HubIoTBean bean : devices) {
                            if (bean.getIoTType() == selectedBean.getIoTType() && bean.getIoTId() == selectedBean.getIoTId()) {
                                bean.setOpenFlag(targetOpen);
                            }
                        }
                        notifyItemChanged(selectedPosition);
                    }
                });
    }

    /**
     * Does nothing when the list is null or empty.
     */
    public void removeFirstItem() {
        if (devices != null && !devices.isEmpty()) {
            devices.remove(0);
            notifyItemRemoved(0);
        }
    }


    /**
     * Only stops polling; any exception is printed instead of propagating.
     */
    public void release() {
        try {
            stopPolling();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses an existing dialog if one is set; show is skipped while the activity is finishing.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (!((Activity) context).isFinishing()) {
            progressDialog.show();
        }
    }

    public final void hideProgressDialog() {
        // Dismisses only a showing dialog of an activity that is not finishing; clearing the field
        // makes the next showProgressDialog build a new one.
        if (progressDialog != null && progressDialog.isShowing() && !((Activity) context).isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }



    /**
     * The result arrives asynchronously in getIoTStatusCallBack, not as a return value.
     */
    public final void requestIoTStatus() {
        iotSdkViewer.getAIIoTStatus(getIoTStatusCallBack);
    }

    /**
     * Linear search for the first statusList entry with matching id and type, returning 0 when the
     * list is null or empty or has no match; for id 7 and type JACK, with entries (7, PIR) and (7,
     * JACK), it returns the second entry's status.
     */
    public final int getIoTStatus(long iotId, int iotType) {
        int status = 0;
        if (statusList != null && statusList.size() > 0) {
            for (IoTStatusBean ioTBean : statusList) {
                if ((ioTBean.getIoTId() == iotId) && (ioTBean.getIoTType() == iotType)) {
                    status = ioTBean.getStatus();
                    break;
                }
            }
        }
        return status;
    }
}
