/*
 * Shows a full-width notice pinned to the top of the screen with the given title and content text,
 * leaving the screen behind it undimmed; a tap on the root layout or outside the dialog closes it.
 */
package com.torrelia.framwork.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrelia.framwork.R;

public class PermissionTopRemarkDialog extends Dialog {
    private String title;
    private String content;

    /**
     * Title and content are kept in fields until onCreate, because the text views they fill exist
     * only once the layout is inflated there.
     */
    public PermissionTopRemarkDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_top_remark);
        TextView tv_Title = findViewById(R.id.tv_title_PermissionTopRemark);
        TextView tv_content = findViewById(R.id.tv_content_PermissionTopRemark);
        LinearLayout llRoot = findViewById(R.id.llRoot);

        tv_Title.setText(title);
        tv_content.setText(content);

        // Together these settings make a banner: MATCH_PARENT width with TOP gravity places the
        // window across the top edge, and a dim amount of 0 leaves the content behind it fully
        // visible.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        window.setDimAmount(0f);

        // The listener sits on the root layout, so a tap on the title or text also closes the
        // notice; setCanceledOnTouchOutside covers taps outside the window.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);

    }
}
