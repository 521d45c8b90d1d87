/*
 * Drives device pairing over the device's access point. startConfig registers device-status,
 * group-status, bind-result and connect-WiFi listeners, arms a timeout on a main-looper handler,
 * and starts a timer that every 2 seconds reads the current gateway IP and asks NativeUser to
 * connect to the device there. When the device tied to that gateway becomes usable, polling stops
 * and a bind request is sent with the builder's Wi-Fi credentials and the user token as bind code.
 * Success can come from the bind result or from a new device appearing in the target group, and
 * callSuccessFlag lets only the first one report. stop undoes the registrations and disconnects.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备配置（连接类设备）
 */

public class ZJAPActivatorImpl implements IZJAPActivator {
    private final String TAG = IZJAPActivator.class.getSimpleName(); //log信息
    private APActivatorBuilder apActivatorBuilder;
    private IActivatorListener listener;
    private Context context;
    private MyTimerTask myTimerTask;// 定时通过AP连接设备
    /**
     * Snapshot of the group's devices taken at construction; groupStatusListener subtracts it to
     * find newly added ones. It stays an empty list when the group is absent or has no devices.
     */
    private List<GroupDeviceBean> lastDeviceList = new ArrayList<>(); //原先设备列表
    /**
     * Message 1 on this handler is the timeout.
     */
    private Handler handler;
    /**
     * Set by whichever success path fires first, so onActiveSuccess is delivered at most once.
     */
    private boolean callSuccessFlag;


    /**
     * startConfig can run only once per instance, because a Timer or TimerTask that has been
     * scheduled or cancelled cannot be scheduled again.
     */
    public ZJAPActivatorImpl(APActivatorBuilder apActivatorBuilder) {
        this.apActivatorBuilder = apActivatorBuilder;
        this.listener = apActivatorBuilder.getListener();
        this.mGroupId = apActivatorBuilder.getGroupId();
        this.mBindCode = NativeUser.getInstance().getUsrToken();
        this.handler = new MyHandler(Looper.getMainLooper(), this);
        this.context = apActivatorBuilder.getContext();
        timer = new Timer();
        myTimerTask = new MyTimerTask(this);
        // Taken before any listener is registered, so devices already in the group are never
        // reported as new.
        getLastDeviceList();
    }

