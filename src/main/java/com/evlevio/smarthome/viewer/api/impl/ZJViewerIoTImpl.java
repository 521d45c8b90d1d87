/*
 * Exposes IoT control for one device in two styles. Most methods wrap a NativeCommand call in a
 * BaseTask, and the caller's callback is handed to that task. Their request callback sends the
 * deviceId fixed at construction, the IoT type as its intValue, and booleans as 1 or 0.
 * ctrlAIIotDevice instead uses a RetryTask, which registers itself with NativeInternal under the
 * request id once a retry succeeds. The getters read InnerIoTInfo or IoTHubInfo synchronously from
 * NativeDevice, and the fill-light and bean lookups all go through getInnerIoTInfo.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.FillLightInfo;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRetryCallback;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.Map;

import app.model.defaults.SdkLogger;

/**
 * 设备IoT功能实现类
 */
public class ZJViewerIoTImpl implements IZJViewerIoT {

    // 设备唯一标识符
    private String deviceId;


    /**
     * 构造函数
     *
     * @param deviceId 设备唯一标识符
     */
    public ZJViewerIoTImpl(String deviceId) {
        // Read by every request callback and native lookup; getIoTHubInfo skips its native call
        // when this is empty.
        this.deviceId = deviceId;
    }

    @Override
    public ITask getAIIoTStatus(final IAIIoTStatusCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().getAIIoTStatus(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask ctrlAIIotDevice(final AIIoTTypeEnum IoTType,
                                 final long IoTId, final String IoTParam,
                                 final IResultCallback callback) {
        // The task is captured by the anonymous callback, which attaches the caller's callback to
        // it only after a successful attempt.
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            // Holds the id returned by the latest onStartRequest so that onRetrySuccess can
            // register the task under that same id.
            int requestId;

            @Override
            public int onStartRequest() {
                ZJLog.d("ctrlAIIotDevice", "iotType = " + IoTType + " iotId = " + IoTId + "  iotParam = " + IoTParam);
                requestId = NativeCommand.getInstance().ctrlAIIotDevice(deviceId, IoTType.intValue(), IoTId, IoTParam);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                // The callback is set on the task before the task is registered, so the task
                // already carries it once NativeInternal holds it under requestId.
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                // When retries give up, the caller receives TIME_OUT's int code through onError,
                // not a native error code.
                callback.onError(ErrorEnum.TIME_OUT.intValue());

            }
        });
        return retryTask;
    }

