package ui.indicator;

import base.IndicatorBase;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.style.StyleConfig;

/**
 * 翻页指示器接口
 */
public interface PageIndicator extends IndicatorBase {
    /**
     * 设置总页码
     *
     * @param count  总页码
     * @param curIdx 当前页码
     */
    void setCurrentItem(int count, int curIdx);

    /**
     * 获取指示器 view
     *
     * @return view
     */
    @NonNull
    View getIndicatorView();


    /**
     * @return 获取样式配置.
     */
    StyleConfig getIndicatorConfig();
}
