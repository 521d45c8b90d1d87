/*
 * Receives a push click, takes the message payload from the launching intent and hands it to
 * PushClickRouter.handleMessage; with no payload, it opens the splash screen through PushHandler
 * instead. The branch depends on DeviceUtils. On isOppo(), every extra is wrapped as a media_info
 * JSON object and the activity finishes at once. On isVivo() with a data URI, and otherwise only
 * when the URI has a message parameter, the text after "message=" is routed, with this activity
 * first registered in PushHandler. The static isStart flag is set only on the isVivo() branch and
 * cleared in onDestroy; while it is set, later launches skip all handling.
 */
package com.torrelia.care.viewer.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

import java.util.Set;

import app.util.DeviceUtils;

import app.push.PushClickRouter;
import app.util3.ActivityLifecycleHelper;

public class HWPushTranslateActivity extends Activity {
    private final String TAG = HWPushTranslateActivity.class.getSimpleName();

    public static boolean isStart = false;

    /**
     * Finishes right after asking PushHandler for the splash screen, so this screen does not stay
     * behind it.
     */
    private void startSplash() {
        PushHandler.getInstance().startSplashActivity();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // While isStart is true, only super.onCreate runs: no layout is set and nothing is routed.
        if (isStart) return;
        ActivityLifecycleHelper.getInstance(this).init();
        setContentView(R.layout.hwpush_translate_activity);
        if (DeviceUtils.getInstance().isOppo()) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    // Each extra becomes its own call, so an extra {"a":1} is routed as {
                    // "media_info":{"a":1}}, and three extras produce three handleMessage calls.
                    String value = "{ \"media_info\":" + intent.getStringExtra(key) + "}";
                    Log.e("clickOppoPush4", "onCreate: value:" + value);
                    PushClickRouter.getInstance().handleMessage(value, "", "");
                }
            }
            finish();
            return;
        } else if (DeviceUtils.getInstance().isVivo() && getIntent() != null && getIntent().getData() != null) {
            isStart = true;
            // Registered with PushHandler before routing; the isOppo() branch does not do this.
            PushHandler.getInstance().setCurrentActivity(this);
            Uri uri = getIntent().getData();
            String mediaInfo = uri.toString();
            if (!TextUtils.isEmpty(mediaInfo)) {
                // Keeps the text from the first "message=" on, then replace removes every
                // "message=" in it, so ...?message=abc gives abc.
                mediaInfo = mediaInfo.substring(mediaInfo.indexOf("message="));
                mediaInfo = mediaInfo.replace("message=", "");
                Log.e(TAG, "onCreate: mediaInfo:" + mediaInfo);
                PushClickRouter.getInstance().handleMessage(mediaInfo, "", "");
            }
        } else {
            Uri uri = getIntent().getData();
            Log.e(TAG, "onCreate: uri:" + uri);
            if (uri == null) {
                startSplash();
                return;
            }
            // getQueryParameter returns the decoded value, but here it only decides whether to go
            // on; the text routed below is the raw remainder of the URI string.
            String message = uri.getQueryParameter("message");
            Log.e(TAG, "onCreate: message:" + message);
            if (TextUtils.isEmpty(message)) {
                startSplash();
                return;
            }
            PushHandler.getInstance().setCurrentActivity(this);
            String mediaInfo = uri.toString();
            if (!TextUtils.isEmpty(mediaInfo)) {
                mediaInfo = mediaInfo.substring(mediaInfo.indexOf("message="));
                mediaInfo = mediaInfo.replace("message=", "");
                Log.e(TAG, "onCreate: mediaInfo:" + mediaInfo);
                PushClickRouter.getInstance().handleMessage(mediaInfo, "", "");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets the next launch be handled.
        isStart = false;
    }
}
