/*
 * Shows a failure toast saying that saving the captured photo failed.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import com.hm.base.utils.KdToast
import com.torrelia.hubiotmodule.R

/**
 * 报错：保存图片失败
 */
fun captureImageFailedNotice1() {
    KdToast.showFaildToast(R.string.warnning_save_photo_failed)
}
