/*
 * Holds typed references to the device_item_list layout: a ConstraintLayout root, eighteen child
 * views found directly, and two included sub-layouts wrapped in their own binding classes. Both
 * inflate methods inflate the layout and hand its root to bind, which looks up every child by
 * resource id in a fixed order. When a lookup finds nothing, control leaves the labeled block and
 * a NullPointerException names that id; the constructor runs only when all twenty lookups succeed.
 * The two included views are found as plain Views and passed to
 * DeviceOfflineStatusLayoutBinding.bind and VisualDoorbellStatusBinding.bind. Callers reach those
 * children through the nested binding fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.DeviceOfflineStatusLayoutBinding;
import binding.VisualDoorbellStatusBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

/**
 * Class that contains information about a layout, its views, binding information, etc.
 */
final public class DeviceItemListBinding implements ViewBinding {
    /**
     * The top view, taken from the root passed to bind by a cast rather than a lookup; getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView alarmMessageImg;
    @NonNull
    public final RelativeLayout alarmMessageLayout;
    @NonNull
    public final LinearLayout batteryLayout;
    /**
     * Typed as a plain View and looked up as one, so only View members are available on it without
     * a further cast.
     */
    @NonNull
    public final View bottomLayout;
    @NonNull
    public final ImageView curmodeImg;
    @NonNull
    public final ImageView deviceMoreImg;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final LinearLayout deviceNameLayout;
    /**
     * Uses the RoundedImageView class from the makeramen library. The view under device_screenshot
     * has to be that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView deviceScreenshot;
    /**
     * A nested binding for the view under device_state_ll, not the view itself. Its root and
     * children are reached through the DeviceOfflineStatusLayoutBinding object.
     */
    @NonNull
    public final DeviceOfflineStatusLayoutBinding deviceState;
    @NonNull
    public final RelativeLayout modeLayout;
    @NonNull
    public final ImageView openCloudIcon;
    @NonNull
    public final LinearLayout openCloudLayout;
    @NonNull
    public final TextView openCloudText;
    @NonNull
    public final TextView redIcon;
    @NonNull
    public final RelativeLayout relativeVideo;
    @NonNull
    public final TextView screenshotUpdateTime;
    @NonNull
    public final TextView shareDevicePrompt;
    /**
     * A nested binding built from the view under visual_doorbell_status. Callers go through this
     * VisualDoorbellStatusBinding object to reach the included layout's children.
     */
    @NonNull
    public final VisualDoorbellStatusBinding visualDoorbellStatus;
    @NonNull
    public final ImageView wifiForceDuSignal;

