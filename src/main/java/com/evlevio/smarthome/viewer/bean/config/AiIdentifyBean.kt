/*
 * Parcelable, cloneable result of AI recognition, made of a confidence score and a list of
 * recognised names.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiIdentifyBean(
    var confidence: Double = 0.0,
    var nameList: MutableList<AiNameBean?>? = ArrayList()
) : Parcelable, Cloneable {
    /**
     * Object.clone makes a shallow copy, so the clone shares the same nameList instance with the
     * original.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    override fun toString(): String {
        return "AiIdentifyBean{" +
                "confidence=" + confidence +
                ", nameList=" + nameList +
                '}'
    }
}
