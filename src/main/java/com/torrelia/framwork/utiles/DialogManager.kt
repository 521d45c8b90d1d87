/*
 * Builds, sizes and shows Android dialogs over an Activity, and keeps the latest ones so later
 * calls can restyle, re-show or dismiss them. Most show methods build a plain Dialog in the dialog
 * slot, call show(), and then install the view on its window and set its size and position. The
 * util, layout, confirm and loading paths use an AlertDialog in the alertDialog slot instead. The
 * util layout path stores the inflated view in contentView and, when it is given a callback,
 * caches its content text and two buttons for the chainable setters. The setters therefore act
 * only after one of those show calls has run on the same instance.
 */
package com.torrelia.framwork.utiles

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnDismissListener
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import callback.DialogActionCallback
import callback.DialogCallback
import callback.UpgradeConfirmListener

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.BaseApplication
import com.torrelia.framwork.R

import app.device3.DensityUtils
import app.display.DisplayUtils
import app.util3.ScreenUtils

/**
 * 对所有的对话框进行管理
 */
class DialogManager private constructor() {
    /**
     * Latest plain Dialog shown by this manager. Each show method that builds one overwrites this
     * field, and only the showBottomDialog and showBottomLayout paths dismiss the previous dialog
     * first.
     */
    private var dialog: Dialog? = null

    /**
     * Latest AlertDialog, from showDialogInternal or showLoadingDialog. Both dismiss the one
     * already held before replacing it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Width in pixels set by setDialogWidth. A value of 0 makes each show method derive the width
     * from the screen. A nonzero value applies to every later show on this instance.
     */
    private var dialogWidth: Int = 0
    /**
     * Root of the inflated util or loading layout. The title, colour, background and visibility
     * setters search it by id and do nothing while it is null.
     */
    private var contentView: View? = null
    /**
     * These views are cached from the util layout only when showDialogInternal gets a callback.
     * The button and content text setters write through them, not through contentView.
     */
    private var contentText: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    /**
     * Set only by showUtilDialogWithOverlay and never reset, so any later AlertDialog from this
     * same instance also gets the overlay window type.
     */
    private var overlayMode = false
    companion object {
        /**
         * Backing field for get(). It is created on the first call and reused afterwards.
         */
        private var instance: DialogManager? = null

        // Every call hands out a fresh manager
        @JvmStatic
        fun getInstance(): DialogManager {
            return DialogManager()
        }

        // The one shared manager, for callers that set up one dialog over several calls
        @JvmStatic
        fun get(): DialogManager = instance ?: DialogManager().also { instance = it }
    }

