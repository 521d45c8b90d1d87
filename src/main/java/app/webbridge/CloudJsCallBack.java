/*
 * Callback with three actions, each receiving a device id and a jsFunName string.
 */
package app.webbridge;

import androidx.annotation.NonNull;

public interface CloudJsCallBack {

    void get4GDeviceListInfo(@NonNull String devId, @NonNull String jsFunName);

    void toFlowDetails(@NonNull String devId, @NonNull String jsFunName);

    void buyCloudServiceByMoney(@NonNull String devId, @NonNull String jsFunName);

}
