/*
 * Transfers ownership of a device into a target group and reports when the transfer shows up
 * locally. The constructor takes a snapshot of the group's current devices. changeDeviceOwner then
 * checks the scanned QR link against the service host and posts a change-owner request. On code
 * 1000 it registers a group status listener and a five-second main-thread timeout. Whichever fires
 * first, a newly appeared device or the timeout, unregisters the listener and calls onSuccess; the
 * listener's path also cancels the timeout when a callback is set.
 */
package com.evlevio.smarthome.viewer.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.purchase.impl.RetrofitManager;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.util.ZJConstants;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitProvider;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangerOwnerHandler {
    private final String TAG = ChangerOwnerHandler.class.getSimpleName();
    private String dstGroupId;
    /**
     * Devices already in the target group when this handler was built; it stays empty if the group
     * is absent or has no devices, so any device seen later counts as new.
     */
    private List<GroupDeviceBean> lastDeviceList = new ArrayList<>();
    private IResultCallback callback;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private Handler handler = new MyHandler(Looper.getMainLooper());

    public ChangerOwnerHandler(String dstGroupId) {
        this.dstGroupId = dstGroupId;
        getLastDeviceList();
    }

    /**
     * Takes the snapshot by scanning the group list for dstGroupId and stops at the first match; a
     * null or empty list leaves lastDeviceList unchanged.
     */
    private void getLastDeviceList() {
        List<GroupBean> groupList = NativeDevice.getInstance().getGroupList();
        if (groupList == null || groupList.size() == 0) {
            return;
        }
        for (GroupBean bean : groupList) {
            if (bean.getGroupId().equals(dstGroupId)) {
                List<GroupDeviceBean> deviceList = bean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    lastDeviceList = deviceList;
                }
                return;
            }
        }
    }

    /**
     * handleMessage only defers to Handler; this class is used just to post and remove the timeout
     * runnable.
     */
    public static class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Runs five seconds after an accepted request if no new device was seen, and still reports
     * success after detaching the listener, so a later status change does not call back again.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.i(TAG, "timeout callback success:");
            NativeInternal.getInstance().removeGroupStatusListener(groupStatusListener);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    };

    /**
     * Detects completion by subtracting the snapshot from the group's current device list;
     * anything left over is the transferred device.
     */
    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            if (TextUtils.isEmpty(dstGroupId)) {
                ZJLog.e(TAG, "mGroupId is null");
                return;
            }

            List<GroupBean> groupList = NativeDevice.getInstance().getGroupList();
            ZJLog.i(TAG, "onGroupStatusChange groupList size:" + groupList.size());
            for (GroupBean bean : groupList) {
                if (bean.getGroupId().equals(dstGroupId)) {
                    List<GroupDeviceBean> newDeviceList = bean.getDeviceList();
                    if (newDeviceList == null || newDeviceList.size() == 0) {
                        ZJLog.i(TAG, "onGroupStatusChange newDeviceList is null");
                        return;
                    }
                    if (lastDeviceList != null && lastDeviceList.size() > 0) {
                        // Removal relies on GroupDeviceBean equality. Example: snapshot [A, B] and
                        // current [A, B, C] leave [C], so size 1 triggers success; current [A, B]
                        // leaves [] and the listener keeps waiting.
                        newDeviceList.removeAll(lastDeviceList);
                    }
                    ZJLog.i(TAG, "onGroupStatusChange newDeviceList remove last1 size:" + newDeviceList);

                    if (newDeviceList.size() > 0) {
                        // Detached before calling back so this path reports success only once.
                        NativeInternal.getInstance().removeGroupStatusListener(this);
                        if (callback != null) {
                            // Cancels the pending timeout so it does not report success a second
                            // time.
                            handler.removeCallbacks(timeoutRunnable);
                            callback.onSuccess();
                        }
                    }

                    return;
                }
            }
        }
    };

    /**
     * Stored in a field so the listener and timeout, which run later, can report to it.
     */
    public void changeDeviceOwner(String dstDeviceQr, String curUserToken, final IResultCallback callback) {
        this.callback = callback;
        String href = "";
        if (dstDeviceQr.contains("flag=")) {
            String[] split = dstDeviceQr.split("flag=");
            href = split[0];
            href = href.substring(0, href.length() - 1);
        } else {
            href = dstDeviceQr;
        }
        HttpUrl url = HttpUrl.parse(href);
        HttpUrl service = HttpUrl.parse(RetrofitProvider.resolveBaseUrl(ZJConstants.CREATE_OWNER_CHANGE_URL));
        // Rejects the link unless it parses and shares scheme and host with the configured
        // change-owner service, so the request only goes to that host.
        if (url == null || service == null || !url.scheme().equals(service.scheme()) || !url.host().equals(service.host())) {
            if (callback != null) {
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }

        ChangeOwnerReq req = new ChangeOwnerReq();
        req.setGid(dstGroupId);
        req.setUtoken(curUserToken);
        // The cleaned QR link itself is the request URL; the body carries the target group id and
        // the current user's token.
        RetrofitManager.getInstance().getHttpService().changeDeviceOwner(href, req).enqueue(new Callback<ChangeOwnerResp>() {
            @Override
            public void onResponse(Call<ChangeOwnerResp> call, Response<ChangeOwnerResp> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (callback != null) {
                        callback.onError(ErrorEnum.ERR.intValue());
                    }
                    return;
                }
                ChangeOwnerResp body = response.body();
                // 1000 is the only code treated as accepted; any other code is passed to onError
                // unchanged.
                if (body.getCode() != 1000) {
                    if (callback != null) {
                        callback.onError(body.getCode());
                    }
                    return;
                }

                // Listening starts only after the server accepts the change; the timeout bounds
                // the wait to 5000 ms.
                NativeInternal.getInstance().addGroupStatusListener(groupStatusListener);
                handler.postDelayed(timeoutRunnable, 5 * 1000);
            }

            @Override
            public void onFailure(Call<ChangeOwnerResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }

}
