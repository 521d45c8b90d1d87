/*
 * Shows one page of service tabs as a four-column RecyclerView grid. setData fills the page's own
 * tab list, onCreateView attaches an adapter that reads that list when binding, and a tap hands
 * the tapped tab to whatever listener is set at that moment.
 */
package com.torrelia.care.view.userMoreServices.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.MoreServiceFragmentLayoutBinding
import binding.MoreServiceItemBinding
import callback.OnClickCallback
import com.bumptech.glide.Glide
import com.torrelia.care.network.bean.MenusMoreTab

/**
 * One page (up to eight tabs, four a row) of the "more services" grid on the user page; a tap
 * goes to the listener set by MoreServiceView.
 */
class MoreServiceFragment : Fragment() {

    /**
     * TabAdapter reads this list at bind and count time, and nothing here notifies the adapter, so
     * setData is expected before the view is created.
     */
    private val tabs = ArrayList<MenusMoreTab>()
    /**
     * Null until setOnItemClickListener runs; until then a tap does nothing because of the safe
     * call in onBindViewHolder.
     */
    private var listener: OnClickCallback<MenusMoreTab>? = null

    /** The caller reuses its list, so the tabs are copied. */
    fun setData(data: List<MenusMoreTab>) {
        tabs.clear()
        tabs.addAll(data)
    }

    fun setOnItemClickListener(listener: OnClickCallback<MenusMoreTab>) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoreServiceFragmentLayoutBinding.inflate(inflater, container, false)
        binding.moreServiceList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.moreServiceList.adapter = TabAdapter()
        return binding.root
    }

    private class TabHolder(val binding: MoreServiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
            TabHolder(MoreServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: TabHolder, position: Int) {
            val tab = tabs[position]
            holder.binding.serviceName.text = tab.name
            // Only isNew equal to 1 shows the badge; 0 or any other value hides it and frees its
            // space.
            holder.binding.newIcon.visibility = if (tab.isNew == 1) View.VISIBLE else View.GONE
            Glide.with(holder.binding.serviceIcon).load(tab.icon).into(holder.binding.serviceIcon)
            // Set on every bind because holders are recycled; the lambda captures this position's
            // tab, so a reused holder reports the tab it now shows, not the one it showed before.
            holder.itemView.setOnClickListener { listener?.onClick(tab) }
        }

        override fun getItemCount(): Int = tabs.size
    }
}
