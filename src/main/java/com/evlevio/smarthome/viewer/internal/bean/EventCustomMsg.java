/*
 * Holds an event message's deleted and answered flags as string codes and exposes them as
 * booleans. del is "1" when deleted and "0" otherwise. ans is "1" answered, "2" refused and "0"
 * missed, and the setters write these codes back.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class EventCustomMsg {
    private String del = "0";//删除标记 "1"为删除 "0"为未删除(默认不删除)
    private int statusEnum;
    private int typeEnum;//消息类型
    private String ans = "0";//是否接听  "1"为接听  "0"为未接  "2"为拒接(默认未接)
    /**
     * True only for "1", so a refused call ("2") reads false here and needs isRefuseAns.
     */
    public boolean getAns() {
        return TextUtils.equals("1",ans);
    }

    /**
     * 注意"2"拒接状态
     */
    public boolean isRefuseAns(){
        return TextUtils.equals("2",ans);
    }

    public boolean getDel() {
        return TextUtils.equals("1",del);
    }

    public int getStatusEnum() {
        return statusEnum;
    }

    public int getTypeEnum() {
        return typeEnum;
    }

    /**
     * Writes only "1" or "0", so setAns(false) also replaces a refused "2" with "0".
     */
    public void setAns(boolean ans) {
        this.ans = ans ? "1" : "0";
    }

    public void setDel(boolean del) {
        this.del = del ? "1" : "0";
    }

    public void setRefuseAns() {
        this.ans = "2";
    }
}
