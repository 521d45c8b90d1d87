/*
 * Fetches the device's WiFi list through the SDK and lets the user pick a network and type its
 * password. getWiFiList runs from onCreate, pull-to-refresh, the refresh icon and the title bar's
 * right button. Each run hides the content and shows a progress dialog, and the callback stores
 * the result in mWiFiList and shows either the list or the empty layout. WifiDataAdapter draws
 * rows from mWiFiList, decoding SSIDs written as escaped hex. Tapping a row opens a password
 * dialog whose Link button starts ApConfigWaitingActivity with the device id, group id, ssid and
 * password, then closes this screen.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.utiles.DialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import androidx.annotation.NonNull;

import app.track.PageTrack;

/**
 * 热点配置 - 获取WiFi列表
 */
@PageTrack
public class ApConfigGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView title_tv;
    /**
     * 没有任何可用的WiFi
     */
    private LinearLayout wifilist_none_layout;
    /**
     * WiFi列表
     */
    private ListView mWifiListview;
    private LinearLayout search_wifi_ll;
    private ImageView refresh_iv;
    /**
     * Created on the first dialog request and kept afterwards; showWifiSetDlg uses its null check
     * to tell a first show from a reshow.
     */
    private DialogManager dialogUtil;
    /**
     * Set on each showWifiSetDlg call and read when Link is pressed, so it is the value sent as
     * the ssid extra.
     */
    private String mSelectedSsid;
    private ImageView search_wifi_iv;

    private Dialog mAddCameraDlg;

    /**
     * This list backs both the adapter and the onItemClick positions, so rows and taps always
     * refer to the same entries.
     */
    private List<WiFiBean> mWiFiList = new ArrayList<>();

    /**
     * WiFi列表适配器
     */
    private WifiDataAdapter mAdapter;
    private String mDeviceId, mGroupId;
    private AnimationDrawable animation;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Timer timer = new Timer();
    private Handler handler = new Handler(Looper.getMainLooper());

    // 获取WiFi列表
    private void getWiFiList() {
        // Before each request the title, list and empty layout are all hidden, so only the
        // progress dialog shows until a callback picks one of them.
        progressDialogs();
        title_tv.setVisibility(View.GONE);
        mWifiListview.setVisibility(View.GONE);
        wifilist_none_layout.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getWiFiList(new IGetWiFiListCallback() {
            @Override
            public void onSuccess(List<WiFiBean> wiFiBeans) {
                ZJLog.d("getWiFiList", String.valueOf(wiFiBeans));
                // The adapter reads this field on every call, so swapping the reference and then
                // calling notifyDataSetChanged is enough to redraw the rows.
                mWiFiList = wiFiBeans;
                dismissDialog();
                search_wifi_ll.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // Undoes the disable done in rightClick and stops the spinner started by a
                // pull-to-refresh.
                setRightBtnEnable(true);
                // A null or empty result is handled like no networks: the empty layout shows and
                // the title bar's refresh button is hidden.
                if (mWiFiList != null && mWiFiList.size() > 0) {
                    title_tv.setVisibility(View.VISIBLE);
                    setRightBtnVisible(true);
                    mWifiListview.setVisibility(View.VISIBLE);
                    wifilist_none_layout.setVisibility(View.GONE);
                    mWifiListview.setVisibility(View.VISIBLE);
                    mWifiListview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    title_tv.setVisibility(View.GONE);
                    setRightBtnVisible(false);
                    mWifiListview.setVisibility(View.GONE);
                    wifilist_none_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int error) {
                title_tv.setVisibility(View.GONE);
                setRightBtnVisible(false);
                mWifiListview.setVisibility(View.GONE);
                wifilist_none_layout.setVisibility(View.VISIBLE);
                dismissDialog();
                wifilist_none_layout.setVisibility(View.VISIBLE);
                search_wifi_ll.setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
                mWifiListview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns a string of hex digit pairs into text by reading each pair as one byte and decoding
     * the bytes as UTF-8. Null or empty input returns null, and spaces are removed first. An odd
     * length drops the last digit because the length is halved with integer division, and a pair
     * that fails to parse leaves that byte as 0. Example: "41 42" becomes "4142", then bytes 0x41
     * and 0x42, then "AB".
     */
    public static String hexStringToString(String string) {
        if (string == null || string.equals("")) {
            return null;
        }
        string = string.replace(" ", "");
        if (!TextUtils.isEmpty(string)) {
            int length = string.length() / 2;
            byte[] baKeyword = new byte[length];
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[i] = (byte) (0xff & Integer.parseInt(string.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                string = new String(baKeyword, "utf-8");// 使用UTF-8编码  
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    private void initView() {
        title_tv = findViewById(R.id.title_tv);
        wifilist_none_layout = findViewById(R.id.wifilist_none_layout);
        search_wifi_ll = findViewById(R.id.search_wifi_ll);
        refresh_iv = findViewById(R.id.refresh_iv);
        // The refresh icon is routed through onClick, which starts a new fetch.
        refresh_iv.setOnClickListener(this);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        // The search image's background must be an AnimationDrawable or this cast throws;
        // startAnimation and stopAnimation drive it.
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        mWifiListview = findViewById(R.id.wifi_list_view);
        mWifiListview.setOnItemClickListener(this);
        // 设置adapter
        mAdapter = new WifiDataAdapter();
        // The adapter is bound now, while the list is empty; getWiFiList binds it again once data
        // arrives.
        mWifiListview.setAdapter(mAdapter);
        mWifiListview.setVisibility(View.GONE);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWiFiList();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.result_points);
        // The title bar's right button shows a refresh image and stays hidden until a fetch
        // returns at least one network; rightClick handles its tap.
        setRightImg(R.mipmap.wifi_list_refresh);
        setRightBtnVisible(false);
    }

    private void startAnimation() {
        search_wifi_ll.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void stopAnimation() {
        animation.stop();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.refresh_iv) {
            getWiFiList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_wifi_list);
        setTitleContent(R.string.client_ap_setting_wifilist_title);
        // Both ids come from the launching screen and are passed on to ApConfigWaitingActivity
        // once a network is chosen.
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        initView();
        getWiFiList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mWiFiList directly, which matches the visible rows because the adapter
        // draws from the same list.
        String ssid = mWiFiList.get(position).getWifiSSID();
        showWifiSetDlg(ssid);
    }

    @Override
    public void rightClick(@NonNull View v) {
        // The button is disabled to block repeat taps while a request is running; onSuccess turns
        // it back on.
        setRightBtnEnable(false);
        getWiFiList();
    }

    public class WifiDataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mWiFiList.size();
        }

        @Override
        public Object getItem(int position) {
            return mWiFiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ApConfigGetWiFiListActivity.this).inflate(R.layout.wifi_list_item, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.wifi_name_txt);
                holder.signalImage = (ImageView) convertView.findViewById(R.id.wifi_img);
                holder.securityImage = (ImageView) convertView.findViewById(R.id.imageView3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            WiFiBean wiFiBean = mWiFiList.get(position);
            String name = wiFiBean.getWifiSSID();
            int signalLength = wiFiBean.getSignalStrength();
            // Strengths outside 1 to 100 are treated as 100. The result picks one of three icons:
            // up to 33, 34 to 67, or above 67. Example: 50 shows the middle icon, while 0 or 150
            // becomes 100 and shows the full one.
            signalLength = signalLength > 0 && signalLength <= 100 ? signalLength : 100;
            if (signalLength <= 33) {
                holder.signalImage.setImageResource(R.mipmap.wifi_length1);
            } else if (signalLength > 33 && signalLength <= 67) {
                holder.signalImage.setImageResource(R.mipmap.wifi_length2);
            } else {
                holder.signalImage.setImageResource(R.mipmap.wifi_length3);
            }
            // A security value of 0 hides the lock icon, and any other value shows it.
            if (wiFiBean.getSecurity() == 0) {
                holder.securityImage.setVisibility(View.GONE);
            } else {
                holder.securityImage.setVisibility(View.VISIBLE);
            }
            // An SSID starting with a backslash is read as escaped hex bytes. Every backslash-x
            // pair is removed and the remaining digits go through hexStringToString. Example: the
            // text \x41\x42 becomes 4142 and then AB.
            if (name.startsWith("\\")) {
                name = name.replaceAll("\\\\x", "");
                name = hexStringToString(name);
                holder.nameText.setText(name);
            } else {
                holder.nameText.setText(name);
            }
            return convertView;
        }
    }

    public void showWifiSetDlg(final String ssid) {
        // The dialog is built only once. Later taps reshow the same view, and its Link listener
        // reads the ssid of the most recent tap.
        mSelectedSsid = ssid;
        if (dialogUtil == null) {
            dialogUtil = DialogManager.Companion.getInstance();
            View view = LayoutInflater.from(this).inflate(R.layout.wifi_choose_dialog, null);
            final EditText wifiEdit = (EditText) view.findViewById(R.id.wifi_password);
            AppCompatTextView mCancel = (AppCompatTextView) view.findViewById(R.id.cancel_btn);
            AppCompatTextView mLink = (AppCompatTextView) view.findViewById(R.id.link_btn);
            AppCompatTextView tvNick = view.findViewById(R.id.device_ap_name);
            tvNick.setText(R.string.wifi_set_controller_pswd_placeholer);
            // Because the same view is reshown later, its password field keeps any text typed
            // before a cancel.
            dialogUtil.showDialogNoDismiss(this, view);
            // Link hands the device id, group id, chosen ssid and typed password to
            // ApConfigWaitingActivity and finishes this screen.
            mLink.setOnClickListener(v -> {
                String pwd = wifiEdit.getText().toString();
                Intent it = new Intent(this, ApConfigWaitingActivity.class);
                it.putExtra("deviceId", mDeviceId);
                it.putExtra("groupId", mGroupId);
                it.putExtra("ssid", mSelectedSsid);
                it.putExtra("wifi_pwd", pwd);
                startActivity(it);
                this.finish();
            });
            mCancel.setOnClickListener(v -> {
                dialogUtil.dismissDialogs();
            });
        } else {
            dialogUtil.showExistingDialogs();
        }
    }

    /**
     * Holds the child views of one row and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ViewHolder {
        public TextView nameText;
        public ImageView signalImage;
        public ImageView securityImage;
    }
}
