/*
 * Maps push notification modes to integer codes, with vauleOfInt converting a code back to a mode.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PushTypeEnum {
    CLOSE(0),//关闭通知
    PUSH_TXT(1), // 推送文本
    PUSH_IMAGE(2),// 推送图片
    PUSH_GIF(4), // 推送gif片
    PUSH_URL(5), //推送url
    PUSH_OPEN(7); //打开

    private int value;

    PushTypeEnum(int value) {
        this.value = value;
    }

    public static PushTypeEnum vauleOfInt(int value) {
        // There is no UNKNOWN constant, so 0 and any unmatched code such as 3 or 6 both resolve to
        // CLOSE.
        switch (value) {
            case 1:
                return PUSH_TXT;
            case 2:
                return PUSH_IMAGE;
            case 4:
                return PUSH_GIF;
            case 5:
                return PUSH_URL;
            case 7:
                return PUSH_OPEN;
            default:
                return CLOSE;
        }
    }

    public int intValue() {
        return value;
    }
}
