// Part of the stand-in for SmartRefreshLayout (see com.scwang.smartrefresh.layout.SmartRefreshLayout): the
// header above the content, a line of text that follows the layout's state. The texts are shared by every
// header and callers may change them.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * In the library the header is a layout with an arrow, a progress icon, a title and a last-update
 * time; here it is one TextView.
 */
public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText(REFRESH_HEADER_PULLING);
    }

    public void onStateChanged(RefreshState state) {
        if (state == RefreshState.ReleaseToRefresh) {
            setText(REFRESH_HEADER_RELEASE);
        } else if (state == RefreshState.Refreshing) {
            setText(REFRESH_HEADER_REFRESHING);
        } else {
            setText(REFRESH_HEADER_PULLING);
        }
    }
}
