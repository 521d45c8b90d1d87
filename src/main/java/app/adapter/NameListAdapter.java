/*
 * Binds a list of NameItem objects to a recycler layout, putting each item's name into its
 * item_name text view through the base adapter.
 */
package app.adapter;

import android.content.Context;

import com.sqcom.shangqing.R;

import app.doorbell.NameItem;
import widget.viewholder.ItemViewHolder;
import widget.viewholder.BaseRecyclerAdapter;

import java.util.List;

public class NameListAdapter extends BaseRecyclerAdapter<NameItem> {
    public NameListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void bindItem(ItemViewHolder viewHolder,NameItem label) {
        viewHolder.setText2(R.id.item_name,label.getName());
    }
}
