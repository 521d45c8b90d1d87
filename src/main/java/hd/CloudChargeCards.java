package hd;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.component.settingCloud.CloudChargeCardInfo;

import app.model.defaults.SdkLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CloudChargeCards{

   public static final int CHARGE_TYPE_DEVICE = 1;

   public static final int CHARGE_TYPE_CLOUD = 2;

   /**
    * Device charge type returns (-1, true) for sleep-awakeable devices, missing device info, or an
    * SDK version below 0x1010107. Otherwise the chargeFlag decides the state: -1→3, 1→2, 2→1, 3→4,
    * anything else→0, each with false. Any exception yields (0, true).
    */
   @NotNull
   public static final CloudChargeCardInfo queryChargeCard(@Nullable String deviceId,int chargeType,int chargeFlag){
       CloudChargeCardInfo cloudChargeCardInfo;
       try {
           SdkLogger.Companion.infoWithTag("CloudChargeCardInfo","deviceId:" + deviceId + "," +
                   "/" + "/chargeType:" + chargeType + "," + "/" + "/chargeFlag:" + chargeFlag);
           if(chargeType == CHARGE_TYPE_DEVICE){
               // If getDeviceInfo returns null, version stays null and the device branch returns
               // -1.
               DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
               Integer version = null;
               if(deviceInfo != null) {
                   version = deviceInfo.getSdkVersion();
               }
               // sleep-awakeable devices and devices with an unknown or older SDK version get state -1
               if(DeviceManager.getInstance().isSleepAwakeable(deviceId) || version == null || version < 0x1010107){
                   return new CloudChargeCardInfo(-1,true);
               }
           }
           // The cloud type, and any type other than CHARGE_TYPE_DEVICE, skips the device check
           // and is mapped from the flag alone.
           switch (chargeFlag){
               case -1: cloudChargeCardInfo = new CloudChargeCardInfo(3,false);break;
               case 1: cloudChargeCardInfo = new CloudChargeCardInfo(2,false);break;
               case 2: cloudChargeCardInfo = new CloudChargeCardInfo(1,false);break;
               case 3: cloudChargeCardInfo = new CloudChargeCardInfo(4,false);break;
               default:cloudChargeCardInfo = new CloudChargeCardInfo(0,false);
           }
       } catch (Exception e) {
           ZJLog.d("DeviceSettingCloudCardView","dateFormat exception : " + e.getMessage());
           cloudChargeCardInfo = new CloudChargeCardInfo(0,true);
       }
       return cloudChargeCardInfo;
   }

   public static final int getDeviceType(){
       return CHARGE_TYPE_DEVICE;
   }

   public static final int getCloudType(){
       return CHARGE_TYPE_CLOUD;
   }


}
