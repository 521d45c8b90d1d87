/*
 * Rebuilds the whole row on each loadData call, inflating one item per tab and wiring each item's
 * click to WebJumpUtils with that tab's url.
 */
package com.torrelia.care.view.valueAddedService

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binding.SequentialSortItemBinding
import com.bumptech.glide.Glide
import com.torrelia.care.network.bean.MenusTopTab
import com.torrelia.care.viewer.utils.WebJumpUtils

/**
 * 增值服务菜单：按服务端给出的顺序横向排开，每项等宽；有 mark 的项显示角标，点击打开其页面。
 */
class SequentialSortLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun loadData(data: List<MenusTopTab>) {
        // Clearing first makes each call replace the row instead of appending to it; an empty list
        // leaves the row empty.
        removeAllViews()
        data.forEachIndexed { index, tab ->
            val item = SequentialSortItemBinding.inflate(LayoutInflater.from(context), this, false)
            item.serviceName.text = tab.name
            item.promptIv.visibility = if (TextUtils.isEmpty(tab.mark)) View.GONE else View.VISIBLE
            // A blank icon skips Glide, so the item keeps whatever its image view shows from the
            // layout.
            if (!TextUtils.isEmpty(tab.icon)) {
                Glide.with(context).load(tab.icon).into(item.serviceIcon)
            }
            // The click code is 1-based from the menu's position, so the first menu sends "T1".
            item.root.setOnClickListener { WebJumpUtils.openUrlWithClick(context, tab.url, "T${index + 1}") }
            // Zero width with weight 1 splits the row evenly: with four tabs each item gets a
            // quarter of the width.
            addView(item.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
