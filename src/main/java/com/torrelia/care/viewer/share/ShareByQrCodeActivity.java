/*
 * Screen that asks the links service for a share link for a group, draws it as a QR code on
 * screen, saves that image as share.png, and can hand the file to a share sheet. onCreate reads
 * groupId and deviceId from the intent and calls refreshQRCode straight away, and the refresh
 * button calls it again. The share button goes through showShare, which reuses the saved image or
 * first regenerates it and shares once the save succeeds. onResume stores the group's user count
 * in mOdlSize, and the handler for event 1013 logs that count beside the current one and records a
 * successful share.
 */
package com.torrelia.care.viewer.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hm.base.BaseApplication;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;

import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;
import net.ellazo.ApiClient;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.track.PageTrack;
import app.track.Payload;
import app.url.UrlHelper;
import app.util3.MediaShareUtils;
import app.util3.StringUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过二维码分享
 */
@PageTrack
public class ShareByQrCodeActivity extends BaseActivity {

    /**
     * Taken from the "groupId" extra; it is the gid sent to the service, the key for the group
     * token, and the group whose users getGroupList counts.
     */
    private String groupId;
    private String deviceId;
    private Button refresh_qrcode_btn;
    private ImageView qrcode_iv;
    private TextView share_tips_tv;
    private ApiClient retrofitManager;
    private String shareUrl;
    /**
     * Group user count taken in onResume; onShareSuccess only logs it next to the current count
     * and does not compare them.
     */
    private int mOdlSize;

    /**
     * 群组中分享的用户数量
     */
    private int getGroupList() {
        // A missing group bean counts as 0 users.
        GroupBean groupBean = ZJViewerSdk.getInstance().newGroupInstance(groupId).getGroupBean();
        if (groupBean == null) {
            return 0;
        }
        return groupBean.getUserList().size();
    }

