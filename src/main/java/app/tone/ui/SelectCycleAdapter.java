/*
 * Feeds a list of CycleItem to a RecyclerView, with one data-bound row per item inflated from
 * select_cycle_num_item. Each row binding receives its item and the adapter itself, so the layout
 * can reach notifyItemClick, which passes the item to the listener. notifyItemClick calls the
 * listener without a null check, so setListener must run before any row can be clicked.
 */
package app.tone.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torrelia.calrevel.R;

import databinding.SelectCycleNumItemBinding;

import java.util.List;

import app.tone.model.CycleItem;

import app.tone.listener.CycleItemListener;

import app.tone.holder.CycleViewHolder;

/**
 * <p>循环次数选择列表的适配器
 */
public class SelectCycleAdapter extends RecyclerView.Adapter<CycleViewHolder> {
    public List<CycleItem> items;
    public Activity activity;
    public CycleItemListener<CycleItem> listener;

    public SelectCycleAdapter(Activity activity, List<CycleItem> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CycleViewHolder holder, int position) {
        SelectCycleNumItemBinding dataBinding = holder.getBinding();
        dataBinding.setCycleItem(items.get(position));
        // Hands the row a reference back to this adapter so that a click can be reported through
        // notifyItemClick.
        dataBinding.setCycleNum(this);
        // Applies the new values at once, so a recycled row does not briefly show the item it held
        // before.
        dataBinding.executePendingBindings();
    }

    @NonNull
    @Override
    public CycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectCycleNumItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.select_cycle_num_item, parent, false);
        CycleViewHolder viewHolder = new CycleViewHolder(binding);
        binding.notifyChange();
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The constructor stores whatever list it is given, so this requires a non-null list.
        return items.size();
    }

    public void notifyItemClick(CycleItem cycleItem) {
        listener.onItemClick(cycleItem);
    }

    public void setListener(CycleItemListener<CycleItem> listener) {
        this.listener = listener;
    }
}
