/*
 * Data holder for one cloud service name in a given language, identified by poid; equality and
 * hashing consider poid alone.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

import androidx.annotation.Keep

@Keep
class CloudServiceNameBean() {
    var cloudServiceName: String = ""
    var language: String = ""
    var poid: String = ""

    /**
     * Only poid is compared, so beans with equal poid but different language or name count as
     * equal and collapse in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        val packageNameBean: CloudServiceNameBean = other as CloudServiceNameBean
        if (poid != packageNameBean.poid) return false
        return true
    }

    override fun hashCode(): Int {
        return poid.hashCode()
    }

    override fun toString(): String {
        return "CloudServiceNameBean(cloudServiceName='$cloudServiceName', language='$language', poid='$poid')"
    }


}
