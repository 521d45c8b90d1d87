/*
 * Lists device access points from a scan passed in by the caller and returns the one the user
 * picks. initView copies the scan results from the launching intent into scanResultList, which
 * both the activity and the inner adapter read. It shows their count in the title and marks the
 * entry whose SSID matches the preselected one. A tap records the selection, returns the chosen
 * ScanResult under "selected_ap" with RESULT_OK and finishes.
 */
package com.torrelia.care.viewer.add.ap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util3.MediaShareUtils;

public class ApAddSelectDeviceAPActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private TextView title_tv;

    /**
     * Backing list shared with DeviceApAdapter. It is never null, so a missing extra just leaves
     * it empty, the count reads 0 and the list shows nothing.
     */
    private List<ScanResult> scanResultList = new ArrayList<>();

    private DeviceApAdapter deviceApAdapter;

    @SuppressLint("StringFormatMatches")
    private void initView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        ListView ap_listview = (ListView) findViewById(R.id.wifi_list_view);
        ArrayList<ScanResult> mSearchResults = getIntent()
                .getParcelableArrayListExtra("wifi_scan_results");
        ScanResult mSelectedDevice = getIntent().getParcelableExtra(
                "selected_ap");
        if (mSearchResults != null) {
            scanResultList.clear();
            scanResultList.addAll(mSearchResults);
        }

        // Locale.US fixes how the count is formatted: three results give 3 in ASCII digits
        // whatever the device locale.
        title_tv.setText(String.format(Locale.US,
                getString(R.string.cameras_found_label),
                scanResultList.size()));
        deviceApAdapter = new DeviceApAdapter();
        ap_listview.setAdapter(deviceApAdapter);
        ap_listview.setOnItemClickListener(this);
        // The loop does not stop at the first match, so if several results share the preselected
        // SSID, the last one ends up selected.
        if (scanResultList != null && scanResultList.size() > 0
                && mSelectedDevice != null) {
            for (int i = 0; i < scanResultList.size(); i++) {
                ScanResult s = scanResultList.get(i);
                if (s.SSID.equals(mSelectedDevice.SSID)) {
                    deviceApAdapter.setSelectedPosition(i);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.select_device_ap);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        MediaShareUtils.setFullScreen(this, true);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tapped position comes from the list itself, so it is in range whenever the list is
        // non-empty. The caller gets the choice back under the same key it used for the
        // preselection.
        if (scanResultList != null && scanResultList.size() > 0) {
            deviceApAdapter.setSelectedPosition(position);
            ScanResult scanresult = scanResultList.get(position);

            Intent intent = new Intent();
            intent.putExtra("selected_ap", scanresult);
            ApAddSelectDeviceAPActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    public class DeviceApAdapter extends BaseAdapter {
        /**
         * Index of the highlighted row; -1 means no row's toggle is checked. Setting it redraws
         * the list through notifyDataSetChanged.
         */
        public int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return scanResultList.size();
        }

        @Override
        public Object getItem(int position) {
            return scanResultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses the recycled row and the holder stored as its tag, so findViewById runs only
            // when a row is first inflated.
            DeviceApViewHolder deviceApViewHolder;
            if (view == null) {
                view = LayoutInflater.from(ApAddSelectDeviceAPActivity.this)
                        .inflate(R.layout.device_ap_item, null);
                deviceApViewHolder = new DeviceApViewHolder();
                deviceApViewHolder.ssidTv = (TextView) view
                        .findViewById(R.id.ap_ssid_tv);
                deviceApViewHolder.ssidToggle = (ToggleButton) view
                        .findViewById(R.id.ap_ssid_toggle);
                view.setTag(deviceApViewHolder);
            } else {
                deviceApViewHolder = (DeviceApViewHolder) view.getTag();
            }
            if (scanResultList.size() > 0) {
                ScanResult scanresult = scanResultList.get(position);
                deviceApViewHolder.ssidTv.setText(scanresult.SSID);
                // Every bound row sets its toggle explicitly, because a recycled view may still
                // carry the checked state of the row it showed before.
                if (selectedPosition == position) {
                    deviceApViewHolder.ssidToggle.setChecked(true);
                } else {
                    deviceApViewHolder.ssidToggle.setChecked(false);
                }
            }
            return view;
        }

    }

    /**
     * Holds a row's views so getView can rebind them without searching the layout again.
     */
    public class DeviceApViewHolder {
        public TextView ssidTv;
        public ToggleButton ssidToggle;
    }

}
