/*
 * Firebase messaging service that takes the "message" entry from each incoming push's data map and
 * passes that string to the subclass's abstract onMessageReceived(String). Token refresh and
 * deleted-message events do nothing.
 */
package com.torrelia.care.push.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class ModuleFirebaseMessagingService extends FirebaseMessagingService {
    public static String TAG = "ModuleFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        StringBuilder dataSb = new StringBuilder();
        dataSb.append("onMessageReceived: ").append(remoteMessage.toString());
        Map<String, String> data = remoteMessage.getData();
        for (String key : data.keySet()) {
            new StringBuilder().append(key).append("--").append(data.get(key));
        }
        // This is null when the data map has no message key, and that null is still passed on to
        // the subclass.
        String oriMessage = data.get("message");
        onMessageReceived(oriMessage);
    }

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onDeletedMessages() {
    }

    public abstract void onMessageReceived(String message);
}
