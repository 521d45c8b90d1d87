/*
 * Shows a device's message history as one RecyclerView list that mixes month headers, message rows
 * and a closing footer. getItemViewType reads each model's isTitle and isEnd flags to choose one
 * of three view types, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * headers and messages, while footers get no binding. The list given to the constructor is kept as
 * given, and no method here replaces it. Message rows show low-battery events as a fixed red text
 * and otherwise colour date and content by isNewMessage.
 */
package app.gateway.iot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.R
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel

class GatewayIotMessageAdapter(context: Context, messageList: List<GatewayIotMessageModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than title or end inflates a message row.
     */
    private val typeTitle = 1
    private val typeMessage = 2
    private val typeEnd = 3
    private var context: Context? = null
    private var messages: List<GatewayIotMessageModel>? = null

    /**
     * Row for a single message; the check box is checked when the message is new.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox
        var dateView: TextView
        var contentView: TextView

        init {
            checkBox = itemView.findViewById(com.sqcom.shangqing.R.id.indicator)
            dateView = itemView.findViewById(com.sqcom.shangqing.R.id.msg_date_tv)
            contentView = itemView.findViewById(com.sqcom.shangqing.R.id.msg_content_tv)
        }
    }

    class MonthTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var monthView: TextView

        init {
            monthView = itemView.findViewById(com.sqcom.shangqing.R.id.message_month_tv)
        }
    }

    /**
     * The footer has no views to fill, so onBindViewHolder leaves it as inflated.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        this.context = context
        messages = messageList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeTitle) {
            return MonthTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(com.sqcom.shangqing.R.layout.gateway_iot_msg_item_title_layout, parent, false)!!,
            )
        } else if (viewType == typeEnd) {
            return FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(com.sqcom.shangqing.R.layout.gateway_iot_msg_below_layout, parent, false)!!,
            )
        }
        return MessageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.sqcom.shangqing.R.layout.gateway_iot_msg_item_layout, parent, false)!!,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the list or the model at this position is null, the holder is left unbound.
        var mode: GatewayIotMessageModel? = null
        if (messages != null) {
            mode = messages!![position]
        }
        if (mode == null) {
            return
        }
        if (holder is MonthTitleViewHolder) {
            // The header shows msgMonth up to, but not including, its last dash; with no dash the
            // month view keeps its previous text.
            val index = mode!!.msgMonth.lastIndexOf("-")
            if (index != -1) {
                val month = mode!!.msgMonth.substring(0, index)
                holder.monthView.text = month
            }
        } else if (holder is MessageViewHolder) {
            val h = holder
            h.checkBox.setChecked(mode!!.isNewMessage)
            // The date keeps everything after the first dash of messageTime, and its spaces become
            // two tabs to widen the gap; with no dash the date view is left unchanged.
            var index = mode!!.messageTime.indexOf("-", 0)
            if (index != -1) {
                val date = mode!!.messageTime.substring(index + 1, mode.messageTime.length)
                h.dateView.text = date.replace(" ", "\t\t")
            }
            val eventId = mode!!.eventId
            // These event ids report a low battery
            if (eventId == 116 || eventId == 216 || eventId == 816 || eventId == 916 || eventId == 716 || eventId == 316) {
                // Low-battery events ignore msgContent and isNewMessage and show the fixed
                // low-power text in red.
                h.contentView.text = context?.getString(R.string.device_low_power)
                h.contentView
                    .setTextColor(ContextCompat.getColor(context!!, R.color.color_EB0000))
            } else {
                h.contentView.text = mode!!.msgContent
                // New messages draw both date and content in red; others use the two grey colours.
                if (mode!!.isNewMessage) {
                    h.dateView.setTextColor(
                        ContextCompat.getColor(context!!, R.color.color_EB0000),
                    )
                    h.contentView
                        .setTextColor(ContextCompat.getColor(context!!, R.color.color_EB0000))
                } else {
                    h.dateView.setTextColor(
                        ContextCompat.getColor(context!!, R.color.color_666666),
                    )
                    h.contentView
                        .setTextColor(ContextCompat.getColor(context!!, R.color.color_333333))
                }
            }
        }
    }

    /**
     * Counts every row, headers and footer included.
     */
    override fun getItemCount(): Int {
        return if (messages == null || messages!!.isEmpty()) {
            0
        } else {
            messages!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        var model: GatewayIotMessageModel? = null
        if (messages != null) {
            model = messages!![position]
        }
        var type = typeMessage
        if (model != null) {
            // isTitle takes priority over isEnd when both are set, and a null model is treated as
            // a message row.
            if (model!!.isTitle) {
                type = typeTitle
            } else if (model!!.isEnd) {
                type = typeEnd
            }
        }
        return type
    }
}
