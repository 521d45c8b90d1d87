/*
 * Shows a QR code built from a link that the group service returns for this device, and leaves the
 * screen once the device is gone from the user's camera list. onCreate reads the group and device
 * ids, registers a group-status listener and requests the link at once. Each successful response
 * turns the "self" entry into a link with a flag parameter, draws it as a QR bitmap and writes it
 * to cover.png. Sharing from the title bar reuses that file when the last save succeeded, and
 * otherwise requests the code again and shares after saving. The listener registered in onCreate
 * is removed in onDestroy.
 */
package com.torrelia.care.viewer.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.bean.HumanOwnerReq;
import com.torrelia.framwork.network.bean.HumanOwnerResp;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.util3.MediaShareUtils;
import app.util3.StringUtils;

import app.track.PageTrack;
import app.track.Payload;
import app.url.UrlHelper;
import org.greenrobot.eventbus.EventBus;
import androidx.annotation.NonNull;
import net.ellazo.ApiClient;

@PageTrack
public class DeviceOwnerActivity extends BaseActivity {

    /**
     * Both ids come from the launching intent. They are sent in every request, and deviceId is
     * also matched against the device list and the shared cache.
     */
    private String deviceId;
    private String groupId;

    private DeviceManager deviceManager;

    private TextView owner_change_tips;
    private ImageView qrcode_iv;
    private Button refresh_qrcode_btn;

    private ApiClient retrofitManager;


