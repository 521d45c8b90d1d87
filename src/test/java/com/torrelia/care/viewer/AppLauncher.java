/*
 * Runs the app under Robolectric as a scripted phone. start prepares the phone, the shadowed SDK
 * account and the server, then opens the launch Activity. Each step acts as a finger would and
 * ends in settle. settle repeatedly runs the looper (runLooper, which also calls turn), opens any
 * started Intent, applies its clear flags and pops finished screens. The stack of
 * ActivityControllers is the shared back stack that every method reads. windows reads the window
 * manager's root views by reflection; find, hit, reachable and takesTouch decide what a finger can
 * reach, and launch composes the screenshot from those same windows.
 */
package com.torrelia.care.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintHelper;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeCommand;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeInternal;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.network.server.PlatformServer;
import cn.smssdk.SMSSDK;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * Starts the app as a launcher tap would, under Robolectric, takes the steps given in -Dsteps (separated by ';'):
 * tap:&lt;view id name or shown text&gt;, type:&lt;view id name&gt;=&lt;text&gt; ({code}: the verification code last
 * sent; {sms:&lt;number&gt;}: the code texted to that number), back, allow (the system's permission prompt). As a finger, a step takes only a view
 * that is shown, has a size and lies in its window (scrolled into view) with no window over it that takes the touch
 * there, and a tap one that is enabled; a tap on a view that takes no touch hits the topmost clickable one under its
 * centre. The phone has
 * its storage mounted and turns when the screen shown asks for the other orientation; it holds the normal permissions
 * from install, and its prompt grants approximate location with precise; a finished screen takes its dialogs and
 * pop-ups with it; an Intent's CLEAR_TOP (or NEW_TASK with CLEAR_TASK) finishes the screens it clears; a WebView
 * ends the load of each page address it is given, as a web engine does (WebEngine). The main
 * looper runs 4 s of its clock
 * after each, then on while the app's requests are in flight (the SDK stand-in's answers, coroutines, background
 * threads). The SDK's stand-in first gets an account
 * with two cameras, signed out (it prints the account); the phone holds the Google account user@gmail.com.
 * The app talks to the server stand-in (PlatformServer). Prints the Activity shown, saves a screenshot of it with
 * the dialogs and pop-ups over it, lists the shown views with an id that a finger cannot reach (Off the screen)
 * and prints the last message (toast) the app showed. Not a *Test, so `mvn verify` leaves it out:
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps=...] [-Dscreenshot=out.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppLauncher.WebEngine.class)
public class AppLauncher {
    /** the account's gateway */
    private static final String GATEWAY = "0400000100000103";
    /**
     * The back stack, top first: open pushes, settle pops finishing screens, and peek is the
     * screen shown; it holds controllers, not Activities, so lifecycle calls can be driven.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        start();
        // Steps split on ';' and trimmed; empty pieces from a missing property or a trailing ';'
        // are skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                step(step);
            }
        }
        Activity shown = current();
        List<View> windows = windows();
        // The Activity's decor is always first in windows, so it forms the base; Math.max(1, ...)
        // keeps createBitmap from being given a zero size.
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The windows over the screen are drawn bottom to top, each dimmed and placed by
        // drawWindow, matching what the user would see.
        for (View window : windows.subList(1, windows.size())) {
            drawWindow(window, canvas);
        }
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Shown: " + shown.getClass().getName()
                + (windows.size() > 1 ? " (with " + (windows.size() - 1) + " window(s) over it)" : "")
                + "; screenshot " + out.getAbsolutePath());
        List<String> off = offScreen();
        System.out.println("Off the screen: " + (off.isEmpty() ? "none" : String.join(", ", off)));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // A toast with a custom view shows its text in R.id.toast_text; otherwise the text the
            // toast was given is printed.
            View text = toast.getView() != null ? toast.getView().findViewById(R.id.toast_text) : null;
            System.out.println("Last message: " + (text instanceof TextView ? ((TextView) text).getText()
                    : ShadowToast.getTextOfLatestToast()));
        }
    }

    /** Sets up the phone, the SDK's stand-in and the server stand-in, and opens the launcher Activity. */
    void start() throws Exception {
        // Each Activity gets its own (visual) context, as on a phone: screens read their display from it.
        System.setProperty("robolectric.createActivityContexts", "true");
        // A phone's own storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The server starts before giveAccount, which credits points on it.
        PlatformServer.start();
        giveAccount();
        Application app = RuntimeEnvironment.getApplication();
        // as on a phone, the application's context wears the manifest's application theme
        app.setTheme(app.getApplicationInfo().theme);
        // A phone grants the normal (install-time) permissions at install.
        shadowOf(app).grantPermissions(normalPermissions());
        // A phone's Wi-Fi scan finds no network here (Robolectric's answer would be no list at all).
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // Its gateway is the router of the cameras, whose addresses the stand-in gives as 192.168.1.x.
        DhcpInfo home = new DhcpInfo();
        // DhcpInfo keeps the first octet in the lowest byte, so this builds 192.168.1.1.
        home.gateway = (1 << 24) | (1 << 16) | (168 << 8) | 192;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(home);
        // A phone creates the app's content providers as it starts it (the Facebook SDK starts in its own).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Each provider in the package info is built from its class name and created with that
            // info; a class missing from the classpath makes Class.forName throw and stops the
            // launch.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // The phone holds a Google account, which Google sign-in answers with.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@gmail.com", "com.google"));
        // The launch intent names the launcher Activity; a null caller means it was not started
        // for a result.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent, null);
    }

