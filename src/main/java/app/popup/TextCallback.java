/*
 * Single-method callback that hands a string to its receiver.
 */
package app.popup;

public interface TextCallback {
    void onText(String text);
}

/**此回调接口用于处理文本输入后的回调操作
 */
