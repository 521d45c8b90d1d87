/*
 * Shows a dialog anchored to the bottom of the screen that fills the screen width and wraps its
 * content height. It can be built from a layout resource, from a ready View, or from a list of
 * PublicLayoutBean items shown in a vertical RecyclerView. The layout-resource constructors keep
 * the inflated view in mView, so that initDeviceMoreView, initGroupMoreView and setMineZa can find
 * buttons in it after construction. Taps on the buttons those methods bind reach onClick, which
 * passes an integer code to ShareOnClickListener and then dismisses the dialog. Taps on list items
 * go to the OnClickCallback handed to the adapter instead.
 */
package com.torrelia.framwork.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.Device
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.PublicLayoutBean
import callback.OnClickCallback
import app.ui.adapter.BottomListAdapter

class BottomDialog : Dialog, View.OnClickListener {
    /**
     * Set only by initView, so it stays null when the dialog is built from a View or a list.
     * Methods that read it with !! need a layout-resource constructor.
     */
    private var mView: View? = null
    /**
     * Receives the codes sent from onClick. It is null for the constructors that take no listener,
     * and then a tap only dismisses the dialog.
     */
    private var mShareOnClickListener: ShareOnClickListener? = null
    var device: Device? = null

    // Inflates the list layout and binds the items to its adapter
    private fun getBottomListLayout(
        list: List<PublicLayoutBean>,
        clickCallBack: OnClickCallback<PublicLayoutBean>
    ): View {
        val contentView: View = layoutInflater.inflate(
            R.layout.bottom_dialog_list_layout,
            null,
            false
        )
        val recyclerView: RecyclerView = contentView.findViewById(R.id.bottom_recyclerView)
        // Vertical and not reversed, so items appear top to bottom in list order.
        recyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        val adapter = BottomListAdapter(list)
        adapter.setOnItemClickListener(clickCallBack)
        recyclerView.adapter = adapter
        return contentView
    }

    /**
     * The code depends on which layout is shown: 0 to 4 for the device buttons and 0 or 1 for the
     * group buttons. The same number can therefore mean different buttons.
     */
    interface ShareOnClickListener {
        fun onButtonClick(positon: Int)
    }

    /**
     * Construction method
     */
    constructor(context: Context?, layoutRes: Int, shareOnClickListener: ShareOnClickListener) : super(
        context!!, R.style.ShareDialog
    ) {
        // Only builds the content. Click binding happens later, in initDeviceMoreView or
        // initGroupMoreView.
        initView(layoutRes)
        mShareOnClickListener = shareOnClickListener
    }

    constructor(context: Context?, view: View?, shareOnClickListener: ShareOnClickListener?) : super(
        context!!, R.style.ShareDialog
    ) {
        setDialogView(view)
        mShareOnClickListener = shareOnClickListener
    }

    constructor(context: Context?, layoutRes: Int) : super(
        context!!, R.style.ShareDialog
    ) {
        initView(layoutRes)
    }

    constructor(context: Context?, list: List<PublicLayoutBean>, clickCallBack: OnClickCallback<PublicLayoutBean>) : super(
        context!!, R.style.ShareDialog
    ) {
        setDialogView(list, clickCallBack)
    }

    // Inflates the layout and uses it as the dialog content
    private fun initView(layoutRes: Int) {
        // Inflated with the application context and no parent, so the root's layout_ attributes
        // are not applied. The window attributes set in setDialogView decide the size.
        val dialogContentView: View = View.inflate(BaseApplication.getInstance(), layoutRes, null)
        mView = dialogContentView
        setDialogView(dialogContentView)
    }

