/*
 * Typed as the base ViewDataBinding so one holder class serves every row layout; the adapter casts
 * getBinding to the concrete binding of the view type it inflated.
 */
package app.tone.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the prompt tone list, holding the data binding of whichever row layout it shows.
 */
public class ToneViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public ToneViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