    /**
     * Only the first group whose id equals mGroupId is examined, and lastDeviceList is replaced
     * only when that group has devices. A null mGroupId matches nothing.
     */
    private void getLastDeviceList() {
        List<GroupBean> groupDeviceBeanList = NativeDevice.getInstance().getGroupList();
        if (null != groupDeviceBeanList && groupDeviceBeanList.size() != 0) {
            for (GroupBean groupDeviceBean : groupDeviceBeanList) {
                if (groupDeviceBean.getGroupId().equals(mGroupId)) {
                    List<GroupDeviceBean> devices = groupDeviceBean.getDeviceList();
                    if (null != devices && devices.size() > 0) {
                        this.lastDeviceList = devices;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void startConfig() {
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener);
        ZJViewerSdk.getInstance().registerGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().addBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().addConnectWiFiListener(connectWiFiListener);
        // Clearing before sending keeps a single timeout pending even if startConfig is repeated.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, apActivatorBuilder.getTimeOut());
        // The first connect attempt runs immediately, then every 2000 ms on the Timer's own
        // thread.
        timer.schedule(myTimerTask, 0, 2000);
    }

    @Override
    public void stop() {
        handler.removeMessages(1);
        if (null != timer) {
            timer.cancel();
        }
        if (null != myTimerTask) {
            myTimerTask.cancel();
        }
        // stopAddNewDevice mirrors startAddNewDevice, which is also only called when a group id is
        // set.
        if (!TextUtils.isEmpty(mGroupId)){
            NativeUser.getInstance().stopAddNewDevice();
        }
        // Uses the last gateway the timer recorded, which is still null if the task never ran.
        NativeUser.getInstance().disconnectDeviceByAP(mGateIp);
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().removeBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().removeConnectWiFiListener(connectWiFiListener);
    }

    private IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String sourceId, final String deviceId, DeviceStatusEnum deviceStatusEnum) {
            ZJLog.i(TAG, "onDeviceStatusChange deviceId:" + deviceId + ",deviceStatus:" + deviceStatusEnum);
            // Only CANUSE matters, and only for the device id NativeUser associates with the
            // current gateway. Other devices, or an unknown mapping, are ignored.
            if (deviceStatusEnum == DeviceStatusEnum.CANUSE) {
                String apDeviceId = NativeUser.getInstance().getDeviceIdBySsid(mGateIp);
                if ((TextUtils.isEmpty(apDeviceId) || TextUtils.isEmpty(deviceId) || !apDeviceId.equals(deviceId))) {
                    return;
                }

                // Polling stops before binding so no further connect attempts race with the bind.
                if (null != timer) {
                    timer.cancel();
                }
                if (null != myTimerTask) {
                    myTimerTask.cancel();
                }

                // The listener removes itself so the bind request below is sent once, carrying the
                // builder's SSID and password, mBindCode and the default time zone id.
                ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);

                //绑定设备
                NativeUser.getInstance().addDeviceByDeviceAPEx(deviceId, mGroupId, apActivatorBuilder.getSsid(), apActivatorBuilder.getPassword(), mBindCode, "", TimeZone.getDefault().getID());
                // The group is then put into add-new-device mode, which is what the group-status
                // path watches.
                if (!TextUtils.isEmpty(mGroupId)) {
                    NativeUser.getInstance().startAddNewDevice(mGroupId);
                }
            }
        }
    };

    private IConnectWiFiListener connectWiFiListener = new IConnectWiFiListener() {
        @Override
        public void onConnectWiFi(String ssid, String pwd) {
            //需要连接WiFi
            if (listener != null){
                // Forwards the request to the caller, who must join the given network.
                listener.onConnectWiFi(ssid, pwd);
            }
        }
    };

    private String mBindCode;

    private IBindDeviceListener bindDeviceListener = new IBindDeviceListener() {
        @Override
        public void onBindDeviceResult(String transId, String deviceName, String deviceId, int errorCode) {
            // A non-empty transId must equal mBindCode, while an empty or null one is accepted.
            if (!TextUtils.isEmpty(transId) && !transId.equals(mBindCode)) {
                return;
            }
            // Only the first accepted result is handled; later ones are no longer delivered here.
            NativeInternal.getInstance().removeBindDeviceListener(this);
            if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                //绑定成功
                if (listener != null) {
                    // If the group-change path already reported success, nothing more is done.
                    if (callSuccessFlag){
                        return;
                    }
                    callSuccessFlag = true;
                    listener.onActiveSuccess(deviceId);
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (null != myTimerTask) {
                        myTimerTask.cancel();
                    }
                }
            } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                //已经被自己添加
                if (listener != null) {
                    listener.onAddedBySelf(deviceId, deviceName);
                }
            } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                //被其他人添加
                if (listener != null) {
                    listener.onAddedByOther(deviceId, deviceName);
                }
            } else {
                if (listener != null) {
                    // Any other code is passed unchanged to onError.
                    listener.onError(errorCode);
                }
            }
            // Every result that reaches this point cancels the pending timeout.
            handler.removeMessages(1);
        }
    };

    private String mGroupId;

    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            // Devices in the current list that equal an entry of the snapshot are removed by
            // removeAll, and whatever remains is treated as new. For example, a snapshot {A,B} and
            // a current list {A,B,C} leave {C}, and C's id is reported.
            List<GroupBean> groupDeviceBeanList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
            for (GroupBean groupDeviceBean : groupDeviceBeanList) {
                if (groupDeviceBean.getGroupId().equals(mGroupId)) {
                    List<GroupDeviceBean> currentDeviceList = groupDeviceBean.getDeviceList();
                    if (null == currentDeviceList || currentDeviceList.size() == 0) {
                        return;
                    }

                    if (lastDeviceList != null && lastDeviceList.size() > 0) {
                        currentDeviceList.removeAll(lastDeviceList);
                    }

                    if (currentDeviceList.size() > 0) {
                        // Once a new device shows up, these three listeners are dropped even when
                        // no callback listener is set.
                        NativeInternal.getInstance().removeBindDeviceListener(bindDeviceListener);
                        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
                        NativeInternal.getInstance().removeConnectWiFiListener(connectWiFiListener);
                        if (listener != null) {
                            if (callSuccessFlag){
                                return;
                            }
                            callSuccessFlag = true;
                            listener.onActiveSuccess(currentDeviceList.get(0).getDeviceId());
                            handler.removeMessages(1);
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (null != myTimerTask) {
                                myTimerTask.cancel();
                            }
                        }
                    }
                    break;
                }
            }
        }
    };

    private Timer timer;

    /**
     * On message 1 it only reports TIME_OUT; the timer and listeners keep running until stop is
     * called.
     */
    public static class MyHandler extends Handler {
        private final ZJAPActivatorImpl activator;

        public MyHandler(Looper mainLooper, ZJAPActivatorImpl activat) {
            super(mainLooper);
            activator = new WeakReference<>(activat).get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (activator.listener != null) {
                    activator.listener.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }
        }
    }

    /**
     * Each run builds a fresh CurrentWiFiInfo and stores its gateway in mGateIp, which
     * deviceStatusListener and stop read later. The gateway is "" when it could not be read.
     */
    public static class MyTimerTask extends TimerTask {
        private ZJAPActivatorImpl activator;

        public MyTimerTask(ZJAPActivatorImpl mActivator) {
            activator = new WeakReference<>(mActivator).get();
        }

        @Override
        public void run() {
            CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(activator.context);
            activator.mGateIp = currentWiFiInfo.getGateIp();
            ZJLog.i(activator.TAG, "--connectDeviceByAP--123  mGateIp = "+activator.mGateIp);
            NativeUser.getInstance().connectDeviceByAP(activator.mGateIp);
        }
    }

    /**
     * Written on the Timer thread and read from the listener callbacks and stop.
     */
    private String mGateIp;
}
