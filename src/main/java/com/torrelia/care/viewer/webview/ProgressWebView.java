/*
 * Adds a horizontal ProgressBar as a child of the WebView itself, full width and 3 dp tall, scaled
 * 0 to 100 so a page's load percent can be set directly.
 */
package com.torrelia.care.viewer.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A web view with a thin loading bar along its top; the screen sets the bar's progress and shows
 * or hides it as pages load.
 */
public class ProgressWebView extends WebView {
    public final ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // Converts 3 dp to pixels and truncates to an int: density 2.0 gives 6 and 2.75 gives 8.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
