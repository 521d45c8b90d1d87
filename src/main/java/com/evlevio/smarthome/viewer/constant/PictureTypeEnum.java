/*
 * Maps picture quality levels to single-bit integer codes and back.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PictureTypeEnum {
    UNKNOWN(-1),// 未知
    NORMAL(1),// 高清图
    MIDDLE(2),// 中清图
    SMALL(4), // 小清图
    ICON(8); // 首页缩略图

    private int value;

    PictureTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public String toString() {
        // Gives the numeric code rather than the constant name, so SMALL prints as "4" in string
        // concatenation.
        return "" + value;
    }

    public static PictureTypeEnum valueOfInt(int value) {
        // Combined values such as 3 are not split into bits and return UNKNOWN.
        switch (value) {
            case 1:
                return NORMAL;
            case 2:
                return MIDDLE;
            case 4:
                return SMALL;
            case 8:
                return ICON;

            default:
                return UNKNOWN;
        }
    }
}
