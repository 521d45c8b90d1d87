/*
 * Drives AP direct-link setup in three steps that must run in order. startDirect connects to the
 * device at the Wi-Fi gateway address and waits for it to become usable. getWiFiList asks that
 * device for the networks it sees. startConfig sends the chosen network with the bind code and
 * waits for the bind result through BindResultDispatcher. mDeviceId, set by the status listener,
 * links the steps; until it is set, the later calls go out with a null id. stop undoes the
 * registrations, any add session and the AP connection.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.MineZaActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

import java.util.List;
import java.util.TimeZone;

/**
 * 设备配置（AP直连）: the phone joins the device's own access point, the device is reached at the
 * gateway address, asked for the networks it sees, and sent the chosen one with the bind code.
 */
public class ZJAPDirectActivatorImpl implements IZJAPDirectActivator {
    private final String TAG = IZJAPDirectActivator.class.getSimpleName();
    private final MineZaActivatorBuilder builder;
    private final IAPDirectActivatorListener listener;
    /**
     * The user's token serves as the bind code; the dispatcher only accepts results carrying it,
     * or an empty transId.
     */
    private final String mBindCode;
    private final BindResultDispatcher dispatcher;
    /**
     * Gateway address of the phone's network at startDirect; used to connect, to look the device
     * up and to disconnect.
     */
    private String mGateIp;
    /**
     * Null until the first usable device at the gateway is seen; after that, further status
     * changes are ignored.
     */
    private String mDeviceId;
    /**
     * True only between startAddNewDevice and stop, so stop ends the add session only once.
     */
    private boolean adding;

    public ZJAPDirectActivatorImpl(MineZaActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
        this.mBindCode = NativeUser.getInstance().getUsrToken();
        this.dispatcher = new BindResultDispatcher(mBindCode, listener);
    }

    private final IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String sourceId, String deviceId, DeviceStatusEnum deviceStatusEnum) {
            // The device behind the gateway address is the one linked to.
            if (deviceStatusEnum != DeviceStatusEnum.CANUSE || !TextUtils.isEmpty(mDeviceId)) {
                return;
            }
            // The device id known for the gateway address must equal the reported one, so status
            // changes of other devices are skipped.
            String apDeviceId = NativeUser.getInstance().getDeviceIdBySsid(mGateIp);
            if (TextUtils.isEmpty(apDeviceId) || !apDeviceId.equals(deviceId)) {
                return;
            }
            mDeviceId = deviceId;
            if (listener != null) {
                listener.onDirectSuccess(deviceId);
            }
        }
    };

    @Override
    public void startDirect() {
        // Reads the current connection through the builder's context; the phone must already be on
        // the device's access point for the gateway to be the device.
        CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(builder.getContext());
        mGateIp = currentWiFiInfo.getGateIp();
        ZJLog.i(TAG, "startDirect mGateIp = " + mGateIp);
        // Registered before connecting, so the usable status that follows the connection is not
        // missed.
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener);
        NativeUser.getInstance().connectDeviceByAP(mGateIp);
    }

    @Override
    public int getWiFiList() {
        BaseTask task = new BaseTask();
        // The lambda reads mDeviceId when it is invoked; both the list and any error go to the
        // activator listener.
        task.startRequest(() -> NativeCommand.getInstance().getWiFiList(mDeviceId), new IGetWiFiListCallback() {
            @Override
            public void onSuccess(List<WiFiBean> list) {
                if (listener != null) {
                    listener.onGetWiFiList(list);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }
        });
        // Hands back the task id, not the task itself.
        return task.getTaskId();
    }

    @Override
    public void startConfig(String ssid, String password) {
        // The dispatcher is registered and the timeout armed before the native call, so even a
        // quick result is caught.
        dispatcher.start(builder.getTimeOut());
        // Sends the network, the group and the bind code together with the phone's default time
        // zone id to the linked device.
        NativeUser.getInstance().addDeviceByDeviceAPEx(mDeviceId, builder.getGroupId(), ssid, password, mBindCode, "",
                TimeZone.getDefault().getID());
        // Without a group id no add-device session is opened, and stop then skips closing one.
        if (!TextUtils.isEmpty(builder.getGroupId())) {
            NativeUser.getInstance().startAddNewDevice(builder.getGroupId());
            adding = true;
        }
    }

    @Override
    public void stop() {
        dispatcher.stop();
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
        if (adding) {
            NativeUser.getInstance().stopAddNewDevice();
            adding = false;
        }
        NativeUser.getInstance().disconnectDeviceByAP(mGateIp);
    }
}
