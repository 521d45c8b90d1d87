/*
 * Hands the activity to the layout binding so the buttons reach onClick: the left button finishes
 * and the right one starts deleteAccount. deleteAccount shows a progress dialog and calls the SDK.
 * On success it clears the pending device IDs, starts the login screen in a fresh task and calls
 * removeAllActivity; on failure it dismisses the dialog and shows the error code.
 */
package com.torrelia.care.viewer.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.framwork.manager.DeviceManager;

import app.binding.DeleteAccountActivityBinding;

/**
 * Asks whether to delete the signed-in account: the left button goes back, the right one deletes
 * the account through the SDK and returns to the login screen.
 */
public class DeleteAccountActivity extends BaseActivity {
    private DeleteAccountActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeleteAccountActivityBinding.inflate(getLayoutInflater());
        setContentView(true, binding.getRoot());
        setTitleContent(R.string.delete_account);
        binding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.leftButton) {
            finish();
        } else if (v == binding.rightButton) {
            deleteAccount();
        }
    }

    private void deleteAccount() {
        progressDialogs();
        ZJViewerSdk.getInstance().getUserInstance().deleteAccount(new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
                DeviceManager.getInstance().clearPendingDeviceIds();
                Intent intent = new Intent(DeleteAccountActivity.this, MainLoginActivity.class);
                // NEW_TASK with CLEAR_TASK starts the login screen as the root of a new task,
                // dropping the old back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                BaseApplication.getInstance().removeAllActivity();
                finish();
            }

            @Override
            public void onError(int errCode) {
                dismissDialog();
                // The SDK code is appended to the text, e.g. code 7 gives the failure text
                // followed by " ErrCode:7".
                showToast(getString(R.string.delete_account_failed) + " ErrCode:" + errCode);
            }
        });
    }
}
