/*
 * Picks one of three light modes: the infrared row sets AUTO_NOLAMP, the full-colour row FULLCOLOR
 * and the auto row AUTO. The starting mode comes from the int "ir_mode" extra and defaults to
 * AUTO. Row taps change only irMode and the ticks. The choice is returned only when option_layout
 * is clicked, as result code 1000.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.track.PageTrack;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

@PageTrack
public class WelnoToSettingActivity extends BaseActivity {

    private RelativeLayout infra_red_mode_rl;
    private RelativeLayout full_color_mode_rl;
    private RelativeLayout auto_mode_rl;
    private ImageView infra_red_tick_iv;
    private ImageView full_color_tick_iv;
    private ImageView auto_tick_iv;
    private IRModeEnum irMode = IRModeEnum.AUTO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.multi_light_mode_main);
        setTitleContent(R.string.double_light_mode);
        // An int that maps to neither AUTO_NOLAMP nor FULLCOLOR reaches the last branch of
        // initView, which ticks the auto row.
        irMode = IRModeEnum.vauleOfInt(getIntent().getIntExtra("ir_mode", IRModeEnum.AUTO.intValue()));
        initView();

    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    private void initView() {
        infra_red_mode_rl = (RelativeLayout) findViewById(R.id.infra_red_mode_rl);
        full_color_mode_rl = (RelativeLayout) findViewById(R.id.full_color_mode_rl);
        auto_mode_rl = (RelativeLayout) findViewById(R.id.auto_mode_rl);
        infra_red_tick_iv = (ImageView) findViewById(R.id.infra_red_tick_iv);
        full_color_tick_iv = (ImageView) findViewById(R.id.full_color_tick_iv);
        auto_tick_iv = (ImageView) findViewById(R.id.auto_tick_iv);
        infra_red_mode_rl.setOnClickListener(this);
        full_color_mode_rl.setOnClickListener(this);
        auto_mode_rl.setOnClickListener(this);

        // Exactly one tick is shown; the final else covers AUTO and any other value.
        if (irMode == IRModeEnum.AUTO_NOLAMP) {
            infra_red_tick_iv.setImageResource(R.mipmap.select);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.drawable.unselect);
        } else if (irMode == IRModeEnum.FULLCOLOR) {
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.mipmap.select);
            auto_tick_iv.setImageResource(R.drawable.unselect);
        } else {
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.mipmap.select);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row case sets all three ticks to match irMode, so only one row is selected at any
        // time.
        switch (v.getId()) {
            case R.id.infra_red_mode_rl:
                irMode = IRModeEnum.AUTO_NOLAMP;
                infra_red_tick_iv.setImageResource(R.mipmap.select);
                full_color_tick_iv.setImageResource(R.drawable.unselect);
                auto_tick_iv.setImageResource(R.drawable.unselect);
                break;
            case R.id.full_color_mode_rl:
                irMode = IRModeEnum.FULLCOLOR;
                infra_red_tick_iv.setImageResource(R.drawable.unselect);
                full_color_tick_iv.setImageResource(R.mipmap.select);
                auto_tick_iv.setImageResource(R.drawable.unselect);
                break;
            case R.id.auto_mode_rl:
                irMode = IRModeEnum.AUTO;
                infra_red_tick_iv.setImageResource(R.drawable.unselect);
                full_color_tick_iv.setImageResource(R.drawable.unselect);
                auto_tick_iv.setImageResource(R.mipmap.select);
                break;
            // Only this case sets a result; leaving the screen any other way returns without one.
            case R.id.option_layout:
                Intent intent = new Intent();
                // The mode goes back as the enum itself, a Serializable extra, not as the int that
                // came in, so the caller must read it with getSerializableExtra.
                intent.putExtra("ir_mode", irMode);
                setResult(1000, intent);
                finish();
                break;
        }
    }
}
