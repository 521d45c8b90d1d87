/*
 * Runs a looping image carousel in a ViewPager2 whose adapter pads the real pages with a copy at
 * each end. A posted task advances one page every LOOP_TIME ms. When the pager settles on a
 * padding page, the callback jumps without animation to the real page showing the same picture, so
 * the loop never hits an end. Touches, lifecycle start and stop, and detaching from the window
 * start or stop the task, and every page selection reaches the indicator as a real item index.
 */
package com.torrelia.hubiotmodule.view.newBanner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.view.newBanner.adapter.BannerImageAdapter;
import com.torrelia.hubiotmodule.view.newBanner.indicator.RectangleIndicator2;
import com.torrelia.hubiotmodule.view.newBanner.util.BannerLifecycleObserverAdapter;
import com.torrelia.hubiotmodule.view.newBanner.util.ScrollSpeedManger;

import ui.banner.LifecycleCallbacks;

/**
 * A picture carousel: the adapter's pages in a ViewPager2 that turns to the next page every
 * loopTime ms while shown and not touched, wrapping round from the last page to the first, with an
 * optional bar indicator at the bottom centre and rounded corners.
 */
public class Banner<T, BA extends BannerImageAdapter<T>> extends RelativeLayout implements LifecycleCallbacks {
    private static final long LOOP_TIME = 3000;
    private static final int SCROLL_TIME = 600;

    private final ViewPager2 viewPager2;
    private BA adapter;
    private RectangleIndicator2 indicator;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // Stops reposting itself when there are fewer than two items, since there is nothing
            // to turn to.
            if (adapter != null && adapter.getRealCount() > 1) {
                // From the last real page this moves onto the trailing padding page, which the
                // idle callback then swaps for position 1.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setId(View.generateViewId());
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && adapter != null) {
                    // The padded position is turned into the item index, so the trailing padding
                    // page already marks the first bar.
                    indicator.onPageChanged(adapter.getRealCount(), adapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The padding pages at both ends are swapped for the real ones once a scroll ends.
                if (state == ViewPager2.SCROLL_STATE_IDLE && adapter != null && adapter.getRealCount() > 1) {
                    int current = viewPager2.getCurrentItem();
                    // With three items the positions are 0 to 4. Settling on 0 (a copy of item 2)
                    // jumps to 3, the real item 2, and settling on 4 (a copy of item 0) jumps to
                    // 1.
                    if (current == 0) {
                        viewPager2.setCurrentItem(adapter.getRealCount(), false);
                    } else if (current == adapter.getItemCount() - 1) {
                        viewPager2.setCurrentItem(1, false);
                    }
                }
            }
        });
        ScrollSpeedManger.applyScrollSpeed(this);
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /** How long, in ms, one page turn takes. */
    public int getScrollTime() {
        return SCROLL_TIME;
    }

    public void setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager2.setAdapter(adapter);
        // Position 1 is the first real page when the list is padded; with one item or none there
        // is no padding, so the start is 0.
        viewPager2.setCurrentItem(adapter.getRealCount() > 1 ? 1 : 0, false);
        if (indicator != null) {
            indicator.onPageChanged(adapter.getRealCount(), 0);
        }
        // Restarts the turning with a full delay for the new pages.
        start();
    }

    public void setIndicator(RectangleIndicator2 indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // 8 dp converted to px, e.g. 24 px at density 3.
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        if (adapter != null) {
            // An indicator set after the adapter is brought up to date at once with the current
            // real position.
            indicator.onPageChanged(adapter.getRealCount(), adapter.getRealPosition(viewPager2.getCurrentItem()));
        }
    }

    /** Clips the banner to corners of the given radius in px. */
    public void setBannerRound(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the size when the outline is asked for, so the corners follow the view's
                // current width and height.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Starts and stops the turning with the owner's start and stop, and ends it on destroy. */
    public void addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new BannerLifecycleObserverAdapter(owner, this));
    }

    public void start() {
        // Removing any pending run first keeps a single loop, however often start is called.
        removeCallbacks(loopTask);
        postDelayed(loopTask, LOOP_TIME);
    }

    public void stop() {
        removeCallbacks(loopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger on the banner holds the turning; lifting it or cancelling restarts the
            // turning with a full LOOP_TIME delay.
            stop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        start();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A removed banner must not keep reposting the task.
        stop();
        super.onDetachedFromWindow();
    }
}
