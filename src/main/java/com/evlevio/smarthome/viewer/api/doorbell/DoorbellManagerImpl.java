/*
 * Keeps a per-device DoorbellParam cache and drives doorbell settings on the device. Most setters
 * first update the cached field, then use Gson to serialize a {cmd, value} map and push it through
 * NativeCommand.sendCustomData. setVolume instead writes the cache only after the native request
 * reports success. Calls that need a device answer run as BaseTask requests with the caller's
 * callback. The cache is created lazily by param and shared by every caller of the singleton.
 */
package com.evlevio.smarthome.viewer.api.doorbell;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Doorbell settings. Volume, wide dynamic range, the alarm ring, the ring list and ring choice go
 * through their own native commands; the other settings are sent to the device as custom data
 * ({"cmd": name, "value": value}) and kept per device, which is what getDoorbellParam returns.
 */
public class DoorbellManagerImpl implements DoorbellManager {

    /**
     * Maps a device id to its cached settings; entries are created on first access and nothing in
     * this class removes them.
     */
    private final Map<String, DoorbellParam> params = new HashMap<>();
    private final Gson gson = new Gson();

    /**
     * Holder class: the instance is built when it is first read, under the JVM's
     * class-initialization locking.
     */
    private static class SingleFactory {
        private static final DoorbellManagerImpl instance = new DoorbellManagerImpl();
    }

    public static synchronized DoorbellManagerImpl getInstance() {
        return SingleFactory.instance;
    }

    private DoorbellManagerImpl() {
    }

    /**
     * Synchronized so that two threads asking for the same new device share one DoorbellParam
     * instead of each creating one, with the second overwriting the first in the map.
     */
    private synchronized DoorbellParam param(String deviceId) {
        DoorbellParam param = params.get(deviceId);
        if (param == null) {
            param = new DoorbellParam();
            params.put(deviceId, param);
        }
        return param;
    }

    /**
     * The callback's onSuccess fires as soon as the message has been handed to sendCustomData, so
     * no device answer is awaited and onError is never called from here. The length passed is the
     * char count of the JSON string.
     */
    private void send(String deviceId, String cmd, Object value, IResultCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("cmd", cmd);
        data.put("value", value);
        String msg = gson.toJson(data);
        NativeCommand.getInstance().sendCustomData(deviceId, msg, msg.length());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void setDefaultParam(String deviceId, int sensitive, int volume, int motionFlag, int humanFlag,
            int activeTime, IResultCallback resultCallback) {
        DoorbellParam param = param(deviceId);
        param.sensitive = sensitive;
        param.volume = volume;
        param.motionFlag = motionFlag;
        param.humanFlag = humanFlag;
        param.activeTime = activeTime;
        // Sends the whole param object, so fields set earlier, such as intervals, the ring name
        // and push settings, travel along with the five set here.
        send(deviceId, "defaultParam", param, resultCallback);
    }

    @Override
    public ITask setVolume(final String deviceId, final int volume, IResultCallback resultCallback) {
        BaseTask task = new BaseTask();
        // The wrapper writes the cache only on success, so a failed volume change leaves the
        // cached volume as it was; a null resultCallback is allowed on both paths.
        task.startRequest(() -> NativeCommand.getInstance().setDeviceVolume(deviceId, volume), new IResultCallback() {
            @Override
            public void onSuccess() {
                param(deviceId).volume = volume;
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        });
        return task;
    }

    @Override
    public void setSensitive(String deviceId, int sensitive, IResultCallback resultCallback) {
        // The cache is written before sending, so the cached value changes whatever the device
        // does with the message.
        param(deviceId).sensitive = sensitive;
        send(deviceId, "sensitive", sensitive, resultCallback);
    }

    @Override
    public void setMotionOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback) {
        param(deviceId).motionFlag = openFlag;
        send(deviceId, "motionFlag", openFlag, resultCallback);
    }

    @Override
    public void setHumanOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback) {
        param(deviceId).humanFlag = openFlag;
        send(deviceId, "humanFlag", openFlag, resultCallback);
    }

