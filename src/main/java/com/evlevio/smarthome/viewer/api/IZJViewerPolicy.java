package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

import java.util.List;

/**
 * describe viewer policy api
 **/

public interface IZJViewerPolicy {

    /**
     * 本地定时策略列表
     *
     * @return
     */
    List<TimePolicyBean> getTimePolicyInfo();
    /**
     *获取指定类型报警策略
     * @return
     */
    List getAlarmPolicyInfo(AIIoTTypeEnum typeEnum);
    /**
     * 获取全部报警策略
     * @return
     */
    List<AlarmPolicyBean> getAlarmPolicyInfo();
    /**
     * 设置策略
     */
    ITask setTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback);

    /**
     * 删除策略
     * @param id
     * @param callback
     */
    ITask deleteTimerPolicy(int id, IResultCallback callback);
    /**
     * 设置报警策略
     * @param alarmPolicyBean
     * @param callback
     * @return
     */
    ITask setAlarmPolicy(AlarmPolicyBean alarmPolicyBean, IResultCallback callback);

    /**
     * The policy to delete is picked by the type, iotId and plyIndex together.
     */
    ITask deleteAlarmPolicy(AIIoTTypeEnum type, long iotId, int plyIndex, IResultCallback callback);
    /**
     * 设置录像策略 TimePolicyBean
     * @param pBean
     * @param callback
     * @return
     */
    ITask setRecordTimerPolicy(TimePolicyBean pBean, IResultCallback callback);
    /**
     * 获取录像策略 TimePolicyBean
     * @param type 0： 报警录像, 1：定时录像, 2: 连续录像, 3:关闭录像
     * @return
     */
    List<TimePolicyBean> getRecordTimePolicy(RecordTypeTimeEnum type);
    /**
     * 获取电子围栏
     * return fenceBean
     */
    FenceBean getFenceInfo(String cameraId);

    /**
     * 添加电子围栏
     * @param points 坐标点
     * @param type 检测类型
     * @param callback callback
     * @return result
     */
    ITask addFenceCoordinate(String idKey, List<FencePointBean> points, FenceDetectAbilityEnum type, IModifyfenceResult callback);
    /**
     * 电子围栏修改
     * @param index index
     * @param typeEnum typeEnum
     * @param points 坐标点
     * @param callback callback
     * @return result
     */
    ITask changeFenceCoordinate(String idKey, int index, FenceDetectAbilityEnum typeEnum, List<FencePointBean> points, IResultCallback callback);
    /**
     * 删除电子围栏
     * @param id   镜头id
     * @param list list
     * @param callback callback
     * @return result
     */
    ITask delFenceCoordinate(String id, List<FenceInfoBean> list, IResultCallback callback);
}
