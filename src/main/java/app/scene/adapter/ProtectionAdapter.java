/*
 * Renders a protection settings list of SceneDevice rows in five view types, chosen from each
 * item's flags. Title, button, alarm-switch and plain item rows each have their own holder and
 * data-binding class. The shared ProtectionViewModel is passed to the bindings as handler or view
 * model, and it gets toggleItem calls when an alarm switch changes. The adapter owns a private
 * copy of the item list, which setDatas refills in place.
 */
package app.scene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.scene.item.SceneDevice;

import androidx.annotation.NonNull;

import com.hm.base.BaseApplication;
import com.torrelia.scene_mode.R;

import java.util.ArrayList;
import java.util.List;

import protection.ProtectionViewModel;
import protection.ui.InitButtonBinding;
import protection.ui.ItemLayoutBinding;
import protection.ui.ProtectionAlarmItemBinding;

public class ProtectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These type codes are produced by getItemViewType and consumed by onCreateViewHolder.
     * TYPE_INIT_BUTTON and TYPE_ACTION_BUTTON share one layout and one holder, and differ only in
     * which button onBindViewHolder shows.
     */
    public final int TYPE_TITLE = 1;
    public final int TYPE_ITEM = 2;
    public final int TYPE_INIT_BUTTON = 3;
    public final int TYPE_ACTION_BUTTON = 4;
    public final int TYPE_ALARM = 5;

    public Context context;
    /**
     * A private copy filled from the constructor argument or from setDatas. Later changes to the
     * caller's list do not reach it.
     */
    public List<SceneDevice> items;
    public ProtectionViewModel listener;
    public final LayoutInflater inflater;

    /**
     * Passing a null list fails at addAll with a NullPointerException.
     */
    public ProtectionAdapter(Context context, ArrayList<SceneDevice> items, ProtectionViewModel listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0, and otherwise the size is returned, so getItemViewType and
        // onBindViewHolder are only called for valid indexes.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (items == null || items.isEmpty()) {
            return TYPE_ITEM;
        }
        // The flags are checked in a fixed order of precedence: isVisible, isChecked,
        // isPushEnabled, isEditable. For example, an item that is both visible and checked becomes
        // TYPE_TITLE, and one with none of these flags becomes TYPE_ITEM.
        SceneDevice item = items.get(position);
        if (item.isVisible()) {
            return TYPE_TITLE;
        } else if (item.isChecked()) {
            return TYPE_INIT_BUTTON;
        } else if (item.isPushEnabled()) {
            return TYPE_ACTION_BUTTON;
        } else if(item.isEditable()){
            return TYPE_ALARM;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the item's flags, chooses the binding branch below. It matches
        // the view type that created the holder.
        SceneDevice item = items.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Plain title holders have no binding, so for a title row only the name branch is
            // safe. A visible item may also be checked or push-enabled, so the binding is
            // checked before the button branches.
            if (titleViewHolder.getBinding() != null) {
                titleViewHolder.getBinding().setViewModel(item);
            }
            if (titleViewHolder.getBinding() == null) {
                titleViewHolder.titleName.setText(item.getName());
            } else if (item.isChecked()) {
                titleViewHolder.getBinding().confirmButton.setVisibility(View.VISIBLE);
                titleViewHolder.getBinding().cancelButton.setVisibility(View.GONE);
            } else if (item.isPushEnabled()) {
                titleViewHolder.getBinding().cancelButton.setVisibility(View.VISIBLE);
                titleViewHolder.getBinding().confirmButton.setVisibility(View.GONE);
            } else{
                titleViewHolder.titleName.setText(item.getName());
            }
        } else if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
            switchViewHolder.openSwitch.setOnCheckedChangeListener(null);
            // The switch state comes from isEnabled, while the item's isEditable flag only chose
            // this alarm row type.
            switchViewHolder.openSwitch.setChecked(item.isEnabled());
            switchViewHolder.getBinding().setItem(item);
            // The old listener is cleared before the current item's state is set. This stops the
            // old row's listener from firing for the recycled item.
            switchViewHolder.openSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The new listener reports each user change, with the item captured at bind
                    // time, to the view model.
                    listener.toggleItem(item, isChecked);
                }
            });
        } else {
            // Strings are read through the application instance rather than the adapter's context
            // field.
            Context context = BaseApplication.getInstance();
            ProtectionItemViewHolder protectionItemViewHolder = (ProtectionItemViewHolder) holder;
            protectionItemViewHolder.getBinding().setViewModel(item);
            protectionItemViewHolder.typeName.setText(item.getName());
            protectionItemViewHolder.nameText.setText(item.getTitle());
            // The state label shows the "open" string while the item is enabled and the "off"
            // string otherwise.
            protectionItemViewHolder.stateText.setText(item.isEnabled() ? context.getString(R.string.scenes_peripherals_open) : context.getString(R.string.switch_off_label));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.protection_item_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_INIT_BUTTON) {
            InitButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.protection_init_button, parent, false);
            binding.setHandler(listener);
            TitleViewHolder titleViewHolder = new TitleViewHolder(binding.getRoot());
            titleViewHolder.setBinding(binding);
            return titleViewHolder;
        } else if(viewType == TYPE_ACTION_BUTTON){
            InitButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.protection_init_button, parent, false);
            binding.setHandler(listener);
            TitleViewHolder titleViewHolder = new TitleViewHolder(binding.getRoot());
            titleViewHolder.setBinding(binding);
            return titleViewHolder;
        }else if(viewType == TYPE_ALARM){
            ProtectionAlarmItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.protection_alarm_item_layout, parent, false);
            binding.setViewModel(listener);
            SwitchViewHolder switchViewHolder=new SwitchViewHolder(binding.getRoot());
            switchViewHolder.setBinding(binding);
            return switchViewHolder;
        }else {
            // Any view type not matched above, including TYPE_ITEM, gets the plain item layout and
            // its holder.
            ItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.protection_item_layout, parent, false);
            binding.setHandler(listener);
            ProtectionItemViewHolder protectionItemViewHolder = new ProtectionItemViewHolder(binding.getRoot());
            protectionItemViewHolder.setBinding(binding);
            return protectionItemViewHolder;
        }

    }

    /**
     * Serves TYPE_TITLE without a binding and both button types with one. onBindViewHolder uses a
     * null binding to tell the plain title apart.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleName;
        public InitButtonBinding binding;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup is null if the inflated layout has no title_name view.
            titleName = itemView.findViewById(R.id.title_name);
        }

        public InitButtonBinding getBinding() {
            return binding;
        }

        public void setBinding(InitButtonBinding binding) {
            this.binding = binding;
        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        public SwitchCompat openSwitch;
        public TextView titleName;
        public ProtectionAlarmItemBinding binding;

        public SwitchViewHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.title_name);
            openSwitch = itemView.findViewById(R.id.open_type);
        }

        public ProtectionAlarmItemBinding getBinding() {
            return binding;
        }

        public void setBinding(ProtectionAlarmItemBinding binding) {
            this.binding = binding;
        }
    }

    public class ProtectionItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView typeName;
        public TextView stateText;
        public ItemLayoutBinding binding;

        public ProtectionItemViewHolder(View itemView) {
            super(itemView);
            this.typeName = itemView.findViewById(R.id.iot_type_name);
            // In this layout the open_type view is a TextView holding the state label, while the
            // alarm layout uses the same id for a switch.
            this.stateText = itemView.findViewById(R.id.open_type);
            this.nameText = itemView.findViewById(R.id.iot_name);
        }

        public ItemLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemLayoutBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Gives static access to the adapter's shared view model.
     */
    public static ProtectionViewModel getListener(ProtectionAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Clears and refills the existing list rather than replacing it. It does not notify the
     * RecyclerView, so the caller must refresh the view.
     */
    public void setDatas(List<SceneDevice> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
    }
}
