/*
 * Shows a ToneItem list as three kinds of row, chosen per position: title rows, default rows whose
 * item has no file path, and file-backed rows. Default and file rows get the adapter as their
 * data-binding callback. The positions they report through ItemEventListener are looked up in
 * items and passed to the ItemClickListener, either as a click or as a request for the more
 * dialog. setData replaces the whole list and redraws every row.
 */
package app.tone.ui;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torrelia.calrevel.R;

import databinding.ItemTitleBinding;
import databinding.ToneSettingDefaultLayoutBinding;
import databinding.ToneSettingItemLayoutBinding;

import java.util.List;

import model.ToneItem;

import calrevel.CalreVelSettingFragment;

import listener.ItemClickListener;
import listener.ItemEventListener;

import app.tone.holder.ToneViewHolder;

/**
 * <p>铃音列表适配器
 */
public class ToneSettingAdapter extends RecyclerView.Adapter<ToneViewHolder> implements ItemEventListener {

    /**
     * Null until setData is called. getItemCount and getItemViewType allow for that, but binding
     * and the notify methods index it directly.
     */
    public List<ToneItem> items;
    public ItemClickListener listener;
    /**
     * onCreateViewHolder and onBindViewHolder compare view types against the literals 1 and 3
     * rather than these fields, so these values must not change.
     */
    public final int TYPE_DEFAULT = 1;
    public final int TYPE_ITEM = 2;
    public final int TYPE_TITLE = 3;

    public CalreVelSettingFragment context;

    /**
     * Read from the first default row that is inflated, then reused to restore the plain style on
     * unselected rows.
     */
    private ColorStateList defaultTitleColors;
    private float defaultTitleSizePx;

    public ToneSettingAdapter(CalreVelSettingFragment context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ToneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (viewType == 1) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.tone_setting_default_layout, parent, false);
            ToneSettingDefaultLayoutBinding defaultBinding = (ToneSettingDefaultLayoutBinding) binding;
            // Only the first default row is read, while it still carries the layout's own style
            // and before any highlight has been applied.
            if (defaultTitleColors == null) {
                defaultTitleColors = defaultBinding.titleText.getTextColors();
                defaultTitleSizePx = defaultBinding.titleText.getTextSize();
            }
        } else if (viewType == 3) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.item_title_layout, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.tone_setting_item_layout, parent, false);
        }
        return new ToneViewHolder(binding);
    }

    @Override
    public void notifyItemClicked(int position) {
        if (listener != null) {
            listener.onItemClick(items.get(position));
        }
    }

    @Override
    public void notifyItemSelected(int position) {
        if (listener != null) {
            listener.showMoreDialog(items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ToneViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ToneSettingDefaultLayoutBinding dataBinding = (ToneSettingDefaultLayoutBinding) holder.getBinding();
            dataBinding.setCallback(this);
            ToneItem toneItem = items.get(position);
            toneItem.setPosition(position);
            dataBinding.setToneItem(toneItem);
            dataBinding.titleText.setText(TextUtils.isEmpty(toneItem.getName()) ?
                    context.getString(R.string.default_text) : toneItem.getName());
            // Highlight styling is set when selected; unselected rows get the layout's original style.
            if ((toneItem.isSelected() && !toneItem.isCustom())) {
                dataBinding.titleText.setTextColor(context.getResources().getColor(R.color.theme_color));
                // The one-argument setTextSize takes sp, so the highlighted title is 16sp.
                dataBinding.titleText.setTextSize(16);
                dataBinding.divider.setVisibility(View.GONE);
            } else {
                dataBinding.titleText.setTextColor(defaultTitleColors);
                // getTextSize returned pixels, so the unit is given as px. Passing the value as sp
                // would scale it a second time.
                dataBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSizePx);
            }
            toneItem.setPosition(position);
            dataBinding.executePendingBindings();
        } else if (getItemViewType(position) == TYPE_TITLE) {
            // A title row with an empty name hides the title text and shows the end label instead.
            ItemTitleBinding dataBinding = (ItemTitleBinding) holder.getBinding();
            ToneItem toneItem = items.get(position);
            dataBinding.titleTextTv.setVisibility(TextUtils.isEmpty(toneItem.getName()) ? View.GONE : View.VISIBLE);
            dataBinding.titleEndTv.setVisibility(TextUtils.isEmpty(toneItem.getName()) ? View.VISIBLE : View.GONE);
            dataBinding.titleTextTv.setText(toneItem.getName());
            dataBinding.executePendingBindings();
        } else {
            ToneSettingItemLayoutBinding dataBinding = (ToneSettingItemLayoutBinding) holder.getBinding();
            dataBinding.setCallback(this);
            final ToneItem originItem = items.get(position);
            // Binds a copy so that trimming the shown name leaves the stored item unchanged.
            ToneItem clone = new ToneItem();
            clone.copyFrom(originItem);

            // Drops the last underscore and everything after it. "ring_01" has its last '_' at
            // index 4, so it shows as "ring". "_a" gives index 0 and is left whole, as is a name
            // with no underscore (-1). The name must not be null here.
            int lastIndex = originItem.getName().lastIndexOf('_');
            if (lastIndex > 0) {
                clone.setName(originItem.getName().substring(0, lastIndex));
            }
            clone.setPosition(position);
            dataBinding.setToneItem(clone);
            dataBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // The title check comes first, so a title item with no file path still gets a title
            // row.
            if (items.get(position).isTitle()) {
                return TYPE_TITLE;
            }
            if (TextUtils.isEmpty(items.get(position).getFilePath())) {
                return TYPE_DEFAULT;
            }
            return TYPE_ITEM;
        } else {
            // Reached only when there is no list, and then getItemCount is 0.
            return super.getItemViewType(position);
        }

    }

    public void setData(List<ToneItem> toneItemList) {
        items = toneItemList;
        // The list is kept by reference and every row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
