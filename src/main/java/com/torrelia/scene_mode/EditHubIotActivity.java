/*
 * Lets the user review the hub IoT entries of one protection mode and sends them back to the
 * caller. onCreate reads the device id, mode and parameter from the launching intent and builds
 * the binding and view model. initView then attaches an empty HubIotAdapter, which the
 * "hubIotAdapter" binding adapter fills later. Leaving through the title back button or the back
 * key turns the adapter's non-title models into JSON. That JSON is returned under result code
 * 1200, the code ProtectionActivity checks for.
 */
package com.torrelia.scene_mode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.scene.adapter.HubIotAdapter;
import app.ui.binding.BasicTitleLayoutBinding;

import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.scene_mode.model.EditHubIotModel;

import protection.HubIoTViewModel;
import protection.ui.EditHubiotActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class EditHubIotActivity extends BasicActivity implements View.OnClickListener {

    private String mDeviceId;
    private HubIoTViewModel mViewmodel;
    private EditHubiotActivityBinding mBinding;
    private BasicTitleLayoutBinding titleLayout;
    private HubIotAdapter mEditHubIotAdapter;

    private void initView() {
        titleLayout.titleContent.setText(R.string.scenes_edit_alarm);
        mBinding.hubIotList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mEditHubIotAdapter = new HubIotAdapter(this, new ArrayList<>());
        mBinding.hubIotList.setAdapter(mEditHubIotAdapter);

        // The list group shows only when there are more than one edit model. With zero or one
        // model, for example size 1, the empty-state group is shown instead.
        if (mViewmodel.editModels.size() > 1) {
            mBinding.hubIotListGroup.setVisibility(View.VISIBLE);
            mBinding.notHubIotGroup.setVisibility(View.GONE);
        } else {
            mBinding.hubIotListGroup.setVisibility(View.GONE);
            mBinding.notHubIotGroup.setVisibility(View.VISIBLE);
        }
        titleLayout.backBtn.setOnClickListener(this);
    }

    @BindingAdapter({"hubIotAdapter"})
    public static void setAdapterForRv(RecyclerView rv, List<EditHubIotModel> models) {
        if (null == rv) {
            return;
        }
        // Models are dropped unless initView has already attached a HubIotAdapter, so that adapter
        // must exist before any models are delivered here.
        if (null == rv.getAdapter() || !(rv.getAdapter() instanceof HubIotAdapter)) {
            return;
        }
        ((HubIotAdapter) rv.getAdapter()).setDatas(models);
    }

    private void setResult() {
        List<EditHubIotModel> models = mEditHubIotAdapter.getModels();
        List<EditHubIotModel> list = new ArrayList<>();
        // title rows are not part of the result
        for (EditHubIotModel model : models) {
            if (!model.isTitle()) {
                list.add(model);
            }
        }
        String json = JsonSerializer.toJson(list);
        Intent intent = new Intent();
        intent.putExtra("intent_hubiot_list", json);
        // ProtectionActivity.onActivityResult matches result code 1200 and reads the extra back as
        // a list of EditHubIotModel.
        setResult(1200, intent);
    }

    @Override
    public void onClick(View v) {
        // Only the title back button is registered with this listener, so any click stores the
        // result and closes the screen.
        setResult();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        int ordinal = intent.getIntExtra("intent_protection_mode", -1);
        ProtectionModeEnum protectionMode = ProtectionModeEnum.valueOfInt(ordinal);
        ProtectionModeParam param = intent.getParcelableExtra("intent_protection_param");
        mBinding = DataBindingUtil.setContentView(this, R.layout.edit_hubiot_activity);
        titleLayout = mBinding.titleBinding;
        mViewmodel = new HubIoTViewModel(this, mDeviceId, protectionMode, param);
        mBinding.setViewModel(mViewmodel);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is stored before super handles the key, so the list is already in place
            // if the back key closes the activity.
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
