/*
 * Reads a device's alarm policies from the viewer SDK once, at construction, and answers questions
 * about them. It reports which push type the first policy's event output carries, and whether the
 * motion alarm policy configures or enables motion, human or face detection. The three detection
 * queries share one motion policy, which is looked up on first use and then cached. Each query
 * re-parses that policy's JSON prop into a MotionProp on every call.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.bean.output.EventOutputParam
import com.torrelia.framwork.bean.prop.MotionProp

class MotionAlarmPolicy(deviceId: String) {

    /**
     * Filled once in init from the SDK, for the device id given to the constructor.
     */
    private val policyList: List<AlarmPolicyBean>
    /**
     * Cache filled by the first query that finds a match. A null result is not cached, so each
     * later query searches policyList again.
     */
    private var motionPolicy: AlarmPolicyBean? = null

    /**
     * Only the first event of the first policy is examined, and the first output whose IoT type is
     * EVENT decides. Its param JSON gives pushFlag; a param that fails to parse, or a null
     * pushFlag, yields CLOSE. If any list is missing or empty, or no output is of type EVENT, the
     * result is PUSH_TXT instead.
     */
    fun getPushType(): PushTypeEnum {
        if (policyList.isNotEmpty()) {
            val alarmPolicyBean: AlarmPolicyBean = policyList[0]
            val policyEventList: List<PolicyEventBean>? = alarmPolicyBean.policyEventList
            if (!policyEventList.isNullOrEmpty())
            {
                val outputList: List<OutputBean>? = policyEventList[0].getOutputList()
                if (outputList != null) {
                    for (outputBean in outputList) {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                            val eventOutputParam: EventOutputParam? = JsonSerializer.fromJson(
                                outputBean.getParam(),
                                EventOutputParam::class.java
                            )

                              return eventOutputParam?.pushFlag ?: PushTypeEnum.CLOSE
                        }
                    }
                }
            }

        }
        return PushTypeEnum.PUSH_TXT
    }

    /**
     * Reports whether the prop holds a motion, human or face sub-config at all, whatever its
     * status; isAnyDetectionEnabled also needs that status to be true. A missing motion policy or
     * an unparsable prop gives false.
     */
    fun isAnyDetectionConfigured(): Boolean {
        if (motionPolicy == null) {
            motionPolicy = findMotionPolicy()  // 延迟加载并缓存
        }
        if (motionPolicy != null) {
            val config: MotionProp? =
                JsonSerializer.fromJson(motionPolicy!!.getProp(), MotionProp::class.java)
            if (config != null) {
                if (config.getMotion() != null) {
                    return true
                }
                if (config.getHuman() != null) {
                    return true
                }
                if (config.getFace() != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否开启了人脸侦测
     */
    fun isFaceDetectionEnabled(): Boolean {
        if (motionPolicy == null) {
            motionPolicy = findMotionPolicy() // 确保策略已加载
        }
        if (motionPolicy != null) {
            val config: MotionProp? = JsonSerializer.fromJson(
                motionPolicy!!.getProp(),
                MotionProp::class.java
            )
            // Without a face sub-config the answer is false rather than a face status.
            if (config != null && config.getFace() != null) {
                return config.getFace().getStatus()
            }
        }
        return false
    }

    /**
     * 是否开启了任意侦测
     */
    fun isAnyDetectionEnabled(): Boolean {
        if (motionPolicy == null) {
            motionPolicy = findMotionPolicy() // 确保策略已加载
        }
        if (motionPolicy != null) {
            val config: MotionProp? = JsonSerializer.fromJson(
                motionPolicy!!.getProp(),
                MotionProp::class.java
            )
            if (config != null) {
                // Checked in the order motion, human, face; the first sub-config that is present
                // with status true returns early.
                if (config.getMotion() != null && config.getMotion().getStatus()) {
                    return true
                }
                if (config.getHuman() != null && config.getHuman().getStatus()) {
                    return true
                }
                if (config.getFace() != null && config.getFace().getStatus()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs after motionPolicy is set to null, since Kotlin runs initialisers in declaration order.
     * policyList is assigned here, so it is ready before any query.
     */
    init {
        currentDeviceId = deviceId
        policyList =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
    }

    /**
     * 查找移动侦测策略
     */
    private fun findMotionPolicy(): AlarmPolicyBean? {
        // Both the IoT type and the policy id must match, and the first such bean in list order
        // wins; a MOTION bean with a different policy id is skipped.
        if (policyList.isNotEmpty()) {
            for (bean in policyList) {
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue()
                    && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()
                ) {
                    return bean
                }
            }
        }
        return null
    }

    companion object Factory {

        private var instance: MotionAlarmPolicy? = null
        private var currentDeviceId=""

        @JvmStatic
        fun create(deviceId:String): MotionAlarmPolicy {
            return MotionAlarmPolicy(deviceId);
        }

    }

}
