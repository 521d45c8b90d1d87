/*
 * Makes a ViewPager2 page change take a fixed duration taken from the Banner. applyScrollSpeed
 * swaps the pager's internal RecyclerView layout manager for a ScrollSpeedManger. Through
 * reflection it then points the pager and its page-transformer and scroll-event helpers at that
 * same instance. After that, every smooth scroll to a page builds a scroller whose deceleration
 * time is the banner's scrollTime, read at each call.
 */
package com.torrelia.hubiotmodule.view.newBanner.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.view.newBanner.Banner;

import java.lang.reflect.Field;

/**
 * desc:控制ViewPager 速度
 */
public class ScrollSpeedManger extends LinearLayoutManager {

    /**
     * Read on every smooth scroll, so later changes to the banner's scrollTime take effect without
     * applying the manager again.
     */
    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager manager) {
        // Keeps the orientation of the replaced manager, while reverse layout is always false.
        super(banner.getContext(), manager.getOrientation(), false);
        this.banner = banner;
    }

    /**
     * 通过反射替换ViewPager2内部的LayoutManager，使翻页时长取自banner的scrollTime；scrollTime小于100时不处理
     *
     * @param banner
     */
    public static void applyScrollSpeed(Banner banner) {
        // For example, a scrollTime of 80 leaves the pager untouched at its default speed.
        if (banner.getScrollTime() < 100) {
            return;
        }
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            ScrollSpeedManger speedManger = new ScrollSpeedManger(banner, (LinearLayoutManager) recyclerView.getLayoutManager());
            recyclerView.setLayoutManager(speedManger);

            Field flManager = ViewPager2.class.getDeclaredField("mLayoutManager");
            flManager.setAccessible(true);
            // The pager keeps its own reference to the layout manager, so that reference is
            // pointed at the replacement as well.
            flManager.set(viewPager2, speedManger);

            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object helper = pageTransformerAdapterField.get(viewPager2);
            if (helper != null) {
                Field viewLayoutManageOFPTA = helper.getClass().getDeclaredField("mLayoutManager");
                viewLayoutManageOFPTA.setAccessible(true);
                viewLayoutManageOFPTA.set(helper, speedManger);
            }

            Field ScrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            ScrollEventAdapterField.setAccessible(true);
            helper = ScrollEventAdapterField.get(viewPager2);
            if (helper != null) {
                Field leyoutManageroFSEA = helper.getClass().getDeclaredField("mLayoutManager");
                leyoutManageroFSEA.setAccessible(true);
                leyoutManageroFSEA.set(helper, speedManger);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Banner getBanner(ScrollSpeedManger speedManger) {
        return speedManger.banner;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // Returns scrollTime whatever the distance dx, so the deceleration phase of a
                // short jump and a long jump lasts the same time.
                return ScrollSpeedManger.getBanner(ScrollSpeedManger.this).getScrollTime();
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
