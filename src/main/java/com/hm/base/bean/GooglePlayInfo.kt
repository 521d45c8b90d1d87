/*
 * Serializable price record whose equality and hash depend only on poid and google_key, so records
 * that differ only in price, subscription or error fields are treated as equal.
 */
package com.hm.base.bean

import java.io.Serializable

class GooglePlayInfo : Serializable {
    var currency_symbol: String? = null
    var err_code: Int = 0
    var err_code_des: String? = null
    // 地区id
    var poid: Int = 0
    // 应用对应的编码
    var google_key: String? = null
    var price: String? = null

    // 1是包月，0不是
    var subscription = "0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlayInfo) return false

        if (poid != other.poid) return false
        return if (google_key != other.google_key) false else true

    }

    override fun hashCode(): Int {
        var result = poid
        // A null key contributes 0, which keeps the hash consistent with equals.
        result = 31 * result + (google_key?.hashCode() ?: 0)
        return result
    }
}
