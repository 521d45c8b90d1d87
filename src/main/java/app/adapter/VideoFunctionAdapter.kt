/*
 * Shows video function tiles from VideoFunctionBean, each with an icon, a name, an optional
 * countdown and a badge. updateFunctions replaces the list. A full bind paints every part of a
 * tile, while a bind that carries any payload repaints only the countdown text, so a countdown can
 * tick through notifyItemChanged(position, payload) without redrawing the rest. The badge comes
 * from a boolean preference keyed by deviceId and is cleared when the AI album tile is tapped;
 * every tap is then passed to the FunctionItemCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import listener.FunctionItemCallback
import app.util3.PrefsHelper
import com.hm.base.BaseApplication
import com.torrelia.care.modelBean.VideoFunctionBean
import com.sqcom.shangqing.R
import voice.DeviceFunctionViewModel

class VideoFunctionAdapter : RecyclerView.Adapter<VideoFunctionAdapter.VideoFunctionViewHolder> {
    /**
     * Used as the preference key for the badge flag, which is read on every full bind.
     */
    var deviceId = ""
    val functions = mutableListOf<VideoFunctionBean>()
    private var callback: FunctionItemCallback<VideoFunctionBean>? = null

    constructor()

    constructor(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * An imgRes or funNameRes of zero leaves the recycled view's previous icon or text in place.
     */
    override fun onBindViewHolder(holder: VideoFunctionViewHolder, position: Int) {
        val bean = functions[position]
        if (bean.imgRes != 0) {
            holder.icon.setImageResource(bean.imgRes)
        }
        if (bean.funNameRes != 0) {
            holder.nameText.setText(bean.funNameRes)
        }
        // Here the countdown shows only for the one-key alarm type, while the payload bind below
        // shows it for any bean with isStartCountdown set.
        if (bean.isStartCountdown && bean.funType == DeviceFunctionViewModel.FUN_TYPE_ONE_KEY_ALARM) {
            // A countdown of 5 is shown as "5s".
            holder.countdownText.text = bean.countdown.toString() + "s"
            holder.countdownText.visibility = View.VISIBLE
        } else {
            holder.countdownText.visibility = View.GONE
        }
        // The flag is the same for every tile, but only the AI album tile uses it.
        val showNew = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(deviceId, false)
        if (bean.funType == DeviceFunctionViewModel.FUN_TYPE_AI_ALBUM && showNew) {
            holder.newBadge.visibility = View.VISIBLE
        } else {
            holder.newBadge.visibility = View.GONE
        }
        // The position is captured at bind time and passed to the callback unchanged.
        holder.itemView.setOnClickListener { view -> onFunctionItemClick(bean, position, view) }
    }

    override fun getItemCount(): Int {
        return functions.size
    }

    /**
     * Any non-empty payload list triggers the partial update, and the payload contents are not
     * inspected. An empty list falls back to the full bind through super.
     */
    override fun onBindViewHolder(holder: VideoFunctionViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val bean = functions[position]
            if (bean.isStartCountdown) {
                holder.countdownText.text = bean.countdown.toString() + "s"
                holder.countdownText.visibility = View.VISIBLE
            } else {
                holder.countdownText.visibility = View.GONE
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFunctionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.function_item_layout, parent, false)
        return VideoFunctionViewHolder(view)
    }

    fun updateFunctions(funList: List<VideoFunctionBean>) {
        functions.clear()
        functions.addAll(funList)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: FunctionItemCallback<VideoFunctionBean>) {
        callback = listener
    }

    /**
     * Setting the preference to false hides the badge only at the next bind, since no notify is
     * sent here.
     */
    private fun onFunctionItemClick(bean: VideoFunctionBean, position: Int, view: View) {
        if (bean.funType == DeviceFunctionViewModel.FUN_TYPE_AI_ALBUM) {
            PrefsHelper.getInstance(BaseApplication.getInstance()).putBoolean(deviceId, false)
        }
        callback?.onItemClick(bean, position)
    }

    class VideoFunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView
        val nameText: AppCompatTextView
        val countdownText: AppCompatTextView
        val newBadge: AppCompatImageView

        init {
            icon = itemView.findViewById(R.id.function_img)
            nameText = itemView.findViewById(R.id.function_text)
            countdownText = itemView.findViewById(R.id.countdown_textview)
            newBadge = itemView.findViewById(R.id.ic_new_fun_iv)
        }
    }
}
