package adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.OnClickCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.PublicLayoutBean

/**
 * The rows of a bottom selection list, one line of text each: a title row in small grey type that
 * does nothing, option rows (the selected one in the theme colour) and the cancel row. A tap on an
 * option or on cancel is handed to the click callback with its row.
 */
class BottomListAdapter(private val list: List<PublicLayoutBean>) :
    RecyclerView.Adapter<BottomListAdapter.RowHolder>() {

    private var clickCallback: OnClickCallback<PublicLayoutBean>? = null

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setClickCallback(callback: OnClickCallback<PublicLayoutBean>?) {
        clickCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val text = TextView(parent.context)
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, parent.resources.displayMetrics
        ).toInt()
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        text.gravity = Gravity.CENTER
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = list[position]
        val context = holder.text.context
        holder.text.text = item.itemName
        when {
            item.isTitle -> {
                holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.text.setTextColor(0xFF999999.toInt())
                holder.text.typeface = Typeface.DEFAULT
                holder.text.setOnClickListener(null)
                holder.text.isClickable = false
            }
            else -> {
                holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                holder.text.setTextColor(
                    if (item.isSelect && !item.isCancel) ContextCompat.getColor(context, R.color.theme_color)
                    else 0xFF333333.toInt()
                )
                holder.text.typeface = if (item.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                holder.text.setOnClickListener { clickCallback?.onClick(item) }
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
