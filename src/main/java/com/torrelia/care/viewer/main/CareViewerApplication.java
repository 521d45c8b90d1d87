/*
 * Application class that decides whether the current process is the main one and, based on that
 * and on stored privacy consent, sets up the viewer SDK, analytics, routing, push and notification
 * channels. attachBaseContext runs ProcessInitializer only in the main process. onCreate then
 * stores the static instance and context and runs database and crash-handler setup on the main
 * thread in every process. It hands the remaining startup work to a background executor. The
 * privacy flag is read once in onCreate and gates both the SDK creation and the analytics steps of
 * that background task. exit tears down the viewer SDK helper before the base class finishes
 * exiting.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.hm.base.AppManager;
import com.hm.base.BaseApplication;
import com.hm.base.LogWriter;
import com.hm.hrouter.launcher.ARouter;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.ProcessInitializer;
import com.torrelia.framwork.base.AppLicationLifeCycle;
import com.torrelia.framwork.manager.AnalyticsTracker;

import analytics.tracking.EventReporter;

import app.common.AdPurchaseCheck;
import app.common.CrashHandler;
import app.common.DeviceId;

import compat.HuaweiCompat;

import app.util2.AppHelper;

import app.model.defaults.SdkLogger;

import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;

import app.util.DeviceUtils;
import app.util.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CareViewerApplication extends BaseApplication {
    private String TAG = "HmLaunch";

    /**
     * Gets this process's pid from the background startup task, so getPidList returns an empty
     * list until that task has run.
     */
    private List<Integer> pidList = new ArrayList<>();// 存储进程的pid

    /**
     * Set to this application in onCreate; before that it is null, so getContext returns null and
     * isDomestic returns false during attachBaseContext.
     */
    private Context mContext;

    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs earlier.
     */
    private static CareViewerApplication sInstanceApp;

    public static boolean hasInitSDK = false;

    /**
     * Registers the notification channels only on API 26 and above, where channels exist. Creating
     * a channel whose id already exists does not change its sound or vibration settings, so edits
     * to those settings reach only users who do not have the channel yet.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            if (notificationManager == null) {
                return;
            }
            NotificationChannel channel = new NotificationChannel("push", BaseApplication.getInstance().getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // 注册警报通道
            channel = new NotificationChannel("118244", BaseApplication.getInstance()
                    .getString(R.string.setting_alarm_notification_label),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // 自定义通道1
            if (!DeviceUtils.getInstance().isXiaomi()) {
                // The two custom alarm channels are built only when DeviceUtils.isXiaomi() is
                // false; otherwise only the "push" channel and the alarm label channel are
                // registered.
                channel = new NotificationChannel("high_custom_1", BaseApplication.getInstance().getString(R.string.high_custom_1_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.canBubble();
                }

                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.setLightColor(Color.RED);
                // Values alternate off and on durations in milliseconds, starting with a delay:
                // wait 100, vibrate 200, pause 300 and so on, about 2.8 seconds in all.
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                // The sound is addressed as an android.resource URI built from the package name
                // and the raw resource id, so it plays the file bundled with the app.
                channel.setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.baselib_alarm1), getAudioAttributes());
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);

                // 自定义通道2
                channel = new NotificationChannel("high_custom_2", BaseApplication.getInstance().getString(R.string.high_custom_2_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.canBubble();
                }

                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.setLightColor(Color.RED);
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                // Same settings as the first custom channel except for the sound resource, which
                // lets the two alarm kinds be told apart by ear.
                channel.setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.baselib_sos_b), getAudioAttributes());
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }

    }

    /**
     * Channel sounds need audio attributes; sonification content with notification usage makes the
     * sound follow the notification volume stream.
     */
    private AudioAttributes getAudioAttributes() {
        return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary processes, whose names differ from the package name, skip ProcessInitializer.
        if (isMainAppRun()) {
            ProcessInitializer.init();
        }
    }

    @Override
    public void exit(boolean killMainFlag) {
        SdkLogger.instance.infoWithTag(TAG, "CareViewerApplication exit killMainFlag:" + killMainFlag);
        // The SDK helper is destroyed before super.exit so that its teardown runs while the
        // process is still alive.
        ViewerSdkHelper.getInstance(CareViewerApplication.this).destroy2();
        AnalyticsTracker.instance.initUmeng();
        super.exit(killMainFlag);
    }

    /**
     * Looks up the running process whose pid matches this one and returns its name; returns null
     * for a null context or when no entry matches.
     */
    public String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * True only for the package name com.torrelia.care.viewerpro; false also before onCreate has set
     * mContext.
     */
    public boolean isDomestic() {
        if (mContext != null && mContext.getPackageName().equals("com.torrelia.care.viewerpro")) {
            return true;
        }
        return false;
    }


    /**
     * True only when the list of running processes has an entry with this pid whose name equals
     * the package name. Returns false if ActivityManager or the list is unavailable, and false in
     * any ":suffix" process.
     */
    public boolean isMainAppRun() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == myPid && TextUtils.equals(mainProcessName, procInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是测试账户
     */
    public boolean isTestAccount() {
        // Reads the stored encoded account, or an empty default, decrypts it with MediaShareUtils
        // and compares the result with one fixed account string.
        String encodeUserName = PrefsHelper.getInstance(this).getStringOrDefault("useraccount", "");
        if ("00000000000".equals(MediaShareUtils.decryptFromBase64(encodeUserName))) {
            return true;
        }
        return false;
    }

    public static CareViewerApplication getInstance() {
        return sInstanceApp;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // The lifecycle observer is registered before super.onCreate, so it is in place before any
        // base-class startup work runs.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLicationLifeCycle());
        super.onCreate();
        ApplicationProxy.Companion.setApplication(this);
        EventReporter.init(this, ZJLog::i);
        sInstanceApp = this;
        mContext = this;
        GooglePlayVersion = true;
        versionName = "1.0.4";
        // Read from the "file_common" preferences and false by default, so on a first launch the
        // SDK is not created, the analytics steps are skipped and push is configured without
        // consent.
        boolean agreePrivacy = PrefsHelper.getInstanceForName(this, "file_common").getBooleanOrDefault("agree_privacy", false);
        isAdBuyNoShow = AdPurchaseCheck.INSTANCE.isAdBoughtRecently(this);
        // 同意隐私协议且在主进程时才初始化
        if (agreePrivacy && isMainAppRun()) {
            // Creating the helper instance is what starts the viewer SDK; it happens only with
            // consent and only in the main process.
            ViewerSdkHelper.getInstance(BaseApplication.getInstance());
        }
        // These two run synchronously on the main thread in every process, unlike the executor
        // work below.
        LitePal.initialize(this);
        CrashHandler.getInstance().init(getApplicationContext());
        // Everything in this task runs off the main thread, so the routing, push, channels and the
        // pid entry may not be ready when onCreate returns.
        ExecutorHolder.Companion.peekInstance().getExecutor().execute(() -> {
            ARouter.init(this);
            AnalyticsTracker analyticsTracker= AnalyticsTracker.instance;
            analyticsTracker.logDefaultEvent();
            BaseApplication.getSessionID();
            // The analytics setup, the uid log and the device id read all run only after the user
            // has agreed to the privacy terms.
            if (agreePrivacy) {
                analyticsTracker.initAnalytics();
                ZJLog.i(TAG, "bugly uid = " + AppHelper.INSTANCE.getDefaultValue());
                String androidId = DeviceId.INSTANCE.getPhoneId(this);
                LogWriter.INSTANCE.writeLongLog(TAG, "androidId:" + androidId);
            }
            // Push is always configured, and the consent flag is passed in.
            PushManager.getInstance().configure(this, agreePrivacy);
            createNotificationChannel();
            pidList.add(android.os.Process.myPid());

            String model = Build.MODEL;
            // Matches by substring, so a model such as "ABC-AL00" turns on HuaweiCompat.init.
            if (model.contains("AL00") || model.contains("CL00") || model.contains("AL30")) {
                HuaweiCompat.init(this);
            }

            // The callback's boolean is decided by the screen in front. It is true when no
            // activity is current, or when the current one is not CareMainActivity showing index
            // 0. It is false only on that main device list.
            LowPowerDeviceHeartManager.INSTANCE.registerOnDeviceHeartStatus(() -> {
                Activity currentActivity = AppManager.getInstance().getCurrentActivity();
                // With no activity in front, for example when the app is in the background, the
                // callback returns true.
                if (currentActivity == null) {
                    return true;
                }

                // 当前页面不是主界面的设备列表时返回 true
                if (!TextUtils.equals("com.torrelia.care.viewer.main.CareMainActivity", currentActivity.getComponentName().getClassName()) ||
                        ((CareMainActivity) currentActivity).getShowIndex() != 0) {
                    return true;
                }
                return false;
            });
        });

    }

    @Override
    public void onLowMemory() {
        SdkLogger.instance.infoWithTag(TAG, "CareViewerApplication onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public List<Integer> getPidList() {
        return pidList;
    }
}
