/*
 * Handles both sides of sharing a device by QR code over HTTP. createDeviceShareQR asks the server
 * for a bring-type share link for a group and returns that link marked with flag=20.
 * shareDeviceByQR takes such a link, strips the marker and posts the current user's id to it. Both
 * methods report an HTTP failure, an empty body or a network failure as ErrorEnum.ERR, and pass
 * any server code other than 1000 straight to onError.
 */
package com.evlevio.smarthome.viewer.internal;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.purchase.impl.RetrofitManager;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.util.ZJConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareDeviceQRHandler {

    private final String TAG = ShareDeviceQRHandler.class.getSimpleName();

    public void createDeviceShareQR(String gid, String gtoken, final IDeviceShareQRCallback callback) {
        DeviceShareQRReq req = new DeviceShareQRReq();
        // BringBean is an inner class, so it has to be created through the request instance.
        DeviceShareQRReq.BringBean bean = req.new BringBean();
        bean.setGid(gid);
        bean.setGtoken(gtoken);
        req.setBring(bean);
        req.setCompany_id(ZJViewerSdkImpl.getCompanyID());
        req.setType("bring");
        req.setMode("term");
        RetrofitManager.getInstance().getHttpService().createDeviceShareQR(ZJConstants.DEVICE_SHARE_QR_URL, req).enqueue(new Callback<DeviceShareQRResp>() {
            @Override
            public void onResponse(Call<DeviceShareQRResp> call, Response<DeviceShareQRResp> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (callback != null) {
                        callback.onError(ErrorEnum.ERR.intValue());
                    }
                    return;
                }

                DeviceShareQRResp body = response.body();
                if (body.getCode() != 1000) {
                    if (callback != null) {
                        callback.onError(body.getCode());
                    }
                    return;
                }
                // Only an entry whose rel is "self" becomes the share link; if no entry matches,
                // the callback is never called.
                List<DeviceShareQRResp.DataBean.BringBean> shareList = body.getData().getBring();
                for (DeviceShareQRResp.DataBean.BringBean shareBean : shareList) {
                    if (shareBean.getRel().equals("self")) {
                        String shareUrl = shareBean.getHref();
                        // The marker is appended with the right separator: "p" becomes "p?flag=20"
                        // and "p?a=1" becomes "p?a=1&flag=20". shareDeviceByQR removes it again.
                        if (shareUrl.contains("?")) {
                            shareUrl += "&flag=20";
                        } else {
                            shareUrl += "?flag=20";
                        }
                        ZJLog.i(TAG, "shareUrl:" + shareUrl);
                        if (callback != null) {
                            callback.onSuccess(shareUrl);
                        }
                        // Only the first "self" entry is used.
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceShareQRResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });

    }


    public void shareDeviceByQR(String shareUrl, final IResultCallback callback) {

        // Removes the marker added by createDeviceShareQR so the server sees the link it issued.
        // "?flag=20" is checked first, and a link with neither form is sent unchanged.
        if (shareUrl.contains("?flag=20")) {
            shareUrl = shareUrl.replace("?flag=20", "");
        } else if (shareUrl.contains("&flag=20")) {
            shareUrl = shareUrl.replace("&flag=20", "");
        }

        // The request body carries only the current user's id, taken from the SDK user instance.
        ShareToGroupReq req = new ShareToGroupReq(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        RetrofitManager.getInstance().getHttpService().shareToGroup(shareUrl, req).enqueue(new Callback<ShareToGroupResp>() {
            @Override
            public void onResponse(Call<ShareToGroupResp> call, Response<ShareToGroupResp> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (callback != null) {
                        callback.onError(ErrorEnum.ERR.intValue());
                    }
                    return;
                }
                ShareToGroupResp body = response.body();
                if (body.getCode() != 1000) {
                    if (callback != null) {
                        callback.onError(body.getCode());
                    }
                    return;
                }

                // Success needs both a successful HTTP response with a body and server code 1000.
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onFailure(Call<ShareToGroupResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }

        });
    }
}
