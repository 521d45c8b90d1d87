/*
 * Renames a camera: the text field starts with the "device_name" extra and can also be filled from
 * a three-column grid of preset names. The save button shows progress and wakes the device through
 * DeviceManager. It then hides the keyboard, opens a loading dialog held in the dialog field and
 * passes the trimmed name to checkNameNick, which either refocuses an empty field or calls
 * changeDeviceName. On SDK success the new name is posted on EventBus as payload 1020 and the
 * screen closes; on error it stays open. Tapping a preset also picks the tracking name logged with
 * the rename.
 */
package com.torrelia.care.viewer.setting;

import listener.OnItemClickListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NameListAdapter;
import app.track.PageTrack;
import app.track.Payload;
import app.util3.EmojiInputFilter;
import app.util3.MediaShareUtils;
import app.util3.StringUtils;
import app.util3.TextStyleUtil;
import app.worker.MessageWorker;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;

import callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.doorbell.NameItem;
import widget.viewholder.BaseRecyclerAdapter;

@PageTrack
public class EditDeviceNameActivity extends BaseActivity {
    private ProgressDialog dialog;
    private EditText camera_input;
    private String[] umengName;
    private RecyclerView mRecyclerView;
    private MessageWorker mNickNameThread;
    private String mDeviceId;
    private String devicesName;
    private Button update_camera;
    private InputMethodManager imm;
    /**
     * Tracking name taken from umengName at the index of the last tapped preset; it stays null if
     * the user only types.
     */
    private String sceneName;

    private void initView() {
        final ImageView clearText = findViewById(R.id.clear_text);
        clearText.setVisibility(View.INVISIBLE);
        camera_input = findViewById(R.id.camera_input);
        EmojiInputFilter.applyBasicFilter(camera_input);
        camera_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiInputFilter.applyBasicFilter(camera_input);
                // The text is cut to a width of 30 and written back only when the count reported
                // by TextStyleUtil reaches 30 and the cut text differs. setText fires this watcher
                // again, and the equality check is what stops another rewrite once the field
                // already holds the cut text.
                String text = TextStyleUtil.truncateToWidth(s.toString(), 30);
                if (TextStyleUtil.getCharCount() >= 30) {
                    if (!s.toString().equals(text)) {
                        camera_input.setText(text);
                        // setText resets the caret, so it is moved back to the end of the
                        // shortened text.
                        camera_input.setSelection(text.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextStyleUtil.bindClearButton(camera_input, clearText);

        devicesName = getIntent().getStringExtra("device_name");
        // A non-empty name from the caller is shown with the clear button visible and the caret
        // after its last character, so typing appends to it.
        if (StringUtils.isNotEmpty(devicesName)) {
            camera_input.setText(devicesName);
            clearText.setVisibility(View.VISIBLE);
            camera_input.setSelection(camera_input.getText().toString().length());
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView();

        //设置输入框限制
        MediaShareUtils.limitInputFilters(camera_input, 30);
        update_camera = (Button) findViewById(R.id.update_camera);
        imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    private void initEvent() {
        // The device is woken before the field is read. The dialog from progressDialogs is closed
        // in onReady and replaced by the cancelable loading dialog.
        update_camera.setOnClickListener(view -> {
            progressDialogs();
            DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {
                @Override
                public void onReady() {
                    dismissDialog();
                    String nameNick = camera_input.getText().toString().trim();
                    hideInput();
                    // This loading dialog is kept in the activity's dialog field and is closed
                    // when the name is empty or the rename returns.
                    dialog = ProgressDialog.show(EditDeviceNameActivity.this, "", getString(R.string.loading_label), false, true);
                    checkNameNick(nameNick);
                }
            });

        });
    }

    /**
     * An empty name, after the trim in the caller, closes the loading dialog and puts focus and
     * the keyboard back on the field without contacting the device.
     */
    private void checkNameNick(String nameNick) {
        if (StringUtils.isEmpty(nameNick)) {
            if (dialog != null) dialog.dismiss();
            camera_input.setFocusableInTouchMode(true);
            camera_input.requestFocus();
            imm.showSoftInput(camera_input, 0);
            return;
        }

        // The loading dialog was shown as cancelable, so cancelling it while the rename runs
        // closes the whole screen.
        if (dialog != null)
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        // With an empty device id nothing is sent. Otherwise the base progress dialog is closed,
        // the rename starts and the chosen preset's tracking name is logged.
        if (!TextUtils.isEmpty(mDeviceId)) {
            dismissDialog();
            changeDeviceName(nameNick);
            EventTracker.onEvent(this, sceneName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.edit_device_name);
        setTitleContent(R.string.setting_page_camera_name);
        // The device id is read before initView and initEvent, since the wake and rename calls use
        // it.
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        initEvent();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    public void hideInput() {
        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            mInputMethodManager.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * Both SDK results close the loading dialog. Only success notifies listeners and finishes, so
     * after a failure the user can edit the name and save again.
     */
    private void changeDeviceName(final String nameNick) {
        new StringBuilder("changeDeviceName: ").append(nameNick).append(",").append(nameNick.length());
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setDeviceName(BaseApplication.getInstance(), nameNick, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (dialog != null) dialog.dismiss();
                showToast(R.string.warnning_save_successfully);
                // Payload code 1020 carries the new name to EventBus subscribers.
                Payload<String> payload = new Payload<>(1020, nameNick);
                EventBus.getDefault().post(payload);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                if (dialog != null) dialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final List<NameItem> nameItems = getData();
        // The adapter gets its own list from a second getData call. Clicks index nameItems and
        // umengName by the same position, so the resetSceneName and umengName arrays must list
        // entries in matching order, and umengName must be at least as long.
        final BaseRecyclerAdapter<NameItem> adapter = new NameListAdapter(this, getData(), R.layout.scene_name_item_layout);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NameItem nameItem = nameItems.get(position);
                sceneName = umengName[position];
                camera_input.setText(nameItem.getName());
                // Input filters may shorten the preset text, so a selection at the full preset
                // length can be out of range. The exception is caught and the caret stays where
                // setText left it.
                try {
                    camera_input.setSelection(nameItem.getName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one NameItem per resetSceneName string and, as a side effect, reloads the umengName
     * array used for tracking.
     */
    private List<NameItem> getData() {
        String[] nameList = getResources().getStringArray(R.array.resetSceneName);
        umengName = getResources().getStringArray(R.array.umengName);
        List<NameItem> list = new ArrayList<>();
        for (int i = 0; i < nameList.length; i++) {
            NameItem nameItem = new NameItem();
            nameItem.setName(nameList[i]);
            list.add(nameItem);
        }
        return list;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the page's tracking id and flushes pending events; onResume sets the same id, so
        // the two calls stay paired.
        EventTracker.clearUserId("摄像机名称");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("摄像机名称");
        EventTracker.initTracker(this);
    }
}