    /** Takes one step as a finger would (see the class comment), then lets the app settle. */
    void step(String step) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each step is printed first, so the output shows which step a later failure came from.
        System.out.println("step " + step);
        if (step.equals("back")) {
            List<View> windows = windows();
            View top = windows.get(windows.size() - 1);
            // With a dialog or pop-up over the screen, back goes as a key down and up to the top
            // window; with none, the Activity gets the back press itself.
            if (windows.size() > 1) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                current().onBackPressed();
            }
        } else if (step.equals("allow")) {
            // The user allows what the system's permission prompt asks for.
            ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
            // allow needs a prompt to answer; getLastRequestedPermission returns the most recent
            // request, even one already answered.
            if (request == null) {
                throw new IllegalStateException("no permission is asked for on " + current().getClass().getName());
            }
            List<String> granted = new ArrayList<>(Arrays.asList(request.requestedPermissions));
            if (granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // the prompt grants precise location with approximate location, one group as it shows them
                granted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // The shadow is granted the permissions first, then the Activity gets an all-zero
            // results array, every entry PERMISSION_GRANTED, listing only the permissions it asked
            // for.
            shadowOf(app).grantPermissions(granted.toArray(new String[0]));
            current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        } else if (step.startsWith("tap:")) {
            // find throws unless the view is shown, reachable and not covered by a window that
            // takes the touch there.
            View found = find(step.substring(4), false);
            // a finger on a view that takes no touch hits the topmost one under its centre that does
            Rect at = new Rect();
            found.getGlobalVisibleRect(at);
            // hit searches from the root at the centre's global coordinates, so the view tapped
            // may be a clickable ancestor, a view drawn above, or a list row.
            View view = found.isClickable() ? found : hit(found.getRootView(), at.centerX(), at.centerY());
            if (view == null) {
                throw new IllegalStateException("nothing a finger can tap lies under " + step.substring(4)
                        + " on " + current().getClass().getName());
            }
            if (!view.isEnabled()) {
                // a finger's tap on a view that is not enabled does nothing
                throw new IllegalStateException("the view " + name(view, step.substring(4)) + " on "
                        + current().getClass().getName() + " is not enabled");
            }
            // A row of an AdapterView that is not clickable itself is handed to the list, which
            // reports it to its item click listener with the row's position and id.
            if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                // a row of a ListView or GridView: the list takes the finger's tap as the row's click
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            // The limit of 2 keeps any '=' in the text: "type:note=a=b" types "a=b" into note.
            String[] field = step.substring(5).split("=", 2);
            // {code} is the verification code last sent, as the user reads it from the mail; {sms:<number>}
            // the code the SMS SDK texted to that number, as its owner reads it
            ((EditText) find(field[0], true)).setText(field[1].equals("{code}") ? ShadowNativeUser.sentCode()
                    : field[1].startsWith("{sms:") ? SMSSDK.getIssuedCode(field[1].substring(5, field[1].length() - 1))
                    : field[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends by settling, so the next step sees the screen this one led to.
        settle();
    }

    /** The shown views with an id, in each window, that a finger cannot reach. */
    List<String> offScreen() throws ReflectiveOperationException {
        List<String> off = new ArrayList<>();
        for (View window : windows()) {
            // Only the content view is walked when there is one, so the decor's own frame views
            // are not reported.
            View content = window.findViewById(android.R.id.content);
            offScreen(content != null ? content : window, off);
        }
        return off;
    }

    /**
     * Gives the SDK's stand-in an account that owns two cameras, the first of which raised an alarm ten minutes
     * ago (at midnight, early in the day) and is offered newer firmware and the second of which turns (PTZ) and
     * takes snapshots on its card, and a gateway, and 120 points on the platform, then signs it out, so
     * the app starts signed out with the account, its devices and the alarm kept.
     */
    private static void giveAccount() throws ReflectiveOperationException {
        // startSignedIn signs the account in, and the adds and settings below all go through it
        // before the sign-out.
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // The two cameras and the gateway are added one at a time, with an idle after each so each
        // add's answer arrives before the next.
        for (String deviceId : new String[] {"0400000100000101", "0400000100000102", GATEWAY}) {
            sdk.newGroupInstance(groupId).addDevice(deviceId, SdkTestSupport.record(results, "add"));
            SdkTestSupport.idle(1);
        }
        // the cameras were set up on the home Wi-Fi
        for (String camera : new String[] {"0400000100000101", "0400000100000102"}) {
            // The Wi-Fi changes are not idled one by one; their answers arrive in the idle after
            // the naming below.
            sdk.newDeviceInstance(camera).changeWiFi("HomeWiFi", "home-pass", SdkTestSupport.record(results, "wifi"));
        }
        ShadowNativeCommand.offerFirmware("0400000100000101", "2.0.0");
        ShadowNativeDevice.setType(GATEWAY, DeviceTypeEnum.GATEWAY);
        // named as the naming page after the add names it
        sdk.newDeviceInstance(GATEWAY).setDeviceName(RuntimeEnvironment.getApplication(), "Gateway 0103",
                SdkTestSupport.record(results, "name"));
        SdkTestSupport.idle(1);
        ShadowNativeDevice.givePtz("0400000100000102");
        ShadowNativeDevice.giveSnapshots("0400000100000102");
        // The user id is read while the account is still signed in, before the sign-out below.
        PlatformServer.givePoints(sdk.getUserInstance().getUserId(), 120);
        // The alarm's clip lasts ten seconds, as a camera's does.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The clip's end is raised plus ten seconds, and both times are formatted in the same
        // pattern and in the same day.
        long raised = SdkTestSupport.earlierToday(600_000L);
        ShadowNativeMedia.raiseCloudEvent("0400000100000101", 100001, time.format(new Date(raised)))
                .setEndTime(time.format(new Date(raised + 10_000L)));
        // Signing out last keeps the account, its devices and the event in the shadowed SDK while
        // the app opens signed out.
        sdk.getUserInstance().logout(SdkTestSupport.record(results, "logout"));
        SdkTestSupport.idle(1);
        System.out.println("Account owner@example.com, password secret (" + results + ")");
    }

    /** The permissions the framework's manifest declares normal, which a phone grants an app at install. */
    private static String[] normalPermissions() throws Exception {
        // The namespace used for reading android: attributes of the manifest's permission tags.
        String android = "http://schemas.android.com/apk/res/android";
        List<String> normal = new ArrayList<>();
        // Reads the framework's own manifest from the system resources, not the app's, and
        // collects every permission tag whose base protection level is normal.
        XmlResourceParser manifest = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int event = manifest.next(); event != XmlPullParser.END_DOCUMENT; event = manifest.next()) {
            // A tag without protectionLevel counts as normal, the default passed here; the mask
            // keeps only the base bits, so a normal level carrying extra flags still counts.
            if (event == XmlPullParser.START_TAG && manifest.getName().equals("permission")
                    && (manifest.getAttributeIntValue(android, "protectionLevel", PermissionInfo.PROTECTION_NORMAL)
                    & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                normal.add(manifest.getAttributeValue(android, "name"));
            }
        }
        return normal.toArray(new String[0]);
    }

    /** Draws a window (dialog, pop-up) over the activity, dimmed and placed as the window manager does. */
    private static void drawWindow(View decor, Canvas canvas) {
        // A window not laid out yet is measured at most to the screen's size and laid out, so it
        // has a size to place.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        }
        WindowManager.LayoutParams attrs = (WindowManager.LayoutParams) decor.getLayoutParams();
        // FLAG_DIM_BEHIND darkens everything drawn so far: a dimAmount of 0.6 gives black at alpha
        // 153.
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (attrs.dimAmount * 255), 0, 0, 0));
        }
        Rect frame = frame(decor, canvas.getWidth(), canvas.getHeight());
        // save and restore keep the translation to this window only, so the next window starts
        // again from the screen's origin.
        canvas.save();
        canvas.translate(frame.left, frame.top);
        decor.draw(canvas);
        canvas.restore();
    }

    /** Where the window manager puts a window on a screen of the given size. */
    private static Rect frame(View decor, int width, int height) {
        WindowManager.LayoutParams attrs = (WindowManager.LayoutParams) decor.getLayoutParams();
        Rect frame = new Rect();
        // A gravity of 0 gives no placement, and the window is then centred; Gravity.apply places
        // a 200 by 100 window centred on 720 by 1280 at (260, 590, 460, 690), shifted by x and y.
        int gravity = attrs.gravity == 0 ? Gravity.CENTER : attrs.gravity;
        Gravity.apply(gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, width, height),
                attrs.x, attrs.y, frame);
        return frame;
    }

    /** Opens the screen the Intent names; one started for a result knows the screen that asked (caller), as on a phone. */
    private void open(Intent intent, ComponentName caller) throws ClassNotFoundException, InterruptedException {
        // The Intent must name a component; settle only opens Intents whose component is set.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The caller is set before setup so getCallingActivity already answers in onCreate; null
        // means not started for a result.
        shadowOf(controller.get()).setCallingActivity(caller);
        // setup takes the screen through create, start and resume before it becomes the top of the
        // stack.
        stack.push(controller.setup());
        settle();
    }

    /** Whether the screen started the Intent for a result (its requests for results are taken in turn). */
    private static boolean askedForResult(Activity activity, Intent started) {
        // Each call takes the next recorded for-result start off the queue, so non-matching ones
        // are used up; filterEquals compares action, data, type, class, package and categories,
        // not extras.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        while (asked != null && !asked.intent.filterEquals(started)) {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        }
        return asked != null;
    }

    /** Runs the main looper, opens what was started, drops what finished. */
    private void settle() throws ClassNotFoundException, InterruptedException {
        // At most 50 rounds: a round either opens one screen and returns, returns when nothing
        // changed, or goes on when a screen below was resumed.
        for (int i = 0; i < 50; i++) {
            runLooper();
            Application app = RuntimeEnvironment.getApplication();
            Intent next = null;
            ComponentName caller = null;
            // getNextStartedActivity takes a start off each screen's queue; when several screens
            // started something, one found lower in the stack replaces one found above it.
            for (ActivityController<? extends Activity> c : stack) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null) {
                    next = started;
                    caller = askedForResult(c.get(), started) ? c.get().getComponentName() : null;
                }
            }
            if (next == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not on a screen's.
                next = shadowOf(app).getNextStartedActivity();
            }
            // Clear flags are applied before the finishing loop below, so the screens they finish
            // are popped in this same round.
            if (next != null && next.getComponent() != null) {
                clear(next);
            }
            boolean resumed = false;
            // Pops every finishing screen from the top; only the first is paused and stopped, as
            // those below were stopped when covered.
            for (boolean top = true; !stack.isEmpty() && stack.peek().get().isFinishing(); top = false) {
                Activity done = close(top ? stack.pop().pause().stop() : stack.pop());
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    // An uncovered live screen is restarted, given the finished screen's result,
                    // then resumed, so onActivityResult runs before onResume, as on a phone.
                    stack.peek().restart().start();
                    giveResult(stack.peek().get(), done);
                    stack.peek().resume();
                    resumed = true;
                }
            }
            // Nothing to open: a round that resumed a screen loops again to let it load; otherwise
            // the stack is settled.
            if (next == null || next.getComponent() == null) {
                // A screen that came back runs on, as it does when opened, so what it loads on resuming shows.
                if (resumed) {
                    continue;
                }
                return;
            }
            // The shown screen is paused and stopped before the new one opens on top of it.
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            open(next, caller);
            return;
        }
    }

    /**
     * As a phone does with the Intent's flags: NEW_TASK with CLEAR_TASK finishes every screen; CLEAR_TOP finishes
     * those above the screen it names and that one too, which starts anew (no screen of the app is single-top).
     */
    private void clear(Intent next) {
        int flags = next.getFlags();
        // Both NEW_TASK and CLEAR_TASK are needed to clear the whole task; CLEAR_TASK alone falls
        // to the CLEAR_TOP test.
        boolean task = (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        String named = next.getComponent().getClassName();
        // && binds tighter than ||: the whole task clears, or CLEAR_TOP clears only when the named
        // screen is already in the stack.
        if (task || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(named))) {
            // Walks from the top down, finishing each screen; for CLEAR_TOP it stops after the
            // named one, which is finished too and opened anew.
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
                if (!task && c.get().getClass().getName().equals(named)) {
                    break;
                }
            }
        }
    }

    /** Ends a finished screen as a phone does: destroyed, with the windows (dialogs, pop-ups) it showed. */
    private static Activity close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        // Both the Activity token and the decor's window token are taken before destroy, and every
        // window added with either is then closed, so its dialogs and pop-ups do not stay in
        // windows().
        IBinder window = activity.getWindow().getDecorView().getWindowToken();
        controller.destroy();
        for (IBinder token : new IBinder[] {activity.getActivityToken(), window}) {
            if (token != null) {
                WindowManagerGlobal.getInstance().closeAll(token, activity.getClass().getName(), "Activity");
            }
        }
        return activity;
    }

    /** As on a phone, a screen that asked for a result gets the finished one's as it comes back. */
    private static void giveResult(Activity caller, Activity done) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        } catch (NullPointerException notAsked) {
            // it was started without asking for a result
        }
    }

    /**
     * Turns the phone when the screen shown asks for an orientation other than the one it has: the qualifiers
     * change, and the Activity gets the new configuration (onConfigurationChanged where the manifest says it
     * handles the change, else it restarts).
     */
    private void turn() {
        ActivityController<? extends Activity> controller = stack.peek();
        if (controller == null || controller.get().isFinishing()) {
            return;
        }
        // Only fixed landscape and portrait requests turn the phone; unspecified, sensor, behind,
        // locked and other values leave it as it is.
        int requested = controller.get().getRequestedOrientation();
        int wanted;
        switch (requested) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                wanted = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                wanted = Configuration.ORIENTATION_PORTRAIT;
                break;
            default:
                return;
        }
        // The phone is already in the wanted orientation, so no configuration change is sent.
        if (controller.get().getResources().getConfiguration().orientation == wanted) {
            return;
        }
        // "+land" and "+port" change only the orientation qualifier; the Activity then gets a copy
        // of the application's new configuration.
        RuntimeEnvironment.setQualifiers(wanted == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        controller.configurationChange(
                new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    /**
     * Runs the main looper 4 s of its clock, its clock waiting while the coroutines' threads have work queued or
     * running, then on while the app's requests are in flight (the SDK stand-in's answers on their way, the coroutines'
     * work, the other background threads at work: Rx, executors, OkHttp), up to 60 s in all, so what they post back
     * is handled. Past the 4 s its clock moves only to bring the stand-in's answers, so a loaded machine ends where an
     * idle one does, and a message set for later (a timer, a clock) is no request. A screen's controls that hide after
     * 5 s untouched are still shown, as to a user who just tapped. The phone turns within a tenth of a second of the
     * screen asking.
     */
    private void runLooper() throws InterruptedException {
        // A 60 s real-time limit shared by both phases below.
        long end = System.currentTimeMillis() + 60_000;
        // Phase one moves the looper's clock 100 ms at a time, 40 times for 4 s; while the
        // coroutine scheduler is busy, the clock waits and only due messages run, every 10 ms of
        // real time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            turn();
            // turn is called after every idle, so a screen asking for an orientation gets it
            // within a tenth of a second of its clock.
            while (coroutinesAtWork() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                turn();
            }
        }
        // Phase two ends after three quiet checks in a row, 100 ms of real time apart; any work
        // seen sets the count back to zero.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            boolean working = working();
            // The clock moves 10 ms only while native callbacks are pending; otherwise idleFor(0)
            // runs just what is due now, so timers set for later never fire here.
            long answers = ShadowNativeInternal.pendingCallbacks() > 0 ? 10 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(answers));
            turn();
            // working is checked both before and after the idle, so work posted by the idle itself
            // also sets the count back.
            quiet = working || working() ? 0 : quiet + 1;
        }
    }

    /** The coroutines' scheduler (Dispatchers.Default and IO) has a task queued or running. */
    private static boolean coroutinesAtWork() {
        // Reads the scheduler's state from its executor's toString: idle only when every queue is
        // empty, both global queues are 0, no blocking task runs and no CPU is acquired; any count
        // of created workers matches.
        return !((ExecutorCoroutineDispatcher) Dispatchers.getDefault()).getExecutor().toString().matches(".*queues = "
                + "\\[], global CPU queue size = 0, global blocking queue size = 0, Control State \\{created workers= "
                + "\\d+, blocking tasks = 0, CPUs acquired = 0}]");
    }

    /**
     * True while native callbacks are pending, the coroutine scheduler is busy, or a thread named
     * as a coroutine, Rx, pool, AsyncTask or OkHttp worker is RUNNABLE; a worker waiting for work
     * is not RUNNABLE, so idle pools do not count.
     */
    private static boolean working() {
        if (ShadowNativeInternal.pendingCallbacks() > 0 || coroutinesAtWork()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("DefaultDispatcher")
                    || name.startsWith("Rx") || name.startsWith("pool-") || name.startsWith("AsyncTask")
                    || name.startsWith("OkHttp"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The top of the stack is the screen shown; with an empty stack there is nothing to act on, so
     * it throws.
     */
    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no Activity is shown");
        }
        return stack.peek().get();
    }

    /**
     * The windows shown now, bottom first: the current Activity's, then the dialogs and pop-ups opened over it
     * (a toast is not one).
     */
    private List<View> windows() throws ReflectiveOperationException {
        // WindowManagerGlobal keeps every window's root view in mViews in the order added, read
        // here by reflection.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> windows = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        // Iterates a copy, so the live list is not iterated directly.
        for (Object view : new ArrayList<>((List<?>) field.get(global))) {
            View root = (View) view;
            // Windows added before the decor that belong to another screen are dropped; those with
            // this screen's token were shown while it resumed and lie over it.
            if (root == decor) {
                // of the windows added before it, those the screen showed (while it resumed) lie over it
                windows.removeIf(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).token
                        != current().getActivityToken());
            } else if (root.getVisibility() == View.VISIBLE
                    && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type
                    != WindowManager.LayoutParams.TYPE_TOAST) {
                windows.add(root);
            }
        }
        // The decor goes first even if the loop never met it, so the bottom window is always the
        // screen itself.
        windows.add(0, decor);
        return windows;
    }

    /**
     * The view a finger can reach: shown, with a size, and in the window once its scrolling parents have scrolled
     * it into view. Looks in the top window first.
     */
    private View find(String name, boolean editable) throws ReflectiveOperationException {
        List<View> windows = windows();
        // getIdentifier gives 0 when the name is no id in the app's package, and then only the
        // shown-text search can find the view.
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        // The top window is searched first, so a dialog's view is found before one with the same
        // id or text under it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            View view = id != 0 ? root.findViewById(id) : null;
            if (view == null && !editable) {
                view = findText(root, name);
            }
            if (view != null && view.isShown()) {
                if (!reachable(view)) {
                    throw new IllegalArgumentException("the view " + name + " on " + current().getClass().getName()
                            + " is outside the window or has no size");
                }
                // a window over it (a dialog, a sheet) that takes the touch there keeps the finger from it
                Rect at = new Rect();
                view.getGlobalVisibleRect(at);
                // The point is moved into screen coordinates by the window's frame, so a dialog's
                // view at centre (100, 50) in a frame at (260, 590) tests (360, 640).
                Rect frame = frame(root, windows.get(0).getWidth(), windows.get(0).getHeight());
                for (View over : windows.subList(i + 1, windows.size())) {
                    if (takesTouch(over, frame.left + at.centerX(), frame.top + at.centerY(), windows.get(0))) {
                        throw new IllegalArgumentException("the view " + name + " on "
                                + current().getClass().getName() + " lies under a window over it");
                    }
                }
                return view;
            }
        }
        throw new IllegalArgumentException("no view shown for " + name + " on " + current().getClass().getName());
    }

    /**
     * Whether a window takes a finger's touch at the point of the screen: a touchable one where it lies, and one that
     * is modal (focusable, not NOT_TOUCH_MODAL) everywhere, as its outside touch.
     */
    private static boolean takesTouch(View window, int x, int y, View screen) {
        int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
        // A window takes the touch unless it is NOT_TOUCHABLE; a modal one (neither
        // NOT_TOUCH_MODAL nor NOT_FOCUSABLE) takes it anywhere, any other only inside its frame.
        return (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                && ((flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0
                || frame(window, screen.getWidth(), screen.getHeight()).contains(x, y));
    }

    /**
     * The view a finger at the point (of the window) hits: the topmost clickable one there (enabled or not), or a
     * list's row, as the views hand the touch down from the top of their drawing order (by Z, then last first).
     */
    private static View hit(View view, int x, int y) {
        Rect rect = new Rect();
        // A hidden view, one with nothing visible, or one whose visible part misses the point
        // takes no touch, and neither do its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            // Children are listed last-drawn first, and the stable sort by Z, highest first, keeps
            // that order among equal Z, matching how touches are handed down.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                View hit = hit(child, x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view counts when it is clickable, enabled or not, or is a row of an AdapterView;
        // otherwise its parent is tried.
        return view.isClickable() || view.getParent() instanceof AdapterView ? view : null;
    }

    /** Whether a finger can reach the view: it has a size and lies whole in its window, scrolled into view. */
    private static boolean reachable(View view) {
        // A view with no width or height can never be touched.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (!whole(view)) {
            // requestRectangleOnScreen asks the scrolling parents to bring the whole view into
            // view at once, and the looper idle lets the scroll take effect before rechecking.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return whole(view);
    }

    /** Whether the view's visible part is all of it, or all the window holds of it when it is larger. */
    private static boolean whole(View view) {
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        View root = view.getRootView();
        // A view taller than its window is whole when the window shows all it can: a 2000-pixel
        // list in a 1280-pixel root counts once 1280 pixels are visible.
        return visible.width() >= Math.min(view.getWidth(), root.getWidth())
                && visible.height() >= Math.min(view.getHeight(), root.getHeight());
    }

    /**
     * Adds the shown views with an id under the root that a finger cannot reach; a ConstraintLayout helper (a group,
     * a flow) is no view of its own.
     */
    private static void offScreen(View view, List<String> off) {
        // Hidden views and ConstraintLayout helpers are skipped, along with everything under them.
        if (!view.isShown() || view instanceof ConstraintHelper) {
            return;
        }
        // The content container itself is never listed, though its children are still checked.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content && !reachable(view)) {
            try {
                // Names are looked up on the view's own resources; an id made at run time has none
                // and is left out.
                off.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // an id the code made at run time has no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                offScreen(group.getChildAt(i), off);
            }
        }
    }

    /** The view's id name, else the name the step gave. */
    private static String name(View view, String given) {
        try {
            // Falls back to the given name when the view has no id or its id has no resource name.
            return view.getId() == View.NO_ID ? given : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return given;
        }
    }

    /**
     * Depth-first search through shown views only, returning the first TextView, in child order,
     * whose text equals the given string.
     */
    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * As a phone's web engine, a WebView ends the load of each page address it is given: started, 100%, finished
     * (Robolectric's has no engine: its page stays empty and untitled); a javascript: address loads no page.
     */
    @Implements(WebView.class)
    public static class WebEngine extends ShadowWebView {
        /**
         * The WebView this shadow stands behind, passed to the clients as the view that loaded the
         * page.
         */
        @RealObject
        private WebView web;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            // The parent shadow records the address first, so it can still be read back as the
            // last one loaded.
            super.loadUrl(url, headers);
            if (url.startsWith("javascript:")) {
                return;
            }
            // The callbacks are posted, so they run after loadUrl returns, and the clients are
            // read when the post runs, not when the load was asked for.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageStarted(web, url, null);
                }
                if (getWebChromeClient() != null) {
                    getWebChromeClient().onProgressChanged(web, 100);
                }
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageFinished(web, url);
                }
            });
        }
    }
}
