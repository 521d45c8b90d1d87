/*
 * Routes the app's push messages: it registers this device's push token with the server, and turns
 * each received message into a launched screen (when the user tapped a push) or a local
 * notification. handlePushMessage copies the message into shared fields on the main thread, and
 * every later step reads those fields, so they always reflect the most recent message. Animated
 * pushes take two network steps: first a request that resolves a host and path, then a download
 * whose bytes go to the GIF screen or supply the notification picture. Notification ids cycle
 * through 0 to 50 and are persisted so the cycle continues across restarts.
 */
package com.torrelia.care.viewer.push.mediapush;

import net.ellazo.ApiClient;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import androidx.annotation.NonNull;

import app.common.StorageUtil;
import app.device3.AppCacheDir;
import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.push.PushInitListener;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaGIFBean;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;
import com.torrelia.framwork.bean.PairInfo;

import device.cache.DeviceConfigCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.EBean;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.androidannotations.annotations.Background;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * AndroidAnnotations bean; callers in this class reach it through getInstance, which builds it
 * with a plain constructor call.
 */
@EBean
public class PushHandler {

    private final String TAG = PushHandler.class.getSimpleName();

    /**
     * Lazily created shared instance; getInstance checks it once without the lock and once inside
     * it, so concurrent first calls still yield one object.
     */
    private static PushHandler instance = null;

    /**
     * Holds "1" for old-format pushes and otherwise the new bean's URL mode.
     */
    private String urlMode;
    /**
     * Selects which of the two bean fields the later steps read; set together with them in
     * handlePushMessage.
     */
    private boolean isOldPush;

