/*
 * Screen for naming a peripheral that was just added to a hub and recording its pairing. initData
 * reads the hub device id, the peripheral id and its type from the intent. initView uses the type
 * to choose the title, image, suggested-name array and a tracker label. Tapping a suggestion in
 * the three-column grid fills the name field. The next button or the title-bar right button sends
 * a non-empty name to ZJViewerSdk. Either SDK callback then posts Payload 1008, saves pair info
 * under the device id in the "sp_pair_info" prefs, and finishes the activity. The next button also
 * opens AssociatedCameraActivity with the icon and device id.
 */
package com.torrelia.care.viewer.setting;

import listener.OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NameListAdapter;
import app.track.Payload;
import app.util3.PrefsHelper;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.manager.EventTracker;

import org.greenrobot.eventbus.EventBus;

import app.doorbell.NameItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import widget.viewholder.BaseRecyclerAdapter;

public class AddDACActivity extends BaseActivity {
    private TextView title_tv;
    private ImageView dac_type_iv;
    private Button mNextStep;
    private EditText iot_name_et;
    /**
     * Drawable id shown for the chosen type and passed on as the "ICON" extra; stays 0 for types
     * the switch doesn't handle.
     */
    private int imgResID;
    private RecyclerView mRecyclerView;
    /**
     * mPairDeviceId is set equal to mDeviceId in initData; savePairInfo and the next screen read
     * it.
     */
    private String mDeviceId, mPairDeviceId;
    /**
     * Peripheral id from the "iot_id" extra, -1 when absent; it is matched against PairInfo ring
     * ids.
     */
    private long IoTId;
    private String IoTName;
    private InputMethodManager inputMethodManager;
    /**
     * Suggested names for the current type; left null for types the switch doesn't handle, which
     * skips the grid.
     */
    private String[] mDefaultNameArray;
    private AIIoTTypeEnum IoTType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false,R.layout.add_dac_layout);
        // initData must run first because initView switches on IoTType and uses
        // inputMethodManager.
        initData();
        initView();
    }

    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mPairDeviceId = mDeviceId;
        IoTId = getIntent().getLongExtra("iot_id", -1);
        IoTType = AIIoTTypeEnum.valueOfInt(getIntent().getIntExtra("iot_type", -1));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initView() {
        setBackBtnVisible(false);
        setRightBtnVisible(false);
        title_tv = getTitleContentView();
        iot_name_et = (EditText) findViewById(R.id.dac_name_et);
        dac_type_iv = (ImageView) findViewById(R.id.dac_type_iv);
        mNextStep = (Button) findViewById(R.id.reset_next_btn);
        // The activity itself is the listener, so taps arrive in onClick below.
        mNextStep.setOnClickListener(this);
        iot_name_et.setFocusable(true);
        iot_name_et.setFocusableInTouchMode(true); //设置触摸聚焦
        iot_name_et.requestFocus();             //请求焦点
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        //弹出软键盘
        inputMethodManager.showSoftInput(iot_name_et, InputMethodManager.SHOW_FORCED);
        // Each handled case loads its name array and sets the title (if the title view exists),
        // image, imgResID and tracker label. Any other type leaves all of them unset.
        switch (IoTType) {
            case PIR:
                getResourcesArray(R.array.infraredName);
                if (title_tv != null) {
                    title_tv.setText(R.string.setting_body_sensor_label);
                }
                dac_type_iv.setImageResource(R.drawable.edit_body_sensor_name);
                imgResID = R.drawable.edit_body_sensor_name;
                EventTracker.recordDacKind(this, "人体感应器");
                break;
            case SMOKE_TRANSDUCER:
                getResourcesArray(R.array.smokeName);
                if (title_tv != null) {
                    title_tv.setText(R.string.setting_smoke_sensor_label);
                }
                dac_type_iv.setImageResource(R.drawable.edit_smoke_sensor_name);
                imgResID = R.drawable.edit_smoke_sensor_name;
                EventTracker.recordDacKind(this, "烟感");
                break;
            case DOOR_SWITCH:
                getResourcesArray(R.array.magnetismName);
                if (title_tv != null) {
                    title_tv.setText(R.string.setting_gate_sensor_label);
                }
                dac_type_iv.setImageResource(R.drawable.edit_gate_sensor_name);
                imgResID = R.drawable.edit_gate_sensor_name;
                EventTracker.recordDacKind(this, "门磁");
                break;
            case JACK:
                getResourcesArray(R.array.socketName);
                if (title_tv != null) {
                    title_tv.setText(R.string.outlet_base_type_label);
                }
                dac_type_iv.setImageResource(R.drawable.edit_outlet_type_1);
                imgResID = R.drawable.edit_outlet_type_1;
                EventTracker.recordDacKind(this, "插座");
                break;
            case GAS_SENSOR:
                getResourcesArray(R.array.gasName);
                if (title_tv != null) {
                    title_tv.setText(R.string.setting_gas_sensor_label);
                }
                dac_type_iv.setImageResource(R.drawable.edit_gas_sensor_name);
                imgResID = R.drawable.edit_gas_sensor_name;
                EventTracker.recordDacKind(this, "燃气报警器");
                break;
            case DOORBELL:
                imgResID = R.drawable.doorbell;
                getResourcesArray(R.array.doorbellName);
                if (title_tv != null) {
                    title_tv.setText(R.string.doorbell_label);
                }
                dac_type_iv.setImageResource(R.drawable.doorbell);
                EventTracker.recordDacKind(this, "门铃");
                break;
            default:
                break;
        }
        // Only a type handled above fills the array, so other types show no suggestion grid.
        if (mDefaultNameArray != null) {
            initRecyclerView();
        }
    }

    private void getResourcesArray(int resourceId) {
        mDefaultNameArray = getResources().getStringArray(resourceId);
    }

    /**
     * Builds one NameItem per default name, in array order, so list positions match the array
     * indexes.
     */
    private List<NameItem> getData() {
        List<NameItem> mList = new ArrayList<>();
        for (int i = 0; i < mDefaultNameArray.length; i++) {
            NameItem item = new NameItem();
            item.setName(mDefaultNameArray[i]);
            mList.add(item);
        }
        return mList;
    }

    private void initRecyclerView() {
        // Three suggestions per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<NameItem> names = getData();
        // The adapter gets its own list from a second getData call; the click handler reads names,
        // which has the same items at the same positions.
        BaseRecyclerAdapter<NameItem> adapter = new NameListAdapter(this, getData(), R.layout.scene_name_item_layout);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NameItem nameItem = names.get(position);
                iot_name_et.setText(nameItem.getName());
                try {
                    if (!TextUtils.isEmpty(nameItem.getName())) {
                        // Moves the cursor to the end of the filled-in text; "Hall" puts it at
                        // index 4.
                        iot_name_et.setSelection(nameItem.getName().length());
                    }
                } catch (Exception e) {
                    Log.e("addDacActivity", "setSelection" + e);
                }

            }
        });
    }

    @Override
    public void rightClick(@NotNull View view) {
        // rightClick saves without opening AssociatedCameraActivity; the screen closes from
        // saveIoTName's callback.
        IoTName = iot_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(IoTName)) {
            showToast(R.string.periphera_add_sensor_name_tips);
        } else {
            saveIoTName();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.reset_next_btn) {
            IoTName = iot_name_et.getText().toString().trim();
            if (TextUtils.isEmpty(IoTName)) {
                showToast(R.string.periphera_add_sensor_name_tips);
            } else {
                saveIoTName();
                // The next screen is started here without waiting for saveIoTName's callback,
                // which later finishes this activity.
                Intent intent = new Intent(this, AssociatedCameraActivity.class);
                intent.putExtra("ICON", imgResID);
                intent.putExtra("DEVICE_ID", mPairDeviceId);
                startActivity(intent);
            }
        }
    }

    private void saveIoTName() {
        // Success and error are handled alike: the event is posted, pair info saved and the screen
        // finished either way.
        ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).setAIIoTNameInHub(IoTType, IoTId, IoTName, new IResultCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new Payload<Object>(1008));
                savePairInfo();
                finish();
            }

            @Override
            public void onError(int errorCode) {
                EventBus.getDefault().post(new Payload<Object>(1008));
                savePairInfo();
                finish();
            }
        });
    }

    private void savePairInfo() {
        // Pair info is stored as a list per hub device id. An entry whose ring id equals IoTId
        // gets its device id updated; otherwise a new entry is appended. With stored ring id 5 and
        // IoTId 7, the list grows to two entries.
        List<PairInfo> pairInfoList = PrefsHelper.getInstanceForName(this, "sp_pair_info").getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            newPairInfo(pairInfoList);
        } else {
            boolean isFlag = false;
            for (PairInfo pairInfo : pairInfoList) {
                if (pairInfo.getRingId() == IoTId) {
                    pairInfo.setDeviceId(mPairDeviceId);
                    // The whole list is written back, so the updated entry is persisted together
                    // with the others.
                    PrefsHelper.getInstanceForName(AddDACActivity.this, "sp_pair_info").putList(mDeviceId, pairInfoList);
                    isFlag = true;
                    break;
                }
            }
            if (!isFlag) {
                newPairInfo(pairInfoList);
            }
        }
    }

    /**
     * Appends an entry linking IoTId to mDeviceId and writes the whole list back under the same
     * key.
     */
    private void newPairInfo(List<PairInfo> pairInfoList) {
        PairInfo pairInfo = new PairInfo();
        pairInfo.setRingId(IoTId);
        pairInfo.setDeviceId(mDeviceId);
        pairInfoList.add(pairInfo);
        PrefsHelper.getInstanceForName(AddDACActivity.this, "sp_pair_info").putList(mDeviceId, pairInfoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume sets the tracker user id and initialises, while pause clears it and flushes;
        // keep the two in step.
        EventTracker.setUserId("添加外设");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("添加外设");
        EventTracker.flushEvents(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back means this screen closes only through finish() in saveIoTName's
        // callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
