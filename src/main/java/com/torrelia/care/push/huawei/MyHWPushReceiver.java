/*
 * A Service whose onBind returns null, so clients cannot bind to it; onNewToken takes the token as
 * a plain string.
 */
package com.torrelia.care.push.huawei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * HUAWEI push service: the push kit hands it each new token of the device.
 */
public class MyHWPushReceiver extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
