/*
 * Holds the inflated SendLogItemBinding for one list row and gives its root view to the base
 * holder.
 */
package app.sendlog;

import androidx.recyclerview.widget.RecyclerView;

import binding.SendLogItemBinding;

public class SendLogViewHolder extends RecyclerView.ViewHolder {

    public SendLogItemBinding binding;

    public SendLogViewHolder(SendLogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SendLogItemBinding getBinding() {
        return binding;
    }
}
