/*
 * Connects to a device over its access point, fetches the Wi-Fi networks the device sees, and lets
 * the user pick one. reConnectDevice is the entry point from onCreate, swipe-to-refresh, the
 * refresh icon and the right title button. It schedules a 30 s timeout and starts the search
 * animation. It then either requests the list at once, if a list was requested before, or starts a
 * direct add through ApAddDeviceManage. A list is requested once the device id is known and its
 * state is CANUSE, whether that comes from the add callback, an immediate check or a
 * DeviceStateEvent. The list callback stores the networks and sends MSG_WIFILIST, and the handler
 * shows either the list or the empty layout. The getWifiList flag tells the timeout whether a
 * result arrived.
 */
package com.torrelia.care.viewer.add.ap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.track.PageTrack;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.DeviceManager;

import callback.ApDirectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class ApAddGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Each list callback replaces this list as a whole. The adapter reads the field directly, so a
     * new list shows only after the handler calls notifyDataSetChanged.
     */
    private List<WiFiBean> wifiList = new ArrayList<WiFiBean>();
    private LinearLayout wifilist_none_layout;
    private LinearLayout search_wifi_ll;
    private ImageView refresh_iv;
    private ImageView search_wifi_iv;
    private TextView title_tv;
    private WifiDataAdapter mAdapter;
    /**
     * Stays "" until onDirectSuccess supplies an id. An empty value means the device is not known
     * yet, and list requests are skipped.
     */
    private String mDeviceId = "";
    private String mSsid, mGateIp, mGroupId;
    public final static int MSG_WIFILIST = 1000;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One Timer runs every timeout task. userCancel and onDestroy cancel it, and a cancelled Timer
     * accepts no more tasks.
     */
    private Timer timer = new Timer();
    private android.app.AlertDialog mAddCameraDlg;
    private AnimationDrawable animation;
    /**
     * Set false while a list request is pending and true once the handler has shown a result. The
     * timeout task reads it to decide whether to report failure.
     */
    private boolean getWifiList;
    /**
     * Set by the first getWifiList call, so later refreshes skip connectDevice and request the
     * list again directly.
     */
    private boolean connected;
    private View option_layout;

    private int getWifiListReqId;
    private ListView mWifiListview;
    /**
     * Created during construction on the main thread, so this Handler uses the main looper and its
     * messages update views safely.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WIFILIST) {
                // Marks the list as received and clears the search UI. It also re-enables the
                // right button that rightClick disabled.
                getWifiList = true;
                search_wifi_ll.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // option_layout is assigned only in rightClick, so it may still be null here.
                if (option_layout != null) option_layout.setClickable(true);
                if (wifiList != null && wifiList.size() > 0) {
                    title_tv.setVisibility(View.VISIBLE);
                    if (option_layout != null) option_layout.setVisibility(View.VISIBLE);
                    mWifiListview.setVisibility(View.VISIBLE);
                    wifilist_none_layout.setVisibility(View.GONE);
                    mWifiListview.setVisibility(View.VISIBLE);
                    mWifiListview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    title_tv.setVisibility(View.GONE);
                    if (option_layout != null) option_layout.setVisibility(View.INVISIBLE);
                    mWifiListview.setVisibility(View.GONE);
                    wifilist_none_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void initView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        wifilist_none_layout = (LinearLayout) findViewById(R.id.wifilist_none_layout);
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
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reConnectDevice();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.blue, R.color.result_points);
        setRightImg(R.drawable.store_refresh);
        setRightBtnVisible(false);
    }

    private void reConnectDevice() {
        // 30000 ms = 30 s. Each call schedules its own task, so every refresh gets a separate
        // timeout.
        timer.schedule(new WifiListTimeoutTask(), 30000);
        startAnimation();
        if (connected) {
            getWifiList();
        } else {
            connectDevice();
        }
    }

    private void connectDevice() {
        handler.removeCallbacks(connectRunnable);
        // connectRunnable reposts itself every 5 s and only logs. It keeps going until getWifiList,
        // the timeout or onDestroy removes it.
        handler.post(connectRunnable);
        // Starts the direct add with the groupId extra. A list is requested from the callback only
        // if the device already reports CANUSE; otherwise onDeviceStateEvent requests it when the
        // state changes.
        ApAddDeviceManage.Companion.getInstance().startDirectAdd(mGroupId, new ApDirectListener() {
            @Override
            public void onDirectSuccess(@NonNull String deviceId) {
                mDeviceId = deviceId;
                ZJLog.i(TAG, "connectDevice: mDeviceId:" + mDeviceId);
                if (!TextUtils.isEmpty(mDeviceId) && (DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.CANUSE.intValue())) {
                    ZJLog.i(TAG, "connectDevice: getWifiList");
                    getWifiList();
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
        ZJLog.i(TAG, "connectDevice: mDeviceId:" + mDeviceId);
        // Checked right away as well, which covers an id kept from an earlier attempt whose device
        // is already usable.
        if (!TextUtils.isEmpty(mDeviceId) && (DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.CANUSE.intValue())) {
            ZJLog.i(TAG, "connectDevice: getWifiList");
            getWifiList();
        }
    }

    Runnable connectRunnable = new Runnable() {
        public void run() {
            ZJLog.i(TAG, "--connectDeviceByAP--");
            handler.postDelayed(this, 5000);
        }
    };

    private void getWifiList() {
        // Clearing the flag lets the timeout report failure if this request never answers. The
        // connect loop stops, and the list views hide while the search animation keeps running.
        getWifiList = false;
        connected = true;
        handler.removeCallbacks(connectRunnable);
        title_tv.setVisibility(View.GONE);
        mWifiListview.setVisibility(View.GONE);
        wifilist_none_layout.setVisibility(View.GONE);
        ApAddDeviceManage.Companion.getInstance().requestWiFiList(new ApAddDeviceManage.WiFiListCallback() {
            @Override
            public void onGetWiFiList(@NonNull List<? extends WiFiBean> list) {
                // The callback thread is not known here. stopAnimation and the handler message
                // both hand the UI work to the main looper.
                wifiList = (List<WiFiBean>) list;
                stopAnimation();
                // The message is sent once onGetWiFiList has delivered the list.
                handler.sendEmptyMessage(MSG_WIFILIST);
            }
        });
    }

    /**
     * Strips spaces, parses each pair of hex digits into one byte, and decodes the bytes as UTF-8.
     * It returns null for null or "". The length is halved with truncation, so 5 digits give 2
     * bytes and the last digit is dropped. A pair that fails to parse is logged and leaves that
     * byte 0.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "utf-8");//使用指定的字符集将字节数组构造成字符串
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes wifiList directly, the same list the adapter draws from.
        showWifiSetDlg(wifiList.get(position).getWifiSSID());
    }

    @Override
    public void rightClick(@NonNull View view) {
        // Keeps the view so the handler can re-enable it and show or hide it. It stays unclickable
        // until a result is shown.
        option_layout = view;
        view.setClickable(false);
        reConnectDevice();
    }

    // 弹出wifi设置框
    public void showWifiSetDlg(final String ssid) {
        // Dismisses any dialog still showing before a new one is built, so only one is referenced
        // at a time.
        if (mAddCameraDlg != null && mAddCameraDlg.isShowing()) {
            mAddCameraDlg.dismiss();
            mAddCameraDlg = null;
        }
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory
                .inflate(R.layout.wifi_choose_dialog, null);
        final EditText passwordEdit = textEntryView
                .findViewById(R.id.wifi_password);
        mAddCameraDlg = new android.app.AlertDialog.Builder(
                ApAddGetWiFiListActivity.this)
                .setMessage(R.string.client_ap_setting_wifilist_connect_dialog_tips)
                .setView(textEntryView)
                .setTitle(R.string.wifi_set_controller_pswd_placeholer)
                .setPositiveButton(
                        R.string.client_ap_setting_wifilist_goto_connect_wifi_label,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                String password = passwordEdit.getText()
                                        .toString();

                                // Shows progress and moves to the waiting screen. That screen
                                // receives only the device id.
                                progressDialogs();
                                setWifiAndNotifyDeviceToGrp(ssid, password);
                                mAdapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create();
        mAddCameraDlg.show();
        // getButton returns the buttons only after show(), so the colors are set afterwards.
        mAddCameraDlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        mAddCameraDlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.theme_color));
    }

    private void setWifiAndNotifyDeviceToGrp(String ssid, String password) {
        ZJLog.i(TAG, "setWifiAndNotifyDeviceToGrp , mDeviceId:" + mDeviceId
                + ",mGroupId:" + mGroupId + "ssid:" + ssid);
        Intent intent = new Intent(this, ApAddWaitingActivityEx.class);
        intent.putExtra("deviceId", mDeviceId);
        // finish removes this screen, so Back from the waiting screen does not return to the list.
        startActivity(intent);
        finish();
    }

    public class WifiDataAdapter extends BaseAdapter {

        public WifiDataAdapter() {
        }

        public int getCount() {
            return wifiList.size();
        }

        public Object getItem(int position) {
            return wifiList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView,
                            ViewGroup parent) {
            View view = convertView;
            WifiItemViewHolder item;
            // View-holder reuse: a row is inflated only when there is no recycled view, and its
            // holder travels in the view tag.
            if (convertView == null) {
                view = LayoutInflater.from(ApAddGetWiFiListActivity.this).inflate(R.layout.wifi_list_item,
                        null);
                item = new WifiItemViewHolder();
                item.nameText = (TextView) view
                        .findViewById(R.id.wifi_name_txt);
                view.setTag(item);
            } else {
                item = (WifiItemViewHolder) view.getTag();
            }
            String wifiSSID = wifiList.get(position).getWifiSSID();
            // An SSID starting with a backslash is treated as escaped hex. Every backslash-x pair
            // is removed and the rest goes through hexStringToString. Any other SSID is shown as
            // it is.
            if (wifiSSID.startsWith("\\")) {
                String replaceString = wifiSSID.replaceAll("\\\\x", "");
                String convertHexToString = hexStringToString(replaceString);
                item.nameText.setText(convertHexToString);
            } else {
                item.nameText.setText(wifiSSID);
            }
            return view;
        }

    }

    public static class WifiItemViewHolder {
        public TextView nameText;
    }

    private void startAnimation() {
        search_wifi_ll.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void stopAnimation() {
        // Posts to the main looper, so this can be called from the list callback whatever thread
        // it runs on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });
    }

    public class WifiListTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // run executes on the Timer thread, so the work is posted to the handler so that the
            // check and view changes happen on the main thread. If a list was already shown,
            // nothing happens. Otherwise the connect loop and animation stop and the empty layout
            // appears.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getWifiList == false) {
                        handler.removeCallbacks(connectRunnable);
                        WifiListTimeoutTask.this.cancel();
                        ZJLog.e(TAG, "getListFailed");
                        stopAnimation();
                        wifilist_none_layout.setVisibility(View.VISIBLE);
                        search_wifi_ll.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_wifi_list);
        setTitleContent(R.string.client_ap_setting_wifilist_title);
        // Only groupId drives the connection, and ssid and gateip are just logged.
        mSsid = getIntent().getStringExtra("ssid");
        mGateIp = getIntent().getStringExtra("gateip");
        mGroupId = getIntent().getStringExtra("groupId");
        ZJLog.i(TAG, "connectDevice: mSsid:" + mSsid + ",mGateIp:" + mGateIp + ",mGroupId:" + mGroupId);
        initView();
        reConnectDevice();
    }

    private void userCancel() {
        // Cancelling the timer first stops pending timeouts from posting to the handler after this
        // screen is left.
        timer.cancel();
        backToMainActivity();
        finish();
    }

    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.back_layout || viewId == R.id.back_btn) {
            userCancel();
        } else if (viewId == R.id.refresh_iv) {
            reConnectDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        String deviceId = event.getDeviceId();
        int devicePresenceState = event.getDeviceState();
        ZJLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        // Only an event for the device id that onDirectSuccess returned, with state CANUSE,
        // triggers a list request. Before that id is known the event is only logged.
        if (TextUtils.isEmpty(mDeviceId)) {
            ZJLog.i(TAG, "mDeviceId is empty");
            ZJLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
            if (!TextUtils.isEmpty(mDeviceId)) {
                ZJLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
                if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                    getWifiList();
                }
            }
        } else {
            ZJLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                getWifiList();
            }
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and the self-reposting connect loop so neither runs after the activity
        // is destroyed.
        timer.cancel();
        handler.removeCallbacks(connectRunnable);
    }
}
