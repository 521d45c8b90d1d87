/*
 * Shows the Wi-Fi networks reported through ApAddDeviceManage so the user can pick one for the
 * device being added. onCreate reads the device extras, builds the views and starts a request. The
 * callback drops entries with an empty SSID and fills the list, or retries while the result is
 * empty. Swipe-to-refresh, the refresh icon in the back-button slot and the empty-state layout
 * each start a new request. Tapping a network opens a password dialog, and confirming it passes
 * the SSID, password and the stored extras to ConnectionDeviceStatusActivity and closes this
 * screen.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.utiles.DialogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

public class MineZaGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Read by WifiDataAdapter on every call, so replacing this reference and then notifying the
     * adapter is enough to redraw the list.
     */
    private List<WiFiBean> wifiList = new ArrayList<WiFiBean>();
    private ListView mWifiListview;
    private WifiDataAdapter mAdapter;
    private ImageView search_wifi_iv;
    private AnimationDrawable animation;
    private TextView title_tv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout wifilist_none_layout;
    private ImageView refresh_iv;
    private LinearLayout search_wifi_ll;
    private Dialog mAddCameraDlg;

    private String mDeviceId;
    private String mGroupId;
    /**
     * Never changed in this class; it is always sent as true in the "ap_direct_connection" extra.
     */
    private boolean ap_direct_connection = true;
    private String deviceType = "";
    private String mAddDeviceType = "";


    /**
     * Holds the view whose click last started a refresh, so the list callback can enable it again.
     */
    private View opt_layout;

    /**
     * Retries left when a response holds no usable network; it is reset to 3 after any non-empty
     * response.
     */
    private int requestCount = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back-button slot shows a refresh icon and stays hidden until the first list response
        // makes it visible.
        setContentView(false, R.layout.ap_setting_wifi_list);
        setTitleContent(R.string.config_setting_wifi);
        setRightText(R.string.cancel_btn);
        setBackBtnImg(R.mipmap.store_refresh);
        setBackMargin();
        setBackBtnVisible(false);
        // These four extras are only stored here and forwarded unchanged to the next screen.
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        deviceType = getIntent().getStringExtra("device_type");
        mAddDeviceType= getIntent().getStringExtra("add_device_type");
        initView();
        getWiFiList();
    }

    private void getWiFiList() {
        // A progress dialog appears before the request and is dismissed only when a non-empty list
        // arrives or the retries run out.
        startAnimation();
        requestWifiList();
    }

    /**
     * Turns pairs of hex digits into bytes and decodes them as UTF-8. Null or "" returns null,
     * while a string of only spaces comes back as "". With an odd digit count the last digit is
     * dropped, so "abc" yields one byte. A pair that fails to parse leaves a zero byte and only
     * prints the stack trace.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        if (!TextUtils.isEmpty(s)) {
            byte[] baKeyword = new byte[s.length() / 2];
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                s = new String(baKeyword, "utf-8");
                new String();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return s;
    }

    private void initView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        wifilist_none_layout = (LinearLayout) findViewById(R.id.wifilist_none_layout);
        wifilist_none_layout.setOnClickListener(this);
        search_wifi_ll = (LinearLayout) findViewById(R.id.search_wifi_ll);
        refresh_iv = (ImageView) findViewById(R.id.refresh_iv);
        refresh_iv.setOnClickListener(this);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        mWifiListview = (ListView) findViewById(R.id.wifi_list_view);
        mWifiListview.setOnItemClickListener(this);
        mAdapter = new WifiDataAdapter();
        mWifiListview.setAdapter(mAdapter);
        mWifiListview.setVisibility(View.GONE);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getWiFiList();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.result_points);
        // The layout may lack option_tv, hence the null check before hiding it.
        if (findViewById(R.id.option_tv) != null) {
            findViewById(R.id.option_tv).setVisibility(View.GONE);
        }
    }


    private void requestWifiList() {
        ApAddDeviceManage.Companion.getInstance().requestWiFiList(new  ApAddDeviceManage.WiFiListCallback() {
            @Override
            public void onGetWiFiList(@NonNull List<? extends WiFiBean> list) {
                // Shows the refresh icon after the first response, whatever its content.
                setBackBtnVisible(true);
                if (opt_layout != null) {
                    opt_layout.setEnabled(true);
                }
                // Removes blank-SSID entries from the returned list in place, so that list must
                // support iterator removal.
                Iterator<? extends WiFiBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    WiFiBean wiFiBean = iterator.next();
                    if (TextUtils.isEmpty(wiFiBean.getWifiSSID())) {
                        iterator.remove();
                    }
                }
                wifiList = (List<WiFiBean>) list;
                // Emptiness is checked only after filtering, so a response with only blank SSIDs
                // counts as empty and triggers a retry.
                if (wifiList.size() > 0) {
                    stopAnimation();
                    requestCount = 3;
                    /**
                     * 有扫描到wifi，隐藏loaging，列表重新加载
                     */
                    search_wifi_ll.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    if (wifiList != null && wifiList.size() > 0) {
                        title_tv.setVisibility(View.VISIBLE);
                        mWifiListview.setVisibility(View.VISIBLE);
                        wifilist_none_layout.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.VISIBLE);
                        mWifiListview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);
                        wifilist_none_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Three retries follow the first empty response. For example, counts 3, 2, 1
                    // each start a new request, and at 0 the empty-state layout appears instead.
                    if (requestCount > 0) {
                        // The count is decremented after the new request is issued, so a callback
                        // arriving before that line would still see the old value.
                        requestWifiList();
                        requestCount--;
                    } else {
                        stopAnimation();
                        swipeRefreshLayout.setRefreshing(false);
                        wifilist_none_layout.setVisibility(View.VISIBLE);
                        search_wifi_ll.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * 设置Wi-Fi并通知设备连接到
     *
     * @param ssid
     * @param password
     */
    private void setWifiAndNotifyDeviceToGrp(String ssid, String password) {
        // Starts the connection-status screen with the chosen network and the forwarded extras,
        // then finishes so the user can't return to this list.
        ZJLog.i(TAG,
                "setWifiAndNotifyDeviceToGrp , mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId + "ssid:" + ssid);
        Intent intent = new Intent(this, ConnectionDeviceStatusActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("groupId", mGroupId);
        new StringBuilder().append("MineZaGetWiFiListActivityPutExtra").append(mGroupId);
        intent.putExtra("ssid", ssid);
        intent.putExtra("wifi_pwd", password);
        intent.putExtra("ap_direct_connection",ap_direct_connection);
        intent.putExtra("device_type",deviceType);
        intent.putExtra("add_device_type",mAddDeviceType);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the activity's wifiList directly. A row shows the SSID, a three-level signal icon and
     * a lock icon when security is non-zero.
     */
    public class WifiDataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wifiList.size();
        }

        @Override
        public Object getItem(int position) {
            return wifiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused through the holder stored in the view tag.
            WifiItemHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(MineZaGetWiFiListActivity.this).inflate(R.layout.wifi_list_item, null);
                holder = new WifiItemHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.wifi_name_txt);
                holder.signalImage = (ImageView) convertView.findViewById(R.id.wifi_img);
                holder.securityImage = (ImageView) convertView.findViewById(R.id.imageView3);
                convertView.setTag(holder);
            } else {
                holder = (WifiItemHolder) convertView.getTag();
            }
            WiFiBean wiFiBean = wifiList.get(position);
            String mSSID = wiFiBean.getWifiSSID();
            int signalStrength = wiFiBean.getSignalStrength();
            // Values outside 1..100 are treated as full strength. For example, 0 becomes 100 and
            // gets wifi_length3, 50 gets wifi_length2 and 20 gets wifi_length1.
            if (signalStrength <= 0 || signalStrength > 100)
                signalStrength = 100;
            if (signalStrength <= 33) {
                holder.signalImage.setImageResource(R.mipmap.wifi_length1);
            } else if (signalStrength > 33 && signalStrength <= 67) {
                holder.signalImage.setImageResource(R.mipmap.wifi_length2);
            } else {
                holder.signalImage.setImageResource(R.mipmap.wifi_length3);
            }
            if (wiFiBean.getSecurity() == 0) {
                holder.securityImage.setVisibility(View.GONE);
            } else {
                holder.securityImage.setVisibility(View.VISIBLE);
            }
            // An SSID that starts with a backslash is read as escaped bytes. Every "\x" is
            // stripped and the rest is hex-decoded, so "\xe4\xbd" becomes "e4bd" and then two
            // UTF-8 bytes.
            if (mSSID.startsWith("\\")) {
                String chinaSSID = mSSID.replaceAll("\\\\x", "");
                chinaSSID = hexStringToString(chinaSSID);
                holder.nameText.setText(chinaSSID);
            } else {
                holder.nameText.setText(mSSID);
            }
            return convertView;
        }

    }

    private void startAnimation() {
        progressDialogs();
    }

    private void stopAnimation() {
        dismissDialog();
    }

    public static class WifiItemHolder {
        /**
         * wifi名称
         */
        public TextView nameText;
        /**
         * 信号图标
         */
        public ImageView signalImage;
        /**
         * 加锁状态
         */
        public ImageView securityImage;
    }

    /**
     * Cancel and back both just close the screen, so no data is sent to the next step.
     */
    private void userCancel() {
        finish();
    }

    /**
     * The back button holds the refresh icon, so tapping it requests the list again.
     */
    @Override
    public void backImgClick() {
        getWiFiList();
    }

    @Override
    public void rightClick(View paramView) {
        userCancel();
    }

    /**
     * Calls finish after the default back handling has already begun closing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
        // Uses the SSID as returned, not the hex-decoded text shown in the row.
        showWifiSetDlg(wifiList.get(position).getWifiSSID());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_btn: {
                // Disables the pressed view so repeated taps can't start overlapping requests
                // until a response enables it again.
                opt_layout = v;
                v.setEnabled(false);
                getWiFiList();
            }
            break;
            case R.id.wifilist_none_layout: {
                getWiFiList();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Dismisses an earlier dialog first if one is showing, then builds the password dialog through
     * DialogManager with the chosen SSID as its title text.
     */
    public void showWifiSetDlg(final String ssid) {
        if (null != mAddCameraDlg && mAddCameraDlg.isShowing()) {
            mAddCameraDlg.dismiss();
            mAddCameraDlg = null;
        }
        View contentDialog = LayoutInflater.from(this).inflate(R.layout.wifi_choose_dialog, null);
        final DialogManager dialog = DialogManager.getInstance().showDialogNoDismiss(this, contentDialog);
        final EditText passwordEdit = (EditText) contentDialog.findViewById(R.id.wifi_password);
        AppCompatTextView noBtn = (AppCompatTextView) contentDialog.findViewById(R.id.cancel_btn);
        AppCompatTextView sureBtn = (AppCompatTextView) contentDialog.findViewById(R.id.link_btn);
        ((AppCompatTextView) contentDialog.findViewById(R.id.device_ap_name)).setText(ssid);

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialogs();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read as typed, even if empty, and passed straight on with the
                // SSID.
                dialog.dismissDialogs();
                String pwd = passwordEdit.getText().toString();
                setWifiAndNotifyDeviceToGrp(ssid, pwd);
            }
        });
    }
}
