/*
 * Shows a full-screen alarm for one device event, over the lock screen, with a sound, a label, an
 * icon, the event time, the device name and an ad banner. onCreate inflates the layout, wires the
 * cancel and skip buttons and fills the banner from cached ads. onStart reads the launch extras
 * and turns the event code into sound, text and icon. onStop silences the sound. While the screen
 * is up, full-screen alerts in the shared NotificationManager are switched off; cancel, back and
 * onDestroy switch them on again. Skip opens LiveVideoActivity for the same device, or for its NVR
 * channel, and closes this screen.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AlarmSoundPlayer;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.view.RoundRectLayout;

import ad.AdManager;

import advert.AdBanner;

import androidx.annotation.Nullable;

import app.device3.DensityUtils;

import java.util.ArrayList;

import app.ad.callback.AdSlideshowListener;

import app.util3.ActivityLifecycleHelper;
import app.util3.DateUtil2;

public class AlarmMsgActivity extends Activity {
    private ImageView msgTypeAvatar;
    private TextView eventCrateTime, deviceName, msgTypeText;
    private ImageView cancel;
    private ImageView skip;
    private String deviceId;
    private boolean fromPush;
    /**
     * Starts as the push's own id, then becomes the single code that the display chain in initData
     * compares against.
     */
    private int eventId;
    private Animation shake;
    private boolean isNvrSubDevice;
    private NvrSubDevInfoBean nvrSubDevInfoBean;
    /**
     * Chooses which numbering the pushed type uses: the older PushHandler table or AIIoTTypeEnum.
     */
    private boolean oldPush;
    /**
     * Holds the raw intent type, or the EventTypeID code once adjustEventType has remapped it.
     */
    private int eventType;
    private RoundRectLayout vAddLayout;

    /**
     * The parameter hides the field, so every test reads the incoming value and only the field is
     * written. A type with no match leaves the field alone, and the field already holds that same
     * raw value from initData.
     */
    private void adjustEventType(int eventType, int eventId) {
        if (oldPush) {
            if (eventType == PushHandler.OldIoTTypeEnum.MOTION.intValue()) {
                this.eventType = EventTypeID.MOTION;
            } else if (eventType == PushHandler.OldIoTTypeEnum.HUMAN_DETECT.intValue()) {
                this.eventType = EventTypeID.HUMAN_DETECT;
            } else if (eventType == PushHandler.OldIoTTypeEnum.DOOR_SWITCH.intValue()) {
                this.eventType = EventTypeID.DOOR_MAGNETIC_OPEN_433;
            } else if (eventType == PushHandler.OldIoTTypeEnum.PIR.intValue()) {
                this.eventType = EventTypeID.HUMAN_IR_ALARM_433;
            } else if (eventType == PushHandler.OldIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                this.eventType = EventTypeID.SMOKE_ALARM_433;
            } else if (eventType == PushHandler.OldIoTTypeEnum.GAS_SENSOR.intValue()) {
                this.eventType = EventTypeID.GAS_ALARM_433;
            } else if (eventType == PushHandler.OldIoTTypeEnum.DOORBELL.intValue()) {
                this.eventType = EventTypeID.DOORBELL;
            } else if (eventType == PushHandler.OldIoTTypeEnum.INNER_DOORBELL.intValue()) {
                this.eventType = EventTypeID.INNER_DOORBELL;
            }
        } else {
            // New-style pushes split MOTION further by event id: human, face, e-bike or fence-in.
            // Any other id falls back to plain motion.
            if (eventType == AIIoTTypeEnum.MOTION.intValue()) {
                if (eventId == MotionEventIDEnum.HUMAN.intValue()) {
                    this.eventType = EventTypeID.HUMAN_DETECT;
                } else if (eventId == MotionEventIDEnum.FACE.intValue()) {
                    this.eventType = EventTypeID.FACE;
                } else if (eventId == MotionEventIDEnum.EBIKE.intValue()) {
                    this.eventType = EventTypeID.ELECTRIC_VEHICLE;
                } else if (eventId == MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue()) {
                    this.eventType = EventTypeID.MOTION_EVENT_FENCE_IN;
                } else {
                    this.eventType = EventTypeID.MOTION;
                }
            } else if (eventType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                this.eventType = EventTypeID.DOOR_MAGNETIC_OPEN_433;
            } else if (eventType == AIIoTTypeEnum.PIR.intValue()) {
                this.eventType = EventTypeID.HUMAN_IR_ALARM_433;
            } else if (eventType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                this.eventType = EventTypeID.SMOKE_ALARM_433;
            } else if (eventType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                this.eventType = EventTypeID.GAS_ALARM_433;
            } else if (eventType == AIIoTTypeEnum.DOORBELL.intValue()) {
                this.eventType = EventTypeID.DOORBELL;
            } else if (eventType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                this.eventType = EventTypeID.INNER_DOORBELL;
            }
        }
    }

    /**
     * Runs from onStart, not onCreate, so each return to the foreground re-reads the extras and
     * replays the animation and the sound.
     */
    private void initData() {
        // Turned back on by the cancel button, by back and by onDestroy.
        NotificationManager.getInstance().setFullScreenAlert(false);
        deviceId = getIntent().getStringExtra("deviceId");
        isNvrSubDevice = getIntent().getBooleanExtra("intent_sub_device", false);
        if (isNvrSubDevice) {
            // Loaded only for sub-devices; the code below reads this bean only under the same
            // flag.
            nvrSubDevInfoBean = DeviceManager.getInstance().getNvrSubDevInfo(deviceId);
        }
        // Defaults to -1 when the extra is missing, while the id defaults to 0.
        eventType = getIntent().getIntExtra("eventType", -1);
        eventId = getIntent().getIntExtra("eventID", 0);
        fromPush = getIntent().getBooleanExtra("from_push", false);
        oldPush = getIntent().getBooleanExtra("is_old_push", false);
        final String eventCreateTime = getIntent().getStringExtra("intent_event_create_time");
        // A missing or empty time falls back to the current time, formatted the same way.
        final String eventTimeInfo = TextUtils.isEmpty(eventCreateTime) ? DateUtil2.formatDateTime(System.currentTimeMillis()) : eventCreateTime;
        final String[] date = eventTimeInfo.split(" ");
        // Only the part after the first space is shown. With no space, the time view keeps
        // whatever it showed before.
        if (date.length > 1) {
            eventCrateTime.setText(date[1]);
        }
        // Falls back in two steps. The device's own name comes first. For an NVR sub-device, the
        // sub-device name is next. Last comes a localized prefix plus the text after the final
        // underscore, so an id "abc_3" shows the prefix followed by "3".
        String devName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
        if (TextUtils.isEmpty(devName) && isNvrSubDevice) {
            devName = nvrSubDevInfoBean.getSubDevName();
            if (TextUtils.isEmpty(devName) && deviceId.contains("_")) {
                devName = getString(R.string.title_device_name_smart) + deviceId.substring(deviceId.lastIndexOf("_") + 1);
            }
        }
        deviceName.setText(devName);

        shake = AnimationUtils.loadAnimation(this, R.anim.translate_shake);//加载动画资源文件
        msgTypeAvatar.startAnimation(shake);

        // Prepared before any branch below calls play.
        AlarmSoundPlayer.getInstance().prepare();
        // The type is remapped only for push launches. Other launches keep the raw intent value.
        // The remapped code picks the display only when the push's own id cannot be one of the
        // codes below (all are over 100), such as the default 0; an id that is one keeps its finer
        // display (a person, a pet, a voice call).
        if (fromPush) {
            adjustEventType(eventType, eventId);
            if (eventId <= 100) {
                eventId = eventType;
            }
        }
        // The first matching branch plays one sound and sets the label and the icon. Doorbell
        // codes play the doorbell sound, smoke plays its own sound, and every other branch plays
        // the strong reminder. A code that matches nothing plays no sound and keeps the layout's
        // default text and icon.
        if (eventId == EventTypeID.BIRD_RECOGNITION) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.bird_recognition);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_bird);
        } else if (eventId == EventTypeID.SQUIRREL_DETECTION) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.squirrel_detection);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_squirrel);
        } else if (eventId == EventTypeID.STAY_REMINDER) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.stay_reminder);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_stay);
        } else if (eventId == EventTypeID.HUMAN_DETECT) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.push_body_detected_alert_title);
            msgTypeAvatar.setImageResource(R.mipmap.message_human_detection);
        } else if (eventId == EventTypeID.DOORBELL || eventId == EventTypeID.DOORBELL_IOT || eventId == EventTypeID.INNER_DOORBELL) {
            AlarmSoundPlayer.getInstance().play(R.raw.doorbell);
            msgTypeText.setText(R.string.doorbell_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_doorbell);
        } else if (eventId == EventTypeID.GAS_ALARM_433) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_gas_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_gas);
        } else if (eventId == EventTypeID.SMOKE_ALARM_433) {
            AlarmSoundPlayer.getInstance().play(R.raw.smokeiot);
            msgTypeText.setText(R.string.setting_smoke_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_smoke);
        } else if (eventId == EventTypeID.HUMAN_IR_ALARM_433) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_body_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_human_infrared);
        } else if (eventId == EventTypeID.DOOR_MAGNETIC_OPEN_433 || eventType == EventTypeID.DOOR_MAGNETIC_CLOSE_433) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_gate_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_ate_sensor);
        } else if (eventId == EventTypeID.MOTION) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.alarm_motion_detect_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_motion_detection);
        } else if (eventId == EventTypeID.FACE || eventId == EventTypeID.FACE_DETECTION) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.alarm_face_detect_label);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_facedet);
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.area_intrusion_warning);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_zonein);
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.zone_exit_prompt);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_zoneout);
        }
        else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.non_motor_vehicle_detection);
            msgTypeAvatar.setImageResource(R.mipmap.message_non_motor_vehicle);
        } else if (eventId == EventTypeID.SIGNLANGUAGE_OK || eventId == EventTypeID.TOUCHCALL) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.voice_calls);
            msgTypeAvatar.setImageResource(R.mipmap.message_voice_calls);
        } else if (eventId == EventTypeID.PET_IDENTIFICATION) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.pet_identification);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_pet);
        } else if (eventId == EventTypeID.TYPE_CEHCK_CAR) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.vehicle_detection);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_car);
        } else if (eventId == EventTypeID.TYPE_CHILD_CHECK) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.child_detected_push);
            msgTypeAvatar.setImageResource(R.mipmap.child_detection_ic);
        } else if (eventId == EventTypeID.TYPE_OLD_MAN_CHECK) {
            AlarmSoundPlayer.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.elder_detected_push);
            msgTypeAvatar.setImageResource(R.mipmap.old_man_detection_ic);
        }
    }

    /**
     * Both buttons close this screen. Cancel only restores full-screen alerts, while skip goes on
     * to the live view.
     */
    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NotificationManager.getInstance().setFullScreenAlert(true);
                AlarmMsgActivity.this.finish();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The group id is read from the SDK at click time and passed on with the device
                // id.
                String groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
                Intent intent = new Intent(AlarmMsgActivity.this, LiveVideoActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("groupId", groupId);
                // These extras point the live view at one NVR channel, using the bean loaded in
                // initData.
                if (isNvrSubDevice) {
                    intent.putExtra("intent_sub_device_id", nvrSubDevInfoBean.getSubDevID());
                    intent.putExtra("device_name", nvrSubDevInfoBean.getSubDevName());
                    intent.putExtra("intent_sub_device_channel_id", nvrSubDevInfoBean.getChannelID());
                    intent.putExtra("intent_sub_device", true);
                    intent.putExtra("check_device_version", nvrSubDevInfoBean.getFirmwareVersion());
                }
                // The live view starts in a new task, and this alarm then finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AlarmMsgActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super and set back in onDestroy, so the flag stays false for as long as
        // this screen lives.
        BaseApplication.isShowNotice = false;
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy.
        BaseApplication.activityList.add(this);
        //屏幕锁定时显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        ActivityLifecycleHelper.with(this).init();
        // The layout must be set and initView run before initEvent and refreshAdView, because both
        // use the view fields.
        setContentView(R.layout.activity_msg);
        initView();
        initEvent();
        final AdvertisingManager manager = AdvertisingManager.Companion.getInstance();
        // The cached banner list is chosen by build: one slot key for the Google Play version and
        // another for the rest.
        refreshAdView(manager.getCachedAds(BaseApplication.isGooglePlayVersion() ? "pro_Android_en_alert_banner" : "pro_Android_cn_alert_banner"));
    }

    @Override
    public void onDestroy() {
        BaseApplication.isShowNotice = true;
        super.onDestroy();
        // Stops the shake that initData started on the avatar.
        shake.cancel();
        BaseApplication.activityList.remove(this);
        NotificationManager.getInstance().setFullScreenAlert(true);
        // An interstitial for the "alert" slot is preloaded as this screen closes.
        AdManager.INSTANCE.preloadInterstitial("alert");
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
        final android.app.NotificationManager manager = (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, so the alarm is not also left
        // in the status bar.
        manager.cancelAll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only stops the sound; onStart plays it again through initData.
        AlarmSoundPlayer.getInstance().stop();
    }

    private void initView() {
        msgTypeAvatar = findViewById(R.id.msg_type_avatar);
        eventCrateTime = findViewById(R.id.event_crate_time);
        deviceName = findViewById(R.id.device_name);
        cancel = findViewById(R.id.cancel);
        msgTypeText = findViewById(R.id.msg_type_text);
        skip = findViewById(R.id.skip);
        // The rounded container that holds whichever banner refreshAdView builds.
        vAddLayout = findViewById(R.id.ad_rrl);
    }

    /**
     * Only the first entry decides the path. A third-party ad is handed to AdManager for this
     * slot; otherwise an AdBanner is built from the whole list. An empty list adds nothing and
     * leaves the container as it is.
     */
    private void refreshAdView(final ArrayList<ImageTitleBean> data) {
        ZJLog.d("UserFragment", "advertising = " + data);
        if (!data.isEmpty()) {//广告
            final ImageTitleBean imageTitleBean = data.get(0);
            if (AdManager.INSTANCE.isThirdAd(imageTitleBean)) {
                vAddLayout.removeAllViews();
                // The ad width is the screen width less 30, so a 1080-wide screen gives 1050.
                float vRight = DensityUtils.getScreenWidth(this) - 30.0F;
                AdManager.INSTANCE.showBannerAd(this, "alert", vAddLayout, vRight, 0f);
            } else {
                imageTitleBean.getAdcode();
                View bannerView = new AdBanner().createBannerView(this, data, new AdSlideshowListener() {
                    @Override
                    public void onClose() {
                        // Closing the banner hides the whole ad container.
                        vAddLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onShow() {  }

                    @Override
                    public void onError(int error) {  }

                    @Override
                    public void onItemClick(int position, @Nullable ImageTitleBean imageData) {
                        // A click value of 0 means the tap does nothing.
                        if (imageData.getClick() == 0) {

                            return;
                        }
                        // startActivity throws ActivityNotFoundException when nothing can handle
                        // the intent; that case is logged instead of crashing the alarm.
                        try {
                            // Jump type "1" opens the click URL in any app that handles
                            // ACTION_VIEW. Any other type opens it inside CloudBuyActivity, and
                            // only when the URL is not empty.
                            if ("1".equals(imageData.getJumpType())) {//跳转外部浏览器
                                Uri uri = Uri.parse(imageData.getClickUrl());
                                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } else {
                                final String url = imageData.getClickUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Intent intent = new Intent(AlarmMsgActivity.this, CloudBuyActivity.class);
                                    intent.putExtra("title", "广告跳转");
                                    // The language and user id are added after "?", or after "&"
                                    // when the click URL already carries a query.
                                    intent.putExtra("web_url", url +
                                            String.format((url.contains("?") ? "&" : "?") + "language=%1$d&uid=%2$s",
                                                    ZJUtil.getCurLanguage(), ZJViewerSdk.getInstance().getUserInstance().getUserId()));
                                    // For example, a URL "page?a=1" reaches the page as
                                    // "page?a=1&language=L&uid=U", with L the current language
                                    // code and U the user id.
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            ZJLog.d("imageSlideshow", "image to actvitiy failed  e = " + e);
                        }
                    }
                });
                // Old children are removed first, so repeated calls never stack banners. The tag
                // keeps the first bean for later lookups.
                if (bannerView != null) {
                    if(vAddLayout.getChildCount()>0)
                        vAddLayout.removeAllViews();
                    vAddLayout.setVisibility(View.VISIBLE);
                    vAddLayout.addView(bannerView);
                    vAddLayout.setTag(imageTitleBean);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NotificationManager.getInstance().setFullScreenAlert(true);
    }
}
