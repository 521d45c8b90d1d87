/*
 * Writes a DeviceConfig holding one named door-switch accessory and an empty AI info bean into a
 * Parcel. It reads the config back through CREATOR and checks that the list still has one entry
 * and the accessory keeps its name.
 */
package com.torrelia.framwork.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A device's configuration passed through a parcel, as an Intent or saved state carries it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {

    @Test
    public void comesBackFromAParcel() {
        HubIoTBean door = new HubIoTBean();
        door.setIoTType(AIIoTTypeEnum.DOOR_SWITCH.intValue());
        door.setIoTName("Front door");
        List<HubIoTBean> list = new ArrayList<>();
        list.add(door);
        IoTHubInfo hub = new IoTHubInfo();
        hub.setIoTList(list);
        DeviceConfig config = new DeviceConfig();
        config.setIoTHubInfo(hub);
        // An empty AIInfoBean is set as well, so that part is also written and read back.
        config.setAIInfo(new AIInfoBean());

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        DeviceConfig restored = DeviceConfig.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the restored object has been built from it.
        parcel.recycle();

        assertEquals(1, restored.getHubIoTList().size());
        // getHubIoTBean finds the accessory by its type, not by position.
        assertEquals("Front door", restored.getHubIoTBean(AIIoTTypeEnum.DOOR_SWITCH).getIoTName());
    }
}
