/*
 * Callback that a refresh layout calls when the user asks for more content.
 */
package refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 加载更多侦听器
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout layout);
}
