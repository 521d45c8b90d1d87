/*
 * Walks the user through the first step of adding a device directly over its hotspot, and the Next
 * button works only while the confirmation checkbox is ticked. Next checks the Wi-Fi permission
 * that fits the running Android version and shows a prompt if it is missing. Otherwise it opens
 * ActivityMineZaConnect with a group id. That id is cached in DeviceManager.lastDeviceId, and when
 * the cache is empty one is first created through the viewer SDK. Event tracking starts on resume
 * and is flushed on pause.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;

import androidx.core.content.ContextCompat;

import callback.DialogCallback;

import app.util3.WifiConnectionInfo;

public class MineZaResetActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	private Button next_btn;
	private CheckBox checkbox;
	private TextView textView2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.ap_setting_main);
		setTitleContent(R.string.ap_direct_title);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		next_btn = (Button) findViewById(R.id.next_btn);
		textView2 = (TextView) findViewById(R.id.textView2);
		next_btn.setOnClickListener(this);
		checkbox.setOnCheckedChangeListener(this);
		// The tip string is parsed as HTML so that its markup renders in the TextView.
		textView2.setText(Html.fromHtml(getResources().getString(R.string.ap_setting_wifi_tips2)));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.next_btn) {
            String manifestPermission;
            // Android 13 added NEARBY_WIFI_DEVICES for Wi-Fi operations; earlier versions need
            // fine location instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                manifestPermission = android.Manifest.permission.NEARBY_WIFI_DEVICES;

            }else {
                manifestPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;
            }
            if(ContextCompat.checkSelfPermission(this, manifestPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                addDevice2Faild(manifestPermission);
            }else {
                startMineZaConnectActivity();
            }
        } else if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen itself, then still passes the key event on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startMineZaConnectActivity() {
        // An empty cached id means no group exists yet, so one is created before moving on.
        // Otherwise the cached id is reused and no before_ssid is sent.
        if (TextUtils.isEmpty(DeviceManager.lastDeviceId)) {
            WifiConnectionInfo wifi=new WifiConnectionInfo().refresh(this);
            String ssid = wifi.getSsid();
            // Group creation is refused while the phone is on an "-AP" hotspot, and the
            // connect-Wi-Fi tip is shown instead.
            if (ssid.contains("-AP")) {
                showToast(R.string.ap_activator_make_sure_connect_wifi_tips);
                return;
            }
            progressDialogs();
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, (new ICreateGroupCallback() {
                @Override
                public void onSuccess(String groupId, String groupName) {
                    dismissDialog();
                    // The new id is cached so that later visits skip creation; the SSID at this
                    // moment goes along as before_ssid.
                    DeviceManager.lastDeviceId = groupId;
                    WifiConnectionInfo wifi = new WifiConnectionInfo().refresh(MineZaResetActivity.this);
                    String ssid = wifi.getSsid();
                    Intent intent = new Intent(MineZaResetActivity.this, ActivityMineZaConnect.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("before_ssid", ssid);
                    startActivity(intent);
                }

                @Override
                public void onError(int errorCode) {
                    // A failure shows the same tip as the "-AP" case.
                    dismissDialog();
                    showToast(R.string.ap_activator_make_sure_connect_wifi_tips);
                }
            }));
        } else {
            Intent intent = new Intent(this,
                    ActivityMineZaConnect.class);
            intent.putExtra("groupId", DeviceManager.lastDeviceId);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox gates Next: unchecking it disables the button and swaps in the gray
        // background.
        next_btn.setEnabled(isChecked);
        next_btn.setBackgroundResource(isChecked ? R.drawable.care_btn_selector
                : R.drawable.care_btn_gray_selector);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same tag is set here and cleared in onPause, so it covers only the time the screen
        // is visible; events are flushed on every pause.
        EventTracker.setUserId("AP添加");
        EventTracker.initTracker(this);
    }

	@Override
	public void onPause() {
		super.onPause();
		EventTracker.clearUserId("AP添加");
		EventTracker.flushEvents(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

    /**
     * 判断权限，弹框提示
     */
    private void addDevice2Faild(final String permission) {
        // A single-button dialog with the left button hidden; its text is the same formatted
        // prompt that is later passed to requestPermission.
        DialogManager messageDialog = DialogManager.getInstance();
        DialogCallback messageConfirmCallback = new DialogCallback() {
            @Override
            public void onConfirm() {
                // requestPermission gets startConnect as its follow-up action, which calls
                // startMineZaConnectActivity again; the dialog is dismissed after the request is
                // made.
                requestPermission(permission, String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), this::startConnect);
                messageDialog.dismissDialogs();

            }

            @Override
            public void onCancel() {
            }

            private void startConnect() {
                startMineZaConnectActivity();
            }
        };

        messageDialog.showUtilDialog(this, messageConfirmCallback).setTitle(getString(R.string.alert_title))
                .setContentText(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)))
                .setRightButtonText(getString(R.string.ok_btn))
                .setRightButtonTextColor(R.color.theme_color)
                .setLeftButtonVisible(false)
                .setTitleColor(R.color.color_030303)
                .setContentColor(R.color.color_333333);
    }
}