    public static PushHandler getInstance() {
        if (instance == null) {
            synchronized (PushHandler.class) {
                if (instance == null) {
                    instance = new PushHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before this body, so handler and mContext are already set here even
     * though they are declared further down.
     */
    public PushHandler() {
        this.handler.post(() -> ViewerSdkHelper.getInstance(CareViewerApplication.getInstance()));
        // Resumes the notification id cycle from the last value written by the notify methods.
        NOTIFICATION_ID = PrefsHelper.getInstanceForName(mContext, "file_common").getInt("notification_id");
    }


    /**
     * Last notification id used; each notify method increments it, wraps values above 50 to 0, and
     * stores it back in preferences.
     */
    private int NOTIFICATION_ID;
    /**
     * 设置推送信息的次数
     */
    private int setPushTokenCount = 0;

    /**
     * Application-wide context, so intents started from it need FLAG_ACTIVITY_NEW_TASK, which
     * every launch here sets.
     */
    private Context mContext = CareViewerApplication.getInstance().getContext();
    /**
     * Latest old-format and new-format message beans; only the one matching isOldPush is
     * guaranteed non-null.
     */
    private OldMediaPushBean.MediaInfoBean oldMediaInfoBean;
    private MediaPushBean.MediaInfoBean mediaInfoBean;

    /**
     * Values copied from whichever bean arrived last, so the notification code can ignore the
     * message format.
     */
    private int mIoTType;
    private int mPushFlag;
    private String mTitle;
    private String mBody;
    private String mDeviceId;
    private long mIoTId;

    /**
     * Main-thread handler used to apply incoming messages and to schedule token retries.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public MediaPushBean.MediaInfoBean getMediaInfoBean() {
        return mediaInfoBean;
    }


    public OldMediaPushBean.MediaInfoBean getOldMediaInfoBean() {
        return oldMediaInfoBean;
    }

    /**
     * Activity that received the tapped push; it is finished once a follow-up screen has been
     * started.
     */
    private Activity activity;

    /**
     * Finishes the stored activity and clears the reference, so a second call does nothing.
     */
    private void finishHwPushActivity() {
        if (activity != null) {
            activity.finish();
            activity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 选择推送方式
     */
    public void selectPushPlatform(Context context) {
        // Starts the push SDK with the current account; only a successful init with a non-empty
        // device id sends a token to the server, and init failures are ignored.
        PushManager.getInstance().initPush(context, getGeTuiAccount(context), new PushInitListener() {
            @Override
            public void onInitPushSuccess(@NonNull PushManager.PushPlatformEnum platformEnum, @NonNull String devId, @NonNull String pushEnv, @NonNull String callingPackage) {
                if (!TextUtils.isEmpty(devId)) {
                    ZJLog.d("onInitPushSuccess", "regid = " + devId);
                    setPushToken(getPushInfoBean(platformEnum, devId, pushEnv, callingPackage));
                }
            }

            @Override
            public void onInitPushFailed(int errorCode) {

            }
        });
    }


    // 第三方登录，获取推送账号须要调用此方法
    private String getGeTuiAccount(Context context) {
        // Third-party logins use the stored nickname; other logins use the stored account decoded
        // by MediaShareUtils, with an empty string when nothing is stored.
        return PrefsHelper.getInstance(context).getBoolean("isLoginByThird") ? PrefsHelper.getInstance(context).getStringOrDefault("nickname", "") : MediaShareUtils.decryptFromBase64(PrefsHelper.getInstance(context).getStringOrDefault("useraccount", ""));
    }

    public void unregisterPush(Activity activity) {
        try {
            // Skips the unregister call when the push manager already reports this device as
            // unregistered; any exception is only printed.
            if (!PushManager.getInstance().isUnregistered(activity)) {
                PushManager.getInstance().unregisterPush(activity, getGeTuiAccount(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置推送信息
     */
    public void setPushToken(PushInfoBean pushInfoBean) {
        // While the cached server status is neither CONNECT nor SUCCESS, the call reschedules
        // itself every 2 seconds instead of sending; once connected, the token goes to the SDK
        // user instance.
        try {
            ServerStatusEnum serverStatus = DeviceConfigCache.getInstance().getServerStatus();
            ZJLog.i(TAG, "setPushToken  pushInfoBean:" + pushInfoBean.toString() + ",serverStatus:" + serverStatus);
            // Any exception, including one from logging a null bean, is caught below and only
            // logged.
            if (serverStatus != ServerStatusEnum.CONNECT && serverStatus != ServerStatusEnum.SUCCESS) {
                handler.postDelayed(() -> {
                    // The counter is shared by all calls: starting from 0, retries run while it is
                    // 0 through 5, so six retries about 12 seconds apart, and the next pending
                    // check resets it to 0 and stops.
                    if (setPushTokenCount <= 5) {
                        setPushTokenCount++;
                        setPushToken(pushInfoBean);
                    } else {
                        setPushTokenCount = 0;
                    }
                }, 2 * 1000);
            } else {
                // A success resets the retry counter; an error is only logged and not retried.
                ZJViewerSdk.getInstance().getUserInstance().setPushToken(pushInfoBean, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        setPushTokenCount = 0;
                        ZJLog.i(TAG, "setPushToken onSuccess");
                    }

                    @Override
                    public void onError(int error) {
                        ZJLog.i(TAG, "setPushToken  onError = " + error);
                    }
                });
            }
        } catch (Exception e) {
            ZJLog.d("PushHandler", "error = " + e.getMessage());
        }
    }


    /**
     * Convenience overload for callers holding raw platform data rather than a PushInfoBean.
     */
    public void setPushToken(PushManager.PushPlatformEnum platformEnum, String devId, String pushEnv, String callingPackage) {
        setPushToken(getPushInfoBean(platformEnum, devId, pushEnv, callingPackage));
    }

    /**
     * Maps each of the six push-manager platform values to the SDK enum value of the same name,
     * with the same fixed trailing argument; any other value yields null.
     */
    private PushInfoBean getPushInfoBean(@NotNull PushManager.PushPlatformEnum platformEnum, @NotNull String devId, @NonNull String pushEnv, @NonNull String callingPackage) {
        PushInfoBean pushInfoBean = null;
        if (platformEnum == PushManager.PushPlatformEnum.FCM) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.FCM, devId, pushEnv, callingPackage, String.valueOf(1000040));
        } else if (platformEnum == PushManager.PushPlatformEnum.GETUI) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.GETUI, devId, pushEnv, callingPackage, String.valueOf(1000040));
        } else if (platformEnum == PushManager.PushPlatformEnum.HUAWEI) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.HUAWEI, devId, pushEnv, callingPackage, String.valueOf(1000040));
        } else if (platformEnum == PushManager.PushPlatformEnum.OPPO) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.OPPO, devId, pushEnv, callingPackage, String.valueOf(1000040));
        } else if (platformEnum == PushManager.PushPlatformEnum.VIVO) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.VIVO, devId, pushEnv, callingPackage, String.valueOf(1000040));
        } else if (platformEnum == PushManager.PushPlatformEnum.XIAOMI) {
            pushInfoBean = new PushInfoBean(PushPlatformEnum.XIAOMI, devId, pushEnv, callingPackage, String.valueOf(1000040));
        }
        return pushInfoBean;
    }

    /**
     * 接收消息
     */
    public void handlePushMessage(final boolean isOldPush, final OldMediaPushBean.MediaInfoBean oldMediaInfoBean, final MediaPushBean.MediaInfoBean mediaInfoBean, final boolean isMediaPush) {
        // Drops the message when the bean for the chosen format is missing, so later steps can
        // dereference it without checks.
        if (isOldPush && oldMediaInfoBean == null || !isOldPush && mediaInfoBean == null) {
            return;
        }
        try {
            // Fields are written on the main thread, so the notification and GIF steps posted
            // afterwards see a complete set from one message.
            handler.post(() -> {
                PushHandler.this.isOldPush = isOldPush;
                PushHandler.this.oldMediaInfoBean = oldMediaInfoBean;
                PushHandler.this.mediaInfoBean = mediaInfoBean;
                // Old and new beans use different getters for the same data; these lines normalise
                // them into the shared fields.
                this.mIoTType = isOldPush ? oldMediaInfoBean.getType() : mediaInfoBean.getAIIoTType();
                this.mIoTId = isOldPush ? oldMediaInfoBean.getId() : mediaInfoBean.getAIIoTID();
                this.mPushFlag = isOldPush ? oldMediaInfoBean.getPushmode() : mediaInfoBean.getPushFlag();
                this.mDeviceId = isOldPush ? oldMediaInfoBean.getDid() : mediaInfoBean.getDID();
                this.mTitle = isOldPush ? oldMediaInfoBean.getTitle() : mediaInfoBean.getTitle();
                this.mBody = isOldPush ? oldMediaInfoBean.getBody() : mediaInfoBean.getBody();
                this.urlMode = isOldPush ? "1" : mediaInfoBean.getURLMode();
                // isMediaPush means the user tapped a push and a screen must open; otherwise a
                // notification is built.
                if (isMediaPush) {
                    if (this.mIoTType == AIIoTTypeEnum.UNKNOWN.intValue()) {
                        startSplashActivity();
                        return;
                    }
                    // Animated or open flags fetch the picture and show it, so the type checks
                    // below only run for other flags.
                    if (this.mPushFlag == PushTypeEnum.PUSH_GIF.intValue() || this.mPushFlag == PushTypeEnum.PUSH_OPEN.intValue()) {
                        getGifImageUrl(true);
                    } else if (isOldPush ? (mIoTType < OldIoTTypeEnum.MOTION.intValue() || mIoTType == OldIoTTypeEnum.INNER_DOORBELL.intValue()) : (mIoTType < AIIoTTypeEnum.MOTION.intValue() || mIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue())) {
                        // Reached for types below MOTION or equal to INNER_DOORBELL; a paired
                        // device id is preferred, falling back to the message's own device id.
                        String deviceId = PushHandler.getInstance().getPairDeviceId(this.mDeviceId, this.mIoTId);
                        deviceId = TextUtils.isEmpty(deviceId) ? mDeviceId : deviceId;
                        Intent intent = new Intent(mContext, PushRealTimeVideoActivity.class);
                        intent.putExtra("state", 0);
                        intent.putExtra("deviceId", deviceId);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        startSplashActivity();
                    }
                } else {
                    // Posts a local notification for a message that arrived without a tap.
                    sendNotification();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the pairing list stored under deviceId and returns the paired device whose ring id
     * matches; an empty list or no match gives an empty string.
     */
    public String getPairDeviceId(String deviceId, long ringId) {
        List<PairInfo> list = PrefsHelper.getInstanceForName(mContext, "sp_pair_info").getList(deviceId, PairInfo.class);
        if (list.size() == 0) {
            return "";
        }
        for (PairInfo pairInfo : list) {
            if (pairInfo.getRingId() == ringId) {
                return pairInfo.getDeviceId();
            }
        }
        return "";
    }

    @Background
    public void getGifImageUrl(boolean clickPush) {
        // Old pushes use the old endpoint and its success code 1000; new pushes use the new
        // endpoint, code "0", and retry on "2028".
        if (isOldPush) {
            String picUrl = oldMediaInfoBean.getUrl();
            ApiClient.getInstance().getService().getOldMediaGif(picUrl).enqueue(new retrofit2.Callback<OldMediaGIFBean>() {
                @Override
                public void onResponse(Call<OldMediaGIFBean> call, Response<OldMediaGIFBean> response) {
                    OldMediaGIFBean mediaGIFBean = response.body();
                    // Only code 1000 moves on to the download; any other reply posts a plain
                    // notification when not tapped, and when tapped nothing further is started.
                    if (mediaGIFBean != null && mediaGIFBean.getCode() == 1000) {
                        getGifImageStream(null, mediaGIFBean, clickPush);
                    } else {
                        if (!clickPush) {
                            sendCommonNotification();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OldMediaGIFBean> call, Throwable t) {
                    Log.e(TAG, "getGifImageUrl onFailure:" + t.toString());
                    if (!clickPush) {
                        sendCommonNotification();
                    } else {
                        startSplashActivity();
                    }
                }
            });

        } else {
            String picUrl = null;
            if (isOldPush) {
                picUrl = oldMediaInfoBean.getUrl();
            } else {
                picUrl = mediaInfoBean.getPictureURL();
            }
            // 服务端返回2028时的剩余重试次数
            final int[] count = {5};
            // Single-element array so the anonymous callback can decrement it; it allows five
            // retries, so at most six requests about 2 seconds apart.
            ApiClient.getInstance().getService().getMediaGif(picUrl).enqueue(new retrofit2.Callback<MediaGIFBean>() {
                @Override
                public void onResponse(Call<MediaGIFBean> call, Response<MediaGIFBean> response) {

                    MediaGIFBean mediaGIFBean = response.body();
                    // For a non-tap, the reply is not examined: a plain notification is posted and
                    // the download step is skipped.
                    if (!clickPush) {
                        sendCommonNotification();
                        return;
                    }

                    // Code "0" proceeds to download the picture for the tapped push.
                    if (mediaGIFBean != null && "0".equals(mediaGIFBean.getCODE())) {
                        getGifImageStream(mediaGIFBean, null, clickPush);
                    } else if (mediaGIFBean != null && "2028".equals(mediaGIFBean.getCODE())) {
                        if (count[0] > 0) {
                            count[0]--;
                            new Handler().postDelayed(() -> {
                                // A Retrofit Call can run only once, so each retry enqueues a
                                // clone with this same callback, keeping the shared counter.
                                call.clone().enqueue(this);
                            }, 2000);
                        } else {
                            // After the fifth retry also returns "2028", the event is wrapped in a
                            // LocalPushBean and opened through the app's NotificationManager
                            // intent, skipping the picture.
                            new Handler().post(() -> {
                                ZJLog.d("PushHandler", "start splash activity ");
                                LocalPushBean pushBean = new LocalPushBean();
                                pushBean.setBody(mediaInfoBean.getBody());
                                pushBean.setDid(mediaInfoBean.getDID());
                                pushBean.setId(mediaInfoBean.getEventID());
                                pushBean.setPushmode(mediaInfoBean.getPushFlag());
                                pushBean.setTime(mediaInfoBean.getTime());
                                pushBean.setTitle(mediaInfoBean.getTitle());
                                pushBean.setType(mediaInfoBean.getAIIoTType());
                                pushBean.setUrl(mediaInfoBean.getPictureURL());
                                final Intent intent = NotificationManager.getInstance().getIntent(mContext, mediaInfoBean.getAIIoTType(), pushBean);
                                intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                finishHwPushActivity();
                            });
                        }
                    } else {
                        // Unexpected codes or an empty body fall back to the start screen.
                        startSplashActivity();
                    }
                }

                @Override
                public void onFailure(Call<MediaGIFBean> call, Throwable t) {
                    Log.e(TAG, "getGifImageUrl onFailure:" + t.toString());
                    if (!clickPush) {
                        sendCommonNotification();
                    } else {
                        startSplashActivity();
                    }
                }
            });
        }
    }

    /**
     * Builds the download URL from the matching reply's host and path, downloads the bytes, then
     * shows them for a tap or turns them into a picture notification otherwise.
     */
    private void getGifImageStream(MediaGIFBean mediaGIFBean, OldMediaGIFBean oldMediaGIFBean, final boolean clickPush) {
        String host = "";
        String path = "";
        if (isOldPush && oldMediaGIFBean != null) {
            host = oldMediaGIFBean.getData().getHost();
            path = oldMediaGIFBean.getData().getPath();
        } else if (mediaGIFBean != null) {
            host = mediaGIFBean.getBODY().getData().getHost();
            path = mediaGIFBean.getBODY().getData().getPath();
        }
        String imageUrl = "https://" + host + "/" + path;
        if (TextUtils.isEmpty(imageUrl)) {
            startSplashActivity();
            return;
        }
        ApiClient.getInstance().getService().downloadUrl(imageUrl).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a tap, the bytes are read even when the HTTP status is not successful.
                    if (response.isSuccessful() || clickPush) {
                        ResponseBody body = response.body();
                        if (body != null || clickPush) {
                            // The bytes are kept in gifs because the GIF screen is started without
                            // them in its intent; getGifs returns them.
                            gifs = body.bytes();
                            if (clickPush) {
                                showGIF(gifs);
                            } else {
                                sendMediaNotification(gifs, getFirstImage(gifs));
                            }
                        } else {
                            sendCommonNotification();
                        }
                        return;
                    } else if (!clickPush) {
                        sendCommonNotification();
                    }
                } catch (Exception e) {
                    // Any failure while reading or decoding, such as an empty body or a short
                    // frame, opens the start screen instead.
                    ZJLog.i(TAG, "NotifacationClick15    e):" + e.getMessage());
                    startSplashActivity();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "getGifStream onFailure:" + t.toString());
                if (!clickPush) {
                    sendCommonNotification();
                }
            }
        });

    }

    /**
     * Writes bytes to Care/cloud/<deviceId>/cloudfile/<fileName>.data only when storage is
     * available; errors are printed and the stream is flushed and closed in finally.
     */
    private void saveGifToFile(byte[] gifs, String deviceId, String fileName) {
        if (StorageUtil.isStorageAvailable()) {
            String filePath = StorageUtil.getDir("Care/cloud").getAbsolutePath() + "/" + deviceId + "/cloudfile/" + fileName + ".data";
            FileOutputStream fos = null;
            try {
                File file = new File(filePath);
                // Creates the file if absent; an existing file is overwritten from the start by
                // the stream below.
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                fos.write(gifs);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds a notification showing the first frame as both large icon and expanded picture,
     * opening GIFShowPushActivity with the message fields as extras.
     */
    private void sendMediaNotification(byte[] gifs, Bitmap firstImage) {
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        // Example: a stored id of 50 becomes 51, which exceeds 50, so this notification uses 0; a
        // stored 49 becomes 50.
        if (++NOTIFICATION_ID > 50) {
            NOTIFICATION_ID = 0;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "push");
        mBuilder.setContentTitle(mTitle)
                .setContentText(mBody)
                .setSmallIcon(R.mipmap.care_logo)
                .setTicker(mBody)
                .setLargeIcon(firstImage);

        int android_version = Build.VERSION.SDK_INT;
        // The picture may be null when the first frame cannot be decoded; the notification is
        // still posted.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(mTitle)
                .bigPicture(firstImage);
        mBuilder.setStyle(bigPictureStyle);

        // The extras are read from the bean again rather than from the shared fields, so they
        // follow isOldPush the same way.
        Intent intent = new Intent(mContext, GIFShowPushActivity.class);
        intent.putExtra("active_launch", false);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("push_did", isOldPush ? oldMediaInfoBean.getDid() : mediaInfoBean.getDID());
        intent.putExtra("push_title", isOldPush ? oldMediaInfoBean.getTitle() : mediaInfoBean.getTitle());
        intent.putExtra("push_body", isOldPush ? oldMediaInfoBean.getBody() : mediaInfoBean.getBody());
        intent.putExtra("push_time", isOldPush ? oldMediaInfoBean.getTime() : mediaInfoBean.getTime());
        // The request code is the notification id, with FLAG_UPDATE_CURRENT. Android 12+ also adds
        // FLAG_IMMUTABLE.
        if (android_version >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
        }
        // The notification stays after being tapped, unlike the plain notification.
        mBuilder.setAutoCancel(false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        // Persisted after posting so the next process continues the cycle.
        PrefsHelper.getInstanceForName(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }

    /**
     * Builds a text-only notification whose target screen depends on the push flag, the per-device
     * alert switch and the event type.
     */
    private void sendCommonNotification() {
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        // Uses the same 0 to 50 id cycle as the media notification, so both kinds share and
        // overwrite the same slots.
        if (++NOTIFICATION_ID > 50) {
            NOTIFICATION_ID = 0;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "push");
        mBuilder.setContentTitle(mTitle)
                .setContentText(mBody)
                .setTicker(mBody);
        mBuilder.setSmallIcon(R.drawable.push_small);
        // Tints the small icon with the app's push colour.
        mBuilder.setColor(BaseApplication.getInstance().getResources().getColor(R.color.push_small_bg_color));
        Intent intent = new Intent();
        //判断是否时门铃通知
        boolean isDoorBell = isOldPush ? (mIoTType == OldIoTTypeEnum.DOORBELL.intValue() || mIoTType == OldIoTTypeEnum.INNER_DOORBELL.intValue()) :
                (mIoTType == AIIoTTypeEnum.DOORBELL.intValue() || mIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue());
        //是门铃通知，设置高优先级
        if (isDoorBell) {
            // Doorbell events use their own channel and a doorbell sound; on Android 8 and later
            // the channel's settings decide the sound.
            mBuilder.setChannelId("high_custom_1");
            mBuilder.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.door_bell));
        } else {
            mBuilder.setChannelId("push");
        }

        // URL pushes open the main screen carrying the new-format bean.
        if (mPushFlag == PushTypeEnum.PUSH_URL.intValue()) {
            intent.setClass(mContext, CareMainActivity.class);
            intent.putExtra("intent_launch_content", mediaInfoBean);
        } else if (getInstance().getMotionSwitch(this.mDeviceId)) {
            intent.setClass(mContext, AdvertisingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("is_old_push", isOldPush);
            intent.putExtra("eventType", mIoTType);
            intent.putExtra("from_push", true);
        } else if (isOldPush ? (mIoTType < OldIoTTypeEnum.MOTION.intValue() && mIoTType >= 0) || mIoTType == OldIoTTypeEnum.INNER_DOORBELL.intValue() : (mIoTType < AIIoTTypeEnum.MOTION.intValue() && mIoTType >= 0) || mIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            // Reached only with the alert switch off: types from 0 up to below MOTION, or the
            // inner doorbell, open live video for the paired device or the message's own device.
            String deviceId = getInstance().getPairDeviceId(this.mDeviceId, mIoTId);
            deviceId = TextUtils.isEmpty(deviceId) ? mDeviceId : deviceId;
            intent.setClass(mContext, PushRealTimeVideoActivity.class);
            intent.putExtra("deviceId", deviceId);
        } else {
            // Any remaining type opens AdvertisingActivity without event extras.
            intent.putExtra("active_launch", false);
            intent.setClass(mContext, AdvertisingActivity.class);
        }

        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        //Android 12+ 设置PendingIntent.FLAG_MUTABLE/FLAG_IMMUTABLE 防止“PendingIntent}: Targeting S+ (version 31 and above) without specifying ”crash
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pendingIntent);
        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
        }
        // Tapping removes this notification.
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        PrefsHelper.getInstanceForName(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }


    /**
     * Returns the bytes from the most recent successful download, or null before any.
     */
    public byte[] getGifs() {
        return gifs;
    }

    private byte[] gifs;

    /**
     * 显示GIF动图
     */
    private void showGIF(final byte[] gifs) {
        // Posted on the current thread's looper, which for a Retrofit callback on Android is the
        // main thread.
        new Handler().post(() -> {
            try {
                Intent intent = new Intent(CareViewerApplication.getInstance(), GIFShowPushActivity.class);
                intent.putExtra("active_launch", false);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                CareViewerApplication.getInstance().startActivity(intent);
                finishHwPushActivity();
            } catch (Exception e) {
                // 启动失败时忽略
            }
        });
    }


    /**
     * 本地通知
     */
    @Background
    public void sendNotification() {
        // Unknown types always get a plain notification.
        if (mIoTType == AIIoTTypeEnum.UNKNOWN.intValue()) {
            sendCommonNotification();
            return;
        }
        // Only the GIF flag fetches a picture here; all other flags, including PUSH_OPEN, get a
        // plain notification.
        if (mPushFlag == PushTypeEnum.PUSH_GIF.intValue()) {
            getGifImageUrl(false);
        } else {
            sendCommonNotification();
        }
    }

    /**
     * Opens AdvertisingActivity unless the cached app state is 2; states 0 and any other value
     * take the same branch.
     */
    public void startSplashActivity() {
        int appState = AppCacheDir.getAppState(mContext);
        if (appState == 0) {
            Intent goalIntent = new Intent(Intent.ACTION_MAIN);
            goalIntent.setClass(CareViewerApplication.getInstance(), AdvertisingActivity.class);
            goalIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            CareViewerApplication.getInstance().getApplicationContext().startActivity(goalIntent);
        } else if (appState != 2) {
            Intent goalIntent = new Intent(Intent.ACTION_MAIN);

            goalIntent.setClass(CareViewerApplication.getInstance(), AdvertisingActivity.class);
            goalIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            CareViewerApplication.getInstance().getApplicationContext().startActivity(goalIntent);
        }
        // Finishes the stored activity but keeps the reference, unlike finishHwPushActivity.
        if (activity != null) {
            activity.finish();
        }
    }


    //    用于构造Bitmap
    private Bitmap getFirstImage(byte[] data) {
        // Expects an 8-byte header: byte 0 must be version 0, byte 1 is the frame count, and bytes
        // 4 to 7 give the first frame's size.
        if (data.length < 8) {
            return null;
        }

        int index = 0;
        // Reading two bytes moves index to 2, but the size is read from fixed offset 4 and index
        // is reset to 8.
        byte version = data[index++];
        byte frames = data[index++];
        if (version != 0) {
            return null;
        }

        byte[] bytes = new byte[4];
        System.arraycopy(data, 4, bytes, 0, 4);
        index = 8;
        int framesize = StringUtils.bytesToInt(bytes);
        if (framesize <= 0) {
            return null;
        }

        // With more than one frame, four bytes per extra frame follow the header before the first
        // frame.
        if (frames > 1) {
            byte[] timestamps = new byte[(frames - 1) * 4];
            System.arraycopy(data, index, timestamps, 0, timestamps.length);
            index += timestamps.length;
            byte timestamp = timestamps[0];
        }

        // Example: 3 frames and size 1200 put 8 timestamp bytes at 8 to 15 and the frame at 16 to
        // 1215; a shorter array makes this copy throw.
        byte[] framedata = new byte[framesize];
        System.arraycopy(data, index, framedata, 0, framedata.length);
        index += framedata.length;
        // BitmapFactory returns null when the frame bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(framedata, 0, framesize);
        return bitmap;
    }

    /**
     * Per-device full-screen alert switch, read as true when nothing is stored for that device.
     */
    public boolean getMotionSwitch(String deviceId) {
        return PrefsHelper.getInstanceForName(mContext, "full_screen_alert").getBooleanOrDefault(deviceId, true);
    }

    /**
     * @param message
     * @return 老推送流程返回true,新的推送流程返回false
     */
    public boolean isOldPush(String message) {
        ZJLog.i("isOldPush", "message = " + message);
        try {
            // A message without media_info or with invalid JSON throws here, and the method then
            // returns false.
            JSONObject jsonObject = new JSONObject(message);
            JSONObject media_info = jsonObject.getJSONObject("media_info");
            //新版本中，media_info带有Version字段
            boolean hasVersion = media_info.has("Version");
           // Missing Version or Version "1" means the old format; for example
           // {"media_info":{"Version":"2"}} is treated as new.
           if(!hasVersion){
               return  true;
           }else{
               //用来兼容  {"media_info":{"Version":"1", .... 这类字段是老的结构
               String version = media_info.getString("Version");
               if("1".equals(version)){
                   return true;
               }
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True for types in the listed AIIoTTypeEnum ranges, plus the glass-break and CO sensor
     * values.
     */
    private boolean isDacType(int IoTType) {
        return IoTType >= AIIoTTypeEnum.REMOTE_CTRLER.intValue() && IoTType <= AIIoTTypeEnum.SHUTTER_MOTOR.intValue() ||
                IoTType == AIIoTTypeEnum.GLASS_BROKEN_SENSOR.intValue()
                || (IoTType >= AIIoTTypeEnum.INFRARED_SENSOR.intValue() && IoTType <= AIIoTTypeEnum.AIRFLOW_SENSOR.intValue()) ||
                (IoTType >= AIIoTTypeEnum.MULTI_CTR.intValue() && IoTType <= AIIoTTypeEnum.DOORBELL.intValue())
                || IoTType == AIIoTTypeEnum.CO_SENSOR.intValue()
                || (IoTType >= AIIoTTypeEnum.MOTION.intValue() && IoTType <= AIIoTTypeEnum.INNER_LAMP.intValue());
    }

    /**
     * 旧版推送的IoT类型
     */
    public enum OldIoTTypeEnum {
        /**
         * Type codes of the old push format, compared through intValue.
         */
        UNKNOWN(-1),
        REMOTE_CTRLER(0x00),
        DOOR_SWITCH(0x01),
        SMOKE_TRANSDUCER(0x02),
        GAS_SENSOR(0x03),
        LIGHT_SWITCH(0x04),
        CURTAIN(0x05),
        JACK(0x06),
        PIR(0x07),
        WAT(0x08),
        ERG(0x09),
        ALARM_BEER(0x0A),
        JCAK_HVAC(0x0B),
        MULTI_SWITCH(0x0C),
        SHUTTER_MOTOR(0x0D),
        GLASSBROKEN_SENSOR(0x14),
        INFRARED_SENSOR(0x17),
        BATTERY_VALVE(0x18),
        AIRFLOW_SENSOR(0x19),
        MULTICTR(0x20),
        INTEL_LOCK(0x21),
        DOORBELL(0x22),
        CO_SENSOR(0x28),

        /**
         * Types below MOTION count as device events; together with INNER_DOORBELL they are routed
         * to live video.
         */
        MOTION(0x64),
        HUMAN_DETECT(0x65),
        INNER_DOORBELL(0x66),
        INNER_IRLED(0x67),
        INNER_LIGHT(0x68),
        MANUAL_SNAP(0x69),

        /**
         * These values lie far above the others, so no range check here includes them.
         */
        LOW_POWER_ALARM(10000),
        LOW_POWER_SHUTDOWN(10001);

        /**
         * Replaced by the constructor argument for every constant.
         */
        private int value = -1;

        private OldIoTTypeEnum(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

}
