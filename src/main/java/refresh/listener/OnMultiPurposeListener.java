/*
 * Combines the refresh, load-more and state-change callbacks with header and footer callbacks for
 * animation start, movement, release and finish. A single object can therefore follow a full pull
 * cycle at both ends of the layout. The header and footer methods mirror each other, each
 * receiving its own view type and heights.
 */
package refresh.listener;

import refresh.RefreshFooterView;
import refresh.RefreshHeaderView;

/**
 * 多用途接口
 */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener, OnStateChangedListener {

    void onHeaderStartAnimator(RefreshHeaderView header, int headerHeight, int extendHeight);

    void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeaderView header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeaderView header, boolean success);

    void onFooterStartAnimator(RefreshFooterView footer, int footerHeight, int extendHeight);

    void onFooterMoving(RefreshFooterView footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooterView footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooterView footer, boolean success);
}
