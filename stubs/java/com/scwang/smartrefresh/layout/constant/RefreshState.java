// Part of the stand-in for SmartRefreshLayout (see com.scwang.smartrefresh.layout.SmartRefreshLayout): the
// layout's states while pulling, refreshing and loading more.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum has more states, such as RefreshFinish and LoadFinish.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
