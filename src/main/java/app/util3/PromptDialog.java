/*
 * Shows a rounded input dialog whose text field drives the title's enabled state and the
 * visibility of a clear icon. show inflates and binds the layout, fills default button text,
 * applies emoji filters, attaches a TextWatcher that truncates long input, and sizes the window to
 * three quarters of the screen width. The screen width is measured once and kept in a static field
 * that all instances share.
 */
package app.util3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.PropmtDialogLayoutBinding;

import androidx.core.content.ContextCompat;

import callback.DialogCallback2;

public class PromptDialog {
    /**
     * Measured by the first constructor call and reused afterward; it stays 0 until then.
     */
    public static int screenWidth = 0;

    public AlertDialog dialog;

    /**
     * Instance field, so each PromptDialog keeps its own lazily created copy.
     */
    public PromptDialog instance;

    public PropmtDialogLayoutBinding binding;

    public PromptDialog(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        if (screenWidth == 0) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
    }

    public PromptDialog getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PromptDialog.class) {
                if (instance == null) {
                    instance = new PromptDialog(activity);
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The context must be an Activity, because it is cast to one to check isFinishing. The show
     * call is skipped while that activity is finishing.
     */
    public void show(Context context, DialogContentBean contentBean, DialogCallback2 callback2) {

        View layout = LayoutInflater.from(context).inflate(R.layout.propmt_dialog_layout, null);
        dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();
        // A null bean skips this default; the lines below treat a null bean as empty.
        if(null != contentBean && TextUtils.isEmpty(contentBean.getLeftBtnText())){
            contentBean.setLeftBtnText(context.getResources().getString(R.string.cancel_btn));
        }
        binding = DataBindingUtil.bind(layout);
        if (binding != null) {
            binding.setPresenter(callback2);
            // This listener is replaced further down by onClearButtonClick; both clear the input.
            binding.icon.setOnClickListener(v -> onClearClicked(v));
        }
        // A null bean hides the clear icon.
        if(null != contentBean && contentBean.isClearVisisble()){
            binding.icon.setVisibility(View.VISIBLE);
        }else{
            binding.icon.setVisibility(View.GONE);
        }

        binding.setDialogContent(contentBean);
        // The left-button text was filled with a default above when the bean is non-null, so this
        // branch only hides the message and divider for a null bean or an empty default string.
        if(null == contentBean || TextUtils.isEmpty(contentBean.getLeftBtnText())){
            binding.messageText.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        }else{
            binding.messageText.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }
        // A null bean leaves the input empty.
        binding.input.setText(null != contentBean ? contentBean.getFileName() : "");
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        binding.icon.setOnClickListener(v -> onClearButtonClick(v));

        // The basic filter is applied here and again on every text change; the strict symbol
        // filter is added afterward by configureEditText.
        EmojiInputFilter.applyBasicFilter(binding.input);

        binding.input.addTextChangedListener(new TextWatcher() {

            public String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiInputFilter.applyBasicFilter(binding.input);

                // 统一截取逻辑
                String truncated = TextStyleUtil.truncateToWidth(s.toString(), 30);

                // The text is replaced only when the helper's count reaches 30 and its truncated
                // result differs. The replacement re-enters this callback with the shortened text,
                // and the cursor moves to its end.
                if (TextStyleUtil.getCharCount() >= 30 && !s.toString().equals(truncated)) {
                    binding.input.setText(truncated);
                    binding.input.setSelection(truncated.length());
                }

                // Updates the confirm state after any truncation, using the text as this callback
                // received it.
                refreshState(PromptDialog.this, s, binding, context);

                if (s.length() > 0) {
                    binding.icon.setVisibility(View.VISIBLE);
                } else {
                    binding.icon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        configureEditText(binding.input);

        Window window = dialog.getWindow();
        window.setContentView(binding.getRoot());
        // Clearing this flag lets the soft keyboard appear for the input inside the AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080-pixel-wide screen gives a dialog width of 810.
        lp.width = screenWidth * 3 / 4;
        window.setAttributes(lp);

    }

    /**
     * Empty text turns the title grey and disables contentLayout; any other text applies the theme
     * color and enables it.
     */
    public final void updateConfirmState(CharSequence text, PropmtDialogLayoutBinding binding, Context context) {
        if (TextUtils.isEmpty(text)) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            binding.contentLayout.setEnabled(false);
        } else if (!TextUtils.isEmpty(text)) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            binding.contentLayout.setEnabled(true);
        }

    }

    /**
     * Static bridge the TextWatcher uses to reach updateConfirmState.
     */
    public static void refreshState(PromptDialog promptDialog, CharSequence s, PropmtDialogLayoutBinding binding, Context context) {
        promptDialog.updateConfirmState(s, binding, context);
    }

    public final void onClearClicked(View view) {
        binding.input.setText("");
    }

    public final void onClearButtonClick(View v) {
        binding.input.setText("");
    }

    public static void configureEditText(EditText editText) {
        EmojiInputFilter.applyStrictSymbolFilter(editText);
    }

    public static PropmtDialogLayoutBinding getBinding(PromptDialog promptDialog) {
        return promptDialog.binding;
    }


    /**
     * While a request runs, the progress view replaces the title; false shows the title again.
     */
    public void switchView(boolean isRequesting) {
        binding.titleText.setVisibility(!isRequesting ? View.VISIBLE : View.GONE);
        binding.progress.setVisibility(isRequesting ? View.VISIBLE : View.GONE);
    }
}
