/*
 * Binds each ListDeviceBean of the given list to a data-bound row. Each row's binding gets the
 * same listener and the row's position, so the layout can pass a tap back with both. The adapter
 * stores the caller's list reference, so changes to that list show only after the caller notifies
 * the adapter.
 */
package devicegroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import java.util.List;

import app.binding.DeviceItemBindingBase;
import listener.ItemClickListener;

/**
 * The devices a group can hold, one row each (added_device_list_item); a tap on a row goes to the
 * listener with the row's device and position.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {
    public final Context context;
    public final List<ListDeviceBean> devices;
    public final ItemClickListener listener;

    public DeviceAdapter(Context context, List<ListDeviceBean> devices, ItemClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to itself.
        return new DeviceHolder(DeviceItemBindingBase.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        holder.binding.setDevice(devices.get(position));
        holder.binding.setModel(listener);
        // The position at bind time; it goes stale if rows shift without the adapter being
        // notified.
        holder.binding.setIndex(position);
        // Applies the three values now rather than on the next frame, so a recycled row does not
        // briefly show its previous device.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing. RecyclerView binds only positions below
        // this count, so devices.get never runs on a null list.
        return devices == null ? 0 : devices.size();
    }

    /**
     * Keeps the binding so each bind reuses it.
     */
    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public final DeviceItemBindingBase binding;

        public DeviceHolder(DeviceItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
