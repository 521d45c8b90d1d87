/*
 * Reacts to vivo notification clicks by extracting the JSON part of the message content and
 * routing it through PushClickRouter on the main thread. HWPushTranslateActivity.isStart acts as a
 * shared guard, so a click is routed only while that flag is false. Routing sets it true. The
 * registration-id callback only builds a string.
 */
package com.torrelia.care.viewer.push.vivo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torrelia.care.push.vivo.MyOpenClientPushMessageReceiver;
import com.torrelia.care.viewer.push.huawei.HWPushTranslateActivity;

import vivomodel.VivoPushMessage;
import app.push.PushClickRouter;
public class PushMessageReceiverImpl extends MyOpenClientPushMessageReceiver {
    /**
     * Bound to the main looper so the routing below runs on the UI thread whatever thread delivers
     * the click.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public void onNotificationMessageClicked(final Context context, final VivoPushMessage message) {
        new StringBuilder().append(" msg = ").append(message);
        try{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!HWPushTranslateActivity.isStart) {
                        // The JSON starts at the first '{'; for content "ab{"k":1}" jsonStart is 2
                        // and contentJson becomes "{"k":1}".
                        int jsonStart = message.getContent().indexOf("{");
                        // Content without '{' is dropped, and the guard flag stays false.
                        if (jsonStart < 0) {
                            return;
                        }
                        // Set before routing, so another click posted while this flag is true is
                        // ignored.
                        HWPushTranslateActivity.isStart = true;
                        String contentJson = message.getContent().substring(jsonStart);
                        PushClickRouter.getInstance().handleMessage(contentJson, message.getTitle(), "");
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onReceiveRegId(Context context, String regId) {
        new StringBuilder().append(" regId = ").append(regId);
    }
}
