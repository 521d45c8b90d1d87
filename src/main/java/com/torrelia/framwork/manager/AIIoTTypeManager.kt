/*
 * Turns integer type codes into AIIoTTypeEnum constants through one shared manager. Callers reach
 * it through instance and pass a code to getAIIoTType, which always returns a constant and never
 * null. No state is kept between calls, so calls can come in any order.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

class AIIoTTypeManager {

    companion object {
        /**
         * Built on the first read of instance. The SYNCHRONIZED lazy lock lets only one thread run
         * the initializer, and every later read returns that same object.
         */
        val instance: AIIoTTypeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AIIoTTypeManager()
        }

    }

    /**
     * Maps a raw type code to its enum constant by comparing against each constant's intValue();
     * any code not listed falls through to UNKNOWN.
     */
    fun getAIIoTType(type: Int): AIIoTTypeEnum {
        // Branch conditions are intValue() calls, not constants, so Kotlin tests them from top to
        // bottom and the first equal code returns; if two constants shared a value, the one listed
        // higher would win.
        when (type) {
            AIIoTTypeEnum.AIRFLOW_SENSOR.intValue() -> return AIIoTTypeEnum.AIRFLOW_SENSOR
            AIIoTTypeEnum.ALARM_BEER.intValue() -> return AIIoTTypeEnum.ALARM_BEER
            AIIoTTypeEnum.BATTERY_VALVE.intValue() -> return AIIoTTypeEnum.BATTERY_VALVE
            AIIoTTypeEnum.BUZZER.intValue() -> return AIIoTTypeEnum.BUZZER
            AIIoTTypeEnum.CAMERA.intValue() -> return AIIoTTypeEnum.CAMERA
            AIIoTTypeEnum.CLOUD_RECORD.intValue() -> return AIIoTTypeEnum.CLOUD_RECORD
            AIIoTTypeEnum.CLOUD_SNAP.intValue() -> return AIIoTTypeEnum.CLOUD_SNAP
            AIIoTTypeEnum.CO_SENSOR.intValue() -> return AIIoTTypeEnum.CO_SENSOR
            AIIoTTypeEnum.CURTAIN.intValue() -> return AIIoTTypeEnum.CURTAIN
            AIIoTTypeEnum.DOORBELL.intValue() -> return AIIoTTypeEnum.DOORBELL
            AIIoTTypeEnum.DOOR_SWITCH.intValue() -> return AIIoTTypeEnum.DOOR_SWITCH
            AIIoTTypeEnum.ERG.intValue() -> return AIIoTTypeEnum.ERG
            AIIoTTypeEnum.EVENT.intValue() -> return AIIoTTypeEnum.EVENT
            AIIoTTypeEnum.GAS_SENSOR.intValue() -> return AIIoTTypeEnum.GAS_SENSOR
            AIIoTTypeEnum.GLASS_BROKEN_SENSOR.intValue() -> return AIIoTTypeEnum.GLASS_BROKEN_SENSOR
            AIIoTTypeEnum.INFRARED_SENSOR.intValue() -> return AIIoTTypeEnum.INFRARED_SENSOR
            AIIoTTypeEnum.INNER_DOORBELL.intValue() -> return AIIoTTypeEnum.INNER_DOORBELL
            AIIoTTypeEnum.INNER_LAMP.intValue() -> return AIIoTTypeEnum.INNER_LAMP
            AIIoTTypeEnum.INNER_PIR.intValue() -> return AIIoTTypeEnum.INNER_PIR
            AIIoTTypeEnum.INNER_STATE_LAMP.intValue() -> return AIIoTTypeEnum.INNER_STATE_LAMP
            AIIoTTypeEnum.INTEL_LOCK.intValue() -> return AIIoTTypeEnum.INTEL_LOCK
            AIIoTTypeEnum.JACK.intValue() -> return AIIoTTypeEnum.JACK
            AIIoTTypeEnum.JCAK_HVAC.intValue() -> return AIIoTTypeEnum.JCAK_HVAC
            AIIoTTypeEnum.LIGHT_SWITCH.intValue() -> return AIIoTTypeEnum.LIGHT_SWITCH
            AIIoTTypeEnum.MOTION.intValue() -> return AIIoTTypeEnum.MOTION
            AIIoTTypeEnum.MULTI_CTR.intValue() -> return AIIoTTypeEnum.MULTI_CTR
            AIIoTTypeEnum.MULTI_SWITCH.intValue() -> return AIIoTTypeEnum.MULTI_SWITCH
            AIIoTTypeEnum.PIR.intValue() -> return AIIoTTypeEnum.PIR
            AIIoTTypeEnum.PTZ.intValue() -> return AIIoTTypeEnum.PTZ
            AIIoTTypeEnum.RECORD.intValue() -> return AIIoTTypeEnum.RECORD
            AIIoTTypeEnum.REMOTE_CTRLER.intValue() -> return AIIoTTypeEnum.REMOTE_CTRLER
            AIIoTTypeEnum.SHUTTER_MOTOR.intValue() -> return AIIoTTypeEnum.SHUTTER_MOTOR
            AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue() -> return AIIoTTypeEnum.SMOKE_TRANSDUCER
            AIIoTTypeEnum.SNAP_SHORT.intValue() -> return AIIoTTypeEnum.SNAP_SHORT
            // The UNKNOWN branch and the else branch give the same result, so a caller cannot tell
            // a code equal to UNKNOWN's value from a code that matches nothing.
            AIIoTTypeEnum.UNKNOWN.intValue() -> return AIIoTTypeEnum.UNKNOWN
            AIIoTTypeEnum.VOICE_ALARM_DETECT.intValue() -> return AIIoTTypeEnum.VOICE_ALARM_DETECT
            // A constant added to AIIoTTypeEnum needs its own branch here; without one, its code
            // reaches else and comes back as UNKNOWN.
            AIIoTTypeEnum.WATER.intValue() -> return AIIoTTypeEnum.WATER
            else -> return AIIoTTypeEnum.UNKNOWN
        }
    }

}
