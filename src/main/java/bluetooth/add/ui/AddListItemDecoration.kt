/*
 * Spaces and separates the rows of a RecyclerView whose adapter is a BluetoothAddListAdapter.
 * getItemOffsets gives each non-title row a bottom gap of dividerHeight dp. onDraw paints the
 * divider drawable in a band of that height just above the top edge of each non-title child. Both
 * methods use isTitlePosition, which asks the adapter for the row's view type, so the adapter must
 * be set and hold the same rows the RecyclerView is showing.
 */
package bluetooth.add.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.login.R

class AddListItemDecoration(private val context: Context, var adapter: BluetoothAddListAdapter?,private val dividerHeight:Int) :
    RecyclerView.ItemDecoration() {
    /**
     * If this resolves to null, onDraw paints nothing, but getItemOffsets still reserves the gaps.
     */
    private val divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.divider_f7f7f7)

    /**
     * Truncates toward zero. For example, 1 dp at density 2.75 gives 2.75, which becomes 2 px, and
     * 1 dp at density 0.75 becomes 0 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    // 检查是否是标题位置
    private fun isTitlePosition(position: Int): Boolean {
        // With a null adapter the result is null, so no row counts as a title and every row gets
        // the gap and the divider.
        val viewType = adapter?.getItemViewType(position)
        return viewType == BluetoothAddListAdapter.TYPE_TITLE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound have no adapter position, so they get
        // no offset.
        if (position == RecyclerView.NO_POSITION) return

        // 如果是标题，不设置底部间距
        if (isTitlePosition(position)) {
            // 标题不需要底部间距
        } else {
            outRect.bottom =
                dpToPx(context, dividerHeight) // 将分割线高度设置为底部间距
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            // 如果是标题，不绘制分割线
            if (isTitlePosition(position)) continue

            val dividerHeightPx =
                dpToPx(context, dividerHeight)

            // 计算分割线位置 - 从item顶部往上延伸
            val dividerTop = (child.top - dividerHeightPx)
            val dividerBottom = (child.top)

            divider.setBounds(
                parent.paddingLeft,
                dividerTop,
                parent.width - parent.paddingRight,
                dividerBottom
            )
            divider.draw(canvas)
        }
    }
}
