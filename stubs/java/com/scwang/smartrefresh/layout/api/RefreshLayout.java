// Part of the stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which Maven Central does not serve:
// what a refresh or load-more listener is handed (see SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's interface declares many more methods than these four.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
