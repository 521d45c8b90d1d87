/*
 * Builds the app's popups with XPopup and routes dialog button taps to an optional DialogCallback.
 * The show methods differ mainly in builder options. The confirm and alert dialogs resolve their
 * text, apply a 20 dp margin and wire both buttons through the fire and onClicked helpers. The
 * other show methods wrap a popup view the caller has already built. Each callback helper does
 * nothing for a null callback, so a dialog can be shown without listening for its result.
 */
package app.common

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.base.R
import com.hm.xpopup.XPopup
import com.hm.xpopup.core.BasePopupView
import callback.DialogCallback

object DialogHelper {
    /**
     * A null callback makes this a no-op; onConfirmClicked does the same thing and is the one
     * showAlertDialog uses.
     */
    fun fireConfirm(callback: DialogCallback?) {
        callback?.onConfirm()
    }

    fun fireCancel(callback: DialogCallback?) {
        callback?.onCancel()
    }

    fun onConfirmClicked(callback: DialogCallback?) {
        callback?.onConfirm()
    }

    fun onCancelClicked(callback: DialogCallback?) {
        callback?.onCancel()
    }

    /**
     * All text is resolved from string resources with the given context. By default the title and
     * content are empty and the buttons use the cancel and confirm labels. The isHideCancel flag is
     * passed through unchanged as the last argument of asConfirm.
     */
    fun showConfirmDialog(
        context: Context,
        @StringRes contentRes: Int = R.string.empty,
        callback: DialogCallback? = null,
        isHideCancel: Boolean = false,
        @StringRes titleRes: Int = R.string.empty,
        @StringRes cancelRes: Int = R.string.cancel_btn,
        @StringRes confirmRes: Int = R.string.confirm
    ) {
        // Strings are resolved before the builder runs, so an invalid resource id throws here and
        // no dialog is shown.
        val content = context.getString(contentRes)
        val cancel = context.getString(cancelRes)
        val confirm = context.getString(confirmRes)
        // Outside touches do not dismiss this dialog, so the user answers through a button, and
        // each button reaches the callback.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .popupMargin(ScaleUtils.dip2px(context, 20.0f))
            .dismissOnTouchOutside(false)
            .asConfirm(
                context.getString(titleRes),
                content,
                cancel,
                confirm,
                { fireConfirm(callback) },
                { fireCancel(callback) },
                isHideCancel
            )
            .show()
    }

    /**
     * Generates a Java overload without hasShadowBg. The method returns the view it was given, so
     * a caller can hold it after showing. Unlike the other show methods, it does not set
     * isDestroyOnDismiss.
     */
    @JvmOverloads
    fun showPopup(
        context: Context,
        customPopupView: BasePopupView,
        hasShadowBg: Boolean = true
    ): BasePopupView {
        XPopup
            .Builder(context)
            .hasShadowBg(hasShadowBg)
            .asCustom(customPopupView)
            .show()
        return customPopupView
    }

    fun showScaledPopup(context: Context, customPopupView: BasePopupView) {
        XPopup
            .Builder(context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(true)
            .popupMargin(ScaleUtils.dip2px(context, 20.0f))
            .asCustom(customPopupView)
            .show()
    }

    /**
     * Anchors the popup to the given view with a 5 dp vertical offset and no dimmed background.
     */
    fun showAttachedPopup(context: Context, view: View, customPopupView: BasePopupView) {
        XPopup
            .Builder(context)
            .isDestroyOnDismiss(true)
            .atView(view)
            .offsetY(ScaleUtils.dip2px(context, 5.0f))
            .hasShadowBg(false)
            .asCustom(customPopupView)
            .show()
    }

    /**
     * Uses the same keyboard and margin options as showScaledPopup but does not set
     * isDestroyOnDismiss.
     */
    fun showBottomPopup(context: Context, popupView: BasePopupView, unused: Int) {
        XPopup
            .Builder(context)
            .moveUpToKeyboard(true)
            .popupMargin(ScaleUtils.dip2px(context, 20.0f))
            .asCustom(popupView)
            .show()
    }

    /**
     * The default title and button text come from string resources resolved with the caller's
     * context. Both buttons report through the onClicked helpers.
     */
    fun showAlertDialog(
        context: Context,
        content: String,
        callback: DialogCallback? = null,
        title: String = context.getString(R.string.alert_title),
        confirm: String = context.getString(R.string.ok_btn)
    ) {
        // Unlike showConfirmDialog, the last argument of asConfirm is always true here and cannot be
        // chosen by the caller.
        XPopup
            .Builder(context)
            .isDestroyOnDismiss(true)
            .popupMargin(ScaleUtils.dip2px(context, 20.0f))
            .asConfirm(
                title,
                content,
                "cancle",
                confirm,
                { onConfirmClicked(callback) },
                { onCancelClicked(callback) },
                true
            )
            .show()
    }
}
