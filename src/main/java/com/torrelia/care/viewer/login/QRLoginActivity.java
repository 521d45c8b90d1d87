/*
 * Confirms a QR-code login from a session that is already signed in. The current SDK user id and
 * token are posted to the URL from the launching intent's qr_login_url extra, and the screen
 * closes once the server accepts. The request runs asynchronously when the button wired in
 * onCreate is pressed, and a progress dialog stays up until either callback answers.
 */
package com.torrelia.care.viewer.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import net.ellazo.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRLoginActivity extends BaseActivity {

    public void login() {
        progressDialogs();
        String url = getIntent().getStringExtra("qr_login_url");
        IZJViewerUser user = ZJViewerSdk.getInstance().getUserInstance();
        String userId = user.getUserId();
        String userToken = user.getUserToken();
        Call<QRLoginResp> call = ApiClient.getInstance().getService().qrLogin(url, new QRLoginReq(userId, userToken));
        call.enqueue(new Callback<QRLoginResp>() {
            @Override
            public void onResponse(Call<QRLoginResp> call, Response<QRLoginResp> response) {
                dismissDialog();
                // Only a successful HTTP status with a body whose error text is empty counts as
                // success; any other response, like a network failure, just closes the dialog and
                // leaves the screen open for another try.
                if (response.isSuccessful()) {
                    QRLoginResp qrLoginResp = response.body();
                    if (qrLoginResp != null && TextUtils.isEmpty(qrLoginResp.getError())) {
                        showToast(R.string.login_success_tips);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<QRLoginResp> call, Throwable throwable) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.qr_login_main);
        setTitleContent(R.string.login_windows_label);
        findViewById(R.id.button).setOnClickListener(v -> login());
    }
}
