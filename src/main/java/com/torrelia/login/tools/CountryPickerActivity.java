/*
 * Shows a country list and hands the picked entry back to the caller. A tap on a child row puts
 * its name and code into the result as zone_name and zone_code with RESULT_OK and closes the
 * screen; the back control and onClick close it without setting a result. On resume a fixed label
 * string is registered with EventTracker, and on pause it is cleared and events are flushed.
 */
package com.torrelia.login.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.smssdk.EventHandler;
import cn.smssdk.gui.CountryListView;
import cn.smssdk.gui.GroupListView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.login.R;

/*******************************************************************************
 * 选择国家列表页面
 ******************************************************************************/
public class CountryPickerActivity extends BasicActivity implements GroupListView.OnItemClickListener {
    private final String TAG = "CountryPickerActivity";
    private CountryListView listView;
    private EventHandler handler;

    private void initView(){
        listView = findViewById(com.torrelia.login.R.id.country_listview);
        listView.setOnItemClickListener(this);
        findViewById(com.torrelia.login.R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Panning keeps the focused field in view when the keyboard opens, instead of resizing the
        // window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_picker_main);
        initView();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition){
        // Taps with a negative childPosition are ignored and leave the screen open.
        if(childPosition >= 0){
            // Index 0 of the returned array is sent as the name and index 1 as the code, as the
            // extras below show.
            String[] country = listView.getCountry(groupPosition, childPosition);
            ZJLog.i(TAG, "select country name:"+country[0]+",code:"+country[1]);

            Intent data = new Intent();
            data.putExtra("zone_name", country[0]);
            data.putExtra("zone_code", country[1]);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * The tracker identity is set on resume and cleared on pause, so these two methods must stay
     * in step.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("\u56fd\u5bb6\u5730\u533a");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("\u56fd\u5bb6\u5730\u533a");
        // setUserId runs before initTracker here, while the pause path clears first and flushes
        // after.
        EventTracker.initTracker(this);
    }
}
