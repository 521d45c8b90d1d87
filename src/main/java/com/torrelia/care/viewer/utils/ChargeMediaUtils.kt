/*
 * Maps a package's remaining days to a charge state code (1 expired, 2 not expired, 3 nearly
 * expired) and opens a media file for viewing. Both state functions treat a missing value as -2,
 * which falls into state 2. openFile sends videos to an outside viewer through ACTION_VIEW and
 * images to the in-app detail screen.
 */
package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.user.HmImageDetailActivity
import java.io.File

object ChargeMediaUtils {

    /**
     * 根据bean对象的到充值状态：1-到期,2-未到期，3-快过期
     */
    fun getChargeStateByBean(bean: ChargePackageBean?): Int {
        // A null bean or a null leftDay falls back to -2, so missing data counts as not expired
        // (2) rather than expired.
        val leftDay = bean?.leftDay ?: -2
        val expiredState: Int
        expiredState = if (leftDay.toInt() == -1) {
            1
        } else if (leftDay < 31 && leftDay >= 1) {
            3
        } else {
            2
        }
        return expiredState
    }

    /**
     * 根据相册id获取充值状态
     */
    fun getAlbumChargeState(albumId: String?): Int {
        // A null or empty album id skips the lookup and yields 2.
        if (!TextUtils.isEmpty(albumId)) {
            val leftDay =
                CloudChargePackageManager.getInstance().getAlbumLastCharges(albumId)?.leftDay ?: -2
            if (leftDay.toInt() == -1) {
                return 1
            }
            if (leftDay < 31 && leftDay >= 1) {
                return 3
            }
        }
        return 2
    }

    fun openFile(activity: Activity, type: Int, pathType: Int, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // pathType 1 means a local file path, wrapped as a content URI through the FileProvider so
        // the viewer can read it under the granted flags; any other value is parsed as a URI
        // string.
        val imageUri: Uri = if (pathType == 1) {
            val file = File(path)
            FileProvider.getUriForFile(
                BaseApplication.getInstance(),
                "com.example.viewerapp.fileprovider",
                file
            )
        } else {
            Uri.parse(path)
        }
        if (type == 1) {
            intent.setDataAndType(imageUri, "video/mp4")
            activity.startActivity(intent)
        } else {
            val hmImageDetailActivity = Intent(activity, HmImageDetailActivity::class.java)
            hmImageDetailActivity.putExtra("image_url", path)
            hmImageDetailActivity.putExtra("path_type", pathType)
            activity.startActivity(hmImageDetailActivity)
        }
    }
}
