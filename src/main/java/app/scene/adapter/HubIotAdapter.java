/*
 * Shows a list of hub IoT entries that mixes section title rows with device rows, and flips a
 * device's status when its row is tapped. A tap goes through toggleStatus, which re-sorts the
 * shared models list with compareModels and redraws the whole list, so the row moves between the
 * group with status set (kept first) and the rest. The list is held by reference rather than
 * copied, so sorting also reorders the caller's list. The row type comes from isTitle and picks
 * both the layout and which views get bound.
 */
package app.scene.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.EditHubIotModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HubIotAdapter extends RecyclerView.Adapter<HubIotAdapter.HubIotViewHolder> {
    /**
     * Kept in display order, and sorted in place by sortModels. Every view position maps directly
     * to an index here.
     */
    public List<EditHubIotModel> models;
    public final Activity context;
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to choose between the title
     * layout and the device layout.
     */
    public final int TYPE_TITLE = 1;
    public final int TYPE_ITEM = 2;

    /**
     * Stores the given list as is, without sorting it. The order only changes after setDatas or
     * the first toggle.
     */
    public HubIotAdapter(Activity context, ArrayList<EditHubIotModel> models) {
        this.context = context;
        this.models = models;
    }

    public List<EditHubIotModel> getModels() {
        return models;
    }

    /**
     * The view argument is not read here. A full notifyDataSetChanged is used because the re-sort
     * can move any row to any position.
     */
    public final void toggleStatus(EditHubIotModel model, View view) {
        model.setStatus(!model.isStatus());
        sortModels();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        EditHubIotModel model = models.get(position);
        if (model.isTitle()) {
            return TYPE_TITLE;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull HubIotViewHolder holder, int position) {
        EditHubIotModel model = models.get(position);
        if (model.isTitle()) {
            // The divider line is hidden only for a title in the first position, so every later
            // title is set off from the rows above it.
            if (position == 0) {
                HubIotViewHolder.getLine(holder).setVisibility(View.GONE);
            } else {
                HubIotViewHolder.getLine(holder).setVisibility(View.VISIBLE);
            }
        } else {
            // The add icon shows one image while the status is set and another while it is clear,
            // so after a toggle it updates on the rebind.
            HubIotViewHolder.getAddImage(holder).setImageResource(model.isStatus() ? R.mipmap.hub_iot_less : R.mipmap.blue_added_img);
            HubIotViewHolder.getTypeName(holder).setText(model.getName());
            HubIotViewHolder.getNameView(holder).setText(model.getIoTName());
            bindIconImage(holder, model);
            // The listener is set again on every bind and captures this position's model, so a
            // recycled row always toggles the item it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleStatus(model, v);
                }
            });
        }
    }

    @NonNull
    @Override
    public HubIotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("TAG", "onCreateViewHolder: viewType:" + viewType);
        View view;
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.edit_hub_iot_title_item, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.edit_hub_iot_item, parent, false);
        }
        return new HubIotViewHolder(view);
    }

    /**
     * 绑定Icon
     */
    public final void bindIconImage(HubIotViewHolder holder, EditHubIotModel model) {
        // Only DOORBELL and JACK set an icon here. For other types this method changes nothing on
        // the type image.
        if (model.getIoTType() == AIIoTTypeEnum.DOORBELL) {
            HubIotViewHolder.getTypeImage(holder).setImageResource(R.mipmap.ring_the_doorbell);
        } else if (model.getIoTType() == AIIoTTypeEnum.JACK) {
            HubIotViewHolder.getTypeImage(holder).setImageResource(R.mipmap.hub_iot_socket);
        }
    }

    /**
     * Views that the inflated layout lacks come back null from findViewById. Title rows only use
     * line, and device rows use the other views.
     */
    public class HubIotViewHolder extends RecyclerView.ViewHolder {
        public final ImageView addImage;
        public final ImageView typeImage;
        public final TextView typeName;
        public final TextView nameView;
        public final View line;

        public HubIotViewHolder(@NonNull View view) {
            super(view);
            addImage = view.findViewById(R.id.add_hubiot_img);
            typeImage = view.findViewById(R.id.hub_iot_type_img);
            typeName = view.findViewById(R.id.hub_iot_type_name);
            nameView = view.findViewById(R.id.hub_iot_name);
            line = view.findViewById(R.id.line);
        }

        public static View getLine(HubIotViewHolder holder) {
            return holder.line;
        }

        public static ImageView getAddImage(HubIotViewHolder holder) {
            return holder.addImage;
        }

        public static TextView getTypeName(HubIotViewHolder holder) {
            return holder.typeName;
        }

        public static TextView getNameView(HubIotViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getTypeImage(HubIotViewHolder holder) {
            return holder.typeImage;
        }
    }

    /**
     * The order is: items with status set first, sorted by ascending IoT type value, then all
     * others. Among the others, titles come before non-titles, and non-titles are sorted by IoT
     * type. Example: A(status, type 3), B(no status, title), C(no status, type 1) sorts to A, B,
     * C.
     */
    public static int compareModels(EditHubIotModel model1, EditHubIotModel model2) {
        if (model1.isStatus()) {
            if (model2.isStatus()) {
                return Integer.compare(model1.getIoTType().intValue(), model2.getIoTType().intValue());
            } else {
                return -1;
            }
        } else {
            if (model2.isStatus()) {
                return 1;
            } else {
                if (model1.isTitle()) {
                    return model2.isTitle() ? 0 : -1;
                } else if (model2.isTitle()) {
                    return 1;
                } else {
                    return Integer.compare(model1.getIoTType().intValue(), model2.getIoTType().intValue());
                }
            }
        }
    }

    public final void sortModels() {
        // Collections.sort is stable, so items that compare equal, such as two unselected titles,
        // keep their relative order.
        Collections.sort(models, (model1, model2) -> compareModels(model1, model2));
    }


    /**
     * Empties the previous list and then adopts the new one by reference and sorts it. It does not
     * notify the RecyclerView, so the caller has to trigger a redraw.
     */
    public void setDatas(List<EditHubIotModel> models) {
        if (this.models != null) {
            this.models.clear();
        }
        this.models = models;
        sortModels();
    }
}
