/*
 * Receives Xiaomi push callbacks. Notification clicks are routed to PushClickRouter on the main
 * thread, and registration results are reported to PushHandler. Both onReceiveRegisterResult and
 * onCommandResult handle a "register" command the same way. On result code 0 they store the first
 * command argument in mRegId. They then pass it to setPushToken with the Xiaomi platform and the
 * SDK version name and code. These come from PushManager's version map, looked up by keys from
 * PushManager.Companion. Any other command is logged as an error with its reason. A failed
 * register is neither stored nor logged.
 */
package com.torrelia.care.viewer.push.xiaomi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torrelia.care.push.PushManager;
import com.torrelia.care.push.xiaomi.XiaoMiPushReceiver;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

import mimodel.MiCommandMessage;
import mimodel.MiNotificationMessage;

import app.push.PushClickRouter;
import java.util.List;
import java.util.Map;

public class MiPushReceiver extends XiaoMiPushReceiver {

    /**
     * Last registration id reported by a successful register command; stays null until one
     * arrives.
     */
    private String mRegId;
    private final String TAG = MiPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageArrived(Context context, MiNotificationMessage message) {
        new StringBuilder().append("onNotificationMessageArrived is called. ").append(message.getDescription());
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final MiNotificationMessage message) {
        new StringBuilder().append("onNotificationMessageClicked is called. ").append(message.toString());
        // Routing is posted to the main looper; a null message there opens the splash activity
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (null == message) {
                PushHandler.getInstance().startSplashActivity();
                return;
            }
            String contentJson = message.getContent();
            // The whole notification content is passed on as the JSON string, with an empty third
            // argument.
            PushClickRouter.getInstance().handleMessage(contentJson, message.getTitle(), "");
        });
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiCommandMessage message) {
        new StringBuilder().append("onReceiveRegisterResult is called.regid ").append(message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument carries the registration id; it is null when the argument
        // list is null or empty.
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {// 注册
            // Only result code 0 counts as success; any other code leaves mRegId unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg;
                new StringBuilder().append("onReceiveRegisterResult: register success mRegId:").append(mRegId);
                PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.XIAOMI, mRegId,PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getXiaomiVersionName()),PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getXiaomiVersionCode()));
            }
        } else {
            Log.e(TAG, "onReceiveRegisterResult: " + message.getReason());
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        Log.e(TAG, "onRequirePermissions is called. need permission" + arrayToString(permissions));
    }

    /**
     * 命令发送到MiPush服务器后收到服务器的响应
     */
    @Override
    public void onCommandResult(Context context, MiCommandMessage message) {
        new StringBuilder().append("onCommandResult is called regID. ").append(message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Same handling as onReceiveRegisterResult, so a registration reported through either
        // callback reaches PushHandler.
        if ("register".equals(command)) {// 注册
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg;
                PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.XIAOMI, mRegId, PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getXiaomiVersionName()),PushManager.getInstance().getSdkVersions().get(PushManager.Companion.getXiaomiVersionCode()));
            }
        } else {
            Log.e(TAG, "onCommandResult: " + message.getReason());
        }
    }

    /**
     * Joins the entries with spaces, starting and ending with one; {"a","b"} gives " a b ". The
     * array must not be null, since its length is read directly.
     */
    public String arrayToString(String[] array) {
        String ret = " ";
        int length = array.length;

        for(int i = 0; i < length; ++i) {
            ret = ret + array[i] + " ";
        }

        return ret;
    }

}
