/*
 * Lists devices to pair with NVR channels, each showing serial number, IP address and the assigned
 * channel. Rows for devices needing authentication also show a credentials area, which reads as
 * the saved user name and password or, if either is missing, as the layout's prompt in a highlight
 * colour. Row taps and credential-area taps go to two separate callbacks, both receiving the row's
 * bean. setItems replaces the list and redraws everything.
 */
package nvr.ui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.model.ChannelPairBean
import callback.OnClickCallback

class ChannelPairAdapter : RecyclerView.Adapter<ChannelPairAdapter.ChannelPairHolder>() {

    private var items: MutableList<ChannelPairBean> = mutableListOf()
    private var itemClickListener: OnClickCallback<ChannelPairBean>? = null
    private var authClickListener: OnClickCallback<ChannelPairBean>? = null

    override fun onBindViewHolder(holder: ChannelPairHolder, position: Int) {
        val channelPair = items[position]
        with(holder) {
            serialNumberText.text =
                "${BaseApplication.getInstance().getString(R.string.form_item_label_serial_number)} ${channelPair.getDeviceID()}"
            ipAddressText.text =
                "${BaseApplication.getInstance().getString(R.string.form_item_label_ip)}: ${channelPair.getDevIp()}"

            // Channel id 0 is treated as no channel chosen, so the row asks to select one; any
            // other id, such as 5, shows the channel label plus 5.
            if (channelPair.getChannelID() != 0) {
                channelIdText.text =
                    "${BaseApplication.getInstance().getString(R.string.summary_cell_channel)}${channelPair.getChannelID()}"
            } else {
                channelIdText.text =
                    BaseApplication.getInstance().getString(R.string.btn_text_select_channel)
            }
            // Set on every bind, so a recycled holder always carries the listener for its current
            // bean.
            itemView.setOnClickListener { itemClickListener?.onClick(channelPair) }
            if (channelPair.isNeedAuth()) {
                onvifLayout.visibility = View.VISIBLE
                // Credentials count as entered only when both user name and password are
                // non-empty; one alone still shows the prompt.
                if (!TextUtils.isEmpty(channelPair.getUserName()) && !TextUtils.isEmpty(channelPair.getPasswd())) {
                    val ditBageDrawable: Drawable? = ContextCompat.getDrawable(
                        BaseApplication.getInstance(),
                        R.mipmap.username_passwd_edit
                    )
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its natural size first or the icon would not show.
                    ditBageDrawable?.setBounds(0, 0, ditBageDrawable.minimumWidth, ditBageDrawable.minimumHeight)
                    authText.setCompoundDrawables(null, null, ditBageDrawable, null)
                    authText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_666666))
                    // Shown as user name, a semicolon and a space, then password, so a and b read
                    // as a; b.
                    authText.text = "${channelPair.getUserName()}; ${channelPair.getPasswd()}"
                } else {
                    authText.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.getInstance(),
                            R.color.color_FF9415
                        )
                    )
                    val ditBageDrawable: Drawable? = ContextCompat.getDrawable(
                        BaseApplication.getInstance(),
                        R.mipmap.edit_username_passwd
                    )
                    // The text is reset to the layout's prompt, so a recycled holder does not keep
                    // the text it had before.
                    ditBageDrawable?.setBounds(0, 0, ditBageDrawable.minimumWidth, ditBageDrawable.minimumHeight)
                    authText.setCompoundDrawables(null, null, ditBageDrawable, null)
                    authText.text = authPromptText
                }
                // The area's listener is bound only for rows that need authentication.
                onvifLayout.setOnClickListener { authClickListener?.onClick(channelPair) }
            } else {
                onvifLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Payloads are ignored, so every partial update does a full rebind.
     */
    override fun onBindViewHolder(holder: ChannelPairHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelPairHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.distribution_channel_item_layout, parent, false)
        return ChannelPairHolder(itemView)
    }

    class ChannelPairHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val serialNumberText: AppCompatTextView = itemView.findViewById(R.id.serial_number_tv)
        val ipAddressText: AppCompatTextView = itemView.findViewById(R.id.ip_address_tv)
        val channelIdText: AppCompatTextView = itemView.findViewById(R.id.channel_id_tv)
        val authText: AppCompatTextView = itemView.findViewById(R.id.input_username_passwd)
        /**
         * Captured once at creation, before any bind changes the text, so it keeps the layout's
         * original prompt for later resets.
         */
        val authPromptText: CharSequence = authText.text
        val onvifLayout: View = itemView.findViewById(R.id.onvif_layout)
    }

    fun setOnItemClickListener(itemClickListener: OnClickCallback<ChannelPairBean>) {
        this.itemClickListener = itemClickListener
    }

    fun setAuthClickListener(authClickListener: OnClickCallback<ChannelPairBean>) {
        this.authClickListener = authClickListener
    }

    fun setItems(list: List<ChannelPairBean>?) {
        // A null list is ignored and the current rows stay.
        list?.let {
            with(items) {
                clear()
                addAll(it)
            }
            notifyDataSetChanged()
        }
    }
}
