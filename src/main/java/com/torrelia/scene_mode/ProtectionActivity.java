/*
 * Edits the home or away protection settings of one device and hands the edited parameter back to
 * the caller. onCreate takes the device id, mode and ProtectionModeParam from the intent and
 * shares that parameter with a ProtectionViewModel. The view model reports row toggles through
 * itemClickListener and reloads through onRefresh. Toggles are written directly into the current
 * mode's section of protectionModeParam. A result with code 1200, the code EditHubIotActivity
 * sends, is passed to the view model, and the view model's parameter is adopted when it reports a
 * change. Both exit paths go through finishSelf, which returns the parameter and paramChanged with
 * RESULT_OK.
 */
package com.torrelia.scene_mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.scene.adapter.ProtectionAdapter;
import app.scene.item.SceneDevice;
import app.ui.binding.BasicTitleLayoutBinding;

import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.google.gson.reflect.TypeToken;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.scene_mode.model.EditHubIotModel;

import callback.CheckChangeCallback;

import refresh.ProtectionRefreshListener;
import protection.ProtectionViewModel;
import protection.ui.ProtectionActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class ProtectionActivity extends BasicActivity implements ProtectionRefreshListener {

    private String mDeviceId;
    /**
     * Set by any toggle and by a changed hub IoT edit, then returned to the caller. onRefresh can
     * also reset it to false.
     */
    private boolean paramChanged;
    private ProtectionViewModel mViewmodel;
    private ProtectionActivityBinding mDataBinding;
    private ProtectionModeEnum protectionMode;
    /**
     * The parameter being edited. Toggles change it in place, and it is replaced by the view
     * model's parameter after a changed hub IoT edit or a refresh.
     */
    private ProtectionModeParam protectionModeParam;
    private BasicTitleLayoutBinding titleLayout;
    private ProtectionAdapter mProtectionAdapter;

    /**
     * Maps one toggled SceneDevice onto the current mode's section of the parameter, getHome or
     * getAway. In any other mode, only the flag is set and the list is redrawn.
     */
    CheckChangeCallback<SceneDevice> itemClickListener = new CheckChangeCallback<SceneDevice>() {
        @Override
        public void onCheckChanged(SceneDevice device) {
            // Every toggle writes into the param below, so the changed flag is set on each one.
            paramChanged = true;
            // RecyclerView does not allow adapter notifications while it is computing layout. The
            // redraw is therefore skipped unless the list is idle and not in a layout pass.
            if (null != mProtectionAdapter
                    && mDataBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && !mDataBinding.recyclerView.isComputingLayout()) {
                mProtectionAdapter.notifyDataSetChanged();
            }
            if (protectionMode == ProtectionModeEnum.HOME) {
                // Hidden devices stand for hub entries. The first HubBean whose type and id equal
                // the device's type and timestamp gets status 1 or 0. If nothing matches, or the
                // list is null or empty, nothing changes.
                if (device.isHidden()) {
                    List<ProtectionModeParam.HubBean> hubBeans = protectionModeParam.getHome().getHubList();
                    if (null != hubBeans && hubBeans.size() > 0) {
                        for (ProtectionModeParam.HubBean bean : hubBeans) {
                            if (bean.getType() != device.getType().intValue() || bean.getId() != device.getTimestamp()) {
                                continue;
                            }
                            bean.setStatus(device.isEnabled() ? 1 : 0);
                            break;
                        }
                    }
                } else {
                    // Visible rows matter only for the MOTION type. getCount picks the setting: 0
                    // is motion, 1 human, 2 face, 3 the push flag, 4 the buzzer flag, and 5 all
                    // three detection statuses at once. Other counts change nothing.
                    if (device.getType() == AIIoTTypeEnum.MOTION) {
                        switch (device.getCount()) {
                            case 0:
                                protectionModeParam.getHome().getMotion()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 1:
                                protectionModeParam.getHome().getHuman()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 2:
                                protectionModeParam.getHome().getFace()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 3:
                                protectionModeParam.getHome()
                                        .setPushFlag(device.isEnabled() ? 1 : 0);
                                break;
                            case 4:
                                protectionModeParam.getHome()
                                        .setBuzzerFlag(device.isEnabled() ? 1 : 0);
                                break;
                            // Example: an enabled device with count 5 sets the home motion, human
                            // and face statuses all to 1. A disabled one sets all three to 0.
                            case 5:
                                protectionModeParam.getHome().getMotion()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                protectionModeParam.getHome().getHuman()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                protectionModeParam.getHome().getFace()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else if (protectionMode == ProtectionModeEnum.AWAY) {
                // Mirrors the HOME branch, writing to getAway() instead, with the same hub
                // matching and count mapping.
                if (device.isHidden()) {
                    List<ProtectionModeParam.HubBean> hubBeans = protectionModeParam.getAway().getHubList();
                    if (null != hubBeans && hubBeans.size() > 0) {
                        for (ProtectionModeParam.HubBean bean : hubBeans) {
                            if (bean.getType() != device.getType().intValue() || bean.getId() != device.getTimestamp()) {
                                continue;
                            }
                            bean.setStatus(device.isEnabled() ? 1 : 0);
                            break;
                        }
                    }
                } else {
                    if (device.getType() == AIIoTTypeEnum.MOTION) {
                        switch (device.getCount()) {
                            case 0:
                                protectionModeParam.getAway().getMotion()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 1:
                                protectionModeParam.getAway().getHuman()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 2:
                                protectionModeParam.getAway().getFace()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            case 3:
                                protectionModeParam.getAway()
                                        .setPushFlag(device.isEnabled() ? 1 : 0);
                                break;
                            case 4:
                                protectionModeParam.getAway()
                                        .setBuzzerFlag(device.isEnabled() ? 1 : 0);
                                break;
                            case 5:
                                protectionModeParam.getAway().getMotion()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                protectionModeParam.getAway().getHuman()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                protectionModeParam.getAway().getFace()
                                        .setStatus(device.isEnabled() ? 1 : 0);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Used by both the title back button and onBackPressed. The caller gets the possibly edited
     * parameter plus paramChanged, even when nothing was touched.
     */
    private void finishSelf() {
        Intent intent = new Intent();
        intent.putExtra("intent_protection_param", protectionModeParam);
        intent.putExtra("intent_protection_param_changed", paramChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initView() {
        titleLayout.backBtn.setOnClickListener(v -> finishSelf());
        TextView title_text = titleLayout.titleContent;
        // Any mode other than HOME gets the away title texts.
        if (protectionMode == ProtectionModeEnum.HOME) {
            title_text.setText(R.string.scene_home);
            mDataBinding.modeTitleTv.setText(R.string.scene_work_method1);
        } else {
            title_text.setText(R.string.scene_away_assist);
            mDataBinding.modeTitleTv.setText(R.string.scene_work_method2);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts empty. The protectionAdapter binding adapter below supplies devices
        // once this adapter is attached.
        mProtectionAdapter = new ProtectionAdapter(this, new ArrayList<>(), mViewmodel);
        mDataBinding.recyclerView.setAdapter(mProtectionAdapter);
    }

    @BindingAdapter({"protectionAdapter"})
    public static void setAdapterForRv(RecyclerView rv, List<SceneDevice> devices) {
        if (null == rv) {
            return;
        }
        // Device lists are ignored unless initView has already attached a ProtectionAdapter.
        if (null == rv.getAdapter() || !(rv.getAdapter() instanceof ProtectionAdapter)) {
            return;
        }
        ((ProtectionAdapter) rv.getAdapter()).setDatas(devices);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result sent without an intent carries no list, so there is nothing to read.
        if (null == data) {
            return;
        }
        // Only code 1200, which carries the JSON hub IoT list, is handled. requestCode is not
        // checked, so any result with this code is treated the same way.
        if (resultCode == 1200) {
            String ioTJson = data.getStringExtra("intent_hubiot_list");
            List<EditHubIotModel> hubIoTList = JsonSerializer.fromJsonList(ioTJson, new TypeToken<ArrayList<EditHubIotModel>>() {
            }.getType());
            // The view model decides whether the edited list differs. Only then is the flag raised
            // and its parameter adopted, but the list is redrawn in either case.
            boolean changed = mViewmodel.onHubIotEdited(hubIoTList);
            if (changed) {
                paramChanged = true;
                protectionModeParam = mViewmodel.getParam();
            }
            mProtectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        int ordinal = intent.getIntExtra("intent_protection_mode", -1);
        protectionMode = ProtectionModeEnum.valueOfInt(ordinal);
        protectionModeParam = intent.getParcelableExtra("intent_protection_param");
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.protection_activity);
        // The view model receives the same parameter object that the toggle callback later
        // modifies in place.
        mViewmodel = new ProtectionViewModel(this, mDeviceId, protectionMode, protectionModeParam);
        // itemClickListener is a field initializer, so it is already built when it is handed over
        // here.
        mViewmodel.setListeners(this, itemClickListener);
        mDataBinding.setViewModel(mViewmodel);
        mDataBinding.setActivity(this);
        // titleLayout must be set before initView, which wires its back button and title text.
        titleLayout = mDataBinding.titleBar;
        initView();
    }

    @Override
    public void onRefresh(boolean paramChanged) {
        // This assigns rather than ORs, so a refresh reporting false clears changes recorded
        // earlier by toggles or hub IoT edits.
        this.paramChanged = paramChanged;
        protectionModeParam = mViewmodel.getParam();
        if (null != mProtectionAdapter) {
            // Null until initView has run, so a refresh arriving before then updates only the flag
            // and the parameter.
            mProtectionAdapter.notifyDataSetChanged();
        }
    }
}
