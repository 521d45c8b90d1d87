/*
 * Banner paging callbacks for scroll progress with a pixel offset, the newly selected page and
 * scroll-state changes.
 */
package ui.banner2;

import androidx.annotation.Px;

/**
 * banner翻页事件
 **/
public interface OnBannerPageListener {
    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
