/*
 * Login entry screen: a title bar with a back button, plus a login fragment hosted in main_layout.
 * setTabSelection hides the current fragment, then shows or adds the one for the chosen index.
 * Only index 0 maps to a fragment, LoginAccountFragment; any other index leaves it hidden.
 * loginSuccess opens CareMainActivity and finishes this activity, and event tracking is started in
 * onResume and flushed in onPause.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.manager.EventTracker;

/**
 * 登录入口 Activity
 */
public class LoginMainActivity extends FragmentActivity implements View.OnClickListener {
    private final String TAG = LoginMainActivity.class.getSimpleName();
    private LoginAccountFragment accountLoginFragment;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main_layout);
        initView();
        // fragmentManager must be set before setTabSelection, which uses it to begin the
        // transaction.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
        ZJLog.i(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(this);
    }

    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        TextView titleTV = (TextView) findViewById(R.id.title);
        titleTV.setText(R.string.login_signin_btn);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.i(TAG, "onDestroy");
    }

    public void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // The first call creates and adds the fragment. Later calls show the kept instance
                // after hideFragments has hidden it in the same transaction, so it ends up
                // visible.
                if (accountLoginFragment == null) {
                    accountLoginFragment = new LoginAccountFragment();
                    transaction.add(R.id.main_layout, accountLoginFragment);
                } else {
                    transaction.show(accountLoginFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if state was already saved, but a change
        // committed then can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (accountLoginFragment != null) {
            transaction.hide(accountLoginFragment);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finish();
        }
    }

    public void loginSuccess() {
        ZJLog.i(TAG, "loginSuccess");
        Intent intent = new Intent();
        intent.setClass(this, CareMainActivity.class);
        startActivity(intent);
        // finish takes the login screen off the back stack, so pressing back from the main screen
        // does not return to it.
        finish();
    }
}
