/*
 * The three boolean queries decide whether a gesture may begin, and the remaining methods report
 * it as it goes. Drag and swipe each have start and end calls around their moves or result. The
 * implementer keeps its data in step with what these calls report.
 */
package draggable;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What ItemDragSwipeCallback asks and tells the list it works on: whether long-press drag and
 * swipe are on, the start, move and end of a drag, the start, end and result of a swipe, and the
 * drawing of the strip uncovered while an item is swiped.
 */
public interface DragSwipeListener {
    boolean isLongPressDragEnabled();

    boolean isSwipeEnabled();

    /** While true, swiping is off as well. */
    boolean isDragDisabled();

    void onItemDragStart(RecyclerView.ViewHolder viewHolder);

    /**
     * source is the row being dragged and target the row it was moved onto.
     */
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder);

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder);

    /**
     * dX and dY give the row's current offset, and isCurrentlyActive tells whether the gesture is
     * still being held.
     */
    void onItemSwipeDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
