/*
 * Reports the result of an album delete started from AIDailyAlbumListActivity: it shows a toast,
 * on success removes the deleted ids from the adapter, then clears the selections and closes the
 * progress dialog.
 */
package com.torrelia.care.viewer.user

import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R

class DeleteCallback(private val activity: AIDailyAlbumListActivity): IResultCallback{
  override fun onError(errorCode: Int) {
    SdkLogger.instance.infoWithTag("AlbumAction", "DelAction error:$errorCode")
    activity.showToast(R.string.warnning_delete_fail)
    activity.goneEdit()
    activity.dismissDialog()
  }

  override fun onSuccess() {
    SdkLogger.instance.infoWithTag("AlbumAction", "DelAction onSuccess mEditType:${activity.mEditType}")
    activity.showToast(R.string.warnning_delete_success)
    // This must run before goneEdit(), which clears mDelList, the same list that was handed to
    // deleteAlbum.
    activity.mAlbumAdapter?.removeItems(activity.mDelList)
    activity.goneEdit()
    activity.dismissDialog()
  }

}
