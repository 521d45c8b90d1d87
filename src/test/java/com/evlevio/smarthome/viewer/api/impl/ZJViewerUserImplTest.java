package com.evlevio.smarthome.viewer.api.impl;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sign-in errors, a second sign-in and sign-out, through the SDK's user API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJViewerUserImplTest {

    @Test
    public void signInErrorsAndSignOut() {
        List<String> results = new ArrayList<>();
        IZJViewerUser user = SdkTestSupport.startSdk().getUserInstance();
        user.loginByEmail("nobody@example.com", "secret", record(results, "unknown"));
        idle(1);
        user.registerByEmail("owner@example.com", "secret", record(results, "register"));
        idle(1);
        user.loginByEmail("owner@example.com", "wrong", record(results, "wrong"));
        idle(1);
        assertFalse(user.isLogin());
        user.loginByEmail("owner@example.com", "secret", record(results, "login"));
        idle(1);
        user.loginByEmail("owner@example.com", "secret", record(results, "again"));
        assertTrue(user.isLogin());
        user.logout(record(results, "logout"));
        idle(1);
        assertFalse(user.isLogin());
        assertEquals(Arrays.asList("unknown:" + ErrorEnum.ACCOUNT_NOT_EXIST.intValue(), "register:ok",
                "wrong:" + ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue(), "login:ok",
                "again:" + ErrorEnum.ALREADY_LOGGED.intValue(), "logout:ok"), results);
    }
}
