/*
 * Insets the items of a vertical GridLayoutManager and paints the gaps in one color. Registered
 * header and footer views get zero insets and no paint. getItemOffsets turns each item's layout
 * position into a 1-based index past the headers and derives its column and row from the span
 * count and the item count. It then asks computeUniformOffsets (outer edges spaced too) or
 * computeDividerOffsets (inner gaps only) for the insets, and onDraw paints the matching strips.
 * Both methods subtract the header count from positions, so headers are expected to occupy the
 * first adapter positions.
 */
package com.torrelia.framwork.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import kotlin.math.roundToInt

/**
 * spacingVertical is the gap between rows and spacingHorizontal the gap between columns, in
 * pixels. uniform picks both the offset formula and the drawing routine, so the two always match.
 */
class GridDividerDecoration(
    @ColorInt color: Int,
    val spacingVertical: Int,
    val spacingHorizontal: Int,
    val uniform: Boolean
) : ItemDecoration() {
    /**
     * Set up once in init as an anti-aliased fill in the constructor color, and shared by every
     * strip drawn.
     */
    val paint: Paint = Paint()
    val headerViews = ArrayList<View>()
    val footerViews = ArrayList<View>()
    /**
     * Keeps at most one first-row refresh pending while the item count stays at span count plus
     * one.
     */
    private var refreshPosted = false

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    /**
     * Uses the same size for both row and column gaps.
     */
    constructor(@ColorInt color: Int, size: Int, uniform: Boolean) : this(
        color,
        size,
        size,
        uniform
    )

    fun addFooter(footerView: View) {
        footerViews.add(footerView)
    }

    /**
     * Every non-header, non-footer item gets insets from its column and row, so the inset totals
     * differ between the two modes.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        val layoutManager = parent.layoutManager
        // Any other manager or orientation throws on every offset pass.
        if (layoutManager is GridLayoutManager && layoutManager.orientation == GridLayoutManager.VERTICAL) {
            if (!isHeader(view) && !isFooter(view)) {
                // Header and footer views are removed from the count, so rows are counted over
                // grid items only.
                val itemCount = state.itemCount - headerViews.size - footerViews.size
                val spanCount = getSpanCount(parent)
                // 1-based position among the items after the headers
                val adapterPosAsNum = parent.getChildLayoutPosition(view) + 1 - headerViews.size
                // For example, with two headers the child at layout position 2 gets index 1, the
                // first grid item.
                if (uniform) {
                    outRect.set(computeUniformOffsets(adapterPosAsNum, spanCount, itemCount))
                } else {
                    outRect.set(computeDividerOffsets(adapterPosAsNum, spanCount, itemCount))
                }
                // With exactly one item more than a row holds, the first row is refreshed once after
                // 50 ms so its offsets are recomputed against the second row.
                if (itemCount == spanCount + 1) {
                    // Without this flag, each offset pass at that count would post another
                    // refresh, and each refresh triggers new offset passes.
                    if (!refreshPosted) {
                        refreshPosted = true
                        // For example, with span 3 and the count going from 3 to 4, the first row
                        // had been laid out as the only row and needs a new bottom inset.
                        parent.postDelayed({ notifyItems(this, spanCount, parent) }, 50)
                    }
                } else {
                    // Any other count clears the flag so the next time the count reaches span
                    // count plus one posts again.
                    refreshPosted = false
                }
            } else {
                // Headers and footers take no spacing.
                outRect.set(0, 0, 0, 0)
            }
        } else {
            throw IllegalArgumentException(
                "GridLayoutManagerDivider can only use with vertical GridLayoutManager"
                    .toString()
            )
        }
    }

    fun addHeader(headerView: View) {
        headerViews.add(headerView)
    }

    /**
     * Returns the 1-based column of a 1-based index; with span 3, index 7 gives 1 and index 6
     * gives 3. A spanCount of zero throws ArithmeticException.
     */
    fun lastGroupSize(itemNum: Int, spanCount: Int): Int {
        val mod = itemNum % spanCount
        return if (mod == 0) spanCount else mod
    }

    /**
     * Ceiling division, used as the 1-based row of an index; with div 3, num 7 gives 3 and num 6
     * gives 2.
     */
    fun ceilDiv(num: Int, div: Int): Int {
        return if (num % div == 0) num / div else num / div + 1
    }

    /**
     * Paints four full-width strips around each grid item: left, top, right and bottom. Each strip
     * extends by the spacing beyond the item's edges, so the corners are filled too.
     */
    fun drawUniformDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            if (!isHeader(childAt) && !isFooter(childAt)) {
                canvas.drawRect(
                    childAt.left.toFloat() - spacingHorizontal,
                    childAt.top.toFloat() - spacingVertical,
                    childAt.left.toFloat(),
                    childAt.bottom.toFloat() + spacingVertical,
                    paint
                )
                canvas.drawRect(
                    childAt.left.toFloat() - spacingHorizontal,
                    childAt.top.toFloat() - spacingVertical,
                    childAt.right.toFloat() + spacingHorizontal,
                    childAt.top.toFloat(),
                    paint
                )
                // Only the last child in drawing order skips its right strip; the check is by
                // child index, not by column.
                if (i != view.childCount - 1) {
                    canvas.drawRect(
                        childAt.right.toFloat(),
                        childAt.top.toFloat() - spacingVertical,
                        childAt.right.toFloat() + spacingHorizontal,
                        childAt.bottom.toFloat() + spacingVertical,
                        paint
                    )
                }
                canvas.drawRect(
                    childAt.left.toFloat() - spacingHorizontal,
                    childAt.bottom.toFloat(),
                    childAt.right.toFloat() + spacingHorizontal,
                    childAt.bottom.toFloat() + spacingVertical,
                    paint
                )
            }
        }
    }

    /**
     * Paints strips sized from computeDividerOffsets, so the outer grid edges stay unpainted.
     */
    fun drawDividers(canvas: Canvas, view: RecyclerView, state: State?) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            if (!isHeader(childAt) && !isFooter(childAt)) {
                // onDraw always passes a non-null state, so the assertion holds on that path.
                val itemCount = state!!.itemCount - headerViews.size - footerViews.size
                val spanCount = getSpanCount(view)
                val adapterPosAsNum = view.getChildLayoutPosition(childAt) + 1 - headerViews.size
                val rect = computeDividerOffsets(adapterPosAsNum, spanCount, itemCount)
                canvas.drawRect(
                    (childAt.left - rect.left).toFloat(),
                    (childAt.top - rect.top).toFloat(),
                    childAt.left.toFloat(),
                    (childAt.bottom + rect.bottom).toFloat(),
                    paint
                )
                if (i != view.childCount - 1) {
                    canvas.drawRect(
                        childAt.right.toFloat(),
                        (childAt.top - rect.top).toFloat(),
                        (childAt.right + spacingHorizontal).toFloat(),
                        (childAt.bottom + rect.bottom).toFloat(),
                        paint
                    )
                }
                canvas.drawRect(
                    (childAt.left - rect.left).toFloat(),
                    (childAt.top - rect.top).toFloat(),
                    (childAt.right + spacingVertical).toFloat(),
                    childAt.top.toFloat(),
                    paint
                )
                // The last row has no bottom inset in this mode, so it gets no bottom strip.
                if (!isLastRow(adapterPosAsNum, spanCount, itemCount)) {
                    canvas.drawRect(
                        (childAt.left - rect.left).toFloat(),
                        childAt.bottom.toFloat(),
                        (childAt.right + rect.right).toFloat(),
                        (childAt.bottom + spacingVertical).toFloat(),
                        paint
                    )
                }
            }
        }
    }

    /**
     * Gives every edge, outer ones included, the full gap. It splits each inner gap so that all
     * items get equal totals. With span 3 and spacing 30, columns 1, 2 and 3 get left/right 30/10,
     * 20/20 and 10/30: each item totals 40, and each shared gap sums to 30. Rows use the same
     * scheme with countRows. Rounding can make a gap differ by one pixel.
     */
    fun computeUniformOffsets(adapterPosAsNum: Int, spanCount: Int, itemCount: Int): Rect {
        val rect = Rect()
        val countRows = countRows(spanCount, itemCount)
        val left: Int
        val right: Int
        if (isFirstInRow(adapterPosAsNum, spanCount) && isLastInRow(
                adapterPosAsNum,
                spanCount,
                itemCount
            )
        ) {
            left = spacingHorizontal
            right = left
        } else if (isFirstInRow(adapterPosAsNum, spanCount)) {
            // Column 1 gets the full left edge and a 1/span share on the right, matching the
            // middle formula at column 1.
            left = spacingHorizontal
            right = (1.0f / spanCount * spacingHorizontal).roundToInt()
        } else if (isLastInRow(adapterPosAsNum, spanCount, itemCount)) {
            left = (1.0f / spanCount * spacingHorizontal).roundToInt()
            right = spacingHorizontal
        } else {
            // Middle column c gets (span+1-c)/span on the left and c/span on the right, so
            // neighbours c and c+1 always sum to the full spacing.
            val lastGroupSize = lastGroupSize(adapterPosAsNum, spanCount)
            left =
                (((spanCount + 1).toFloat() - lastGroupSize) / spanCount * spacingHorizontal).roundToInt()
            right = (lastGroupSize.toFloat() / spanCount * spacingHorizontal).roundToInt()
        }
        val top: Int
        val bottom: Int
        if (isFirstRow(adapterPosAsNum, spanCount) && isLastRow(
                adapterPosAsNum,
                spanCount,
                itemCount
            )
        ) {
            // A single row gets the full vertical spacing above and below.
            top = spacingVertical
            bottom = top
        } else if (isFirstRow(adapterPosAsNum, spanCount)) {
            top = spacingVertical
            bottom = (1.0f / countRows * spacingVertical).roundToInt()
        } else if (isLastRow(adapterPosAsNum, spanCount, itemCount)) {
            top = (1.0f / countRows * spacingVertical).roundToInt()
            bottom = spacingVertical
        } else {
            // Middle row r of R rows gets (R+1-r)/R on top and r/R on the bottom; with 3 rows and
            // spacing 30, row 2 gets 20 and 20.
            val ceilDiv = ceilDiv(adapterPosAsNum, spanCount)
            top =
                (((countRows + 1).toFloat() - ceilDiv) / countRows.toFloat() * spacingVertical).roundToInt()
            bottom = (ceilDiv.toFloat() / countRows * spacingVertical).roundToInt()
        }
        rect.set(left, top, right, bottom)
        return rect
    }

    /**
     * Leaves the outer edges at zero and still gives each item the same total, (n-1)/n of the
     * spacing. With span 3 and spacing 30, columns 1, 2 and 3 get left/right 0/20, 10/10 and 20/0,
     * and each shared gap sums to 30. Rows follow the same rule with countRows.
     */
    fun computeDividerOffsets(adapterPosAsNum: Int, spanCount: Int, itemCount: Int): Rect {
        val rect = Rect()
        val countRows = countRows(spanCount, itemCount)
        val left: Int
        val right: Int

        val bottom: Int
        val top: Int

        if (isFirstInRow(adapterPosAsNum, spanCount) && isLastInRow(
                adapterPosAsNum,
                spanCount,
                itemCount
            )
        ) {
            // A single column takes no horizontal inset at all.
            left=0
            right=0
        } else if (isFirstInRow(adapterPosAsNum, spanCount)) {
            left =0
            right = ((spanCount-1.0f)/spanCount * spacingHorizontal).roundToInt()
        } else if (isLastInRow(adapterPosAsNum, spanCount, itemCount)) {
            left = ((spanCount-1.0f)/spanCount * spacingHorizontal).roundToInt()
            right =0
        } else {
            // Column c gets (c-1)/span on the left and (span-c)/span on the right, so each item
            // keeps the same total width.
            val lastGroupSize = lastGroupSize(adapterPosAsNum, spanCount)
            left = ((lastGroupSize-1.0f)/spanCount * spacingHorizontal).roundToInt()
            right = ((spanCount-1.0f-(lastGroupSize-1.0f))/spanCount * spacingHorizontal).roundToInt()
        }
        // A lone row has no vertical inset.
        if (isFirstRow(adapterPosAsNum, spanCount) && isLastRow(adapterPosAsNum, spanCount, itemCount)) {
            top=0
            bottom=0
        }else if (isFirstRow(adapterPosAsNum, spanCount)) {
            top=0
            bottom= ((countRows-1.0f)/countRows * spacingVertical).roundToInt()
        }else if (isLastRow(adapterPosAsNum, spanCount, itemCount)) {
            top= ((countRows-1.0f)/countRows * spacingVertical).roundToInt()
            bottom=0
        }else{
            // Row r gets (r-1)/R on top and (R-r)/R on the bottom of the vertical spacing.
            val ceilDiv = ceilDiv(adapterPosAsNum, spanCount)
            top= ((ceilDiv-1.0f)/countRows * spacingVertical).roundToInt()
            bottom= ((countRows-1.0f-(ceilDiv-1.0f))/countRows * spacingVertical).roundToInt()
        }
        rect.set(left,top,right,bottom)

        return rect
    }

    /**
     * Picks the drawing routine that matches the offset mode chosen in getItemOffsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        if (uniform) {
            drawUniformDividers(canvas, parent)
        } else {
            drawDividers(canvas, parent, state)
        }
    }

    /**
     * With span 3, indices 1, 4 and 7 are first in row; with span 1 every index is.
     */
    fun isFirstInRow(adapterPosAsNum: Int, spanCount: Int): Boolean {
        return spanCount == 1 || adapterPosAsNum % spanCount == 1
    }

    fun isFirstRow(adapterPosAsNum: Int, spanCount: Int): Boolean {
        return adapterPosAsNum <= spanCount
    }

    /**
     * endZero would also treat the final item as last in its row; every call here leaves it false,
     * so a short last row ends without a last column.
     */
    fun isLastInRow(adapterPosAsNum: Int, spanCount: Int, itemCount: Int, endZero: Boolean = false): Boolean {
        return spanCount == 1 || adapterPosAsNum % spanCount == 0 || (adapterPosAsNum == itemCount && endZero)
    }

    /**
     * Any count up to spanCount is a single row. Otherwise only indices past the last full row
     * before the end qualify: with span 3 and 7 items only 7, and with 6 items 4 to 6.
     */
    fun isLastRow(adapterPosAsNum: Int, spanCount: Int, itemCount: Int): Boolean {
        return itemCount <= spanCount || if (itemCount % spanCount == 0) adapterPosAsNum > (itemCount / spanCount - 1) * spanCount else adapterPosAsNum > itemCount / spanCount * spanCount
    }

    /**
     * Ceiling of itemCount over spanCount, never below 1; 7 items in span 3 give 3 rows, and 0
     * items give 1.
     */
    fun countRows(spanCount: Int, itemCount: Int): Int {
        return if (itemCount > spanCount) if (itemCount % spanCount == 0) (itemCount / spanCount) else (itemCount / spanCount + 1) else 1
    }

    /**
     * Casts without checking; a non-grid manager throws ClassCastException, which getItemOffsets
     * prevents by checking first.
     */
    fun getSpanCount(view: RecyclerView): Int {
        return (view.layoutManager as GridLayoutManager).spanCount
    }

    /**
     * Matches the view itself or any direct child of it, one level deep, so a footer wrapped in a
     * container is still recognised.
     */
    fun isFooter(view: View): Boolean {
        if (footerViews.contains(view)) {
            return true
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                if (footerViews.contains(view.getChildAt(i))) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Matches the view itself or any direct child, one level deep, like isFooter.
     */
    fun isHeader(view: View): Boolean {
        if (headerViews.contains(view)) {
            return true
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                if (headerViews.contains(view.getChildAt(i))) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Removes only the first matching entry; a view added twice stays counted once more.
     */
    fun removeFooter(footerView: View) {
        footerViews.remove(footerView)
    }

    fun removeHeader(headerView: View) {
        headerViews.remove(headerView)
    }

    companion object {
        // Refreshes the first row of items so their offsets are recomputed
        fun notifyItems(decoration: GridDividerDecoration, spanCount: Int, view: RecyclerView) {
            // Covers the positions from the header count up to header count plus span; with 2
            // headers and span 3 that is positions 2, 3 and 4.
            var index = decoration.headerViews.size
            val size = decoration.headerViews.size + spanCount
            while (index < size) {
                if (view.adapter != null) {
                    view.adapter!!.notifyItemChanged(index)
                }
                index++
            }
        }
    }
}
