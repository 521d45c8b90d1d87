/*
 * No-op implementation of PopupListener, so a subclass overrides only the callbacks it needs.
 * Every method does nothing, and onBackPressed returns false, which leaves the back press to the
 * popup's own handling.
 */
package app.popup;

import com.hm.xpopup.core.BasePopupView;

public class PopupListenerAdapter implements PopupListener {

    @Override
    public void onCreated(BasePopupView popupView) {

    }
    @Override
    public void onShow(BasePopupView popupView) {}
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
    @Override
    public void onDismiss(BasePopupView popupView) {}
    @Override
    public void onPreShow(BasePopupView popupView) {}
    @Override
    public void onPreDismiss(BasePopupView popupView) {}
    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean byUser) {}
    @Override
    public void onPageSelected(BasePopupView popupView, int position) {}
    @Override
    public void onPostShow(BasePopupView popupView) {}
}
