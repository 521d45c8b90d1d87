/*
 * Minimal RecyclerView holder that exposes its row view; recycle() does nothing.
 */
package album

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var albumView: View

   init {
       albumView = itemView
   }

    fun recycle() {
    }
}
