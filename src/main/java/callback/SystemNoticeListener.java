/*
 * Two abstract methods, one for each direction, so an implementer must handle both showing and
 * hiding the prompt.
 */
package callback;

/**
 * Told when the prompt that the system's notifications are off is to show or to hide.
 */
public interface SystemNoticeListener {
    void onShow();

    void onHide();
}
