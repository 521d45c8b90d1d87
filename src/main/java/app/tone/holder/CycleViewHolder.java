/*
 * Keeps the inflated SelectCycleNumItemBinding beside the holder. The constructor gives its root
 * to RecyclerView, so the adapter sets row data through getBinding without looking up views.
 */
package app.tone.holder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SelectCycleNumItemBinding;

/**
 * A row of the repeat-count list, holding its data binding.
 */
public class CycleViewHolder extends RecyclerView.ViewHolder {
    private final SelectCycleNumItemBinding binding;

    public CycleViewHolder(SelectCycleNumItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SelectCycleNumItemBinding getBinding() {
        return binding;
    }
}
