/*
 * Four separate events, none with a default, so an implementer must write all four.
 */
package u5;

/**
 * Follows an ad slot as it loads: started, shown, hidden (closed), or failed with a message.
 */
public interface LocalSoundAction {
    void onStart();

    void onShow();

    void onHide();

    void onError(String errorMsg);
}
