/*
 * Backs a list view with a list of items of type T, inflating every row from one layout id.
 * getView hands each subclass a row holder, the row position and the item at that position through
 * setView, and returns the holder's root view.
 */
package com.torrelia.care.viewer.webview.servierutil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import viewholder.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	private Context context;

	private List<T> mDates;

	private int itemLayoutId;

	public CommonAdapter(Context context, List<T> datas, int id) {
		this.context = context;
		this.mDates = datas;
		this.itemLayoutId = id;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty instead of failing.
		return mDates == null ? 0 : mDates.size();
	}

	@Override
	public T getItem(int position) {
		return mDates.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes when items before it are inserted
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// ViewHolder.obtain is given the recycled convertView, so rows can reuse inflated views.
		ViewHolder viewHolder = ViewHolder.obtain(context, convertView, parent, itemLayoutId);
		setView(viewHolder, position, getItem(position));
		return viewHolder.getRootView();

	}

	public abstract void setView(ViewHolder viewHolder, int position, T t);

}
