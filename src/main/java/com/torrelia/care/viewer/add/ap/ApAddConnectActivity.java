/*
 * Finds a camera's access point with a Wi-Fi scan and passes the chosen one to the next setup
 * screen. onCreate registers a receiver for scan-result broadcasts and then starts a scan. Each
 * scan shows a progress dialog, turns Wi-Fi on if it is off, and posts a 5 s timeout. The receiver
 * keeps only SSIDs containing "-AP", picks the first match and cancels the timeout. Tapping the AP
 * label opens a selection screen under request code 8027, and its result replaces the chosen AP.
 * The Wi-Fi button either moves on with the chosen AP or offers a rescan.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util3.MediaShareUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.direct.CannotFindHotspotActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ApAddConnectActivity extends BaseActivity {
    private Button system_wifi_btn;
    private TextView device_ap_tv, not_find_hotspot;
    private WifiManager wifiManager;
    /**
     * After a scan this holds only the filtered "-AP" results, and the selection screen receives
     * this same list.
     */
    private ArrayList<ScanResult> scanResultList = new ArrayList<>();
    /**
     * The AP that will be handed on. It is null until a scan matches or the selection screen
     * returns one, and onClick branches on it.
     */
    private ScanResult mScanResult;
    /**
     * Gates the receiver. startScanWiFi sets it true and the first matching broadcast sets it
     * false, so later broadcasts are ignored until the next scan.
     */
    private boolean recvResult;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Timeout posted by startScanWiFi. It runs only when no match arrived in time, because the
     * receiver removes it on a match. The else branch covers an AP kept from an earlier scan or
     * selection, and underlines that AP's label in the theme color.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            dismissDialog();
            if (mScanResult == null) {
                device_ap_tv.setText(R.string.not_found_label);
            } else {
                device_ap_tv.setTextColor(getResources().getColor(R.color.theme_color));
                device_ap_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                device_ap_tv.getPaint().setAntiAlias(true);
                device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
            }
        }
    };

    private void initView() {
        system_wifi_btn = findViewById(R.id.system_wifi_btn);
        device_ap_tv = findViewById(R.id.device_ap_tv);
        not_find_hotspot = findViewById(R.id.not_find_hotspot);
        device_ap_tv.setOnClickListener(this);
        system_wifi_btn.setOnClickListener(this);
        not_find_hotspot.setOnClickListener(this);
        // Registered here and unregistered in onDestroy. onCreate calls this before startScanWiFi
        // so the first scan's results are caught.
        registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION: {
                    if (!recvResult) {
                        return;
                    }
                    // Every broadcast replaces the list with fresh results before filtering.
                    scanResultList = (ArrayList<ScanResult>) wifiManager.getScanResults();
                    for (ScanResult r : scanResultList) {
                        ZJLog.i(TAG, "scanWiFi results: " + r.SSID + "  Time: " + System.currentTimeMillis());
                    }
                    // Filters in place through the iterator, because removing inside a for-each
                    // loop would throw ConcurrentModificationException. For example, "Cam-AP1" and
                    // "HomeNet" leave only "Cam-AP1".
                    for (Iterator<ScanResult> iterator = scanResultList.iterator(); iterator.hasNext(); ) {
                        ScanResult result = iterator.next();
                        if (!result.SSID.contains("-AP")) {
                            iterator.remove();
                        }
                    }
                    int size = scanResultList.size();
                    // An empty match leaves recvResult true and the timeout pending, so a later
                    // broadcast within the 5 s can still match.
                    if (size > 0) {
                        recvResult = false;
                        handler.removeCallbacks(runnable);
                        dismissDialog();
                        // The first match is chosen by default, and the user can switch to another
                        // through the label.
                        mScanResult = scanResultList.get(0);
                        device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
                        // Not clickable when have only 1 AP
                        if (size == 1) {
                            device_ap_tv.setClickable(false);
                        } else {
                            device_ap_tv.setClickable(true);
                        }
                    }
                    break;
                }
            }
        }
    };

    private void openScanWiFiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.cameras_not_found_tips);
        // Not cancelable, so the user must pick Cancel or Refresh.
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.refresh_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                startScanWiFi();
            }
        });
        builder.show();
    }

    private void startScanWiFi() {
        if (this.wifiManager == null) {
            // WifiManager is looked up from the application context and cached in the field for
            // later scans.
            this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (wifiManager == null) {
            return;
        }
        progressDialogs();
        recvResult = true;
        if (!wifiManager.isWifiEnabled()) {
            // The result is only logged, and the scan is started either way.
            boolean ret = wifiManager.setWifiEnabled(true);
            ZJLog.i(TAG, "setWifiEnabled: " + ret);
        }
        wifiManager.startScan();
        // Removing before posting keeps a single pending timeout when scans repeat. 5 * 1000 =
        // 5000 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5 * 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8027 matches the request code used in onClick. Only RESULT_OK is handled, and data is
        // read for "selected_ap".
        if (requestCode == 8027 && resultCode == Activity.RESULT_OK) {
            mScanResult = data.getParcelableExtra("selected_ap");
            device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        int Id = v.getId();
        // The label opens the selection screen, not_find_hotspot opens the help screen, and
        // system_wifi_btn continues setup.
        if (Id != R.id.device_ap_tv) {
            if (Id != R.id.not_find_hotspot) {
                if (Id == R.id.system_wifi_btn) {
                    if (mScanResult == null) {
                        openScanWiFiDialog();
                    } else {
                        Intent intent = new Intent(this, ApAddWaitingActivityEx.class);
                        // Forwards the extras this screen received together with the chosen AP,
                        // then finishes so Back does not return here.
                        intent.putExtras(getIntent().getExtras());
                        intent.putExtra("selected_ap", mScanResult);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                startActivity(new Intent(ApAddConnectActivity.this, CannotFindHotspotActivity.class));
            }
        } else {
            // With no filtered results there is nothing to choose from, so the tap does nothing.
            if (scanResultList == null || scanResultList.size() == 0) {
                return;
            } else {
                Intent intent = new Intent(this, ApAddSelectDeviceAPActivity.class);
                intent.putExtra("selected_ap", mScanResult);
                intent.putParcelableArrayListExtra("wifi_scan_results", scanResultList);
                startActivityForResult(intent, 8027);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_two);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        MediaShareUtils.setFullScreen(this, true);
        initView();
        startScanWiFi();
    }

    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(broadcastReceiver);
    }
}
