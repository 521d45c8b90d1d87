/*
 * Hosts one of two fragments in content_layout, picked from the launching intent: a cycle-count
 * selector when the "selectCycle" extra equals "selectCycle", otherwise the setting fragment. Both
 * get eventID and deviceID in their argument bundle. AlertEventConfig.fullScreenAlert is held
 * false while this activity exists and set back to true in onDestroy.
 */
package com.torrelia.calrevel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import app.alert.AlertEventConfig;
import app.track.PageTrack;

import com.torrelia.framwork.base.BasicActivity;

import calrevel.CalreVelSettingFragment;
import calrevel.SelectCycleNumFragment;

@PageTrack
public class CalreVelActivity extends BasicActivity {
    private CalreVelSettingFragment mFragment;
    private SelectCycleNumFragment mSelectCycleNumFragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertEventConfig.fullScreenAlert = false;
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.prompy_tone_activity,null,false);
        setContentView(true,binding.getRoot());
        FragmentTransaction u = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        /** 判断是否是选择铃声循坏次数的动作*/
        String selectCycle = intent.getStringExtra("selectCycle");
        // Both fragments get the event id, and -1 is used when the intent has no eventID extra.
        bundle.putInt("eventID",intent.getIntExtra("eventID",-1));
        // The first test checks a literal, so the branch rests only on whether the selectCycle
        // extra equals "selectCycle"; a null or any other value opens the setting fragment.
        if (!TextUtils.isEmpty("selectCycle") && "selectCycle".equals(selectCycle)) {
            mSelectCycleNumFragment = new SelectCycleNumFragment();
            bundle.putString("deviceID",getIntent().getStringExtra("deviceID"));
            bundle.putBoolean("isNotSave",intent.getBooleanExtra("isNotSave",false));
            // The fragment reads the count under loopCnt although the intent carries it as
            // task_count; 1 is used when it is absent.
            bundle.putInt("loopCnt",intent.getIntExtra("task_count",1));
            mSelectCycleNumFragment.setArguments(bundle);
            u.add(com.torrelia.login.R.id.content_layout, mSelectCycleNumFragment);
        } else {
            mFragment = new CalreVelSettingFragment();
            // Only this fragment gets a host reference; the cycle selector gets isNotSave and
            // loopCnt instead.
            mFragment.setHostActivity(this);
            bundle.putString("deviceID",getIntent().getStringExtra("deviceID"));
            mFragment.setArguments(bundle);

            u.add(com.torrelia.login.R.id.content_layout, mFragment);
        }
        u.commit();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // With the setting fragment shown, back first stops any sound preview and leaves the
        // activity only when getFragment() returns null; otherwise the press is consumed here with
        // no further action.
        if(mFragment != null){
           mFragment.stopSoundPreview();
           if(mFragment.getFragment() == null){
               super.onBackPressed();
           }
        }else{
           super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSelectCycleNumFragment != null){
            mSelectCycleNumFragment = null;
        }
        if(mFragment != null) {
            mFragment = null;
        }
        AlertEventConfig.fullScreenAlert = true;
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
