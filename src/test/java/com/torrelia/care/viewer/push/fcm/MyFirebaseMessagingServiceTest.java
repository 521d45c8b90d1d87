/*
 * Follows a push from start to finish. The Firebase service receives a data message whose JSON
 * names a camera already added to the first group, and it posts one notification with the message
 * body. The notification's saved intent is then replayed into the splash screen, which must start
 * the alarm screen for that camera and then the main screen, in that order. Last, the alarm
 * screen's header must show the device name the SDK reports.
 */
package com.torrelia.care.viewer.push.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import app.util3.PrefsHelper;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.google.firebase.messaging.RemoteMessage;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.AlarmMsgActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A motion push for a camera, as Firebase hands it to the service the manifest registers, posts a
 * notification; tapping it starts the app, which opens that camera's alarm over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static final String DEVICE = "0400000100000000";

    @Test
    public void aPushForACameraPostsANotificationThatOpensItsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the cached PrefsHelper singleton makes a new helper for this test's application
        // before the privacy flag is written.
        ReflectionHelpers.setStaticField(PrefsHelper.class, "instance", null);
        // The privacy agreement is recorded as accepted before the service or the splash screen
        // runs.
        PrefsHelper.getInstanceForName(app, "file_common").putBoolean("agree_privacy", true);
        // The notification permission is granted up front, because it is required to post on
        // Android 13 and later.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // The camera is added first, so the push's DID names a device the SDK already knows.
        sdk.newGroupInstance(groupId).addDevice(DEVICE, SdkTestSupport.record(results, "add"));
        SdkTestSupport.idle(1);
        // The handler keeps the application it was made in; this test's is a new one.
        ReflectionHelpers.setStaticField(PushHandler.class, "instance", null);

        // The data map has one key, message, whose media_info object names the camera by DID and
        // carries the title and the body the notification must show.
        String message = "{\"media_info\":{\"Version\":\"2\",\"DID\":\"" + DEVICE + "\",\"AIIoTType\":\"1000\","
                + "\"AIIoTID\":\"0\",\"EventID\":\"100000\",\"PushFlag\":\"1\",\"title\":\"Camera\",\"body\":\"Motion detected\"}}";
        // The service is created and onMessageReceived is called directly, the way Firebase
        // delivers a data message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
        SdkTestSupport.idle(1);

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is expected for this single push.
        assertEquals(1, posted.size());
        assertEquals("Motion detected", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one the notification's PendingIntent would launch when tapped.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, tap).setup().get();
        // Ten idle steps give the splash screen time for its delayed steps before the started
        // activities are read.
        SdkTestSupport.idle(10);
        // Started activities come out in the order they were started, so the alarm screen comes
        // first and the main screen second.
        Intent alarm = shadowOf(splash).getNextStartedActivity();
        assertEquals(AlarmMsgActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals(DEVICE, alarm.getStringExtra("deviceId"));
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        AlarmMsgActivity screen = Robolectric.buildActivity(AlarmMsgActivity.class, alarm).setup().get();
        // The expected name is read from the SDK rather than written as a fixed string, so the
        // check holds whatever name the device was given when it was added.
        assertEquals(ZJViewerSdk.getInstance().newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName(),
                ((TextView) screen.findViewById(R.id.device_name)).getText().toString());
    }
}
