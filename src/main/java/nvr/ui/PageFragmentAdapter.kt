/*
 * Backs a ViewPager2 with a list of multiscreen video pages, returning the stored instance for
 * each position rather than building new ones.
 */
package nvr.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import multiscreen.MultiscreenVideoFragment

class PageFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<MultiscreenVideoFragment>()

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Empties the list without notifying, so the pager sees the change only after a later notify.
     */
    fun clearFragments() = fragments.clear()

    fun addFragment(pageFragment: MultiscreenVideoFragment) {
        fragments.add(pageFragment)
        notifyDataSetChanged()
    }

    fun setFragments(list: List<MultiscreenVideoFragment>?) {
        // A null or empty list is ignored, so this cannot clear the pages.
        if (list == null || list.isEmpty()) {
            return
        }

        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }
}
