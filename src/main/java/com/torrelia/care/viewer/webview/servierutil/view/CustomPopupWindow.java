/*
 * Builds a full-screen popup with a title above a list of string pairs, and the cancel button
 * below them. Each row shows the pair's first string as a title and its second as a description.
 * Both constructors store their arguments before calling initView, because initView reads those
 * fields to build and wire the view. Tapping a row passes its position and this popup to the
 * listener. The cancel button runs the optional cancel callback and then dismisses the popup.
 */
package com.torrelia.care.viewer.webview.servierutil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.CancelCallback;
import app.dialog.PopupListener;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.webview.servierutil.adapter.CommonAdapter;

import viewholder.ViewHolder;

import h9.StringPair;

import java.util.List;

public class CustomPopupWindow extends PopupWindow {

	// 标题
	private String title;

	// 内容
	private List<StringPair> popupItems;

	private PopupListener listener;

	private CancelCallback onCancelClickListener;

	public CustomPopupWindow(Context context, String title, List<StringPair> popupItems, PopupListener listener) {

		this.title = title;
		this.popupItems = popupItems;
		this.listener = listener;
		initView(context);
	}

	/**
	 * 初始化布局
	 */
	private void initView(Context context) {

		View popupView = View.inflate(context, R.layout.popupwindow_custom, null);

		RelativeLayout mRootLayout = popupView.findViewById(R.id.rl_popupwindow_custom);
		TextView tv_title = popupView.findViewById(R.id.tv_title_popupwindow_custom);
		ListView mListView = popupView.findViewById(R.id.mListView_popupwindow_custom);
		Button bt_cancle = popupView.findViewById(R.id.bt_cancel_popupwindow_custom);

		tv_title.setText(title);

		PopupItemAdapter popupItemAdapter = new PopupItemAdapter(context, popupItems,
				R.layout.item_popupwindow_custom);
		mListView.setAdapter(popupItemAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) { // 判断按钮点击事件是否为空
					// A row tap does not dismiss the popup here; the listener receives the window,
					// so it can close it.
					listener.onPopupEvent(position, CustomPopupWindow.this);
				}
			}
		});
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onCancelClickListener != null) { // 判断按钮点击事件是否为空
					onCancelClickListener.onCancel();
				}
				// Dismissal comes after the callback, so the popup still closes when no callback
				// was given, as with the first constructor.
				dismiss();
			}
		});
		// 加载弹出框的布局
		setContentView(popupView);// 设置弹出窗体的View
		setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
		setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

		// An empty bitmap drawable gives the window a background, which lets the outside-touch
		// setting below take effect.
		setBackgroundDrawable(new BitmapDrawable());// 设置背景
		setOutsideTouchable(true);// 设置弹出窗体外部可点击

	}

	public CustomPopupWindow(Context context, String title, List<StringPair> popupItems, PopupListener listener,
			CancelCallback cancelListener) {

		this.title = title;
		this.popupItems = popupItems;
		this.listener = listener;
		this.onCancelClickListener = cancelListener;
		initView(context);
	}

	/**
	 * Row adapter over the popup's item list. List positions match indexes into popupItems, which
	 * is why the item click handler can pass the position straight on.
	 */
	public class PopupItemAdapter extends CommonAdapter<StringPair> {

		public PopupItemAdapter(Context context, List<StringPair> datas, int id) {
			super(context, datas, id);
		}

		@Override
		public void setView(ViewHolder viewHolder, final int position, final StringPair t) {

			TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title_item_popupwindow_custom);
			TextView tv_desc = (TextView) viewHolder.getView(R.id.tv_desc_item_popupwindow_custom);

			tv_title.setText(t.getFirst());
			tv_desc.setText(t.getSecond());

		}
	}

}
