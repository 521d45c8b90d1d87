/*
 * Registers each new token from MyHWPushReceiver with PushHandler under the HUAWEI platform value.
 * The SDK version sent with it is looked up from PushManager.
 */
package com.torrelia.care.viewer.push.huawei;

import android.text.TextUtils;

import com.torrelia.care.push.PushManager;
import com.torrelia.care.push.huawei.MyHWPushReceiver;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

public class HWPushReceiver extends MyHWPushReceiver {
    public static final String TAG = "HWPushReceiver";

    @Override
    public void onNewToken(String token ) {
        StringBuilder responseString = new StringBuilder();
        responseString.append("get regid pushtoken:1 ");
        responseString.append(token);
        // A null or empty token is not registered.
        if (!TextUtils.isEmpty(token)) {
            PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.HUAWEI, token,
                    PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getHuaweiVersionName()), "");
        }
    }

}
