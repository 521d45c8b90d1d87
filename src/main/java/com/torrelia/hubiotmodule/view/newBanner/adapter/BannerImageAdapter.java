/*
 * Supplies the pages of a looping banner: one centre-cropped, full-size ImageView per page, with
 * the picture bound by the subclass's onBindView. getRealPosition maps page positions to item
 * indexes, for binding and for the click listener alike. getItemCount adds the two padding pages
 * when there are at least two items.
 */
package com.torrelia.hubiotmodule.view.newBanner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import banner.BannerImageHolder;
import ui.banner2.OnBannerClickListener;

/**
 * Pages of a Banner, one full-size ImageView per item; the subclass loads the picture in
 * onBindView. When there is more than one item the list is padded with the last item in front
 * and the first item behind, so the banner can scroll round without an end.
 */
public abstract class BannerImageAdapter<T> extends RecyclerView.Adapter<BannerImageHolder> {
    /**
     * A private copy, so later changes to the list passed in do not reach the adapter, and a null
     * list gives an empty one.
     */
    private final List<T> datas = new ArrayList<>();
    private OnBannerClickListener<T> listener;

    public BannerImageAdapter(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public abstract void onBindView(BannerImageHolder holder, T data, int position, int size);

    public void setOnBannerListener(OnBannerClickListener<T> listener) {
        this.listener = listener;
    }

    /** The number of items, without the two padding pages. */
    public int getRealCount() {
        return datas.size();
    }

    /** The item index a page position shows. */
    public int getRealPosition(int position) {
        int count = getRealCount();
        if (count <= 1) {
            return 0;
        }
        // Shifts by the leading padding page and wraps. With 3 items, position 0 gives -1 % 3 =
        // -1, plus 3 is 2, and position 4 gives 3 % 3 = 0.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    @NonNull
    @Override
    public BannerImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerImageHolder holder, int position) {
        final int real = getRealPosition(position);
        final T data = datas.get(real);
        // The subclass gets the item index and the item count, not the padded position.
        onBindView(holder, data, real, getRealCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item and index are fixed at bind time, but the listener is read at click
                    // time, so one set later still works.
                    listener.OnBannerClick(data, real);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = getRealCount();
        // Three items give five pages; one item gives one page with no padding.
        return count > 1 ? count + 2 : count;
    }
}
