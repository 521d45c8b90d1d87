package refresh.listener;

import androidx.annotation.NonNull;

import refresh.RefreshContainer;

/**
 * 刷新侦听器
 */
public interface OnRefreshListener {
    /**
     * Called with the non-null container whose refresh was triggered.
     */
    void onRefresh(@NonNull RefreshContainer refreshLayout);
}