    // Dialog Custom layouts
    private fun setDialogView(view: View?) {
        setCancelable(true)
        val window = window
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.round_top_radius_bg)
        )
        // A null view throws here, after the background has already been set.
        setContentView(view!!)

        // The attributes are copied, edited and written back; the edits take effect only when the
        // window's attributes are assigned again.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    fun initDeviceMoreView(
        isSdCard: Boolean,
        isCloud: Boolean,
        isShare: Boolean,
        isSupport4G: Boolean,
        isSupportCloud: Boolean
    ) {
        // Needs mView, so it works only on a dialog built from a layout resource that contains
        // these ids. Otherwise the !! throws.
        val sdcardIv: ImageView = mView!!.findViewById(R.id.sd_card_iv)
        val cloudIv: ImageView = mView!!.findViewById(R.id.cloud_iv)
        val shareIv: ImageView = mView!!.findViewById(R.id.share_iv)
        val sdTv: TextView = mView!!.findViewById(R.id.sd_card_text)
        val cloundTv: TextView = mView!!.findViewById(R.id.cloud_text)
        val shareTv: TextView = mView!!.findViewById(R.id.share_text)
        // The share icon and text colour follow isShare. For example, isShare false gives
        // device_but_no_share and color_adadad.
        shareIv.setImageResource(if (isShare) R.mipmap.device_but_share else R.mipmap.device_but_no_share)
        val enableColor: Int =
            ContextCompat.getColor(
                getContext(),
                R.color.color_333333
            )
        val disableColor: Int =
            ContextCompat.getColor(
                getContext(),
                R.color.color_adadad
            )
        shareTv.setTextColor(if (isShare) enableColor else disableColor)
        // Get button instance
        val cardPlayBackBut: View = mView!!.findViewById(R.id.card_cloud_playback_but)
        val sdcardBut: View = mView!!.findViewById(R.id.sdcard_but)
        val cloudBut: View = mView!!.findViewById(R.id.cloud_but)
        val shareBut: View = mView!!.findViewById(R.id.share_but)
        val settingBut: View = mView!!.findViewById(R.id.setting_but)
        val closeBut: View = mView!!.findViewById(R.id.colose_but)
        // The playback and cloud buttons are bound whatever the flags.
        cardPlayBackBut.setOnClickListener(this)
        cloudBut.setOnClickListener(this)
        // The sd-card button is enabled only when isSdCard is true.
        if (isSdCard) {
            sdcardBut.setOnClickListener(this)
            sdcardBut.isEnabled = true
        } else {
            sdcardBut.isEnabled = false
        }
        if (isShare) {
            shareBut.setOnClickListener(this)
            shareBut.isEnabled = true
        } else {
            // When sharing is off, the listener is removed as well as the button being disabled.
            shareBut.setOnClickListener(null)
            shareBut.isEnabled = false
        }
        settingBut.setOnClickListener(this)
        // The close button has no case in onClick, so a tap on it only dismisses.
        closeBut.setOnClickListener(this)
    }

    //Group More View
    fun initGroupMoreView() {
        val resetNameBut: View = mView!!.findViewById(R.id.reset_name)
        val deletButBut: View = mView!!.findViewById(R.id.delete_group)
        val closeBut: View = mView!!.findViewById(R.id.cancel_btn)
        resetNameBut.setOnClickListener(this)
        deletButBut.setOnClickListener(this)
        closeBut.setOnClickListener(this)
    }

    /**
     * For example, tapping share_but calls onButtonClick(2) and then dismisses. Any other id, such
     * as the close buttons, skips the listener and only dismisses.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.sdcard_but) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(0)
            }
        } else if (id == R.id.cloud_but) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(1)
            }
        } else if (id == R.id.share_but) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(2)
            }
        } else if (id == R.id.setting_but) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(3)
            }
        } else if (id == R.id.reset_name) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(0)
            }
        } else if (id == R.id.delete_group) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(1)
            }
        } else if (id == R.id.card_cloud_playback_but) {
            if (mShareOnClickListener != null) {
                mShareOnClickListener!!.onButtonClick(4)
            }
        }
        // Runs for every click, after any callback has been made.
        this.dismiss()
    }

    /**
     * Hides the cloud group and the share group. It does nothing when mView is null.
     */
    fun setMineZa() {
        if (mView != null) {
            val cloudGroup: View = mView!!.findViewById(R.id.cloug_group)
            val shareBut: View = mView!!.findViewById(R.id.share_but_group)
            cloudGroup.visibility = View.GONE
            shareBut.visibility = View.GONE
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Sets only the content and the full-width bottom attributes. Unlike setDialogView(View), it
     * sets neither the background nor cancelable, and it can be called again to replace the list.
     */
    fun setDialogView(list: List<PublicLayoutBean>, clickCallBack: OnClickCallback<PublicLayoutBean>) {
        setContentView(getBottomListLayout(list, clickCallBack))
        val win: Window? = window
        val lp: WindowManager.LayoutParams = win!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        win.attributes = lp
    }

    fun setDeviceBean(device: Device?) {
        this.device = device
    }
}
