/*
 * Feeds a ViewPager2 the already built MoreServiceFragment pages from the list it was given; the
 * page count and order follow that list, and createFragment returns the same instance at each
 * position instead of making a new one.
 */
package com.torrelia.care.view.userMoreServices.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrelia.care.view.userMoreServices.fragment.MoreServiceFragment

/**
 * The pages of the "more services" grid, one fragment a page.
 */
class MoreServiceViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<MoreServiceFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
