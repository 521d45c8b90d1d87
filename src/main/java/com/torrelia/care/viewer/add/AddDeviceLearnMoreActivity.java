/*
 * Shows a notice that a device belongs to another account. The account comes from a static field
 * that the add screens fill before opening this screen, and a tap on the feedback row opens help
 * and feedback.
 */
package com.torrelia.care.viewer.add;

import android.content.Intent;
import android.os.Bundle;

import app.binding.AddDeviceLearnMoreBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.HelpAndFeedbackActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;

/**
 * Explains that the device being added is bound to another account (named by the add screens
 * through setOtherAccount before they open this page) and leads to help and feedback.
 */
public class AddDeviceLearnMoreActivity extends BaseActivity {
    /**
     * Static, so the value is shared across the process and outlives this screen. It stays until
     * the next setOtherAccount call.
     */
    private static String otherAccount = "";

    public static void setOtherAccount(String account) {
        // Null becomes "" so the formatted text never shows the word null.
        otherAccount = account == null ? "" : account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddDeviceLearnMoreBinding binding = AddDeviceLearnMoreBinding.inflate(getLayoutInflater());
        setContentView(true, binding.getRoot());
        // The app name is formatted into the tip, so one string resource serves every app name.
        binding.promptTitle.setText(getString(R.string.account_prompt_tips_pro, getString(R.string.app_name_pro)));
        binding.contentText.setText(getString(R.string.account_prompt_num, otherAccount));
        binding.feedbackLayout.setOnClickListener(v -> startActivity(new Intent(this, HelpAndFeedbackActivity.class)));
    }
}
