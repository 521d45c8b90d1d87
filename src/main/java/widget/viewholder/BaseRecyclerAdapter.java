/*
 * The adapter shows datas by reference, without copying it, so the caller changes that list and
 * notifies the adapter itself. Each bind fills the row through bindItem and gives the holder a
 * fresh click handler, which reports the row's current position to whatever listener is set when
 * the tap happens.
 */
package widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.OnItemClickListener;

/**
 * A list adapter over a list of items, each row made from one layout and filled in by bindItem; a
 * tap on a row reports its position to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final List<T> datas;
    public final int layoutId;
    /**
     * Read at tap time, so a listener set after rows were bound still gets their taps.
     */
    public OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ItemViewHolder viewHolder, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses layoutId; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, datas.get(position));
        // Set again on every bind, so a recycled holder never keeps the handler from its previous
        // item.
        holder.setItemClickListener(v -> {
            // Asked at tap time rather than captured at bind time, so a row moved since binding
            // reports where it is now.
            int pos = holder.getBindingAdapterPosition();
            // NO_POSITION means the row is no longer bound, such as during its removal, so the tap
            // is ignored.
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called to read it.
        return datas == null ? 0 : datas.size();
    }
}
