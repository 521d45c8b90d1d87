/*
 * Adds nothing to BaseViewHolder; it only passes the item view to the superclass constructor.
 */
package com.hm.bus.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The view holder of the setting-action and event lists.
 */
public class BaseActionViewHolder extends BaseViewHolder {

    public BaseActionViewHolder(View view) {
        super(view);
    }
}
