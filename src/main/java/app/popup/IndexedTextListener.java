package app.popup;

/*
 * 用于在文本被选择时触发回调*/
public interface IndexedTextListener {
    /**
     * @param index 所选文本的索引
     * @param text  所选文本的值
     */
    void onIndexedText(int index, String text);
}