    /**
     * Acts on alertDialog only, so it has an effect once an AlertDialog exists and before it is
     * shown. API 26+ requires TYPE_APPLICATION_OVERLAY, and older releases take TYPE_SYSTEM_ALERT.
     */
    fun setOverlayWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alertDialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            alertDialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }

    /**
     * Changes back-key and outside-touch cancelling of the plain dialog only; setDialogsCancelable
     * also covers alertDialog.
     */
    fun setDialogCancelable(value: Boolean) {
        dialog?.setCancelable(value)
        dialog?.setCanceledOnTouchOutside(value)
    }

    /**
     * Converts the width from dp to pixels through DensityUtils and keeps it for every later show
     * on this instance. For example, setDialogWidth(ctx, 300) makes later dialogs dp2px(300) wide
     * instead of screen-derived.
     */
    fun setDialogWidth(context: Context, width: Int) {
        this.dialogWidth = DensityUtils.dp2px(context, width.toFloat())
    }

    /**
     * Shows the view in a new plain dialog with the bars hidden. Without a fixed dialogWidth, the
     * width is the screen width less DensityUtils.dp2px of the dp_20 dimension; a 1080 px screen
     * and a 40 px result give 1040. Cancelable by default.
     */
    @JvmOverloads
    fun showDialog(activity: Activity, view: View, cancelable: Boolean = true): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        // The feature is requested before show(), because a window accepts feature requests only
        // before its content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            attributes = attributes.apply {
                width = if (dialogWidth == 0) {
                    getScreenWidth(activity) - DensityUtils.dp2px(
                        activity,
                        activity.resources.getDimension(R.dimen.dp_20)
                    )
                } else {
                    dialogWidth
                }
            }
        }
        return this
    }

    /**
     * Returns without creating anything when the activity is finishing, which leaves the dialog
     * field untouched. Otherwise it works like showDialog, but the dialog is never cancelable and
     * the bars are hidden only on request.
     */
    fun showNonCancelableDialog(activity: Activity, hideBars: Boolean, view: View): DialogManager {
        if (activity.isFinishing) {
            return this
        }
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            if (hideBars) {
                hideSystemBars(this)
            }
            setContentView(view)
            attributes = attributes.apply {
                this.width = if (dialogWidth == 0) {
                    getScreenWidth(activity) - DensityUtils.dp2px(
                        activity,
                        activity.resources.getDimension(R.dimen.dp_20)
                    )
                } else {
                    dialogWidth
                }
            }
        }
        return this
    }

    /**
     * Inflates the util layout, keeps it as contentView for the setters, and shows it through
     * showWithDefaultWidth as a non-cancelable AlertDialog wired to the callback. A finishing
     * activity skips all of this, so contentView keeps its old value.
     */
    fun showUtilDialog(activity: Activity, dialogCallback: DialogCallback): DialogManager {
        if (!activity.isFinishing) {
            val inflate =
                LayoutInflater.from(activity).inflate(R.layout.dialog_util_layout, null, false)
            this.contentView = inflate
            showWithDefaultWidth(activity, inflate, dialogCallback)
        }
        return this
    }

    /**
     * Same as showUtilDialog, but first records overlay mode. That mode persists on this instance
     * even when the activity is finishing and nothing is shown.
     */
    fun showUtilDialogWithOverlay(
        activity: Activity,
        overlay: Boolean,
        dialogCallback: DialogCallback
    ): DialogManager {
        overlayMode = overlay
        if (!activity.isFinishing) {
            val inflate =
                LayoutInflater.from(activity).inflate(R.layout.dialog_util_layout, null, false)
            this.contentView = inflate
            showWithDefaultWidth(activity, inflate, dialogCallback)
        }
        return this
    }

    /**
     * Computes the width before handing off: dialogWidth if set, otherwise the screen width less
     * dp2px of the dp_40 dimension.
     */
    fun showWithDefaultWidth(
        activity: Activity,
        view: View,
        dialogCallback: DialogCallback?
    ) {
        showDialogInternal(
            activity, view, if (dialogWidth == 0) {
                getScreenWidth(activity) - DensityUtils.dp2px(
                    activity,
                    activity.resources.getDimension(R.dimen.dp_40)
                )
            } else {
                dialogWidth
            }, dialogCallback
        )
    }

    /**
     * Applies to both slots, unlike setDialogCancelable.
     */
    fun setDialogsCancelable(value: Boolean) {
        alertDialog?.setCancelable(value)
        alertDialog?.setCanceledOnTouchOutside(value)
        dialog?.setCancelable(value)
        dialog?.setCanceledOnTouchOutside(value)
    }

    /**
     * Non-cancelable plain dialog with the system bars left visible.
     */
    fun showDialogNoDismiss(activity: Activity, view: View): DialogManager {
        return showNonCancelableDialog(activity, false, view)
    }

    /**
     * Click listeners are attached before showing, with left mapped to onCancel and right to
     * onConfirm. A view without left_btn or right_btn simply gets no listener for it. Neither
     * button dismisses the dialog by itself.
     */
    fun showDialogNoDismiss(activity: Activity, view: View, dialogCallback: DialogCallback): DialogManager {
        view.findViewById<View>(R.id.left_btn)?.setOnClickListener { dialogCallback.onCancel() }
        view.findViewById<View>(R.id.right_btn)?.setOnClickListener { dialogCallback.onConfirm() }
        return showNonCancelableDialog(activity, false, view)
    }

    /**
     * Produces the bottom-pinned, full-width sheet of createBottomDialog in the dialogNoBg style.
     */
    fun showDialogDefault(activity: Activity, view: View, cancelable: Boolean): DialogManager {
        return createBottomDialog(activity, view, R.style.dialogNoBg, cancelable)
    }




    /**
     * Full-width bottom sheet in the given style; dialogWidth is ignored here. The dismiss
     * listener, which may be null, is attached before show so it hears every later dismiss.
     */
    fun createBottomDialog(
        activity: Activity,
        view: View,
        styleIndex: Int,
        cancelable: Boolean,
        onDismissListener: OnDismissListener? = null
    ): DialogManager {
        dialog = Dialog(activity, styleIndex)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setOnDismissListener(onDismissListener)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                // The dialog is a full-width sheet pinned to the bottom.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Shows through showBottomDialog, which dismisses any previous plain dialog, and then attaches
     * a cancel listener. The listener fires on a back-key or outside-touch cancel, not on a
     * programmatic dismiss().
     */
    fun showDialogWithCancelListener(
        activity: Activity,
        view: View,
        onCancelListener: OnCancelListener
    ) {
        showBottomDialog(activity, view)
        dialog?.setOnCancelListener { dialogInterface ->
            onCancelListener.onCancel(
                dialogInterface
            )
        }
    }

    /**
     * Accepts any Context, not only an Activity, and has no finishing check. The width comes from
     * the context's display metrics less dp2px of dp_20 unless dialogWidth is set, and the window
     * is centred.
     */
    fun createCenterDialog(
        context: Context,
        view: View,
        styleIndex: Int,
        cancelable: Boolean,
        onDismissListener: OnDismissListener? = null
    ): DialogManager {
        dialog = Dialog(context, styleIndex)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setOnDismissListener(onDismissListener)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            attributes = attributes.apply {
                width = if (dialogWidth == 0) {
                    context.resources.displayMetrics.widthPixels -
                        DensityUtils.dp2px(
                            context,
                            context.resources.getDimension(R.dimen.dp_20)
                        )
                } else {
                    dialogWidth
                }
                gravity = Gravity.CENTER
            }
        }
        return this
    }

    /**
     * Cancelable plain dialog sized to the whole screen as DisplayUtils reports it for the
     * application context, so dialogWidth is ignored here. Skipped entirely when the activity is
     * finishing.
     */
    fun showCenteredDialog(activity: Activity, view: View): DialogManager {
        if (activity.isFinishing) {
            return this
        }
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            setContentView(view)
            setGravity(Gravity.NO_GRAVITY)
            attributes = attributes.apply {
                width = DisplayUtils.getScreenWidth(BaseApplication.getInstance())
                height = DisplayUtils.getScreenHeight(BaseApplication.getInstance())
            }
        }
        return this
    }

    /**
     * From API 30 the insets controller hides only the navigation bar and lets a swipe bring it
     * back briefly. Older releases set flags that hide both the navigation and status bars in
     * sticky immersive mode. Callers run it on the window right after show().
     */
    private fun hideSystemBars(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Raw pixel width from the activity's display metrics.
     */
    private fun getScreenWidth(activity: Activity): Int {
        return activity.resources.displayMetrics.widthPixels
    }

    /**
     * Shared AlertDialog path for the util, layout and confirm dialogs. The width argument wins
     * unless it is 0, which falls back to dialogWidth or to the screen width less dp2px of dp_40;
     * showConfirmDialog with full false passes 0 and gets that fallback. The dialog is never
     * cancelable, so it closes only through dismissDialogs or when a later AlertDialog on this
     * instance replaces it.
     */
    private fun showDialogInternal(
        activity: Activity,
        view: View,
        width: Int,
        dialogCallback: DialogCallback?
    ) {
        // 确保之前的dialog已关闭
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }

        alertDialog = AlertDialog.Builder(activity, R.style.dialogNoBg).create()
        alertDialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Must happen before show(), since a window's type is fixed once the window is added.
            if (overlayMode) {
                setOverlayWindowType()
            }

            // The title feature is dropped only when there is no callback, and it has to be
            // requested before show().
            if (dialogCallback == null) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }

            // The window is taken before show(). An AlertDialog installs its own content during
            // show(), so the setContentView below replaces that content with the given view.
            val dialogWindow = window

            // When the activity is finishing, show() is skipped, but the steps below still run on
            // the unshown window.
            if (!activity.isFinishing && !isShowing) {
                alertDialog?.show()
            }

            dialogWindow?.apply {
                setContentView(view)
                val layoutParams = attributes
                val defaultWidth = if (dialogWidth == 0) {
                    getScreenWidth(activity) - DensityUtils.dp2px(
                        activity,
                        activity.resources.getDimension(R.dimen.dp_40)
                    )
                } else {
                    dialogWidth
                }
                layoutParams.width = if (width == 0) defaultWidth else width
                attributes = layoutParams

                // Content text and button views are cached for the text setters only when there is
                // a callback. Both buttons go straight to the callback and do not dismiss the
                // dialog themselves.
                dialogCallback?.let {
                    contentText = view.findViewById(R.id.dialog_content)
                    leftButton = view.findViewById(R.id.left_btn)
                    rightButton = view.findViewById(R.id.right_btn)

                    leftButton?.setOnClickListener { dialogCallback.onCancel() }
                    rightButton?.setOnClickListener { dialogCallback.onConfirm() }
                }
            }
        }
    }

    /**
     * Searches contentView on each call. Hiding uses GONE, so the title stops taking space.
     */
    fun setTitleVisible(visible: Boolean): DialogManager {
        val textView = contentView?.findViewById<TextView>(R.id.dialog_title)
        if (!visible) {
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Chainable. A null contentView, or a layout without dialog_title, makes it a no-op.
     */
    fun setTitle(title: String): DialogManager {
        contentView?.findViewById<TextView>(R.id.dialog_title)?.text = title
        return this
    }

    fun setTitle(title: Int): DialogManager {
        return setTitleText(title)
    }

    /**
     * Resolves the string through the application context rather than the activity.
     */
    fun setTitleText(content: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.dialog_title)?.text =
            BaseApplication.getInstance().getString(content)
        return this
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat resolves it against the
     * application context.
     */
    fun setTitleColor(colorRes: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.dialog_title)?.setTextColor(
            ContextCompat.getColor(BaseApplication.getInstance(), colorRes)
        )
        return this
    }

    fun setContentColor(colorRes: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.dialog_content)?.setTextColor(
            ContextCompat.getColor(BaseApplication.getInstance(), colorRes)
        )
        return this
    }

    fun setTitleTextColor(colorRes: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.dialog_title)?.setTextColor(
            ContextCompat.getColor(BaseApplication.getInstance(), colorRes)
        )
        return this
    }


    fun setRightButtonTextColor(colorRes: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.right_btn)?.setTextColor(
            ContextCompat.getColor(BaseApplication.getInstance(), colorRes)
        )
        return this
    }

    fun setLeftButtonTextColor(colorRes: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.left_btn)?.setTextColor(
            ContextCompat.getColor(BaseApplication.getInstance(), colorRes)
        )
        return this
    }

    fun setLeftButtonBackground(resId: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.left_btn)?.setBackgroundResource(resId)
        return this
    }

    fun setRightButtonBackground(resId: Int): DialogManager {
        contentView?.findViewById<TextView>(R.id.right_btn)?.setBackgroundResource(resId)
        return this
    }

    /**
     * Writes through the cached leftButton, which only showDialogInternal with a callback sets.
     * After other show paths this is a no-op, even though setLeftButtonTextColor still finds the
     * button through contentView.
     */
    fun setLeftButtonText(content: Int): DialogManager {
        leftButton?.text = BaseApplication.getInstance().getString(content)
        return this
    }

    fun setLeftButtonText(content: String): DialogManager {
        leftButton?.text = content
        return this
    }

    fun setRightButtonText(content: Int): DialogManager {
        rightButton?.text = BaseApplication.getInstance().getString(content)
        return this
    }

    fun setRightButtonText(content: String): DialogManager {
        rightButton?.text = content
        return this
    }

    /**
     * Same caching rule as the button text: contentText exists only after showDialogInternal has
     * run with a callback.
     */
    fun setContentText(content: Int): DialogManager {
        contentText?.text = BaseApplication.getInstance().getString(content)
        return this
    }

    fun setContentText(content: String): DialogManager {
        contentText?.text = content
        return this
    }


    /**
     * Toggles the center_line view together with left_btn, so both appear or vanish at once.
     */
    fun setLeftButtonVisible(visible: Boolean): DialogManager {
        contentView?.findViewById<TextView>(R.id.left_btn)?.visibility =
            if (visible) View.VISIBLE else View.GONE
        val findViewById = contentView?.findViewById<View>(R.id.center_line)
        if (visible) {
            findViewById?.visibility = View.VISIBLE
        } else {
            findViewById?.visibility = View.GONE
        }
        return this
    }

    /**
     * Closes whichever of the two held dialogs is showing. The fields keep their references, so
     * showExistingDialogs can show them again. Any exception from dismiss() is swallowed.
     */
    fun dismissDialogs() {
        try {
            if (alertDialog?.isShowing == true) {
                alertDialog?.dismiss()
            }
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the bars by default.
     */
    fun showDialogWithCancelCallback(
        activity: Activity,
        view: View,
        dialogActionCallback: DialogActionCallback
    ): DialogManager {
        return showDialogWithCancelCallback(activity, view, true, dialogActionCallback)
    }

    /**
     * Cancelable full-width bottom sheet. The action callback hears back-key and outside-touch
     * cancels only, not a dismissDialogs() call.
     */
    fun showDialogWithCancelCallback(
        activity: Activity,
        view: View,
        hideBars: Boolean,
        dialogActionCallback: DialogActionCallback
    ): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.setOnCancelListener(OnCancelListener { dialogActionCallback.onCancel() })
        dialog?.window?.run {
            if (hideBars) {
                hideSystemBars(this)
            }
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Shows the view in a plain dialog of the given theme, at the screen width less a side margin.
     * onDismiss hears the dialog's dismiss, whoever closes it.
     */
    fun showDialogWithTheme(
        context: Context,
        view: View,
        themeResId: Int,
        cancelable: Boolean,
        onDismiss: ((Dialog) -> Unit)? = null
    ): DialogManager {
        // Kept in a local so the dismiss lambda reports this dialog even if another show call
        // later replaces the dialog field.
        val newDialog = Dialog(context, themeResId)
        dialog = newDialog
        newDialog.setCancelable(cancelable)
        newDialog.setCanceledOnTouchOutside(cancelable)
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (onDismiss != null) {
            newDialog.setOnDismissListener(OnDismissListener { onDismiss(newDialog) })
        }
        newDialog.show()
        newDialog.window?.run {
            setContentView(view)
            attributes = attributes.apply {
                width = if (dialogWidth == 0) {
                    context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(
                        context,
                        context.resources.getDimension(R.dimen.dp_20)
                    )
                } else {
                    dialogWidth
                }
            }
        }
        return this
    }

    /**
     * Decor view of the plain dialog only; null before any plain dialog is shown.
     */
    fun getDecorView(): View? {
        return dialog?.window?.decorView
    }

    /**
     * Full-height panel pinned to the end edge, taking the given pixel width and ignoring
     * dialogWidth. Never cancelable.
     */
    fun showFullWidthDialog(activity: Activity, width: Int, view: View): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                this.width = width
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.END
            }
        }
        return this
    }


    /**
     * Dismisses the previous plain dialog, if any, before replacing it, so the old one does not
     * stay on screen underneath. The bars are left visible.
     */
    fun showBottomDialog(activity: Activity, view: View): DialogManager {
        var currentDialog = dialog
        if (currentDialog != null) {
            currentDialog.dismiss()
        }
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Inflates the layout before dismissing the old dialog, then behaves like showBottomDialog
     * with the inflated view. The view is not stored in contentView, so the setters do not reach
     * it.
     */
    fun showBottomLayout(activity: Activity, resource: Int): DialogManager {
        val inflate = LayoutInflater.from(activity).inflate(resource, null, false)
        if (dialog != null) {
            dialog?.let {
                it.dismiss()
            }
        }
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            setContentView(inflate)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Passes the width through to showDialogInternal, where 0 selects the default width. The
     * inflated util layout becomes contentView.
     */
    fun showLayoutDialog(activity: Activity, width: Int, dialogCallback: DialogCallback): DialogManager {
        if (!activity.isFinishing) {
            val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_util_layout, null, false)
            contentView = inflate
            showDialogInternal(activity, inflate, width, dialogCallback)
        }
        return this
    }
    /**
     * Width is the screen width minus twice the margin truncated to an int. For example, 1080 px
     * and leftMargin 40.7f give 1080 - 40*2 = 1000. A set dialogWidth overrides this. Pinned to
     * the bottom and not cancelable.
     */
    fun showDialogWithMargin(activity: Activity, view: View, leftMargin:Float): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                width = if (dialogWidth == 0) {
                    getScreenWidth(activity) - leftMargin.toInt() * 2
                } else {
                    dialogWidth
                }
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Screen-wide bottom dialog, or dialogWidth wide if that is set, and not cancelable. Its
     * height is never set, so it keeps whatever the window already had.
     */
    fun showFullScreenBottomDialog(activity: Activity, view: View): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            hideSystemBars(this)
            setContentView(view)
            ScreenUtils.getScreenHeight()
            attributes = attributes.apply {
                width = if (dialogWidth == 0) {
                    getScreenWidth(activity)
                } else {
                    dialogWidth
                }
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }
    /**
     * Like showBottomDialog, but non-cancelable, with the bars hidden only on request and without
     * dismissing a previous dialog.
     */
    fun showFixedBottomDialog(activity: Activity, hideBars: Boolean, view: View): DialogManager {
        dialog = Dialog(activity, R.style.dialogNoBg)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.show()
        dialog?.window?.run {
            if (hideBars) {
                hideSystemBars(this)
            }
            setContentView(view)
            attributes = attributes.apply {
                ZJLog.d("Dialog", "flag:$flags")
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return this
    }

    /**
     * Loading layout with the system bars left visible.
     */
    fun showLoading(activity: Activity?): DialogManager {
        return showLoadingDialog(activity, false)
    }

    /**
     * Does nothing for a null or finishing activity. Otherwise it replaces contentView with the
     * loading layout, so later title and content setters search that layout, while the cached text
     * and button views keep their old values.
     */
    fun showLoadingDialog(activity: Activity?, hideBars: Boolean): DialogManager {
        if (activity != null && !activity.isFinishing) {
            contentView =
                LayoutInflater.from(BaseApplication.getInstance())
                    .inflate(R.layout.loading_dialog_layout, null, false)

            // Any earlier AlertDialog, whether util or loading, is dismissed before being
            // replaced.
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(activity, R.style.dialogNoBg).create()
            // 点击界面其他地方不消失
            alertDialog?.setCanceledOnTouchOutside(false)
            // setCancelable is never called here, so the back key still cancels it through
            // Dialog's default.
            alertDialog?.show()
            alertDialog?.getWindow()?.run {
                if (hideBars) {
                    hideSystemBars(this)
                }
                setContentView(contentView)
            }
        }
        return this
    }


    /**
     * Builds a two-button prompt on the util layout. With full set, the width is the dp_280
     * dimension; otherwise 0 lets showDialogInternal pick the default. Both buttons dismiss every
     * dialog held by this manager, and the right button then runs rightClick.
     */
    fun showConfirmDialog(
        activity: Activity,
        content: String,
        full: Boolean,
        rightClick: Runnable
    ) {

        val w: Int;
        if (full) {
            w = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_280).toInt();
        } else {
            w = 0;
        }
        showLayoutDialog(activity, w, object : DialogCallback {
            override fun onConfirm() {
                dismissDialogs()
                rightClick.run();
            }

            override fun onCancel() {
                dismissDialogs()
            }
        })
        // These setters run after showLayoutDialog. If the activity was finishing, nothing was
        // inflated, and they act on whatever contentView and cached views an earlier show left on
        // this instance, or on nothing.
        setTitle(BaseApplication.getInstance().getString(R.string.prompt))
        setContentText(content)
        setLeftButtonText(BaseApplication.getInstance().getString(R.string.btn_not_allowed))
        setRightButtonText(BaseApplication.getInstance().getString(R.string.btn_allow))
        setLeftButtonTextColor(R.color.theme_color)
        setRightButtonTextColor(R.color.theme_color)
    }


    /**
     * Plain holder for the values bindUpdateInfo writes into the update layout; every field
     * defaults to empty or false.
     */
    class UpdateInfo {
        var deviceId: String = ""
        var newVersion: Boolean = false
        var updateVersion: String = ""
        var versionInfo: String = ""
        var buttonVisible: Boolean = false
    }

    /**
     * Inflates the update layout, shows it as a non-cancelable plain dialog with the bars visible,
     * then binds the info onto the already shown view. Inside the view, only the cloud_dialog
     * image closes it.
     */
    fun showUpdateDeviceInfo(activity: Activity, info: UpdateInfo, listener: UpgradeConfirmListener?) {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.update_device_info_layout, null, false)
        val dialog = showDialogNoDismiss(activity, contentView)
        dialog.bindUpdateInfo(info, contentView, listener)
    }

    /**
     * showDialogNoDismiss returns this manager, so the receiver here is the same instance whose
     * dismissDialogs the close image calls.
     */
    private fun DialogManager.bindUpdateInfo(
        info: UpdateInfo,
        contentView: View,
        listener: UpgradeConfirmListener?
    ) {
        val currentFirmwareVersion =
            contentView.findViewById<TextView>(R.id.current_firmware_version) as TextView

        // The device version is read through the SDK on every call, even when newVersion means it
        // is not displayed.
        val iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(info.deviceId)
        var deviceVersion: String = iZJViewerDevice.getDeviceInfo().getDeviceVersion()

        val updateFirmwareVersion =
            contentView.findViewById<TextView>(R.id.update_firmware_version) as TextView
        updateFirmwareVersion.text = info.updateVersion

        // With newVersion true, the current line shows updateVersion and both the update version
        // line and new_version_tv are hidden. Otherwise the current line shows the device's own
        // version and the update version line stays visible.
        if (info.newVersion) {
            contentView.findViewById<TextView>(R.id.new_version_tv).visibility = View.GONE
            updateFirmwareVersion.visibility = View.GONE
            currentFirmwareVersion.text = info.updateVersion
        } else {
            currentFirmwareVersion.text = deviceVersion
        }


        val updateVersionInfo =
            contentView.findViewById<TextView>(R.id.update_version_info_tv) as TextView
        // Lets long version notes scroll inside the TextView.
        updateVersionInfo.movementMethod = ScrollingMovementMethod.getInstance()
        updateVersionInfo.text = info.versionInfo
        val button =
            contentView.findViewById<Button>(R.id.update_version_button) as Button
        button.setOnClickListener {
            listener?.let { callback ->
                callback.onUpdate()
            }
        }
        // INVISIBLE keeps the button's space in the layout when it is hidden. A null listener
        // leaves the click doing nothing.
        button.visibility = if (info.buttonVisible) View.VISIBLE else View.INVISIBLE

        val cloudDialog =
            contentView.findViewById<ImageView>(R.id.cloud_dialog) as ImageView
        cloudDialog.setOnClickListener(View.OnClickListener { dismissDialogs() })
    }

    /**
     * Reports only the AlertDialog slot, so a showing plain dialog still returns false.
     */
    fun isDialogShowing(): Boolean = alertDialog?.isShowing == true


    /**
     * Re-shows dialogs that are still held but not showing, such as after dismissDialogs. Null
     * slots are skipped, because isShowing == false does not match null.
     */
    fun showExistingDialogs() {
        if (alertDialog?.isShowing == false) {
            alertDialog?.show()
        }
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }
}
