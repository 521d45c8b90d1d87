/*
 * Shows the failure toast used when saving a photo did not succeed.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import com.hm.base.utils.KdToast
import com.torrelia.hubiotmodule.R

/**
 * 报错：保存图片失败
 */
fun captureImageFailedNotice3() {
    KdToast.showFaildToast(R.string.warnning_save_photo_failed)
}
