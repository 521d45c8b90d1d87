/*
 * RecyclerView adapter for a banner carousel. The holder factory supplies the item layout and the
 * holder, and ItemLayoutHelper sizes each new item and sets its edge margins on every bind. In
 * looping mode the adapter reports three times the data size and maps each adapter position back
 * to a data index with a modulo, so the items repeat. A click handler is attached on bind only
 * when a listener is set, and the listener receives the data index rather than the adapter
 * position.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class BannerAdapter<T> extends RecyclerView.Adapter<Holder> {
    public OnItemClickListener itemClickListener;
    public CBViewHolderCreator holderFactory;
    public List<T> items;
    public boolean looping;
    public ItemLayoutHelper layoutHelper;

    public BannerAdapter(CBViewHolderCreator holderFactory, List<T> items, boolean loop) {
        this.holderFactory = holderFactory;
        this.items = items;
        looping = loop;
        layoutHelper = new ItemLayoutHelper();
    }

    public int getDataSize() {
        return null != items ? items.size() : 0;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = holderFactory.getLayoutId();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        layoutHelper.sizeItemWidth(parent, itemView);
        return holderFactory.createHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Spacing uses the adapter position before the modulo, so only the very first and very
        // last adapter slots get outer margins, not the first and last copy of each repeat.
        layoutHelper.applySpacing(holder.itemView, position, getItemCount());
        // Maps the adapter position to a data index: with 4 items in looping mode, position 5
        // becomes index 1. An empty list is never bound, because getItemCount returns 0 for it.
        position %= items.size();
        holder.updateUI(items.get(position));
        if (null != itemClickListener) {
            // A fresh handler is created on each bind and holds the data index computed above.
            holder.itemView.setOnClickListener(new ItemClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items.size() == 0) {
            return 0;
        }
        // In looping mode the data is repeated three times
        if (looping) {
            return items.size() * 3;
        }
        return items.size();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the data index captured at bind time. onClick checks the adapter's listener again, so
     * clearing that listener later stops delivery.
     */
    public class ItemClickListener implements View.OnClickListener {
        public int position;

        public ItemClickListener(int pos) {
            position = pos;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(position);
            }
        }
    }
}
