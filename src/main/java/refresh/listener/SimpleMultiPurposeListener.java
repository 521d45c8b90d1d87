/*
 * Gives an empty body for every OnMultiPurposeListener method. A caller can subclass it and
 * override only the callbacks it needs, and any event that is not overridden is ignored.
 */
package refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import refresh.RefreshFooterView;
import refresh.RefreshHeaderView;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    /**
     * Empty by default, so a subclass must override this to react to a pull-to-refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeaderView header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeaderView header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeaderView header, boolean success) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooterView footer, int footerHeight, int extendHeight) {

    }

    /**
     * Like onRefresh, this does nothing until a subclass overrides it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onFooterMoving(RefreshFooterView footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooterView footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooterView footer, boolean success) {

    }

    /**
     * Overriding this lets a subclass watch every state transition without handling header or
     * footer movement.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

}
