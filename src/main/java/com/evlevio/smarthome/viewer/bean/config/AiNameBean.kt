/*
 * Parcelable, cloneable name entry holding a person's name and a language type id, defaulting to
 * an empty name and -1.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiNameBean(
    // 人员名字
    var aiName: String = "",
    // 语言类型
    var languageid: Int = -1
) : Parcelable, Cloneable {
    /**
     * This is a shallow copy, but both fields hold immutable values, so the copy can be changed
     * independently.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    override fun toString(): String {
        return "AiNameBean(aiName=$aiName, languageid=$languageid)"
    }
}
