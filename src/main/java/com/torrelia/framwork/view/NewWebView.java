/*
 * Detects the end of a scroll by debouncing: every scroll step reposts one shared Runnable for 100
 * ms later, so it runs only after a quiet gap. When it runs, it clears scrolling and reports the
 * last positions seen. The start callback fires on the first step after the view has been at rest.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a ScrollChangeListener when a scroll starts, each step of it, and when it
 * has come to rest (no movement for 100 ms).
 */
public class NewWebView extends WebView {
    private static final long SCROLL_END_DELAY_MS = 100;

    public interface ScrollChangeListener {
        void onScrollStart(int l, int t, int oldl, int oldt);

        void onScrollEnd(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * This is the interface declared here, not the platform's View.OnScrollChangeListener.
     */
    private ScrollChangeListener scrollChangeListener;
    private boolean scrolling;
    private int lastL;
    private int lastT;
    private int lastOldL;
    private int lastOldT;
    private final Runnable scrollEnd = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (scrollChangeListener != null) {
                scrollChangeListener.onScrollEnd(lastL, lastT, lastOldL, lastOldT);
            }
        }
    };

    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Positions are recorded even when no listener is set, so the end callback always reports
        // the latest step.
        lastL = l;
        lastT = t;
        lastOldL = oldl;
        lastOldT = oldt;
        if (scrollChangeListener == null) {
            return;
        }
        if (!scrolling) {
            scrolling = true;
            scrollChangeListener.onScrollStart(l, t, oldl, oldt);
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        // Removing before reposting keeps a single end pending; steps arriving every 16 ms
        // therefore end 100 ms after the last one.
        removeCallbacks(scrollEnd);
        postDelayed(scrollEnd, SCROLL_END_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending end so it cannot run after the view has left the window.
        removeCallbacks(scrollEnd);
        super.onDetachedFromWindow();
    }
}
