/*
 * Runs a device ownership transfer from a scanned link. It creates a new empty-named group with
 * the viewer SDK, then sends the group id and user token to the link's rewritten address while an
 * animation shows progress. onCreate starts the group request before initView builds codeUrl, and
 * refreshQRCode reads codeUrl, so it needs the group callback to arrive after initView has run.
 * The outcome paths stop the animation and enable the confirm button. That button returns to the
 * main screen and posts an EventBus Payload with code 1063.
 */
package com.torrelia.care.viewer.main;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.network.bean.HumanOwnerChangeReq;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import net.ellazo.ApiClient;

import app.track.Payload;

import app.util3.NetworkHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HumanOwnerChangeActivity extends BaseActivity {
    /**
     * Full request URL for the owner-change call; initView builds it from the
     * "qr_human_owner_change_url" extra by dropping the flag part and replacing the scheme and
     * host.
     */
    private String codeUrl;
    private ImageView human_owner_change_on;
    private ImageView human_owner_change_failed;
    private TextView human_owner_change_state;
    private Button human_owner_change_confirm;
    /**
     * Background of the in-progress image; it stays null when onCreate returns early for lack of
     * network, which is why the start and stop helpers check for null.
     */
    private AnimationDrawable animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_human_owner_change);
        setTitleContent(R.string.device_owner_qrcode_title_tips);
        int netType = NetworkHelper.getNetworkType(this);
        // With no network the activity stays open with an empty layout and no request is made.
        if (netType == NetworkHelper.TYPE_NONE) {
            showToast(getString(R.string.warnning_request_failed));
            return;
        }
        human_owner_change_on = (ImageView) findViewById(R.id.human_owner_change_on);
        human_owner_change_failed = (ImageView) findViewById(R.id.human_owner_change_failed);
        human_owner_change_state = (TextView) findViewById(R.id.human_owner_change_state);
        human_owner_change_confirm = (Button) findViewById(R.id.human_owner_change_confirm);
        // The layout must give this image an AnimationDrawable background, or the cast throws.
        animation = (AnimationDrawable) human_owner_change_on.getBackground();
        createNewGroup();
        initView();
        initEvnet();
        startAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation if the page closes before a result arrives; without network the
        // animation is null and this does nothing.
        stopAnimation();
    }

    private void createNewGroup() {
        progressDialogs();
        // The group is created with an empty name. On error the dialog closes and the page shows
        // the failed state with the confirm button enabled.
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String gId, String groupToken) {
                // On success the new group id and the user's current token are sent with the
                // owner-change request.
                refreshQRCode(gId, ZJViewerSdk.getInstance().getUserInstance().getUserToken());
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                ZJLog.e(TAG, "create group fail:" + errorCode);
                stopAnimation();
                human_owner_change_on.setVisibility(View.GONE);
                human_owner_change_failed.setVisibility(View.VISIBLE);
                human_owner_change_state.setText(R.string.device_owner_change_failed);
                human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                human_owner_change_confirm.setEnabled(true);
                human_owner_change_confirm.setAlpha(1);
            }
        });
    }

    private void initView() {
        codeUrl = getIntent().getStringExtra("qr_human_owner_change_url");
        // Cuts off everything from the first "flag=" onward, together with the one character
        // before it, which is the separator that joined it.
        if (codeUrl.contains("flag=")) {
            codeUrl = codeUrl.split("flag=")[0];
            // 重组URL
            codeUrl = codeUrl.substring(0, TextUtils.isEmpty(codeUrl) ? 0 : codeUrl.split("flag=")[0].length() - 1);
        }
        Uri uri = Uri.parse(codeUrl);
        if (uri != null) {
            // buildUpon keeps the query, so the rebuilt URL changes only the scheme to https and
            // the host. The host is chosen by BaseApplication.isGooglePlayVersion().
            Uri.Builder builder = uri.buildUpon();
            builder.scheme("https");
            if (BaseApplication.isGooglePlayVersion()) {
                builder.authority("intl.portal.example");
            } else {
                builder.authority("portal.example");
            }
            builder.path(uri.getPath());
            codeUrl = builder.build().toString();
        }
        human_owner_change_state.setText(R.string.device_owner_change_on);
        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_666666));
        // The confirm button stays disabled at half opacity until one of the result paths enables
        // it.
        human_owner_change_confirm.setEnabled(false);
        human_owner_change_confirm.setAlpha(0.5f);
    }

    private void initEvnet() {
        human_owner_change_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMainActivity();
                EventBus.getDefault().post(new Payload<>(1063));
            }
        });
    }

    private void refreshQRCode(final String gId, String token) {
        HumanOwnerChangeReq changeReq = new HumanOwnerChangeReq();
        changeReq.setGid(gId);
        changeReq.setUtoken(token);
        // codeUrl is used as the whole endpoint URL, and the body carries the group id and the
        // user token.
        ApiClient.getInstance().getService().changeHumanOwner(codeUrl, changeReq).enqueue(new Callback<HumanOwnerChangeResp>() {
            @Override
            public void onResponse(Call<HumanOwnerChangeResp> call, Response<HumanOwnerChangeResp> response) {
                dismissDialog();
                // Retrofit returns a null body for non-success HTTP status codes, which leads to
                // the group check below.
                HumanOwnerChangeResp changeResp = response.body();
                stopAnimation();
                if (changeResp != null) {
                    // Code 1000 means success. Five other codes map to fixed messages, and any
                    // remaining code is shown raw.
                    if (changeResp.getCode() == 1000) {
                        deviceHumanSuccess();
                    } else {
                        String errInfo = "";
                        if (changeResp.getCode() == 2201) {
                            errInfo = getString(R.string.device_share_failure);
                        } else if (changeResp.getCode() == 2202) {
                            errInfo = getString(R.string.qr_code_failure);
                        } else if (changeResp.getCode() == 2203) {
                            errInfo = getString(R.string.owner_transfer_failed);
                        } else if (changeResp.getCode() == 4002) {
                            errInfo = getString(R.string.owner_transfer_failed_txt);
                        } else if (changeResp.getCode() == 1121) {
                            errInfo = getString(R.string.device_does_not_exist);
                        } else {
                            // For example, code 5000 with desc "busy" is shown as "5000;
                            // ErrMsg:busy".
                            errInfo = changeResp.getCode() + "; ErrMsg:" + changeResp.getDesc();
                        }
                        human_owner_change_on.setVisibility(View.GONE);
                        human_owner_change_failed.setVisibility(View.VISIBLE);
                        human_owner_change_state.setText(errInfo);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                    }
                } else {
                    // Without a body the result is judged by whether the new group already lists
                    // devices.
                    if (isOwnerChange(gId)) {
                        deviceHumanSuccess();
                    } else {
                        human_owner_change_on.setVisibility(View.GONE);
                        human_owner_change_failed.setVisibility(View.VISIBLE);
                        human_owner_change_state.setText(R.string.device_owner_change_failed);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                    }
                }
                human_owner_change_confirm.setEnabled(true);
                human_owner_change_confirm.setAlpha(1);
            }

            @Override
            public void onFailure(Call<HumanOwnerChangeResp> call, Throwable t) {
                try {
                    // On a network failure the outcome is likewise judged from the group's device
                    // list; the try keeps an exception in that check from escaping the callback.
                    if (isOwnerChange(gId)) {
                        deviceHumanSuccess();
                        human_owner_change_confirm.setEnabled(true);
                        human_owner_change_confirm.setAlpha(1);
                    } else {
                        human_owner_change_state.setText(R.string.device_owner_change_failed);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                        human_owner_change_confirm.setEnabled(true);
                        human_owner_change_confirm.setAlpha(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These steps run whatever the check returned: the progress image is replaced by
                // the failed image and the dialog is closed.
                stopAnimation();
                human_owner_change_on.setVisibility(View.GONE);
                human_owner_change_failed.setVisibility(View.VISIBLE);
                dismissDialog();
            }
        });
    }

    private void deviceHumanSuccess() {
        human_owner_change_state.setText(R.string.device_owner_change_successful);
        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_666666));
    }

    //判断设备是否转让成功
    private boolean isOwnerChange(String gId) {
        // Reports success when the group created on this page holds at least one device; a null or
        // empty list counts as not transferred.
        boolean isDeviceEquals = false;//设备列表是否不为空
        List<GroupDeviceBean> deviceBeanList = ZJViewerSdk.getInstance().newGroupInstance(gId).getGroupBean().getDeviceList();
        if (deviceBeanList != null && deviceBeanList.size() > 0) {
            isDeviceEquals = true;
        }
        return isDeviceEquals;
    }

    private void startAnimation() {
        if (null != animation) {
            animation.start();
        }
    }

    private void stopAnimation() {
        if (null != animation) {
            animation.stop();
        }
    }
}
