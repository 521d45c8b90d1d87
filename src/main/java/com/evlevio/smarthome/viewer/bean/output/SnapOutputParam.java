/*
 * Holds snapshot output settings as three strings, PicType, Interval and GifFlag, with the
 * defaults "2", "" and "1" set in the constructor, and compares and hashes on all three.
 */
package com.evlevio.smarthome.viewer.bean.output;

import java.util.Objects;

public class SnapOutputParam {

    private String Interval;
    private String PicType;
    private String GifFlag;

    public SnapOutputParam() {
        PicType = "2";
        Interval = "";
        GifFlag = "1";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapOutputParam that = (SnapOutputParam) o;
        // Fields are compared by exact string content, so an Interval of "5" differs from "05";
        // hashCode uses the same three fields, so equal beans have equal hashes.
        return PicType.equals(that.PicType) &&
                Interval.equals(that.Interval) &&
                GifFlag.equals(that.GifFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(PicType, Interval, GifFlag);
    }

    /**
     * @return 是否产生gif
     */
    public String getGifFlag() {
        return GifFlag;
    }

    /**
     * @return 抓拍的间隔
     */
    public String getInterval() {
        return Interval;
    }

    /**
     * @return 图片类型
     */
    public String getPicType() {
        return PicType;
    }

    /**
     * @param gifFlag 是否产生gif
     */
    public void setGifFlag(String gifFlag) {
        GifFlag = gifFlag;
    }

    /**
     * @param interval 抓拍的间隔
     */
    public void setInterval(String interval) {
        Interval = interval;
    }

    /**
     * @param picType 图片类型
     */
    public void setPicType(String picType) {
        PicType = picType;
    }
}