    @Override
    public ITask searchAIIoT(final int startFlag,
                             final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // startFlag is forwarded as a plain int without any checks.
                return NativeCommand.getInstance().searchAIIoT(deviceId, startFlag);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask addAIIoTToHub(final AIIoTTypeEnum IoTType, final long IoTId,
                               final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Hub entries are addressed by the pair of IoT type, as its intValue, and IoTId;
                // the remove and set methods below use the same pair.
                return NativeCommand.getInstance().addAIIoTToHub(deviceId, IoTType.intValue(), IoTId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask removeAIIoTFromHub(final AIIoTTypeEnum IoTType, final long IoTId,
                                    final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().removeAIIoTFromHub(deviceId, IoTType.intValue(), IoTId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask removeAllAIIoTFromHub(final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Takes no type or id: the native command gets only the device id.
                return NativeCommand.getInstance().removeAllAIIoTFromHub(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setAIIoTOpenFlagInHub(final AIIoTTypeEnum IoTType,
                                       final long IoTId, final boolean openFlag,
                                       final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // openFlag is converted to 1 for true and 0 for false before it reaches the native
                // layer.
                return NativeCommand.getInstance().setAIIoTOpenFlagInHub(deviceId, IoTType.intValue(), IoTId, openFlag ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setAIIoTNameInHub(final AIIoTTypeEnum IoTType,
                                   final long IoTId, final String IoTName,
                                   final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setAIIoTNameInHub(deviceId, IoTType.intValue(), IoTId, IoTName);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setAIIoTPropInHub(final AIIoTTypeEnum IoTType,
                                   final long IoTId, final String IoTProp,
                                   final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setAIIoTPropInHub(deviceId, IoTType.intValue(), IoTId, IoTProp);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setAIIoTPropInHub(final AIIoTTypeEnum IoTType, final long IoTId, final Map propMap, final IResultCallback callback) {
        // The map is turned into a String by JsonSerializer and routed through the String
        // overload, so both overloads share one native call.
        return setAIIoTPropInHub(IoTType,IoTId, JsonSerializer.serialize(propMap),callback);
    }

    @Override
    public ITask setInIoTOpenFlag(final AIIoTTypeEnum IoTType,
                                  final long IoTId, final boolean openFlag,
                                  final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Same 1/0 encoding of openFlag as setAIIoTOpenFlagInHub, sent through the
                // setInIoTOpenFlag native command.
                return NativeCommand.getInstance().setInIoTOpenFlag(deviceId, IoTType.intValue(), IoTId, openFlag ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setInIoTProp(final AIIoTTypeEnum IoTType,
                              final long IoTId, final String IoTProp,
                              final IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setInIoTProp(deviceId, IoTType.intValue(), IoTId, IoTProp);
            }
        }, callback);
        return task;
    }

    /**
     * 获取设备的内置补光灯信息
     *
     * @return 补光灯信息，获取失败时为空对象
     */
    @Override
    public FillLightInfo getFillLightInfo(AIIoTTypeEnum IoTType) {

        // Starts as a default FillLightInfo, so any failure below still returns a non-null object.
        FillLightInfo fillLightInfo = new FillLightInfo();
        try {
            // If getInnerIoTInfo or getInnerIotBean yields null, the resulting
            // NullPointerException is caught and logged, and the default object is kept.
            InnerIoTBean innerIoT = getInnerIoTInfo().getInnerIotBean(IoTType);
            // The prop and buss values of the matching bean are copied into a new FillLightInfo.
            fillLightInfo = new FillLightInfo(innerIoT.getProp(), innerIoT.getBuss());

        } catch (Exception e) {
            SdkLogger.instance.errorWithTag("ZJViewerIoT","getFillLightInfo error:"+e.getStackTrace().toString());
        }
        return fillLightInfo;
    }

    @Override
    public ITask setInIoTProp(AIIoTTypeEnum IoTType, long IoTId, Map propReq, IResultCallback callback) {
        return null;
    }

    @Override
    public ITask setInIoTBuss(final AIIoTTypeEnum IoTType, final long IoTId, final String IoTBuss, IResultCallback callback) {
        SdkLogger.instance.debugWithTag("IotBuss", "IoTBuss:" + IoTBuss);
        BaseTask task = new BaseTask();
        // Sends the buss string for the given type and id through the same task pattern; the debug
        // log above prints the raw string.
        task.startRequest(() -> NativeCommand.getInstance().setInIoTBuss(deviceId, IoTType.intValue(), IoTId, IoTBuss), callback);
        return task;
    }

    @Override
    public InnerIoTInfo getInnerIoTInfo() {
        // Read directly from NativeDevice on each call; getInnerIoTBean and getCustomInnerIoTBean
        // call this anew every time.
        return NativeDevice.getInstance().getInnerIoTInfo(deviceId);
    }

    @Override
    public InnerIoTBean getInnerIoTBean(AIIoTTypeEnum IoTType) {
        // Looks up the bean by enum type, while getCustomInnerIoTBean looks it up by a raw int id.
        return getInnerIoTInfo().getInnerIotBean(IoTType);
    }

    @Override
    public InnerIoTBean getCustomInnerIoTBean(int id) {
        return getInnerIoTInfo().getInnerIotBean(id);
    }

    @Override
    public IoTHubInfo getIoTHubInfo() {
        IoTHubInfo ioTHubInfo = new IoTHubInfo();
        // A null or empty deviceId skips the native lookup and returns the freshly built default
        // IoTHubInfo.
        if (!TextUtils.isEmpty(deviceId)) {
            ioTHubInfo = NativeDevice.getInstance().getIoTHubInfo(deviceId);
        }
        return ioTHubInfo;
    }


    @Override
    public ITask getDeviceAbility(String funcCode, int streamType, IResultCallback callback) {
        return null;
    }
}