    /**
     * Link from the latest successful response, with the flag parameter appended. This is the text
     * encoded in the QR code.
     */
    private String shareUrl;
    /**
     * True only when the most recent QR bitmap was written to cover.png. Every refresh overwrites
     * it, and showShare reads it to decide whether a new request is needed first.
     */
    private boolean mIsSaveImageSuccess;
    private IGroupStatusListener listner = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            // The tracker event is recorded on every status change, before the check, so it fires
            // even when the device is still listed.
            EventTracker.recordOwnershipTransfer(DeviceOwnerActivity.this,"二维码展示");
            // 设备已不在列表中时返回主页
            Object[] data = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(DeviceOwnerActivity.this).toArray();
            // An empty list means the device can't be present, so it goes straight to
            // changeSuccess.
            if(data!=null&&data.length!=0)
            {
                for(Object bean:data)
                {
                    Device device= (Device) bean;
                    if(deviceId.equals(device.getDeviceId())) {
                        return;
                    }
                }
                changeSuccess();
            }
            else
            {
                changeSuccess();
            }

        }
    };

    /**
     * Removes only the first cached device whose id matches. Removing through the iterator avoids
     * the ConcurrentModificationException that removing inside a for-each loop would raise. The
     * cache is updated before event 1040 is posted, and the activity finishes last.
     */
    private void changeSuccess() {
        if (!MainViewModel.Companion.getDevices().isEmpty()) {
            Iterator<Device> iterator = MainViewModel.Companion.getDevices().iterator();
            while (iterator.hasNext()) {
                Device next = iterator.next();
                if (next.getDeviceId().equals(deviceId)) {
                    iterator.remove();
                    break;
                }
            }
        }

        EventBus.getDefault().post(new Payload<>(1040, deviceId));
        backToMainActivity();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_device_owner);
        setTitleContent(R.string.device_owner_qrcode_tips);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        retrofitManager = ApiClient.getInstance();
        deviceManager = DeviceManager.getInstance();
        // Registered before the first request, so a status change during loading is still seen. It
        // is paired with the unregister in onDestroy.
        ZJViewerSdk.getInstance().registerGroupStatusListener(listner);
        initView();
        // A null callback only shows the code. No share is started and no save toast appears.
        refreshQRCode(null);
    }

    @Override
    public void rightClick(@NonNull View contentView) {
        // The title bar's right button starts the share flow.
        showShare();
    }


    private void initView() {
        qrcode_iv = findViewById(R.id.qrcode_iv);
        refresh_qrcode_btn = findViewById(R.id.refresh_qrcode_btn);
        // Clicks go to this activity's onClick override below.
        refresh_qrcode_btn.setOnClickListener(this);
        owner_change_tips = findViewById(R.id.owner_change_tips);
        // Fills the tip's placeholder with the app name string.
        owner_change_tips.setText(String.format(getString(R.string.device_owner_qrcode_desc_tips), getString(R.string.app_name_pro)));


    }

    /**
     * When onclick is non-null, the caller wants to share after saving. Only in that case are the
     * save-success and save-failure toasts shown.
     */
    private void refreshQRCode(View.OnClickListener onclick) {
        // The loading dialog is dismissed in both onResponse and onFailure.
        progressDialogs();
        HumanOwnerReq req = new HumanOwnerReq();
        req.setGid(groupId);
        req.setDid(deviceId);
        req.setUtoken(deviceManager.getUserToken());
        retrofitManager.getService().requestHumanOwner(UrlHelper.groupUrl(), req).enqueue(new Callback<HumanOwnerResp>() {
            @Override
            public void onResponse(Call<HumanOwnerResp> call, Response<HumanOwnerResp> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    HumanOwnerResp resp = response.body();
                    // Only code "1000" counts as success. Any other body shows its description
                    // followed by the code.
                    if (resp != null && resp.getCode().equals("1000")) {
                        List<HumanOwnerResp.DataBean> dataBeans = resp.getData();
                        // Every entry with rel "self" is processed. If there are several, the last
                        // one decides shareUrl, the image and the saved file.
                        for (HumanOwnerResp.DataBean dataBean : dataBeans) {
                            if (dataBean.getRel().equals("self")) {
                                shareUrl = dataBean.getHttps();
                                // A link with no query gets "?flag=30", and a link that already
                                // has one gets "&flag=30", so the result stays a valid query
                                // string.
                                if (shareUrl.contains("?")) {
                                    shareUrl += "&flag=30";
                                } else {
                                    shareUrl += "?flag=30";
                                }
                                // Level H is ZXing's highest error correction, so the code can
                                // still be read when partly obscured.
                                Bitmap bitmap = StringUtils.createQRCode(shareUrl, ErrorCorrectionLevel.H);
                                if(bitmap!=null)
                                {
                                    qrcode_iv.setImageBitmap(bitmap);

                                    mIsSaveImageSuccess = StringUtils.saveBitmap(DeviceOwnerActivity.this, "cover.png", bitmap);
                                    // 保存成功
                                    if (mIsSaveImageSuccess&&onclick!=null) {
                                        // Runs the share callback only after the file was saved,
                                        // so startShare finds a non-empty cover.png.
                                        onclick.onClick(null);
                                        Toast.makeText(DeviceOwnerActivity.this, getString(R.string.warnning_save_successfully), Toast.LENGTH_SHORT).show();
                                    }else if(onclick!=null)
                                    {
                                        Toast.makeText(DeviceOwnerActivity.this, getString(R.string.save_faild), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else if (resp != null) {
                        showToast(resp.getDesc() + "ErrCode:" + resp.getCode());
                    } else {
                        showToast(R.string.qrcode_failure);
                    }
                } else {
                    showToast(R.string.qrcode_failure);
                }
            }

            @Override
            public void onFailure(Call<HumanOwnerResp> call, Throwable t) {
                showToast(R.string.qrcode_failure);
                dismissDialog();
            }
        });
    }


    /**
     * Skips the network round trip when the current bitmap is already saved.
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
        // Uses the same file name as the save in refreshQRCode. If the file is missing or empty,
        // nothing happens and no message is shown.
        String path = StringUtils.getFilePath("cover.png");
        File file = new File(path);
        if (file.exists() && file.length()>0) {
            MediaShareUtils.shareFile(this, path);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker id set here is cleared in onPause, so each visible period is tracked
        // separately.
        EventTracker.setUserId("通过二维码邀请");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("通过二维码邀请");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.refresh_qrcode_btn){
            // A manual refresh only redraws and saves the code and does not share it.
            refreshQRCode(null);
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the listener can't call changeSuccess on a
        // destroyed activity.
        ZJViewerSdk.getInstance().unregisterGroupStatusListener(listner);
    }

}
