/*
 * Receives push payloads, as JSON strings, and token updates from the Firebase messaging base
 * class, and forwards both to PushHandler. onMessageReceived asks PushHandler.isOldPush which
 * format the payload uses, parses it into the matching bean and passes the media info to
 * handlePushMessage. The first argument marks the format, and only the matching info slot is
 * filled. onNewToken registers the FCM token with the FCM SDK version only after the app has set
 * its SDK-init flag.
 */
package com.torrelia.care.viewer.push.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.push.firebase.ModuleFirebaseMessagingService;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

public class MyFirebaseMessagingService extends ModuleFirebaseMessagingService {
    private final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onDeletedMessages() {
        Log.e(TAG, "onDeletedMessages: ");
    }

    @Override
    public void onMessageReceived(String remoteMessage) {
        Log.e(TAG, "onMessageReceived: " + remoteMessage);
        // TextUtils.isEmpty also catches a null payload.
        if (TextUtils.isEmpty(remoteMessage)) {
            return;
        }
        //判断当前消息推送是老版的消息结构，还是新版的消息结构
        if (PushHandler.getInstance().isOldPush(remoteMessage)) {
            OldMediaPushBean oldMediaPushBean = JsonSerializer.fromJson(remoteMessage, OldMediaPushBean.class);
            // A null result from fromJson ends handling without any push being shown.
            if (oldMediaPushBean == null) {
                return;
            }
            // The old format goes in the second argument with null in the third; the new format
            // below swaps these slots.
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, false);
        } else {
            MediaPushBean mediaPushBean = JsonSerializer.fromJson(remoteMessage, MediaPushBean.class);
            if (mediaPushBean == null) {
                return;
            }
            PushHandler.getInstance().handlePushMessage(false, null, mediaPushBean.getMedia_info(), false);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.e(TAG, "onNewToken: " + token);
        // A token that arrives before CareViewerApplication.hasInitSDK is set is not registered
        // here.
        if (!CareViewerApplication.hasInitSDK) {
            return;
        }
        PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.FCM, token,
                PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getFcmVersionName()), "");
    }
}
