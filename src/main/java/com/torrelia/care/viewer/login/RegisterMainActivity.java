/*
 * Hosts the registration screen as two swipeable pages with a pair of tab labels and a sliding
 * indicator beneath them. initView sizes the indicator to half the screen width and then builds
 * the pager. Tab clicks select a page, and the pager's callbacks move the indicator and recolor
 * the labels. The email fragment sits at index 0 and the phone fragment at index 1, and the labels
 * are wired by that index order.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.manager.EventTracker;

import java.util.ArrayList;
import java.util.List;

import app.util3.MediaShareUtils;

public class RegisterMainActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private final String TAG = RegisterMainActivity.class.getSimpleName();
    private ViewPager viewPager;
    private TextView phone_register_tv;
    private TextView email_register_tv;
    private View tab_indicator;
    /**
     * Cached in initView and reused by onPageScrolled to slide the indicator.
     */
    private int screenWidth;

    /**
     * 初始化控件
     */
    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        TextView title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText(R.string.login_register_btn);

        phone_register_tv = (TextView) findViewById(R.id.phone_register_tv);
        email_register_tv = (TextView) findViewById(R.id.email_register_tv);
        phone_register_tv.setOnClickListener(this);
        email_register_tv.setOnClickListener(this);

        screenWidth = MediaShareUtils.getScreenWidth(this);
        tab_indicator = findViewById(R.id.tab_indicator);
        ViewGroup.LayoutParams layoutParams = tab_indicator.getLayoutParams();
        // Two tabs, so each takes half the width, e.g. a 1080 px screen gives a 540 px indicator.
        layoutParams.width = screenWidth / 2;
        tab_indicator.setLayoutParams(layoutParams);

        // Must come after the labels are looked up, because initViewPager sets their text.
        initViewPager();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<Fragment> fgs = new ArrayList<Fragment>();
        RegisterPhoneFragment registerPhoneFragment = new RegisterPhoneFragment();
        RegisterEmailFragment registerEmailFragment = new RegisterEmailFragment();
        phone_register_tv.setText(R.string.register_by_phone_email_label);
        email_register_tv.setText(R.string.personal_user_info_mobile_label);
        // Insertion order defines the page indexes, email at 0 and phone at 1; onClick and
        // onPageSelected both depend on this order.
        fgs.add(registerEmailFragment);
        fgs.add(registerPhoneFragment);

        RegisterPagerAdapter registerPagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), fgs);
        viewPager.setAdapter(registerPagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Starts on the email page at index 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.phone_register_tv) {
            // phone_register_tv opens page 0, which holds the email fragment, as the log line
            // states.
            viewPager.setCurrentItem(0);
            ZJLog.i(TAG, "show EmailRegisterFragment");
        } else if (id == R.id.email_register_tv) {
            viewPager.setCurrentItem(1);
            ZJLog.i(TAG, "show PhoneRegisterFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_main_layout);
        initView();
        ZJLog.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.i(TAG, "onDestroy");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab_indicator.getLayoutParams();
        if (position == 0) {
            // While swiping from page 0 toward page 1 the margin grows with the offset, e.g.
            // offset 0.5 on a 1080 px screen gives 270 px; events with position 1 leave the margin
            // as it is.
            layoutParams.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2));
        }
        tab_indicator.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the label for the selected page with the theme color and dims the other one.
        if (position == 0) {
            phone_register_tv.setTextColor(getResources().getColor(R.color.theme_color));
            email_register_tv.setTextColor(getResources().getColor(R.color.cell_main_title_color));
            ZJLog.i(TAG, "page select EmailRegisterFragment");
        } else {
            phone_register_tv.setTextColor(getResources().getColor(R.color.cell_main_title_color));
            email_register_tv.setTextColor(getResources().getColor(R.color.theme_color));
            ZJLog.i(TAG, "page select PhoneRegisterFragment");
        }
    }

    /**
     * Returns the prebuilt fragment instances in list order; the list size sets the page count.
     */
    public class RegisterPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public RegisterPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    // 注册成功登录成功回调跳转到主界面
    public void registerAndLoginSuccess() {
        // finish() removes the registration screen so Back from the main screen does not return to
        // it.
        Intent intent = new Intent(RegisterMainActivity.this, CareMainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the tracker id set in onResume and flushes pending events while the screen is
        // hidden.
        EventTracker.clearUserId("\u6ce8\u518c");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the tracker id and initialises the tracker each time the screen comes to the front.
        EventTracker.setUserId("\u6ce8\u518c");
        EventTracker.initTracker(this);
    }
}
