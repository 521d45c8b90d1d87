/*
 * Holds one ad configuration record whose fields Gson fills from JSON and which LitePal can store
 * as a table row through LitePalSupport. It is also Parcelable, but a parcelled copy comes back
 * with every field at its default.
 */
package com.torrelia.framwork.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.litepal.crud.LitePalSupport

/**
 * Keeps the class and field names from being renamed or removed by code shrinking, since Gson
 * matches JSON keys to these names.
 */
@Keep
class ListBeanInfo : LitePalSupport(), Parcelable {

    var adsource: String = ""
    var adsourcecode: String = ""
    var ad_id: String = ""
    var show_time_start: String = ""
    var show_time_end: String = ""
    var show_time_type: Int = 0
    var skip: Int = 0
    var skip_type: Int = 0
    var click: Int = 0
    var show_time_length: Int = 0

    var rate_times: String = ""

    var name: String = ""
    var rate_week: String = ""
    /**
     * Gson fills this from the JSON key id, so it and ad_id come from different keys.
     */
    @SerializedName("id")
    var adId: String = ""
    var adtype: Int = 0
    var click_url: String = ""
    var jumpType: String = ""
    var adcode: String = ""

    //请求广告的超时时间
    var req_ad_timeout = 10

    var strategy_type: Int = 0


    var rule_conf: String = ""

    var after_click_action: String = ""


    var rule_update_times = 0
    var page_name = ""

    override fun toString(): String {
        // The first adId label prints ad_id, and the later adId entry prints the id field.
        return "ListBeanInfo(adId=$ad_id,adtype=$adtype, adsource='$adsource', adsourcecode='$adsourcecode', show_time_end='$show_time_end', show_time_type=$show_time_type, skip=$skip, skip_type=$skip_type, click=$click, show_time_start='$show_time_start', show_time_length=$show_time_length, rate_times='$rate_times', name='$name', rate_week='$rate_week', adId='$adId', click_url='$click_url', jumpType='$jumpType', adcode='$adcode', req_ad_timeout=$req_ad_timeout, strategy_type=$strategy_type, rule_conf='$rule_conf', after_click_action='$after_click_action', rule_update_times=$rule_update_times,page_name=$page_name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; no field state is parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ListBeanInfo> {
        override fun createFromParcel(parcel: Parcel): ListBeanInfo {
            // Reading the marker keeps the parcel position in step with writeToParcel, and a new
            // default instance is returned.
            parcel.readInt()
            return ListBeanInfo()
        }

        override fun newArray(size: Int): Array<ListBeanInfo?> {
            return arrayOfNulls(size)
        }

    }


}
