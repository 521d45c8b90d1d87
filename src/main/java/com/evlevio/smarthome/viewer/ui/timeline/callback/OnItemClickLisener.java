/*
 * A generic callback that hands back both the tapped item and its position in the list.
 */
package com.evlevio.smarthome.viewer.ui.timeline.callback;

/**
 * A list item was tapped.
 */
public interface OnItemClickLisener<T> {

    void onItemClick(T item, int position);
}
