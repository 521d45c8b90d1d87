/*
 * Hosts a MessageFragment and gives it the device list for one device and, for NVR or AI-box
 * types, that device's channels. onCreate reads the device id, AP-mode flag, device type and
 * preselected channel id from the intent, builds the list and adds the fragment. While alive, the
 * activity is registered on EventBus and forwards chosen Payload types to the fragment. For most
 * of them it removes the sticky copy first, and for one group it also posts a RefreshStoreEvent on
 * the rx bus.
 */
package com.torrelia.care.viewer.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.device3.NvrListTools;
import app.track.Payload;
import app.util3.ActivityLifecycleHelper;
import model.RefreshStoreEvent;

import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.eightbitlab.rxbus.Bus;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BasicActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BasicActivity {

    private MessageFragment messageFragment;

    private String mDeviceId;
    private boolean apMode = false;
    private int deviceType = -1;
    /**
     * Channel id to preselect, in the form deviceId_channel, compared against each generated
     * channel entry.
     */
    private String selectDeviceId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.ap_messagelist_main);
        ActivityLifecycleHelper.with(MessageActivity.this).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        deviceType = getIntent().getIntExtra("device_type",-1);
        selectDeviceId = getIntent().getStringExtra("intent_selected");
        setAlarmMarginTop(true);
        // The fragment must exist before getDeviceList runs, because a matching channel is handed
        // to messageFragment.setSelectDevice inside that call.
        messageFragment = new MessageFragment();
        List<Device> deviceList = getDeviceList(apMode);
        // Skips adding the fragment if the activity is already finishing, so no transaction is
        // committed on a closing activity.
        if (!this.isFinishing()) {
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            // In AP mode the list already starts with the device itself; otherwise the fragment
            // also gets the device id alongside the list.
            if (apMode) {
                messageFragment.setDeviceList(deviceList);
            } else {
                messageFragment.setOtherDeviceList(mDeviceId, deviceList);
            }
            fragTransaction.add(R.id.content, messageFragment);
            fragTransaction.show(messageFragment);
            fragTransaction.commit();
        }
    }

    /**
     * Builds the fragment's device list. With supportNvr (passed the AP-mode flag) the first entry
     * is a Device carrying only the device id. NVR and AI-box types then add one entry per
     * sub-device in channel order. Each entry's id is the parent id, an underscore and the channel
     * number; its name is the sub-device name, or the default label followed by the channel number
     * when that name is empty. Example: parent X, unnamed channel 3 gives id X_3 and the label
     * followed by 3.
     */
    public List<Device> getDeviceList(boolean supportNvr) {
        List<Device> deviceList = new ArrayList<>();
        if (supportNvr) {
            Device preDevice = new Device();
            preDevice.setDeviceId(mDeviceId);
            deviceList.add(preDevice);
        }
        if (deviceType == DeviceTypeEnum.NVR.intValue() || deviceType == DeviceTypeEnum.AI_BOX.intValue()) {
            List<NvrSubDevInfoBean> subDeviceInfoList = NvrListTools.INSTANCE.getNvrSubDevices(mDeviceId);
            // Ascending by channel ID; Collections.sort is stable, so equal channels keep their
            // original order.
            Collections.sort(subDeviceInfoList, new Comparator<NvrSubDevInfoBean>() {
                @Override
                public int compare(NvrSubDevInfoBean o1, NvrSubDevInfoBean o2) {
                    if (o1.getChannelID() > o2.getChannelID()) {
                        return 1;
                    }
                    if (o1.getChannelID() < o2.getChannelID()) {
                        return -1;
                    }
                    return 0;
                }
            });
            for (NvrSubDevInfoBean subDeviceInfo : subDeviceInfoList) {
                Device preDevice = new Device();
                String channelDeviceId =  mDeviceId + "_" + subDeviceInfo.getChannelID();
                String subDevName = TextUtils.isEmpty(subDeviceInfo.getSubDevName()) ? getString(R.string.title_device_name_smart) + subDeviceInfo.getChannelID() : subDeviceInfo.getSubDevName();
                preDevice.setDeviceName(subDevName);
                preDevice.setDeviceId(channelDeviceId);
                // Marks the entry matching the id passed in the intent as the fragment's selected
                // device.
                if (channelDeviceId.equals(selectDeviceId)) {
                    messageFragment.setSelectDevice(preDevice);
                }
                deviceList.add(preDevice);
            }
        }
        return deviceList;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no EventBus delivery reaches this activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Routes Payload types to the fragment. Types 1014 and 1042 go to onMessageEvent. The next
     * group, including LOCAL_CALENDAR_LOADED, goes to onEventNotify and also triggers a store
     * refresh. Type 1072 only refreshes the adapter. The first two groups clear their sticky copy
     * so it is not redelivered to later subscribers; 1072 leaves it in place. Nothing happens
     * while messageFragment is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStoreEvent(Payload errorType) {
        if (errorType.getType() == 1014
                || errorType.getType() == 1042) {
            if (messageFragment != null) {
                EventBus.getDefault().removeStickyEvent(errorType);
                messageFragment.onMessageEvent(errorType.getType());
            }
        } else if (errorType.getType() == 1015
                || errorType.getType() == 1049
                || errorType.getType() == 1041
                || errorType.getType() == MessageFragment.LOCAL_CALENDAR_LOADED
                || errorType.getType() == 1046) {
            if (messageFragment != null) {
                EventBus.getDefault().removeStickyEvent(errorType);
                messageFragment.onEventNotify(errorType.getType());
                Bus.INSTANCE.send(new RefreshStoreEvent());
            }
        } else if (errorType.getType() == 1072) {
            if (messageFragment != null) {
                messageFragment.onRefreshAdapter(errorType.getType());
            }
        }
    }
}
