/*
 * Holds one ad or content configuration record. Gson parses it from JSON and maps the JSON key
 * "id" onto adId. Through LitePalSupport it can be stored with LitePal, and it implements
 * Parcelable so it can be handed between Android components. listBeanInfo copies part of the
 * record into a new ListBeanInfo, and toString renders the fields for logging.
 */
package com.torrelia.framwork.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

@Keep
class ListBean : LitePalSupport(), Parcelable{
    /**
     * A val cannot be assigned from Kotlin code, so listBeanInfo copies 0 unless reflective
     * parsing has filled the field.
     */
    val  skip_type:Int = 0
    /**
     * The class has a no-arg constructor, so this default of 10 stays when the JSON omits the key.
     */
    var req_ad_timeout: Int = 10
    var jumpType: String = ""   // 跳转方式
    var rule_conf: String = ""
    var strategy_type:Int = 0
    var rule_update_times:Int = 0 //规则更新次数
    var after_click_action: String = ""
    // id
    @SerializedName("id")
    var adId: String = ""
    // 跳转链接
    var click_url: String =""
    // 内容开始展现时间
    var show_time_start: String = ""
    // 展现方式
    var show_time_type: Int = 0
    // 内容截止展现时间
    var show_time_end: String = ""
    // 内容类型
    var adtype: Int = 0
    var adcode: String = ""
    // 二级广告来源
    var adsourcecode: String = ""
    // 图片信息
    var imglist: List<Imglist> = ArrayList()
    // 一级广告来源
    var adsource: String = ""
    //  开屏展现时长
    var show_time_length: Int = 0
    //展现周期次数
    var rate_times: String = ""
    //展现周期参数值
    var name: String = ""
    // 广告位
    var ad_id: String = ""
    //位置id
    var page_name: String = ""
    //展现周期
    var rate_week: String = ""
    // 是否跳过广告
    var skip: Int = 0
    //点击类型
    var click: Int = 0

    //数据转换
    val listBeanInfo: ListBeanInfo
        get() {
            // A new ListBeanInfo is built on every access. adId, imglist, page_name,
            // strategy_type, rule_conf, rule_update_times and after_click_action are not copied
            // into it.
            return ListBeanInfo().let {
                it.ad_id = this.ad_id                            //广告ID
                it.adtype = this.adtype
                it.adsource = this.adsource
                it.adsourcecode = this.adsourcecode
                it.show_time_start = this.show_time_start
                it.show_time_type = this.show_time_type
                it.show_time_end = this.show_time_end
                it.show_time_length = this.show_time_length
                it.adcode = this.adcode
                it.skip = this.skip
                it.skip_type = this.skip_type
                it.click = this.click
                it.rate_times = this.rate_times
                it.name = this.name
                it.rate_week = this.rate_week
                it.click_url = this.click_url
                it.jumpType = this.jumpType
                it.req_ad_timeout = this.req_ad_timeout
                // let returns this last expression, so the filled ListBeanInfo is the getter's
                // result.
                it
            }
        }


    override fun toString(): String {
        // The first "adId=" label prints ad_id and the later "adId='" label prints adId, so both
        // ids show up under the same name.
        return "ListBean(adId=" + this.ad_id + ",adtype=" + this.adtype + ", adsource='" + this.adsource + '\''.toString() + ", adsourcecode='" + this.adsourcecode + '\''.toString() + ", show_time_end='" + this.show_time_end + '\''.toString() + ", show_time_type=" + this.show_time_type + ", skip=" + this.skip + ", skip_type=" + this.skip_type + ", click=" + this.click + ", imglist=" + this.imglist + ", show_time_start='" + this.show_time_start + '\''.toString() + ", show_time_length=" + this.show_time_length + ", rate_times='" + this.rate_times + '\''.toString() + ", name='" + this.name + '\''.toString() + ", rate_week='" + this.rate_week + '\''.toString() + ", adId='" + this.adId + '\''.toString() + ", click_url='" + this.click_url + '\''.toString() + ", jumpType='" + this.jumpType + '\''.toString() + ", adcode='" + this.adcode + '\''.toString() + ", req_ad_timeout=" + this.req_ad_timeout + ", strategy_type=" + this.strategy_type + ", rule_conf='" + this.rule_conf + '\''.toString() + ", after_click_action='" + this.after_click_action + '\''.toString() + ", rule_update_times=" + this.rule_update_times +",page_name="+this.page_name+")"
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int is written, and createFromParcel must read back exactly that much.
        dest.writeInt(1)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ListBean> {
        override fun createFromParcel(parcel: Parcel): ListBean {
            // Reading the int keeps the parcel position in step with writeToParcel. The result is
            // a ListBean holding only its default values.
            parcel.readInt()
            return ListBean()
        }

        override fun newArray(size: Int): Array<ListBean?> {
            return arrayOfNulls(size)
        }
    }
}