    /**
     * True only when the last generated bitmap was written to share.png; showShare uses it to
     * decide whether to request a new code before sharing.
     */
    private boolean mIsSaveImageSuccess;

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.refresh_qrcode_btn:
                // A null listener means the code is only redrawn and saved: nothing is shared and
                // no save toast appears.
                refreshQRCode(null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_qrcode_layout);
        setTitleContent(R.string.share_by_qrcode_tips);
        setRightImg(R.mipmap.ic_share);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        retrofitManager = ApiClient.getInstance();
        initView();
        refreshQRCode(null);
    }

    private void initView() {
        qrcode_iv = findViewById(R.id.qrcode_iv);
        refresh_qrcode_btn = findViewById(R.id.refresh_qrcode_btn);
        refresh_qrcode_btn.setOnClickListener(this);
        share_tips_tv = findViewById(R.id.share_tips_tv);
        share_tips_tv.setText(String.format(getString(R.string.share_by_qrcode_desc_tips_pro),
                getString(R.string.app_name_pro)));
    }

    /**
     * The progress dialog opened here is closed in both onFailure and onResponse, and the listener
     * runs only after a successful save, so callers can chain the share on it.
     */
    private void refreshQRCode(final View.OnClickListener listener) {
        progressDialogs();
        GenerateUrlReq generateUrlReq = new GenerateUrlReq();
        GenerateUrlReq.BringBean bringBean = generateUrlReq.new BringBean();
        bringBean.setGid(groupId);
        // The group token comes from DeviceManager for the same groupId as gid, so the request
        // names one group both ways.
        bringBean.setGtoken(DeviceManager.getInstance().getGroupToken(groupId));
        generateUrlReq.setBring(bringBean);
        generateUrlReq.setCompany_id("YOUR_COMPANY_ID");
        generateUrlReq.setType("bring");
        generateUrlReq.setMode("term");
        Call<GenerateUrlResp> call = retrofitManager.getService()
                .generateUrl(UrlHelper.linksUrl(), generateUrlReq);
        call.enqueue(new Callback<GenerateUrlResp>() {
            @Override
            public void onFailure(Call<GenerateUrlResp> call, Throwable t) {
                // A network failure is recorded as a failed QR share before the toast.
                EventTracker.recordDeviceShare(ShareByQrCodeActivity.this, "失败", "二维码生成失败", "二维码");
                showToast(R.string.qrcode_failure);
                dismissDialog();
            }

            @Override
            public void onResponse(Call<GenerateUrlResp> call, Response<GenerateUrlResp> response) {
                // Dismissing first means every branch below, success or error, leaves no dialog
                // open.
                dismissDialog();
                if (response.isSuccessful()) {
                    GenerateUrlResp generateUrlResp = response.body();
                    // Only code 1000 counts as success; any other code in a body shows the
                    // server's desc with the code appended.
                    if (null != generateUrlResp && generateUrlResp.getCode() == 1000) {
                        List<GenerateUrlResp.DataBean.BringBean> dataList = generateUrlResp.getData().getBring();
                        // Every entry with rel "self" is handled; if there are several, each
                        // redraws and saves, and the last one's URL stays in shareUrl.
                        for (GenerateUrlResp.DataBean.BringBean bringBean : dataList) {
                            String rel = bringBean.getRel();
                            if (rel.equals("self")) {
                                // The https link is preferred, and href is the fallback when https
                                // is empty.
                                if (TextUtils.isEmpty(bringBean.getHttps())) {
                                    shareUrl = bringBean.getHref();
                                } else {
                                    shareUrl = bringBean.getHttps();
                                }
                                Uri uri = Uri.parse(shareUrl);
                                if (uri != null && TextUtils.equals(uri.getScheme(), "http")) {
                                    Uri.Builder builder = uri.buildUpon();
                                    builder.scheme("https");
                                    //构造Google Play版本的URL
                                    if (BaseApplication.isGooglePlayVersion()) {
                                        builder.authority("intl-share.example");
                                    } else {
                                        //非谷歌Play的构造线上环境的URL
                                        builder.authority("share.example");
                                    }
                                    builder.path(uri.getPath());
                                    shareUrl = builder.build().toString();
                                }

                                if (shareUrl.contains("?")) {
                                    shareUrl = shareUrl + "&flag=20";
                                } else {
                                    shareUrl = shareUrl + "?flag=20";
                                }
                                ZJLog.i(TAG, "onResponse: shareUrl:" + shareUrl);
                                // Level H error correction lets the code still scan when part of
                                // it is damaged or covered, at the cost of a denser pattern.
                                Bitmap bitmap = StringUtils.createQrBitmap(shareUrl, ErrorCorrectionLevel.H);
                                // If no bitmap is produced, the view and mIsSaveImageSuccess are
                                // left as they were.
                                if (null != bitmap) {
                                    qrcode_iv.setImageBitmap(bitmap);
                                    // The file name must match the one startShare resolves with
                                    // getFilePath.
                                    mIsSaveImageSuccess = StringUtils.saveBitmap(ShareByQrCodeActivity.this, "share.png", bitmap);
                                    // A listener exists only when the share button triggered this
                                    // refresh: on a successful save it shares and confirms, and on
                                    // a failed save it only shows the failure toast.
                                    if (mIsSaveImageSuccess && listener != null) {
                                        listener.onClick(null);
                                        Toast.makeText(ShareByQrCodeActivity.this, getString(R.string.warnning_save_successfully), Toast.LENGTH_SHORT).show();
                                    } else if (listener != null) {
                                        Toast.makeText(ShareByQrCodeActivity.this, getString(R.string.save_faild), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else if (null != generateUrlResp) {
                        showToast(generateUrlResp.getDesc() + "ErrCode:" + generateUrlResp.getCode());
                    } else {
                        showToast(R.string.qrcode_failure);
                    }
                } else {
                    showToast(R.string.qrcode_failure);
                }
            }
        });
    }

    /**
     * Reuses the saved image when the last save succeeded; otherwise it regenerates and shares
     * from the save callback.
     */
    private void showShare() {
        if (!mIsSaveImageSuccess) {
            refreshQRCode(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startShare();
                }
            });
        } else {
            startShare();
        }
    }

    private void startShare() {
        // Shares only when share.png exists and is not empty, and does nothing silently otherwise.
        String path = StringUtils.getFilePath("share.png");
        File shareFile = new File(path);
        if (shareFile.exists() && shareFile.length() > 0) {
            MediaShareUtils.shareFile(this, path);
        }
    }

    @Override
    public void rightClick(@NonNull View v) {
        showShare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page label is set here and cleared in onPause, so events are tagged only while this
        // screen is visible.
        EventTracker.setUserId("通过二维码邀请");
        EventTracker.initTracker(this);
        // Taken again on each resume, so the log in onShareSuccess compares with the count seen
        // when the screen was last shown.
        mOdlSize = getGroupList();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("通过二维码邀请");
        EventTracker.flushEvents(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(Payload payload) {
        Log.e("ShareByQrCode1123", "type  " + payload.getType() + ",getData == " + payload.getData());
        switch (payload.getType()) {
            // Event 1013 records a successful QR share whatever the two user counts are; newSize
            // is only logged.
            case 1013:
                int newSize = getGroupList();
                Log.e("ShareByQrCode11", "二维码分享成功 oldList = " + mOdlSize + "  newList = " + newSize);
                EventTracker.recordDeviceShare(this, "成功", "", "二维码");
                break;
        }

    }
}
