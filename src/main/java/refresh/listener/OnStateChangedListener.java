/*
 * Reports each change of a refresh layout's RefreshState, passing both the old and the new value.
 * RestrictTo limits callers to library code and subclasses.
 */
package refresh.listener;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnStateChangedListener{
    /**
     * 状态改变
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
