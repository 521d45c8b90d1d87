/*
 * Shows a ViewPager whose pages come from a list of items, one inflated layout per item, filled by
 * a binder the caller supplies. setData stores the layout and list, and setAdapter stores the
 * binder. Each calls notifyDataSetChanged, and since the adapter reports every page as changed,
 * all pages are rebuilt, so the two can be called in either order. Page changes go to the one
 * listener set through setOnPageChangeListener.
 */
package com.torrelia.hubiotmodule.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A swipeable row of pages, one per item of the data list, each inflated from the given item
 * layout and filled by the item binder. Page changes go to the listener set with
 * setOnPageChangeListener (a page indicator).
 */
class TKBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Fills one page's view from its item. */
    interface ItemBinder<T> {
        fun bindItem(banner: TKBanner, itemView: View, model: T, position: Int)
    }

    val viewPager: ViewPager = ViewPager(context)
    private var layoutId = 0
    private var items: List<Any?> = emptyList()
    /**
     * Stored untyped, so the binder's T must match the items given to setData, or the binder
     * receives a model of the wrong type.
     */
    private var binder: ItemBinder<Any?>? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            // With no binder yet the page stays as inflated; the later setAdapter rebuilds it.
            binder?.bindItem(this@TKBanner, itemView, items[position], position)
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // POSITION_NONE makes every page be destroyed and recreated on each data change.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }

    init {
        // A unique id lets the pager save and restore its state without clashing with another
        // view.
        viewPager.id = View.generateViewId()
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = pagerAdapter
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Only one listener set here is active, because the previous one is removed first.
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = listener
        viewPager.addOnPageChangeListener(listener)
    }

    /** Shows one page per item, each inflated from layoutId. */
    fun <T> setData(layoutId: Int, list: List<T>?) {
        this.layoutId = layoutId
        items = list ?: emptyList()
        pagerAdapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setAdapter(binder: ItemBinder<T>) {
        this.binder = binder as ItemBinder<Any?>
        pagerAdapter.notifyDataSetChanged()
    }
}
