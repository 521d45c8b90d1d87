/*
 * RecyclerView holder that keeps the item binding; the binding's root view becomes the holder's
 * item view.
 */
package app.sendlog2;

import androidx.recyclerview.widget.RecyclerView;

import binding.SendLogItemBinding;

public class LogViewHolder extends RecyclerView.ViewHolder {

    public SendLogItemBinding binding;

    public LogViewHolder(SendLogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SendLogItemBinding getBinding() {
        return binding;
    }
}