    @Override
    public void setAlarmActiveTime(String deviceId, int activeTime, IResultCallback resultCallback) {
        param(deviceId).activeTime = activeTime;
        send(deviceId, "activeTime", activeTime, resultCallback);
    }

    @Override
    public void setAlarmInterval(String deviceId, int interval, IResultCallback resultCallback) {
        param(deviceId).alarmInterval = interval;
        send(deviceId, "alarmInterval", interval, resultCallback);
    }

    @Override
    public void playAlarmRing(final String deviceId, IResultCallback resultCallback) {
        new BaseTask().startRequest(() -> NativeCommand.getInstance().playAlarmRing(deviceId), resultCallback);
    }

    @Override
    public void setAlarmDuration(String deviceId, int duration, IResultCallback resultCallback) {
        param(deviceId).alarmDuration = duration;
        send(deviceId, "alarmDuration", duration, resultCallback);
    }

    @Override
    public void setForceRemoveOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback) {
        param(deviceId).forceRemoveOpenFlag = openFlag;
        send(deviceId, "forceRemoveOpenFlag", openFlag, resultCallback);
    }

    @Override
    public void setStayOpenFlag(final String deviceId, final int openFlag, IResultCallback resultCallback) {
        param(deviceId).stayOpenFlag = openFlag;
        send(deviceId, "stayOpenFlag", openFlag, resultCallback);
    }

    @Override
    public void setCameraWDR(final String deviceId, final boolean isOpen, int level, IResultCallback resultCallback) {
        new BaseTask().startRequest(
                () -> NativeCommand.getInstance().setDeviceCameraWDR(deviceId, isOpen ? level : 0, true), resultCallback);
    }

    @Override
    public void setCameraWDR(String deviceId, boolean isOpen, IResultCallback resultCallback) {
        // Opening without a level uses level 1; closing still sends 0.
        setCameraWDR(deviceId, isOpen, 1, resultCallback);
    }

    @Override
    public void getRingList(final String deviceId, final int doorbell, IGetSoundListCallback callback) {
        new BaseTask().startRequest(() -> NativeCommand.getInstance().getSoundList(deviceId, doorbell), callback);
    }

    @Override
    public void switchDoorbellRing(final String deviceId, final String ringName, IResultCallback resultCallback) {
        // The ring choice is sent as a custom-data message like the other settings, not as its own
        // native command.
        param(deviceId).curRingName = ringName;
        send(deviceId, "curRingName", ringName, resultCallback);
    }

    @Override
    public void quickReply(final String deviceId, final String msg, IResultCallback resultCallback) {
        // The text is handed to playSound as given.
        new BaseTask().startRequest(() -> NativeCommand.getInstance().playSound(deviceId, msg), resultCallback);
    }

    @Override
    public void setPushInterval(String deviceId, int interval, IResultCallback resultCallback) {
        param(deviceId).pushInterval = interval;
        send(deviceId, "pushInterval", interval, resultCallback);
    }

    @Override
    public void setPushType(String deviceId, int pushType, IResultCallback resultCallback) {
        param(deviceId).pushType = pushType;
        send(deviceId, "pushType", pushType, resultCallback);
    }

    @Override
    public void setPushTimeParam(String deviceId, PushTimeParam pushTimeParam, IResultCallback resultCallback) {
        param(deviceId).pushTimeParam = pushTimeParam;
        // Gson serializes the object's fields as the value. The cache keeps the same reference, so
        // later changes the caller makes to it show in getDoorbellParam.
        send(deviceId, "pushTimeParam", pushTimeParam, resultCallback);
    }

    @Override
    public DoorbellParam getDoorbellParam(String deviceId) {
        // Returns the live cached object, not a copy, and creates an empty one for an unknown
        // device; fields never set keep whatever DoorbellParam starts with.
        return param(deviceId);
    }
}
