/*
 * Ipc设备列表Item binding: holds the 23 child views of the item_ipc_device layout plus its
 * ConstraintLayout root. The children include battery views, a live image with its mask, image and
 * text views for cloud, control, msg, rule and setting, offline and share text views, a play
 * button and a sleep image. inflate creates the layout and bind resolves every child by id, in the
 * same order as the constructor parameters. Callers get either a binding with all 24 references
 * non-null or a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.sqcom.shangqing.R;

/**
 * Ipc设备列表Item对应的布局。
 */
public final class ItemIpcDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Filled by bind from the view with id batteryCharingIv.
     */
    @NonNull
    public final ImageView batteryChargingIv;
    /**
     * The view under id batteryView must really be a BatteryView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final BatteryView batteryView;
    @NonNull
    public final ImageView cloudIv;
    @NonNull
    public final TextView cloudTv;
    @NonNull
    public final ImageView controlIv;
    @NonNull
    public final TextView controlTv;
    @NonNull
    public final TextView deviceNameTv;
    @NonNull
    public final ImageView liveIv;
    /**
     * Declared as a plain View, so any view class under this id is accepted; only its presence is
     * checked.
     */
    @NonNull
    public final View liveMaskView;
    @NonNull
    public final ImageView msgIv;
    /**
     * Also a plain View, with no type requirement beyond being present.
     */
    @NonNull
    public final View msgRedPoint;
    @NonNull
    public final TextView msgTv;
    /**
     * offlineBtn, offlineTimeTv and offlineTv are all TextViews, looked up one after another.
     */
    @NonNull
    public final TextView offlineBtn;
    @NonNull
    public final TextView offlineTimeTv;
    @NonNull
    public final TextView offlineTv;
    /**
     * Resolved from another module's R class rather than the app's own R.
     */
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final ImageView ruleIv;
    @NonNull
    public final TextView ruleTv;
    @NonNull
    public final ImageView settingIv;
    @NonNull
    public final TextView settingTv;
    @NonNull
    public final TextView shareBtn;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final ImageView sleepIv;

    /**
     * bind passes its locals in exactly this parameter order. Many neighbouring parameters share a
     * type (cloudIv/controlIv, offlineBtn/offlineTimeTv/offlineTv), so reordering one side without
     * the other would swap views without any compile error.
     */
    public ItemIpcDeviceBinding(@NonNull ConstraintLayout root,
                                 @NonNull ImageView batteryChargingIv, @NonNull BatteryView batteryView,
                                 @NonNull ImageView cloudIv, @NonNull TextView cloudTv,
                                 @NonNull ImageView controlIv, @NonNull TextView controlTv,
                                 @NonNull TextView deviceNameTv, @NonNull ImageView liveIv,
                                 @NonNull View liveMaskView, @NonNull ImageView msgIv,
                                 @NonNull View msgRedPoint, @NonNull TextView msgTv,
                                 @NonNull TextView offlineBtn, @NonNull TextView offlineTimeTv,
                                 @NonNull TextView offlineTv, @NonNull ImageView playBtn,
                                 @NonNull ImageView ruleIv, @NonNull TextView ruleTv,
                                 @NonNull ImageView settingIv, @NonNull TextView settingTv,
                                 @NonNull TextView shareBtn, @NonNull TextView shareTv,
                                 @NonNull ImageView sleepIv) {
        this.root = root;
        this.batteryChargingIv = batteryChargingIv;
        this.batteryView = batteryView;
        this.cloudIv = cloudIv;
        this.cloudTv = cloudTv;
        this.controlIv = controlIv;
        this.controlTv = controlTv;
        this.deviceNameTv = deviceNameTv;
        this.liveIv = liveIv;
        this.liveMaskView = liveMaskView;
        this.msgIv = msgIv;
        this.msgRedPoint = msgRedPoint;
        this.msgTv = msgTv;
        this.offlineBtn = offlineBtn;
        this.offlineTimeTv = offlineTimeTv;
        this.offlineTv = offlineTv;
        this.playBtn = playBtn;
        this.ruleIv = ruleIv;
        this.ruleTv = ruleTv;
        this.settingIv = settingIv;
        this.settingTv = settingTv;
        this.shareBtn = shareBtn;
        this.shareTv = shareTv;
        this.sleepIv = sleepIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the item root's layout_ attributes get no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added to parent only on request; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ipc_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIpcDeviceBinding bind(@NonNull View rootView) {
        // Holds the last id tried, which is the one reported if a lookup fails.
        int id;
        missingId:
        {
            // Lookups run in constructor order. If both cloudIv and msgIv were missing, only
            // cloudIv would be reported, because the first break ends the block.
            id = R.id.batteryCharingIv;
            ImageView batteryCharingIv = ViewBindings.findChildViewById(rootView, id);
            if (batteryCharingIv == null) {
                break missingId;
            }

            id = R.id.batteryView;
            // findChildViewById returns a generic type, so a view of the wrong class here throws
            // ClassCastException at the assignment rather than the missing-id error.
            BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.cloudIv;
            ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
            if (cloudIv == null) {
                break missingId;
            }

            id = R.id.cloudTv;
            TextView cloudTv = ViewBindings.findChildViewById(rootView, id);
            if (cloudTv == null) {
                break missingId;
            }

            id = R.id.controlIv;
            ImageView controlIv = ViewBindings.findChildViewById(rootView, id);
            if (controlIv == null) {
                break missingId;
            }

            id = R.id.controlTv;
            TextView controlTv = ViewBindings.findChildViewById(rootView, id);
            if (controlTv == null) {
                break missingId;
            }

            id = R.id.deviceNameTv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.liveIv;
            ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
            if (liveIv == null) {
                break missingId;
            }

            id = R.id.liveMaskView;
            // liveMaskView and msgRedPoint are typed View, so for them only absence can fail.
            View liveMaskView = ViewBindings.findChildViewById(rootView, id);
            if (liveMaskView == null) {
                break missingId;
            }

            id = R.id.msgIv;
            ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
            if (msgIv == null) {
                break missingId;
            }

            id = R.id.msgRedPoint;
            View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (msgRedPoint == null) {
                break missingId;
            }

            id = R.id.msgTv;
            TextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.offlineBtn;
            TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
            if (offlineBtn == null) {
                break missingId;
            }

            id = R.id.offlineTimeTv;
            TextView offlineTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTimeTv == null) {
                break missingId;
            }

            id = R.id.offlineTv;
            TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineTv == null) {
                break missingId;
            }

            // Unlike its neighbours, this id is taken from another module's R class.
            id = com.hm.base.R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.ruleIv;
            ImageView ruleIv = ViewBindings.findChildViewById(rootView, id);
            if (ruleIv == null) {
                break missingId;
            }

            id = R.id.ruleTv;
            TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTv == null) {
                break missingId;
            }

            id = R.id.settingIv;
            ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
            if (settingIv == null) {
                break missingId;
            }

            id = R.id.settingTv;
            TextView settingTv = ViewBindings.findChildViewById(rootView, id);
            if (settingTv == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.shareTv;
            TextView shareTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTv == null) {
                break missingId;
            }

            id = R.id.sleepIv;
            ImageView sleepIv = ViewBindings.findChildViewById(rootView, id);
            if (sleepIv == null) {
                break missingId;
            }

            // Runs only after all 23 lookups succeed. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemIpcDeviceBinding((ConstraintLayout) rootView, batteryCharingIv, batteryView,
                    cloudIv, cloudTv, controlIv, controlTv, deviceNameTv, liveIv, liveMaskView, msgIv,
                    msgRedPoint, msgTv, offlineBtn, offlineTimeTv, offlineTv, playBtn, ruleIv, ruleTv,
                    settingIv, settingTv, shareBtn, shareTv, sleepIv);
        }
        // Reached only through a break. For example, if only the last lookup fails, the message
        // ends in the package:id/sleepIv resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
