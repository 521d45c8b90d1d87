/*
 * Builds and keeps the row list for a protection-mode settings screen from a ProtectionModeParam
 * in HOME, AWAY or REMOVAL mode. The constructor stores the activity, device id, mode and param,
 * then calls buildItems to fill the observable items list. Hub accessories from the device config
 * cache are merged into the param's hub list before that list is turned into rows. onHubIotEdited
 * applies the result of the hub editing screen to both the rows and the param's hub list, matching
 * entries by type and id. Click and toggle handlers rebuild rows or forward changes through
 * refreshListener and itemListener, which setListeners supplies.
 */
package protection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.scene_mode.EditHubIotActivity;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.manager.PresetFragment;
import com.torrelia.scene_mode.manager.ProtectionHandler;
import com.torrelia.scene_mode.model.EditHubIotModel;

import app.scene.item.SceneDevice;
import device.cache.DeviceConfigCache;
import callback.CheckChangeCallback;
import refresh.ProtectionRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProtectionViewModel extends ViewModel {

    /**
     * Rows bound to the list. buildItems clears and refills it, while onHubIotEdited and
     * hasMatchingItem insert and remove rows in place.
     */
    public ObservableArrayList<SceneDevice> items = new ObservableArrayList<>();

    public Activity activity;

    public String deviceId;

    public ProtectionModeEnum mode;

    /**
     * Hub lists read from this param are changed in place by addHubDevices and applyEditedHubs,
     * and the init button refills it with defaults.
     */
    public ProtectionModeParam param;

    /**
     * Created lazily on the first init-button click and reused after that.
     */
    public ProtectionHandler protectionHandler;

    public ProtectionRefreshListener refreshListener;

    public CheckChangeCallback<SceneDevice> itemListener;

    public final static int VIEW_TYPE_HEADER = 0;

    public final static int VIEW_TYPE_ITEM = 1;

    public final static int VIEW_TYPE_HUB = 2;

    public final static int VIEW_TYPE_FOOTER = 3;

    public final static int VIEW_TYPE_ALARM = 4;

    public final static int VIEW_TYPE_PUSH = 5;

    public ProtectionViewModel(Activity activity, String deviceId, ProtectionModeEnum mode, ProtectionModeParam param) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.mode = mode;
        this.param = param;
        // Rows are built here, so items is already filled before any view binds to it. param must
        // be non-null and must hold the section for the current mode.
        buildItems();
    }

    /**
     * 加入查询中的item
     */
    private void buildItems() {
        // Clearing first lets buildItems run again after the init button resets param, without
        // duplicating rows.
        items.clear();
        if (ProtectionModeEnum.HOME == mode) {
            SceneDevice schedule = new SceneDevice();
            schedule.setName(activity.getString(R.string.detection_alarm));
            schedule.setCount(5);
            schedule.setEditable(true);
            // A status of 1 means on. The detection row is enabled if any of motion, human or face
            // is on, but human and face only count when the device reports that capability. For
            // example, motion 0 and human 1 on a device without human detection gives a disabled
            // row.
            boolean isMotionOpen = param.getHome().getMotion().getStatus() == 1;
            boolean isHumenOpen = hasHumanDetection(deviceId) && (param.getHome().getHuman().getStatus() == 1);
            boolean isFaceOpen = hasFaceDetection(deviceId) && (param.getHome().getFace().getStatus() == 1);

            schedule.setEnabled(isMotionOpen || isHumenOpen || isFaceOpen);
            schedule.setType(AIIoTTypeEnum.MOTION);
            items.add(schedule);

            List<ProtectionModeParam.HubBean> hubList = param.getHome().getHubList();

            // addHubDevices must run before addHubSection so that newly found accessories are
            // already in hubList when the rows are made from it.
            addHubDevices(ProtectionModeEnum.HOME, hubList);

            addHubSection(hubList);

            SceneDevice notification = new SceneDevice();
            notification.setName(activity.getString(R.string.home_away_notification));
            notification.setVisible(true);
            items.add(notification);

            SceneDevice alarmPush = new SceneDevice();
            alarmPush.setName(activity.getString(R.string.scene_alarm_push));
            alarmPush.setEnabled(param.getHome().getPushFlag() == 1);
            alarmPush.setType(AIIoTTypeEnum.MOTION);
            alarmPush.setCount(3);
            items.add(alarmPush);

            SceneDevice buzzer = new SceneDevice();
            buzzer.setName(activity.getString(R.string.motion_detection_buzzer_label));
            buzzer.setEnabled(param.getHome().getBuzzerFlag() == 1);
            buzzer.setType(AIIoTTypeEnum.MOTION);
            // The buzzer row's count comes from VIEW_TYPE_ALARM (4), while the detection and push
            // rows use the literal values 5 and 3.
            buzzer.setCount(VIEW_TYPE_ALARM);
            items.add(buzzer);
        } else if (ProtectionModeEnum.AWAY == mode) {
            SceneDevice schedule = new SceneDevice();
            schedule.setName(activity.getString(R.string.detection_alarm));
            schedule.setCount(5);
            schedule.setEditable(true);
            boolean isMotionOpen = param.getAway().getMotion().getStatus() == 1;
            boolean isHumenOpen = hasHumanDetection(deviceId) && (param.getAway().getHuman().getStatus() == 1);
            boolean isFaceOpen = hasFaceDetection(deviceId) && (param.getAway().getFace().getStatus() == 1);

            schedule.setEnabled(isMotionOpen || isHumenOpen || isFaceOpen);
            schedule.setType(AIIoTTypeEnum.MOTION);
            items.add(schedule);

            List<ProtectionModeParam.HubBean> hubList = param.getAway().getHubList();

            addHubDevices(ProtectionModeEnum.AWAY, hubList);
            addHubSection(hubList);

            SceneDevice notification = new SceneDevice();
            notification.setName(activity.getString(R.string.home_away_notification));
            notification.setVisible(true);
            items.add(notification);

            SceneDevice alarmPush = new SceneDevice();
            alarmPush.setName(activity.getString(R.string.scene_alarm_push));
            alarmPush.setEnabled(param.getAway().getPushFlag() == 1);
            alarmPush.setType(AIIoTTypeEnum.MOTION);
            alarmPush.setCount(3);
            items.add(alarmPush);

            SceneDevice buzzer = new SceneDevice();
            buzzer.setName(activity.getString(R.string.motion_detection_buzzer_label));
            buzzer.setEnabled(param.getAway().getBuzzerFlag() == 1);
            buzzer.setType(AIIoTTypeEnum.MOTION);
            buzzer.setCount(VIEW_TYPE_ALARM);
            items.add(buzzer);
        } else if (ProtectionModeEnum.REMOVAL == mode) {
            // In REMOVAL mode only the param's hub list is completed. No detection, section, push
            // or notification rows are added, so the footer is the only row.
            List<ProtectionModeParam.HubBean> hubList = param.getRemoval().getHubList();

            addHubDevices(ProtectionModeEnum.REMOVAL, hubList);
        }
        // 底部按钮
        SceneDevice footer = new SceneDevice();
        // The footer is appended in every mode and is always the last row, so items is never empty
        // after buildItems.
        footer.setChecked(true);
        items.add(footer);
    }

    /**
     * 列表中已有该hubIot配件时，同步其名称
     */
    private boolean syncHubName(HubIoTBean deviceInfo, List<ProtectionModeParam.HubBean> list) {
        // An empty or null list means nothing to rename. Returning false makes addHubDevices add
        // the accessory as new.
        if (list == null || list.size() == 0) {
            return false;
        }
        boolean isSync = false;
        for (ProtectionModeParam.HubBean device : list) {
            // A match needs both the type and the id to be equal. Only the first match is renamed,
            // so any later duplicate keeps its old name.
            if (deviceInfo.getIoTType().intValue() == device.getType() && deviceInfo.getIoTId() == device.getId()) {
                device.setName(deviceInfo.getIoTName());
                isSync = true;
                break;
            }
        }
        return isSync;
    }

    /**
     * 为可编辑的HubIot配件列表添加默认hubiot配件
     */
    public final void addHubDevices(ProtectionModeEnum mode, List<ProtectionModeParam.HubBean> list) {
        // 获取hubIot设备信息
        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        if (hubIoTList == null || hubIoTList.size() == 0) {
            return;
        }
        // Each cached accessory is either renamed in place, if the list already has it, or
        // appended with a default status for the mode.
        for (HubIoTBean deviceInfo : hubIoTList) {
            AIIoTTypeEnum type = deviceInfo.getIoTType();
            // Jack and doorbell accessories are never added to a protection list, even though
            // setHubItemName has labels for them.
            if (type == AIIoTTypeEnum.JACK || type == AIIoTTypeEnum.DOORBELL) {
                continue;
            }
            // 已存在的配件，只同步名称
            if (syncHubName(deviceInfo, list)) {
                continue;
            }
            // Default status for a newly found accessory: HOME turns on everything except PIR,
            // AWAY turns everything on, and any other mode turns it off. For example, a new PIR in
            // HOME gets status 0, and in AWAY it gets 1.
            if (ProtectionModeEnum.HOME == mode) {
                ProtectionModeParam.HubBean hubBean = toHubBean(deviceInfo);
                hubBean.setStatus(type == AIIoTTypeEnum.PIR ? 0 : 1);
                list.add(hubBean);
            } else if (ProtectionModeEnum.AWAY == mode) {
                ProtectionModeParam.HubBean hubBean = toHubBean(deviceInfo);
                hubBean.setStatus(1);
                list.add(hubBean);
            } else {
                ProtectionModeParam.HubBean hubBean = toHubBean(deviceInfo);
                hubBean.setStatus(0);
                list.add(hubBean);
            }
        }
    }

    /**
     * 转换类型
     */
    public final ProtectionModeParam.HubBean toHubBean(HubIoTBean deviceInfo) {
        ProtectionModeParam.HubBean hubBean = new ProtectionModeParam.HubBean();
        hubBean.setId(deviceInfo.getIoTId());
        hubBean.setName(deviceInfo.getIoTName());
        hubBean.setType(deviceInfo.getIoTType().intValue());
        return hubBean;
    }

    /**
     * Applies the edit screen's choices to a param hub list. An unchecked model removes its entry.
     * A checked model with no entry is appended with status 0 in REMOVAL and 1 otherwise. Returns
     * true if anything was removed or added. It returns false for empty models or a null list, and
     * also when every model is checked and already present.
     */
    public final boolean applyEditedHubs(ProtectionModeEnum mode, List<EditHubIotModel> models, List<ProtectionModeParam.HubBean> list) {
        if (models == null || models.size() == 0 || list == null) {
            return false;
        }

        boolean removed = false;
        for (EditHubIotModel model : models) {
            Iterator<ProtectionModeParam.HubBean> iterator = list.iterator();
            boolean matched = false;
            // Unlike removeMatchingHub, the scan goes on after a match, so every duplicate with
            // the same type and id is removed.
            while (iterator.hasNext()) {
                ProtectionModeParam.HubBean bean = iterator.next();
                if (bean.getType() == model.getIoTType().intValue() && bean.getId() == model.getIoTId()) {
                    if (!model.isStatus()) {
                        iterator.remove();
                        removed = true;
                    }
                    matched = true;
                }
            }
            // A checked model that already exists needs no change, and an unchecked one with no
            // entry has nothing to remove.
            if (matched || !model.isStatus()) {
                continue;
            }
            ProtectionModeParam.HubBean hubBean = new ProtectionModeParam.HubBean();
            hubBean.setStatus(mode == ProtectionModeEnum.REMOVAL ? 0 : 1);
            hubBean.setType(model.getIoTType().intValue());
            hubBean.setId(model.getIoTId());
            hubBean.setName(model.getIoTName());
            list.add(hubBean);
            removed = true;
        }
        return removed;
    }

    /**
     * 新增的hubIot插件，当前布防参数里找不到，则为用户新增项
     */
    public boolean onHubIotEdited(List<EditHubIotModel> models) {
        // An empty or null result leaves both the rows and the param untouched.
        if (models == null || models.size() == 0) {
            return false;
        }
        List<SceneDevice> newSceneDevices = new ArrayList<>();
        for (EditHubIotModel model : models) {
            // hasMatchingItem also deletes the matching row when the model is unchecked, so this
            // call both tests and removes.
            boolean matched = hasMatchingItem(model);
            if (matched || !model.isStatus()) {
                continue;
            }
            SceneDevice sceneDevice = new SceneDevice();
            sceneDevice.setName(model.getName());
            // The IoT id is stored in the timestamp field. hasMatchingItem matches rows by it, and
            // addHubSection sets it the same way.
            sceneDevice.setTimestamp(model.getIoTId());
            sceneDevice.setType(model.getIoTType());
            sceneDevice.setTitle(model.getIoTName());
            sceneDevice.setEnabled(mode != ProtectionModeEnum.REMOVAL);
            sceneDevice.setHidden(true);
            newSceneDevices.add(sceneDevice);
        }
        // New rows go just before the first push row that addHubSection appends. The loop breaks
        // right after inserting, before the for-each iterator advances again.
        for (SceneDevice sceneDevice : items) {
            if (!sceneDevice.isPushEnabled()) {
                continue;
            }
            int position = items.indexOf(sceneDevice);
            if (position == -1) {
                continue;
            }
            // Each row is inserted at the same position, so they end up in reverse order. For new
            // A then B, the result is B, A, push.
            for (SceneDevice item : newSceneDevices) {
                items.add(position, item);
            }
            break;
        }
        // The hub list is chosen by mode, and any mode other than HOME or AWAY uses the removal
        // list. The param is updated even when no push row exists to insert rows before.
        List<ProtectionModeParam.HubBean> list;
        if (mode == ProtectionModeEnum.HOME) {
            list = param.getHome().getHubList();
        } else if (mode == ProtectionModeEnum.AWAY) {
            list = param.getAway().getHubList();
        } else {
            list = param.getRemoval().getHubList();
        }
        return applyEditedHubs(mode, models, list);
    }

    /**
     * 从查询的当前布防参数中，取出hubIot配件列表
     */
    public final void addHubSection(List<ProtectionModeParam.HubBean> list) {
        // Without hub support no section is shown, and onHubIotEdited then finds no push row to
        // insert before.
        if (!DeviceAbilityTools.INSTANCE.isSupportHubIot(deviceId)) {
            return;
        }
        SceneDevice section = new SceneDevice();
        section.setVisible(true);
        section.setName(activity.getString(R.string.scene_peripherals_alarm));
        items.add(section);
        if (list != null && list.size() > 0) {
            for (ProtectionModeParam.HubBean hub : list) {
                SceneDevice subItem = new SceneDevice();
                // Each hub row gets enabled from status 1, a title from the hub's own name, and
                // the id in timestamp for later matching.
                subItem.setEnabled(hub.getStatus() == 1);
                setHubItemName(hub, subItem);
                subItem.setTitle(hub.getName());
                // valueOfInt maps the stored int type back to the enum that hasMatchingItem
                // compares with getIoTType.
                subItem.setType(AIIoTTypeEnum.valueOfInt(hub.getType()));
                subItem.setTimestamp(hub.getId());
                subItem.setHidden(true);
                items.add(subItem);
            }
        }
        // This push row closes the hub section and is the insertion point used by onHubIotEdited.
        SceneDevice push = new SceneDevice();
        push.setPushEnabled(true);
        items.add(push);
    }

    // 设置hubIot配件名称
    public final void setHubItemName(ProtectionModeParam.HubBean hub, SceneDevice subItem) {
        // Row names come from string resources by type, with fixed indices into the string arrays
        // (4 for gas, 5 for PIR and door switch). A type not listed here gets no name from this
        // method.
        if (hub.getType() == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
            subItem.setName(activity.getString(R.string.setting_smoke_sensor_label));
        } else if (hub.getType() == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
            String[] nameArray = activity.getResources().getStringArray(R.array.gasName);
            if (nameArray != null) {
                subItem.setName(nameArray[4]);
            }
        } else if (hub.getType() == AIIoTTypeEnum.PIR.intValue()) {
            String[] nameArray = activity.getResources().getStringArray(R.array.infraredName);
            if (nameArray != null) {
                subItem.setName(nameArray[5]);
            }
        } else if (hub.getType() == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
            String[] nameArray = activity.getResources().getStringArray(R.array.magnetismName);
            if (nameArray != null) {
                subItem.setName(nameArray[5]);
            }
        } else if (hub.getType() == AIIoTTypeEnum.DOORBELL.intValue()) {
            subItem.setName(activity.getString(R.string.doorbell_label));
        } else if (hub.getType() == AIIoTTypeEnum.JACK.intValue()) {
            subItem.setName(activity.getString(R.string.outlet_base_type_label));
        }
    }

    public ProtectionModeParam getParam() {
        return param;
    }

    /**
     * 查找编辑的item中，是否已经存在。
     * 存在的话判断删不删了若状态未选中，则删了
     */
    public final boolean hasMatchingItem(EditHubIotModel model) {
        // Finds the first row whose type and timestamp match the model. It removes that row if the
        // model is unchecked and returns true either way. It returns false when no row matches.
        Iterator<SceneDevice> iterator = items.iterator();
        while (iterator.hasNext()) {
            SceneDevice sceneDevice = iterator.next();
            if (sceneDevice.getType() != model.getIoTType() || sceneDevice.getTimestamp() != model.getIoTId()) {
                continue;
            }
            if (!model.isStatus()) {
                iterator.remove();
            }
            return true;
        }
        return false;
    }

    /**
     * 查找参数item中，是否已经存在。
     * 存在的话判断删不删了若状态未选中，则删了
     */
    public final boolean removeMatchingHub(EditHubIotModel model, List<ProtectionModeParam.HubBean> list) {
        // Same rule as hasMatchingItem, applied to a param hub list. Only the first match is
        // examined and possibly removed.
        Iterator<ProtectionModeParam.HubBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ProtectionModeParam.HubBean bean = iterator.next();
            if (bean.getType() != model.getIoTType().intValue() || bean.getId() != model.getIoTId()) {
                continue;
            }
            if (!model.isStatus()) {
                iterator.remove();
            }
            return true;
        }
        return false;
    }

    //开关点击事件
    public void toggleItem(SceneDevice item, boolean checked) {
        // The new state comes from flipping the stored enabled flag, and then itemListener is
        // notified if it is set.
        item.setEnabled(!item.isEnabled());
        if (itemListener != null) {
            itemListener.onCheckChanged(item);
        }
    }

    public void onItemClick(View view, SceneDevice item) {
        int id = view.getId();
        // The init button fills param with HOME defaults, or with AWAY defaults for any other mode
        // including REMOVAL. It then rebuilds the rows and calls refreshListener, which must
        // already be set through setListeners.
        if (id == R.id.init_button) {
            if (protectionHandler == null) {
                protectionHandler = new ProtectionHandler(activity, deviceId);
            }
            if (mode == ProtectionModeEnum.HOME) {
                protectionHandler.fillHomeMode(param);
            } else {
                protectionHandler.fillAwayMode(param);
            }
            buildItems();
            refreshListener.onRefresh(true);
        } else if (id == R.id.protection_item) {
            // The preset sheet's callback forwards the clicked row captured here to itemListener.
            PresetFragment.show(activity, item, new CheckChangeCallback<SceneDevice>() {
                @Override
                public void onCheckChanged(SceneDevice changed) {
                    if (itemListener != null) {
                        itemListener.onCheckChanged(item);
                    }
                }
            });
        } else if (id == R.id.open_type) {

        } else if (id == R.id.added_hubiot) {
            // Opens the hub editing screen with the device id, the mode's int value and the
            // current param. Its result comes back to the activity under request code 1000.
            Intent intent = new Intent(activity, EditHubIotActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("intent_protection_mode", mode.intValue());
            intent.putExtra("intent_protection_param", param);
            activity.startActivityForResult(intent, 1000);
        }
    }

    public void setListeners(ProtectionRefreshListener refreshListener, CheckChangeCallback<SceneDevice> itemListener) {
        this.refreshListener = refreshListener;
        this.itemListener = itemListener;
    }

    public final boolean hasFaceDetection(String deviceId) {
        // Only the first MOTION entry in the device's inner IoT list is checked. Its prop JSON is
        // parsed into MotionProp, and a non-null face section counts as support. Each call fetches
        // and parses again, and buildItems calls it once per build.
        for (InnerIoTBean item : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            if (item.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson(item.getProp(), MotionProp.class);
                return motionProp.getFace() != null;
            }
        }
        return false;
    }

    public final boolean hasHumanDetection(String deviceId) {
        // Same lookup as hasFaceDetection, but checks for a non-null human section in the first
        // MOTION entry's properties.
        for (InnerIoTBean item : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            if (item.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson(item.getProp(), MotionProp.class);
                return motionProp.getHuman() != null;
            }
        }
        return false;
    }
}
