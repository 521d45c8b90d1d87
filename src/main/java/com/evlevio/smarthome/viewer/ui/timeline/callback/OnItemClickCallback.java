package com.evlevio.smarthome.viewer.ui.timeline.callback;

/**
 * The interface On item click callback.
 */
public interface OnItemClickCallback<T> {
     /**
      * Called with the item that was clicked.
      */
     void onItemClick(T t);
}
