/*
 * Declares four callbacks that receive the wheelview library's WheelView: scroll-state change,
 * scroll, loop finished and selection. Three of them also take an int.
 */
package ui.wheel.listener;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Wheel scrolled listener interface.
 * 监听滑动事件
 */
public interface OnWheelScrollListener {

    void onWheelScrollStateChanged(WheelView WheelView, int i);

    void onWheelScrolled(WheelView WheelView, int i);


    void onWheelLoopFinished(WheelView WheelView);

    void onWheelSelected(WheelView WheelView, int i);

}
