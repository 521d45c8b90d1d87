// Part of the stand-in for AndroidPicker's wheel pickers (see com.github.gzuliyujiang.wheelpicker.widget.
// TimeWheelLayout).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
