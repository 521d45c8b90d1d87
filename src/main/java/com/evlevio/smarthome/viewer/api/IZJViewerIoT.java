package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.FillLightInfo;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.Map;

/**
 * Covers IoT items built into the device, hub-attached IoT devices, and the switches and
 * properties of each.
 */
public interface IZJViewerIoT {

    /**
     * Returns the built-in IoT information directly instead of through a callback.
     */
    InnerIoTInfo getInnerIoTInfo();

    /**
     * linkIndex is a string and dataType an int, and both are passed through to the ability query.
     */
    ITask getDeviceAbility(String linkIndex, int dataType, IResultCallback callback);

    /**
     * Looks up a built-in IoT entry by its AIIoTTypeEnum type.
     */
    InnerIoTBean getInnerIoTBean(AIIoTTypeEnum type);

    /**
     * Looks up a built-in IoT entry by camera index instead of by type.
     */
    InnerIoTBean getCustomInnerIoTBean(int camIndex);

    /**
     * Returns fill-light information for the given IoT type.
     */
    FillLightInfo getFillLightInfo(AIIoTTypeEnum type);

    //=========================================IOTHUB=======================================================

    /**
     * hub设备信息
     */
    IoTHubInfo getIoTHubInfo();

    /**
     * IOT添加到IOTHub
     *
     * @param deviceId
     * @param type
     */
    ITask addAIIoTToHub(AIIoTTypeEnum type, long deviceId, IResultCallback callback);

    /**
     * Undoes addAIIoTToHub for the same type and deviceId pair.
     */
    ITask removeAIIoTFromHub(AIIoTTypeEnum type, long deviceId, IResultCallback callback);

    /**
     * 获取Hub下面的IoT信息
     */
    ITask getAIIoTStatus(IAIIoTStatusCallback callback);

    /**
     * 搜索IoT
     *
     * @param duration 搜索时长
     */
    ITask searchAIIoT(int duration, IResultCallback callback);

    /**
     * 设置IoT在Hub上的配置开关
     *
     * @param deviceId 要设置的IoTId
     * @param open     开关
     */
    ITask setAIIoTOpenFlagInHub(AIIoTTypeEnum type, long deviceId, boolean open, IResultCallback callback);

    /**
     * 设置IoT在Hub上的名称
     *
     * @param deviceId 要设置的IoTId
     * @param name     名称
     */
    ITask setAIIoTNameInHub(AIIoTTypeEnum type, long deviceId, String name, IResultCallback callback);

    /**
     * 设置IoT在Hub上的配置参数
     *
     * @param deviceId     要设置的IoTId
     * @param propContent 要设置的配置参数
     */
    ITask setAIIoTPropInHub(AIIoTTypeEnum iotType, long deviceId, String propContent, IResultCallback callback);

    /**
     * Same as the hub property call above, but the properties are given as a Map instead of a
     * string.
     */
    ITask setAIIoTPropInHub(AIIoTTypeEnum iotType, long deviceId, Map propContentMap, IResultCallback callback);

    /**
     * Takes no type or id, so it covers every IoT device on the hub.
     */
    ITask removeAllAIIoTFromHub(IResultCallback callback);

    /**
     * 控制AI IoT设备
     *
     * @param deviceId 要控制的IoTId
     * @param content  控制内容
     */
    ITask ctrlAIIotDevice(AIIoTTypeEnum type, long deviceId, String content, IResultCallback callback);

    //=========================================IOT=======================================================

    /**
     * 给IOT设置收发条件（开关、参数、入网）
     *
     * @param cmdId      指令
     * @param netInfo    入网参数
     */
    ITask setInIoTBuss(AIIoTTypeEnum type, long cmdId, String netInfo, IResultCallback callback);

    /**
     * 设置某个IoT设备内部的配置参数
     *
     * @param iotId           要设置的IoTId
     * @param devicePropInfos 要设置的配置参数
     */
    ITask setInIoTProp(AIIoTTypeEnum type, long iotId, String devicePropInfos, IResultCallback callback);

    /**
     * Same as the inner IoT property call above, but the properties are given as a Map instead of
     * a string.
     */
    ITask setInIoTProp(AIIoTTypeEnum type, long iotId, Map propContentMap, IResultCallback callback);

    /**
     * 设置某个IoT设备内部的开关
     *
     * @param iotId    要设置的IoTId
     * @param isOpen   开关
     */
    ITask setInIoTOpenFlag(AIIoTTypeEnum type, long iotId, boolean isOpen, IResultCallback callback);
}