    /**
     * Receives the two nested bindings already built by bind alongside the plain views. It stores
     * them as given and does no lookups or null checks.
     */
    public DeviceItemListBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView alarmMessageImg,
        @NonNull RelativeLayout alarmMessageLayout,
        @NonNull LinearLayout batteryLayout,
        @NonNull View bottomLayout,
        @NonNull ImageView curmodeImg,
        @NonNull ImageView deviceMoreImg,
        @NonNull TextView deviceNameText,
        @NonNull LinearLayout deviceNameLayout,
        @NonNull RoundedImageView deviceScreenshot,
        @NonNull DeviceOfflineStatusLayoutBinding deviceState,
        @NonNull RelativeLayout modeLayout,
        @NonNull ImageView openCloudIcon,
        @NonNull LinearLayout openCloudLayout,
        @NonNull TextView openCloudText,
        @NonNull TextView redIcon,
        @NonNull RelativeLayout relativeVideo,
        @NonNull TextView screenshotUpdateTime,
        @NonNull TextView shareDevicePrompt,
        @NonNull VisualDoorbellStatusBinding visualDoorbellStatus,
        @NonNull ImageView wifiForceDuSignal) {
        this.rootLayout = rootLayout;
        this.alarmMessageImg = alarmMessageImg;
        this.alarmMessageLayout = alarmMessageLayout;
        this.batteryLayout = batteryLayout;
        this.bottomLayout = bottomLayout;
        this.curmodeImg = curmodeImg;
        this.deviceMoreImg = deviceMoreImg;
        this.deviceNameText = deviceNameText;
        this.deviceNameLayout = deviceNameLayout;
        this.deviceScreenshot = deviceScreenshot;
        this.deviceState = deviceState;
        this.modeLayout = modeLayout;
        this.openCloudIcon = openCloudIcon;
        this.openCloudLayout = openCloudLayout;
        this.openCloudText = openCloudText;
        this.redIcon = redIcon;
        this.relativeVideo = relativeVideo;
        this.screenshotUpdateTime = screenshotUpdateTime;
        this.shareDevicePrompt = shareDevicePrompt;
        this.visualDoorbellStatus = visualDoorbellStatus;
        this.wifiForceDuSignal = wifiForceDuSignal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DeviceItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent. Attaching, when asked for, is done separately by addView.
        View root = inflater.inflate(R.layout.device_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The twenty lookups run in the order below, and the first null ends the block. For
        // example, if bottom_layout and red_icon are both missing, only bottom_layout is reported.
        // Each result is cast to its declared type on assignment, so a view of the wrong class
        // fails with ClassCastException instead.
        missingId: {
            id = R.id.alarm_message_img;
            ImageView alarmMessageImg = ViewBindings.findChildViewById(rootView, id);
            if (alarmMessageImg == null) {
                break missingId;
            }

            id = R.id.alarm_message_layout;
            RelativeLayout alarmMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmMessageLayout == null) {
                break missingId;
            }

            id = R.id.battery_layout;
            LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.curmode_iv;
            ImageView curmodeImg = ViewBindings.findChildViewById(rootView, id);
            if (curmodeImg == null) {
                break missingId;
            }

            id = R.id.device_more_iv;
            ImageView deviceMoreImg = ViewBindings.findChildViewById(rootView, id);
            if (deviceMoreImg == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.device_name_layout;
            LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameLayout == null) {
                break missingId;
            }

            id = R.id.device_screenshot;
            RoundedImageView deviceScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (deviceScreenshot == null) {
                break missingId;
            }

            id = R.id.device_state_ll;
            // Looked up as a plain View; checking its concrete type is left to the nested bind on
            // the next lines.
            View deviceState = ViewBindings.findChildViewById(rootView, id);
            if (deviceState == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a found view. It
            // also runs before the remaining lookups, so anything it throws surfaces ahead of a
            // missing id further down.
            DeviceOfflineStatusLayoutBinding binding_deviceState = DeviceOfflineStatusLayoutBinding.bind(deviceState);

            id = R.id.mode_rl;
            RelativeLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
            if (modeLayout == null) {
                break missingId;
            }

            id = R.id.open_cloud_icon;
            ImageView openCloudIcon = ViewBindings.findChildViewById(rootView, id);
            if (openCloudIcon == null) {
                break missingId;
            }

            id = R.id.open_cloud_layout;
            LinearLayout openCloudLayout = ViewBindings.findChildViewById(rootView, id);
            if (openCloudLayout == null) {
                break missingId;
            }

            id = R.id.open_cloud_text;
            TextView openCloudText = ViewBindings.findChildViewById(rootView, id);
            if (openCloudText == null) {
                break missingId;
            }

            id = R.id.red_icon;
            TextView redIcon = ViewBindings.findChildViewById(rootView, id);
            if (redIcon == null) {
                break missingId;
            }

            id = R.id.relative_video;
            RelativeLayout relativeVideo = ViewBindings.findChildViewById(rootView, id);
            if (relativeVideo == null) {
                break missingId;
            }

            id = R.id.screenshot_Update_Time;
            TextView screenshotUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (screenshotUpdateTime == null) {
                break missingId;
            }

            id = R.id.share_device_prompt;
            TextView shareDevicePrompt = ViewBindings.findChildViewById(rootView, id);
            if (shareDevicePrompt == null) {
                break missingId;
            }

            id = R.id.visual_doorbell_status;
            // Like device_state_ll, this is found as a plain View and then wrapped, not stored
            // directly.
            View visualDoorbellStatus = ViewBindings.findChildViewById(rootView, id);
            if (visualDoorbellStatus == null) {
                break missingId;
            }
            // Built as soon as the included view is confirmed present, and before the
            // wifi_force_du_signal lookup that follows.
            VisualDoorbellStatusBinding binding_visualDoorbellStatus = VisualDoorbellStatusBinding.bind(visualDoorbellStatus);

            id = R.id.wifi_force_du_signal;
            ImageView wifiForceDuSignal = ViewBindings.findChildViewById(rootView, id);
            if (wifiForceDuSignal == null) {
                break missingId;
            }

            // Passes the nested bindings, not the raw included views, into the deviceState and
            // visualDoorbellStatus slots. The root is cast to ConstraintLayout, and any other root
            // type fails here.
            return new DeviceItemListBinding((ConstraintLayout) rootView, alarmMessageImg,
                alarmMessageLayout, batteryLayout, bottomLayout, curmodeImg, deviceMoreImg,
                deviceNameText, deviceNameLayout, deviceScreenshot, binding_deviceState, modeLayout,
                openCloudIcon, openCloudLayout, openCloudText, redIcon, relativeVideo,
                screenshotUpdateTime, shareDevicePrompt, binding_visualDoorbellStatus, wifiForceDuSignal);
        }
        // id still holds the id of the lookup that returned null, and getResourceName turns it
        // into the readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
