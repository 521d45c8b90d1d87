/*
 * Lists the users a device is shared with and lets the owner start a new share, give a user a
 * local nickname, or revoke a user's access. The list comes from
 * DeviceManager.getSharedUsers(deviceId) and is reloaded on start and on payload events 1029 and
 * 1019. Once the owner has opened the share flow, each later onStart polls once a second for a few
 * seconds until the user count changes instead of reloading at once. Revoking checks whether the
 * user bought an auto-renewal package for the device, and if so asks for confirmation in
 * AutoRenewalDialog before removing the user from the group.
 */
package com.torrelia.care.viewer.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;

import app.devicedialog.AutoRenewalDialog;
import callback.DialogCallback;
import app.track.PageTrack;
import app.track.Payload;
import app.user.config.UserConfigManager;
import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 共享设备主页面
 */
@PageTrack
public class ShareDeviceMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView share_user_listview;
    private String groupId;
    private String deviceId;
    private RelativeLayout share_device_rl;
    private RelativeLayout none_share_rl;
    private ShareUserAdapter shareUserAdapter;
    /**
     * The adapter reads this field directly: refreshShareListView swaps in a new list and
     * cancelDeviceShare removes items from it. It starts empty so the adapter shows no rows before
     * the first load.
     */
    private List<GroupUserBean> shareUserList = new ArrayList<>(0);

    /**
     * Number of unchanged poll checks so far; it goes back to 0 only when polling gives up.
     */
    private int count = 0;
    /**
     * Set once the share entry is tapped and never cleared here, so every later onStart polls
     * rather than reloading at once.
     */
    private boolean isShared = false;

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_device_rl:
                isShared = true;
                Intent shareWaysIntent = new Intent(this, ShareWaysActivity.class);
                // All extras, including groupId and deviceId, are passed on, and ShareWaysActivity
                // passes them on again to the chosen share screen.
                shareWaysIntent.putExtras(getIntent());
                startActivity(shareWaysIntent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_main_layout);
        setTitleContent(R.string.share_title);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending poll runnable so it cannot touch views after the screen is gone.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChanged(Payload payload) {
        switch (payload.getType()) {
            case 1029:
                refreshShareListView();
                break;
        }
    }

    private void initView() {
        share_device_rl = findViewById(R.id.share_device_rl);
        share_device_rl.setOnClickListener(this);
        none_share_rl = findViewById(R.id.none_share_rl);
        share_user_listview = findViewById(R.id.share_user_listview);
        shareUserAdapter = new ShareUserAdapter();
        share_user_listview.setAdapter(shareUserAdapter);
        share_user_listview.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        ActionSheetDialog menuAction = new ActionSheetDialog(ShareDeviceMainActivity.this).builder();
        menuAction.setCancelable(true);
        menuAction.setCanceledOnTouchOutside(true);
        menuAction.addSheetItem(getString(R.string.change_nickname_label),
                getResources().getColor(R.color.theme_color),
                which -> {
                    // position is the row tapped when the sheet opened; the list may have been
                    // reloaded since.
                    if (null != shareUserList && shareUserList.size() > 0) {
                        GroupUserBean useBean = shareUserList.get(position);
                        if (null != useBean) {
                            // The nickname is stored under the user id, not the row, so it follows
                            // the user.
                            openEditShareNickNameDialog(useBean.getUserId());
                        }
                    }
                }).addSheetItem(getResources().getString(R.string.share_cancel_authorize_btn),
                getResources().getColor(R.color.theme_color),
                which -> {
                    GroupUserBean bean = null;
                    if (null != shareUserList && shareUserList.size() > 0) {
                        bean = shareUserList.get(position);
                    }
                    CloudChargePackageManager mCloudChargePackageManager = CloudChargePackageManager.getInstance();
                    //当设备处于自动续费里
                    ArrayList<ChargePackageBean> listCloudPackage = mCloudChargePackageManager.getAutomaticRenewalPackages(deviceId);
                    // If the tapped user bought any of the device's auto-renewal packages, removal
                    // waits for confirmation in AutoRenewalDialog, and cancelling leaves the share
                    // in place. Otherwise, or when no row or package exists, removal starts at
                    // once.
                    if (bean != null && listCloudPackage.size() > 0) {
                        boolean flag = false;
                        for (ChargePackageBean model : listCloudPackage) {
                            if (TextUtils.equals(bean.getUserId(), model.getPackageBuyUID())) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            new AutoRenewalDialog(ShareDeviceMainActivity.this, deviceId, 4, listCloudPackage, new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    cancelDeviceShare(position);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                        } else {
                            cancelDeviceShare(position);
                        }
                    } else {
                        cancelDeviceShare(position);
                    }
                }).show();
    }

    private void cancelDeviceShare(int position) {
        // The id is read before the async call so the later local removal matches by id, not by a
        // position that may have shifted.
        final String removeUserId = shareUserList.get(position).getUserId();
        progressDialogs();
        ZJViewerSdk.getInstance().newGroupInstance(groupId).removeUser(removeUserId, new IResultCallback() {
            @Override
            public void onError(int errCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                // After the server removes the user, the cached device data is released so it is
                // fetched again.
                DeviceManager.getInstance().releaseDeviceCache(deviceId);
                // Only the first entry with that id is removed.
                for (Iterator<GroupUserBean> iterator = shareUserList.iterator(); iterator.hasNext(); ) {
                    GroupUserBean setting = iterator.next();
                    if (setting.getUserId().equals(removeUserId)) {
                        iterator.remove();
                        break;
                    }
                }
                // When the last user goes, the empty-state view replaces the list.
                if (shareUserList == null || shareUserList.size() == 0) {
                    share_user_listview.setVisibility(View.GONE);
                    none_share_rl.setVisibility(View.VISIBLE);
                }
                shareUserAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts and rows come straight from the outer shareUserList, so notifyDataSetChanged picks up
     * both in-place edits and a reassigned list.
     */
    public class ShareUserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shareUserList.size();
        }

        @Override
        public Object getItem(int position) {
            return shareUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ShareDeviceMainActivity.this).inflate(R.layout.share_user_item, null);
                holder = new ViewHolder();
                holder.userNameTv = convertView.findViewById(R.id.user_name_tv);
                holder.shareTimeTv = convertView.findViewById(R.id.share_time_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GroupUserBean temp = shareUserList.get(position);
            if (null != temp) {
                String userId = temp.getUserId();
                // The shown name comes from UserConfigManager for that user id.
                holder.userNameTv.setText(UserConfigManager.getInstance(ShareDeviceMainActivity.this).getShareUserDisplayName(userId));
            }
            return convertView;
        }
    }


    public class ViewHolder {
        public TextView userNameTv;
        public TextView shareTimeTv;
    }

    private void refreshShareListView() {
        // Replaces the list with a fresh copy from DeviceManager; when it is empty the adapter is
        // not notified, because the list view is hidden.
        shareUserList = DeviceManager.getInstance().getSharedUsers(deviceId);
        if (null != shareUserList && shareUserList.size() > 0) {
            share_user_listview.setVisibility(View.VISIBLE);
            none_share_rl.setVisibility(View.GONE);
            shareUserAdapter.notifyDataSetChanged();
        } else {
            share_user_listview.setVisibility(View.GONE);
            none_share_rl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Before any share flow the list loads at once; after one, polling waits for the new user
        // to appear.
        if (!isShared) {
            refreshShareListView();
        } else {
            pollSharedUsers();
        }
    }

    /**
     * Each check runs one second after the previous one. It stops on the first size change and
     * reloads the list, or gives up after five unchanged checks: count goes 0→1→2→3→4 and is then
     * reset. A change found earlier leaves count where it was, so the next poll gets fewer checks.
     */
    private void pollSharedUsers() {
        // Poll a few times until the shared user list changes after returning from sharing
        getHandler().postDelayed(() -> {
            if (DeviceManager.getInstance().getSharedUsers(deviceId).size() != shareUserList.size()) {
                refreshShareListView();
            } else {
                if (count <= 3) {
                    count++;
                    // Reschedules the check without re-running the lifecycle callback.
                    pollSharedUsers();
                } else {
                    count = 0;
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page label is set here and cleared in onPause.
        EventTracker.setUserId("分享设备");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("分享设备");
        EventTracker.flushEvents(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareDeviceEvent(Payload payload) {
        // Event 1019 reloads the list in the same way as event 1029.
        if (payload.getType() == 1019) {
            refreshShareListView();
        }
    }

    private void openEditShareNickNameDialog(final String userId) {
        final EditText editText = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.change_nickname_enter_new_name_tips))
                .setView(editText)
                .setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Blank input, after trimming, is ignored and the dialog closes with no
                        // change.
                        String inputName = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(inputName)) {
                            // Stored in PrefsHelper under the raw user id, then the list is
                            // redrawn so display names are read again.
                            PrefsHelper.getInstance(ShareDeviceMainActivity.this).putString(userId, inputName);
                            shareUserAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel_btn, null);
        builder.show();
    }
}
