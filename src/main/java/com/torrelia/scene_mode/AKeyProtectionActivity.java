/*
 * Lets the user switch a device's one-key protection on or off, pick its mode, and open a second
 * screen to edit the home and away settings. onCreate loads the device's protection parameters, or
 * defaults, and its current mode from the SDK's protection manager. Every control then changes
 * mParam or mCurMode through a device request and redraws through refreshView, the only place the
 * screen reads that state. Edited parameters come back through onActivityResult and are applied to
 * the current mode.
 */
package com.torrelia.scene_mode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.hm.base.utils.KdToast;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.scene_mode.manager.ProtectionHandler;

import protection.ui.ActivityKeyProtectionBinding;

/**
 * One-key protection of a device: the switch that turns protection on, the home, away and removal
 * modes to pick from, and the way into the home and away settings (ProtectionActivity).
 */
public class AKeyProtectionActivity extends BasicActivity {

    /**
     * Marks results from the settings screen so onActivityResult can tell them apart.
     */
    private static final int REQUEST_EDIT_MODE = 1201;

    private String mDeviceId;
    private ActivityKeyProtectionBinding mBinding;
    private ProtectionManager mManager;
    private ProtectionModeParam mParam;
    private ProtectionModeEnum mCurMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, hence before setContentView
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mBinding = DataBindingUtil.setContentView(this, R.layout.a_key_protection_activity);
        mManager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        mParam = mManager.getProtectionModeParam(mDeviceId);
        if (mParam == null) {
            // Without saved parameters the screen still works from defaults.
            mParam = new ProtectionHandler(this, mDeviceId).createDefaultParam();
        }
        // Read once here; afterwards only a successful mode change updates it.
        mCurMode = mManager.getCurProtectionMode(mDeviceId);
        initView();
        refreshView();
    }

    private void initView() {
        mBinding.titleLayoutBinding.backBtn.setOnClickListener(v -> finish());
        mBinding.titleLayoutBinding.titleContent.setText(R.string.a_key_protection);
        mBinding.homeProtectionText.setText(R.string.scene_home);
        mBinding.awayProtectionText.setText(R.string.scene_away_assist);
        mBinding.removalProtectionText.setText(R.string.scene_disarm);
        // Reads the switch as it stands after the click, that is, the state the user asked for.
        mBinding.defaultSwitch.setOnClickListener(v -> setProtectionOpen(mBinding.defaultSwitch.isChecked()));
        mBinding.homeProtectionItem.setOnClickListener(v -> switchMode(ProtectionModeEnum.HOME));
        mBinding.awayProtectionItem.setOnClickListener(v -> switchMode(ProtectionModeEnum.AWAY));
        mBinding.removalProtectionItem.setOnClickListener(v -> switchMode(ProtectionModeEnum.REMOVAL));
        mBinding.homeEditLayout.setOnClickListener(v -> editMode(ProtectionModeEnum.HOME));
        mBinding.awayEditLayout.setOnClickListener(v -> editMode(ProtectionModeEnum.AWAY));
    }

    /**
     * The modes can be picked only while protection is on (the not-open group tells the user so
     * while it is off); the picked mode's radio is the selected one.
     */
    private void refreshView() {
        // Open means an open flag of exactly 1; any other value shows as off.
        boolean open = mParam.getOpenFlag() == 1;
        mBinding.defaultSwitch.setChecked(open);
        mBinding.notOpenProtectionGroup.setVisibility(open ? View.GONE : View.VISIBLE);
        showRadio(mBinding.homeProtectionRadio, mCurMode == ProtectionModeEnum.HOME);
        showRadio(mBinding.awayProtectionRadio, mCurMode == ProtectionModeEnum.AWAY);
        showRadio(mBinding.removalProtectionRadio, mCurMode == ProtectionModeEnum.REMOVAL);
    }

    private void showRadio(ImageView radio, boolean selected) {
        radio.setSelected(selected);
        radio.setImageResource(selected ? R.drawable.dot_selected : R.drawable.dot_unselected);
    }

    /**
     * Saves the open flag; when the device refuses, the switch goes back to what the device has.
     */
    private void setProtectionOpen(boolean open) {
        // Changed before the request so the saved parameters carry the new flag; the screen is
        // redrawn only once the device answers.
        mParam.setOpenFlag(open ? 1 : 0);
        mManager.setProtectionModeParam(mDeviceId, mParam, new IResultCallback() {
            @Override
            public void onSuccess() {
                refreshView();
            }

            @Override
            public void onError(int errorCode) {
                // Turning on and failing sets the flag back to 0, so the switch shows off and the
                // not-open group reappears.
                mParam.setOpenFlag(open ? 0 : 1);
                KdToast.showToast(R.string.warnning_request_failed);
                refreshView();
            }
        });
    }

    private void switchMode(ProtectionModeEnum mode) {
        // Picking the current mode, or any mode while protection is off, does nothing.
        if (mode == mCurMode || mParam.getOpenFlag() != 1) {
            return;
        }
        new ProtectionHandler(this, mDeviceId).setProtectionMode(mode, mParam, false, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The mode is recorded only on success; on error the redraw puts the radios back
                // on the old mode.
                mCurMode = mode;
                refreshView();
            }

            @Override
            public void onError(int errorCode) {
                refreshView();
            }
        });
    }

    private void editMode(ProtectionModeEnum mode) {
        Intent intent = new Intent(this, ProtectionActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("intent_protection_mode", mode.intValue());
        // The settings screen gets the whole parameter object and the mode as its int value;
        // REQUEST_EDIT_MODE routes the answer back here.
        intent.putExtra("intent_protection_param", mParam);
        startActivityForResult(intent, REQUEST_EDIT_MODE);
    }

    /**
     * Edited settings are saved and the current mode is applied again with them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unchanged edits leave the screen as it is.
        if (requestCode != REQUEST_EDIT_MODE || data == null
                || !data.getBooleanExtra("intent_protection_param_changed", false)) {
            return;
        }
        ProtectionModeParam param = data.getParcelableExtra("intent_protection_param");
        if (param == null) {
            return;
        }
        // The edited parameters replace the local copy before the request and stay even if
        // re-applying the mode fails.
        mParam = param;
        // The mode stays the same; it is sent again so the device uses the new settings.
        new ProtectionHandler(this, mDeviceId).setProtectionMode(mCurMode, mParam, false, new IResultCallback() {
            @Override
            public void onSuccess() {
                refreshView();
            }

            @Override
            public void onError(int errorCode) {
                refreshView();
            }
        });
    }
}
