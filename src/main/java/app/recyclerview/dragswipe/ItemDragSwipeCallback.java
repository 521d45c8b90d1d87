package app.recyclerview.dragswipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.R;

import draggable.DragSwipeListener;

/**
 * 用于实现拖拽和滑动的回调类，继承自 ItemTouchHelper.Callback
 * 提供拖拽和滑动的基本功能实现，具体操作通过 DragSwipeListener 接口进行回调
 */
public class ItemDragSwipeCallback extends ItemTouchHelper.Callback {
    // 拖拽和滑动的监听器，用于处理实际的业务逻辑
    public DragSwipeListener listener;
    // 滑动触发的阈值
    public float swipeThreshold = 0.1f;
    // 拖拽触发的阈值
    public float moveThreshold = 0.7f;
    // 支持的拖拽方向
    public int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    // 支持的滑动方向
    public int swipeFlags = ItemTouchHelper.END;

    // 构造函数，初始化监听器
    public ItemDragSwipeCallback(DragSwipeListener listener) {
        // A null listener is allowed: long-press drag and swipe are then off and every
        // notification is skipped.
        this.listener = listener;
    }

    // 设置滑动阈值
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    // 设置拖拽方向
    public void setDragFlags(int dragFlags) {
        this.dragFlags = dragFlags;
    }

    // 设置滑动方向
    public void setSwipeFlags(int swipeFlags) {
        this.swipeFlags = swipeFlags;
    }

    // 设置拖拽阈值
    public void setMoveThreshold(float moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // 仅允许相同类型的视图之间进行拖放
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // Let the base class adjust the layout for the move before the listener is told.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // 当拖拽移动时，调用监听器的 onItemMove 方法
        if (listener != null) {
            listener.onItemMove(viewHolder, target);
        }
    }

    /**
     * For ACTION_STATE_IDLE the holder is null, so actionState is tested before the holder is
     * touched.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 检查操作类型是拖拽还是滑动，并且当前视图不是特殊视图
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            // 当拖拽开始时，调用监听器的 onItemDragStart 方法
            if (listener != null) {
                listener.onItemDragStart(viewHolder);
            }
            // This tag records that drag start was reported, so clearView reports drag end only
            // for items that actually started dragging.
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            // 当滑动开始时，调用监听器的 onItemSwipeStart 方法
            if (listener != null) {
                listener.onItemSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }

        // The base class is called after the start callbacks have run and the tags are set.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 当滑动结束时，调用监听器的 onItemSwiped 方法
        if (!isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onItemSwiped(viewHolder);
            }
        }
    }

    // 头部、加载更多、底部和空布局等特殊视图类型
    public final boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        // These four view types are kept out of drag, swipe and every listener callback, so
        // ordinary item types must not use these values.
        int viewType = viewHolder.getItemViewType();
        return viewType == 268435729 ||
                viewType == 268436002 ||
                viewType == 268436275 ||
                viewType == 268436821;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // The base class resets the view even for special types before this returns.
        if (isSpecialViewType(viewHolder)) return;

        // 当拖拽结束后，调用监听器的 onItemDragEnd 方法
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null &&
                (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
            if (listener != null) {
                listener.onItemDragEnd(viewHolder);
            }
            // Resetting to false stops a recycled view from reporting a second drag end.
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
        }

        // 当滑动结束后，调用监听器的 onItemSwipeEnd 方法
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null &&
                (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
            if (listener != null) {
                listener.onItemSwipeEnd(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
        }
    }

    /**
     * This is the fraction of the item's width it must pass. With the default 0.1 and a 1000px
     * item, a release beyond 100px counts as a swipe.
     */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isSpecialViewType(viewHolder)) {
            // Zero flags mean neither a drag nor a swipe can start on special views.
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * This is the fraction of the item it must travel. With the default 0.7 and a 200px tall item,
     * it must move 140px.
     */
    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return listener != null && listener.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe stays off while the listener reports dragging disabled, even if swipe itself is
        // enabled.
        return listener != null && listener.isSwipeEnabled() && !listener.isDragDisabled();
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The base class draws the shifted item first, and the listener then paints the strip it
        // uncovers.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // 仅处理滑动操作，且不处理特殊视图类型
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || isSpecialViewType(viewHolder)) {
            return; // 如果不是滑动或特殊视图类型，直接返回
        }

        // Example: left is 0, right is 1080, width 1080. With dX 120 the clip is 0..120 and the
        // origin is 0. With dX -120 the clip is 960..1080 and the origin is 960. A dX of 0 takes
        // the left branch with an empty clip.
        View view = viewHolder.itemView; // 获取当前视图

        // 保存当前画布状态
        canvas.save();

        // 根据滑动方向，调整画布以便正确绘制
        if (dX > 0) {
            // 向右滑动时，限制绘制区域为向右滑动的范围
            canvas.clipRect(view.getLeft(), view.getTop(), view.getLeft() + dX, view.getBottom());
            canvas.translate(view.getLeft(), view.getTop());
        } else {
            // 向左滑动时，限制绘制区域为向左滑动的范围
            canvas.clipRect(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom());
            canvas.translate(view.getRight() + dX, view.getTop());
        }

        // 调用监听器的滑动绘制方法，传递所有相关参数
        if (listener != null) {
            // Coordinates here are relative to the top-left of the uncovered strip, and drawing
            // outside it is clipped.
            listener.onItemSwipeDraw(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }

        // 恢复画布状态
        canvas.restore();
    }
}
