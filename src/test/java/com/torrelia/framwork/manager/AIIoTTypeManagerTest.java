/*
 * Looks up type codes in the shared manager: code 25 gives the airflow sensor, while 14 and 1017
 * both give UNKNOWN.
 */
package com.torrelia.framwork.manager;

import static org.junit.Assert.assertEquals;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import org.junit.Test;

/** Device type codes reported by a device, mapped to their type. */
public class AIIoTTypeManagerTest {

    @Test
    public void unlistedCodeIsUnknown() {
        // The instance comes from the Kotlin companion object's accessor.
        AIIoTTypeManager manager = AIIoTTypeManager.Companion.getInstance();
        assertEquals(AIIoTTypeEnum.AIRFLOW_SENSOR, manager.getAIIoTType(25));
        assertEquals(AIIoTTypeEnum.UNKNOWN, manager.getAIIoTType(14));
        assertEquals(AIIoTTypeEnum.UNKNOWN, manager.getAIIoTType(1017));
    }
}
