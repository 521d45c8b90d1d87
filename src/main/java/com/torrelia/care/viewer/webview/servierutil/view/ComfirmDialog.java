/*
 * Shows a two-button dialog with a title and a message in a fixed layout and style. onCreate sets
 * the layout, then initView fills in the four texts and forwards button clicks to the listener
 * given at construction.
 */
package com.torrelia.care.viewer.webview.servierutil.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.DialogListener;

import com.torrelia.care.viewer.R;

/**
 * 确定、取消对话框
 */
public class ComfirmDialog extends Dialog {

	// 标题
	private String title;

	// 内容
	private String content;

	// 左按钮
	private String leftButtonName;
	// 右按钮
	private String rightButtonName;

	private DialogListener listener;

	public ComfirmDialog(@NonNull Context context, String title, String content, String leftButtonName,
			String rightButtonName, DialogListener listener) {
		// The dialog style is fixed here, so callers can choose only the texts and the listener.
		super(context, R.style.HollyCrm_NoTitleDialog);
		this.title = title;
		this.content = content;
		this.leftButtonName = leftButtonName;
		this.rightButtonName = rightButtonName;
		this.listener = listener;
	}


	/**
	 * 初始化布局
	 */
	private void initView() {

		TextView tv_title = (TextView) findViewById(R.id.tv_title_ComfirmDialog);
		TextView tv_content = (TextView) findViewById(R.id.tv_content_ComfirmDialog);
		TextView tv_leftButton = (TextView) findViewById(R.id.tv_leftButton_ComfirmDialog);
		TextView tv_rightButton = (TextView) findViewById(R.id.tv_rightButton_ComfirmDialog);

		tv_title.setText(title);
		tv_content.setText(content);
		tv_leftButton.setText(leftButtonName);
		tv_rightButton.setText(rightButtonName);

		// The left button reports onDialogDismiss and the right one onDialogShow. Neither handler
		// calls dismiss, so the dialog stays open unless the listener closes it.
		tv_leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDialogDismiss(ComfirmDialog.this);
				}
			}
		});
		tv_rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDialogShow(ComfirmDialog.this);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs, because its findViewById lookups search
		// this content.
		setContentView(R.layout.dialog_comfirm);

		initView();
	}

}
