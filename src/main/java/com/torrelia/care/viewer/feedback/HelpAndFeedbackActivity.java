/*
 * Shows a title-less screen whose only content is a ClickAction fragment, placed into
 * fragment_view when the activity is created.
 */
package com.torrelia.care.viewer.feedback;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import helpfeedback.ClickAction;

public class HelpAndFeedbackActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added to the window, so this
        // runs ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.help_and_feedback_activity);
        initView();
    }


    private void initView() {
        // This places the ClickAction fragment into fragment_view once, unless a restored
        // fragment is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_view) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_view, new ClickAction());
        transaction.commit();
    }
}
