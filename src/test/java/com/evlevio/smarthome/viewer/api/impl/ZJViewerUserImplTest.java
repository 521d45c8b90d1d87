package com.evlevio.smarthome.viewer.api.impl;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeUser;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.server.PlatformServer;

/**
 * Registering by mobile with the code sent to it, a second sign-in and sign-out, through the SDK's user API; a
 * device's owner-change code taken only from the platform's own host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJViewerUserImplTest {

    @Test
    public void registerByMobileSignInTwiceAndSignOut() {
        List<String> results = new ArrayList<>();
        IZJViewerUser user = SdkTestSupport.startSdk().getUserInstance();
        user.getVerifyCodeByMobile("86", "13800001111", VerifyCodeTypeEnum.REGIST, VerifyCodePlatEnum.ZJSDK,
                record(results, "code"));
        // The code request must be answered before sentCode can return the code that was sent.
        idle(1);
        // sentCode is keyed by the country code and the number joined with a dash, matching the
        // two arguments used above.
        String code = ShadowNativeUser.sentCode("86-13800001111");
        user.registerByMobile("86", "13800001111", "secret", code, VerifyCodePlatEnum.ZJSDK, record(results, "register"));
        idle(1);
        user.loginByMobile("86", "13800001111", "secret", record(results, "login"));
        idle(1);
        // A second sign-in while already signed in is expected to fail with ALREADY_LOGGED and
        // still leave the session in place, which isLogin checks next.
        user.loginByMobile("86", "13800001111", "secret", record(results, "again"));
        assertTrue(user.isLogin());
        user.logout(record(results, "logout"));
        // Without this idle the logout answer would not have run, and isLogin could still be true.
        idle(1);
        assertFalse(user.isLogin());
        assertEquals(Arrays.asList("code:ok", "register:ok", "login:ok",
                "again:" + ErrorEnum.ALREADY_LOGGED.intValue(), "logout:ok"), results);
    }

    @Test
    public void ownerChangeCodeNamingAnotherHostGetsNoTokenAndTheRealCodeWorks() {
        // Started before the SDK signs in, so the owner-change code comes from this server's host.
        PlatformServer.start();
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // startSignedIn leaves the account with at least one group; its first group is used
        // throughout.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        String[] code = new String[1];
        // Either outcome fills code[0], with the URL or with "error" plus the code, so the wait
        // below ends in both cases.
        sdk.getUserInstance().createOwnerChangeQR(groupId, "0400000100000000", new IOwnerChangeQRCallback() {
            @Override
            public void onSuccess(String qrUrl) {
                code[0] = qrUrl;
            }

            @Override
            public void onError(int errorCode) {
                code[0] = "error " + errorCode;
            }
        });
        waitFor(() -> code[0] != null);
        // The same code as if it named another host.
        String elsewhere = code[0].replaceFirst("^https?://[^/]+", "https://other.example");
        // Only the host differs from the real code, so the ERR expected here comes from the host
        // check and not from the code itself.
        sdk.getUserInstance().changeDeviceOwner(elsewhere, groupId, record(results, "elsewhere"));
        // startSignedIn has already put register:ok and login:ok in results, so a size of 3 means
        // the first changeDeviceOwner has answered.
        waitFor(() -> results.size() == 3);
        // The unchanged code from the platform's own host is expected to succeed afterwards, which
        // shows the earlier refusal did not use up the code.
        sdk.getUserInstance().changeDeviceOwner(code[0], groupId, record(results, "owner"));
        waitFor(() -> results.size() == 4);
        assertEquals(Arrays.asList("register:ok", "login:ok", "elsewhere:" + ErrorEnum.ERR.intValue(), "owner:ok"),
                results);
    }
}
