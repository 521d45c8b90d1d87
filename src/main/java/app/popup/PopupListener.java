/*
 * Callbacks a popup reports during its lifecycle: creation, showing and dismissing stages, back
 * presses, drag progress and page selection. Each callback receives the popup instance.
 */
package app.popup;

import com.hm.xpopup.core.BasePopupView;

public interface PopupListener {
    void onCreated(BasePopupView popupView);
    void onPreShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onPostShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
    void onPreDismiss(BasePopupView popupView);
    boolean onBackPressed(BasePopupView popupView);
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
    void onPageSelected(BasePopupView popupView, int position);

}
