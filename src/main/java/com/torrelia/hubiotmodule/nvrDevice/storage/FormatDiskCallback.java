/*
 * Receives the outcome of the disk-format request that StorageInfoActivity starts, and dismisses
 * that activity's loading dialog on both success and error. On error it also shows a
 * request-failed toast, and it does not inspect the error code.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage;

import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.R;

import app.common.ToastUtil;

public final class FormatDiskCallback implements IResultCallback {
   public final StorageInfoActivity activity;

   public FormatDiskCallback(StorageInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(int errorCode) {
      ToastUtil.show(this.activity.getString(R.string.warnning_request_failed));
      // The dialog is read through the activity's package-visible field and null-checked because
      // that field is nullable.
      DialogManager dialog = this.activity.loadingDialog;
      if (dialog != null) {
         dialog.dismissDialogs();
      }

   }

   @Override
   public void onSuccess() {
      DialogManager dialog = this.activity.loadingDialog;
      if (dialog != null) {
         dialog.dismissDialogs();
      }

   }
}
