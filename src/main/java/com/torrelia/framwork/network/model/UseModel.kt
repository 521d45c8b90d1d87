/*
 * Every field defaults to an empty string or false, so rows parsed or loaded without a value read
 * that way rather than as null. package_id and package_id_v2 are separate strings, both empty
 * until set.
 */
package com.torrelia.framwork.network.model

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * A use a device can be named for (living room, door...): its name and icon and the goods package
 * ids that go with it, from the goods-collection answer or saved by the user (isCustom) in
 * LitePal under a uuid.
 */
@Keep
class UseModel : LitePalSupport() {
    var uuid: String = ""
    var name: String = ""
    var icon: String = ""
    var package_id: String = ""
    var package_id_v2: String = ""
    /** the use's code, handed on to the device config screens */
    var code: String = ""
    var isCustom: Boolean = false
    var isSelect: Boolean = false
}
