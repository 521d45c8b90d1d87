/*
 * Builds the list of hub-attached doorbell and outlet items shown when editing a protection mode,
 * and marks the ones the mode already includes. The constructor fills editModels straight away
 * from the device's cached config. The first entry is always a title row. Each later entry copies
 * a hub item's name, type and id, and its selected state comes from the home or away hub list.
 */
package protection;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.EditHubIotModel;

import java.util.ArrayList;
import java.util.List;

import device.cache.DeviceConfigCache;

public class HubIoTViewModel extends ViewModel {
    public ObservableArrayList<EditHubIotModel> editModels = new ObservableArrayList<>();
    public final Activity activity;
    public final String deviceId;
    public ProtectionModeEnum protectionMode;
    public  ProtectionModeParam protectionParam;

    public HubIoTViewModel(Activity activity, String deviceId,ProtectionModeEnum protectionModeEnum,ProtectionModeParam protectionParam) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.protectionMode = protectionModeEnum;
        this.protectionParam = protectionParam;
        loadHubIoTs();
    }


    private void loadHubIoTs() {
        EditHubIotModel titleModel = new EditHubIotModel();
        titleModel.setTitle(true);
        editModels.add(titleModel);
        // getDeviceConfig never returns null, but the hub list can be null; the loop condition
        // then leaves only the title row.
        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        List<ProtectionModeParam.HubBean> hubBeans = new ArrayList<>();
        if(protectionParam !=null){
            // HOME picks the home list and any other mode the away list. With null params the list
            // stays empty, so nothing is marked selected.
            hubBeans= protectionMode == ProtectionModeEnum.HOME?  protectionParam.getHome().getHubList():protectionParam.getAway().getHubList();
        }
        for (int i = 0; hubIoTList != null && i < hubIoTList.size(); i++) {
            HubIoTBean hubIoTBean = hubIoTList.get(i);
            // Only DOORBELL and JACK items are kept; other types are skipped.
            if (hubIoTBean.getIoTType() == AIIoTTypeEnum.DOORBELL || hubIoTBean.getIoTType() == AIIoTTypeEnum.JACK) {
                EditHubIotModel editModel = new EditHubIotModel();
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.DOORBELL) {
                    editModel.setName(activity.getString(R.string.doorbell_label));
                    // The id is the position in the full hub list, not in editModels. For example,
                    // in [other, other, jack] the jack gets id 2 but sits at editModels index 1.
                    editModel.setId(i);
                }
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.JACK) {
                    editModel.setName(activity.getString(R.string.outlet_base_type_label));
                    editModel.setId(i);
                }
                editModel.setIoTName(hubIoTBean.getIoTName());
                editModel.setIoTType(hubIoTBean.getIoTType());
                editModel.setIoTId(hubIoTBean.getIoTId());
                editModel.setStatus(isHubSelected(hubIoTBean,hubBeans));
                editModels.add(editModel);
            }
        }
    }



    /**
     * A match needs the type's int value to equal the hub bean's type and the ids to be equal
     * under ==. A null or empty list gives false.
     */
    public final boolean isHubSelected(HubIoTBean hubIoTBean, List<ProtectionModeParam.HubBean> hubBeans) {
        if(hubBeans!=null && hubBeans.size()!=0){
            for(ProtectionModeParam.HubBean hubBean:hubBeans){
                if(hubIoTBean.getIoTType().intValue() == hubBean.getType() && hubIoTBean.getIoTId() == hubBean.getId()){
                    return true;
                }
            }
        }
        return false;
    }


}
