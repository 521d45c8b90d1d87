/*
 * Lists the devices passed in the "dataList" extra and lets the user pick one for the group slot
 * given by "position". An item click marks only that device as selected. It also builds a
 * LocalDataGroupBean copy tagged with the uuid and slot. The option button saves that bean through
 * LitePal and returns it with the position under result code 3000; the back button just finishes.
 * A GroupViewModel is also obtained through ViewModelFactory.
 */
package com.torrelia.grouping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.sqcom.shangqing.R;

import devicegroup.GroupViewModel;

import java.util.ArrayList;

import factory.ViewModelFactory;

import listener.ItemClickListener;

import devicegroup.DeviceAdapter;
public class SelectDeviceActivity extends BaseActivity implements ItemClickListener {
    private DeviceAdapter mAdapter;
    private ArrayList<ListDeviceBean> mBeans;
    private LocalDataGroupBean mBean1;
    private String mUuid;
    private int mPosition;
    private GroupViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is showing.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.select_device_activity);
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(GroupViewModel.class);
        mUuid = getIntent().getStringExtra("uuid");
        // position defaults to 0 when the extra is absent.
        mPosition = getIntent().getIntExtra("position", 0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.option_tv).setOnClickListener(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // The adapter is given this same list, so changes made in place by setSelectStatus show
        // once notifyDataSetChanged runs.
        mBeans = getIntent().getParcelableArrayListExtra("dataList");
        mAdapter = new DeviceAdapter(this, mBeans, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setSelectStatus(ListDeviceBean deviceBean) {
        // Compares by device ID, so only items whose ID equals the clicked one get true and all
        // others get false. The clicked bean's ID must be non-null, or equals throws.
        for (ListDeviceBean list : mBeans) {
            if (deviceBean.getDeviceID().equals(list.getDeviceID())) {
                list.setSelectStatu(true);
            } else {
                list.setSelectStatu(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(View view, ListDeviceBean deviceBean, int index) {
        setSelectStatus(deviceBean);
        // Each click replaces mBean1 with a fresh copy, so only the last pick counts; nothing is
        // written to the database until the option button is pressed.
        mBean1 = new LocalDataGroupBean();
        mBean1.copyDataBean(deviceBean);
        mBean1.setUuid(mUuid);
        mBean1.setSelectNum(mPosition);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Before any item click mBean1 is null, and the option button does nothing.
        if (mBean1 != null && id == R.id.option_tv) {
            // The row is saved before the result is set, so it persists even if the caller ignores
            // the returned bean.
            mBean1.save();
            Intent intent = new Intent();
            intent.putExtra("position", mPosition);
            intent.putExtra("bean", mBean1);
            setResult(3000, intent);
            finish();
        } else if (id == R.id.back_ll) {
            finish();
        }
    }
}
