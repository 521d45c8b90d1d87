/*
 * Five tests of the main screen. Each signs in through SdkTestSupport, grants notifications so no
 * prompt covers the screen, builds CareMainActivity, and tears it down with pause, stop and
 * destroy before a last idle. The device tests add one camera to the first group, wait until
 * cardOf() finds a laid-out card, then idle past the list's refresh before tapping. The user tab
 * tests find UserFragment among the attached fragments and click its rows, reading each started
 * activity; the services tab test ends the web page's load by calling its client directly.
 */
package com.torrelia.care.viewer.main;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.server.PlatformServer;
import app.url.UrlHelper;
import app.util3.ClickThrottle;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.deviceList.DeviceOfflineHelp;
import com.torrelia.care.viewer.feedback.HelpAndFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as the launcher opens it for a signed-in user: the home tab lists the user's
 * cameras and a tapped card opens its live view, while an offline camera's card offers its offline
 * help instead; the user tab shows the account's points, its orders, points and help entries open
 * their pages, and its clear cache choice clears and closes; the services tab's loading closes once
 * its page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CareMainActivityTest {

    /**
     * One camera id for adding, renaming and the expected deviceId extra.
     */
    private static final String DEVICE = "0400000100000000";

    @Test
    public void homeTabListsDevicesAndOpensLive() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // The camera is added through the SDK before the screen is built, so the list is expected
        // to hold it from the start.
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(2);
        // The name is set so the card's name text can be checked against "Porch".
        sdk.newDeviceInstance(DEVICE).setDeviceName(app, "Porch", record(results, "rename"));
        idle(2);
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class,
                new Intent(app, CareMainActivity.class)).setup();
        CareMainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        // Waits on both the adapter count and a laid-out card, since the adapter can hold the
        // device before any row is bound.
        SdkTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && cardOf(list) != null);
        // A tap is ignored while the list is refreshing; the refresh ends after its time-out.
        idle(10);
        View card = cardOf(list);
        assertEquals("Porch", ((TextView) card.findViewById(R.id.deviceNameTv)).getText().toString());
        // Card taps share one wall-clock throttle; an earlier test's tap must not make this one a repeat.
        ClickThrottle.lastRapidTime = 0;
        card.performClick();
        // The tap starts the live view at once, with no idle in between.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
        // The live view gets both the device id and its group id as extras.
        assertEquals(DEVICE, next.getStringExtra("deviceId"));
        assertEquals(groupId, next.getStringExtra("groupId"));
        // Tearing down and idling keeps this screen's pending work from running into the next
        // test.
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void offlineCameraOffersHelpInsteadOfLive() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(2);
        // The camera is marked offline after adding, so its card is expected to show the offline
        // state.
        ShadowNativeDevice.setOnline(DEVICE, false);
        idle(1);
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class,
                new Intent(app, CareMainActivity.class)).setup();
        CareMainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        SdkTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && cardOf(list) != null);
        idle(10);
        View card = cardOf(list);
        TextView offline = card.findViewById(R.id.offlineTv);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // The offline label must show the app's device_offline string.
        assertEquals(app.getString(R.string.device_offline), offline.getText().toString());
        // The card itself opens nothing; its help button opens the offline help for the camera.
        ClickThrottle.lastRapidTime = 0;
        card.performClick();
        // The card tap must start nothing; this read also clears any queued intent before the help
        // button's intent is checked.
        assertNull(shadowOf(main).getNextStartedActivity());
        card.findViewById(R.id.offlineBtn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceOfflineHelp.class.getName(), next.getComponent().getClassName());
        assertEquals(DEVICE, next.getStringExtra("deviceId"));
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void userTabOpensItsPages() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        // Gives 120 points on the platform, so the tab has a known value to show: "Points: 120".
        PlatformServer.givePoints(sdk.getUserInstance().getUserId(), 120);
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class,
                new Intent(app, CareMainActivity.class)).setup();
        CareMainActivity main = controller.get();
        idle(2);

        main.findViewById(R.id.user_layout).performClick();
        idle(1);
        // The fragment is found by type among those attached; if none is there, user stays null
        // and the next line fails.
        UserFragment user = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                user = (UserFragment) f;
            }
        }
        // The tab's fragment must be resumed and not hidden, so it is the one on screen.
        assertTrue(user.isResumed() && !user.isHidden());
        TextView points = user.requireView().findViewById(R.id.sign_integral_tv);
        // The points arrive after the tab shows, so the test waits for the text before asserting
        // it.
        SdkTestSupport.waitFor(() -> "Points: 120".contentEquals(points.getText()));
        assertEquals("Points: 120", points.getText().toString());
        View orders = user.requireView().findViewById(R.id.user_store_ll);
        View myPoints = user.requireView().findViewById(R.id.other_ad_layout);
        assertTrue(points.isShown() && orders.isShown() && myPoints.isShown());
        orders.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherWebPageActivity.class.getName(), page.getComponent().getClassName());
        // Orders open a web page whose URL must be exactly UrlHelper's order list URL.
        assertEquals(UrlHelper.orderListUrl(), page.getStringExtra("web_url"));
        myPoints.performClick();
        // My points opens the cloud purchase page.
        assertEquals(CloudBuyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        user.requireView().findViewById(R.id.help_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpAndFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The help page is built from the started intent and torn down at once, running through
        // its whole life cycle one time.
        Robolectric.buildActivity(HelpAndFeedbackActivity.class, next).setup().pause().stop().destroy();
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void clearCacheClearsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SdkTestSupport.startSignedIn(new ArrayList<>());
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class,
                new Intent(app, CareMainActivity.class)).setup();
        CareMainActivity main = controller.get();
        idle(2);
        main.findViewById(R.id.user_layout).performClick();
        idle(1);
        main.findViewById(R.id.clear_cache_rl).performClick();
        // The clear cache row opens a choice dialog; the latest dialog is taken to be it.
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        choices.findViewById(R.id.clear_all_catch).performClick();
        idle(2);
        // Choosing clear all closes the dialog once the clearing has run.
        assertFalse(choices.isShowing());
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void servicesTabLoadsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SdkTestSupport.startSignedIn(new ArrayList<>());
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class,
                new Intent(app, CareMainActivity.class)).setup();
        CareMainActivity main = controller.get();
        idle(2);
        View tab = main.findViewById(R.id.intelligent_service);
        // The services tab must be visible before it is tapped.
        assertTrue(tab.isShown());
        tab.performClick();
        idle(1);
        // Opening the tab shows a loading dialog that stays until the page reports it has
        // finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The web engine ends the page's load (Robolectric's has none): the loading closes on the tab's title bar.
        WebView page = main.findViewById(R.id.service_cloud_buy_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        idle(1);
        assertFalse(loading.isShowing());
        assertTrue(main.findViewById(R.id.title_layout).isShown());
        controller.pause().stop().destroy();
        idle(2);
    }

    /** The card of the first device, once the list has laid it out. */
    private static View cardOf(RecyclerView list) {
        // The list is measured and laid out by hand at an exact 1080 by 4000 px, so its rows are
        // bound and placed before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first child holding a device name view is taken as the card; children without one
        // are passed over.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.deviceNameTv) != null) {
                return child;
            }
        }
        // Null until a card is laid out, which is what the waits in the device tests poll for.
        return null;
    }
}
