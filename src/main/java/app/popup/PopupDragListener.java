package app.popup;

/**
 * 拖拽事件监听类，提供拖拽过程中的监听功能。
 */
public interface PopupDragListener {
    /**
     * 拖拽状态改变时的回调方法。
     */
    void onDragChange(int state, float x, float y);

    /**
     * 拖拽动作结束时的回调方法。
     */
    void onRelease();
}
