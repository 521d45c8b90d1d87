/*
 * Feeds a ViewPager2 from a supplied list of TelteVikFragment pages, with one page per list entry
 * in list order.
 */
package teltevik

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class EventPagerAdapter constructor(
  fragmentManager: FragmentManager, lifecycle: Lifecycle,
  var fragments: List<TelteVikFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  /**
   * Returns the list's own fragment instance instead of building a new one, so a position maps to
   * the same object while the list is unchanged.
   */
  override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }

  override fun getItemCount(): Int {
    return fragments.size
  }
}
