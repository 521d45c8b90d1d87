/*
 * Builds two bottom dialogs on the same inflated layout: one to pick a protection mode, one to
 * switch a single scene item on or off. Each hides the views that belong to the other use and
 * shows the root through the shared DialogManager as a cancelable bottom dialog. All its buttons
 * go to one listener, which first dismisses the dialogs and then works out which view was tapped.
 * The callback runs only when the choice differs from the current state.
 */
package com.torrelia.scene_mode.manager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.scene_mode.R;

import app.scene.item.SceneDevice;
import callback.CheckChangeCallback;
import protection.ui.ModeOpenDialogBinding;

/**
 * The bottom dialogs of the protection screens, on mode_open_dialog_layout: the mode switch
 * (home, away, disarm) and the on/off choice for one protection item.
 */
public final class PresetFragment {

    /**
     * Only static helpers; the class is not meant to be created.
     */
    private PresetFragment() {
    }

    /**
     * Shows the three modes with the current one marked; picking one closes the dialog and hands
     * the mode to the callback.
     */
    public static void showModeSwitch(Activity activity, String deviceId, ProtectionModeEnum curMode,
                                      CheckChangeCallback<ProtectionModeEnum> callback) {
        ModeOpenDialogBinding binding = ModeOpenDialogBinding.inflate(LayoutInflater.from(activity));
        // The item name and on/off rows belong to the other dialog.
        setVisible(View.GONE, binding.iotName, binding.iotOpenTv, binding.iotCloseTv, binding.iotCloseTv2,
                binding.line4);
        // INVISIBLE rather than GONE keeps the mark's space, so the rows stay aligned.
        binding.homeSelect.setVisibility(curMode == ProtectionModeEnum.HOME ? View.VISIBLE : View.INVISIBLE);
        binding.awaySelect.setVisibility(curMode == ProtectionModeEnum.AWAY ? View.VISIBLE : View.INVISIBLE);
        binding.removalSelect.setVisibility(curMode == ProtectionModeEnum.REMOVAL ? View.VISIBLE : View.INVISIBLE);
        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.showBottomDialog(activity, binding.getRoot());
        dialogManager.setDialogsCancelable(true);
        View.OnClickListener listener = v -> {
            // Dismissed before anything else, so every tap, cancel included, closes the dialog.
            dialogManager.dismissDialogs();
            ProtectionModeEnum mode;
            if (v == binding.homeView) {
                mode = ProtectionModeEnum.HOME;
            } else if (v == binding.awayView) {
                mode = ProtectionModeEnum.AWAY;
            } else if (v == binding.removalView) {
                mode = ProtectionModeEnum.REMOVAL;
            } else {
                // The cancel button falls through to here and hands nothing on.
                return;
            }
            // Re-picking the current mode closes the dialog without a callback.
            if (callback != null && mode != curMode) {
                callback.onCheckChanged(mode);
            }
        };
        binding.homeView.setOnClickListener(listener);
        binding.awayView.setOnClickListener(listener);
        binding.removalView.setOnClickListener(listener);
        binding.cancelBtn.setOnClickListener(listener);
    }

    /**
     * Shows the item's name with on and off; the choice is set on the item, which is then handed
     * to the callback.
     */
    public static void show(Activity activity, SceneDevice item, CheckChangeCallback<SceneDevice> callback) {
        ModeOpenDialogBinding binding = ModeOpenDialogBinding.inflate(LayoutInflater.from(activity));
        setVisible(View.GONE, binding.editModeTv, binding.homeView, binding.awayView, binding.removalView,
                binding.homeSelect, binding.awaySelect, binding.removalSelect, binding.imageView,
                binding.imageView2, binding.imageView3, binding.line1, binding.line2, binding.line3,
                binding.iotCloseTv2);
        binding.iotName.setText(item.getName());
        binding.iotOpenTv.setText(R.string.switch_on_label);
        binding.iotCloseTv.setText(R.string.switch_off_label);
        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.showBottomDialog(activity, binding.getRoot());
        dialogManager.setDialogsCancelable(true);
        View.OnClickListener listener = v -> {
            dialogManager.dismissDialogs();
            if (v == binding.cancelBtn) {
                return;
            }
            // Any tap other than cancel is either on or off, so anything that is not on means off.
            boolean enabled = v == binding.iotOpenTv;
            if (item.isEnabled() != enabled) {
                // The item is changed in place even when no callback is given.
                item.setEnabled(enabled);
                if (callback != null) {
                    callback.onCheckChanged(item);
                }
            }
        };
        binding.iotOpenTv.setOnClickListener(listener);
        binding.iotCloseTv.setOnClickListener(listener);
        binding.cancelBtn.setOnClickListener(listener);
    }

    /**
     * Applies one visibility to any number of views.
     */
    private static void setVisible(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
