/*
 * Tracks one batch of downloads started by AIDailyAlbumListActivity.download(), counting
 * completions and failures in the activity's mDownCount and mDownFailCount until their sum equals
 * the batch size. type follows the activity's mEditType. With 1, each finished file is passed to
 * ImageManagerUtils.scanMediaFile and a success toast follows the last one; any other value shares
 * the whole batch once every item has completed.
 */
package com.torrelia.care.viewer.user

import app.common.ImageManagerUtils
import app.download.DownloadItem
import app.download.StatusCallback
import app.util3.MediaShareUtils
import com.torrelia.care.viewer.R
import config.DownloadPaths
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Status

class DownloadCallback(private val type: Int, private val activity: AIDailyAlbumListActivity,
                       private val items:List<DownloadItem>): StatusCallback {
  override fun onStatusChanged(status: Status, item: DownloadItem) {
    when (status) {
      is Downloading -> {
        status.progress
      }
      is Completed -> {
        if(type == 1){
          val url = item.url
          val file = if(url == null){
            null
          }else{
            DownloadPaths.toFile(url)
          }
          val path = if(file == null){
            ""
          }else{
            file.path
          }
          ImageManagerUtils.scanMediaFile(path)
        }
        // Each completed item is counted, and its task is cancelled once the file is done.
        activity.mDownCount++
        item.cancelTask()
        // items is the copy made in download(), so its size stays a fixed target even though the
        // activity's selection list has been cleared.
        if(activity.mDownCount == items.size){
          activity.dismissDialog()
          if(type == 1){
            val url = item.url
            val file = if(url == null){
              null
            }else{
              DownloadPaths.toFile(url)
            }
            val path = if(file == null){
              ""
            }else{
              file.path
            }
            ImageManagerUtils.scanMediaFile(path)
            activity.showToast(activity.getString(R.string.download_successful))
            activity.goneEdit()
          }else{
            activity.goneEdit()
            // A single item of type 1 is shared with type 1; any other batch, such as two items or
            // one item of another type, is shared with type 2.
            val shareType = if(items.size == 1 && items[0].type == 1){
              1
            }else{
              2
            }
            MediaShareUtils.shareMedia(activity, items, shareType)
          }
        }else if(activity.mDownCount + activity.mDownFailCount == items.size){
          activity.dismissDialog()
          activity.goneEdit()
        }
      }
      is Failed -> {
        // A failure is counted toward the same total, so the batch still finishes when the last
        // item fails.
        activity.mDownFailCount++
        if(activity.mDownCount + activity.mDownFailCount == items.size){
          activity.dismissDialog()
          activity.goneEdit()
        }
      }
      else -> {
      }
    }
  }

}
