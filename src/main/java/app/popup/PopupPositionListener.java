package app.popup;

import com.hm.xpopup.core.BasePopupView;

/**
 * 弹窗位置监听器接口
 */
public interface PopupPositionListener {
    /**
     * 当弹窗位置改变时调用
     * @param popupView 弹窗
     * @param position  新的位置索引
     */
    void onPositionChange(BasePopupView popupView, int position);
}
